package unnamed;

import android.content.Context;

/** Stands in for the mobile-ads SDK's ad size in dp; a size with no width or height is hidden. */
final class AdDimensions {
	private final int width;
	private final int height;

	AdDimensions(int width, int height, String name) {
		this.width = width;
		this.height = height;
	}

	int getWidthInPixels(Context context) {
		return Math.round(width * context.getResources().getDisplayMetrics().density);
	}

	int getHeightInPixels(Context context) {
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}

	boolean isHidden() {
		return width == 0 || height == 0;
	}
}
