// Stand-in for the ad SDK: no network, plain placeholders.
package adsdk;

import android.app.*;
import android.content.Context;
import android.widget.TextView;

public final class AdSdk {

  public static void initialize(Context context, java.util.function.Consumer<InitializationResult> listener) {
    listener.accept(new InitializationResult());
  }

  public static class Banner extends TextView {

    public Banner(Context context) { super(context); }

    public void load() {
      setBackgroundColor(android.graphics.Color.LTGRAY);
      setText("Ad");
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {}
  }

  public static class Interstitial {

    public void show(Activity activity) {
      new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).show();
    }
  }
}
