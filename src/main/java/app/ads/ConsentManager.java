/*
 * Wraps the consent form: gatherConsent calls back at once when the form is already answered,
 * otherwise it shows the form and calls back after the answer. canRequestAds reports that same
 * answered state.
 */
package app.ads;

import android.app.Activity;
import consentsdk.ConsentForm;

public class ConsentManager {

  public interface ConsentCallback {
    void onConsentDone();
  }

  private final ConsentForm form;

  public ConsentManager(Activity activity) { form = new ConsentForm(activity); }

  public void gatherConsent(Activity activity, ConsentCallback callback) {
    if (form.isAnswered()) {
      callback.onConsentDone();
    } else {
      form.show(activity, callback::onConsentDone);
    }
  }

  public boolean canRequestAds() { return form.isAnswered(); }

  public boolean isConsentOptionRequired() { return form.isPrivacyOptionsRequired(); }

  /**
   * The empty callback means a changed answer triggers nothing here.
   */
  public void showConsentOptions(Activity activity) { form.show(activity, () -> { }); }
}
