/*
 * Category chart (bars, lines) on the CategoryPlot that MesChart holds in chart. Each addDataset
 * call puts the dataset and its renderer at the same index in the inherited datasets list, in
 * renderers and in the plot slots, and maps that slot to the range axis index from rangeAxisIndex.
 * updateRenderer finds that index with indexOf, sets the refreshed data again and reconfigures the
 * renderer, so the two lists must stay parallel. The class also rotates the category labels,
 * stores a draw criteria for callers and applies Arial fonts.
 */
package cl.cgs.rmes.ide.chartThemes.chart;

import cl.cgs.rmes.ide.chartThemes.axis.IMesAxis;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.title.Title;

/**
 * Chart of series by category (bars, lines), with the program logo faintly behind when asked.
 */
public class MesCategoryChart extends MesChart {

    /**
     * Classpath resource; when it is not found, url is null and the plot gets no background image.
     */
    private static final String LOGO = "/icons/mes-logo-64.png";
    private static final double DEFAULT_ANGLE = 45d;

    /**
     * Parallel to datasets: renderer i belongs to dataset i and to plot slot i.
     */
    private final List<MesCategoryRendererI> renderers = new ArrayList<MesCategoryRendererI>();
    /**
     * Kept here so getLabelPositionAngle can return the angle last set.
     */
    private double labelPositionAngle = 0d;
    private IChartDrawCriteria drawCriteria;

    public MesCategoryChart() {
        this(false);
    }

