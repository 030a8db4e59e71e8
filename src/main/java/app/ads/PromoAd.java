/*
 * Record of a promoted app with the same click wiring as NativeAd. Here, though, description,
 * deviceType and connectionType are ints, appRating is a string, and the listener type is
 * DefaultAdCallback.
 */
package app.ads;

import android.view.View;

public class PromoAd {
	public String title;
	public int description;
	public String iconUrl;
	public String appSize;
	public String packageName;
	public String appRating;
	public int deviceType;
	public int connectionType;
	public String minOsVersion;
	public String creativeUrl;
	public String countries;
	
	public String category;
	public String installs;
	public String reviewCount;
	
	public String incent;
	public String payout;
	public String convFlow;
	
	public String campaignId;
	public int position;
	
	/**
	 * Read at click time, so setting it after bindView still takes effect.
	 */
	private DefaultAdCallback clickListener;
	private View clickView;
	
	public void setClickListener(DefaultAdCallback clickListener) {
		this.clickListener = clickListener;
	}
	
	public void bindView(View v) {
		clickView = v;
		clickView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(clickListener != null)
					clickListener.onAdClicked();				
			}
		});
	}
}
