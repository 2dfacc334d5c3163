package unnamed;

/** Stands in for the mobile-ads SDK's AdSize (ads are an outside service, not rebuilt): size in dp. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) { this.width = width;
		this.height = height;
	}
}
