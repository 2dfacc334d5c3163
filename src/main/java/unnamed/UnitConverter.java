package unnamed;

/**
 * Weight and height conversions for the profile; a negative result marks bad input.
 */
public class UnitConverter {
	private static final double LBS_PER_KG = 2.20462;
	private static final double CM_PER_INCH = 2.54;

	/**
	 * The number in a display value, e.g. "52.5 Kg" or "1.63  M" gives "52.5" or "1.63".
	 */
	public static String normalizeDecimalString(String text) {
		return text.replaceAll("[^0-9.]", "");
	}

	public static double kgToLbs(double kg) {
		return kg * LBS_PER_KG;
	}

	public static double lbsToKg(double lbs) {
		return lbs / LBS_PER_KG;
	}

	/**
	 * Returns {feet, inches}, rounded to the nearest inch: 163 gives {5, 4}; {-1, -1} for a
	 * negative length.
	 */
	public static int[] cmToFeetInches(int cm) {
		if (cm < 0) {
			return new int[]{-1, -1};
		}
		int inches = (int) Math.round(cm / CM_PER_INCH);
		return new int[]{inches / 12, inches % 12};
	}

	/**
	 * "5 feet 4 inches" gives {"5", "4"}.
	 */
	public static String[] splitFeetInches(String text) {
		return text.split("\\D+");
	}

	/**
	 * Rounded centimetres, e.g. 5 feet 4 inches gives 163; -1 for a negative part.
	 */
	public static int feetInchesToCm(int feet, int inches) {
		if (feet < 0 || inches < 0) {
			return -1;
		}
		return (int) Math.round((feet * 12 + inches) * CM_PER_INCH);
	}
}
