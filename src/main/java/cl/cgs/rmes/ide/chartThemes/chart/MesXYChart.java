/*
 * Draws MesXYDataset series on an XYPlot with a MesNumberAxis as domain. addDataset gives each
 * dataset the next plot index and stores it in the datasets and renderers lists in parallel, so
 * one index finds the dataset, its renderer and its plot slot. Range axes are registered through
 * rangeAxisIndex on first use and are shared by datasets passing the same axis; index 0 goes on
 * the left and later ones on the right. updateRenderer rebuilds the JFreeChart data from the
 * series and configures the renderer again, which is how series changes reach the screen. Markers,
 * arrow annotations and extra legends are added on top of the plot.
 */
package cl.cgs.rmes.ide.chartThemes.chart;

import cl.cgs.rmes.ide.chartThemes.axis.IMesAxis;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererBase;
import cl.cgs.rmes.ide.chartThemes.renderer.MesXYRendererI;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.LegendItemSource;
import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.ui.RectangleEdge;

/**
 * Chart of XY series over a numeric domain.
 */
public class MesXYChart extends MesChart {

    /**
     * Entry i is the renderer of datasets entry i and of plot slot i, so both lists must only grow
     * together, as addDataset does.
     */
    private final List<MesXYRendererI> renderers = new ArrayList<MesXYRendererI>();
    private MesNumberAxis domainAxis;
    /**
     * Only getDomainAxisList reads this flag.
     */
    private boolean nelsonAalenChart = false;

    public MesXYChart() {
        super(new XYPlot());
        domainAxis = MesAxisFactory.createDefaultAxis();
        getPlot().setDomainAxis(domainAxis.getAxis());
        getPlot().setDomainGridlinePaint(Color.LIGHT_GRAY);
        getPlot().setRangeGridlinePaint(Color.LIGHT_GRAY);
    }

    @Override
    public XYPlot getPlot() {
        return chart.getXYPlot();
    }

    public IMesAxis getDomainAxis() {
        return domainAxis;
    }

    /**
     * The domain axes the axis manager may change; none when the domain is a date axis of a
     * Nelson-Aalen chart.
     */
    public List<IMesAxis> getDomainAxisList() {
        // With the flag set, the axis manager gets no domain axis to change.
        if (nelsonAalenChart) {
            return Collections.emptyList();
        }
        return Collections.<IMesAxis>singletonList(domainAxis);
    }

    @Override
    public void setDomainTitle(String title) {
        domainAxis.setAxisTitle(title);
    }

    /**
     * Shows the domain as percentages (values are fractions 0..1).
     */
    public void setPorcentualDomain(boolean porcentual) {
        // When the mode is unchanged, the current axis object and all its settings are kept.
        if (porcentual == domainAxis.isPorcentualAxis()) {
            return;
        }
        // A new axis object replaces the old one, and only the title is copied over to it.
        String title = domainAxis.getAxisTitle();
        domainAxis = porcentual ? MesAxisFactory.createPorcentualAxis() : MesAxisFactory.createDefaultAxis();
        domainAxis.setAxisTitle(title);
        getPlot().setDomainAxis(domainAxis.getAxis());
    }

    public void setIsNelsonAalenChart(boolean nelsonAalenChart) {
        this.nelsonAalenChart = nelsonAalenChart;
    }

    @Override
    protected void setRangeAxis(int index, IMesAxis axis) {
        getPlot().setRangeAxis(index, axis.getAxis());
        // The first registered axis is on the left, and indexes 1, 2 and so on all go on the
        // right.
        getPlot().setRangeAxisLocation(index, index == 0 ? AxisLocation.BOTTOM_OR_LEFT : AxisLocation.BOTTOM_OR_RIGHT);
    }

