/*
 * Provides the same map of subsystem to ordered macro events as the V0 creator, but builds
 * non-equipment events from the propagator's failures instead of iterated macro events. Equipment
 * subsystems become EpmMacroEventTuple entries cut to the interval. For every other subsystem,
 * each failure overlapping the interval becomes an EpmMacroEventImplV1 spanning the overlap and
 * carrying the failure's type. process fills a new map, which getData returns.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpmCalculatorEventCreatorImplV1 implements EpmCalculatorEventCreator {

    private final Chain chain;
    private final ISsPropagator propagator;
    private final List<Subsystem> ssList;
    private final IInterval interval;
    private Map<Subsystem, List<EpmMacroEvent>> data;

    public EpmCalculatorEventCreatorImplV1(final Chain chain, final ISsPropagator propagator, final List<Subsystem> ssList,
                                           final IInterval interval) {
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
                for (Tuple tuple : tuples) {
                    IInterval cut = IntervalUtilities.cut(interval, tuple.getFromAsDate(), tuple.getToAsDate());
                    if (cut != null)
                        macroEvents.add(new EpmMacroEventTuple(cut.getFrom(), cut.getTo(), tuple.getTupleType(),
                                                               tuple.getFailureModeId()));
                }
                data.put(ss, macroEvents);

            } else {

                List<EpmMacroEvent> macros = new ArrayList<EpmMacroEvent>();
                List<IFailure> failures = propagator.getData(ss)
                                                    .getFailures();
                // Events follow the order in which the propagator returns failures, and
                // EpmCalculator pairs consecutive events in list order.
                for (IFailure f : failures) {

                    // A failure wholly outside the interval gives a null cut and no event. One
                    // from 08:00 to 12:00 against an interval ending at 10:00 yields an event from
                    // 08:00 to 10:00.
                    IInterval cut = IntervalUtilities.cut(interval, f.getFromAsDate(), f.getToAsDate());
                    if (cut != null) {
                        EpmMacroEventImplV1 actualMacro = new EpmMacroEventImplV1(cut.getFrom());
                        actualMacro.setTo(cut.getTo());
                        actualMacro.setType(f.getType());
                        macros.add(actualMacro);
                    }

                }
                // A subsystem with no overlapping failures gets an empty list rather than no
                // entry.
                data.put(ss, macros);

            }
        }
    }

    @Override
    public Map<Subsystem, List<EpmMacroEvent>> getData() {
        return data;
    }

}
