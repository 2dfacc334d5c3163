package com.u.securekeys;

/**
 * Stands in for the SecureKeys runtime, which decodes the stored values in native code: here each
 * value is answered as ProcessedMap stores it, "" when the key is absent.
 */
public final class SecureEnvironment {
	public static String a(String key) { Object value = ProcessedMap.retrieve().get(key);
		return value == null ? "" : (String) value;
	}
}
