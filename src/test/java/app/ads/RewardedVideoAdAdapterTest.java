/*
 * Tests RewardedVideoAdAdapter under Robolectric against the stubbed rewarded video. Every test
 * drives the one adapter built in setUp, whose listener appends each callback argument to results,
 * then checks results and the tracking events logged under InnerSDKLog.TAG. Load outcomes are
 * posted to the main looper, so they only arrive once a test idles it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.mobi.inner.app.InnerSDKLog;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoAdAdapterTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Object> results = new ArrayList<Object>();
	private final AdSlot slot = new AdSlot();
	private final AdUnit unit = new AdUnit();
	private ActivityController<Activity> activity;
	private RewardedVideoAdAdapter adapter;

	/**
	 * The tracked events, as the log has them.
	 */
	static String events() {
		StringBuilder events = new StringBuilder();
		// Each message ends with a newline, so an empty log gives an empty string, which the
		// no-activity test relies on.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(InnerSDKLog.TAG)) {
			events.append(item.msg).append('\n');
		}
		return events.toString();
	}

	static int count(String text, String part) {
		// The -1 limit keeps trailing empty pieces, so a match at the very end still counts:
		// "xAyA" split on "A" gives ["x","y",""], so the count is 2. The part is a regex, which
		// the plain event names here satisfy.
		return text.split(part, -1).length - 1;
	}

	@Before
	public void setUp() {
		app.registerActivityLifecycleCallbacks(TopActivityProvider.getInstance());
		activity = Robolectric.buildActivity(Activity.class).setup();
		// MobileAds keeps one static ad across tests, so its loaded flag is reset before each
		// test.
		MobileAds.getRewardedVideoAdInstance(app).destroy(app);
		slot.slotId = "00503";
		slot.slotName = "gift";
		unit.key = "unit-1";
		adapter = new RewardedVideoAdAdapter(app, slot);
		adapter.setAdListener(new AdListener() {
			public void onAdLoaded(AdData data) {
				results.add(data);
			}

			public void onAdFailed(AdError error) {
				results.add(error);
			}

			public void onAdClosed(AdData data) {
				results.add(data);
			}

			public void onSessionStarted(AdSession session) {
				results.add(session);
			}
		});
	}

	@After
	public void tearDown() {
		// One test destroys the activity itself.
		if (!activity.get().isDestroyed()) {
			activity.destroy();
		}
	}

	@Test
	public void loadTracksRequestThenFillsASession() {
		adapter.loadAd(2, unit);
		// The index passed to loadAd is kept as given.
		assertEquals(2, adapter.getAdIndex());
		assertTrue(events().contains("gift_AD_REWARDED_VIDEO_REQUEST"));
		// The request is logged at once, but no callback comes before the looper runs.
		assertTrue(results.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, results.size());
		// A fill reaches the listener only as one AdSession, with no AdData.
		String sessionId = ((AdSession) results.get(0)).getSessionId();
		assertNotNull(sessionId);
		assertTrue(events().contains("gift_AD_REWARDED_VIDEO_FILL value:    Ad id:00503 Ad name:gift sessionID:" + sessionId));
	}

	@Test
	public void anEmptyKeyFailsWithTheSlotIdAndCode() {
		unit.key = "";
		adapter.loadAd(0, unit);
		shadowOf(Looper.getMainLooper()).idle();
		AdError error = (AdError) results.get(0);
		assertEquals("00503", error.slotId);
		// The code is the stub's ERROR_CODE_INVALID_REQUEST, turned into text.
		assertEquals("1", error.code);
		assertTrue(events().contains("gift_AD_REWARDED_VIDEO_FAIL"));
	}

	@Test
	public void aFailedLoadWithNoAdListenerIsOnlyTracked() {
		unit.key = "";
		// This adapter has no listener, so passing means the failure is tracked and nothing
		// throws.
		new RewardedVideoAdAdapter(app, slot).loadAd(0, unit);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(events().contains("gift_AD_REWARDED_VIDEO_FAIL"));
	}

	@Test
	public void nothingIsRequestedWithNoActivityOnTop() {
		activity.destroy();
		assertNull(TopActivityProvider.getInstance().getTopActivity());
		adapter.loadAd(0, unit);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(results.isEmpty());
		// Not even a request event is logged.
		assertEquals("", events());
	}

	@Test
	public void showingClosesTheSessionSoTheNextLoadRequestsAgain() {
		final List<String> calls = new ArrayList<String>();
		adapter.setCancelListener(new AdCancelListener() {
			public void cancelAd() {
				calls.add("cancel");
			}
		});
		adapter.setClickListener(new AdClickListener() {
			public void onAdClicked() {
				calls.add("click");
			}
		});
		adapter.loadAd(0, unit);
		shadowOf(Looper.getMainLooper()).idle();
		RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(app);
		// The stub's show() never fires this callback, so the test fires it by hand. It comes out
		// as the click, and show() then brings the cancel.
		ad.getRewardedVideoAdListener().onRewardedVideoAdLeftApplication();
		ad.show();
		assertEquals("[click, cancel]", calls.toString());
		String events = events();
		assertTrue(events.contains("gift_AD_REWARDED_VIDEO_CLICK"));
		assertTrue(events.contains("gift_AD_REWARDED_VIDEO_OPEN"));
		assertTrue(events.contains("gift_AD_REWARDED_VIDEO_START"));
		assertTrue(events.contains("gift_AD_REWARDED_VIDEO_CLOSE"));

		// The looper is not idled, so the second request event proves the close ended the session.
		adapter.loadAd(0, unit);
		assertEquals(2, count(events(), "gift_AD_REWARDED_VIDEO_REQUEST"));
	}
}
