/*
 * Computes an operativity ratio for an interval as operative time over possible time, both in
 * hours. Possible time is the interval length minus the equivalent durations of the base failure
 * types; operative time is possible time minus those of the operative types. The type names are
 * turned into FailureType constants by getFailureTypes. The durations come from a propagator's
 * failures, from an array indexed by FailureType ordinal, or from a metric support object.
 * calculateAll applies the propagator variant to every subsystem in pre-order.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetricSupport;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OperativityCalculator {

    /**
     * Adds up equivalent hours per type from the elements of each failure of the subsystem, then
     * hands them to the array overload.
     */
    public double calculate(ISsPropagator propagator, Subsystem ss, IInterval interval, Set<String> possibleTimeTypes, Set<String> operativeTypes) {
        PropagationData data = propagator.getData(ss);
        Iterator<IFailure> iterator = data.getFailures().iterator();
        FailureType[] values = FailureType.values();
        double durByType[] = new double[values.length];
        while (iterator.hasNext()) {
            IFailure fail = iterator.next();
            int elementCount = fail.getElementCount();
            for (int e = 0; e < elementCount; e++) {
                IFailure element = fail.getElementAt(e);
                FailureType type = element.getType();
                // Each element adds its hours times its own impact under its own type; for
                // example, 4 h at impact 0.5 adds 2.0.
                durByType[type.ordinal()] += (element.getDurInHours() * element.getImpact());
            }
        }
        return calculate(durByType, interval, possibleTimeTypes, operativeTypes);
    }

    public double calculate(double[] durByType, IInterval interval, Set<String> possibleTimeTypes, Set<String> operativeTypes) {
        // Worked example: a 100 h interval with 10 h of base types leaves 90, and 18 h of
        // operative types leave 72, giving 0.8.
        double possibleTime = interval.getDurInHours();
        for (FailureType type : getFailureTypes(possibleTimeTypes)) {
            possibleTime -= durByType[type.ordinal()];
        }
        double operativeTime = possibleTime;
        for (FailureType type : getFailureTypes(operativeTypes)) {
            operativeTime -= durByType[type.ordinal()];
        }
        // Gives 0 when nothing of the interval is possible time, instead of dividing by zero; the
        // ratio can be negative when the operative subtractions exceed possible time.
        return possibleTime > 0 ? operativeTime / possibleTime : 0;
    }

    /**
     * Same arithmetic as the array overload, but the equivalent time for each type comes from the
     * support object.
     */
    public double calculate(IMetricSupport support, IInterval interval, Set<String> possibleTimeTypes, Set<String> operativeTypes) {
        double possibleTime = interval.getDurInHours();
        for (FailureType type : getFailureTypes(possibleTimeTypes)) {
            possibleTime -= support.getEqTime(type);
        }
        double operativeTime = possibleTime;
        for (FailureType type : getFailureTypes(operativeTypes)) {
            operativeTime -= support.getEqTime(type);
        }
        return possibleTime > 0 ? operativeTime / possibleTime : 0;
    }

    public double calculate(MetricSupport support, IInterval interval, Set<String> possibleTimeTypes, Set<String> operativeTypes) {
        double possibleTime = interval.getDurInHours();
        for (FailureType type : getFailureTypes(possibleTimeTypes)) {
            support.getEqTime(type);
            possibleTime -= support.getEqTime(type);
        }
        double operativeTime = possibleTime;
        for (FailureType type : getFailureTypes(operativeTypes)) {
            operativeTime -= support.getEqTime(type);
        }
        return possibleTime > 0 ? operativeTime / possibleTime : 0;
    }

   
    /**
     * Returns possible time, operative time and the ratio, in that order, with the same rules as
     * calculate.
     */
    public double[] calculateKpis(double[] durByType, IInterval interval, Set<String> possibleTimeTypes, Set<String> operativeTypes) {
        double possibleTime = interval.getDurInHours();
        for (FailureType type : getFailureTypes(possibleTimeTypes)) {
            possibleTime -= durByType[type.ordinal()];
        }
        double operativeTime = possibleTime;
        for (FailureType type : getFailureTypes(operativeTypes)) {
            operativeTime -= durByType[type.ordinal()];
        }
        double operativity = possibleTime > 0 ? operativeTime / possibleTime : 0;
        return new double[]{possibleTime, operativeTime, operativity};
    }

    // "MC" expands to the leading run of corrective failure types
    private List<FailureType> getFailureTypes(Set<String> set) {
        List<FailureType> types = new ArrayList<FailureType>();
        FailureType[] fts = FailureType.values();
        for (String type : set) {
            if (type.equals("MC")) {
                for (FailureType ft : fts) {
                    if (ft.isMc()) {
                        types.add(ft);
                    } else {
                        break;
                    }
                }
            } else {
                // A name that is not a FailureType constant makes valueOf throw
                // IllegalArgumentException.
                types.add(FailureType.valueOf(type));
            }
        }
        return types;
    }

    /**
     * Every node, equipment included, gets its own ratio, computed from that node's propagated
     * failures.
     */
    public Map<Subsystem, Double> calculateAll(final ISsPropagator propagator, Subsystem ssRoot, final IInterval interval, final Set<String> possTypes, final Set<String> operTypes) {
        final Map<Subsystem, Double> operMap = new HashMap<Subsystem, Double>();
        ssRoot.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                operMap.put(ss, calculate(propagator, ss, interval, possTypes, operTypes));
            }
        });
        return operMap;
    }
}
