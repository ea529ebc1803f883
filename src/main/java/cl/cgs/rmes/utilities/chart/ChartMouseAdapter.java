package cl.cgs.rmes.utilities.chart;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;

/**
 * ChartMouseListener vacio: las subclases implementan solo los eventos que usan.
 */
public class ChartMouseAdapter implements ChartMouseListener {

    /**
     * Both methods do nothing, so a subclass can override just one of them.
     */
    @Override
    public void chartMouseClicked(ChartMouseEvent event) {
    }

    @Override
    public void chartMouseMoved(ChartMouseEvent event) {
    }
}
