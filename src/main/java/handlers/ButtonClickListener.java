/*
 * Routes clicks by view id: remove-ads starts a purchase, rate and contact go to ActionHelper, and
 * every other button opens the URL held in its tag.
 */
package handlers;

import android.view.View;
import quasavel.R;

public class ButtonClickListener implements View.OnClickListener {

  private final ads.Navigator navigator;
  private final helpers.ActionHelper actions;
  private final app.ads.BillingManager billing;

  public ButtonClickListener(ads.Navigator navigator, helpers.ActionHelper actions, app.ads.BillingManager billing) {
    this.navigator = navigator;
    this.actions = actions;
    this.billing = billing;
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.btnRemoveAds) {
      billing.purchaseRemoveAds();
    } else if (id == R.id.btnRateApp) {
      actions.rateApp();
    } else if (id == R.id.btnContact) {
      actions.contact();
    } else {
      // Any button without a dedicated id must carry a String tag, or the cast throws.
      navigator.open((String) view.getTag());
    }
  }
}
