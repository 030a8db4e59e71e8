/*
 * Settings read under ConfigKey names for ads shown on app entry and exit; most of them are ints
 * rather than booleans.
 */
package app.ads;

public class ExitAppConfig {

	@ConfigKey(name = "confirm_ad_on_enter_app_url")
	public String enterAppAdUrl;

	@ConfigKey(name = "back_function_on_exit_app")
	public int backFunctionOnExit;

	@ConfigKey(name = "confirm_ad_on_exit_app")
	public int confirmAdOnExit;

	@ConfigKey(name = "confirm_ad_on_exit_app_style")
	public int exitAdStyle;

	@ConfigKey(name = "exit_app_is_have_ad_cache")
	public int exitAppHasCache;
}
