package unnamed;

/** Stands in for the mobile-ads SDK's AdRequest (ads are an outside service, not rebuilt). */
public class AdRequest {
	public static class Builder {
		public AdRequest build() { return new AdRequest(); }
	}
}
