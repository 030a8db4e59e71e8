/*
 * Called back once for each click on a view that an ad has bound for clicks.
 */
package app.ads;

public interface AdClickListener {
	public void onAdClicked();
}
