// Stand-in for the consent form: either answer, kept, allows ads; privacy options always apply.
package consentsdk;

import android.app.*;
import android.content.*;

public class ConsentForm {

  private final SharedPreferences prefs;

  public ConsentForm(Context context) {
    prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
  }

  public boolean isAnswered() { return prefs.contains("consent"); }

  public boolean isPrivacyOptionsRequired() { return true; }

  public void show(Activity activity, Runnable onAnswered) {
    DialogInterface.OnClickListener answer = (dialog, which) -> {
      prefs.edit().putBoolean("consent", which == DialogInterface.BUTTON_POSITIVE).apply();
      onAnswered.run();
    };
    new AlertDialog.Builder(activity).setMessage("Personalised ads?")
        .setPositiveButton("Consent", answer).setNegativeButton("Do not consent", answer).show();
  }
}
