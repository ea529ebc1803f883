/*
 * Groups tuples under one code and name, such as a failure mode, and accumulates their count and
 * duration per TupleType and per Subsystem. acumDurAndCount fills arrays indexed by TupleType
 * ordinal and two subsystem maps. The overall totals are kept apart and change only through
 * acumTotalCount, acumTotalDurInMills or the setters. Instances sort by code. toString returns a
 * display label that divide can split into several lines for a chart.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.cgs.rmes.properties.values.TypeList;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartCategoryPoint;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Clase que representa un grupo de tuplas por FailureMode (o uno cualquiera) y las acumula temporal y numericamente,
 * asi como por subsistema
 */
public class FmParetoData implements Comparable<FmParetoData>, RmesChartCategoryPoint {

    private String code = "";
    private String name = "";

    /*
     esto ayuda, para el caso en que se necesita dividir el nombre de la falla
     en más de un renglón para el gráfico
     */
    private String label;

    /**
     * acumDurAndCount never touches these totals, so callers must accumulate them separately; they
     * can therefore differ from the sum of the per-type arrays.
     */
    private int totalCount = 0;
    private long totalDurInMills = 0;

    /**
     * There is one slot per TupleType constant, indexed by ordinal and sized from
     * TupleType.values() in the constructor.
     */
    private final int[] countArray;
    private final long[] durInMillsArray;

    /**
     * Keyed by subsystem, the maps are created empty and fill up only through acumDurAndCount.
     */
    private final Map<Subsystem, Double> ssToAcumHours;
    private final Map<Subsystem, Integer> ssToAcumFreq;

    /**
     * These are the type names from the configuration's optional list, read once when the object
     * is built.
     */
    private Set<String> optionalMainTypes;

    public FmParetoData(String code, String name) {
        this.code = code;
        this.name = name;
        label = name;
        this.ssToAcumHours = new HashMap<>();
        this.ssToAcumFreq = new HashMap<>();
        int n = TupleType.values().length;
        countArray = new int[n];
        durInMillsArray = new long[n];
        initOptionalMainTypes();
    }

    public void acumDurAndCount(Subsystem ss, Tuple tuple) {
        acumDurAndCount(ss, tuple.getTupleType(), tuple.getDuration());
    }

    /**
     * For example, two calls for subsystem A with the same type and 1,800,000 ms each give a count
     * of 2 for that type, 3,600,000 ms for that type, and a frequency of 2 for A.
     */
    public void acumDurAndCount(Subsystem ss, TupleType tupleType, long durInMills) {
        final int index = tupleType.ordinal();
        countArray[index]++;
        durInMillsArray[index] += durInMills;
        double durInHours = DurationUtil.getMillsToHours(durInMills);
        // Each duration is converted to hours first and then added, so the map holds the sum of
        // the converted values.
        if (ssToAcumHours.containsKey(ss)) {
            double acumInHours = ssToAcumHours.get(ss) + durInHours;
            ssToAcumHours.put(ss, acumInHours);
        } else {
            ssToAcumHours.put(ss, durInHours);
        }

        if (ssToAcumFreq.containsKey(ss)) {
            int acumFreq = ssToAcumFreq.get(ss) + 1;
            ssToAcumFreq.put(ss, acumFreq);
        } else {
            ssToAcumFreq.put(ss, 1);
        }
    }

    private void initOptionalMainTypes() {
        ConfigurationMetricTypes types = Configuration.getInstance().getConfigurationMetric().getConfigurationMetricTypes();
        TypeList options = types.getOptionalAll();
        this.optionalMainTypes = options.getValues();
    }

    public String getId() {
        return code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The label keeps its old value; call setLabel as well if the chart text must change.
     */
    public void setName(String name) {
        this.name = name;
    }

    private boolean checkOptional(TupleType tt) {
        return this.optionalMainTypes.contains(tt.getName());
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void acumTotalCount() {
        this.totalCount++;
    }

    public long getTotalDurInMills() {
        return totalDurInMills;
    }

    public double getTotalHours() {
        return DurationUtil.getMillsToHours(totalDurInMills);
    }

    public void acumTotalDurInMills(long durInMills) {
        this.totalDurInMills += durInMills;
    }

    public Map<Subsystem, Double> getSsToAcumHours() {
        return ssToAcumHours;
    }

    public Map<Subsystem, Integer> getSsToAcumFreq() {
        return ssToAcumFreq;
    }

    public String getCauseOrSymptomId() {
        return code;
    }

    public String getCauseOrSymptomName() {
        return name;
    }

    public int getCount(TupleType type) {
        return countArray[type.ordinal()];
    }

    /**
     * Only counts of types flagged isMc are summed; getTimeMc below does the same with durations.
     */
    public int getCountMc() {
        int totalMc = 0;
        for (TupleType type : TupleType.values()) {
            if (type.isMc()) {
                int value = getCount(type);
                if (value != -1) {
                    totalMc += value;
                }
            }
        }
        return totalMc;
    }

    public double getTimeInHours(TupleType type) {
        return DurationUtil.getMillsToHours(getTime(type));
    }

    public long getTime(TupleType type) {
        return durInMillsArray[type.ordinal()];
    }

    public double getTimeMcInHours() {
        return DurationUtil.getMillsToHours(getTimeMc());
    }

    public long getTimeMc() {
        long totalMc = 0;
        for (TupleType type : TupleType.values()) {
            if (type.isMc()) {
                long value = getTime(type);
                if (value != -1L) {
                    totalMc += value;
                }
            }
        }
        return totalMc;
    }

    @Override
    public int compareTo(FmParetoData o) {
        // Codes are compared as strings, so "10" sorts before "9".
        return code.compareTo(o.code);
    }

    @Override
    public String toString() {
        // Charts show the label, which may hold line breaks added by divide, rather than the name.
        return label;
    }

    /**
     * HOURS selects the hour total; any other ParetoType selects the count total.
     */
    public double getTotal(ParetoType paretoType) {
        return paretoType == ParetoType.HOURS ? getTotalHours() : getTotalCount();
    }

    @Override
    public void divide(int lines) {
        // Each call splits the current label, so a second call works on text that is already
        // divided.
        this.label = RmesChartUtils.divide(this.label, lines);
    }

    /**
     * This overwrites the millisecond total, so later calls to acumTotalDurInMills add to the
     * converted value.
     */
    public void setTotalHours(double hours) {
        this.totalDurInMills = DurationUtil.getHoursToMillis(hours);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
