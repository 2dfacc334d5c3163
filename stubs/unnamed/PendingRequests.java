package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.HashSet;
import java.util.Set;

/** Stands in for the Play-services set of unfinished requests: completion sources and pending results. */
final class PendingRequests {
	final Set<CompletionSource<?>> listeners = new HashSet<CompletionSource<?>>();
	final Set<BasePendingResult> results = new HashSet<BasePendingResult>();
}
