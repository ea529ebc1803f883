/*
 * A modal Swing dialog that compares MP and MC values for a list of indicators as stacked
 * percentage bar charts, in two tabs: one for hours and one for quantities. Each tab shows its
 * chart above a table. The constructor wraps each indicator in a MixTableRow and gives the same
 * row list to both table models. It then builds both charts from those models' rows, so the models
 * must exist before the charts are created. The export button writes PDF through MixPdfExporter
 * and MixExportableItems. Excel and HTML go through an ExportableReport built from the same chart
 * panels and table models.
 */
package cl.cgs.opm.ide.dialog.charts.mix.dialog;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.dialog.charts.mix.exportar.MixExportableItems;
import cl.cgs.opm.ide.dialog.charts.mix.exportar.MixInputExporterHeaderInfo;
import cl.cgs.opm.ide.dialog.charts.mix.exportar.MixPdfExporter;
import cl.cgs.opm.ide.dialog.charts.mix.model.MixHoursChartTableModel;
import cl.cgs.opm.ide.dialog.charts.mix.model.MixNumbersChartTableModel;
import cl.cgs.opm.ide.dialog.charts.mix.model.MixTableRow;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.HtmlFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.ide.chartThemes.MesChartTheme;
import cl.cgs.rmes.ide.common.importedDataPanel.MesBarPainter;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LabelCutter;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.GradientBarPainter;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Callers build it with a list of indicators and then call showMe; all charts and tables are
 * filled during construction, so later changes to the indicators are not reflected.
 */
public class MixChartDialog extends javax.swing.JDialog {

    /**
     * Tab indices follow the order of the addTab calls in initComponents; i18n looks tabs up by
     * these indices, so reordering those calls would name the wrong tab.
     */
    public static final int TAB_HORAS = 0;
    public static final int TAB_CANTIDAD = 1;

    /**
     * Each indicator becomes one table row and one chart category, in list order.
     */
    private final List<OPMIndicator> indicators;
    /**
     * Both models wrap the same row list, so a row's hour and quantity values come from one
     * MixTableRow instance.
     */
    private final MixNumbersChartTableModel cantidadTableModel;
    private final MixHoursChartTableModel horasTableModel;
    /**
     * Created by createHorasChart and createCantidadChart; they stay null until then and are
     * shared by the tab display, the PDF items and getReport.
     */
    private ChartPanel chartHorasPanel;
    private ChartPanel chartCantidadPanel;
    /**
     * Built last in the constructor, once both chart panels and both tables hold their final
     * content.
     */
    private final MixExportableItems exportableItems;
    private JPanel botonPanels;
    private JPanel cantidadChartPanel;
    private JPanel cantidadPanel;
    private JTable cantidadTable;
    private JPanel cantidadTablePanel;
    private JButton closeButton;
    private JButton exportButton;
    private JPanel horasChartPanel;
    private JPanel horasPanel;
    private JTable horasTable;
    private JPanel horasTablePanel;
    private JScrollPane resumenPanel;
    private JScrollPane resumenPanel1;
    private JTabbedPane tabsPanel;

