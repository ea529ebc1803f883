/*
 * Shows a MesChart's JFreeChart in a ChartPanel with a row of option buttons above it, and each
 * button opens a dialog that works on the same MesChart. The chart sits in a scroll pane when a
 * category chart's draw criteria give a width or height, and fills the centre otherwise. The third
 * constructor builds the panel first, then copies per-series label flags onto the chart's series
 * and has the chart apply them through updateRenderer. Image exports draw the chart model at the
 * panel's size, or at a fixed 1000 by 600 while the panel has no size. The series manager dialog
 * also receives this panel.
 */
package cl.cgs.rmes.ide.chartThemes.chart;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jfree.chart.ChartPanel;

/**
 * Shows a chart with its option buttons: chart options (label angle, font size, label lines)
 * and, when asked, the series manager and the axis manager.
 */
public class MesChartPanel extends JPanel {

    /**
     * Fallback image size for a dimension that is still 0, as it is before the panel is laid out.
     */
    private static final int EXPORT_WIDTH = 1000;
    private static final int EXPORT_HEIGHT = 600;

    private final Window parent;
    private final MesChart mesChart;
    private final ChartPanel chartPanel;

    public MesChartPanel(Window parent, MesChart mesChart) {
        this(parent, mesChart, false, false);
    }

    public MesChartPanel(Window parent, MesChart mesChart, boolean showSeriesManager, boolean showAxisManager) {
        this.parent = parent;
        this.mesChart = mesChart;
        // The false argument turns off ChartPanel's off-screen buffer, so the chart is drawn
        // directly on every repaint.
        this.chartPanel = new ChartPanel(mesChart.getChart(), false);
        // Above these sizes ChartPanel draws the chart at the maximum and scales the result, so
        // raising them keeps big panels sharp instead of stretched.
        chartPanel.setMaximumDrawWidth(4000);
        chartPanel.setMaximumDrawHeight(3000);
        initComponents(showSeriesManager, showAxisManager);
    }

    /**
     * @param mapLabelChecked for a dataset index, whether each of its series shows item labels
     */
    public MesChartPanel(Window parent, MesChart mesChart, boolean showSeriesManager, boolean showAxisManager,
            Map<Integer, List<Boolean>> mapLabelChecked) {
        this(parent, mesChart, showSeriesManager, showAxisManager);
        List<MesDatasetI> datasets = mesChart.getDatasetList();
        // Keys are positions in getDatasetList, and keys outside it are skipped. For example, {0:
        // [true, false, true]} on a dataset with two series shows labels on series 0, hides them
        // on series 1 and ignores the third flag, because the loop stops at the shorter list.
        for (Map.Entry<Integer, List<Boolean>> entry : mapLabelChecked.entrySet()) {
            int index = entry.getKey();
            if (index < 0 || index >= datasets.size()) {
                continue;
            }
            MesDatasetI dataset = datasets.get(index);
            List<MesSeriesI> series = dataset.getSeries();
            List<Boolean> checks = entry.getValue();
            for (int i = 0; i < series.size() && i < checks.size(); i++) {
                // Boolean.TRUE.equals makes a null flag count as false instead of failing on
                // unboxing.
                series.get(i).setLabelVisible(Boolean.TRUE.equals(checks.get(i)));
            }
            // The flags only live on the series objects until updateRenderer copies them into the
            // plot's renderer.
            mesChart.updateRenderer(dataset);
        }
    }

