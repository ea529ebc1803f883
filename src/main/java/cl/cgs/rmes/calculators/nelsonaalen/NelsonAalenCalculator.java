/*
 * Finds the tuples that stopped one subsystem within the context's interval. It propagates the
 * chain from its root and takes the failures computed for the selected subsystem. It then gathers
 * the tuples of that subsystem and everything below it, filters them by type, by interval overlap
 * and by overlap with a failure, and sorts the rest by start.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Events of the Nelson-Aalen diagram of the selected subsystem: the tuples of it and of the
 * equipment below it, of the selected types, that stopped the subsystem within the interval (they
 * overlap one of the failures the propagation gives the subsystem), ordered by start date.
 */
public final class NelsonAalenCalculator {

    private NelsonAalenCalculator() {
    }

    public static List<Tuple> getNelsonAalenTuples(NelsonAalenContext context) throws PropagationException {
        Subsystem ss = context.getSelectedSs();
        IInterval interval = context.getInterval();
        ISsPropagator propagator = PropagatorFactory.createPropagator();
        propagator.propagate(context.getChain().getRootSubsystem(), interval);
        PropagationData pd = propagator.getPropagationDataRate(ss);
        @SuppressWarnings("unchecked")
        List<IFailure> failures = pd != null ? pd.getFailures() : new ArrayList<IFailure>();

        List<Tuple> candidates = new ArrayList<Tuple>();
        addTuples(ss, candidates);

        Map<MesTupleType, Boolean> selected = context.getMapTupleTypes();
        // Same rule as the dialog: a null or empty map selects every type.
        boolean all = selected == null || selected.isEmpty();
        List<Tuple> result = new ArrayList<Tuple>();
        for (Tuple tuple : candidates) {
            if (!all && !Boolean.TRUE.equals(selected.get(tuple.getMesTupleType()))) {
                continue;
            }
            // Ends are exclusive. With an interval from 100 to 200, a tuple from 50 to 100 is
            // dropped and one from 50 to 101 is kept.
            if (tuple.getTo() <= interval.getFrom() || tuple.getFrom() >= interval.getTo()) {
                continue;
            }
            if (stopped(tuple, failures)) {
                result.add(tuple);
            }
        }
        // Collections.sort is stable, so tuples with the same start keep the gathering order: the
        // subsystem's own tuples first, then its children depth first.
        Collections.sort(result, new Comparator<Tuple>() {
            @Override
            public int compare(Tuple o1, Tuple o2) {
                return Integer.compare(o1.getFrom(), o2.getFrom());
            }
        });
        return result;
    }

    private static void addTuples(Subsystem ss, List<Tuple> list) {
        if (ss.getTuples() != null) {
            list.addAll(ss.getTuples());
        }
        // Descends until it reaches an equipment, which adds its own tuples but not those of its
        // children.
        if (!ss.isEquipment() && ss.getChilds() != null) {
            for (Subsystem child : ss.getChilds()) {
                addTuples(child, list);
            }
        }
    }

    /** True when the tuple overlaps one of the failures. */
    static boolean stopped(Tuple tuple, List<IFailure> failures) {
        for (IFailure fail : failures) {
            // The comparisons are strict. A tuple from 10 to 20 and a failure from 20 to 30 only
            // touch; 20 < 20 fails, so the failure does not count.
            if (tuple.getFrom() < fail.getTo() && fail.getFrom() < tuple.getTo()) {
                return true;
            }
        }
        return false;
    }
}
