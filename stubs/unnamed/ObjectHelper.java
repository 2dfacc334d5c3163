/*
 * hash is Arrays.hashCode of its arguments; toString lists fields in the order they were added.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stands in for the Play-services Objects helper (not rebuilt): hash codes and toString text. */
final class ObjectHelper {
	static int hash(Object... values) {
		return Arrays.hashCode(values);
	}

	static ToStringHelper toStringHelper(Object instance) {
		return new ToStringHelper(instance);
	}

	/** Builds "ClassName{name=value, ...}". */
	static final class ToStringHelper {
		private final Object instance;
		private final List<String> parts = new ArrayList<>();

		private ToStringHelper(Object instance) {
			this.instance = instance;
		}

		ToStringHelper add(String name, Object value) {
			parts.add(name + "=" + value);
			return this;
		}

		@Override
		public String toString() {
			return instance.getClass().getSimpleName() + "{" + TextUtils.join(", ", parts) + "}";
		}
	}
}
