package unnamed;

/**
 * Stands in for the obfuscated click listener of a rate-the-app prompt library (the role of
 * Android-Rate's OnClickButtonListener): told which dialog button was pressed.
 */
public interface daw {
	default void a(int which) { }
}
