/*
 * Gathers imported tuples from one or more subsystems, cuts them to a date range, and filters them
 * by selected tuple type. Both getTuples overloads read each subsystem's imported data and pass
 * its tuple list to getDataInRange. That method keeps a tuple unchanged when it lies fully inside
 * the range and wraps it with the cut interval when only part of it overlaps. filterTuples can
 * then be run on the combined list. Every method builds and returns a new list.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class DataGridUtils {

    /**
     * A subsystem with no imported data, or with data but no tuple list, adds nothing, so the
     * result is empty rather than null.
     */
    public static List<Tuple> getTuples(final Subsystem ss, final Date from, final Date to) {
        final List<Tuple> data = new ArrayList<Tuple>();
        final IHistoricData hd = ss.getImportedData();
        if (hd != null && hd.getTuples() != null)
            data.addAll(getDataInRange(hd.getTuples(), from, to));
        return data;
    }

    /**
     * Concatenates each subsystem's in-range tuples in list order; an empty subsystem list gives
     * an empty result.
     */
    public static List<Tuple> getTuples(final List<Subsystem> ssList, final Date from, final Date to) {
        final List<Tuple> data = new ArrayList<Tuple>();
        for (final Subsystem ss : ssList) {
            final IHistoricData hd = ss.getImportedData();
            if (hd != null && hd.getTuples() != null)
                data.addAll(getDataInRange(hd.getTuples(), from, to));
        }
        return data;
    }

    public static List<Tuple> filterTuples(final List<Tuple> tuples, final Map<MesTupleType, Boolean> mttSelected) {
        final List<Tuple> filtered = new ArrayList<Tuple>();
        for (final Tuple tuple : tuples) {
            // A tuple type missing from the map counts as unselected, so only types mapped to true
            // are kept.
            Boolean value = mttSelected.get(tuple.getTupleType().getMesTupleType());
            value = value != null ? value.booleanValue() : false;
            if (value)
                filtered.add(tuple);
        }
        return filtered;
    }

    public static List<Tuple> getDataInRange(final List<Tuple> tuples, final Date from, final Date to) {
        final List<Tuple> result = new ArrayList<Tuple>();
        if (tuples != null && !tuples.isEmpty()) {

            // Tuples fully inside the range are kept as-is; partially covered ones are wrapped with the cut interval
            for (final Tuple tuple : tuples) {
                final IInterval cut = IntervalUtilities.cut(tuple.getFromAsDate(), tuple.getToAsDate(), from, to);
                // A null cut means the tuple does not overlap the range, and it is dropped.
                if (cut != null) {
                    // Equal durations mean the whole tuple is inside the range: a 3600 s tuple
                    // with a 3600 s cut is kept as is, while a 1800 s cut is wrapped in a
                    // DataGridTuple covering that half.
                    if (cut.getDurInSecs() == tuple.getDurInSecs())
                        result.add(tuple);
                    else
                        result.add(new DataGridTuple(tuple, cut));
                }
            }
        }

        return result;
    }

}
