/*
 * Callbacks an ad source uses to report load, failure, close and session start.
 */
package app.ads;

public interface AdListener {
	public void onAdLoaded(AdData data);
	public void onAdFailed(AdError error);
	public void onAdClosed(AdData data);
	public void onSessionStarted(AdSession session);
}
