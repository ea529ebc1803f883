/*
 * Groups the stops of the given subsystems by failure mode and, for each mode, totals the hours of
 * each stop that fall inside the interval, then has every total work out its mean time to repair.
 * A stop is kept only when its tuple type is selected, it overlaps the interval, and it carries a
 * failure mode code that is not in the discarded list. A cache from code to key sends all stops of
 * one code to one key and one DispData. filterByCriticalValue then takes a result of calculate and
 * keeps the entries with the largest getMttrXn, in order.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.UtilitiesTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Jack-knife data by failure mode: for the stops of the given equipments inside the interval,
 * the number of stops and the mean time to repair of each failure mode. Only the part of a stop
 * inside the interval counts. Without a type filter the corrective maintenance types are taken.
 */
public class JackKnifeCalculatorFailureMode {

    public static Map<JackKnifeComparable, DispData> calculate(Chain chain, Subsystem ss, IInterval interval) {
        // Wraps the single subsystem in a one-element list so the general overload does the work,
        // with nothing discarded and the default types.
        List<Subsystem> list = new ArrayList<Subsystem>(1);
        list.add(ss);
        return calculate(chain, list, interval, null, null);
    }

    public static Map<JackKnifeComparable, DispData> calculate(Chain chain, List<Subsystem> ssList, IInterval interval) {
        return calculate(chain, ssList, interval, null, null);
    }

    public static Map<JackKnifeComparable, DispData> calculate(Chain chain, List<Subsystem> ssList, IInterval interval,
            Set<String> selectedTypes) {
        return calculate(chain, ssList, interval, null, selectedTypes);
    }

    /**
     * @param discarded failure modes left out (by code); may be null
     * @param selectedTypes tuple type names counted; null or empty means the corrective types
     */
    public static Map<JackKnifeComparable, DispData> calculate(Chain chain, List<Subsystem> ssList, IInterval interval,
            List<FailureModeRf> discarded, Set<String> selectedTypes) {
        // Null and empty both mean the corrective types, so an empty set never filters out every
        // stop.
        Set<String> types = (selectedTypes == null || selectedTypes.isEmpty()) ? UtilitiesTypes.getMcTypes() : selectedTypes;
        SimocaManagerNew manager = chain.getSimocaManager();
        // Holds one key object per code, so every stop of a code reuses the same key instance in
        // fmMap and its failure mode is looked up only once.
        Map<String, JackKnifeComparableFailureMode> codeToKey = new HashMap<String, JackKnifeComparableFailureMode>();
        Map<JackKnifeComparable, DispData> fmMap = new HashMap<JackKnifeComparable, DispData>();
        for (Subsystem ss : ssList) {
            List<Tuple> tuples = ss.getTuples();
            if (tuples == null) {
                continue;
            }
            for (Tuple tuple : tuples) {
                if (!types.contains(tuple.getTupleType().name())) {
                    continue;
                }
                // Null when the stop and the interval do not overlap; otherwise only the
                // overlapping part is kept, so a stop from 08:00 to 12:00 with the interval ending
                // at 10:00 adds 2 hours.
                IInterval cut = IntervalUtilities.cut(interval.getFrom(), interval.getTo(), tuple.getFrom(), tuple.getTo());
                if (cut == null) {
                    continue;
                }
                String code = tuple.getFailureModeId();
                if (code == null || code.isEmpty() || isDiscarded(code, discarded)) {
                    continue;
                }
                JackKnifeComparableFailureMode key = codeToKey.get(code);
                if (key == null) {
                    // Without a manager, or when the manager returns no mode for that code, a
                    // FailureModeRf built with the code as both arguments is used instead.
                    FailureModeRf fm = manager != null ? manager.getFailureMode(code) : null;
                    key = new JackKnifeComparableFailureMode(fm != null ? fm : new FailureModeRf(code, code));
                    codeToKey.put(code, key);
                }
                DispData dd = fmMap.get(key);
                if (dd == null) {
                    dd = new DispData();
                    fmMap.put(key, dd);
                }
                dd.acum(DurationUtil.secsToHours(cut.getDurInSecs()));
            }
        }
        // Runs once per mode after every stop has been added, so the mean uses the finished
        // totals.
        for (DispData dd : fmMap.values()) {
            dd.updateMttr();
        }
        return fmMap;
    }

    /**
     * The n elements with the largest total downtime (failures times MTTR), most critical first.
     */
    public static Map<JackKnifeComparable, DispData> filterByCriticalValue(Map<JackKnifeComparable, DispData> data, int n) {
        // Sorts a copy of the entries, leaving the map passed in as it is.
        List<Map.Entry<JackKnifeComparable, DispData>> entries = new ArrayList<Map.Entry<JackKnifeComparable, DispData>>(data.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<JackKnifeComparable, DispData>>() {
            @Override
            public int compare(Map.Entry<JackKnifeComparable, DispData> o1, Map.Entry<JackKnifeComparable, DispData> o2) {
                // The arguments are swapped to sort in descending order: getMttrXn values of 10,
                // 30 and 20 come out as 30, 20, 10.
                return Double.compare(o2.getValue().getMttrXn(), o1.getValue().getMttrXn());
            }
        });
        Map<JackKnifeComparable, DispData> filtered = new LinkedHashMap<JackKnifeComparable, DispData>();
        // The LinkedHashMap keeps the sorted order; an n of 0 or less gives an empty map, and an n
        // above the size gives all entries.
        for (int i = 0; i < entries.size() && i < n; i++) {
            filtered.put(entries.get(i).getKey(), entries.get(i).getValue());
        }
        return filtered;
    }

    /**
     * Searches the list by code, one element at a time; a null list discards nothing.
     */
    private static boolean isDiscarded(String code, List<FailureModeRf> discarded) {
        if (discarded != null) {
            for (FailureModeRf fm : discarded) {
                if (code.equals(fm.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }
}
