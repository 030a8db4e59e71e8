/*
 * Receives one of three load results for a placement: the started session, the loaded data, or the
 * failure.
 */
package app.ads;

public interface AdLoadListener {
	public void onLoadInterstitialAd(AdSession adSession);
	public void onLoad(AdData adData);
	public void onLoadFailed(AdError error);
}
