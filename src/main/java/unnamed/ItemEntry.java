package unnamed;

/**
 * One cell of MoodOptionActivity's symptom grid: an icon and the label that is saved when it is
 * tapped.
 */
public class ItemEntry {
	public int iconRes;
	public String label;
}
