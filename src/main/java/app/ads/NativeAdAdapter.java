/*
 * Wraps a parsed NativeAd as a BaseAd so it can be shown like other ad formats. The getters read
 * straight from the wrapped record, bindClickView hands the clickable view to NativeAd.bindView,
 * and activateImpression sends the first impression URL. The ad choices, privacy and touch hooks
 * either do nothing or return null for this source.
 */
package app.ads;

import android.content.Context;
import android.view.View;

public class NativeAdAdapter extends BaseAd {

	private NativeAd nativeAd;
	private String requestId;

	public NativeAdAdapter(NativeAd nativeAd, AdSlot slot, long requestTime,
			String requestId) {
		this.slot = slot;
		this.createTime = requestTime;
		// slot must not be null; its slotId is copied at construction, so later changes to the
		// slot are not seen here.
		this.slotId = slot.slotId;
		this.requestId = requestId;
		this.nativeAd = nativeAd;

		setFormat(16);
	}

	@Override
	public String getCoverUrl() {
		return nativeAd.creativeUrl;
	}

	@Override
	public String getIconUrl() {
		return nativeAd.iconUrl;
	}

	@Override
	public String getDescription() {
		return nativeAd.description;
	}

	@Override
	public double getRating() {
		return nativeAd.appRating;
	}

	@Override
	public String getTitle() {
		return nativeAd.title;
	}

	@Override
	public String getActionType() {
		// A fixed value, so every ad from this adapter reports install.
		return "install";
	}

	@Override
	public Object getRawAd() {
		return nativeAd;
	}

	@Override
	public void bindClickView(View clickableView, View impressionTrackingView) {
		// A null view or a null ad skips binding, so no click ever reaches the listener.
		if (nativeAd != null && clickableView != null) {
			nativeAd.bindView(clickableView);
		}
	}

	@Override
	public String getAdChoicesUrl() {
		return null;
	}

	@Override
	public String getPrivacyUrl() {
		return null;
	}

	@Override
	public void registerAdChoices(Context context,
			View adChoicesViewContainer) {
	}

	@Override
	public void setCancelListener(Context context, View cancelButton) {
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				AdLog.debug(AdLog.TAG, "setAdCancelListener onClick");
				if (cancelListener != null) {
					AdLog.debug(AdLog.TAG, "setAdCancelListener cancelListener!=null ");

					// cancelListener is inherited from BaseAd and is read at click time.
					cancelListener.cancelAd();
				} else {
					AdLog.debug(AdLog.TAG, "setAdCancelListener cancelListener==null ");

				}
			}
		});
	}

	@Override
	public void setTouchListener(View.OnTouchListener listener) {
	}

	@Override
	public String getSlotId() {
		return slotId;
	}

	public void activateImpression(Context context) {
		AdLog.debug(AdLog.TAG, "activateAvazuImp");
		// Only the first impression URL is sent and the rest are ignored; parsed ads always have a
		// non-null list, so this check matters only for records built some other way.
		if (nativeAd.impressionUrls != null
				&& nativeAd.impressionUrls.size() > 0) {
			AdLog.debug(AdLog.TAG, "activateAvazuImp --> sendAvazuImpress");
			AvazuTracker
					.sendImpression(context, nativeAd.impressionUrls.get(0));
		}
	}
}
