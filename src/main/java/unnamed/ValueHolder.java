/*
 * Deprecated wrapper that exposes a single string value through a read-only getter.
 */
package unnamed;

@Deprecated
public final class ValueHolder {
    private String value;

    public final String getValue() {
        return value;
    }
}
