package com.google.android.gms.dynamite;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stands in for Play services' DynamiteModule (not served): the two version lookups a module's
 * loading policy (b) chooses between.
 */
public final class DynamiteModule {
	/** The version bundled with the app: its ModuleDescriptor's MODULE_VERSION, 0 if there is none. */
	public static int a(Context context, String moduleId) {
		try {
			return context.getClassLoader()
					.loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor")
					.getDeclaredField("MODULE_VERSION").getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * The version Play services offers, asked of its module provider (its staging copy when
	 * forceStaging is set); 0 if there is none.
	 */
	public static int a(Context context, String moduleId, boolean forceStaging) {
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.google.android.gms.chimera/"
				+ (forceStaging ? "api_force_staging/" : "api/") + moduleId), null, null, null, null);
		if (cursor == null) {
			return 0;
		}
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/** A loading policy: picks the bundled (-1) or the offered (1) version, or none (0). */
	public interface b {
		b_2 a(Context context, String moduleId, a versions);

		/** The two lookups above. */
		interface a {
			int a(Context context, String moduleId);

			int a(Context context, String moduleId, boolean forceStaging);
		}

		/** A policy's choice: a = bundled version, b = offered version, c = -1, 1 or 0. */
		class b_2 {
			public int a;
			public int b;
			public int c;
		}
	}
}
