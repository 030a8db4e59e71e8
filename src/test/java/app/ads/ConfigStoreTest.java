/*
 * Robolectric tests of reading the stored ad config and of loading an ad by placement. Each test
 * writes JSON into the SDK preferences with store. It then reads the value back through
 * ConfigStore or TopActivityProvider and checks the objects built by reflection.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
	/**
	 * Exercises every branch of the reader. It has strings, floats read from doubles, booleans, a
	 * slot list, a flow list of two levels, an absent Boolean, a nested object, a string array and
	 * a list of objects.
	 */
	private static final String AD_CONFIG = "{\"appwall_appkey\":\"wall\",\"refresh_frequence\":1.5,"
			+ "\"whitelist_work\":true,"
			+ "\"ADSlot_Config\":[{\"slot_id\":\"00503\",\"slot_name\":\"gift\",\"frequency\":0.25,\"is_auload\":true,"
			+ "\"open_status\":false,\"flow\":[[{\"platform\":\"admob\",\"key\":\"unit-1\",\"weight\":3},"
			+ "{\"key\":\"unit-2\"}],[{\"key\":\"unit-3\",\"is_no_cache\":true}]]},{\"slot_id\":\"00600\"}],"
			+ "\"SDK_Config\":{\"admob_status\":true,\"admob_lifetime\":3600000},"
			+ "\"Reward_Config\":{\"vungle\":{\"open_status\":true,\"appId\":\"v1\",\"placementIds\":[\"p1\",\"p2\"]}},"
			+ "\"InterAd_Config\":{\"enable\":true,\"inter_flow\":[{\"inter_slotId\":\"i1\",\"inter_wight\":7}]}}";

	private final Application app = RuntimeEnvironment.getApplication();

	static void store(Context context, String key, String json) {
		// commit writes synchronously, so a read right after it sees the value; the gift view
		// tests reuse this helper for other keys.
		context.getSharedPreferences(SdkUtils.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, json).commit();
	}

	@Test
	public void readsTheStoredAdConfigIntoItsClasses() {
		store(app, "ad_config", AD_CONFIG);
		AdConfig config = ConfigStore.getInstance(app).getAdConfig();
		assertEquals("wall", config.appwallKey);
		assertEquals(1.5f, config.refreshFrequency, 0);
		assertTrue(config.whitelistEnabled);
		// The JSON has no key for dayModeTime, so the field keeps its null default.
		assertNull(config.dayModeTime);

		AdSlot slot = config.adSlots.get(0);
		assertEquals("00503", slot.slotId);
		assertEquals(0.25f, slot.frequency, 0);
		assertTrue(slot.autoLoad);
		assertEquals(Boolean.FALSE, slot.openStatus);
		// flow holds two groups: [unit-1, unit-2] and [unit-3].
		assertEquals(2, slot.flow.size());
		assertEquals("admob", slot.flow.get(0).get(0).platform);
		assertEquals(3, slot.flow.get(0).get(0).weight);
		assertEquals("unit-2", slot.flow.get(0).get(1).key);
		assertTrue(slot.flow.get(1).get(0).noCache);
		// The second slot gives only slot_id, so its Boolean openStatus stays null rather than
		// false.
		assertNull(config.adSlots.get(1).openStatus);

		assertTrue(config.sdkConfig.admobStatus);
		assertEquals(3600000L, config.sdkConfig.admobLifetime);
		assertTrue(config.rewardConfig.vungle.openStatus);
		assertArrayEquals(new String[] { "p1", "p2" }, config.rewardConfig.vungle.placementIds);
		// Reward_Config has no entry for this field's key, so the nested object stays null.
		assertNull(config.rewardConfig.appLovin);
		assertTrue(config.interAdConfig.enabled);
		assertEquals(7, config.interAdConfig.interFlow.get(0).weight);
	}

	/**
	 * Round-trips a slot through Java serialization, which needs AdSlot, AdUnit and the ArrayLists
	 * built by readValue to be serializable.
	 */
	@Test
	public void aReadSlotSerializesWithItsFlow() throws Exception {
		store(app, "ad_config", AD_CONFIG);
		AdSlot slot = ConfigStore.getInstance(app).getAdConfig().adSlots.get(0);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(slot);
		AdSlot copy = (AdSlot) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("unit-3", copy.flow.get(1).get(0).key);
	}

	/**
	 * Robolectric gives each test fresh preferences, so nothing is stored and both getters return
	 * null.
	 */
	@Test
	public void nothingStoredGivesNull() {
		assertNull(ConfigStore.getInstance(app).getAdConfig());
		assertNull(ConfigStore.getInstance(app).getGiftConfig());
	}

	/**
	 * Loads the configured placement 00503 and checks that its session is cached; then an unknown
	 * placement fails at once with its id.
	 */
	@Test
	public void loadAdCachesTheSessionOfTheConfiguredPlacement() {
		store(app, "ad_config", AD_CONFIG);
		app.registerActivityLifecycleCallbacks(TopActivityProvider.getInstance());
		ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
		final List<Object> results = new ArrayList<Object>();
		AdLoadListener listener = new AdLoadListener() {
			public void onLoadInterstitialAd(AdSession adSession) {
				results.add(adSession);
			}

			public void onLoad(AdData adData) {
				results.add(adData);
			}

			public void onLoadFailed(AdError error) {
				results.add(error.slotId);
			}
		};
		// Destroys the shared rewarded instance first, so this load asks for a new ad.
		MobileAds.getRewardedVideoAdInstance(app).destroy(app);
		TopActivityProvider provider = TopActivityProvider.getInstance();
		assertFalse(provider.hasCachedAd("00503"));
		provider.loadAd(app, new AdRequest.Builder(app, "00503").build(), listener);
		// Runs the tasks posted to the main looper, so the load's callbacks arrive before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(AdSession.class, results.get(0).getClass());
		assertTrue(provider.hasCachedAd("00503"));

		// No slot has id 00999, so onLoadFailed runs synchronously and records the id as the
		// second result.
		provider.loadAd(app, new AdRequest.Builder(app, "00999").build(), listener);
		assertEquals("00999", results.get(1));
		assertFalse(provider.hasCachedAd("00999"));
		// Destroying the activity runs onActivityDestroyed, which clears the provider's top
		// activity.
		activity.destroy();
	}
}