    private void initComponents(boolean showSeriesManager, boolean showAxisManager) {
        setLayout(new BorderLayout());

        // Only category charts carry draw criteria, so for any other chart both sizes stay null
        // and the chart is added unscrolled.
        IChartDrawCriteria criteria = mesChart instanceof MesCategoryChart ? ((MesCategoryChart) mesChart).getDrawCriteria() : null;
        Integer width = criteria != null ? criteria.getWidth() : null;
        Integer height = criteria != null ? criteria.getHeight() : null;
        if (width != null || height != null) {
            // A chart asking for more room than the panel has is scrolled.
            Dimension pref = chartPanel.getPreferredSize();
            // A missing size keeps ChartPanel's own preferred value. For example, criteria width
            // 2000 with no height gives 2000 by the default preferred height.
            chartPanel.setPreferredSize(new Dimension(width != null ? width : pref.width, height != null ? height : pref.height));
            add(new JScrollPane(chartPanel), BorderLayout.CENTER);
        } else {
            add(chartPanel, BorderLayout.CENTER);
        }

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton options = new JButton(Keys.get("Opciones"));
        options.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ChartOptionsDialog dialog = new ChartOptionsDialog(parent, mesChart);
                dialog.setVisible(true);
            }
        });
        buttons.add(options);

        if (showSeriesManager) {
            final JCheckBox checkSeries = new JCheckBox(Keys.get("Series"));
            checkSeries.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The check box works as a button: selecting it opens the dialog, and it is
                    // cleared once setVisible returns. Clearing it by hand does nothing.
                    if (checkSeries.isSelected()) {
                        SeriesManagerDialog dialog = new SeriesManagerDialog(parent, mesChart, checkSeries, MesChartPanel.this);
                        dialog.setVisible(true);
                        checkSeries.setSelected(false);
                    }
                }
            });
            buttons.add(checkSeries);
        }
        if (showAxisManager) {
            final JCheckBox checkAxis = new JCheckBox(Keys.get("Ejes"));
            checkAxis.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (checkAxis.isSelected()) {
                        AxisManagerDialog dialog = new AxisManagerDialog(parent, mesChart, checkAxis);
                        dialog.showMe();
                        checkAxis.setSelected(false);
                    }
                }
            });
            buttons.add(checkAxis);
        }
        add(buttons, BorderLayout.NORTH);
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }

    public MesChart getMesChart() {
        return mesChart;
    }

    public String getChartTitle() {
        // The chart is created with a null title, so this returns an empty string until setTitle
        // has been called.
        return mesChart.getChart().getTitle() != null ? mesChart.getChart().getTitle().getText() : "";
    }

    public void addSubtitle(String subtitle) {
        mesChart.addSubtitle(subtitle);
    }

    /**
     * The chart as an image for reports.
     */
    public ExportableImage getExportableImage() {
        // Each dimension falls back on its own, so a panel 800 wide and 0 high gives an 800 by 600
        // image.
        int w = chartPanel.getWidth() > 0 ? chartPanel.getWidth() : EXPORT_WIDTH;
        int h = chartPanel.getHeight() > 0 ? chartPanel.getHeight() : EXPORT_HEIGHT;
        // The image is drawn again from the chart model, not copied from the screen, and
        // TYPE_INT_RGB has no transparency.
        BufferedImage image = mesChart.getChart().createBufferedImage(w, h, BufferedImage.TYPE_INT_RGB, null);
        return new ExportableImage(image);
    }

    /**
     * The chart as an image of the panel's size (the export size while not laid out); with
     * addLegend the chart background is the theme's one, as in UtilitiesChart.getChartImage.
     */
    public BufferedImage getChartImage(boolean addLegend) {
        // Both dimensions must be positive. Otherwise the fixed export size is used and addLegend
        // has no effect.
        if (chartPanel.getWidth() > 0 && chartPanel.getHeight() > 0) {
            return cl.cgs.rmes.utilities.chart.UtilitiesChart.getChartImage(chartPanel, mesChart.getChart(), addLegend);
        }
        return mesChart.getChart().createBufferedImage(EXPORT_WIDTH, EXPORT_HEIGHT);
    }

    /**
     * Applies again the series state of every dataset (after the series manager changed it), so
     * the legend shows what is drawn.
     */
    public void updateLegendManager() {
        // Every dataset is applied again, not only the ones that changed, and the repaint
        // afterwards shows the result at once.
        for (MesDatasetI dataset : mesChart.getDatasetList()) {
            mesChart.updateRenderer(dataset);
        }
        chartPanel.repaint();
    }
}
