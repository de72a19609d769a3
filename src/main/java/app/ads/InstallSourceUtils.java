package app.ads;

import android.content.Context;

public final class InstallSourceUtils {

  public static boolean isAlternateStore(Context context) {
    String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    return installer != null && !installer.equals("com.android.vending");
  }
}
