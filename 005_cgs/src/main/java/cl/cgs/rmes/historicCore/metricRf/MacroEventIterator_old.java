/*
 * Groups the failures from the propagation data that overlap an interval into macro events,
 * reporting each one through an IEventProcessor with initEvent, processFail and finishEvent. It
 * ends with postProcess, which receives the list iterator positioned after the last failure read.
 * The walk starts at the first failure and stops at the list end, at the first failure starting at
 * or after the interval end, or at the first failure whose end reaches the interval end.
 * Consecutive overlapping failures stay in one event only while each starts exactly where the
 * previous one ended.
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
    private Iterator<IFailure> iterator = null;
    private int prevDate = Integer.MIN_VALUE;

    public MacroEventIterator_old(PropagationDataInterface pData, IInterval intv) {
        this.failList = pData.getFailures();
        this.intv = intv;

        if (failList != null && !failList.isEmpty()) {
            IFailure firstFail = failList.get(0);
            prevDate = firstFail.getFrom();

            this.iterator = failList.iterator();
        }
    }

    public void iterate(IEventProcessor processor) {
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
            if (from == intv.getTo() || from > intv.getTo()) {
            	if (eventFound) {
            		processor.finishEvent(prevDate);
            			}
                break;
            }
            // busca fallas que se intersecten con el intervalo
            IInterval intersection = intv.intersectInterval(from, to);
            if (intersection!=null) {
                if (!eventFound) {
                    eventFound = true;
                    processor.initEvent(intersection.getFrom());
                }
                if (prevDate != from) {
                	processor.finishEvent(prevDate);
                    processor.initEvent(intersection.getFrom());
                }
                processor.processFail(fail, intersection);
            }
            // prevDate is updated even for failures that miss the interval, so a non-overlapping
            // failure between two overlapping ones still decides whether the next one splits the
            // event.
            prevDate = fail.getTo();
            if (prevDate < intv.getTo()) {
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
