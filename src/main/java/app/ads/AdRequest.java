/*
 * Holds an immutable request that Builder assembles. The builder collects the placement id, the
 * size and the preload flag, and build copies them into final fields. Width and height default to
 * 0 and preload to false when they are not set.
 */
package app.ads;

import android.content.Context;

/**
 * A request for the ad of one placement.
 */
public class AdRequest {
	public final String placementId;
	public final int width;
	public final int height;
	public final boolean preload;

	private AdRequest(Builder builder) {
		placementId = builder.placementId;
		width = builder.width;
		height = builder.height;
		preload = builder.preload;
	}

	public static class Builder {
		private final String placementId;
		private int width;
		private int height;
		private boolean preload;

		public Builder(Context context, String placementId) {
			this.placementId = placementId;
		}

		public Builder setWidth(int width) {
			this.width = width;
			return this;
		}

		public Builder setHeight(int height) {
			this.height = height;
			return this;
		}

		public Builder setPreload(boolean preload) {
			this.preload = preload;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
