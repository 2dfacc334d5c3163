/*
 * Checks that GoogleSignInCache reads the default account from its shared preferences. The
 * preferences hold a default-account id that points to a per-id JSON entry, and the cache returns
 * null until that entry parses.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInCacheTest {
	@Test
	public void readsTheDefaultAccountFromItsPreferences() {
		Context context = RuntimeEnvironment.getApplication();
		// Clears the singleton so getInstance builds a fresh cache on this test's context.
		ReflectionHelpers.setStaticField(GoogleSignInCache.class, "instance", null);
		GoogleSignInCache cache = GoogleSignInCache.getInstance(context);
		// Empty preferences give no account.
		assertNull(cache.getDefaultAccount());

		SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
		// The id points to a truncated JSON entry. The cache must return null for it rather than
		// throw.
		prefs.edit().putString("defaultGoogleSignInAccount", "42").putString("googleSignInAccount:42", "{\"id\":").commit();
		assertNull(cache.getDefaultAccount());

		// Overwrites the same key with a complete entry, and the same cache object now returns an
		// account built from it.
		prefs.edit().putString("googleSignInAccount:42", "{\"id\":\"42\",\"email\":\"a@example.com\","
				+ "\"expirationTime\":\"1700000000\",\"obfuscatedIdentifier\":\"o42\",\"grantedScopes\":[\"email\",\"profile\"]}").commit();
		assertEquals("a@example.com", cache.getDefaultAccount().getEmail());
	}
}
