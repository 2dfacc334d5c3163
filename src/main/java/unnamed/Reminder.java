package unnamed;

/**
 * Dates ("EEE, d MMM yyyy") of one cycle's period start, fertile start and ovulation, cached under
 * the cycle's index as id. After a save and load an unset date is the text "null".
 */
public class Reminder {
	public String id;
	public String periodDate;
	public String fertileDate;
	public String ovulationDate;

	@Override
	public boolean equals(Object o) {
		return o instanceof Reminder && id.equals(((Reminder) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	/**
	 * Copies the other's non-null dates into this one and returns this.
	 */
	public Reminder update(Reminder other) {
		if (other.periodDate != null) {
			periodDate = other.periodDate;
		}
		if (other.fertileDate != null) {
			fertileDate = other.fertileDate;
		}
		if (other.ovulationDate != null) {
			ovulationDate = other.ovulationDate;
		}
		return this;
	}

	/**
	 * True when at least one date is set.
	 */
	public boolean isActive() {
		return isSet(periodDate) || isSet(fertileDate) || isSet(ovulationDate);
	}

	public boolean containsFullValue() {
		return isSet(periodDate) && isSet(fertileDate) && isSet(ovulationDate);
	}

	private static boolean isSet(String date) {
		return date != null && !date.equals("null");
	}

	@Override
	public String toString() {
		return "id=" + id + "_periodDate=" + periodDate + "_fertileDate=" + fertileDate + "_ovulationDate=" + ovulationDate;
	}
}
