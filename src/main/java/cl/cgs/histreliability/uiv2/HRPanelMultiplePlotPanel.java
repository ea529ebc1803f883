/*
 * Base class for the tabs of the comparative view. The constructor creates an XYPlotPanel and lets
 * the subclass configure it through initPlot. updateForm rebuilds the dataset from scratch and has
 * the subclass fill one series per usable row through updateSerie. Subclasses supply the tab title
 * and these two hooks.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRSubsystemDataInterface;
import cl.cgs.rmes.calculators.reliability.XYPlotPanel;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.List;

import javax.swing.JPanel;
import org.jfree.data.xy.XYSeries;

/**
 * One plot of the comparative view: a curve for every row (subsystem and estimator) given to
 * updateForm, drawn in the row's colour.
 */
public abstract class HRPanelMultiplePlotPanel extends JPanel {

    protected final Window window;
    protected final HRContext context;
    private final XYPlotPanel panelPlot;

    public HRPanelMultiplePlotPanel(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        setLayout(new BorderLayout());
        panelPlot = new XYPlotPanel(window);
        // initPlot runs from this constructor before any subclass field initialisers. An override
        // must therefore use only its argument and the window and context set above.
        initPlot(panelPlot);
        add(panelPlot, BorderLayout.CENTER);
    }

    /**
     * Rows without a fitted distribution are left out.
     */
    public void updateForm(List<HRPanelMultipleTableModelRow> rows) {
        // Existing series are cleared first, so each call shows only the rows it is given.
        panelPlot.getDataset().removeAllSeries();
        // Counts only series actually added, so it matches the dataset's series index even when
        // rows are skipped. For example, rows A (no distribution), B and C give B index 0 and C
        // index 1.
        int index = 0;
        for (HRPanelMultipleTableModelRow row : rows) {
            HRSubsystemDataInterface data = row.getData().getData();
            if (data == null || data.getDistribution() == null) {
                continue;
            }
            XYSeries serie = new XYSeries(row.getSerieKey());
            updateSerie(serie, data);
            panelPlot.getDataset().addSeries(serie);
            // A row without a colour keeps whatever paint the renderer already has for that index.
            if (row.getColor() != null) {
                panelPlot.getRenderer().setSeriesPaint(index, row.getColor());
            }
            index++;
        }
    }

    /** Name of the plot's tab. */
    public abstract String getTitle();

    protected abstract void initPlot(XYPlotPanel plotPanel);

    protected abstract void updateSerie(XYSeries serie, HRSubsystemDataInterface data);
}
