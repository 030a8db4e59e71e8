/*
 * Provides a debug logging helper that carries the inner SDK's own log tag.
 */
package com.android.mobi.inner.app;

import android.util.Log;

public class InnerSDKLog {
	public static final String TAG = "InnerSDK";

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
