/*
 * Reports macro events of one object's failures inside an interval to a MacroEventProcessor,
 * walking a list iterator and joining failures that touch end to start. After the walk, the same
 * iterator is handed to postProcess. It is positioned after the last failure read, so the
 * processor can go on through the rest.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Iterator;
import java.util.List;

public class MacroEventIterator_old {

    private List<IFailure> failList;
    private IInterval intv;
    /**
     * Stays null unless the failure list has entries; iterate returns early in that case.
     */
    private Iterator<IFailure> iterator = null;
    private int prevDate = Integer.MIN_VALUE;

    public MacroEventIterator_old(PropagationDataInterface pData, IInterval intv) {
        //Obtengo las fallas asociadas al obj
        failList = pData.getFailures();
        this.intv = intv;
        if (failList != null && !failList.isEmpty()) {
            IFailure firstFail = failList.get(0);
            prevDate = firstFail.getFrom();
            iterator = failList.iterator();
        }
    }

    public void iterate(MacroEventProcessor processor) {
        if (failList == null || failList.isEmpty()) {
            return;
        }
        boolean eventFound = false;
        while (true) {
            if (!iterator.hasNext()) {
                if (eventFound) {
                    processor.finishEvent(prevDate);
                }
                break;
            }
            IFailure fail = iterator.next();
            int from = fail.getFrom();
            int to = fail.getTo();
            // El rango del objeto comienza después del fin de la prop
            if (from == intv.getTo() || from > intv.getTo()) {
                if (eventFound) {
                    processor.finishEvent(prevDate);
                }
                break;
            } else {
                IInterval intersection = intv.intersectInterval(from, to);
                if (intersection != null) {
                    // Hay intersección, hay falla que considerar
                    if (!eventFound) {
                        // Primera intersección, se inicia Macro
                        eventFound = true;
                        processor.initEvent(intersection.getFrom());
                    }
                    // This check also runs right after the first initEvent. So when the first
                    // overlapping failure does not start at prevDate, the processor sees
                    // initEvent, finishEvent and initEvent before the first processFail.
                    if (prevDate != from) {
                        // Termina una MacroEvent
                        processor.finishEvent(prevDate);
                        processor.initEvent(intersection.getFrom());
                    }
                    processor.processFail(fail, intersection);
                }
            }
            // prevDate tracks the end of each failure read, whether it overlapped or not.
            prevDate = fail.getTo();
            if (prevDate < intv.getTo()) {
                // El cursor aún no llega al fin del intervalo
                continue;
            }
            if (eventFound) {
                processor.finishEvent(intv.getTo());
            }
            break;
        }
        if (eventFound) {
            processor.postProcess(iterator);
        }
    }
}
