// Stand-in for store billing: charges nobody, answers later on the main looper.
package billingsdk;

import android.content.*;
import android.os.Handler;
import java.util.*;
import java.util.function.Consumer;

public class BillingClient {

  private final Handler main = new Handler(android.os.Looper.getMainLooper());
  private final SharedPreferences owned;

  public BillingClient(Context context) {
    owned = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
  }

  public static void recordOwned(Context context, String product) {
    new BillingClient(context).owned.edit().putBoolean(product, true).apply();
  }

  public void connect(Runnable onConnected) { main.post(onConnected); }

  public void endConnection() {}

  public void queryOwned(Consumer<List<String>> listener) {
    main.post(() -> listener.accept(new ArrayList<>(owned.getAll().keySet())));
  }

  public void launchPurchase(String product, Consumer<List<String>> listener) {
    main.post(() -> listener.accept(new ArrayList<>()));
  }
}
