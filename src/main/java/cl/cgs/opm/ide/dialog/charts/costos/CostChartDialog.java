/*
 * Shows a modal dialog that draws, for each OPMIndicator in a list, its Costo_de_la_Falta and
 * Costo_de_Mantencion values as one stacked vertical bar, with a summary table below, and can
 * export both. The constructor builds the Swing layout, replaces the placeholder table model with
 * a CostChartTableModel over the same list, then builds the JFreeChart from that list and wraps
 * the chart and table in CostExportableItems. The export button opens a save chooser. The filter
 * chosen there decides whether CostPdfExporter runs or an ExportableReport is passed to
 * ExporterFactory.
 */
package cl.cgs.opm.ide.dialog.charts.costos;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.dialog.charts.costos.exportar.CostExportableItems;
import cl.cgs.opm.ide.dialog.charts.costos.exportar.CostInputExporterHeaderInfo;
import cl.cgs.opm.ide.dialog.charts.costos.exportar.CostPdfExporter;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JScrollPane;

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
 * <p>
 * Les mostra els diagrames de costs de cada alternativa.
 */
public class CostChartDialog extends javax.swing.JDialog
{

    /**
     * The same list backs both the chart dataset and the table model, so the bars and the table
     * rows describe the same indicators.
     */
    private final List<OPMIndicator> indicators;
    /**
     * Set only by createChart; the constructor and CostExportableItems read it afterwards, so it
     * must not be read before createChart has run.
     */
    private ChartPanel plotPanel;
    private final CostChartTableModel model;
    private final CostExportableItems exportableItems;

    /**
     * Crea una nova instància de la classe.
     * @param parent
     * @param modal
     * @param indicators
     */
    private CostChartDialog(java.awt.Frame parent, boolean modal, final List<OPMIndicator> indicators)
    {
        // initComponents must run before i18n, because i18n sets text on buttons that
        // initComponents creates.
        super(parent, "Comparaci\u00f3n de costos por plan", modal);
        initComponents();
        i18n();
        model = new CostChartTableModel(indicators);
        // Replaces the four-row placeholder model installed in initComponents, so the table shows
        // one row per indicator.
        resumenTable.setModel(model);
        resumenTable.getTableHeader().setReorderingAllowed(false);
        resumenTable.getTableHeader().setResizingAllowed(false);
        // Assigned before createChart, because createDataset iterates this field and would fail on
        // a null list.
        this.indicators = indicators;


        createChart();
        // Clears chartPanel and adds the chart inside a scroll pane; updateUI then refreshes the
        // panel's look after its children change.
        chartPanel.removeAll();
        chartPanel.add(new JScrollPane(plotPanel));
        chartPanel.updateUI();


        // Built last, because it needs the plotPanel created above and the table with its final
        // model.
        exportableItems = new CostExportableItems( plotPanel, resumenTable, true);
    }


    public CostChartDialog(List<OPMIndicator> indicators)
    {
        // Always uses a new Frame as owner and modal mode, so showMe blocks the caller until the
        // dialog is closed.
        this(new Frame(), true, indicators);
    }


    /**
     * Fa visible el dialog.
     */
    public void showMe()
    {
        // setLocationRelativeTo(null) centres the dialog on the screen; the size must be set first
        // so the centring uses it.
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);

