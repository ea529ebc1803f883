/*
 * Walks a failure list from a start position and groups the failures that overlap an interval into
 * macro events. It reports them to an IEventProcessor as initEvent, processFail and finishEvent
 * calls, followed by one postProcess. Consecutive failures stay in one event only while each
 * starts exactly where the previous one ended, so a gap closes the event and opens a new one.
 * getIndex returns one past the last failure read, or -1 for an empty list, and the three-argument
 * constructor accepts such a position as its start.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

public class MacroEventIterator {
	private List<IFailure> failList;
	private IInterval intv;
	private int index;
	private int prevDate = Integer.MIN_VALUE;

	public MacroEventIterator(PropagationDataInterface pData, IInterval intv) {
		this(pData.getFailures(), intv, 0);
	}

	public MacroEventIterator(List<IFailure> list, IInterval intv, int firstIndex) {
		this.intv = intv;
		this.failList = list;
		if (failList == null || failList.isEmpty()) { // sin fallas: iterate no hace nada
			index=-1;
			prevDate = Integer.MIN_VALUE;
		}
		else {
			IFailure firstFail = failList.get(firstIndex);
			index = firstIndex;
	        prevDate = firstFail.getFrom();
		}
	}

	public void iterate(IEventProcessor processor) {
		if (index==-1) {
			return;
		}

        boolean eventFound = false;

        while (true) {
        	if (index == failList.size()) {
        		if (eventFound)
        			processor.finishEvent(prevDate);
			break;
        	}
            IFailure fail = failList.get(index++);
            int from = fail.getFrom();
            int to = fail.getTo();
            if (from == intv.getTo() || from > intv.getTo()) {
            	if (eventFound)
            		processor.finishEvent(prevDate);
                break;
            }
            // busca fallas que se intersecten con el intervalo
            IInterval intersection = intv.intersectInterval(from, to);
            if (intersection!=null) {
                if (!eventFound) {
                    eventFound = true;
                    processor.initEvent(intersection.getFrom());
                }
                // Example with interval [10,20) and failures 5–12, 12–15 and 17–25: the first two
                // form one event, and 17 differing from 15 splits it. The third failure's end of
                // 25 reaches the interval end, so the event is finished at 20.
                if (prevDate != from) {
                	processor.finishEvent(prevDate);
                    processor.initEvent(intersection.getFrom());
                }
                processor.processFail(fail, intersection);
            }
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
            processor.postProcess(null);
        }

	}

	public int getIndex() { return index; }

}
