/* Stand-in for the ad networks' SDKs (a start-up ad and an interstitial), not an ad service: it shows
 * nothing and only keeps what the game asked of it, for a test to read. */
package ads;

import java.util.ArrayList;
import java.util.List;

public class AdNetworks {
	public static final String STARTUP_AD = "startup ad";
	public static final String INTERSTITIAL = "interstitial";

	/** What was asked, in order. */
	public static final List<String> asked = new ArrayList<String>();

	public static void showStartupAd() {
		asked.add(STARTUP_AD);
	}

	public static void loadInterstitial() {
		asked.add(INTERSTITIAL);
	}
}
