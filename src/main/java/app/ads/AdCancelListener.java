/*
 * Called back when an ad is dismissed, such as by a click on the cancel button bound to it.
 */
package app.ads;

public interface AdCancelListener {
	public void cancelAd();
}
