/*
 * Plain record of one parsed ad, filled field by field by the response parser, with click wiring
 * added. bindView attaches a click handler to a view, and that handler forwards the click to
 * whichever listener is set at the moment of the click.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;

public class NativeAd {
	public String title;
	public String description;
	public String iconUrl;
	public String appSize;
	public String packageName;
	public double appRating;
	public String creativeUrl;

	public String category;
	public String installs;
	public String reviewCount;

	public String incent;
	public String payout;
	public String convFlow;

	public String countries;

	public String extraInfo;
	public String deviceType;
	public String connectionType;
	public String minOsVersion;
	public String os;

	private View view;

	public String clickUrl;
	public ArrayList<String> impressionUrls;

	public String campaignId;

	/**
	 * Read when the click happens, so it may be set before or after bindView; if it is still null,
	 * the click is ignored.
	 */
	private DefaultAdListener clickListener;

	public String market;

	public void setClickListener(DefaultAdListener clickListener) {
		this.clickListener = clickListener;
	}

	public void bindView(View v) {
		view = v;
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null)
					clickListener.onAdClicked();
			}
		});
	}

}
