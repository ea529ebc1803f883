/*
 * Filters a tuple list only when it contains overlaps. applyFilter sorts the list, asks intersect
 * whether any pair overlaps, and only then rebuilds it through censuratedFilter. censuratedFilter
 * groups the tuples into blocks and runs each multi-tuple block through split, hierarchy and join
 * steps.
 */
package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class AutoIntersectionFilterDelegateDefault implements AutoIntersectionFilterDelegate {

    private static Logger logger = Logger.getLogger(AutoIntersectionFilterDelegateDefault.class.getName());

    @Override
    public List<Tuple> applyFilter(List<Tuple> tuples, Subsystem ss) {
        return applyFilter(tuples, mustAppyFilter(ss));
    }

    @Override
    public List<Tuple> applyFilter(List<Tuple> tuples, boolean mustApplyFilter) {
        // Sorts the caller's list in place, so even an unfiltered return comes back in
        // IITComparator order.
        Collections.sort(tuples, IITComparator.getInstance());  
        // Empty or single-element lists, lists without overlaps and a false flag all return the
        // sorted input list itself rather than a copy.
        if (tuples.size() > 1 && mustApplyFilter) {
            if (intersect(tuples)) {
                return censuratedFilter(tuples);
            }
        }
        return tuples;
    }

    @Override
    public boolean intersect(List<Tuple> tuples) {
        double overlap = Configuration.getInstance().getOverlapTolerance();
        for (int i = 0; i < tuples.size(); i++) {
            for (int j = 0; j < tuples.size(); j++) {
                if (j > i) {
                    Date iit1From = tuples.get(i).getFromAsDate();
                    Date iit1To = tuples.get(i).getToAsDate();
                    Date iit2From = tuples.get(j).getFromAsDate();
                    Date iit2To = tuples.get(j).getToAsDate();
                    if (IITFilterUtilities.intersect(iit1From, iit1To, iit2From, iit2To, overlap)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean mustAppyFilter(Subsystem ss) {
        // Every subsystem currently gets the filter
        return true;
    }

    @Override
    public List<Tuple> censuratedFilter(List<Tuple> tuples) {
        List<Tuple> resultTuples = new ArrayList<Tuple>();       
        // Groups the tuples into blocks using the configured overlap tolerance. Each block must be
        // non-empty, since a single-tuple block is read with get(0).
        List<IITBlock> blocks = IITBlockCreator.process(tuples, Configuration.getInstance().getOverlapTolerance());
        for (IITBlock block : blocks) {
            if (block.getTuples().size() > 1) {
                // Runs split, hierarchy and join on the block in that order and keeps whatever
                // tuples the block holds afterwards.
                IITBlockSplitter.process(block);
                IITBlockHierarchy.process(block);
                IITBlockJoiner.process(block);
                resultTuples.addAll(block.getTuples());
            } else {
                resultTuples.add(block.getTuples().get(0));
            }
        }
        return resultTuples;
    }
}
