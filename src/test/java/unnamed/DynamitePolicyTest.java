/*
 * Checks which module version each dynamite policy picks. A fake content provider, registered
 * under the play-services module authority, answers version queries for the module "sdktest", and
 * the bundled version is set on the module descriptor. choice() sets the bundled, offered and
 * staging versions, runs a policy and returns -1, 1 or 0. The cases cover equal, higher and
 * missing versions for each policy.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.descriptors.sdktest.ModuleDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DynamitePolicyTest {
	/** Play services' module provider: offers one version, and another as its staging copy. */
	public static class ModuleProvider extends ContentProvider {
		/**
		 * Static fields, so choice() can set them before each query reaches the provider instance.
		 */
		static int offered;
		static int staging;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[]{"version"});
			// Queries for any other module get an empty cursor, that is, no version.
			if (uri.getLastPathSegment().equals("sdktest")) {
				// A path whose first segment is "api" gets the offered version; any other path
				// gets the staging one.
				cursor.addRow(new Object[]{uri.getPathSegments().get(0).equals("api") ? offered : staging});
			}
			return cursor;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** Which version the policy picks (-1 bundled, 1 offered, 0 none) for the versions found. */
	private static int choice(DynamiteModule.b policy, int bundled, int offered, int staging) {
		ModuleDescriptor.MODULE_VERSION = bundled;
		ModuleProvider.offered = offered;
		ModuleProvider.staging = staging;
		return policy.a(RuntimeEnvironment.getApplication(), "sdktest", new DynamiteVersions()).c;
	}

	@Test
	public void eachPolicyPicksFromTheVersionsFound() {
		// The provider must be registered before any policy queries it.
		Robolectric.setupContentProvider(ModuleProvider.class, "com.google.android.gms.chimera");
		// The plain policies compare the bundled version with the staging one.
		DynamiteModule.b newer = new FlaggedIfNewerPolicy();
		// Bundled 0 and staging 0 give 0, even with 9 offered, because this policy reads only the
		// staging version.
		assertEquals(0, choice(newer, 0, 9, 0));
		assertEquals(-1, choice(newer, 3, 0, 3));
		// Staging 4 is higher than bundled 3, so the policy picks 1; at 3 against 3 it keeps the
		// bundled copy.
		assertEquals(1, choice(newer, 3, 0, 4));
		DynamiteModule.b notOlder = new FlaggedIfNotOlderPolicy();
		// Not-older picks 1 on a tie of 3 and 3, and keeps bundled 4 over staging 3.
		assertEquals(1, choice(notOlder, 3, 0, 3));
		assertEquals(-1, choice(notOlder, 4, 9, 3));
		// The conditional ones ask for the non-staging version when one is bundled.
		DynamiteModule.b conditionalNewer = new ConditionalFlaggedIfNewerPolicy();
		// With 3 bundled, the offered 3 is compared, not the staging 9; it is not newer, so the
		// result is -1.
		assertEquals(-1, choice(conditionalNewer, 3, 3, 9));
		assertEquals(1, choice(conditionalNewer, 3, 4, 0));
		// With nothing bundled, the policy falls back to the staging version: 2 gives 1.
		assertEquals(1, choice(conditionalNewer, 0, 0, 2));
		DynamiteModule.b conditionalNotOlder = new ConditionalFlaggedIfNotOlderPolicy();
		assertEquals(1, choice(conditionalNotOlder, 3, 3, 0));
		assertEquals(-1, choice(conditionalNotOlder, 3, 2, 9));
		// Nothing bundled and no staging version give 0, even though 5 is offered.
		assertEquals(0, choice(conditionalNotOlder, 0, 5, 0));
		// The preferring ones take their side whenever it has a version.
		assertEquals(1, choice(new PreferFlaggedPolicy(), 5, 0, 2));
		assertEquals(-1, choice(new PreferFlaggedPolicy(), 5, 9, 0));
		// Bundled 5 wins over staging 9. With nothing bundled, staging 2 gives 1, and with
		// neither, the result is 0 whatever is offered.
		assertEquals(-1, choice(new PreferPlainPolicy(), 5, 0, 9));
		assertEquals(1, choice(new PreferPlainPolicy(), 0, 0, 2));
		assertEquals(0, choice(new PreferPlainPolicy(), 0, 7, 0));
	}
}
