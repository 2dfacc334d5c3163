package unnamed;

import java.io.Serializable;

/**
 * The user record: profile texts, cycle and period lengths in days and the start of the last
 * period in epoch ms. Serializable, as it travels in Intent extras.
 */
public class CycleSettings implements Serializable, Cloneable {
	public String name;
	public String avatarPath;
	public String birthDate;
	public String heightMetric;
	public String heightImperial;
	public String weightKg;
	public String weightLbs;
	public int periodLength;
	public int cycleLength;
	public long lastPeriodStart;
	public boolean active;

	public CycleSettings copy() {
		try {
			return (CycleSettings) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return "name=" + name + "_avatarPath=" + avatarPath + "_birthDate=" + birthDate
				+ "_heightMetric=" + heightMetric + "_heightImperial=" + heightImperial
				+ "_weightKg=" + weightKg + "_weightLbs=" + weightLbs + "_periodLength=" + periodLength
				+ "_cycleLength=" + cycleLength + "_lastPeriodStart=" + lastPeriodStart + "_active=" + active;
	}
}
