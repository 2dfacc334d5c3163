/*
 * Holds a single CycleStore, fixed at construction, for package-level access.
 */
package unnamed;

public final class StoreWrapper {
  final CycleStore store;

  public StoreWrapper(CycleStore cycleStore) {
    this.store = cycleStore;
  }
}
