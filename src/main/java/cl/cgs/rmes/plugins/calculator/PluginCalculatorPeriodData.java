/*
 * Stores numeric results per subsystem, per indicator and per interval, addressed either by object
 * or by position. Indicators and intervals get fixed positions from the order in which they are
 * passed in, kept both as lists and as object-to-position maps so callers can translate between
 * the two. Each subsystem gets a PluginCalculatorPeriodManager, created on its first put, that
 * holds one PluginPeriodValue per indicator position, and each of those holds one value per
 * interval position. The readers and the updateAverage and updateRegression passes all go through
 * the same subsystem map.
 */
package cl.cgs.rmes.plugins.calculator;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.math.LRForReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PluginCalculatorPeriodData {

    private final List<PluginIndicator> piList;
    /**
     * Maps each indicator to its position in piList; with duplicates the last position wins, so
     * [A, B, A] maps A to 2 while piList keeps three entries.
     */
    private final Map<PluginIndicator, Integer> piToindex;
    private final List<IInterval> intvList;
    private final Map<IInterval, Integer> intvToIndex;
    /**
     * Filled lazily by the put methods, so only subsystems that received a put have an entry.
     */
    private Map<Subsystem, PluginCalculatorPeriodManager> ssToDataMap;

    public PluginCalculatorPeriodData(List<PluginIndicator> indList, List<IInterval> intvList) {
        // The list is copied, so later changes to the caller's list do not shift the positions.
        this.piList = new ArrayList<>(indList);
        this.piToindex = new HashMap<>();
        for (int i = 0; i < indList.size(); i++) {
            piToindex.put(indList.get(i), i);
        }
        this.intvList = new ArrayList<>(intvList);
        this.intvToIndex = new HashMap<>();
        for (int i = 0; i < intvList.size(); i++) {
            intvToIndex.put(intvList.get(i), i);
        }
        this.ssToDataMap = new HashMap<>();
    }

    /**
     * Assigns the same positions as the list constructor, building the list and the map in one
     * pass per array.
     */
    public PluginCalculatorPeriodData(PluginIndicator[] piArray, IInterval[] intvArray) {
        this.piList = new ArrayList<>(piArray.length);
        this.piToindex = new HashMap<>();
        for (int i = 0; i < piArray.length; i++) {
            PluginIndicator pi = piArray[i];
            piList.add(pi);
            piToindex.put(pi, i);
        }
        this.intvList = new ArrayList<>(intvArray.length);
        this.intvToIndex = new HashMap<>();
        for (int i = 0; i < intvArray.length; i++) {
            IInterval intv = intvArray[i];
            intvList.add(intv);
            intvToIndex.put(intv, i);
        }
        this.ssToDataMap = new HashMap<>();
    }

    /**
     * Both getters return the live map, so changes made through them affect this object's lookups
     * and updates.
     */
    public Map<Subsystem, PluginCalculatorPeriodManager> getSsToDataMap() {
        return ssToDataMap;
    }

    public Map<Subsystem, PluginCalculatorPeriodManager> getSubsystemToDataMap() {
        return ssToDataMap;
    }

    public int getPiIndex(PluginIndicator pi) {
        // Unboxing a missing key throws NullPointerException, so the indicator must be one passed
        // at construction or through addKpi.
        return piToindex.get(pi);
    }

    public int getIntvIndex(IInterval intv) {
        // The interval must be one passed at construction; an unknown key unboxes null and throws
        // NullPointerException.
        return intvToIndex.get(intv);
    }

    public void put(Subsystem ss, PluginIndicator pi, PluginPeriodValue value) {
        int piIndex = getPiIndex(pi);
        put(ss, piIndex, value);
    }

    public void put(Subsystem ss, int piIndex, PluginPeriodValue value) {
        PluginCalculatorPeriodManager pcpm = ssToDataMap.get(ss);
        if (pcpm == null) {
            // Sized by the indicator count at the moment the subsystem is first seen.
            pcpm = new PluginCalculatorPeriodManager(piList.size());
            ssToDataMap.put(ss, pcpm);
        }
        pcpm.put(piIndex, value);
    }

    public void put(Subsystem ss, int piIndex, int intvIndex, double value) {
        PluginCalculatorPeriodManager pcpm = ssToDataMap.get(ss);
        if (pcpm == null) {
            pcpm = new PluginCalculatorPeriodManager(piList.size());
            ssToDataMap.put(ss, pcpm);
        }
        PluginPeriodValue ppv = pcpm.get(piIndex);
        if (ppv == null) {
            // Each new per-indicator holder gets one slot per interval; for example, 12 intervals
            // give slots 0 to 11.
            ppv = new PluginPeriodValue(intvList.size());
            pcpm.put(piIndex, ppv);
        }
        ppv.put(intvIndex, value);
    }

    /**
     * Returns the internal list rather than a copy, while the array variants below return new
     * arrays.
     */
    public List<PluginIndicator> getOrdererIndicators() {
        return piList;
    }

    public List<IInterval> getOrdererIntervals() {
        return intvList;
    }

    public PluginIndicator[] getOrdererIndicatorsArray() {
        return piList.toArray(new PluginIndicator[0]);
    }

    public IInterval[] getOrdererIntervalsArray() {
        return intvList.toArray(new IInterval[0]);
    }

    public int getIntervalCount() {
        return intvList.size();
    }

    public double getValue(Subsystem ss, PluginIndicator pi, IInterval intv) {
        int piIndex = getPiIndex(pi);
        int intvIndex = getIntvIndex(intv);
        return getValue(ss, piIndex, intvIndex);
    }

    public double getValue(Subsystem ss, PluginIndicator pi, int intvIndex) {
        int piIndex = getPiIndex(pi);
        return getValue(ss, piIndex, intvIndex);
    }

    public double getValue(Subsystem ss, int piIndex, IInterval intv) {
        int intvIndex = getIntvIndex(intv);
        return getValue(ss, piIndex, intvIndex);
    }

    /**
     * Requires that a value was already put for this subsystem and indicator, since neither lookup
     * is checked for null.
     */
    public double getValue(Subsystem ss, int piIndex, int intvIndex) {
        PluginCalculatorPeriodManager pcpm = ssToDataMap.get(ss);
        PluginPeriodValue ppv = pcpm.get(piIndex);
        return ppv.getData(intvIndex);
    }

    public double getAcumValue(Subsystem ss, PluginIndicator pi) {
        int piIndex = getPiIndex(pi);
        return getAcumValue(ss, piIndex);
    }

    public double getAcumValue(Subsystem ss, int piIndex) {
        PluginCalculatorPeriodManager pcpm = ssToDataMap.get(ss);
        if (pcpm == null) {
            // Unlike the other readers, an unknown subsystem yields -1 instead of failing; the
            // indicator still needs a stored value.
            return -1;
        }
        PluginPeriodValue ppv = pcpm.get(piIndex);
        return ppv.getAcumValue();
    }

    public double getAverageValue(Subsystem ss, PluginIndicator pi) {
        int piIndex = getPiIndex(pi);
        return getAverageValue(ss, piIndex);
    }

    public double getAverageValue(Subsystem ss, int piIndex) {
        PluginCalculatorPeriodManager pcpm = ssToDataMap.get(ss);
        PluginPeriodValue ppv = pcpm.get(piIndex);
        return ppv.getAverageValue();
    }

    /**
     * This overload resolves the indicator's index and delegates to the int overload below, which
     * reads the duration.
     */
    public double getAcumDuration(Subsystem ss, PluginIndicator pi) {
        int piIndex = getPiIndex(pi);
        return getAcumDuration(ss, piIndex);
    }

    public double getAcumDuration(Subsystem ss, int piIndex) {
        PluginCalculatorPeriodManager pcpm = ssToDataMap.get(ss);
        PluginPeriodValue ppv = pcpm.get(piIndex);
        return ppv.getAcumDuration();
    }

    public LRForReport getRegression(Subsystem ss, PluginIndicator pi) {
        int piIndex = getPiIndex(pi);
        return getRegression(ss, piIndex);
    }

    public LRForReport getRegression(Subsystem ss, int piIndex) {
        PluginCalculatorPeriodManager pcpm = ssToDataMap.get(ss);
        PluginPeriodValue ppv = pcpm.get(piIndex);
        return ppv.getRegresion();
    }

    /**
     * Visits only the subsystems that received at least one put.
     */
    public void updateAverage() {
        Set<Map.Entry<Subsystem, PluginCalculatorPeriodManager>> entrySet = ssToDataMap.entrySet();
        for (Map.Entry<Subsystem, PluginCalculatorPeriodManager> e : entrySet) {
            e.getValue().updateAverage();
        }
    }

    public void updateRegression() {
        Set<Map.Entry<Subsystem, PluginCalculatorPeriodManager>> entrySet = ssToDataMap.entrySet();
        for (Map.Entry<Subsystem, PluginCalculatorPeriodManager> e : entrySet) {
            e.getValue().updateRegression();
        }
    }

    public void addKpi(PluginIndicator pi) {
        // Appends at the next position, so with three indicators the new one gets index 3;
        // managers created earlier were given the previous count.
        piToindex.put(pi, piList.size());
        piList.add(pi);
    }

    public void putValue() {
    }
}
