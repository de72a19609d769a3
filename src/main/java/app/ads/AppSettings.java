/*
 * Persists four boolean flags in the private "settings" SharedPreferences file: three feature
 * switches and the purchased state. Each getter reads false until its setter has stored a value.
 * Setters use apply, so the new value is visible to reads at once while the disk write happens
 * later.
 */
package app.ads;

import android.content.*;

public class AppSettings {

  private final SharedPreferences prefs;

  public AppSettings(Context context) {
    prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }

  public boolean isPrimaryEnabled() { return prefs.getBoolean("primary", false); }

  public boolean isSecondaryEnabled() { return prefs.getBoolean("secondary", false); }

  public boolean isTertiaryEnabled() { return prefs.getBoolean("tertiary", false); }

  public boolean isPurchased() { return prefs.getBoolean("purchased", false); }

  public void setPrimaryEnabled(boolean enabled) { prefs.edit().putBoolean("primary", enabled).apply(); }

  public void setSecondaryEnabled(boolean enabled) { prefs.edit().putBoolean("secondary", enabled).apply(); }

  public void setTertiaryEnabled(boolean enabled) { prefs.edit().putBoolean("tertiary", enabled).apply(); }

  public void setPurchased(boolean purchased) { prefs.edit().putBoolean("purchased", purchased).apply(); }
}
