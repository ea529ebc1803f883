/*
 * Accumulates, per failure type, equivalent duration, macro-event counts, event counts and ranged
 * counters, plus MC totals and calendar hours. Every per-type array is indexed by FailureType
 * ordinal. process adds one MacroEvent, and accumulate merges another MetricSupport's totals.
 * calculate, through calculateMc, derives eqTimeMc and rangeCounterMc from the types whose isMc is
 * true, so those two MC values are only valid after it runs. persist writes every field to an ODB
 * element under fixed keys, and restore reads the same keys back.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MacroEventAccumulatorDefault implements MacroEventAccumulator {
    private final static transient PluginLogger LOG = PluginServices.getLogger(MacroEventAccumulator.class);

    /**
     * Equivalent duration per failure type; process and accumulate add to a slot, while setEqTime
     * overwrites it.
     */
    protected double[] eqTime;
    /**
     * Sum of eqTime over MC failure types; it stays 0 until calculateMc runs, and process never
     * touches it.
     */
    private double eqTimeMc;

    protected int[] countMacroEvent;
    /**
     * The MC count totals come straight from each event or merged MetricSupport, not from the
     * per-type arrays.
     */
    protected int countMacroEventMc;

    protected int[] countEvent;
    protected int countEventMc;

    private FailureEventRanged[] rangeCounter;
    private FailureEventRanged rangeCounterMc;

    /**
     * Calendar hours, grown by addCalendarTime and accumulate and replaced by setCalendarTime or
     * restore.
     */
    protected double calendarTime = 0;

    public MacroEventAccumulatorDefault() {

        // Each per-type array gets one slot per FailureType constant, so ordinals index it
        // directly, and each slot starts at zero with its own empty range counter.
        int nTypes = FailureType.values().length;

        eqTime = new double[nTypes];
        countMacroEvent = new int[nTypes];
        countEvent = new int[nTypes];
        rangeCounter = new FailureEventRanged[nTypes];

        for (int i = 0; i < nTypes; i++) {
            eqTime[i] = 0;
            rangeCounter[i] = new FailureEventRanged();
            countMacroEvent[i] = 0;
            countEvent[i] = 0;
        }

        // Sumatorio por Macros
        rangeCounterMc = new FailureEventRanged();
    }

    public void addCalendarTime(double durInHours) {
        this.calendarTime += durInHours;
    }

    /**
     * Adds one event's per-type values slot by slot, so the arrays need at least as many entries
     * as FailureType has constants; restore sizes them from the stored lists instead.
     */
    public void process(MacroEvent event) {
        int n = FailureType.values().length;
        for (int i = 0; i < n; i++) {
            eqTime[i] += event.getEqvDur(i);
            rangeCounter[i].accumulate(event.getRangeCounter(i));
            countMacroEvent[i] += event.getMacroEventCount(i);
            countEvent[i] += event.getEventCount(i);
        }

        countMacroEventMc += event.getMacroEventCountMc();
        countEventMc += event.getCountBySubeventMc();
    }


    /**
     * Derives the MC totals through calculateMc.
     */
    public void calculate(ConfigurationMetric cm) {
        calculateMc();
    }

    public double getEqTime(FailureType ft) {
        return eqTime[ft.ordinal()];
    }

    /**
     * "MC" selects the derived MC total. Any other string must be an exact FailureType constant
     * name, since Enum.valueOf throws IllegalArgumentException otherwise, and a null type throws
     * at the equals call.
     */
    public double getEqTime(String type) {
        if (type.equals("MC")) {
            return eqTimeMc;
        } else {
            return getEqTime(FailureType.valueOf(type));
        }
    }

    public double getEqTimeMc() {
        return eqTimeMc;
    }

    public FailureEventRanged getRange(FailureType ft) {
        return rangeCounter[ft.ordinal()];
    }

    /**
     * Counts are kept as int but returned widened to double.
     */
    public double getMacroEventCount(FailureType ft) {
        return countMacroEvent[ft.ordinal()];
    }

    public double getMacroEventCountMc() {
        return countMacroEventMc;
    }

    public double getEventCount(FailureType ft) {
        return countEvent[ft.ordinal()];
    }

    public double getEventCountMc() {
        return countEventMc;
    }

    /**
     * Merges another MetricSupport's per-type times and counts, its MC counts and its calendar
     * time into this one. eqTimeMc is not touched here, so calculate must run after merging to
     * refresh it.
     */
    public void accumulate(MetricSupport ms) {
        this.calendarTime += ms.getCalendarTime();

        int n = FailureType.values().length;

        for (int index = 0; index < n; index++) {
            FailureType ft = FailureType.values()[index];
            eqTime[index] += ms.getEqTime(ft);
            countMacroEvent[index] += ms.getMacroEventCount(ft);
            countEvent[index] += ms.getEventCount(ft);
        }

        countMacroEventMc += ms.getMacroEventCountMc();
        countEventMc += ms.getEventCountMc();
    }


    public void setEqTime(FailureType ft, double value) {
        int index = ft.ordinal();      // Indice de un acumulador
        eqTime[index] = value;
    }

    public void setMacroEventCount(FailureType ft, int value) {
        int index = ft.ordinal();      // Indice de un acumulador
        countMacroEvent[index] = value;
    }

    public void setEqTimeMc(double value) {
        eqTimeMc = value;
    }

    public void setMacroEventCountMc(int value) {
        countMacroEventMc = value;
    }

    public double getCalendarTime() {
        return calendarTime;
    }

    public void setCountMacroEventMc(int countMacroEventMc) {
        this.countMacroEventMc = countMacroEventMc;
    }

    public void setCalendarTime(double calendarTime) {
        this.calendarTime = calendarTime;
    }

    public FailureEventRanged getRangeMc() {
        return rangeCounterMc;
    }

    /**
     * The element is named by the runtime class name. Per-type arrays are stored as groups of
     * "item" entries, scalars as attributes and range counters as references, matching the keys
     * restore reads.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());

        e.addGroup("eqTime", "item", toListDbl(eqTime), ctx,Double.class);
        e.setAttribute("eqTimeMc", eqTimeMc);

        e.addGroup("countMacroEvent", "item", toListInt(countMacroEvent), ctx,Integer.class);
        e.setAttribute("countMacroEventMc", countMacroEventMc);

        e.addGroup("countEvent", "item", toListInt(countEvent), ctx,Integer.class);
        e.setAttribute("countEventMc", countEventMc);

        e.addReferencesGroup("rangeCounter", "item", toListRange(rangeCounter), ctx);
        e.setReference("rangeCounterMc", rangeCounterMc, ctx);

        e.setAttribute("calendarTime", calendarTime);
        return e;
    }

    private List<Double> toListDbl(double[] values) {
        List<Double> list = new ArrayList<>();
        // Each primitive is boxed as it is added, so the list keeps the ordinal order that restore
        // depends on.
        for (Double value : values) {
            list.add(value);
        }
        return list;
    }

    private List<Integer> toListInt(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (Integer value : values) {
            list.add(value);
        }
        return list;
    }

    private List<FailureEventRanged> toListRange(FailureEventRanged[] rangeCounter) {
        List<FailureEventRanged> list = new ArrayList<>();
        list.addAll(Arrays.asList(rangeCounter));
        return list;
    }

    public String getDescriptorName() {
        return this.getClass().getName();
    }

    /**
     * Reads back the keys persist writes. Array lengths come from the stored groups, and missing
     * MC or calendar attributes fall back to 0.
     */
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        List<Double> listDbl = new ArrayList<>();
        e.getGroup("eqTime", listDbl,Double.class);
        eqTime = toArrayDbl(listDbl);
        eqTimeMc = e.getAttributeAsDouble("eqTimeMc", 0.0);

        List<Integer> listInt01 = new ArrayList<>();
        e.getGroup("countMacroEvent", listInt01,Integer.class);
        countMacroEvent = toArrayInt(listInt01);
        countMacroEventMc = e.getAttributeAsInt("countMacroEventMc", 0);

        List<Integer> listInt02 = new ArrayList<>();
        e.getGroup("countEvent", listInt02,Integer.class);
        countEvent = toArrayInt(listInt02);
        countEventMc = e.getAttributeAsInt("countEventMc", 0);

        List<FailureEventRanged> listRange = new ArrayList<>();
        e.getReferencesGroup("rangeCounter", listRange, ctx);
        rangeCounter = toArrayRange(listRange);
        rangeCounterMc = (FailureEventRanged) e.getReference("rangeCounterMc", ctx, true);
        calendarTime = e.getAttributeAsDouble("calendarTime", 0.0);
    }

    private double[] toArrayDbl(List<Double> values) {
        double[] array = new double[values.size()];
        int i = 0;
        for (Double value : values) {
            array[i++] = value;
        }
        return array;
    }

    private int[] toArrayInt(List<Integer> values) {
        int[] array = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            array[i++] = value;
        }
        return array;
    }

    private FailureEventRanged[] toArrayRange(List<FailureEventRanged> values) {
        FailureEventRanged[] array = new FailureEventRanged[values.size()];
        int i = 0;
        for (FailureEventRanged value : values) {
            array[i++] = value;
        }
        return array;
    }

    /**
     * eqTimeMc is reset first, so repeated calls give the same time. rangeCounterMc is not
     * cleared, so each call adds the MC types' ranges onto what it already holds. Example: two MC
     * types at 3 and 4.5 hours give eqTimeMc 7.5 on every call.
     */
    public void calculateMc() {
        // Suma tiempos y rangos de los tipos de falla que son MC
        eqTimeMc = 0;

        FailureType[] values = FailureType.values();

        for (FailureType ft : values) {
            if (ft.isMc()) {
                eqTimeMc += getEqTime(ft);
                rangeCounterMc.accumulate(getRange(ft));
            }
        }
    }

    /**
     * Resolves the type through FailureType.parse instead of valueOf; when parse yields null, the
     * count is 0 rather than an exception.
     */
    public double getMacroEventCount(String type) {
        FailureType ft = FailureType.parse(type);
        if (ft != null) {
            return getMacroEventCount(ft);
        }

        return 0;
    }
}