    /**
     * Order matters here: i18n needs the components from initComponents, and the chart builders
     * read rows from the table models, so both models must be assigned before createHorasChart
     * runs.
     */
    private MixChartDialog(java.awt.Frame parent, boolean modal, List<OPMIndicator> indicators) {
        super(parent, modal);

        this.initComponents();
        this.i18n();

        this.indicators = indicators;

        // An empty indicator list gives empty tables and charts with no categories, not an error.
        ArrayList<MixTableRow> rows = new ArrayList<MixTableRow>();
        for (OPMIndicator ind : indicators) {
            rows.add(new MixTableRow(ind));
        }
        this.cantidadTableModel = new MixNumbersChartTableModel(rows);
        this.horasTableModel = new MixHoursChartTableModel(rows);
        // Replaces the placeholder four-column DefaultTableModel installed by initComponents.
        this.cantidadTable.setModel(cantidadTableModel);
        this.horasTable.setModel(horasTableModel);
        // Column order and widths are fixed, so the table layout stays the same as the model's
        // columns.
        horasTable.getTableHeader().setReorderingAllowed(false);
        horasTable.getTableHeader().setResizingAllowed(false);
        cantidadTable.getTableHeader().setReorderingAllowed(false);
        cantidadTable.getTableHeader().setResizingAllowed(false);

        this.createHorasChart();
        this.createCantidadChart();

        // The chart panel's BorderLayout puts the scroll-wrapped chart in CENTER because no
        // constraint is given; removeAll first drops any earlier child.
        horasChartPanel.removeAll();
        horasChartPanel.add(new JScrollPane(chartHorasPanel));
        horasChartPanel.updateUI();

        cantidadChartPanel.removeAll();
        cantidadChartPanel.add(new JScrollPane(chartCantidadPanel));
        cantidadChartPanel.updateUI();

        // The same chart panels and table components shown on screen are handed over, so the PDF
        // export uses exactly what the tabs display.
        this.exportableItems = new MixExportableItems(chartHorasPanel, horasTable, chartCantidadPanel, cantidadTable, true);
    }

    /**
     * A new, unshown Frame becomes the owner and modal is forced to true, so showMe blocks the
     * caller until the dialog is closed.
     */
    public MixChartDialog(List<OPMIndicator> indicators) {
        this(new java.awt.Frame(), true, indicators);
    }

    /**
     * Each tab stacks its chart panel above its table panel on a page axis; the texts and table
     * models set here are placeholders that i18n and the constructor replace.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        botonPanels = new javax.swing.JPanel();
        exportButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        tabsPanel = new javax.swing.JTabbedPane();
        horasPanel = new javax.swing.JPanel();
        horasChartPanel = new javax.swing.JPanel();
        horasTablePanel = new javax.swing.JPanel();
        resumenPanel = new javax.swing.JScrollPane();
        horasTable = new javax.swing.JTable();
        cantidadPanel = new javax.swing.JPanel();
        cantidadChartPanel = new javax.swing.JPanel();
        cantidadTablePanel = new javax.swing.JPanel();
        resumenPanel1 = new javax.swing.JScrollPane();
        cantidadTable = new javax.swing.JTable();

        // Closing the window through the title bar hides and disposes the dialog, the same outcome
        // as the close button.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // The export and close buttons sit right-aligned in a strip along the bottom edge.
        botonPanels.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        exportButton.setText("jButton1");
        exportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });
        botonPanels.add(exportButton);

        closeButton.setText("jButton2");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        botonPanels.add(closeButton);

        getContentPane().add(botonPanels, java.awt.BorderLayout.SOUTH);

        horasPanel.setLayout(new javax.swing.BoxLayout(horasPanel, javax.swing.BoxLayout.PAGE_AXIS));

        horasChartPanel.setLayout(new java.awt.BorderLayout());
        horasPanel.add(horasChartPanel);

        // Equal minimum, preferred and maximum heights pin the table area to 100 pixels while its
        // width may grow, so the chart above takes all remaining height.
        horasTablePanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 100));
        horasTablePanel.setMinimumSize(new java.awt.Dimension(0, 100));
        horasTablePanel.setPreferredSize(new java.awt.Dimension(0, 100));
        horasTablePanel.setRequestFocusEnabled(false);
        horasTablePanel.setLayout(new java.awt.BorderLayout());

        horasTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        resumenPanel.setViewportView(horasTable);

        horasTablePanel.add(resumenPanel, java.awt.BorderLayout.CENTER);

        horasPanel.add(horasTablePanel);

        // First tab added, index 0, matching TAB_HORAS.
        tabsPanel.addTab("Horas", horasPanel);

        cantidadPanel.setLayout(new javax.swing.BoxLayout(cantidadPanel, javax.swing.BoxLayout.PAGE_AXIS));

        cantidadChartPanel.setLayout(new java.awt.BorderLayout());
        cantidadPanel.add(cantidadChartPanel);

        cantidadTablePanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 100));
        cantidadTablePanel.setMinimumSize(new java.awt.Dimension(0, 100));
        cantidadTablePanel.setPreferredSize(new java.awt.Dimension(0, 100));
        cantidadTablePanel.setRequestFocusEnabled(false);
        cantidadTablePanel.setLayout(new java.awt.BorderLayout());

        cantidadTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        resumenPanel1.setViewportView(cantidadTable);

        cantidadTablePanel.add(resumenPanel1, java.awt.BorderLayout.CENTER);

        cantidadPanel.add(cantidadTablePanel);

        // Second tab added, index 1, matching TAB_CANTIDAD.
        tabsPanel.addTab("Cantidad", cantidadPanel);

        getContentPane().add(tabsPanel, java.awt.BorderLayout.CENTER);
        tabsPanel.getAccessibleContext().setAccessibleName("Cantidad");

        pack();
    }

    /**
     * Runs on window closing; setVisible(false) returns control to the code blocked in showMe
     * before the resources are released.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    /**
     * dispose alone also hides the window, so this ends the modal wait in showMe.
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed

    private void exportButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportButtonActionPerformed
        export();
    }//GEN-LAST:event_exportButtonActionPerformed

    /**
     * setName sets each tab component's name property; the visible tab titles stay as passed to
     * addTab in initComponents, while the button captions are replaced.
     */
    private void i18n() {
        this.tabsPanel.getComponentAt(TAB_HORAS).setName(OPMKeys.Principal);
        this.tabsPanel.getComponentAt(TAB_CANTIDAD).setName(OPMKeys.Detalle);
        this.closeButton.setText(OPMKeys.Cerrar);
        this.exportButton.setText(OPMKeys.Exportar);
    }

