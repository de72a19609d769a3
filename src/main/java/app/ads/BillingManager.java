/*
 * Records the remove_ads purchase whenever an owned-products list comes back, from a query or a
 * purchase, and tells the activity. initialize must run before every other method, since each uses
 * the client it creates.
 */
package app.ads;

import android.app.Activity;
import billingsdk.BillingClient;
import java.util.List;

public class BillingManager {

  public interface PurchaseListener {
    void onRemoveAdsPurchased();
  }

  private final Activity activity;
  private final AppSettings prefs;
  private BillingClient client;

  public BillingManager(Activity activity, AppSettings prefs) {
    this.activity = activity;
    this.prefs = prefs;
  }

  public void initialize() { client = new BillingClient(activity); }

  /**
   * Ownership is queried once connected, so a purchase made earlier is restored on start.
   */
  public void start() { client.connect(this::resume); }

  public void resume() { client.queryOwned(this::onOwned); }

  public void destroy() { client.endConnection(); }

  public void purchaseRemoveAds() { client.launchPurchase("remove_ads", this::onOwned); }

  private void onOwned(List<String> products) {
    // The activity must implement PurchaseListener, or this cast throws when remove_ads is found.
    if (products.contains("remove_ads")) {
      prefs.setPurchased(true);
      ((PurchaseListener) activity).onRemoveAdsPurchased();
    }
  }
}
