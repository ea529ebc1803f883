package cl.cgs.rmes.ide.chartThemes.chart;

import cl.cgs.rmes.ide.chartThemes.axis.IMesAxis;
import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.chart.title.TextTitle;

/**
 * A chart of the program: a JFreeChart plus the datasets and range axes it was built from, so
 * the series and axes can be managed later (visibility, colours, ranges).
 */
public abstract class MesChart {

    /** Background of the charts of the program. */
    public static final Color BG_COLOR = Color.WHITE;

    protected static final Font TITLE_FONT = new Font("Arial", Font.BOLD, 14);
    protected static final Font SUBTITLE_FONT = new Font("Arial", Font.PLAIN, 12);

    protected final JFreeChart chart;
    protected final List<MesDatasetI> datasets = new ArrayList<MesDatasetI>();
    protected final List<IMesAxis> rangeAxes = new ArrayList<IMesAxis>();

    protected MesChart(Plot plot) {
        // true creates a legend. The chart has no title until setTitle is called.
        chart = new JFreeChart(null, TITLE_FONT, plot, true);
        chart.setBackgroundPaint(BG_COLOR);
        plot.setBackgroundPaint(Color.WHITE);
    }

    public JFreeChart getChart() {
        return chart;
    }

    public abstract Plot getPlot();

    public abstract void setDomainTitle(String title);

    /**
     * Applies again the state of the dataset's series (visibility, colours, labels) and its data.
     */
    public abstract void updateRenderer(MesDatasetI dataset);

    public void setTitle(String title) {
        chart.setTitle(new TextTitle(title, TITLE_FONT));
    }

    public void addSubtitle(String subtitle) {
        TextTitle title = new TextTitle(subtitle, SUBTITLE_FONT);
        chart.addSubtitle(title);
    }

    public void setLegendVisible(boolean visible) {
        LegendTitle legend = chart.getLegend();
        if (legend != null) {
            legend.setVisible(visible);
        }
    }

    /**
     * The live list, in plot dataset index order.
     */
    public List<MesDatasetI> getDatasetList() {
        return datasets;
    }

    public List<IMesAxis> getRangeAxisList() {
        return rangeAxes;
    }

    /**
     * Index of the axis among the range axes, added if new.
     */
    protected int rangeAxisIndex(IMesAxis axis) {
        // indexOf uses equals. An axis added twice keeps its first slot, so its position here is
        // also its plot index.
        int index = rangeAxes.indexOf(axis);
        if (index < 0) {
            rangeAxes.add(axis);
            index = rangeAxes.size() - 1;
            // The subclass puts the axis on the plot at this same index.
            setRangeAxis(index, axis);
        }
        return index;
    }

    protected abstract void setRangeAxis(int index, IMesAxis axis);

    /**
     * Adds a range axis with its title; the first one goes on the left, the next on the right.
     */
    public void addRangeAxis(IMesAxis axis, String title) {
        // The label is set even when the axis is already on the chart; only its label changes
        // then.
        axis.getAxis().setLabel(title);
        rangeAxisIndex(axis);
    }
}
