/*
 * Turns each subsystem's ordered macro events into cycles and groups those cycles by the hours
 * they accumulate. The entry overloads get an event creator (V0 directly, or the one the factory
 * picks from the context), call process on it, and hand it to the last overload. That overload
 * walks each subsystem's events as a two-state machine: an isMp() event opens a cycle, and an
 * isMc() event closes it, recording an EpmDataSubsystem with its hour total and failure mode. The
 * classes are then cleared, and each cycle goes to the first class that accepts its hours.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.calculators.RmesCalculatorEpmUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class EpmCalculator {

    public static EpmCalculatorData calculate(final ISsPropagator propagator, final List<Subsystem> ssList,
                                              final IInterval interval) {
        // Uses the default class list from RmesCalculatorEpmUtils.
        return calculate(propagator, ssList, interval, RmesCalculatorEpmUtils.createDefaultClasses());
    }

    public static EpmCalculatorData calculate(final ISsPropagator propagator, final List<Subsystem> ssList,
                                              final IInterval interval, final List<EpmClass> classes) {
        // The chain is looked up from the first subsystem, so ssList must not be empty here.
        Chain chain = Utilities.findChain(ssList.get(0));
        EpmCalculatorEventCreatorImplV0 creator = new EpmCalculatorEventCreatorImplV0(chain, propagator, ssList, interval);
        creator.process();
        return calculate(creator, ssList, interval, classes);
    }

    public static EpmCalculatorData calculate(final EpmContext context) {
        EpmCalculatorEventCreator eger = EpmCalculatorEventCreatorFactory.get(context);
        eger.process();
        return calculate(eger, context.getSsList(), context.getInterval(), context.getClasses());
    }

    public static EpmCalculatorData calculate(final EpmCalculatorEventCreator eger, final List<Subsystem> ssList,
                                              final IInterval interval, final List<EpmClass> classes) {

        int numCycles = 0;
        int numEquipments = 0;

        List<EpmDataSubsystem> dataList = new ArrayList<EpmDataSubsystem>();
        for (final Subsystem ss : ssList) {
            List<EpmMacroEvent> macroEvents = eger.getData()
                                                  .get(ss);

            // A subsystem with zero or one event yields no cycle but still counts toward
            // numEquipments.
            if (macroEvents.size() > 1) {

                EpmMacroEvent prev = macroEvents.get(0);
                double horometer = 0;
                // The first event only seeds the state: if it is isMp(), a cycle is already open,
                // starting at its end.
                Date fromCicle = RmesDateManager.toDate(prev.getTo());
                boolean activeCicle = prev.isMp();

                for (int i = 1; i < macroEvents.size(); i++) {
                    EpmMacroEvent actual = macroEvents.get(i);
                    // Outside a cycle only an isMp() event matters; it opens a cycle at its own
                    // end with the hour counter reset.
                    if (!activeCicle) {
                        if (actual.isMp()) {
                            fromCicle = RmesDateManager.toDate(actual.getTo());
                            horometer = 0;
                            activeCicle = true;
                        }
                    } else /* (activeCicle) */ {
                        if (actual.isMc()) {
                            Date toCicle = RmesDateManager.toDate(actual.getFrom());
                            // Hours add only the gap between consecutive events, in seconds
                            // converted to hours. For example, prev ending at 3600 and actual
                            // starting at 10800 adds 2.0 hours before the cycle is recorded.
                            horometer += DurationUtil.secsToHours(actual.getFrom() - prev.getTo());
                            dataList.add(new EpmDataSubsystem(ss, fromCicle, toCicle, horometer, actual.getFailureModeId()));
                            fromCicle = RmesDateManager.toDate(actual.getTo());
                            horometer = 0;
                            activeCicle = false;
                            numCycles++;
                        } else if (actual.isMp()) {
                            fromCicle = RmesDateManager.toDate(actual.getTo());
                            horometer = 0;
                            activeCicle = true;
                        } else {
                            // Por GAP
                            horometer += DurationUtil.secsToHours(actual.getFrom() - prev.getTo());
                        }
                    }
                    prev = actual;
                }
            }

            numEquipments++;
        }

        // clean
        for (EpmClass epmClass : classes) {
            // Clearing first means a class list passed in again starts empty instead of keeping
            // elements from an earlier call.
            epmClass.clean();
        }

        for (EpmDataSubsystem epmData : dataList) {
            double hours = epmData.getHorometer();
            for (EpmClass epmClass : classes) {
                // Class order decides: a cycle goes only to the first accepting class. A cycle no
                // class accepts is left out of every class, though numCycles still counts it.
                if (epmClass.accept(hours)) {
                    epmClass.addElement(epmData);
                    break;
                }
            }
        }

        return new EpmCalculatorData(classes, interval, numCycles, numEquipments);
    }

}
