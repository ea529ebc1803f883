package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class to obtain tbf "s" from tuples.
 */
public class HRTupleTbfProcessor {
    
    
    /**
     * Scales calendar hours to operating hours; for example 4380 annual operating hours give a
     * ratio of 0.5. Shared static state, replaced by the two-argument overload.
     */
    private static double RATIO = (Configuration.getInstance().getAnnualOpHours()/(double)8760);
    
    
    
    private static final int THRESHOLD = 1;
    
    /**
     * Return the tbf values that can be obtained from tuples. 
     * @param tuples list of valid and ordered tuples
     * @return list of tbfs that can be obtained
     */
    public static List<TbfData> getTbfList(List<HRTuple> tuples) {
        List<TbfData> tbfList = new ArrayList<>();
        if(tuples ==  null || tuples.isEmpty())
            return tbfList;
        final int n = tuples.size();
        // Returns empty on a single tuple; an empty or null list returned earlier.
        if(n == THRESHOLD ) //There must be at least two tuples to obtain a tbf
            return tbfList;
        
        int indexFirst = -1;
        for(int i = 0; i<n; i++) {
            HRTuple t = tuples.get(i);
            if(t.isMc() || t.isMp()) {
                indexFirst = i;
                break;
            }
        }
        
        // Time before the first failure is not counted, and a failure in the last tuple has
        // nothing after it to measure.
        if(indexFirst == -1 || indexFirst == n-1) //no failure found or its the last
            return tbfList;
        
        double tbf = 0;
        HRTuple t1 = tuples.get(indexFirst);
        for(int i = indexFirst+1; i<n; i++) {
            final HRTuple t2 = tuples.get(i);
            // Adds the gap between one tuple's end and the next one's start; a gap of 7200 seconds
            // with ratio 0.5 adds 1 hour.
            tbf += DurationUtil.secsToHours(t2.getFrom() - t1.getTo())*RATIO;
            if(t2.isMc() || t2.isMp()) { //failure
                tbfList.add(new TbfData(tbf, t2.isMc()));
                // Non-failure tuples keep adding to the running total until the next failure
                // closes it.
                tbf = 0;
            }
            t1 = t2;
        }
        return tbfList;
    }
    
    /**
     * Return the tbf values that can be obtained from tuples, using the annual
     * operating hours of the given configuration. 
     * @param tuples list of valid and ordered tuples
     * @param conf configuration providing the annual operating hours
     * @return list of tbfs that can be obtained
     */
    public static List<TbfData> getTbfList(List<HRTuple> tuples, Configuration conf) {
        // Changes the ratio for every later call, including calls to the one-argument overload.
        RATIO = (conf.getAnnualOpHours()/(double)8760);
        return getTbfList(tuples);
    }
            

}
