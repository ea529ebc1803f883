/*
 * Sums failure metrics per failure type over a run of macro events, and keeps separate Mc totals
 * and a running calendar time. Per-type values live in arrays indexed by FailureType ordinal. They
 * are filled either event by event through process, or in bulk from another MetricSupport through
 * accumulate. Neither adding path updates the Mc equivalent time or the Mc range, so calculateMc
 * must run afterwards to derive them from the per-type data. persist and restore write and read
 * every field through the ODB element under fixed names, so the two must stay in step.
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
    private static final transient PluginLogger LOG = PluginServices.getLogger(MacroEventAccumulator.class);
    /**
     * Equivalent time per failure type, indexed by FailureType ordinal like the other per-type
     * arrays and rangeCounter.
     */
    protected double[] eqTime;
    /**
     * Mc equivalent time, set only by calculateMc, setEqTimeMc or restore; process and accumulate
     * never touch it.
     */
    private double eqTimeMc;
    protected int[] countMacroEvent;
    protected int countMacroEventMc;
    protected int[] countEvent;
    protected int countEventMc;
    /**
     * Ranged counter per failure type; process merges each event's counter into the matching
     * entry.
     */
    private FailureEventRanged[] rangeCounter;
    private FailureEventRanged rangeCounterMc;
    /**
     * Hours of calendar time, grown by addCalendarTime and accumulate.
     */
    protected double calendarTime = 0d;

    /**
     * Creates fresh range counters directly, and every sum starts at zero in arrays sized to the
     * current number of FailureType constants.
     */
    public MacroEventAccumulatorDefault() {
        int nTypes = FailureType.values().length;
        eqTime = new double[nTypes];
        countMacroEvent = new int[nTypes];
        countEvent = new int[nTypes];

        rangeCounter = new FailureEventRanged[nTypes];
        for (int index = 0; index < nTypes; index++) {
            eqTime[index] = 0d;
            rangeCounter[index] = new FailureEventRanged();
            countMacroEvent[index] = 0;
            countEvent[index] = 0;
        }
        rangeCounterMc = new FailureEventRanged();
    }

    /**
     * Same layout as the no-argument constructor, but every range counter, including the Mc one,
     * comes from the given cache, which must not be null.
     */
    public MacroEventAccumulatorDefault(FailureEventRangedCache failureEventRangedCache) {
        int nTypes = FailureType.values().length;
        eqTime = new double[nTypes];
        countMacroEvent = new int[nTypes];
        countEvent = new int[nTypes];

        rangeCounter = new FailureEventRanged[nTypes];
        for (int index = 0; index < nTypes; index++) {
            eqTime[index] = 0d;
            rangeCounter[index] = failureEventRangedCache.getNewFailureEventRanged();
            countMacroEvent[index] = 0;
            countEvent[index] = 0;
        }
        rangeCounterMc = failureEventRangedCache.getNewFailureEventRanged();
    }

    @Override
    public void addCalendarTime(double durInHours) {
        calendarTime += durInHours;
    }

    /**
     * Adds one macro event's equivalent duration, range counter, macro event count and event count
     * for each type, asking the event by the same index the arrays use. Only the two Mc counts are
     * added directly; the Mc time and range wait for calculateMc. E.g. two events with 1.5 and 2.0
     * hours for one type leave 3.5 in that slot.
     */
    @Override
    public void process(MacroEvent event) {
        int n = FailureType.values().length;
        for (int index = 0; index < n; index++) {
            eqTime[index] += event.getEqvDur(index);
            rangeCounter[index].accumulate(event.getRangeCounter(index));
            countMacroEvent[index] += event.getMacroEventCount(index);
            countEvent[index] += event.getEventCount(index);
        }
        countMacroEventMc += event.getMacroEventCountMc();
        countEventMc += event.getCountBySubeventMc();
    }

    /**
     * Only the Mc totals are derived here, by delegating to calculateMc; the configuration
     * argument plays no part in the result.
     */
    public void calculate(ConfigurationMetric cm) {
        calculateMc();
    }


    @Override
    public double getEqTime(FailureType ft) {
        return eqTime[ft.ordinal()];
    }

    /**
     * The text "MC" maps to the Mc total; any other text must be the exact name of a FailureType
     * constant, since Enum.valueOf throws IllegalArgumentException otherwise.
     */
    @Override
    public double getEqTime(String type) {
        if (type.equals("MC")) {
            return eqTimeMc;
        }
        return getEqTime(FailureType.valueOf(type));
    }

    @Override
    public double getEqTimeMc() {
        return eqTimeMc;
    }

    @Override
    public FailureEventRanged getRange(FailureType ft) {
        return rangeCounter[ft.ordinal()];
    }

    @Override
    public double getMacroEventCount(FailureType ft) {
        return countMacroEvent[ft.ordinal()];
    }

    @Override
    public double getMacroEventCountMc() {
        return countMacroEventMc;
    }

    @Override
    public double getEventCount(FailureType ft) {
        return countEvent[ft.ordinal()];
    }

    @Override
    public double getEventCountMc() {
        return countEventMc;
    }

    /**
     * Merges another MetricSupport's calendar time, per-type equivalent times and counts, plus its
     * Mc counts. Range counters and the Mc equivalent time are left as they are, so calculateMc is
     * needed afterwards for Mc results.
     */
    @Override
    public void accumulate(MetricSupport ms) {
        calendarTime += ms.getCalendarTime();
        int n = FailureType.values().length;
        for (int index = 0; index < n; index++) {
            FailureType ft = FailureType.values()[index];
            eqTime[index] += ms.getEqTime(ft);
            countMacroEvent[index] += ms.getMacroEventCount(ft);
            countEvent[index] += ms.getEventCount(ft);
        }
        countMacroEventMc += ms.getMacroEventCountMc();
        // countEventMc is increased by the other side's event Mc count.
        countEventMc += ms.getEventCountMc();
    }

    /**
     * Overwrites rather than adds; a later process or accumulate adds on top of this value.
     */
    @Override
    public void setEqTime(FailureType ft, double value) {
        int index = ft.ordinal();
        eqTime[index] = value;
    }

    @Override
    public void setMacroEventCount(FailureType ft, int value) {
        int index = ft.ordinal();
        countMacroEvent[index] = value;
    }

    @Override
    public void setEqTimeMc(double value) {
        eqTimeMc = value;
    }

    @Override
    public void setMacroEventCountMc(int value) {
        countMacroEventMc = value;
    }

    @Override
    public double getCalendarTime() {
        return calendarTime;
    }

    public void setCountMacroEventMc(int countMacroEventMc) {
        this.countMacroEventMc = countMacroEventMc;
    }

    public void setCalendarTime(double calendarTime) {
        this.calendarTime = calendarTime;
    }

    @Override
    public FailureEventRanged getRangeMc() {
        return rangeCounterMc;
    }

    /**
     * Arrays go out as groups of "item" entries, scalars as attributes and range counters as
     * references, under the same names restore reads back; renaming either side breaks loading of
     * stored elements.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.addGroup("eqTime", "item", toListDbl(eqTime), ctx, Double.class);
        e.setAttribute("eqTimeMc", eqTimeMc);

        e.addGroup("countMacroEvent", "item", toListInt(countMacroEvent), ctx, Integer.class);
        e.setAttribute("countMacroEventMc", countMacroEventMc);

        e.addGroup("countEvent", "item", toListInt(countEvent), ctx, Integer.class);
        e.setAttribute("countEventMc", countEventMc);

        e.addReferencesGroup("rangeCounter", "item", toListRange(rangeCounter), ctx);
        e.setReference("rangeCounterMc", rangeCounterMc, ctx);

        e.setAttribute("calendarTime", calendarTime);
        return e;
    }

    /**
     * Boxes each value in array order, so list position still matches the FailureType ordinal.
     */
    private List<Double> toListDbl(double[] values) {
        List<Double> list = new ArrayList<Double>();
        for (Double value : values) {
            list.add(value);
        }
        return list;
    }

    private List<Integer> toListInt(int[] values) {
        List<Integer> list = new ArrayList<Integer>();
        for (Integer value : values) {
            list.add(value);
        }
        return list;
    }

    private List<FailureEventRanged> toListRange(FailureEventRanged[] rangeCounter) {
        List<FailureEventRanged> list = new ArrayList<FailureEventRanged>();
        list.addAll(Arrays.asList(rangeCounter));
        return list;
    }

    /**
     * Uses the runtime class name, so a subclass is stored under its own descriptor.
     */
    @Override
    public String getDescriptorName() {
        return this.getClass().getName();
    }

    /**
     * Rebuilds every field from the element. Array lengths follow the stored lists, not the
     * current FailureType count, and absent Mc attributes and calendar time fall back to zero. The
     * Mc range counter is fetched as a reference and cast to FailureEventRanged.
     */
    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        List<Double> listDbl = new ArrayList<Double>();
        e.getGroup("eqTime", listDbl, Double.class);
        eqTime = toArrayDbl(listDbl);
        eqTimeMc = e.getAttributeAsDouble("eqTimeMc", 0d);

        List<Integer> listInt01 = new ArrayList<Integer>();
        e.getGroup("countMacroEvent", listInt01, Integer.class);
        countMacroEvent = toArrayInt(listInt01);
        countMacroEventMc = e.getAttributeAsInt("countMacroEventMc", 0);

        List<Integer> listInt02 = new ArrayList<Integer>();
        e.getGroup("countEvent", listInt02, Integer.class);
        countEvent = toArrayInt(listInt02);
        countEventMc = e.getAttributeAsInt("countEventMc", 0);

        List<FailureEventRanged> listRange = new ArrayList<FailureEventRanged>();
        e.getReferencesGroup("rangeCounter", listRange, ctx);
        rangeCounter = toArrayRange(listRange);
        rangeCounterMc = (FailureEventRanged) e.getReference("rangeCounterMc", ctx, true);

        calendarTime = e.getAttributeAsDouble("calendarTime", 0d);
    }

    /**
     * Unboxes in list order, the reverse of toListDbl, so restored positions match the persisted
     * ones.
     */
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
     * eqTimeMc and rangeCounterMc are reset and rebuilt from the types flagged isMc, e.g. Mc types
     * with 2.0 and 3.5 hours give 5.5.
     */
    @Override
    public void calculateMc() {
        eqTimeMc = 0.0;
        rangeCounterMc.reset();
        for (FailureType ft: FailureType.values()) {
            if (ft.isMc()) {
                eqTimeMc += getEqTime(ft);
                rangeCounterMc.accumulate(getRange(ft));
            }
        }
    }

    /**
     * Parses the text with FailureType.parse and answers 0 when that yields null, instead of
     * throwing like getEqTime(String); this method itself has no "MC" branch.
     */
    @Override
    public double getMacroEventCount(String type) {
        FailureType ft = FailureType.parse(type);
        if (ft != null) {
            return getMacroEventCount(ft);
        }
        return 0d;
    }
}
