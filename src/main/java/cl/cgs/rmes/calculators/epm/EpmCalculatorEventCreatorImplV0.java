/*
 * Builds, for each subsystem in the list, the ordered macro events that EpmCalculator walks.
 * Equipment subsystems use their own tuples cut to the interval, each becoming an
 * EpmMacroEventTuple carrying the tuple's type and failure mode. Other subsystems get events from
 * a MacroEventIterator over the propagator's data for that subsystem, collected by an
 * EpmMacroEventProcesor. process must run before getData, which returns null until then, and each
 * call replaces the previous map.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpmCalculatorEventCreatorImplV0 implements EpmCalculatorEventCreator {

    private final Chain chain;
    private final ISsPropagator propagator;
    private final List<Subsystem> ssList;
    private final IInterval interval;
    private Map<Subsystem, List<EpmMacroEvent>> data;

    public EpmCalculatorEventCreatorImplV0(final Chain chain, final ISsPropagator propagator,
                                           final List<Subsystem> ssList, final IInterval interval) {
        this.chain = chain;
        this.propagator = propagator;
        this.ssList = ssList;
        this.interval = interval;
    }

    @Override
    public void process() {
        data = new HashMap<Subsystem, List<EpmMacroEvent>>();
        for (final Subsystem ss : ssList) {

            if (ss.isEquipment()) {

                List<Tuple> tuples = ss.getTuples();
                List<EpmMacroEvent> macroEvents = new ArrayList<EpmMacroEvent>();
                // Equipment with a null tuple list still gets an empty event list, so every
                // equipment subsystem has an entry in the map.
                if (tuples != null)
                for (Tuple tuple : tuples) {
                    // A tuple outside the interval gives a null cut and is skipped; an overlapping
                    // tuple keeps only the overlapping part.
                    IInterval cut = IntervalUtilities.cut(interval, tuple.getFromAsDate(), tuple.getToAsDate());
                    if (cut != null)
                        macroEvents.add(new EpmMacroEventTuple(cut.getFrom(), cut.getTo(), tuple.getTupleType(),
                                                               tuple.getFailureModeId()));
                }
                data.put(ss, macroEvents);

            } else {

                MacroEventIterator ei = new MacroEventIterator(propagator.getData(ss), interval);

                EpmMacroEventProcesor processor = new EpmMacroEventProcesor();
                ei.iterate(processor);
                data.put(ss, processor.getMacroEvents());

            }
        }
    }

    @Override
    public Map<Subsystem, List<EpmMacroEvent>> getData() {
        return data;
    }

}
