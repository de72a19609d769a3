/*
 * Drives ads for one activity: a single banner made up front, and an interstitial that exists only
 * after loadInterstitial. Both are skipped while AppSettings reports the purchased flag. Callers
 * forward lifecycle to resume, pause and destroyAds; after destroyAds the banner is detached and
 * no interstitial remains until loadInterstitial runs again.
 */
package app.ads;

import adsdk.*;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdManager {

  private final Activity activity;
  private final AppSettings prefs;
  private final AdSdk.Banner banner;
  private AdSdk.Interstitial interstitial;

  public AdManager(Activity activity, AppSettings prefs) {
    this.activity = activity;
    this.prefs = prefs;
    banner = new AdSdk.Banner(activity);
  }

  public void initializeAdsInBackground(java.util.function.Consumer<InitializationResult> listener) {
    // Initialization starts on a fresh thread so this call returns at once; the listener runs on
    // whatever thread the SDK calls it from.
    new Thread(() -> AdSdk.initialize(activity, listener)).start();
  }

  public void showBanner(FrameLayout container) {
    if (!prefs.isPurchased()) {
      // addView throws if the banner already has a parent, so this can succeed only once until
      // destroyAds detaches it.
      container.addView(banner);
      banner.load();
    }
  }

  public void loadInterstitial() { interstitial = new AdSdk.Interstitial(); }

  public void showInterstitial() {
    if (interstitial != null && !prefs.isPurchased()) {
      interstitial.show(activity);
      // A new interstitial is prepared after each show so the next call has one ready.
      loadInterstitial();
    }
  }

  public void resume() { banner.resume(); }

  public void pause() { banner.pause(); }

  public void destroyAds() {
    banner.destroy();
    if (banner.getParent() != null) {
      ((ViewGroup) banner.getParent()).removeView(banner);
    }
    interstitial = null;
  }
}
