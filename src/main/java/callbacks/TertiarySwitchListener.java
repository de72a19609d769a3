/*
 * Implemented by the activity so TertiaryFeatureStarter can turn its switch back off.
 */
package callbacks;

public interface TertiarySwitchListener {
  void onTertiarySwitchOff();
}
