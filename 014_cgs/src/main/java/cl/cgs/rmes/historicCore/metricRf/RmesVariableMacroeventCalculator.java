/*
 * Runs the processor over a failure list, optionally limited to an interval, and returns a map
 * from each group's code to the number of variable macroevents built for it. The constructor
 * always installs the V1 processor with the given configuration.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesVariableMacroeventCalculator {

    public RmesVariableMacroeventProcessor processor;

    public RmesVariableMacroeventCalculator(Configuration conf) {
        this.processor = new RmesVariableMacroeventProcessorV1(conf);
    }

    public Map<String, Integer> calculate(List<IFailure> events) {
        // Passes a null interval; its handling is left to the processor.
        return calculate(events, null);
    }

    public Map<String, Integer> calculate(PropagationDataInterface pdi, IInterval intv) {
        return calculate(pdi.getFailures(), intv);
    }

    public Map<String, Integer> calculate(List<IFailure> events, IInterval intv) {
        // Groups are read only after process, so the counts reflect this call. Codes X with 3
        // macroevents and Y with 0 give {X=3, Y=0}, and a duplicated code keeps the last group's
        // count.
        processor.process(events, intv);
        Map<String, Integer> map = new HashMap<String, Integer>();
        for (RmesVariableMacroeventGroup group : processor.getGroups()) {
            map.put(group.getCode(), group.getVariableMacroevents().size());
        }
        return map;
    }

    public RmesVariableMacroeventProcessor getProcessor() {
        return processor;
    }
}
