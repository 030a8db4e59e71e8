package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads an image off the main thread and hands the bitmap to the listener through the options'
 * handler. A failed load calls nothing.
 */
public class IconImageLoader {
	private static final IconImageLoader instance = new IconImageLoader();

	private final Map<String, Bitmap> memoryCache = new HashMap<String, Bitmap>();

	public static IconImageLoader getInstance() {
		return instance;
	}

	public void loadImage(final String url, final ImageDisplayOptions options,
			final SimpleImageLoadListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(options.delayBeforeLoading);
					final Bitmap bitmap = load(url, options);
					if (bitmap == null) {
						AdLog.debug(AdLog.TAG, "loadImage cannot decode " + url);
						return;
					}
					options.handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onBitmapLoaded(url, null, bitmap);
						}
					});
				} catch (IOException | InterruptedException e) {
					AdLog.debug(AdLog.TAG, "loadImage failed: " + e);
				}
			}
		}).start();
	}

	private Bitmap load(String url, ImageDisplayOptions options) throws IOException {
		synchronized (memoryCache) {
			if (options.cacheInMemory && memoryCache.containsKey(url)) {
				return memoryCache.get(url);
			}
		}
		// java.io.tmpdir is the app's cache dir on Android.
		File file = new File(new File(System.getProperty("java.io.tmpdir"), "icon_cache"),
				String.valueOf(url.hashCode()));
		byte[] data;
		if (options.cacheOnDisk && file.exists()) {
			data = Files.readAllBytes(file.toPath());
		} else {
			data = download(url);
			if (options.cacheOnDisk) {
				file.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(data);
				}
			}
		}
		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inPreferredConfig = options.bitmapConfig;
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
		if (options.cacheInMemory && bitmap != null) {
			synchronized (memoryCache) {
				memoryCache.put(url, bitmap);
			}
		}
		return bitmap;
	}

	private static byte[] download(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}
}
