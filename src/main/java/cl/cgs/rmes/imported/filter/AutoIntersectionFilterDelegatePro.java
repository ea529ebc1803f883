/*
 * Removes overlap by cutting time at every tuple boundary. All start and end dates become sorted
 * cut points, and each tuple is split into the segments between consecutive cut points it covers.
 * The pieces are gathered into one Block per segment, keyed by the segment's start. For each
 * segment in time order IITBlockHierarchy picks one tuple, and IITBlockJoiner then processes the
 * picked list. The dates set is instance state rebuilt on each censuratedFilter call.
 */
package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AutoIntersectionFilterDelegatePro implements AutoIntersectionFilterDelegate {

    private static Logger LOG = Logger.getLogger(AutoIntersectionFilterDelegatePro.class.getName());
    private Configuration conf;
    private HashSet<Date> dates;

    public AutoIntersectionFilterDelegatePro() {
        this(Configuration.getInstance());
    }

    public AutoIntersectionFilterDelegatePro(Configuration conf) {
        this.conf = conf;
    }

    /**
     * Both applyFilter forms ignore the flag and the subsystem and always run censuratedFilter.
     */
    @Override
    public List<Tuple> applyFilter(List<Tuple> tuples, boolean mustApplyFilter) {
        return censuratedFilter(tuples);
    }

    @Override
    public List<Tuple> applyFilter(List<Tuple> tuples, Subsystem ss) {
        return censuratedFilter(tuples);
    }

    @Override
    public List<Tuple> censuratedFilter(List<Tuple> tuples) {
        // Null or empty input yields a new empty list, not the argument.
        if (tuples == null || tuples.isEmpty()) {
            return new ArrayList<Tuple>();
        }

        Collections.sort(tuples, new Comparator<Tuple>() {

            @Override
            public int compare(Tuple o1, Tuple o2) {
                return o1.getFrom() - o2.getFrom();
            }
        });

        // Collects the distinct boundary dates; they are sorted into keys below so that
        // binarySearch and the segment walk can step through them in order.
        dates = new HashSet<Date>();
        for (Tuple tuple : tuples) {
            dates.add(tuple.getFromAsDate());
            dates.add(tuple.getToAsDate());
        }

        List<Date> keys = new ArrayList<Date>(dates);
        Collections.sort(keys);

        Map<Date, Block> mapBlocks = new HashMap<Date, Block>();

        for (Tuple tuple : tuples) {
            Date from = tuple.getFromAsDate();
            // Every start date was put into keys, so the search finds it; a negative index would
            // break that invariant and is turned into an exception.
            int index = Collections.binarySearch(keys, from);
            if (index < 0) {
                throw new RuntimeException("Imposibru!");
            }

            List<Date> cuts = new ArrayList<Date>();

            // Collects keys from the tuple's start up to and including its end. Example: with keys
            // {0, 5, 10, 15}, a tuple from 5 to 15 collects 5, 10 and 15, giving segments [5,10]
            // and [10,15]. A tuple whose end is not after its start collects nothing and is
            // skipped.
            Date t = from;
            Date to = tuple.getToAsDate();
            while (to.getTime() > t.getTime()) {
                t = keys.get(index);
                cuts.add(t);
                index++;
            }

            if (cuts.isEmpty()) {
                continue;
            }

            Iterator<Date> iterator = cuts.iterator();
            Date t1 = iterator.next();
            while (iterator.hasNext()) {
                Date t2 = iterator.next();

                // Clips the tuple to the segment [t1, t2]. Blocks are keyed by t1, so every tuple
                // covering the same segment lands in the same block.
                IInterval cut = IntervalUtilities.cut(t1, t2, tuple.getFromAsDate(), tuple.getToAsDate());

                Block block = mapBlocks.get(t1);
                if (block == null) {
                    block = new Block(t1, t2);
                    mapBlocks.put(t1, block);
                }

                block.addTuple(tuple, cut);

                t1 = t2;
            }
        }

        List<Tuple> ftuples = new ArrayList<Tuple>();

        // Walks keys in time order, so the output has one tuple per non-empty segment, earliest
        // first. For tuples [0,10] and [5,15], the segments [0,5], [5,10] and [10,15] give three
        // entries, and the middle one is chosen from both tuples.
        for (Date t : keys) {
            Block block = mapBlocks.get(t);
            if (block != null) {
                List<Tuple> btuples = block.getTuples();
                if (!btuples.isEmpty()) {
                    ftuples.add(IITBlockHierarchy.publicGetTupleFor(btuples));
                }
            }
        }

        IITBlockJoiner.process(ftuples);

        return ftuples;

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

    private class Block {

        private Date from;
        private Date to;
        private List<Tuple> tuples;

        private Block(Date from, Date to) {
            this.from = from;
            this.to = to;
            tuples = new ArrayList<Tuple>();
        }

        /**
         * Stores a duplicate of the tuple with its start and duration set to the cut; the tuple
         * passed in is not modified here.
         */
        private void addTuple(Tuple tuple, IInterval cut) {
            Tuple dtuple = tuple.duplicate();
            dtuple.setFrom(cut.getFrom());
            dtuple.setDurInSecs(cut.getDurInSecs());

            tuples.add(dtuple);
        }

        public List<Tuple> getTuples() {
            return tuples;
        }

    }
}
