package unnamed;

/** Stands in for the store that StoreWrapper holds; nothing shows its members. */
interface CycleStore {
}
