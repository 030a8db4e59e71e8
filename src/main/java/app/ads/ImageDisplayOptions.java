package app.ads;

import android.graphics.Bitmap;
import android.os.Handler;

/**
 * How IconImageLoader loads an image and hands it on.
 */
public class ImageDisplayOptions {
	public final boolean cacheInMemory;
	public final int delayBeforeLoading;
	public final boolean resetViewBeforeLoading;
	public final boolean cacheOnDisk;
	public final ImageScaleMode imageScaleType;
	public final Bitmap.Config bitmapConfig;
	public final PlainBitmapDisplayer displayer;
	public final Handler handler;

	private ImageDisplayOptions(Builder builder) {
		cacheInMemory = builder.cacheInMemory;
		delayBeforeLoading = builder.delayBeforeLoading;
		resetViewBeforeLoading = builder.resetViewBeforeLoading;
		cacheOnDisk = builder.cacheOnDisk;
		imageScaleType = builder.imageScaleType;
		bitmapConfig = builder.bitmapConfig;
		displayer = builder.displayer;
		handler = builder.handler;
	}

	public static class Builder {
		private boolean cacheInMemory;
		private int delayBeforeLoading;
		private boolean resetViewBeforeLoading;
		private boolean cacheOnDisk;
		private ImageScaleMode imageScaleType;
		private Bitmap.Config bitmapConfig;
		private PlainBitmapDisplayer displayer;
		private Handler handler;

		public Builder cacheInMemory(boolean cacheInMemory) {
			this.cacheInMemory = cacheInMemory;
			return this;
		}

		public Builder delayBeforeLoading(int delayBeforeLoading) {
			this.delayBeforeLoading = delayBeforeLoading;
			return this;
		}

		public Builder resetViewBeforeLoading(boolean resetViewBeforeLoading) {
			this.resetViewBeforeLoading = resetViewBeforeLoading;
			return this;
		}

		public Builder cacheOnDisk(boolean cacheOnDisk) {
			this.cacheOnDisk = cacheOnDisk;
			return this;
		}

		public Builder imageScaleType(ImageScaleMode imageScaleType) {
			this.imageScaleType = imageScaleType;
			return this;
		}

		public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
			this.bitmapConfig = bitmapConfig;
			return this;
		}

		public Builder displayer(PlainBitmapDisplayer displayer) {
			this.displayer = displayer;
			return this;
		}

		public Builder handler(Handler handler) {
			this.handler = handler;
			return this;
		}

		public ImageDisplayOptions build() {
			return new ImageDisplayOptions(this);
		}
	}
}
