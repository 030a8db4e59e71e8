/*
 * Provides a singleton, created on first use, whose sendEvent writes the event name, value and
 * timestamp to the debug log.
 */
package com.android.mobi.inner.dot;

import android.content.Context;

import com.android.mobi.inner.app.InnerSDKLog;

/**
 * Records events in the log; no analytics server is part of this code.
 */
public class InnerEventsManager {
	private static InnerEventsManager instance;

	/**
	 * The context is not used; all callers share one instance.
	 */
	public static synchronized InnerEventsManager getInstance(Context context) {
		if (instance == null) {
			instance = new InnerEventsManager();
		}
		return instance;
	}

	public void sendEvent(String event, String value, long time) {
		InnerSDKLog.d(InnerSDKLog.TAG, "event:" + event + " value:" + value + " time:" + time);
	}
}
