// Stand-in for the ad SDK's initialization status.
package adsdk;

public class InitializationResult {
}
