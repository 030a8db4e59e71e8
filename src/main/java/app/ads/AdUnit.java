/*
 * One ad source entry inside a slot's flow: its platform, type, key and weight, plus settings
 * specific to a source or format. It is Serializable so it travels with its AdSlot.
 */
package app.ads;

import java.io.Serializable;

public class AdUnit implements Serializable {

	/* General ad unit configuration */

	@ConfigKey(name = "platform")
	public String platform;

	@ConfigKey(name = "type")
	public String type;

	@ConfigKey(name = "key")
	public String key;

	@ConfigKey(name = "weight")
	public int weight;

	@ConfigKey(name = "index")
	public int index;

	@ConfigKey(name = "is_no_cache")
	public boolean noCache;

	/* Admob specific configuration */

	@ConfigKey(name = "admob_type")
	public int admobType;

	/* Native ads specific configuration */

	@ConfigKey(name = "native_style")
	public int nativeStyle;

	@ConfigKey(name = "ad_clcik_enable")
	public int clickEnabled;
}
