/*
 * Launches two outside actions: this app's store page through Navigator, and an email draft to the
 * contact_email string with the app name as subject.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import quasavel.R;

public class ActionHelper {

  private final Activity activity;

  public ActionHelper(Activity activity) { this.activity = activity; }

  public void rateApp() {
    new ads.Navigator(activity).open("market://details?id=" + activity.getPackageName());
  }

  public void contact() {
    activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.contact_email)))
        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
  }
}
