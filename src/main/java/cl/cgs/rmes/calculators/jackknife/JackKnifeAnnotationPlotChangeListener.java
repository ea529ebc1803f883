/*
 * On each plot change, reads the current domain and range of the plot and moves the four area
 * labels to the matching corners. It has effect only once it is registered as a change listener on
 * the same plot.
 */
package cl.cgs.rmes.calculators.jackknife;

import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;
import org.jfree.data.Range;
import org.jfree.chart.plot.XYPlot;

/**
 * Keeps the names of the four areas of a jack-knife chart in the corners of the visible plot:
 * under control bottom-left, chronic bottom-right, acute top-left, acute-chronic top-right.
 */
public class JackKnifeAnnotationPlotChangeListener implements PlotChangeListener {

    private final XYPlot plot;
    private final XYTextAnnotation bajoControl;
    private final XYTextAnnotation cronico;
    private final XYTextAnnotation agudo;
    private final XYTextAnnotation agudoCronico;

    public JackKnifeAnnotationPlotChangeListener(XYPlot plot, XYTextAnnotation bajoControl,
            XYTextAnnotation cronico, XYTextAnnotation agudo, XYTextAnnotation agudoCronico) {
        this.plot = plot;
        this.bajoControl = bajoControl;
        this.cronico = cronico;
        this.agudo = agudo;
        this.agudoCronico = agudoCronico;
    }

    @Override
    public void plotChanged(PlotChangeEvent event) {
        // The ranges are read when the event fires, so the labels follow zooming and panning.
        Range x = plot.getDomainAxis().getRange();
        Range y = plot.getRangeAxis().getRange();
        // Example: an x range of [1, 5] and a y range of [0, 3] put the labels at under control
        // (1, 0), chronic (5, 0), acute (1, 3) and acute-chronic (5, 3).
        bajoControl.setX(x.getLowerBound());
        bajoControl.setY(y.getLowerBound());
        cronico.setX(x.getUpperBound());
        cronico.setY(y.getLowerBound());
        agudo.setX(x.getLowerBound());
        agudo.setY(y.getUpperBound());
        agudoCronico.setX(x.getUpperBound());
        agudoCronico.setY(y.getUpperBound());
    }
}
