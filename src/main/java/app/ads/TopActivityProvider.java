/*
 * Runs as a process-wide singleton that tracks the current activity through lifecycle callbacks
 * and loads rewarded ads by placement. loadAd reads the stored ad config and finds the slot whose
 * id is the request's placement id. It then drives a RewardedVideoAdAdapter, whose listener relays
 * results to the caller and caches each started session under the placement id. The top activity
 * is set on create and on resume, and cleared only when that same activity is destroyed.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the activity most recently created or resumed, and the ads preloaded by placement id. An
 * app registers it once with Application.registerActivityLifecycleCallbacks.
 */
public class TopActivityProvider implements Application.ActivityLifecycleCallbacks {
	private static final TopActivityProvider instance = new TopActivityProvider();

	private Activity topActivity;
	/**
	 * Filled only by onSessionStarted; a placement's entry is replaced by its next session and is
	 * never removed here.
	 */
	private final Map<String, AdSession> cachedAds = new HashMap<String, AdSession>();

	public static TopActivityProvider getInstance() {
		return instance;
	}

	public Activity getTopActivity() {
		return topActivity;
	}

	public boolean hasCachedAd(String placementId) {
		return cachedAds.containsKey(placementId);
	}

	/**
	 * Loads the first ad unit of the slot whose id is the request's placement id, and caches its
	 * session under that id.
	 */
	public void loadAd(Context context, final AdRequest request, final AdLoadListener listener) {
		AdSlot slot = null;
		AdConfig config = ConfigStore.getInstance(context).getAdConfig();
		if (config != null && config.adSlots != null) {
			for (AdSlot adSlot : config.adSlots) {
				if (request.placementId.equals(adSlot.slotId)) {
					slot = adSlot;
					break;
				}
			}
		}
		// A missing config, a missing slot list or an id that matches no slot all end here. The
		// caller gets a failure synchronously with only slotId set, and nothing is cached.
		if (slot == null) {
			AdError error = new AdError();
			error.slotId = request.placementId;
			listener.onLoadFailed(error);
			return;
		}
		RewardedVideoAdAdapter adapter = new RewardedVideoAdAdapter(context, slot);
		adapter.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded(AdData data) {
				listener.onLoad(data);
			}

			@Override
			public void onAdFailed(AdError error) {
				listener.onLoadFailed(error);
			}

			@Override
			public void onAdClosed(AdData data) {
			}

			@Override
			public void onSessionStarted(AdSession session) {
				cachedAds.put(request.placementId, session);
				listener.onLoadInterstitialAd(session);
			}
		});
		// Always starts with the first unit of the first flow group, at index 0.
		adapter.loadAd(0, slot.flow.get(0).get(0));
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		topActivity = activity;
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		topActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Comparing identity keeps a newer top activity when an older one is destroyed later.
		if (activity == topActivity) {
			topActivity = null;
		}
	}
}
