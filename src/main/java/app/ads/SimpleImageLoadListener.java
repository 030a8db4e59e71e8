package app.ads;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Empty defaults, so subclasses override only the callbacks they use.
 */
public class SimpleImageLoadListener {
	public void onBitmapLoaded(String imageUri, View view, Bitmap bitmap) {
	}
}
