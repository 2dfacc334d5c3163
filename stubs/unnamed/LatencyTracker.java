package unnamed;

/** Stands in for the mobile-ads SDK's load-latency tracker. */
interface LatencyTracker {
}
