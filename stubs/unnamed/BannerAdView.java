package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the mobile-ads SDK's banner view (ads are an outside service, not rebuilt): a plain
 * placeholder of the banner's size that loads nothing.
 */
public class BannerAdView extends View {
	public BannerAdView(Context context) { super(context); }

	public void setAdSize(AdSize adSize) { float density = getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
	}

	public void setAdUnitId(String adUnitId) { }

	public void loadAd(AdRequest request) { }
}
