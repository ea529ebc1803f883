/*
 * Builds a pie chart from the per-type counts that countByType derives from the context, merging
 * types into slices by their short name. The chart and its panel are built once in the
 * constructor. getChart and getExportableImage reuse that same chart, so an export shows what is
 * on screen. When the panel has not yet been laid out, the export falls back to an 800 by 600
 * image.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Pie chart of the stops of the checked subsystems in the context's interval by category (tuple
 * type), only for the categories selected; each slice shows its count and share.
 */
public class DataGridTuplesPieChartPanel extends JPanel {

    private static final int EXPORT_WIDTH = 800;
    private static final int EXPORT_HEIGHT = 600;
    private final Window parent;
    private final JFreeChart chart;
    private final ChartPanel chartPanel;

    public DataGridTuplesPieChartPanel(Window parent, DataGridContext context) {
        super(new BorderLayout());
        this.parent = parent;
        DefaultPieDataset dataset = new DefaultPieDataset();
        // EnumMap iteration follows the enum's declaration order, so slices are added in that
        // order; a zero count adds no slice.
        for (Map.Entry<MesTupleType, Integer> e : countByType(context).entrySet()) {
            if (e.getValue() > 0) {
                // Types that share a short name (e.g. MCM and MCE) add up in one slice.
                String key = e.getKey().getShortName();
                // getIndex is negative while the key has no slice, so the earlier total is 0; a
                // first type with 3 stops and a second with 2 under the same short name leave one
                // slice of 5.
                int before = dataset.getIndex(key) >= 0 ? dataset.getValue(key).intValue() : 0;
                dataset.setValue(key, before + e.getValue());
            }
        }
        // The flags turn on the legend and tooltips and turn off URLs; in the label format, {0} is
        // the slice key, {1} its value and {2} its percentage.
        chart = ChartFactory.createPieChart(Keys.get("Detenciones_por_categoria"), dataset, true, true, false);
        ((PiePlot) chart.getPlot()).setLabelGenerator(new StandardPieSectionLabelGenerator("{0}: {1} ({2})"));
        chartPanel = new ChartPanel(chart);
        add(chartPanel, BorderLayout.CENTER);
    }

    /**
     * Stops per selected tuple type, in the order of the types.
     */
    static Map<MesTupleType, Integer> countByType(DataGridContext context) {
        // The EnumMap keeps the types in declaration order; with no subsystem selected it comes
        // back empty, and the pie has no slices.
        Map<MesTupleType, Integer> map = new EnumMap<MesTupleType, Integer>(MesTupleType.class);
        if (context.getSelectedSubsystems() == null || context.getSelectedSubsystems().isEmpty()) {
            return map;
        }
        // Tuples of the selected subsystems between the interval's start and end dates, then
        // passed through DataGridUtils.filterTuples with the context's selected types.
        List<Tuple> tuples = DataGridUtils.getTuples(context.getSelectedSubsystems(),
                context.getInterval().getFromAsDate(), context.getInterval().getToAsDate());
        tuples = DataGridUtils.filterTuples(tuples, context.getMttSelected());
        for (Tuple tuple : tuples) {
            // A tuple without a type cannot be mapped to a category, so it is not counted.
            if (tuple.getTupleType() == null) {
                continue;
            }
            // Different tuple types that map to the same MES type add up under one key.
            MesTupleType mtt = tuple.getTupleType().getMesTupleType();
            Integer count = map.get(mtt);
            map.put(mtt, count == null ? 1 : count + 1);
        }
        return map;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public Window getParentWindow() {
        return parent;
    }

    public ExportableImage getExportableImage() {
        // An unlaid-out panel reports a size of 0, so the fixed export size is used instead.
        int w = chartPanel.getWidth() > 0 ? chartPanel.getWidth() : EXPORT_WIDTH;
        int h = chartPanel.getHeight() > 0 ? chartPanel.getHeight() : EXPORT_HEIGHT;
        BufferedImage image = chart.createBufferedImage(w, h);
        return ExportableImageCreator.create(image);
    }
}
