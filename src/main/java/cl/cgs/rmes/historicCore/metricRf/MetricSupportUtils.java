/*
 * Static helpers around IMetricSupport: one runs a full calculation over an interval, and the
 * other two sum or split equivalent times by type name, treating "MC" specially and parsing all
 * other names as FailureType.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MetricSupportUtils {

    /**
     * The interval is registered before the iterator feeds the propagation data's events into the
     * support, and calculate runs only after all events have been fed in.
     */
    public static void calculate(IMetricSupport ms, PropagationData pdata, IInterval interval) {
        ms.addInterval(interval);
        MacroEventIterator eiOperation = new MacroEventIterator(pdata, interval);
        eiOperation.iterate(ms);
        ms.calculate();
    }

    /**
     * Names for which FailureType.parse returns null add nothing; an empty set returns 0.
     */
    public static double calculateTime(IMetricSupport ms, Set<String> types){
        double time = 0;
        for (String type: types){
            if (type.equals("MC")){
                time +=ms.getEqTimeMc();
            }else{
                FailureType ft = FailureType.parse(type);
                if (ft != null){
                    time += ms.getEqTime(ft);
                }
            }
        }
        return time;
    }

    /**
     * Every requested name is first set to 0, so unparsed names still appear in the result; {"MC",
     * "X"} with X unparsed yields MC mapped to getEqTimeMc and X mapped to 0.
     */
    public static Map<String,Double> calculateTimeByType(IMetricSupport ms, Set<String> types){
        Map<String,Double> typeToTime= new HashMap<String,Double>();
        for (String type: types){
            typeToTime.put(type, 0d);
        }

        for (String type: types){
            if (type.equals("MC")){
                typeToTime.put(type,ms.getEqTimeMc());
            }else{
                FailureType ft = FailureType.parse(type);
                if (ft != null){
                    typeToTime.put(type, ms.getEqTime(ft));
                }
            }
        }
        return typeToTime;
    }
}
