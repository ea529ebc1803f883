/*
 * Collects EpmMacroEventImplV0 events through the MacroEventProcessor callbacks. initEvent opens
 * an event, processFail feeds failures into it, and finishEvent closes it and appends it to the
 * list. initEvent must come before processFail and finishEvent, or actualEvent is null.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MacroEventProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EpmMacroEventProcesor implements MacroEventProcessor {
    private List<EpmMacroEvent> macroEvents = new ArrayList<>();
    private EpmMacroEventImplV0 actualEvent;

    @Override
    public void initEvent(int beginDate) {
        actualEvent = new EpmMacroEventImplV0(beginDate);
    }

    @Override
    public void processFail(IFailure fail, IInterval intersection) {
        actualEvent.processFail(fail, intersection);
    }

    @Override
    public void finishEvent(int endDate) {
        actualEvent.setTo(endDate);
        macroEvents.add(actualEvent);
    }

    /**
     * Does nothing; the list is complete after the last finishEvent.
     */
    @Override
    public void postProcess(Iterator<IFailure> iterator) {
        
    }

    public List<EpmMacroEvent> getMacroEvents() {
        return macroEvents;
    }



}
