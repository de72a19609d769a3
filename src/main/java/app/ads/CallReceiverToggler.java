/*
 * Enables or disables a call receiver component at runtime; PRIMARY selects CallReceiver and
 * SECONDARY selects OutgoingCallReceiver.
 */
package app.ads;

import android.content.*;
import android.content.pm.PackageManager;

public enum CallReceiverToggler {
  PRIMARY,
  SECONDARY;

  public void setEnabled(Context context, boolean enabled) {
    Class<?> receiver = this == PRIMARY ? receivers.CallReceiver.class : receivers.OutgoingCallReceiver.class;
    // DONT_KILL_APP keeps the app process alive while the component state changes.
    context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, receiver), enabled
        ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP);
  }
}
