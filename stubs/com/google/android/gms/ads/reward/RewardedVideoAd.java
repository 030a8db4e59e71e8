package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' rewarded video, which no registry here serves. A load answers
 * later on the main looper: an empty ad unit id fails as an invalid request, any other fills.
 * show() plays what the host would while the video runs.
 */
public class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public RewardedVideoAdListener getRewardedVideoAdListener() {
		return listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(final String adUnitId, AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adUnitId == null || adUnitId.isEmpty()) {
					listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				} else {
					loaded = true;
					listener.onRewardedVideoAdLoaded();
				}
			}
		});
	}

	/**
	 * Unlike Google Mobile Ads, which opens a full-screen player and reports later, this stub
	 * fires open, start, reward and close at once.
	 */
	public void show() {
		RewardedVideoAdListener shown = listener;
		shown.onRewardedVideoAdOpened();
		shown.onRewardedVideoStarted();
		shown.onRewarded(new RewardItem() {
		});
		shown.onRewardedVideoAdClosed();
	}

	public void destroy(Context context) {
		loaded = false;
	}
}
