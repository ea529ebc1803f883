/*
 * Gives one shared entry point for filtering overlapping tuples. applyFilter and censuratedFilter
 * forward to an AutoIntersectionFilterDelegateDefault, while intersect runs its own pairwise
 * overlap check with the configured tolerance.
 */
package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class AutoIntersectionFilter {

    private static Logger logger = Logger.getLogger(AutoIntersectionFilter.class.getName());
    private static AutoIntersectionFilter instance;
    private AutoIntersectionFilterDelegate delegate=new AutoIntersectionFilterDelegateDefault();

    private AutoIntersectionFilter() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AutoIntersectionFilter getInstance() {
        if (instance == null) {
            instance = new AutoIntersectionFilter();
        }
        return instance;
    }

    public List<Tuple> applyFilter(List<Tuple> tuples, Subsystem ss) {
        return delegate.applyFilter(tuples, ss);
    }

    public List<Tuple> applyFilter(List<Tuple> tuples, boolean mustApplyFilter) {
        return delegate.applyFilter(tuples, mustApplyFilter);
    }

    public List<Tuple> censuratedFilter(List<Tuple> tuples) {
       return delegate.censuratedFilter(tuples);
    }

    /**
     * Compares every unordered pair once, because j must be past i; three tuples give the pairs
     * (0,1), (0,2) and (1,2). Returns true at the first pair that IITFilterUtilities.intersect
     * reports under Configuration's tolerance, and false for lists with fewer than two tuples.
     */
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
}
