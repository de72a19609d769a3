/*
 * Drives MainActivity under Robolectric. The first test installs from a non-Play installer and
 * checks that the remove-ads button is hidden, the URLs the info buttons start, that granting the
 * primary permission enables CallReceiver so a ringing broadcast toasts, and that the tertiary
 * switch posts a notification. The second answers consent, waits for the banner, reopens consent
 * from the menu, then records an owned remove_ads and expects the banner gone after resume.
 */
package quasavel.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.*;
import android.view.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import quasavel.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Built but not yet created, so each test can set state before setup runs the lifecycle.
   */
  private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
  private final MainActivity activity = controller.get();

  private Intent click(int id) {
    activity.findViewById(id).performClick();
    // Idling runs posted main-looper work so any started intent is recorded before it is read.
    idleMainLooper();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void switchesInfoButtonsAndAlternateStore() {
    // Must come before setup so the activity sees a non-Play installer when created.
    activity.getPackageManager().setInstallerPackageName("q.q", "org.example.store");
    controller.setup();
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnRemoveAds).getVisibility());
    assertEquals("market://details?id=q.q", click(R.id.btnRateApp).getDataString());
    assertEquals("https://example.com/privacy", click(R.id.btnPrivacy).getDataString());
    assertEquals("mailto:contact@example.com", click(R.id.btnContact).getDataString());
    click(R.id.switchPrimary);
    // Simulates the user granting the permission: 0 is PERMISSION_GRANTED, with the code from the
    // last request.
    activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[]{0});
    // 1 is COMPONENT_ENABLED_STATE_ENABLED.
    assertEquals(1, activity.getPackageManager().getComponentEnabledSetting(
        new ComponentName(activity, receivers.CallReceiver.class)));
    activity.sendBroadcast(new Intent("android.intent.action.PHONE_STATE")
        .putExtra("state", "RINGING").putExtra("incoming_number", "5550100"));
    idleMainLooper();
    assertEquals("Incoming call 5550100", ShadowToast.getTextOfLatestToast());
    click(R.id.switchTertiary);
    assertEquals(1, shadowOf(activity.getSystemService(NotificationManager.class)).size());
  }

  @Test
  public void consentBringsBannerAndOwnedPurchaseRemovesIt() throws Exception {
    controller.setup();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ViewGroup ads = activity.findViewById(R.id.adContainer);
    // Ad initialization runs on a background thread, so this polls up to 100 times, about a
    // second, idling the looper each time.
    for (int i = 0; i < 100 && ads.getChildCount() == 0; i++) {
      Thread.sleep(10);
      idleMainLooper();
    }
    assertEquals(1, ads.getChildCount());
    activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_consent));
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    billingsdk.BillingClient.recordOwned(activity, "remove_ads");
    // The billing answer is posted to the main looper, so the looper is idled after resume before
    // the check.
    controller.pause().resume();
    idleMainLooper();
    assertEquals(0, ads.getChildCount());
  }
}
