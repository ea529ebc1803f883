/*
 * Walks a list of failures against an interval and reports macro events to a MacroEventProcessor;
 * each run of failures where one starts exactly where the previous ended forms one macro event.
 * The list is read in order and the walk stops at the first failure starting at or after the
 * interval end, so it needs failures sorted by time. The list-only constructors cover the span
 * from the first failure's start to the last one's end, while the index constructor starts part
 * way through. index is also the cursor, so after iterate getIndex tells where the walk stopped.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Collections;
import java.util.List;

public class MacroEventIterator {

    private List<IFailure> failList;
    private IInterval intv;
    private int index;
    /**
     * End of the last failure read; a next start equal to it continues the current macro event,
     * and any other value starts a new one.
     */
    private int prevDate = Integer.MIN_VALUE;

    /**
     * A null or empty list leaves index at -1, which makes iterate return at once.
     */
    public MacroEventIterator(PropagationDataInterface pData) {
        //Obtengo las fallas asociadas al obj
        List<IFailure> failList = pData.getFailures();
        if (failList == null || failList.isEmpty()) {
            init(Collections.<IFailure>emptyList(), null, -1);
        } else {
            int from = failList.get(0).getFrom();
            int to = failList.get(failList.size() - 1).getTo();
            IInterval intv = IntervalFactory.create(from, to);
            init(failList, intv, 0);
        }
    }

    public MacroEventIterator(List<IFailure> failList) {
        if (failList == null || failList.isEmpty()) {
            init(Collections.<IFailure>emptyList(), null, -1);
        } else {
            int from = failList.get(0).getFrom();
            int to = failList.get(failList.size() - 1).getTo();
            IInterval intv = IntervalFactory.create(from, to);
            init(failList, intv, 0);
        }
    }

    /**
     * Uses the given interval from the list's first failure; a null or empty failure list is
     * turned by init into the idle state.
     */
    public MacroEventIterator(PropagationDataInterface pData, IInterval intv) {
        this(pData.getFailures(), intv, 0);
    }

    /**
     * n must be a valid position in a non-empty list; the walk resumes there, with prevDate set to
     * that failure's start.
     */
    public MacroEventIterator(List<IFailure> list, IInterval intv, int n) {
        init(list, intv, n);
    }

    private void init(List<IFailure> list, IInterval intv, int n) {
        this.intv = intv;
        failList = list;
        if (failList == null || failList.isEmpty()) {
            index = -1;
            prevDate = Integer.MIN_VALUE;
        } else {
            IFailure firstFail = failList.get(n);
            index = n;
            prevDate = firstFail.getFrom();
        }
    }

    /**
     * E.g. with interval 0..12 and failures 0..5, 5..8, 10..12: the first opens an event at its
     * overlap start, and 5..8 joins it because it starts at 5. 10..12 follows a gap after 8, so
     * the event is finished at 8 and a new one opened. Its end 12 reaches the interval end, so
     * that event is finished at 12 and postProcess receives null.
     */
    public void iterate(MacroEventProcessor processor) {
        if (index == -1) {
            return;
        }
        boolean eventFound = false;
        while (true) {
            if (index == failList.size()) {
                if (eventFound) {
                    processor.finishEvent(prevDate);
                }
                break;
            }
            // index advances before the checks, so a failure that stops the walk still counts as
            // read for getIndex.
            IFailure fail = failList.get(index++);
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
                // A failure with no overlap is skipped but still updates prevDate below, so it can
                // break a run.
                if (intersection != null) {
                    // Hay intersección, hay falla que considerar
                    if (!eventFound) { // Primera intersección, se inicia Macro
                        eventFound = true;
                        processor.initEvent(intersection.getFrom());
                    } else if (prevDate != from) { // Termina una MacroEvent
                        processor.finishEvent(prevDate);
                        processor.initEvent(intersection.getFrom());                        
                    }
                    processor.processFail(fail, intersection);
                }
            }
            prevDate = fail.getTo();
            // Once a failure reaches the interval end, the open event is closed at the interval
            // end rather than at the failure's end.
            if (prevDate < intv.getTo()) { // El cursor aún no llega al fin del intervalo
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

    public int getIndex() {
        return index;
    }
}
