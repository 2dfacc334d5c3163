/*
 * Static helper that builds an ad size from a width, a height and a name.
 */
package unnamed;

public final class AdSizeFactory {

    public static AdDimensions create(int width, int height, String name) {
        return new AdDimensions(width, height, name);
    }
}
