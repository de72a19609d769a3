/*
 * Reports whether an installer other than Google Play installed the app; an unknown (null)
 * installer counts as not alternate.
 */
package app.ads;

import android.content.Context;

public class InstallSourceUtils {

  public static boolean isAlternateStore(Context context) {
    String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    return installer != null && !installer.equals("com.android.vending");
  }
}
