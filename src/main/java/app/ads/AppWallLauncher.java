/*
 * Starts the app wall by class name rather than by class reference, so this code compiles and
 * loads without the wall package.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the optional app wall package, named by its classes so that it may be absent.
 */
public class AppWallLauncher {
	public static final String WALL_ACTIVITY = "appwall.AppWallActivity";
	public static final String WALL_SERVICE = "appwall.AppWallService";

	public static void openWall(Context context) {
		Intent intent = new Intent().setClassName(context, WALL_ACTIVITY);
		// Needed because the caller may pass a context that is not an activity, such as the
		// application, and such a context cannot start an activity without a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startService(Context context) {
		context.startService(new Intent().setClassName(context, WALL_SERVICE));
	}
}
