/*
 * Turns a plain subsystem into the matching OPM system type. A StockpileMachine becomes an
 * OPMStockPileMachine, and any other subsystem becomes an OPMSubsystem. An input that is already
 * an OPM system is either copied or rebuilt from its original subsystem, depending on the
 * overload.
 */
package cl.cgs.opm.core.elements.systems.nodes;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;

import java.util.Date;

public class OPMSystemGenerator {
    public static OPMSystem getOPMSystem(Subsystem ss) {
        // An existing OPM system is copied instead of wrapped again; in the shadowMode overload
        // this means shadowMode is not applied to it.
        if (ss instanceof OPMSystem) return clone((OPMSystem) ss);

        if (ss instanceof StockpileMachine)
            return new OPMStockPileMachine((StockpileMachine) ss);

        return new OPMSubsystem(ss);
    }

    public static OPMSystem clone(OPMSystem ss) {
        // Any OPM system that is not an OPMSubsystem is copied as an OPMStockPileMachine.
        if (ss instanceof OPMSubsystem) return new OPMSubsystem(ss);

        return new OPMStockPileMachine(ss);
    }

    public static OPMSystem getOPMSystem(Subsystem ss, boolean shadowMode) {
        if (ss instanceof OPMSystem) return clone((OPMSystem) ss);

        if (ss instanceof StockpileMachine)
            return new OPMStockPileMachine((StockpileMachine) ss, shadowMode);

        return new OPMSubsystem(ss, shadowMode);
    }

    public static OPMSystem getOPMSystem(Subsystem ss, boolean shadowMode, Date initialDate) {
        // Rebuilds from the original subsystem so that the given shadowMode and initial date are
        // applied to the result.
        if (ss instanceof OPMSystem)
            return getOPMSystem(((OPMSystem) ss).getOriginalSystem(), shadowMode, initialDate);

        if (ss instanceof StockpileMachine) {
            return new OPMStockPileMachine((StockpileMachine) ss, shadowMode, initialDate);
        }

        return new OPMSubsystem(ss, shadowMode, initialDate);
    }

}
