/*
 * Wraps one rewarded video ad of the Google Mobile Ads library and gives it a random UUID as its
 * session id. close destroys the ad through the context held since construction.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.UUID;

/**
 * One loaded rewarded ad of a slot, from its fill until it is closed.
 */
public class AdSession {
	private final Context context;
	private final RewardedVideoAd ad;
	/**
	 * Generated once per instance, so each session carries its own id.
	 */
	private final String sessionId = UUID.randomUUID().toString();

	public AdSession(Context context, RewardedVideoAd ad, AdSlot slot, int index) {
		this.context = context;
		this.ad = ad;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Destroys the ad, so that a later load requests a new one.
	 */
	public void close() {
		ad.destroy(context);
	}
}