    public void addDataset(IMesAxis axis, MesXYDataset dataset, MesXYRendererI renderer) {
        // This returns the axis's existing index, or registers the axis and returns the new one.
        int axisIndex = rangeAxisIndex(axis);
        // The index is read before adding, so it equals the position of the new entries in both
        // lists and the plot slot used below.
        int index = datasets.size();
        datasets.add(dataset);
        renderers.add(renderer);
        getPlot().setDataset(index, dataset.getJFreeChartDataset());
        getPlot().setRenderer(index, renderer.getRenderer());
        getPlot().mapDatasetToRangeAxis(index, axisIndex);
        configure(renderers.get(index), dataset);
    }

    /**
     * As addDataset, with the values written on the points when showItemLabels.
     */
    public void addDataset(IMesAxis axis, MesXYDataset dataset, MesXYRendererI renderer, boolean showItemLabels) {
        addDataset(axis, dataset, renderer);
        // Only AbstractRenderer subclasses take the flag, so showItemLabels has no effect on other
        // renderers.
        if (renderer.getRenderer() instanceof org.jfree.chart.renderer.AbstractRenderer) {
            ((org.jfree.chart.renderer.AbstractRenderer) renderer.getRenderer()).setBaseItemLabelsVisible(showItemLabels);
        }
    }

    @Override
    public void updateRenderer(MesDatasetI dataset) {
        // Datasets are matched with equals, which the dataset classes shown here leave as
        // identity, and a dataset not on this chart is ignored.
        int index = datasets.indexOf(dataset);
        if (index < 0) {
            return;
        }
        // getJFreeChartDataset builds a new collection on each call, so values changed in the
        // series show up. Datasets reach this chart only through addDataset, so the cast holds.
        getPlot().setDataset(index, ((MesXYDataset) dataset).getJFreeChartDataset());
        configure(renderers.get(index), dataset);
    }

    private static void configure(MesXYRendererI renderer, MesDatasetI dataset) {
        // A MesXYRendererBase configures itself; any other renderer gets the static configure
        // applied to its JFreeChart renderer.
        if (renderer instanceof MesXYRendererBase) {
            ((MesXYRendererBase) renderer).configure(dataset);
        } else {
            MesXYRendererBase.configure(renderer.getRenderer(), dataset);
        }
    }

    /**
     * An arrow pointing at (x, y) with a text.
     */
    public void addArrowAnnotation(double x, double y, String text, Color arrowColor, Color textColor, Color outlineColor) {
        XYPointerAnnotation annotation = new XYPointerAnnotation(text, x, y, -Math.PI / 4);
        annotation.setArrowPaint(arrowColor);
        annotation.setPaint(textColor);
        annotation.setOutlinePaint(outlineColor);
        annotation.setOutlineVisible(true);
        // A white background and visible outline keep the text readable over the plotted lines.
        annotation.setBackgroundPaint(Color.WHITE);
        getPlot().addAnnotation(annotation);
    }

    /**
     * A vertical line at x.
     */
    public void addDomainMark(double x, Color color, String label) {
        // Domain and range marks use the same 1.5 pixel stroke.
        ValueMarker marker = new ValueMarker(x, color, new BasicStroke(1.5f));
        marker.setLabel(label);
        getPlot().addDomainMarker(marker);
    }

    /**
     * A horizontal line at y.
     */
    public void addRangeMark(double y, Color color, String label) {
        ValueMarker marker = new ValueMarker(y, color, new BasicStroke(1.5f));
        marker.setLabel(label);
        getPlot().addRangeMarker(marker);
    }

    /**
     * A second legend, under the chart, with the given items.
     */
    public void addLegend(List<LegendItem> items) {
        // The items are copied when this is called, so later changes to the list do not show.
        final LegendItemCollection collection = new LegendItemCollection();
        for (LegendItem item : items) {
            collection.add(item);
        }
        // The source always returns the same fixed collection, so this legend does not follow the
        // plot's series.
        LegendTitle legend = new LegendTitle(new LegendItemSource() {
            @Override
            public LegendItemCollection getLegendItems() {
                return collection;
            }
        });
        legend.setPosition(RectangleEdge.BOTTOM);
        // The legend is added as a subtitle, and each call adds another one.
        chart.addSubtitle(legend);
    }
}
