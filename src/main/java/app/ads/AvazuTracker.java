/*
 * Fires an impression URL as a fire-and-forget GET, on a new thread for each call.
 */
package app.ads;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AvazuTracker {
	/**
	 * Sends a GET of the URL off the main thread. The answer is dropped; a failure is only logged.
	 */
	public static void sendImpression(Context context, final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try (InputStream in = connection.getInputStream()) {
						byte[] buffer = new byte[1024];
						// Drains the body so the request completes before the connection is
						// closed; the bytes are discarded.
						while (in.read(buffer) != -1) {
						}
					} finally {
						connection.disconnect();
					}
				} catch (IOException e) {
					AdLog.debug(AdLog.TAG, "sendImpression failed: " + e.getMessage());
				}
			}
		}).start();
	}
}