        setVisible(true);
    }

    /**
     * Omple les propietats par defecte pel formulari.
     */
    private void initComponents()
    {// GEN-BEGIN:initComponents
        mainPanel = new javax.swing.JPanel();
        chartPanel = new javax.swing.JPanel();
        tablePanel = new javax.swing.JPanel();
        resumenPanel = new javax.swing.JScrollPane();
        resumenTable = new javax.swing.JTable();
        botonPanels = new javax.swing.JPanel();
        exportButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // Closing the window through its frame control goes to closeDialog, which hides and
        // disposes the dialog.
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                closeDialog(evt);
            }
        });

        // PAGE_AXIS stacks chartPanel above tablePanel.
        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.PAGE_AXIS));

        chartPanel.setLayout(new BorderLayout());
        mainPanel.add(chartPanel);

        // Fixes the table area at 100 pixels high while letting it stretch in width, so the chart
        // takes the remaining height.
        tablePanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 100));
        tablePanel.setMinimumSize(new java.awt.Dimension(0, 100));
        tablePanel.setPreferredSize(new java.awt.Dimension(0, 100));
        tablePanel.setRequestFocusEnabled(false);
        tablePanel.setLayout(new BorderLayout());

        // Placeholder model; the constructor replaces it with the CostChartTableModel.
        resumenTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]
                {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
                },
                new String[]
                {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        resumenPanel.setViewportView(resumenTable);

        tablePanel.add(resumenPanel, BorderLayout.CENTER);

        mainPanel.add(tablePanel);

        add(mainPanel, java.awt.BorderLayout.CENTER);

        botonPanels.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text; i18n sets the real label right after initComponents returns.
        exportButton.setText("jButton1");
        exportButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                exportButtonActionPerformed(evt);
            }
        });

        botonPanels.add(exportButton);

        closeButton.setText("jButton2");
        closeButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                closeButtonActionPerformed(evt);
            }
        });

        botonPanels.add(closeButton);

        add(botonPanels, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * On ocurreix un event en tancar el dialog.
     * @param evt
     */
    private void closeDialog(java.awt.event.WindowEvent evt)
    {//GEN-FIRST:event_closeDialog
        this.setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    /**
     * Ocurreix el event en tancar el dialog.
     * @param evt
     */
    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_closeButtonActionPerformed
        dispose();
    }//GEN-LAST:event_closeButtonActionPerformed

    /**
     * Ocurreix el event en exportar la informació.
     * @param evt
     */
    private void exportButtonActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_exportButtonActionPerformed
        export();
    }//GEN-LAST:event_exportButtonActionPerformed

    /**
     * Crea el dataset de la gràfica.
     * @return
     */
    private CategoryDataset createDataset()
    {
        // Adds two values per indicator: row keys are the two cost labels and column keys are the
        // names after LabelCutter.cut. For indicators A and B this gives a 2×2 dataset. If two
        // names give the same cut label, DefaultCategoryDataset.addValue overwrites the earlier
        // value, so only one bar remains.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();


        for (OPMIndicator indicator : indicators)
        {
            dataset.addValue(indicator.getCostoDelaFalta(), OPMKeys.Costo_de_la_Falta, LabelCutter.cut(indicator.getName()));
            dataset.addValue(indicator.getCostoDeMantencion(), OPMKeys.Costo_de_Mantencion, LabelCutter.cut(indicator.getName()));
        }

        return dataset;
    }

    /**
     * Crea la gràfica.
     */
    private void createChart()
    {
        CategoryDataset dataset = createDataset();
        // Arguments are title, category-axis label, value-axis label, dataset and orientation,
        // then legend on, tooltips on and URLs off.
        JFreeChart chart = ChartFactory.createStackedBarChart(OPMKeys.Costo_Global,
                                                              OPMKeys.Plan, OPMKeys.Costo_Global, dataset,
                                                              PlotOrientation.VERTICAL, true, true, false);

        MesChartTheme.applyDefault(chart);
        MesChartTheme.applyLabelPosition(chart);
        MesChartTheme.applyBarRenderer(chart);

        // Replaces the renderer left by the theme calls above. renderAsPercentages is false, so
        // bars stack absolute amounts. Every renderer setting below applies to this new instance.
        chart.getCategoryPlot().setRenderer(new StackedBarRenderer(false));
        // Replaces the range axis, so the value axis uses a plain NumberAxis labelled with the
        // global cost key.
        chart.getCategoryPlot().setRangeAxis(new NumberAxis(OPMKeys.Costo_Global));
        chart.getCategoryPlot().getDomainAxis().setMaximumCategoryLabelLines(2);
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelsVisible(true);
        // "{2}" is the item's value, formatted with two decimals and no grouping, e.g. 1234.5
        // becomes "1234.50".
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelGenerator(
                new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("0.00")));
        chart.getCategoryPlot().getRenderer(0).setBaseItemLabelPaint(Color.WHITE);
        chart.getCategoryPlot().getRenderer(0).setSeriesItemLabelPaint(1, Color.WHITE);

        // Maps each row key to its series index. Row keys follow insertion order, so with at least
        // one indicator Costo_de_la_Falta is 0 and Costo_de_Mantencion is 1. With an empty list
        // the map stays empty and no colours are set.
        List<String> rowKeyList = chart.getCategoryPlot().getDataset().getRowKeys();
        HashMap<String, Integer> seriesMap = new HashMap<String, Integer>();
        for (int i = 0; i < rowKeyList.size(); i++)
        {
            String key = rowKeyList.get(i);
            seriesMap.put(key, i);
        }


        Color faltaColor = new Color(27, 87, 183);
        Color mantenimientoColor = new Color(113, 137, 124);

        CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer(0);
        // Colours are picked by key, not by position, so each cost keeps its colour whatever its
        // series index.
        for (Map.Entry<String, Integer> entrySet : seriesMap.entrySet())
        {
            String key = entrySet.getKey();
            Integer value = entrySet.getValue();
            if (key.equals(OPMKeys.Costo_de_la_Falta))
            {
                renderer.setSeriesPaint(value, faltaColor);
            }
            if (key.equals(OPMKeys.Costo_de_Mantencion))
            {
                renderer.setSeriesPaint(value, mantenimientoColor);
            }
        }
        ((BarRenderer) renderer).setBarPainter(new GradientBarPainter(0.1d, 0, 0.8d));
        ((BarRenderer) renderer).setShadowVisible(false);
        ((BarRenderer) renderer).setDrawBarOutline(false);
        ((BarRenderer) renderer).setMaximumBarWidth(.15);

        ((BarRenderer) renderer).setBarPainter(new MesBarPainter());

        // Applies the tick-label font last, after the theme calls, so it is not overridden by
        // them.
        CategoryAxis domainAxis = chart.getCategoryPlot().getDomainAxis();
        domainAxis.setTickLabelFont(new Font("Sans-serif", Font.PLAIN, 12));

        plotPanel = new ChartPanel(chart);
    }

    /**
     * Tradueix els components visuals del dialeg.
     */
    private void i18n()
    {
        // Button labels come from OPMKeys, replacing the placeholder texts set in initComponents.
        closeButton.setText(OPMKeys.Cerrar);
        exportButton.setText(OPMKeys.Exportar);

    }

    /**
     * Exporta el gràfic.
     */
    private void export()
    {
        // Kept in a local variable so the branch below can compare the chosen filter against this
        // same instance; PDF is preselected.
        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.addChoosableFileFilter(new HtmlFileFilter());
        fc.setFileFilter(pdfFilter);


        int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION)
        {
            // The cast assumes every selectable filter is a MesFileFilter. The chooser's "All
            // files" filter is disabled above, so only MesFileFilter instances can be selected.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();

            // Builds the output file from the chosen file and the filter's extension.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try
            {
                if (fileFilter.equals(pdfFilter))
                {
                    // The footer settings dialog is shown before exporting. The export then reads
                    // the static nameFooter and dateFooter fields of PdfExporterInfoFooter.
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(this);
                    footerConfig.showMe();
                    String title = Utilities.getString(OPMKeys.Costo_Global);
                    // The date interval comes from the static OpmDataController.interval shared
                    // across the program.
                    CostInputExporterHeaderInfo inputExportData = new CostInputExporterHeaderInfo(title, OpmDataController.interval);
                    CostPdfExporter exporter = new CostPdfExporter(this, getExportableItems(), inputExportData);
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                }
                else
                {
                    // Excel and HTML go through a generic report that ExporterFactory turns into
                    // an exporter for the chosen filter.
                    ExportableReport eReport = getReport();
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                }
                // Reached only when no ExporterException was thrown. Other exceptions are not
                // caught here.
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            }
            catch (ExporterException ex)
            {
                // Shows the exception's user message as a warning; the dialog stays open.
                Utilities.showWarn(this, ex.getUserMsg());
            }


        }
    }

    /**
     * Header, title and subtitle all use the Grafico_de_Costos string. The from and to dates come
     * from the shared interval. The report holds an image of chartPanel and the table built from
     * the same model as resumenTable.
     */
    private ExportableReport getReport()
    {
        ExportableReport eReport = new ExportableReport();

        eReport.setHeader(Utilities.getString("Grafico_de_Costos"));
        eReport.setTitle(Utilities.getString("Grafico_de_Costos"));
        eReport.setSubtitle(Utilities.getString("Grafico_de_Costos"));
        eReport.setFrom(OpmDataController.interval.getFromAsDate());
        eReport.setTo(OpmDataController.interval.getToAsDate());

        eReport.addExportableObject(ExportableImageCreator.create(chartPanel));
        eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Costos"), model));

        return eReport;
    }

    /**
     * Returns the instance built in the constructor; no new items are created per export.
     */
    private CostExportableItems getExportableItems()
    {
        return exportableItems;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel botonPanels;
    /**
     * After construction this holds only a scroll pane wrapping plotPanel; getReport captures this
     * panel as the chart image.
     */
    private javax.swing.JPanel chartPanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JScrollPane resumenPanel;
    /**
     * Its model is the CostChartTableModel after construction. Column reordering and resizing are
     * disabled in the constructor.
     */
    private javax.swing.JTable resumenTable;
    private javax.swing.JPanel tablePanel;
    // End of variables declaration//GEN-END:variables
}
