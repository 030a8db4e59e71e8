/*
 * Holds the ad configuration as plain public fields, each tied by a ConfigKey annotation to the
 * key name it is read under. The annotations carry the key mapping and the fields carry the
 * values. Top-level settings sit on AdConfig itself, while per-platform rewards, SDK switches,
 * interstitial settings and their slot lists are grouped into inner classes. Those inner classes
 * are non-static, so each instance has to be created through an enclosing AdConfig instance. No
 * logic runs here: any field that is not set keeps Java's default of zero, false or null.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {

	@ConfigKey(name = "appwall_appkey")
	public String appwallKey;

	/**
	 * Held as a float, so a fractional value is kept rather than truncated.
	 */
	@ConfigKey(name = "refresh_frequence")
	public float refreshFrequency;

	@ConfigKey(name = "segment_id")
	public float segmentId;

	@ConfigKey(name = "refresh_cache_by_batterystatus")
	public float refreshOnBatteryStatus;

	@ConfigKey(name = "day_mod_time")
	public String dayModeTime;

	@ConfigKey(name = "night_mod_time")
	public String nightModeTime;

	@ConfigKey(name = "whitelist_work")
	public boolean whitelistEnabled;

	@ConfigKey(name = "blacklist_work")
	public boolean blacklistEnabled;

	/**
	 * Each element is an AdSlot, whose own fields carry further ConfigKey names.
	 */
	@ConfigKey(name = "ADSlot_Config")
	public List<AdSlot> adSlots;

	@ConfigKey(name = "SDK_Config")
	public SdkConfig sdkConfig;

	@ConfigKey(name = "InterAd_Config")
	public InterAdConfig interAdConfig;

	@ConfigKey(name = "Reward_Config")
	public RewardConfig rewardConfig;

	/**
	 * Non-static inner class, so creating one needs an AdConfig instance, as in config.new
	 * RewardConfig().
	 */
	public class RewardConfig {
		@ConfigKey(name = "appLovin")
		public PlatformConfig appLovin;
		@ConfigKey(name = "vungle")
		public PlatformConfig vungle;
		@ConfigKey(name = "unity3d")
		public PlatformConfig unity3d;
	}

	public class PlatformConfig {
		@ConfigKey(name = "open_status")
		public boolean openStatus;
		@ConfigKey(name = "appId")
		public String appId;
		/**
		 * Several placement IDs per platform, kept as an array in the order given.
		 */
		@ConfigKey(name = "placementIds")
		public String[] placementIds;
	}

	public class InterAdConfig {
		@ConfigKey(name = "enable")
		public boolean enabled;
		@ConfigKey(name = "guide_button_display_enable")
		public int guideButtonDisplayEnabled;
		@ConfigKey(name = "guide_button_display_rate")
		public int guideButtonDisplayRate;
		@ConfigKey(name = "guide_button_max_show_time")
		public int guideButtonMaxShowTime;
		@ConfigKey(name = "guide_button_url")
		public String guideButtonUrl;
		@ConfigKey(name = "ad_on_poll")
		public int adOnPoll;
		@ConfigKey(name = "ad_on_poll_limit_time")
		public int adOnPollLimitTime;
		@ConfigKey(name = "max_show_time")
		public int maxShowTime;
		@ConfigKey(name = "interval_time")
		public int intervalTime;
		/**
		 * Declared as ArrayList rather than List, so whatever assigns it has to supply an
		 * ArrayList.
		 */
		@ConfigKey(name = "inter_flow")
		public ArrayList<InterSlotConfig> interFlow;
	}

	public class InterSlotConfig {
		@ConfigKey(name = "inter_slotName")
		public String slotName;
		@ConfigKey(name = "inter_slotId")
		public String slotId;
		@ConfigKey(name = "inter_platform")
		public String platform;
		/**
		 * The key text is inter_wight, and renaming the field leaves that key unchanged.
		 */
		@ConfigKey(name = "inter_wight")
		public int weight;
	}

	public class SdkConfig {
		/* AdMob  ads configuration */
		@ConfigKey(name = "admob_status")
		public boolean admobStatus;
		@ConfigKey(name = "admob_lifetime")
		public long admobLifetime;

		/* AppLovin ads configuration */
		@ConfigKey(name = "applovin_status")
		public boolean applovinStatus;
		@ConfigKey(name = "applovin_lifetime")
		public long applovinLifetime;

		/* Facebook ads configuration */
		@ConfigKey(name = "facebook_status")
		public boolean facebookStatus;
		@ConfigKey(name = "facebook_lifetime")
		public long facebookLifetime;

		/* InMobi ads configuration */
		@ConfigKey(name = "inmobi_status")
		public boolean inmobiStatus;

		/* MoPub ads configuration */
		@ConfigKey(name = "mopub_status")
		public boolean mopubStatus;
		@ConfigKey(name = "mopub_lifetime")
		public long mopubLifetime;

		/* LoopMe ads configuration */
		@ConfigKey(name = "loopme_status")
		public boolean loopmeStatus;
	}
}
