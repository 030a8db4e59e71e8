/*
 * Forwards events, stamped with the current time, to InnerEventsManager through a singleton
 * created on first use.
 */
package app.ads;

import android.content.Context;

import com.android.mobi.inner.dot.InnerEventsManager;

public class EventTracker {
	private static EventTracker instance;
	private final Context context;

	private EventTracker(Context context) {
		this.context = context;
	}

	public static synchronized EventTracker getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context, so the singleton never holds an activity.
			instance = new EventTracker(context.getApplicationContext());
		}
		return instance;
	}

	public void track(String event, String detail) {
		InnerEventsManager.getInstance(context).sendEvent(event, detail, System.currentTimeMillis());
	}
}