    /**
     * Size comes from Utilities.getCompatibilitySize, and a null reference component centres the
     * dialog on the screen; because the dialog is modal, setVisible(true) blocks until it closes.
     */
    public void showMe() {
        this.setSize(cl.cgs.rmes.resources.Utilities.getCompatibilitySize());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Builds a stacked bar chart with one category per indicator and an MP segment and an MC
     * segment in each bar.
     */
    private void createHorasChart() {
        String typeStr = Keys.get("Horas");
        CategoryDataset dataset = createDatasetHoras();
        String title = Utilities.getString("Mix_MC/MP");
        JFreeChart chart = ChartFactory.createStackedBarChart(title + " " + typeStr, OPMKeys.Plan,
                typeStr, dataset, PlotOrientation.VERTICAL, true, true, false);
        MesChartTheme.applyDefault(chart);
        MesChartTheme.applyLabelPosition(chart);
        MesChartTheme.applyBarRenderer(chart);
        // StackedBarRenderer(true) draws each bar as percentages of its own total; the settings
        // below are applied to this new renderer, not to the one the theme configured.
        chart.getCategoryPlot().setRenderer(new StackedBarRenderer(true));
        chart.getCategoryPlot().getDomainAxis().setMaximumCategoryLabelLines(2);
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelsVisible(true);
        // The "{2}" label shows each segment's raw value, not its share. For example, MP 30 and MC
        // 10 hours give segments of 75% and 25% on the 0.0% axis, labelled "30.0" and "10.0".
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelGenerator(
                new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("0.0")));
        ((NumberAxis) chart.getCategoryPlot().getRangeAxis()).setNumberFormatOverride(new DecimalFormat("0.0%"));

        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelPaint(Color.WHITE);
        // Maps each series key to its series index. Because the dataset adds MP before MC, MP is
        // index 0 and MC is index 1 whenever any row exists; with no rows the map stays empty and
        // no colour is set.
        List<String> rowKeyList = chart.getCategoryPlot().getDataset().getRowKeys();
        HashMap<String, Integer> seriesMap = new HashMap<String, Integer>();
        for (int i = 0; i < rowKeyList.size(); i++) {
            String key = rowKeyList.get(i);
            seriesMap.put(key, i);
        }
        Color mcColor = new Color(27, 87, 183);
        Color mpColor = new Color(113, 137, 124);
        CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer(0);
        for (Map.Entry<String, Integer> entrySet : seriesMap.entrySet()) {
            String key = entrySet.getKey();
            Integer value = entrySet.getValue();
            // Keys come from Utilities.getString("MP") and Utilities.getString("MC"), so these
            // fixed colours apply only when those strings equal the literal keys; other series
            // keep the theme's paint.
            if (key.equals("MC")) {
                renderer.setSeriesPaint(value, mcColor);
            }
            if (key.equals("MP")) {
                renderer.setSeriesPaint(value, mpColor);
            }
        }
        ((BarRenderer) renderer).setBarPainter(new GradientBarPainter(0.1, 0.0, 0.8));
        ((BarRenderer) renderer).setShadowVisible(false);
        ((BarRenderer) renderer).setDrawBarOutline(false);
        ((BarRenderer) renderer).setMaximumBarWidth(0.15);
        ((BarRenderer) renderer).setBarPainter(new MesBarPainter());

        CategoryAxis domainAxis = chart.getCategoryPlot().getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Sans-serif", Font.PLAIN, 12));
        this.chartHorasPanel = new ChartPanel(chart);
    }