    public MesCategoryChart(boolean logoBackground) {
        // The plot passed to super is read back through chart for the settings below.
        super(new CategoryPlot());
        CategoryPlot plot = getCategoryPlot();
        plot.setDomainAxis(new CategoryAxis());
        plot.setRangeGridlinePaint(Color.LIGHT_GRAY);
        // FORWARD draws dataset 0 first, so datasets added later are painted on top.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        if (logoBackground) {
            URL url = MesCategoryChart.class.getResource(LOGO);
            if (url != null) {
                Image logo = new ImageIcon(url).getImage();
                plot.setBackgroundImage(logo);
                // An alpha of 0.1 keeps the logo faint behind the data.
                plot.setBackgroundImageAlpha(0.1f);
            }
        }
    }

    /**
     * @param logoBackground the program logo behind the plot
     * @param spinLabels the category labels written at 45 degrees
     */
    public MesCategoryChart(boolean logoBackground, boolean spinLabels) {
        // Rotation runs after the base constructor because it needs the domain axis set there.
        this(logoBackground);
        if (spinLabels) {
            spinDomainAxisLabels();
        }
    }

    public CategoryPlot getCategoryPlot() {
        return chart.getCategoryPlot();
    }

    @Override
    public CategoryPlot getPlot() {
        return getCategoryPlot();
    }

    public CategoryAxis getDomainAxis() {
        return getCategoryPlot().getDomainAxis();
    }

    @Override
    public void setDomainTitle(String title) {
        getDomainAxis().setLabel(title);
    }

    @Override
    protected void setRangeAxis(int index, IMesAxis axis) {
        getCategoryPlot().setRangeAxis(index, axis.getAxis());
        // Axis 0 sits on the left or bottom; every other axis sits on the right or bottom.
        getCategoryPlot().setRangeAxisLocation(index, index == 0 ? AxisLocation.BOTTOM_OR_LEFT : AxisLocation.BOTTOM_OR_RIGHT);
    }

    public void addDataset(IMesAxis axis, MesCategoryDataset dataset, MesCategoryRendererI renderer) {
        int axisIndex = rangeAxisIndex(axis);
        // The new index is the list size before the add, which keeps the dataset, its renderer and
        // its plot slot on the same number.
        int index = datasets.size();
        datasets.add(dataset);
        renderers.add(renderer);
        getCategoryPlot().setDataset(index, dataset.getUpdatedJFreeChartDataset());
        getCategoryPlot().setRenderer(index, renderer.getRenderer());
        getCategoryPlot().mapDatasetToRangeAxis(index, axisIndex);
        // configure runs after the renderer is attached to its slot.
        renderer.configure(dataset);
    }

    /**
     * As addDataset, with the values written on the items when showItemLabels.
     */
    public void addDataset(IMesAxis axis, MesCategoryDataset dataset, MesCategoryRendererI renderer, boolean showItemLabels) {
        addDataset(axis, dataset, renderer);
        // Set after addDataset, so this visibility overrides whatever configure set for base item
        // labels.
        renderer.getRenderer().setBaseItemLabelsVisible(showItemLabels);
    }

    @Override
    public void updateRenderer(MesDatasetI dataset) {
        // A dataset that was never added gives -1 and is ignored.
        int index = datasets.indexOf(dataset);
        if (index < 0) {
            return;
        }
        // The cast holds for anything found, because addDataset only accepts MesCategoryDataset.
        getCategoryPlot().setDataset(index, ((MesCategoryDataset) dataset).getUpdatedJFreeChartDataset());
        renderers.get(index).configure(dataset);
    }

    public void setDatasetRenderingOrder(DatasetRenderingOrder order) {
        getCategoryPlot().setDatasetRenderingOrder(order);
    }

    /**
     * Writes the category labels at 45 degrees.
     */
    public void spinDomainAxisLabels() {
        spinDomainAxisLabels(DEFAULT_ANGLE);
    }

    /**
     * Writes the category labels rising at the given angle (degrees; 0 is horizontal).
     */
    public void spinDomainAxisLabels(double angle) {
        labelPositionAngle = angle;
        // 0 uses the standard horizontal positions; for example, 45 becomes about 0.785 radians of
        // upward rotation.
        getDomainAxis().setCategoryLabelPositions(angle == 0d ? CategoryLabelPositions.STANDARD
                : CategoryLabelPositions.createUpRotationLabelPositions(Math.toRadians(angle)));
    }

    public double getLabelPositionAngle() {
        return labelPositionAngle;
    }

    public void setMaximumCategoryLabelLines(int lines) {
        getDomainAxis().setMaximumCategoryLabelLines(lines);
    }

    public int getMaximumCategoryLabelLines() {
        return getDomainAxis().getMaximumCategoryLabelLines();
    }

    public void setDrawCriteria(IChartDrawCriteria drawCriteria) {
        this.drawCriteria = drawCriteria;
    }

    public IChartDrawCriteria getDrawCriteria() {
        return drawCriteria;
    }

    /**
     * Titles, axis labels, tick labels and legend in Arial.
     */
    public void applyArialChartTheme() {
        // Only TextTitle subtitles get the subtitle font; the legend, which is another kind of
        // title, is handled at the end.
        for (Object t : chart.getSubtitles()) {
            if (t instanceof TextTitle) {
                ((TextTitle) t).setFont(SUBTITLE_FONT);
            }
        }
        if (chart.getTitle() != null) {
            chart.getTitle().setFont(TITLE_FONT);
        }
        CategoryAxis domain = getDomainAxis();
        domain.setLabelFont(new Font("Arial", Font.BOLD, 12));
        domain.setTickLabelFont(new Font("Arial", Font.PLAIN, 11));
        CategoryPlot plot = getCategoryPlot();
        // Every range axis slot is visited, and empty slots are skipped.
        for (int i = 0; i < plot.getRangeAxisCount(); i++) {
            ValueAxis axis = plot.getRangeAxis(i);
            if (axis != null) {
                axis.setLabelFont(new Font("Arial", Font.BOLD, 12));
                axis.setTickLabelFont(new Font("Arial", Font.PLAIN, 11));
            }
        }
        Title legend = chart.getLegend();
        if (legend != null) {
            // The legend's item font is set only when the chart has a legend.
            chart.getLegend().setItemFont(new Font("Arial", Font.PLAIN, 11));
        }
    }
}
