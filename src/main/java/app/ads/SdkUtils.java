/*
 * Holds helpers over the SDK's private preferences file and one shared Random.
 */
package app.ads;

import android.content.Context;

import java.util.Random;

public class SdkUtils {
	/**
	 * The SDK's one preferences file.
	 */
	public static final String PREFS_NAME = "inner_sdk";

	private static final Random random = new Random();

	/**
	 * An even draw from 1 to 100.
	 */
	public static int randomRate() {
		// nextInt(100) yields 0 to 99, and the +1 shifts the range to 1 to 100.
		return random.nextInt(100) + 1;
	}

	public static String getString(Context context, String key, String defValue) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);
	}
}
