/*
 * Declares the contract for an ad source of one slot. A subclass gets its listener through
 * setAdListener before loadAd, then loads the unit at the given index. It then exposes the loaded
 * ad, its view and its unit, and takes the listeners that a host view wires up. destroy releases
 * everything.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loads one ad of a slot and reports it to the AdListener.
 */
public abstract class AdAdapter {
	protected Context context;
	/**
	 * Stays null until setAdListener is called; subclasses report their load results through it.
	 */
	protected AdListener adListener;

	public AdAdapter(Context context) {
		this.context = context;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public abstract void loadAd(int index, AdUnit adUnit);

	public abstract View getView();

	public abstract String getAdType();

	public abstract BaseAd getAd();

	public abstract AdUnit getAdUnit();

	public abstract int getAdIndex();

	public abstract void registerView(ViewGroup viewGroup);

	public abstract void setCancelListener(AdCancelListener cancelListener);

	public abstract void setClickListener(AdClickListener clickListener);

	public abstract void setTouchListener(View.OnTouchListener listener);

	public abstract void setOnClickListener(View.OnClickListener onClickListener);

	public abstract void destroy();
}
