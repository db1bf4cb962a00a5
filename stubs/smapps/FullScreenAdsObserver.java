/*
 * Stand-in for the ad SDK's callback: the SDK calls it when its full-screen ad is done.
 */
package smapps;

public interface FullScreenAdsObserver {

	public void startMainApp();

	public void ExisMainApp();

}
