package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Iterator;

/**
 * Receives callbacks in the order initEvent, processFail zero or more times, then finishEvent,
 * repeated per macro event.
 */
public interface MacroEventProcessor {

    void initEvent(int prevDate);
    
    void processFail(IFailure fail, IInterval intersection);

    void finishEvent(int prevDate);
    /**
     * Al finalizar el proceso se invoca a este método
     * @param iterator 
     * Permite el procesamiento posterior
     */
    void postProcess(Iterator<IFailure> iterator);
}
