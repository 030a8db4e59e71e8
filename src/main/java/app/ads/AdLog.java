/*
 * Thin wrappers over android.util.Log, with a shared tag for the SDK, that log at debug or info
 * level.
 */
package app.ads;

import android.util.Log;

public class AdLog {
	public static final String TAG = "AdSdk";

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}
}
