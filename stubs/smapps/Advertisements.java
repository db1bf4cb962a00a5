/*
 * Stand-in for the ad SDK's banner ads. It draws nothing. ReadisRFWPValue, the address of the ad
 * setting, comes from the system property smapps.adSettingUrl and points at this machine by default.
 */
package smapps;

public class Advertisements {

	public static String ReadisRFWPValue = System.getProperty("smapps.adSettingUrl", "http://localhost:8080/adsetting");

	/**
	 * There is no banner to show or hide.
	 */
	public void setTopAddvisible(boolean visible) {
	}

}
