/*
 * Holds a node's propagated failures as a list of composite failures in the order they were added,
 * dropping null or empty ones. create copies the stored composite that covers a requested range
 * and scales each copied unit's impact. It finds that composite by binary search on start time,
 * using one static probe key. The search needs the list sorted by getFrom, so composites must be
 * added in ascending start order.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RmesPropagationData implements PropagationDataInterface<RmesFailureComposite> {

    private List<RmesFailureComposite> failures = new ArrayList<>();
    /**
     * Shared by every instance. find overwrites its from on each call, and nothing else of it is
     * read.
     */
    private static RmesFailureComposite key = new RmesFailureComposite(Integer.MIN_VALUE, Integer.MIN_VALUE);
    private static KeyFinder keyFinder = new KeyFinder();

    public void add(RmesFailureComposite fail) {
        if (fail == null || fail.isEmpty()) {
            return;
        }
        failures.add(fail);
    }

    public void addAll(List<RmesFailureComposite> fails) {
        for (RmesFailureComposite fail : fails) {
            add(fail);
        }
    }

    @Override
    public List<RmesFailureComposite> getFailures() {
        // Returns the live list, not a copy, so changes made through it also change what find
        // sees.
        return failures;
    }

    public RmesFailureComposite create(int from, int to) {
        return create(from, to, 1.0d);
    }

    /**
     * Returns null when no composite starts at or before from, or when that composite does not
     * fully contain [from, to]. For a stored [100, 200], a request for [150, 180] overlaps by 30,
     * which equals 30, so a copy is returned. A request for [150, 250] overlaps by 50 instead of
     * 100, so it returns null.
     */
    public RmesFailureComposite create(int from, int to, double impactAdjuster) {

        RmesFailureComposite failFound = find(from);
        if (failFound == null) {
            return null;
        }

        int intersect = IntervalUtilities.intersectDuration(from, to, failFound.getFrom(), failFound.getTo());
        if (intersect != (to - from)) {
            return null;
        }

        RmesFailureComposite fail = new RmesFailureComposite(from, to);
        List<RmesFailureUnit> units = failFound.getUnits();
        for (RmesFailureUnit unit : units) {
            // Units are duplicated so the stored units keep their impact. An impactAdjuster of 0.5
            // turns a copied 0.8 into 0.4.
            RmesFailureUnit dunit = unit.duplicate();
            dunit.setImpact(dunit.getImpact() * impactAdjuster);
            fail.addUnit(dunit);
        }

        return fail;
    }

    private RmesFailureComposite find(int from) {
        if (failures.isEmpty()) {
            return null;
        }
        // Guards the index step below, which would otherwise reach -1.
        if (from < failures.get(0).getFrom()) {
            return null;
        }

        key.setFrom(from);
        RmesFailureComposite fail;
        int index = Collections.binarySearch(failures, key, keyFinder);
        // With starts 100, 300 and 500, searching for 350 returns -3. That gives insertion point
        // 2, and minus one gives index 1, the composite starting at 300. An exact match uses the
        // returned index directly.
        if (index < 0) {
            index = (-index) - 1;
            index--;
            fail = failures.get(index);
        } else {
            fail = failures.get(index);
        }
        return fail;
    }

    @Override
    public void print(PrintStream out) {
        for (RmesFailureComposite fail : failures) {
            out.println(fail);
        }
    }

    public void print(PrintStream out, String title) {
        // The separators and title go to System.out, while the failures go to out.
        System.out.println("---------------------------");
        System.out.println(title);
        System.out.println("---------------------------");
        for (RmesFailureComposite fail : failures) {
            out.println(fail);
        }
    }

    private static class KeyFinder implements Comparator<IFailure> {

        @Override
        public int compare(IFailure o1, IFailure o2) {
            return o1.getFrom() - o2.getFrom();
        }

    }

}
