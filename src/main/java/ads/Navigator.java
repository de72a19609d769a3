/*
 * Opens a URL by starting, from the activity given at construction, whichever app handles a VIEW
 * intent for it.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Navigator {

  private final Activity activity;

  public Navigator(Activity activity) { this.activity = activity; }

  public void open(String url) { activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }
}
