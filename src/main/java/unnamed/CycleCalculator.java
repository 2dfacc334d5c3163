/*
 * Turns a cycle start time in epoch milliseconds and a cycle length in days into predicted
 * ovulation, fertile-start and fertile-end times. Each method starts from an offset of cycleLength
 * minus 14 days. When UserStore has an active user and isInFertileWindow holds, the offset becomes
 * exactly 14 days instead.
 */
package unnamed;

public class CycleCalculator {
    private static final String TAG = "aa";

    public static long adjustByCycle(long startDate ,int cycleLength){
        long offset = 0 ;
        int midLen = 14;
        offset = cycleLength - midLen;
        CycleSettings user = UserStore.getActiveUser();
        if(user != null) {
            boolean predictFertile = isInFertileWindow(user.periodLength, cycleLength);
            if(predictFertile) {
                // cycleLength - (cycleLength - 14) is always 14, so for cycleLength 35 the offset
                // drops from 21 to 14 days.
                offset = (cycleLength - offset);
            }
        }
        // offset is a long, so the product is computed in long arithmetic and does not overflow
        // int.
        return startDate + offset * 24*60*60*1000;
    }
    //To the Fertile Started day
    public static long shiftBackToFertileStart(long startDate ,int cycleLength){
        long offset = 0 ;
        int midLen = 14;
        offset = cycleLength - midLen;
        int shiftBackDays = 6;
        CycleSettings user = UserStore.getActiveUser();
        if(user != null) {
            boolean predictFertile = isInFertileWindow(user.periodLength, cycleLength);
            if(predictFertile) {
                offset = (cycleLength - offset);
                // Keeps the fertile start out of the period. For cycleLength 24 and periodLength
                // 9, 14 - 6 = 8 is below 9, so the shift becomes 5 and the result is start plus 9
                // days.
                if(offset - 6 < user.periodLength){
                    shiftBackDays = (int) (offset - user.periodLength);
                }
            }
        }
        return startDate + offset * 24*60*60*1000  -  shiftBackDays * 24L*60*60*1000;
    }
    //To the Fertile Ended day
    public static long shiftForwardToFertileEnd(long startDate ,int cycleLength){
        long offset = 0 ;
        int midLen = 14;
        offset = cycleLength - midLen;
        int shiftForwardDays = 4;
        CycleSettings user = UserStore.getActiveUser();
        if(user != null) {
            boolean predictFertile = isInFertileWindow(user.periodLength, cycleLength);
            if(predictFertile) {
                offset = (cycleLength - offset);
                // Keeps the fertile end inside the cycle. For cycleLength 16, 14 + 4 = 18 exceeds
                // 16, so the shift becomes 2 and the result is start plus 16 days.
                if(offset+4 > cycleLength){
                    shiftForwardDays = (int) (cycleLength - offset);
                }
            }
        }
        return startDate + offset * 24*60*60*1000  +  shiftForwardDays * 24L*60*60*1000;
    }

    // predicted fertile window runs from day cycleLength-20 to day cycleLength-10
    public static boolean isInFertileWindow(int periodLength, int cycleLength){
        int midLen = 14;
        int predictStart= cycleLength - midLen - 6;
        int predictEnd= cycleLength - midLen + 4;
        Logger.log(TAG,"predictStartFertile="+predictStart);

        // For cycleLength 24 and periodLength 5 the start is 4, which is below 5, so this returns
        // true.
        return (predictStart < periodLength || predictEnd > cycleLength);
    }

}