    /**
     * Same construction as createHorasChart, reading quantities instead of hours; both charts
     * share colours, formats and renderer settings.
     */
    private void createCantidadChart() {
        String typeStr = Keys.get("Cantidad");
        CategoryDataset dataset = createDatasetCantidad();
        String title = Utilities.getString("Mix_MC/MP");
        JFreeChart chart = ChartFactory.createStackedBarChart(title + " " + typeStr, OPMKeys.Plan,
                typeStr, dataset, PlotOrientation.VERTICAL, true, true, false);
        MesChartTheme.applyDefault(chart);
        MesChartTheme.applyLabelPosition(chart);
        MesChartTheme.applyBarRenderer(chart);
        chart.getCategoryPlot().setRenderer(new StackedBarRenderer(true));
        chart.getCategoryPlot().getDomainAxis().setMaximumCategoryLabelLines(2);
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelsVisible(true);
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelGenerator(
                new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("0.0")));
        ((NumberAxis) chart.getCategoryPlot().getRangeAxis()).setNumberFormatOverride(new DecimalFormat("0.0%"));

        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelPaint(Color.WHITE);
        List<String> rowKeyList = chart.getCategoryPlot().getDataset().getRowKeys();
        HashMap<String, Integer> seriesMap = new HashMap<String, Integer>();
        for (int i = 0; i < rowKeyList.size(); i++) {
            String key = rowKeyList.get(i);
            seriesMap.put(key, i);
        }
        Color mcColor = new Color(27, 87, 183);
        Color mpColor = new Color(113, 137, 124);
        CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer(0);
        for (Map.Entry<String, Integer> entrySet : seriesMap.entrySet()) {
            String key = entrySet.getKey();
            Integer value = entrySet.getValue();
            if (key.equals("MC")) {
                renderer.setSeriesPaint(value, mcColor);
            }
            if (key.equals("MP")) {
                renderer.setSeriesPaint(value, mpColor);
            }
        }
        ((BarRenderer) renderer).setBarPainter(new GradientBarPainter(0.1, 0.0, 0.8));
        ((BarRenderer) renderer).setShadowVisible(false);
        ((BarRenderer) renderer).setDrawBarOutline(false);
        ((BarRenderer) renderer).setMaximumBarWidth(0.15);
        ((BarRenderer) renderer).setBarPainter(new MesBarPainter());

