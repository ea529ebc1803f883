/*
 * A single histogram bin that collects data points whose number falls in its range and counts
 * them. It also gives two formatted labels for the range, one for charts and one for tables. Both
 * labels use the user's decimal setting.
 */
package cl.cgs.kpicluster.uicore.report.histo;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;

public class HistogramClass implements Comparable<HistogramClass> {

    private List<HistogramValue> values;
    private double begin;
    private double end;
    private boolean last;
    /**
     * Only add() increments this, so it matches values.size() only while points are added through
     * add() rather than through the list returned by getValues().
     */
    private int count = 0;

    public HistogramClass(double begin, double end, boolean last) {
        this.begin = begin;
        this.end = end;
        this.last = last;
        this.values = new ArrayList<HistogramValue>();
    }

    public void add(HistogramValue value) {
        this.values.add(value);
        count++;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Uses the half-open range [begin, end), so with begin 10 and end 20 a value of 20 falls
     * outside. The last bin has no upper bound and accepts 20 or anything above it.
     */
    public boolean contains(HistogramValue data) {
        if (!last) {
            return data.getValue() >= begin && data.getValue() < end;
        }
        return data.getValue() >= begin;
    }

    public List<HistogramValue> getValues() {
        return values;
    }

    public String getTitle() {
        String beginStr = RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), begin);
        String endStr = RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), end);
        return beginStr + " \n" + endStr + " ";
    }

    public String getTableTitle() {
        String beginStr = RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), begin);
        String endStr = RmesNumberFormat.format(RmesNumberFormat.getUserDecimals(), end);
        return "[ " + beginStr + " ; " + endStr + " ]";
    }

    /**
     * Orders bins by their formatted title text, so the order follows string comparison of the
     * begin value rather than its numeric size.
     */
    @Override
    public int compareTo(HistogramClass o) {
        return getTitle().compareTo(o.getTitle());
    }

    @Override
    public String toString() {
        return getTitle();
    }

    public double getBegin() {
        return begin;
    }

    public double getEnd() {
        return end;
    }

    /**
     * Unlike the other contains, this range is closed at both ends, so a goal equal to end matches
     * this bin and the next one starting there. A null goal throws NullPointerException on
     * unboxing.
     */
    public boolean contains(Double goal) {
        return begin <= goal && goal <= end;
    }

}
