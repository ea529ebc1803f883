package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Helpers that gather the equipments and tuples an EPM (maintenance-to-failure) analysis works on.
 */
public final class EpmUtils {

    /**
     * Only static helpers, so no instances.
     */
    private EpmUtils() {
    }

    /**
     * The equipments of the given subsystems: an equipment is taken as it is, any other node
     * contributes all the equipments below it. Each equipment appears once, in the order found.
     */
    public static List<Equipment> getEquipmentList(List<Subsystem> subsystems) {
        List<Equipment> list = new ArrayList<Equipment>();
        for (Subsystem ss : subsystems) {
            if (ss.isEquipment()) {
                addOnce(list, ss);
            } else {
                for (Subsystem child : ss.getChildrenAll()) {
                    if (child.isEquipment()) {
                        addOnce(list, child);
                    }
                }
            }
        }
        return list;
    }

    /**
     * The cast relies on isEquipment() nodes being Equipment objects. Duplicates are found with
     * List.contains, which uses equals and walks the whole list on every add.
     */
    private static void addOnce(List<Equipment> list, Subsystem ss) {
        Equipment eq = (Equipment) ss;
        if (!list.contains(eq)) {
            list.add(eq);
        }
    }

    /**
     * For each equipment, its corrective (MC) and preventive (MP) tuples that overlap the period
     * from-to and pass the filter (a null filter accepts all), sorted by start. The analysis pairs
     * every MP with the MC that follows it, so other tuple types are left out.
     */
    public static List<EpmPreData> getEquipmentDataList(List<Equipment> equipments, Date from, Date to,
            TupleFilter filter) {
        List<EpmPreData> list = new ArrayList<EpmPreData>();
        for (Equipment eq : equipments) {
            if (filter != null) {
                // One filter object is pointed at each equipment in turn before its tuples are
                // tested, so accept judges tuples against the current equipment.
                filter.setNode(eq);
            }
            List<Tuple> tuples = new ArrayList<Tuple>();
            for (Tuple tuple : eq.getTuples()) {
                if (!tuple.getTupleType().isMc() && !tuple.getTupleType().isMp()) {
                    continue;
                }
                if (!overlaps(tuple, from, to)) {
                    continue;
                }
                if (filter != null && !filter.accept(tuple)) {
                    continue;
                }
                tuples.add(tuple);
            }
            // Collections.sort is stable, so tuples with the same start keep the order given by
            // getTuples.
            Collections.sort(tuples, new Comparator<Tuple>() {
                @Override
                public int compare(Tuple t1, Tuple t2) {
                    // Integer.compare avoids the overflow that subtracting two large starts could
                    // produce.
                    return Integer.compare(t1.getFrom(), t2.getFrom());
                }
            });
            list.add(new EpmPreData(eq, tuples));
        }
        return list;
    }

    /**
     * True when the tuple shares some time with the period; a null bound leaves that side open.
     */
    private static boolean overlaps(Tuple tuple, Date from, Date to) {
        // Both ends are strict: a tuple that ends exactly at from, or starts exactly at to, does
        // not count as overlapping.
        if (from != null && !tuple.getToAsDate().after(from)) {
            return false;
        }
        return to == null || tuple.getFromAsDate().before(to);
    }
}