        CategoryAxis domainAxis = chart.getCategoryPlot().getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Sans-serif", Font.PLAIN, 12));
        this.chartCantidadPanel = new ChartPanel(chart);
    }

    /**
     * Category labels are the row names shortened by LabelCutter. Two rows whose shortened names
     * match share one category, and addValue overwrites the earlier row's values with the later
     * one's.
     */
    private CategoryDataset createDatasetHoras() {

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (MixTableRow row : horasTableModel.getRows()) {
            String serie = row.getName();
            double mp = row.getHorasMp();
            double mc = row.getHorasMc();
            dataset.addValue(mp, Utilities.getString("MP"), LabelCutter.cut(serie));
            dataset.addValue(mc, Utilities.getString("MC"), LabelCutter.cut(serie));
        }
        return dataset;
    }

    /**
     * Mirrors createDatasetHoras with the quantity getters; this reads cantidadTableModel's rows,
     * which are the same row objects the hours model holds.
     */
    private CategoryDataset createDatasetCantidad() {

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (MixTableRow row : cantidadTableModel.getRows()) {
            String serie = row.getName();
            double mp = row.getCantidadMp();
            double mc = row.getCantidadMc();
            dataset.addValue(mp, Utilities.getString("MP"), LabelCutter.cut(serie));
            dataset.addValue(mc, Utilities.getString("MC"), LabelCutter.cut(serie));
        }
        return dataset;
    }

    /**
     * The chooser opens in the last-used folder with PDF preselected. Because the accept-all
     * filter is removed, the selected filter is one of PDF, Excel or HTML, which the MesFileFilter
     * cast relies on.
     */
    private void export() {
        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.addChoosableFileFilter(new HtmlFileFilter());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        // Cancelling the chooser skips the export and shows no message.
        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The file is resolved from the chosen name and the selected filter's extension.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                // Compares against the exact PdfFileFilter instance created above, so only that
                // filter takes the PDF path.
                if (fileFilter.equals(pdfFilter)) {
                    // The footer dialog is shown first; the footer values passed to export are
                    // then read from PdfExporterInfoFooter's static fields.
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(this);
                    footerConfig.showMe();
                    String title = Utilities.getString("Mix_de_Mantencion");
                    MixInputExporterHeaderInfo inputExportData = new MixInputExporterHeaderInfo(title, OpmDataController.interval);

                    MixPdfExporter exporter = new MixPdfExporter(this, getExportableItems(),
                            inputExportData);
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                } else {
                    // Excel and HTML get their exporter from ExporterFactory, chosen by the
                    // selected filter.
                    ExportableReport eReport = getReport();
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                }
                // Reached only when no ExporterException was thrown; a failure shows the
                // exception's user message as a warning instead.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                Utilities.showWarn(this, ex.getUserMsg());
            }
        }
    }

    /**
     * Header, title and subtitle use the same localized string; the date range comes from
     * OpmDataController.interval. The objects are added in order: hours chart, hours table,
     * quantity chart, quantity table.
     */
    private ExportableReport getReport() {
        ExportableReport eReport = new ExportableReport();
        eReport.setHeader(cl.cgs.rmes.resources.Utilities.getString("Grafico_de_Mix_MC_v/s_MP"));
        eReport.setTitle(cl.cgs.rmes.resources.Utilities.getString("Grafico_de_Mix_MC_v/s_MP"));
        eReport.setSubtitle(cl.cgs.rmes.resources.Utilities.getString("Grafico_de_Mix_MC_v/s_MP"));

        eReport.setFrom(OpmDataController.interval.getFromAsDate());
        eReport.setTo(OpmDataController.interval.getToAsDate());

        eReport.addExportableObject(ExportableImageCreator.create(horasChartPanel));
        eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Horas"), horasTableModel));

        eReport.addExportableObject(ExportableImageCreator.create(cantidadChartPanel));
        eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Cantidad"), cantidadTableModel));
        return eReport;
    }

    /**
     * Consumed by the PDF export path; it holds the same chart panels and tables shown in the
     * tabs.
     */
    public MixExportableItems getExportableItems() {
        return exportableItems;
    }


}
