package cl.cgs.rmes.calculators.nelsonaalen;

import java.util.ArrayList;
import java.util.List;

import org.jfree.data.xy.AbstractXYZDataset;
import org.jfree.data.xy.XYSeries;

/**
 * Bubbles of the Nelson-Aalen chart: one series whose points are the events (date, event number)
 * and whose z value (the bubble size) is the event's impact. Points and z values go in the same
 * order; a point without a z value has size 0.
 */
public class NelsonAalenXYZBubbleDataset extends AbstractXYZDataset {

    private static final long serialVersionUID = 1L;

    private XYSeries series;
    private final List<Double> zValues = new ArrayList<Double>();

    public void addXYValues(XYSeries series) {
        // Replaces any earlier series instead of adding one; the dataset never reports more than
        // one series.
        this.series = series;
        fireDatasetChanged();
    }

    public void addZValues(List<Double> values) {
        // Z values accumulate across calls. With 3 values stored, adding 2 more makes item 3 take
        // the first new value.
        zValues.addAll(values);
        fireDatasetChanged();
    }

    @Override
    public int getSeriesCount() {
        // The getters below assume series is set and would throw otherwise. Reporting 0 series
        // until then keeps callers from reaching them.
        return series != null ? 1 : 0;
    }

    @Override
    public Comparable getSeriesKey(int seriesIndex) {
        return series.getKey();
    }

    @Override
    public int getItemCount(int seriesIndex) {
        return series.getItemCount();
    }

    @Override
    public Number getX(int seriesIndex, int item) {
        return series.getX(item);
    }

    @Override
    public Number getY(int seriesIndex, int item) {
        return series.getY(item);
    }

    @Override
    public Number getZ(int seriesIndex, int item) {
        // An item without a z value gets size 0, so it draws no visible bubble.
        return item < zValues.size() ? zValues.get(item) : 0d;
    }
}
