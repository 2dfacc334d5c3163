package unnamed;

/**
 * The value a picker hands to its listener, as text (e.g. "4").
 */
public class PickerEvent {
	public String value;
}
