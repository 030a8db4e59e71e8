/*
 * Derives local file names from icon URLs and places the files in a folder under the files dir.
 */
package app.ads;

import android.content.Context;

import java.io.File;

public class IconFileUtils {
	/**
	 * The SDK's icon folder under the app's files dir.
	 */
	public static final String ICON_DIR = "inner_icons";

	public static String getSuffix(String url) {
		return url.substring(url.lastIndexOf('.') + 1);
	}

	public static String getFileName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}

	public static File getIconFile(Context context, String name) {
		return new File(new File(context.getFilesDir(), ICON_DIR), name);
	}
}
