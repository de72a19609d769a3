/*
 * Handles the three feature switches. The tertiary switch stores its state and starts or stops the
 * ongoing notification. The other two need a runtime permission before enabling; when it is
 * missing they only request it, with request code 1 for primary and 2 for secondary, and leave the
 * preference and receiver unchanged. Turning any switch on also shows an interstitial.
 */
package handlers;

import android.app.Activity;
import android.widget.CompoundButton;
import app.ads.*;
import quasavel.R;

public class SwitchToggleListener implements CompoundButton.OnCheckedChangeListener {

  private final Activity activity;
  private final AdManager adManager;
  private final AppSettings prefs;

  public SwitchToggleListener(Activity activity, AdManager adManager) {
    this.activity = activity;
    this.adManager = adManager;
    // Its own AppSettings instance, reading and writing the same "settings" file as any other
    // instance.
    prefs = new AppSettings(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    boolean primary = button.getId() == R.id.switchPrimary;
    // Computed for every switch but only used for the non-tertiary ones; any switch other than
    // primary gets PROCESS_OUTGOING_CALLS.
    String permission = "android.permission." + (primary ? "READ_PHONE_STATE" : "PROCESS_OUTGOING_CALLS");
    if (button.getId() == R.id.switchTertiary) {
      prefs.setTertiaryEnabled(isChecked);
      if (isChecked) {
        new helpers.TertiaryFeatureStarter(activity).start();
      } else {
        new helpers.TertiaryFeatureStarter(activity).stop();
      }
    } else if (isChecked && activity.checkSelfPermission(permission) != 0) {
      androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{permission}, primary ? 1 : 2);
    } else if (primary) {
      setPrimaryEnabled(isChecked, CallReceiverToggler.PRIMARY);
    } else {
      setSecondaryEnabled(isChecked, CallReceiverToggler.SECONDARY);
    }
    // Runs for every switch turned on, even when only a permission request was made.
    if (isChecked) {
      adManager.showInterstitial();
    }
  }

  public void setPrimaryEnabled(boolean enabled, CallReceiverToggler receiver) {
    prefs.setPrimaryEnabled(enabled);
    receiver.setEnabled(activity, enabled);
  }

  public void setSecondaryEnabled(boolean enabled, CallReceiverToggler receiver) {
    prefs.setSecondaryEnabled(enabled);
    receiver.setEnabled(activity, enabled);
  }
}
