/*
 * Shows or removes the ongoing call-alerts notification, id 1 on channel "alerts". When
 * notifications are blocked, start shows nothing and asks the activity, which must implement
 * TertiarySwitchListener, to switch the feature off.
 */
package helpers;

import android.app.*;
import android.os.*;
import androidx.core.app.*;

public class TertiaryFeatureStarter {

  private final Activity activity;
  private final NotificationManagerCompat manager;

  public TertiaryFeatureStarter(Activity activity) {
    this.activity = activity;
    manager = NotificationManagerCompat.from(activity);
  }

  public void start() {
    if (!manager.areNotificationsEnabled()) {
      // Posted: switchTertiary may not exist yet.
      new Handler(Looper.getMainLooper()).post(((callbacks.TertiarySwitchListener) activity)::onTertiarySwitchOff);
      return;
    }
    // Channels exist only from API 26; creating an existing channel id again does not duplicate
    // it.
    if (Build.VERSION.SDK_INT >= 26) {
      manager.createNotificationChannel(new NotificationChannel("alerts", "Call alerts", NotificationManager.IMPORTANCE_LOW));
    }
    manager.notify(1, new NotificationCompat.Builder(activity, "alerts").setSmallIcon(android.R.drawable.stat_sys_phone_call)
        .setContentTitle("Call alerts are running").setOngoing(true).build());
  }

  /**
   * Cancels the same id 1 that start uses.
   */
  public void stop() { manager.cancel(1); }
}
