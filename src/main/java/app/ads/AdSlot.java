/*
 * Per-slot ad settings, each field tied to its config key by ConfigKey. The class is Serializable
 * so a whole slot can be passed or stored, and the AdUnit entries held in flow are Serializable as
 * well.
 */
package app.ads;

import java.io.Serializable;
import java.util.ArrayList;

public class AdSlot implements Serializable {
	@ConfigKey(name = "slot_name")
	public String slotName;
	@ConfigKey(name = "slot_id")
	public String slotId;
	/**
	 * A list of lists of AdUnit, kept as read; no rule on order or size is enforced here.
	 */
	@ConfigKey(name = "flow")
	public ArrayList<ArrayList<AdUnit>> flow;
	@ConfigKey(name = "width")
	public int width;
	@ConfigKey(name = "height")
	public int height;
	@ConfigKey(name = "transparent")
	public boolean transparent;
	@ConfigKey(name = "show_chance")
	public int showChance;
	@ConfigKey(name = "request_chance")
	public int requestChance;
	@ConfigKey(name = "frequency")
	public float frequency;
	@ConfigKey(name = "burst_load_num")
	public int burstLoadNum;
	@ConfigKey(name = "burst_protect_time")
	public int burstProtectTime;
	@ConfigKey(name = "show_priority")
	public int showPriority;
	@ConfigKey(name = "is_auload")
	public boolean autoLoad;
	/**
	 * A boxed Boolean, unlike the other flags, so it can be null when no value is set, and
	 * unboxing a null throws.
	 */
	@ConfigKey(name = "open_status")
	public Boolean openStatus;
	@ConfigKey(name = "daily_times")
	public float dailyTimes;
	@ConfigKey(name = "flow_daily_times")
	public float flowDailyTimes;
	@ConfigKey(name = "cache_size")
	public int cacheSize;
	@ConfigKey(name = "isNotCache")
	public boolean notCache;
	@ConfigKey(name = "is_outside_ad")
	public boolean outsideAd;
	@ConfigKey(name = "isKeep")
    public boolean keep;
	@ConfigKey(name = "mButtonColor")
	public int buttonColor;
	@ConfigKey(name = "mTilteColor")
	public int titleColor;
	@ConfigKey(name = "mSubTitleColor")
	public int subTitleColor;
	@ConfigKey(name = "ctaBackground")
	public int ctaBackground;
	@ConfigKey(name = "calltoaction_move_view_status")
	public int ctaMoveViewStatus;
}
