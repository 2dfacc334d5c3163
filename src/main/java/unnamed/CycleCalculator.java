package unnamed;

public class CycleCalculator {
    private static final String TAG = "aa";

    public static long adjustByCycle(long oriDate ,int flowLen){
        long offset = 0 ;
        int midLen = 14;
        offset = flowLen - midLen;
        CycleSettings c = UserStore.getActiveUser();
        if(c != null) {
            boolean predictFertile = isInFertileWindow(c.periodLength, flowLen);
            if(predictFertile) {
                offset = (flowLen - offset);
            }
        }
        return oriDate + offset * 24*60*60*1000;
    }
    //To the Fertile Started day
    public static long shiftBackToFertileStart(long oriDate ,int flowLen){
        long offset = 0 ;
        int midLen = 14;
        offset = flowLen - midLen;
        int shiftBackDays = 6;
        CycleSettings c = UserStore.getActiveUser();
        if(c != null) {
            boolean predictFertile = isInFertileWindow(c.periodLength, flowLen);
            if(predictFertile) {
                offset = (flowLen - offset);
                if(offset - 6 < c.periodLength){
                    shiftBackDays = (int) (offset - c.periodLength);
                }
            }
        }
        return oriDate + offset * 24*60*60*1000  -  shiftBackDays * 24L*60*60*1000;
    }
    //To the Fertile Ended day
    public static long shiftForwardToFertileEnd(long oriDate ,int flowLen){
        long offset = 0 ;
        int midLen = 14;
        offset = flowLen - midLen;
        int shiftForwardDays = 4;
        CycleSettings c = UserStore.getActiveUser();
        if(c != null) {
            boolean predictFertile = isInFertileWindow(c.periodLength, flowLen);
            if(predictFertile) {
                offset = (flowLen - offset);
                if(offset+4 > flowLen){
                    shiftForwardDays = (int) (flowLen - offset);
                }
            }
        }
        return oriDate + offset * 24*60*60*1000  +  shiftForwardDays * 24L*60*60*1000;
    }

    // predicted fertile window runs from day flowLen-20 to day flowLen-10
    public static boolean isInFertileWindow(int flowMins, int flowLen){
        int midLen = 14;
        int predictStart= flowLen - midLen - 6;
        int predictEnd= flowLen - midLen + 4;
        Logger.log(TAG,"predictStartFertile="+predictStart);

        return (predictStart < flowMins || predictEnd > flowLen);
    }

}
