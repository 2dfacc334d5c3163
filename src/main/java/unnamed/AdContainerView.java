/*
 * A view group that holds one ad child and centres it in its bounds. It takes its size from that
 * child or, when there is no visible child, from the configured ad size. The listener, size and ad
 * unit accessors all forward to one delegate object that keeps the ad state. The view keeps none
 * of that state itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

@AdsComponent
public final class AdContainerView extends ViewGroup {
    private AdViewDelegate adViewDelegate;

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is placed. Any further children are neither measured nor laid out
        // here.
        View view = getChildAt(0);
        if (!(view == null || view.getVisibility() == View.GONE)) {
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            // Centring splits the spare space evenly. For example, a 320 px wide child in a 400 px
            // wide box gets left 40 and right 360.
            int childLeft = ((r - l) - childWidth) / 2;
            int childTop = ((b - t) - childHeight) / 2;
            view.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;
        View child = getChildAt(0);
        // With no visible child, the ad size sets the wanted size. A failed lookup or a null size
        // gives 0 by 0 before the suggested minimum is applied.
        if (child == null || child.getVisibility() == View.GONE) {
            AdDimensions adSize;
            int adHeight;
            int adWidth = 0;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdLog.report("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                adWidth = adSize.getWidthInPixels(context);
                adHeight = adSize.getHeightInPixels(context);
            } else
                adHeight = 0;
            // The names are crossed: widthSize carries the height and heightSize the width. The
            // final call pairs them back with the matching specs, so the ad width still becomes
            // the measured width.
            widthSize = adHeight;
            heightSize = adWidth;
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            heightSize = child.getMeasuredWidth();
            widthSize = child.getMeasuredHeight();
        }
        // Each wanted size is first raised to the suggested minimum, then fitted to its measure
        // spec by resolveSize.
        setMeasuredDimension(resolveSize(Math.max(heightSize, getSuggestedMinimumWidth()), widthMeasureSpec), resolveSize(Math.max(widthSize, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public final AdStateListener getAdListener() {
        return this.adViewDelegate.getAdListener();
    }

    public final void setAdListener(AdStateListener adListener) {
        this.adViewDelegate.setAdListener(adListener);
    }

    public final void setAdSize(AdDimensions adSize) {
        // The single size is wrapped in a one-element array because the delegate takes a list of
        // sizes.
        this.adViewDelegate.setAdSizes(new AdDimensions[]{adSize});
    }

    public final String getAdUnitId() {
        return this.adViewDelegate.getAdUnitId();
    }

    public final void setAdUnitId(String adUnitId) {
        this.adViewDelegate.setAdUnitId(adUnitId);
    }

    public final AdDimensions getAdSize() {
        return this.adViewDelegate.getAdSize();
    }

    protected AdContainerView() {
        super(null);
    }
}
