package pl.droidsonroids.gif;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for android-gif-drawable's drawable, whose native decoder cannot load under Robolectric:
 * a GIF file decoded by the platform; a GIF of one frame draws still.
 */
public class GifDrawable extends DrawableWrapper {

	public GifDrawable(File file) throws IOException {
		super(ImageDecoder.decodeDrawable(ImageDecoder.createSource(file)));
	}

	public void start() {
		if (getDrawable() instanceof AnimatedImageDrawable) {
			((AnimatedImageDrawable) getDrawable()).start();
		}
	}

	public void stop() {
		if (getDrawable() instanceof AnimatedImageDrawable) {
			((AnimatedImageDrawable) getDrawable()).stop();
		}
	}

	/**
	 * Called when the animation ends, with the GIF's repeat count.
	 */
	public void addAnimationListener(final AnimationListener listener) {
		// Unlike android-gif-drawable, which reports each finished loop's number, this reports the
		// repeat count once at the end, and never for a one-frame GIF.
		if (getDrawable() instanceof AnimatedImageDrawable) {
			final AnimatedImageDrawable gif = (AnimatedImageDrawable) getDrawable();
			gif.registerAnimationCallback(new Animatable2.AnimationCallback() {
				@Override
				public void onAnimationEnd(Drawable drawable) {
					listener.onAnimationCompleted(gif.getRepeatCount());
				}
			});
		}
	}
}
