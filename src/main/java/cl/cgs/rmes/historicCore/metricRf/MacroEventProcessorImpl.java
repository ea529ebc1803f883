/*
 * Collects macro events as an iterator reports them: initEvent opens a new MacroEventDefault,
 * processFail feeds it failures and finishEvent stores it with its end date. Calls must come in
 * that order, since processFail and finishEvent act on the event opened last.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MacroEventProcessorImpl implements MacroEventProcessor {

    private List<MacroEventDefault> macroEvents = new ArrayList<MacroEventDefault>();
    private MacroEventDefault actualEvent;

    @Override
    public void initEvent(int beginDate) {
        actualEvent = new MacroEventDefault();
        actualEvent.setFrom(beginDate);
    }

    @Override
    public void processFail(IFailure fail, IInterval intersection) {
        actualEvent.processFail(fail, intersection);
    }

    @Override
    public void finishEvent(int endDate) {
        // The list holds the same object that setTo then changes, so adding before setting the end
        // still stores the end; events are kept in finishing order.
        macroEvents.add(actualEvent);
        actualEvent.setTo(endDate);
    }

    /**
     * Nothing happens after the walk, and the iterator argument, which may be null, is ignored.
     */
    @Override
    public void postProcess(Iterator<IFailure> iterator) {
    }

    public List<MacroEventDefault> getMacroEvents() {
        return macroEvents;
    }
}
