/*
 * Deprecated map from string keys to objects. get returns null for any key that is not present.
 */
package unnamed;

import java.util.HashMap;

@Deprecated
public final class ValueStore implements LegacyExtras {
    private final HashMap<String, Object> values;

    public ValueStore() {
        values = new HashMap();
    }

    public final Object get(String key) {
        return values.get(key);
    }
}
