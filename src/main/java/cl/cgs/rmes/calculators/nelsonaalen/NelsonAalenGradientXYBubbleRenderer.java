package cl.cgs.rmes.calculators.nelsonaalen;

import java.awt.Color;
import java.awt.Paint;
import java.util.List;

import org.jfree.chart.renderer.xy.XYBubbleRenderer;

/**
 * Bubble renderer whose bubbles are coloured by the duration of their event, from yellow for the
 * shortest to red for the longest (the durations go in the order of the bubbles). All bubbles are
 * half transparent so the event markers below stay visible.
 */
public class NelsonAalenGradientXYBubbleRenderer extends XYBubbleRenderer {

    private static final long serialVersionUID = 1L;

    private final List<Double> durations;
    private final double min;
    private final double max;

    public NelsonAalenGradientXYBubbleRenderer(int scaleType, List<Double> durations) {
        super(scaleType);
        this.durations = durations;
        // lo and hi start at opposite extremes so the first duration sets both. On an empty list
        // they would keep those extremes, hence the isEmpty checks below. A null duration throws
        // on unboxing.
        double lo = Double.MAX_VALUE;
        double hi = -Double.MAX_VALUE;
        for (Double d : durations) {
            lo = Math.min(lo, d);
            hi = Math.max(hi, d);
        }
        this.min = durations.isEmpty() ? 0d : lo;
        this.max = durations.isEmpty() ? 0d : hi;
    }

    @Override
    public Paint getItemPaint(int row, int column) {
        // The column index is the item index within the series. Items beyond the durations list
        // keep the normal series paint.
        if (column >= durations.size()) {
            return super.getItemPaint(row, column);
        }
        return getColor(durations.get(column));
    }

    /** Yellow at the shortest duration, red at the longest; a single duration is orange. */
    Color getColor(double duration) {
        // For min 2, max 10 and duration 6, f is 0.5 and green is 128, giving orange. A duration
        // outside min..max gives green outside 0..255, and Color rejects it.
        double f = max > min ? (duration - min) / (max - min) : 0.5;
        int green = (int) Math.round(255 * (1 - f));
        return new Color(255, green, 0, 128);
    }
}
