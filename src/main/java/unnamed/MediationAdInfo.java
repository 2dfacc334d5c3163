/*
 * Holds the assets of a native ad for a mediation layer. These are text fields, images, an icon, a
 * rating, store, price, a video controller, custom data and an extras bundle. Callers fill the
 * object through setters and read it back through getters. The two override flags are plain stored
 * booleans. The view tracking and destroy hooks are empty, so they do nothing unless a subclass
 * overrides them.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

@AdsComponent
public class MediationAdInfo {
    private String body;
    private String callToAction;
    private String advertiser;
    /**
     * headline is the field behind getTitle and setTitle.
     */
    private String headline;
    private List<NativeAssets.Image> images;
    private String price;
    /**
     * Boxed, so an unset rating stays null rather than 0.
     */
    private Double starRating;
    private String store;
    private NativeAssets.Image icon;
    private View adChoicesContent;
    private View mediaView;
    /**
     * Both override flags start as false and change only through their setters.
     */
    private boolean overrideImpressionRecording = false;
    private boolean overrideClickHandling = false;

    /**
     * Created once for each object and returned directly by getExtras, so callers add to it in
     * place.
     */
    private Bundle extras = new Bundle();

    private Object customData;
    private boolean hasVideoContent;
    /**
     * Backs getMediaContent and setMediaContent. It is separate from the hasVideoContent flag.
     */
    private AdVideoController videoController;

    /**
     * Returns the headline field.
     */
    public final String getTitle() {
        return this.headline;
    }

    public final void setTitle(String title) {
        this.headline = title;
    }

    public final List<NativeAssets.Image> getImages() {
        return this.images;
    }

    public final void setImages(List<NativeAssets.Image> images) {
        this.images = images;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final NativeAssets.Image getIcon() {
        return this.icon;
    }

    public final void setIcon(NativeAssets.Image icon) {
        this.icon = icon;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final Double getStarRating() {
        return this.starRating;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final String getStore() {
        return this.store;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the controller that was stored by setMediaContent.
     */
    public final AdVideoController getMediaContent() {
        return videoController;
    }

    public final void setMediaContent(AdVideoController mediaContent) {
        this.videoController = mediaContent;
    }

    public final View getAdChoicesView() {
        return this.adChoicesContent;
    }

    public final Object getCustomData() {
        return this.customData;
    }

    public final void setCustomData(Object data) {
        this.customData = data;
    }

    /**
     * Empty here; it does nothing unless a subclass overrides it.
     */
    public void trackView(View container) {
    }

    /**
     * Empty here; it does nothing unless a subclass overrides it.
     */
    public void untrackView(View container) {
    }

    /**
     * Empty here; it does nothing unless a subclass overrides it.
     */
    public void destroy() {
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public final boolean isOverrideImpressionRecording() {
        return this.overrideImpressionRecording;
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final boolean isOverrideClickHandling() {
        return this.overrideClickHandling;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public boolean isVideoEnabled() {
        return this.hasVideoContent;
    }

    public View getMediaView() {
        return this.mediaView;
    }

    /**
     * Empty here; a subclass may override it to use the clickable and non-clickable asset maps.
     */
    public void trackViews(View container, Map<String, View> clickableAssetViews,
                           Map<String, View> nonClickableAssetViews) {
    }
}
