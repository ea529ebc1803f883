package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;

import java.util.List;
import java.util.Map;

/**
 * Construye, por subsistema, la lista ordenada de eventos con que se calculan los ciclos EPM.
 * process must run before getData.
 */
public interface EpmCalculatorEventCreator {

    void process();

    /**
     * Holds the result of the last process call, keyed by subsystem.
     */
    Map<Subsystem, List<EpmMacroEvent>> getData();
}
