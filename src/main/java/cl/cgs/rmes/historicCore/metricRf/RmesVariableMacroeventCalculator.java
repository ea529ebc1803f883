/*
 * Counts variable macro-events per group code from a list of failures, delegating grouping to a
 * processor chosen by the configuration. Each call runs the processor over the events and maps
 * each group's code to its number of variable macro-events.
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
        // When variable counting by type is enabled the version is 2, otherwise 1; the switch
        // default creates the V2 processor.
        final int version = conf.getConfigurationMetric().getMacroeventVariableCountByType() ? 2 : 1;

        switch (version) {
            case 1:
                processor = new RmesVariableMacroeventProcessorV1(conf);
                break;
            default:
                processor = new RmesVariableMacroeventProcessorV2(conf);
        }
    }

    public Map<String, Integer> calculate(List<IFailure> events) {
        // With no interval, the processor receives null as its interval.
        return calculate(events, null);
    }

    public Map<String, Integer> calculate(PropagationDataInterface pdi, IInterval intv) {
        return calculate(pdi.getFailures(), intv);
    }

    public Map<String, Integer> calculate(List<IFailure> events, IInterval intv) {
        // The same processor instance is used on every call, and the map is built from the groups
        // it holds afterwards.
        processor.process(events, intv);

        Map<String, Integer> map = new HashMap<>();

        for (RmesVariableMacroeventGroup group : processor.getGroups()) {
            // If two groups share a code, the later group's count overwrites the earlier one.
            map.put(group.getCode(), group.getVariableMacroevents().size());
        }

        return map;
    }

    public RmesVariableMacroeventProcessor getProcessor() {
        return processor;
    }

    public static Map<String, Integer> calculate(RmesVariableMacroeventProcessor pr, List<IFailure> events) {
        // This static variant uses the caller's processor and the overload of process without an
        // interval.
        pr.process(events);

        Map<String, Integer> map = new HashMap< >();

        for (RmesVariableMacroeventGroup group : pr.getGroups()) {
            map.put(group.getCode(), group.getVariableMacroevents().size());
        }

        return map;
    }
    
}
