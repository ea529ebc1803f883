/*
 * Keeps a list of composite failures that callers append in ascending start order, and builds new
 * composites for a sub-period from the stored failure that starts at or before the requested
 * start. Lookup is a binary search over the list using a shared static probe and a comparator on
 * getFrom, so the order in which add is called is what makes create correct. Each copy gets
 * duplicated units, optionally scaled in impact, and never shares unit objects with the stored
 * failure.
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

public class RmesPropagationData implements PropagationDataInterface<RmesFailureComposite>
{
    /**
     * Lista con las fallas.
     */
    private List<RmesFailureComposite> failures     = new ArrayList<>();
    /**
     * Search probe reused by every find call; only its from is changed before each search, and the
     * comparator reads nothing else from it.
     */
    private static RmesFailureComposite key        = new RmesFailureComposite(Integer.MIN_VALUE,
                                                                              Integer.MIN_VALUE);
    private static KeyFinder keyFinder             = new KeyFinder();


    /**
     * Adiciona una nueva falla.
     *
     * @param fail
     */
    public void add(RmesFailureComposite fail)
    {
        // Null composites and composites without units are dropped, so every stored entry has at
        // least one unit.
        if (fail == null || fail.isEmpty())
        {
            return;
        }
        // Appended as is, without sorting; find depends on entries arriving in ascending getFrom
        // order.
        failures.add(fail);
    }


    /**
     * Adiciona una lista de fallas.
     *
     * @param fails
     */
    public void addAll(List<RmesFailureComposite> fails)
    {
        for (RmesFailureComposite fail : fails)
        {
            add(fail);
        }
    }


    @Override
    public List<RmesFailureComposite> getFailures()
    {
        // Returns the live list, so changes made by the caller affect later lookups.
        return failures;
    }


    /**
     * Crea una copia de una falla existente, en otro periodo de tiempo.
     *
     * @param from
     * @param to
     * @return
     */
    public RmesFailureComposite create(int from, int to)
    {
        return create(from, to, 1.0);
    }


    public RmesFailureComposite create(int from, int to,
                                       double impactAdjuster)
    {
        RmesFailureComposite failFound = find(from);
        if (failFound == null)
        {
            return null;
        }
        // The request is accepted only when the duration returned for the two intervals equals to
        // - from, so a period that runs past the found failure gives null rather than a partial
        // copy.
        int intersect = IntervalUtilities.intersectDuration(from, to,
                                                            failFound.getFrom(),
                                                            failFound.getTo());
        if (intersect != to - from)
        {
            return null;
        }
        // The copy takes the requested bounds, not those of the found failure, and addUnit
        // rebuilds its type from the duplicated units.
        RmesFailureComposite fail = new RmesFailureComposite(from, to);
        List<RmesFailureUnit> units = failFound.getUnits();
        RmesFailureUnit dunit;

        for (RmesFailureUnit unit : units)
        {
            dunit = unit.duplicate();
            // Only the duplicates are scaled, so the stored units keep their impact; with
            // impactAdjuster 0.5, units of impact 2 and 6 become 1 and 3.
            dunit.setImpact(dunit.getImpact() * impactAdjuster);
            fail.addUnit(dunit);
        }
        return fail;
    }


    private RmesFailureComposite find(int from)
    {
        RmesFailureComposite fail;

        if (failures.isEmpty())
        {
            return null;
        }
        // A start before the first stored failure has no entry that covers it.
        if (from < failures.get(0).getFrom())
        {
            return null;
        }
        key.setFrom(from);
        int index = Collections.binarySearch(failures, key, keyFinder);

        // With no exact match, binarySearch returns -(insertion point) - 1, and stepping back one
        // picks the last failure starting before from. Example: starts 0, 100, 250 and from 180
        // give -3, insertion point 2, index 1, so the failure starting at 100. Because the earlier
        // check ensures from is at least the first start, the insertion point is at least 1 and
        // the index stays non-negative.
        if (index < 0)
        {
            index  = -index - 1;
            index -= 1;
            fail   = failures.get(index);
        }
        else
        {
            fail = failures.get(index);
        }
        return fail;
    }


    public void print(PrintStream out)
    {
        for (RmesFailureComposite fail : failures)
        {
            out.println(fail);
        }
    }


    public void print(PrintStream out, String title)
    {
        System.out.println("---------------------------");
        System.out.println(title);
        System.out.println("---------------------------");
        for (RmesFailureComposite fail : failures)
        {
            out.println(fail);
        }
    }


    // ================================================ CLASES INTERNAS
    private static class KeyFinder implements Comparator<IFailure>
    {
        @Override
        public int compare(IFailure o1, IFailure o2)
        {
            return o1.getFrom() - o2.getFrom();
        }
    }
}
