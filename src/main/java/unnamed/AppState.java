package unnamed;

/**
 * State shared by the first-run and edit screens and their pickers.
 */
public class AppState {
	/** Share of the date picker shown at MainActivity's second step (1 = full). */
	public static float fraction = 1f;
	/** True when the pickers run in MainActivity's first-run flow, false in EditInputActivity. */
	public static boolean fromMainScreen;
}
