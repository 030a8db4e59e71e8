/*
 * Filled by ConfigStore from the JSON stored under gift_config; a missing key leaves 0 for the
 * switch and the rates, and null for the URLs.
 */
package app.ads;

/**
 * The gift entry icons' switch, rates and icon URLs.
 */
public class GiftConfig {
	@ConfigKey(name = "present_icon_switch")
	public int presentIconSwitch;
	@ConfigKey(name = "gift_rate")
	public int giftRate;
	@ConfigKey(name = "market_rate")
	public int marketRate;
	@ConfigKey(name = "mt_rate")
	public int mtRate;
	@ConfigKey(name = "preload_rate")
	public int preloadRate;
	@ConfigKey(name = "gift_icon_url")
	public String giftIconUrl;
	@ConfigKey(name = "market_icon_url")
	public String marketIconUrl;
	@ConfigKey(name = "mt_icon_url")
	public String mtIconUrl;
}
