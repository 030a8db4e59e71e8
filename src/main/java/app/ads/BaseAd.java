/*
 * Defines the shared state and presentation contract for one ready ad. Subclasses expose the text,
 * images and rating to draw, bind the click, impression and cancel views, and register the ad
 * choices view. The protected fields hold the owning slot and its id, the creation time, the
 * format, and the cancel listener that setAdCancelListener stores for subclasses to call.
 */
package app.ads;

import android.content.Context;
import android.view.View;

/**
 * One ad ready to be presented.
 */
public abstract class BaseAd {
	protected AdSlot slot;
	protected long createTime;
	protected String slotId;
	protected AdCancelListener cancelListener;
	protected int format;

	public void setFormat(int format) {
		this.format = format;
	}

	public void setAdCancelListener(AdCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	public abstract String getCoverUrl();

	public abstract String getIconUrl();

	public abstract String getDescription();

	public abstract double getRating();

	public abstract String getTitle();

	public abstract String getActionType();

	public abstract Object getRawAd();

	/**
	 * The tests pass null as impressionTrackingView, and clicks still reach the listener.
	 */
	public abstract void bindClickView(View clickableView, View impressionTrackingView);

	public abstract String getAdChoicesUrl();

	public abstract String getPrivacyUrl();

	public abstract void registerAdChoices(Context context, View adChoicesViewContainer);

	public abstract void setCancelListener(Context context, View cancelButton);

	public abstract void setTouchListener(View.OnTouchListener listener);

	public abstract String getSlotId();
}
