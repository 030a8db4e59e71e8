/*
 * Serves as a singleton entry point for the optional app wall: it probes for the wall's activity
 * class and opens it through AppWallLauncher.
 */
package com.android.mobi.inner;

import android.content.Context;

import app.ads.AppWallLauncher;

public class InnerSdk {
	private static final InnerSdk instance = new InnerSdk();

	public static InnerSdk getInstance() {
		return instance;
	}

	/**
	 * True when the optional app wall package is on the class path.
	 */
	public boolean isContainAppWll() {
		try {
			// Throws ClassNotFoundException when the wall package is not bundled, which maps to
			// false.
			Class.forName(AppWallLauncher.WALL_ACTIVITY);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public void activityToWall(Context context) {
		AppWallLauncher.openWall(context);
	}
}
