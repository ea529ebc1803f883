/*
 * Turns each subsystem's tuples into macro events clipped to one analysis interval, and stores
 * them in a map keyed by subsystem. process must run before getData, which returns null until
 * then. Each call to process rebuilds the map from scratch.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpmCalculatorEventCreatorTupleList implements EpmCalculatorEventCreator {
    private final List<Subsystem> ssList;
    private final IInterval interval;
    /**
     * Null until process runs. A subsystem whose tuples all produce no cut maps to an empty list.
     */
    private Map<Subsystem, List<EpmMacroEvent>> data;

    public EpmCalculatorEventCreatorTupleList(List<Subsystem> ssList, IInterval interval) {
        this.ssList = ssList;
        this.interval = interval;
    }

    @Override
    public void process() {
        data = new HashMap<>();
        for(Subsystem ss : ssList) {
            List<EpmMacroEvent> macroEvents = new ArrayList<>();
            for(Tuple tuple : ss.getTuples()) {
                // A tuple whose cut comes back null is skipped. Otherwise the event spans the
                // cut's bounds, not the tuple's own.
                IInterval cut = IntervalUtilities.cut(interval, tuple.getFromAsDate(), tuple.getToAsDate());
                if(cut != null) {
                    macroEvents.add(new EpmMacroEventTuple(cut.getFrom(), cut.getTo(), tuple.getTupleType(), tuple.getFailureModeId()));
                }
            }

            data.put(ss, macroEvents);
        }
    }

    @Override
    public Map<Subsystem, List<EpmMacroEvent>> getData() {
        return data;
    }
}
