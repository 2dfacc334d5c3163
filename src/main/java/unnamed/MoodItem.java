package unnamed;

/**
 * One log category of the calendar page: its tag, icon, title and the value logged for the
 * selected day. Items start enabled, so each can be tapped before a day is picked.
 */
public class MoodItem {
	public String tag;
	public int iconRes;
	public String title;
	public String value;
	public boolean hasValue;
	public boolean enabled = true;
}
