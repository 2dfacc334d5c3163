/*
 * Checks that calls made through AdOverlayProxy reach an AdOverlayStub across the binder. The stub
 * records each lifecycle or callback call it receives as a string, and the test compares that
 * list, in order, with the calls it made. Calls that return data are checked by their results
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BinderTransactionTest {
	/** An overlay that records the calls it receives. */
	private static final class Overlay extends AdOverlayStub {
		final List<String> calls = new ArrayList<>();

		@Override public void onCreate(Bundle bundle) { calls.add("create " + bundle.getString("ad")); }
		@Override public void onStart() { calls.add("start"); }
		@Override public void onResume() { calls.add("resume"); }
		@Override public void onPause() { calls.add("pause"); }
		@Override public void onStop() { calls.add("stop"); }
		/**
		 * Writes into the bundle instead of recording, so the test can see that changes to the
		 * state bundle travel back to the caller.
		 */
		@Override public void restoreState(Bundle bundle) { bundle.putString("restored", "yes"); }
		@Override public void onRestart() { calls.add("restart"); }
		@Override public void onBack() { calls.add("back"); }
		@Override public void onClose() { calls.add("close"); }
		@Override public void onDestroy() { calls.add("destroy"); }
		@Override public boolean isShowing() { return true; }
		@Override public void onActivityResult(int request, int result, Intent intent) {
			calls.add(request + " " + result + " " + intent.getAction());
		}
		/**
		 * Unwraps the callback, so the list shows that the wrapped object itself reached the stub.
		 */
		@Override public void setCallback(IObjectWrapper callback) { calls.add("callback " + ObjectWrapper.unwrap(callback)); }
	}

	@Test
	public void proxyCallsReachTheStubThroughTheBinder() throws Exception {
		Overlay stub = new Overlay();
		// asInterface on a local stub returns the stub itself, with no proxy.
		assertSame(stub, AdOverlayStub.asInterface(stub));
		// Building the proxy directly on the stub makes every call go through the transaction
		// path.
		AdOverlay proxy = new AdOverlayProxy(stub);
		Bundle bundle = new Bundle();
		bundle.putString("ad", "banner");
		proxy.onCreate(bundle);
		proxy.onResume();
		proxy.onActivityResult(1, 2, new Intent("done"));
		proxy.setCallback(ObjectWrapper.wrap("listener"));
		proxy.onClose();
		// Order matters: the list must match the calls exactly as they were made.
		assertEquals(Arrays.asList("create banner", "resume", "1 2 done", "callback listener", "close"), stub.calls);
		// The stub's changes to the state bundle come back to the caller.
		proxy.restoreState(bundle);
		assertEquals("yes", bundle.getString("restored"));
		assertTrue(proxy.isShowing());
	}
}
