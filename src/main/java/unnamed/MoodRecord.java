/*
 * Holds one day's log entry, where -1 or null marks a field as unset. merge overlays the set
 * fields of another record onto this one, and equality depends on the date alone.
 */
package unnamed;

public class MoodRecord
{
    private static final String TAG = "";
    public String date = null;
    public int flow = -1;
    public int symptoms = -1;
    public int intercourse = -1;

    public int moods = -1;

    public int sleep = -1;

    public String temperature = null;
    public String weight = null;
    public String water = null;


    @Override
    public String toString() {
        return "Mood in "+date+": flow="+flow +"_symptoms=" + symptoms
                +"_intercourse=" +intercourse +"_moods=" + moods
                +"_temperature=" + temperature +"_sleep=" + sleep
                +"_weight=" + weight +"_water=" + water;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof MoodRecord)){
            return false;
        }
        MoodRecord other  = (MoodRecord)o;
        // Only dates are compared, so this record's date must be non-null, and two records for the
        // same date are equal whatever else they hold.
        return this.date.equals(other.date);
    }
    /**
     * Changes this record in place and returns it, and the date is never copied; mr must be
     * non-null. For example, if this has flow 2 and mr has flow -1 and sleep 3, flow stays 2 and
     * sleep becomes 3.
     */
    public MoodRecord merge(MoodRecord mr) {
        Logger.log(TAG, "org: " + this);
        Logger.log(TAG, "" + mr);

        if(mr.flow != -1) {
            this.flow = mr.flow;
        }

        if(mr.symptoms != -1) {
            this.symptoms = mr.symptoms;
        }

        if(mr.intercourse != -1) {
            this.intercourse = mr.intercourse;
        }
        if(mr.moods != -1) {
            this.moods = mr.moods;
        }

        if((mr.temperature != null)) {
            this.temperature = mr.temperature;
        }
        if(mr.sleep != -1) {
            this.sleep = mr.sleep;
        }

        if((mr.weight != null)) {
            this.weight = mr.weight;
        }
        if((mr.water != null)) {
            this.water = mr.water;
        }
        Logger.log(TAG, "after copyed=" + this);

        return this;//merged
    }
}
