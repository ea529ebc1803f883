/*
 * Builds the Swing panel for a periodic reliability report and exports it to PDF or Excel. The
 * constructor lays out three side tabs: a system availability chart, the indicator tables with an
 * observations box, and one chart per subsystem. Each tab header holds an include checkbox.
 * updateForm must run before anything reads the charts or tables, because only initValues builds
 * the charts, table models and data-dependent titles from the shared RpcContext. export then
 * either hands the panel to RpcPdfExporter, which reads these getters and the includes flags, or
 * uses getReport to build a generic ExportableReport for the other file filter.
 */
package cl.cgs.rpc.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.config.PdfColosoTitlePanel;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rpc.ui.chart.RpcAvailChart;
import cl.cgs.rpc.ui.model.RpcAvailTableModel;
import cl.cgs.rpc.ui.model.RpcIndicators;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * <b>Proposito:</b> <p> Ventana para la visualizacion de lo indicadores de
 * confiabilidad </p>
 */
public class RpcReportPanel extends javax.swing.JPanel {

    private JScrollPane scrollObs;
    private JTextArea textareaObs;
    private JPanel panelSistsArea;
    private JScrollPane scrollRel;
    private JTabbedPane tabbedCharts;
    private JPanel panelObsArea;
    private JTabbedPane tabbed;
    private JTable tableRel;
    private JPanel panelTableBorderAvailLastArea;
    private JTable tableAvailLast;
    private JPanel panelTableBorderRelArea;
    private JScrollPane scrollLast;
    private JSplitPane splitTables;
    private JPanel panelAvailArea;
    private JPanel panelTableLastArea;
    private JPanel panelTableAccumArea;
    private JTable tableAvailAccum;
    private JScrollPane scrollAccum;
    private JPanel availChartArea;
    private JPanel panelIndicators;
    private Window window;
    /**
     * Shared report state: intervals, selected subsystems, indicators, column selection and PDF
     * headers; initValues also writes toMinus1Day and a default column selection back into it.
     */
    private RpcContext context;
    /**
     * Include flags for the three tabs in tab order: system availability, indicator tables and
     * per-subsystem charts. They start all true and are refreshed from the checkboxes only just
     * before a PDF export.
     */
    private boolean[] includes;
    private JCheckBox checkIncludeAvail;
    private JCheckBox checkIncludeIndicators;
    private JCheckBox checkIncludeSists;
    /**
     * Null until the first initValues call, so getAvailResumeChart and getReport need updateForm
     * to have run first.
     */
    ChartPanel chartPaneAvail;
    /**
     * Per-subsystem charts in the same order as the tabs in tabbedCharts, rebuilt on every
     * initValues call; the main subsystem is never in this list.
     */
    List<RpcAvailChart> charts;//disponibilidades por equipo

    /**
     * initComponents must run first, because initResources puts checkboxes into tabs and
     * configures components that only exist after the layout is built.
     */
    public RpcReportPanel(Window window, RpcContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initResources();
    }

    /**
     * One-time setup that runs after the layout is built. It installs the tab-header checkboxes,
     * hides the split divider, attaches the default table actions and sizes the observations area.
     * The four-row text area setting here overrides the 21 rows set in initComponents.
     */
    private void initResources() {
        includes = new boolean[3];
        for (int i = 0; i < includes.length; i++) {
            includes[i] = true;
        }
        checkIncludeAvail = new JCheckBox(Keys.get("Disp_Sistema"), true);
        checkIncludeIndicators = new JCheckBox(Keys.get("Tablas_de_indicadores"), true);
        checkIncludeSists = new JCheckBox(Keys.get("Disp._Por_Equipo"), true);
        checkIncludeAvail.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeIndicators.setHorizontalTextPosition(SwingConstants.LEFT);
        checkIncludeSists.setHorizontalTextPosition(SwingConstants.LEFT);
        // Tabs were added as availability, indicators, then per-subsystem panel, so indexes 0, 1
        // and 2 match the includes array order.
        tabbed.setTabComponentAt(0, makeTabPanel(checkIncludeAvail));
        tabbed.setTabComponentAt(1, makeTabPanel(checkIncludeIndicators));
        tabbed.setTabComponentAt(2, makeTabPanel(checkIncludeSists));
        splitTables.setDividerLocation(.75d);
        splitTables.setResizeWeight(.75d);
        // A zero divider size and a null divider border make the split between the last-period
        // table and the reliability table invisible, so only the resize weight decides the split.
        splitTables.setDividerSize(0);
        SplitPaneUI ui = splitTables.getUI();
        if (ui instanceof BasicSplitPaneUI) {
            ((BasicSplitPaneUI) ui).getDivider().setBorder(null);
        }
        TableUtilities.setDefaultActions(tableAvailAccum);
        TableUtilities.setDefaultActions(tableAvailLast);
        TableUtilities.setDefaultActions(tableRel);
        // getWidth is read while the panel is still being constructed and has not been laid out;
        // the fixed part is the 110-pixel height of the observations area.
        panelObsArea.setMinimumSize(new Dimension(this.getWidth(), 110));
        panelObsArea.setPreferredSize(new Dimension(this.getWidth(), 110));
        scrollObs.setBorder(new TitledBorder(Keys.Observaciones));
        charts = new ArrayList<RpcAvailChart>();
        textareaObs.setBorder(new LineBorder(Color.black));
        textareaObs.setColumns(80);
        textareaObs.setLineWrap(true);
        textareaObs.setRows(4);
    }

    /**
     * Rebuilds every data-dependent part of the panel from the context. It needs at least one
     * interval, because the last interval is read through size() - 1. The steps run in this order:
     * derived date, default column selection, the main chart, the three table models, titles,
     * renderers, the per-subsystem charts, and finally column hiding. Renderers and column widths
     * are applied only after setModel, because a new model recreates the columns.
     */
    private void initValues() {
        Date toAsDate = context.getIntervals().get(context.getIntervals().size() - 1).getToAsDate();
        Calendar cal = Calendar.getInstance();
        cal.setTime(toAsDate);
        // The last interval's end is treated as exclusive, so the inclusive last day is one
        // calendar day earlier. An end at midnight of day 10 yields day 9, and the
        // accumulated-period title and the reliability title both show that day.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        context.setToMinus1Day(cal.getTime());
        //seleccion de columnas
        if (context.getColSelection() == null) {
            //la selccion general las columnas de disp de equipos y conf y desc para NO disponible
            context.setColSelection(new Boolean[]{
                        true, true, true, true, true, true, true,
                        false, false, true
                    });
        }
        //series de tiempo del sistema principal
        //CARGA GRAFICO DISPONIBILIDAD
        availChartArea.removeAll();
        // The true flag marks this as the main-subsystem summary chart; the per-subsystem charts
        // below pass false.
        RpcAvailChart availChart = new RpcAvailChart(context, context.getMainSubsystem(), true);
        chartPaneAvail = new ChartPanel(availChart.getChart());
        // ChartPanel draws at most 1920x1080 and scales beyond that, so large panels still get a
        // full-resolution drawing rather than a stretched default-size one.
        chartPaneAvail.setMaximumDrawWidth(1920);
        chartPaneAvail.setMaximumDrawHeight(1080);
        // The extra series, axis and options actions are appended after a separator to the
        // standard ChartPanel popup, and each one edits the same JFreeChart that is shown.
        JPopupMenu popupPlot = chartPaneAvail.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(window, availChart.getChart()));
        popupPlot.add(new RmesChartPanelAxisDialogAction(window, availChart.getChart()));
        RmesChartPanelOptionsDialogAction optAction = new RmesChartPanelOptionsDialogAction(window, availChart.getChart());
        optAction.setUpdateLineNumbersValidation(true);
        popupPlot.add(optAction);
        availChartArea.add(chartPaneAvail);
        // updateUI is called so the area picks up the newly added chart panel after removeAll.
        availChartArea.updateUI();
        //ACUMULADO
        tableAvailAccum.setModel(new RpcAvailTableModel(context, true));
        //ULTIMO
        tableAvailLast.setModel(new RpcAvailTableModel(context, false));
        //CONFIABILIDAD
        tableRel.setModel(new RelTableModel());
        //LABELS QUE DEPENDEN DE LOS DATOS
        String accumPeriod =
                DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getUserInterval().getFromAsDate())
                + " - "
                + DateFormatRmes.getInstance().formatOnlyDateFormatA(context.getToMinus1Day());
        // The accumulated title spans from the user interval's start to toMinus1Day, not to the
        // raw end of the last interval.
        panelTableAccumArea.setBorder(new TitledBorder(
                new EmptyBorder(10, 10, 10, 10), Keys.Acumulado + ": " + accumPeriod));
        String lastPeriod =
                DateFormatRmes.getInstance().formatOnlyDateFormatA(
                context.getIntervals().get(context.getIntervals().size() - 1).getFromAsDate());
        panelTableBorderAvailLastArea.setBorder(new TitledBorder(
                new EmptyBorder(10, 10, 10, 10),
                Keys.get("Indicadores_de_ultimo_periodo") + lastPeriod));
        Date lastDate = context.getToMinus1Day();
        String strLastDate = DateFormatRmes.getInstance().formatOnlyDateFormatA(lastDate);
        panelTableBorderRelArea.setBorder(new TitledBorder(
                new EmptyBorder(10, 10, 10, 10), Keys.get("Confiabilidad_al") + strLastDate));
        splitTables.setBorder(new EmptyBorder(10, 10, 10, 10));

        //tamaños de la tabla de CONFIABILIDAD
        TableUtilities.setWidthAsPercentages(200d, tableRel, new double[]{70, 30});
        //nombres de equipo a la izquierda
        DefaultTableCellRenderer middleAlignRend = new DefaultTableCellRenderer();
        DefaultTableCellRenderer leftAlignRend = new DefaultTableCellRenderer();
        middleAlignRend.setHorizontalAlignment(SwingConstants.CENTER);
        leftAlignRend.setHorizontalAlignment(SwingConstants.LEFT);
        tableAvailAccum.getColumnModel().getColumn(0).setCellRenderer(middleAlignRend);
        tableAvailLast.getColumnModel().getColumn(0).setCellRenderer(middleAlignRend);
        tableRel.getColumnModel().getColumn(0).setCellRenderer(leftAlignRend);
        tableRel.getColumnModel().getColumn(1).setCellRenderer(middleAlignRend);
        // The loop bound comes from the accumulated table only but is applied to both availability
        // tables, so both RpcAvailTableModel instances must have the same column count.
        for (int i = 1; i < tableAvailAccum.getColumnModel().getColumnCount(); i++) {
            tableAvailAccum.getColumnModel().getColumn(i).setCellRenderer(middleAlignRend);
            tableAvailLast.getColumnModel().getColumn(i).setCellRenderer(middleAlignRend);
        }
        //DISPONIBILIDAD FIJAS DE LOS SUBSISTEMAS
        tabbedCharts.removeAll();
        charts.clear();
        //TODOS POR SISTEMA O SUBSISTEMA
        for (Subsystem ss : context.getSelectedSubsystems()) {
            // The main subsystem is already drawn in the summary chart, so only the other selected
            // subsystems get their own tab, titled with the subsystem name.
            if (!ss.equals(context.getMainSubsystem())) {//solo considero los por equipo es decir no el principal
                //CARGA GRAFICO DISPONIBILIDAD
                RpcAvailChart chart = new RpcAvailChart(context, ss, false);
                ChartPanel chartPane = new ChartPanel(chart.getChart());
                chartPane.setMaximumDrawWidth(1920);
                chartPane.setMaximumDrawHeight(1080);
                JPopupMenu popupPlotAv = chartPane.getPopupMenu();
                popupPlotAv.add(new JSeparator());
                // These dialog actions get a null owner window, unlike the summary chart's
                // actions, which use the panel's window.
                popupPlotAv.add(new RmesChartPanelSeriesDialogAction(null, chart.getChart()));
                popupPlotAv.add(new RmesChartPanelAxisDialogAction(null, chart.getChart()));
                RmesChartPanelOptionsDialogAction optActionAv = new RmesChartPanelOptionsDialogAction(null, chart.getChart());
                optActionAv.setUpdateLineNumbersValidation(true);
                popupPlotAv.add(optActionAv);
                charts.add(chart);
                tabbedCharts.add(ss.getName(), chartPane);
            }
        }
        tabbedCharts.updateUI();
        //CHECK DE LAS COLUMNAS QUE SE VAN AGREGAR
        checkColsSelected(tableAvailAccum);
        checkColsSelected(tableAvailLast);
        // When the reliability flag is off the panel is hidden, and a divider location and weight
        // of 1 give the whole width to the last-period table.
        boolean isConfVisible = context.getColSelection()[RpcColSelectorDialog.KPI_ROWS - 1] ? true : false;
        panelTableBorderRelArea.setVisible(isConfVisible);
        splitTables.setDividerLocation(isConfVisible ? .75d : 1d);
        splitTables.setResizeWeight(isConfVisible ? .75d : 1d);
    }

    /**
     * checkea el tamaño de las col q se van agregar
     *
     * @param tabl
     */
    private void checkColsSelected(JTable tabl) {
        // Iterates over all flags but the last, since the last one controls the separate
        // reliability panel. Each unselected flag at index i collapses column i to zero width, so
        // the table must have at least length - 1 columns. For example, flags 7 and 8 being false
        // in the default selection hide columns 7 and 8. Columns are hidden in place rather than
        // removed, so column indexes stay aligned with the model.
        for (int i = 0; i < context.getColSelection().length - 1; i++) {//-1 por xq conf esta en un panel aparte
            if (!context.getColSelection()[i]) {//se sacan las col no selec
                tabl.getColumnModel().getColumn(i).setMaxWidth(0);
                tabl.getColumnModel().getColumn(i).setMinWidth(0);
                tabl.getColumnModel().getColumn(i).setPreferredWidth(0);
            }
        }
        ((RpcAvailTableModel) tabl.getModel()).fireTableDataChanged();
    }

    /**
     * Builds a tab header from a checkbox: its text moves into a separate label with a leading
     * space and the checkbox is left blank. The width is held between 170 and 190 pixels and the
     * height at 20, so all three tab headers line up.
     */
    private JPanel makeTabPanel(JCheckBox checkBox) {
        String title = " " + checkBox.getText();
        int wid = 180;
        checkBox.setText("");
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));
        // Non-opaque checkbox and pane let the tab's own selected or unselected background show
        // through.
        checkBox.setOpaque(false);
        pane.add(checkBox);
        JLabel lab = new JLabel(title, SwingConstants.LEFT);
        pane.add(lab);
        pane.setMinimumSize(new Dimension(wid - 10, 20));
        pane.setPreferredSize(new Dimension(wid, 20));
        pane.setMaximumSize(new Dimension(wid + 10, 20));
        pane.setOpaque(false);
        return pane;
    }

    /**
     * Public refresh entry point; call it whenever the context data changes and before any export
     * or chart getter is used.
     */
    public void updateForm() {
        initValues();
    }

    /**
     * Copies the checkbox states into includes in tab order. Only the PDF export path calls it, so
     * between exports the array keeps the values from the last PDF export.
     */
    private void checkIncludes() {
        includes[0] = checkIncludeAvail.isSelected();
        includes[1] = checkIncludeIndicators.isSelected();
        includes[2] = checkIncludeSists.isSelected();
    }

    public JFreeChart getAvailResumeChart() {
        return chartPaneAvail.getChart();
    }

    public List<RpcAvailChart> getCharts() {
        return charts;
    }

    public JTable getTableAvailAccum() {
        return tableAvailAccum;
    }

    public JTable getTableAvailLast() {
        return tableAvailLast;
    }

    public JTable getTableRel() {
        return tableRel;
    }

    public JTextArea getObs() {
        return textareaObs;
    }

    /**
     * Returns the live array rather than a copy, so readers see each later checkIncludes update.
     */
    public boolean[] getIncludes() {
        return includes;
    }

    /**
     * Asks for a target file and exports there. PDF is the default filter, Excel is the only
     * alternative, and the all-files filter is disabled, so the selected filter is always one of
     * these two and the MesFileFilter cast holds. An existing file is overwritten only after
     * confirmation. Cancelling the chooser, the overwrite prompt or the PDF config dialog ends
     * without a message. Only ExporterException is caught; it is printed and shown as a warning.
     */
    public void export() {
        PdfColosoTitlePanel headerPanel = new PdfColosoTitlePanel(
                Keys.get("Reporte_Periodico_Confiabilidad"));
        //FILECHOOSER
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int opt = fc.showSaveDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION) {
            //obtengo filtro seleccionado
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            //obtengo fichero
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            boolean go = efile.exists()
                    ? Utilities.showOkCancel(this,
                    Keys.get("El_fichero_existe._Desea_sobreescribirlo?"),
                    Keys.Exportar)
                    : true;

            try {
                if (go) {
                    //exportacion a PDF con dialogo de configuracion
                    if (filter.equals(pdfFilter)) {
                        ExportConfigDialog exportConfigDialog =
                                new ExportConfigDialog(window, true, true,
                                MainConfig.getInstance().getActualFlavor().isAndina());
                        // The extra title panel is added to the dialog only when the active flavor
                        // passes either of these two flavor checks.
                        if (MainConfig.getInstance().getActualFlavor().isEscondida()
                                || MainConfig.getInstance().getActualFlavor().isColoso()) {
                            exportConfigDialog.getOptionalPanel(new Dimension(420, 270)).add(headerPanel);
                        }
                        exportConfigDialog.showMe();
                        if (!exportConfigDialog.isOk()) {
                            return;
                        }
                        // Includes must be refreshed before the exporter is built, because
                        // RpcPdfExporter receives this panel and can read getIncludes.
                        this.checkIncludes();
                        context.setHeaders(exportConfigDialog.getColosoTitles(Keys.get("Reporte_Periodico_Confiabilidad")));
                        RpcPdfExporter exporter =
                                new RpcPdfExporter(this, context, exportConfigDialog.isVertical(),
                                exportConfigDialog.hasLogo(),
                                exportConfigDialog.hasVertImg(),
                                context.getIntervals().get(context.getIntervals().size() - 1).getFromAsDate());
                        exporter.export(efile, PdfExporterInfoFooter.nameFooter,
                                PdfExporterInfoFooter.dateFooter);
                    } else {
                        // The generic report ignores the include checkboxes and always adds every
                        // section.
                        ExportableReport eReport = getReport();
                        IExporter exporter = ExporterFactory.create(filter,
                                eReport, efile);
                        exporter.export(efile);
                    }
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                }
            } catch (ExporterException ex) {
                ex.printStackTrace();
                Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
            }
        }
    }

    /**
     * Assembles the generic report in a fixed order: the summary chart, the accumulated,
     * last-period and reliability tables, an optional observations table, then every per-subsystem
     * chart. Charts are rendered to 800x600 images and stretched to full width. Table titles use
     * interval names, and the reliability title uses the last interval's own end date rather than
     * the toMinus1Day shown on screen.
     */
    private ExportableReport getReport() {
        //TITULO
        ExportableReport eReport = new ExportableReport(
                Keys.get("Reporte_Periodico_Confiabilidad"));
        eReport.setTitle(Keys.get("Reporte_Periodico_Confiabilidad"));
        eReport.setSubtitle("");
        //GRAFICO RESUMEN
        BufferedImage imgChart = chartPaneAvail.getChart().createBufferedImage(800, 600);
        ExportableImage expImg = ExportableImageCreator.create(imgChart);
        expImg.setWidth("100%");
        eReport.addExportableObject(expImg);
        //TABLA ACUMULADO
        AbstractTableModel modelAccum = (AbstractTableModel) tableAvailAccum.getModel();
        ExportableTableCreator tableExport = new ExportableTableCreator();
        eReport.addExportableObject(cl.cgs.rmes.exported.ExportableTableCreator.create(
                Keys.Acumulado + ": " + context.getUserInterval().getName(),
                modelAccum, new TableLayer()));
        //TABLA ULTIMO
        AbstractTableModel modelLast = (AbstractTableModel) tableAvailLast.getModel();
        String lastPeriod = context.getIntervals().get(context.getIntervals().size() - 1).getName();
        tableExport = new ExportableTableCreator();
        eReport.addExportableObject(cl.cgs.rmes.exported.ExportableTableCreator.create(
                Keys.get("Indicadores_de_ultimo_periodo") + lastPeriod,
                modelLast, new TableLayer()));
        //TABLA CONFIABILIDAD
        AbstractTableModel modelRel = (AbstractTableModel) tableRel.getModel();
        Date lastDate = context.getIntervals().get(context.getIntervals().size() - 1).getToAsDate();
        String strLastDate = DateFormatRmes.getInstance().formatOnlyDateFormatA(lastDate);
        tableExport = new ExportableTableCreator();
        eReport.addExportableObject(cl.cgs.rmes.exported.ExportableTableCreator.create(
                Keys.get("Confiabilidad_al") + strLastDate,
                modelRel, new TableLayer()));
        //OBSERVACIONES TABLA
        if (!textareaObs.getText().isEmpty()) {
            ExportableTable exportableTable = new ExportableTable(Keys.get("Resumen"));
            ExportableDataCell cell = new ExportableDataCell(textareaObs.getText(), new StringCellManager());
            ExportableRow exportableRow = new ExportableRow("");
            exportableRow.addExportableCell(cell);
            exportableTable.addExportableRow(exportableRow);
            exportableTable.addWidth("100%");
            eReport.addExportableObject(exportableTable);//le agrego la tabla al reporte
        }
        //CHARTS DE DISP POR EQUIPO
        for (RpcAvailChart AvChart : charts) {
            BufferedImage imgChartAv = AvChart.getChart().createBufferedImage(800, 600);
            ExportableImage expImgAv = ExportableImageCreator.create(imgChartAv);
            expImgAv.setWidth("100%");
            eReport.addExportableObject(expImgAv);
        }
        return eReport;
    }

    /**
     * Export layer that returns the layer's single cellManager for every cell, so all cells of an
     * exported table are formatted the same way.
     */
    private class TableLayer extends ATableLayer {

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            return cellManager;
        }
    }

    /**
     * Two-column model with one row per selected subsystem, the main one included: the subsystem
     * and its last-period reliability.
     */
    private class RelTableModel extends AbstractTableModel {

        public RelTableModel() {
        }

        @Override
        public int getRowCount() {
            return context.getSelectedSubsystems().size();
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return Keys.Equipo.toUpperCase();
                case 1:
                    return Keys.get("Conf.").toUpperCase() + "[%]";
                default:
                    return "-";
            }
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        /**
         * The indicators map must hold an entry for every selected subsystem. The lookup runs
         * before the switch, and column 1 calls the result directly.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Map<Subsystem, RpcIndicators> data = context.getIndicators();
            Subsystem ss = context.getSelectedSubsystems().get(rowIndex);
            RpcIndicators rind = data.get(ss);
            switch (columnIndex) {
                case 0:
                    // Returns the Subsystem object itself, so the default renderer shows its
                    // toString text.
                    return context.getSelectedSubsystems().get(rowIndex);
                case 1:
                    // Formats getReliabilityLast as a percentage with two decimals, which matches
                    // the "[%]" column header.
                    return RmesNumberFormat.porcentualFormat(2, rind.getReliabilityLast());
                default:
                    return "";
            }
        }
    }

    /**
     * Builds the fixed widget tree: left-side tabs holding the chart area, a page-axis indicators
     * panel and the per-subsystem tab pane. The indicators panel stacks the accumulated table, the
     * split of last-period and reliability tables, and the observations box. The 4x4 placeholder
     * models and the tab titles are replaced later by initValues and initResources.
     */
    private void initComponents() {
        tabbed = new JTabbedPane();
        panelAvailArea = new JPanel();
        availChartArea = new JPanel();
        panelIndicators = new JPanel();
        panelTableAccumArea = new JPanel();
        scrollAccum = new JScrollPane();
        tableAvailAccum = new JTable();
        panelTableLastArea = new JPanel();
        splitTables = new JSplitPane();
        panelTableBorderAvailLastArea = new JPanel();
        scrollLast = new JScrollPane();
        tableAvailLast = new JTable();
        panelTableBorderRelArea = new JPanel();
        scrollRel = new JScrollPane();
        tableRel = new JTable();
        panelObsArea = new JPanel();
        scrollObs = new JScrollPane();
        textareaObs = new JTextArea();
        panelSistsArea = new JPanel();
        tabbedCharts = new JTabbedPane();

        this.setLayout(new javax.swing.BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbed.setTabPlacement(JTabbedPane.LEFT);

        panelAvailArea.setLayout(new javax.swing.BoxLayout(panelAvailArea, BoxLayout.LINE_AXIS));

        availChartArea.setLayout(new javax.swing.BoxLayout(availChartArea, BoxLayout.LINE_AXIS));
        panelAvailArea.add(availChartArea);

        // Tab order here sets the indexes that initResources and includes depend on; the
        // placeholder names do not follow that order.
        tabbed.addTab("tab1", panelAvailArea);

        panelIndicators.setLayout(new javax.swing.BoxLayout(panelIndicators, BoxLayout.PAGE_AXIS));

        panelTableAccumArea.setLayout(new javax.swing.BoxLayout(panelTableAccumArea, BoxLayout.LINE_AXIS));

        tableAvailAccum.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollAccum.setViewportView(tableAvailAccum);

        panelTableAccumArea.add(scrollAccum);

        panelIndicators.add(panelTableAccumArea);

        panelTableLastArea.setLayout(new javax.swing.BoxLayout(panelTableLastArea, BoxLayout.LINE_AXIS));

        panelTableBorderAvailLastArea.setLayout(new javax.swing.BoxLayout(panelTableBorderAvailLastArea, BoxLayout.LINE_AXIS));

        tableAvailLast.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollLast.setViewportView(tableAvailLast);

        panelTableBorderAvailLastArea.add(scrollLast);

        splitTables.setLeftComponent(panelTableBorderAvailLastArea);

        panelTableBorderRelArea.setLayout(new javax.swing.BoxLayout(panelTableBorderRelArea, BoxLayout.LINE_AXIS));

        tableRel.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollRel.setViewportView(tableRel);

        panelTableBorderRelArea.add(scrollRel);

        splitTables.setRightComponent(panelTableBorderRelArea);

        panelTableLastArea.add(splitTables);

        panelIndicators.add(panelTableLastArea);

        panelObsArea.setLayout(new javax.swing.BoxLayout(panelObsArea, BoxLayout.LINE_AXIS));

        textareaObs.setColumns(80);
        textareaObs.setLineWrap(true);
        textareaObs.setRows(21);
        // Key typing is forwarded to textareaObsKeyTyped, whose body is empty.
        textareaObs.addKeyListener(new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent evt) {
                textareaObsKeyTyped(evt);
            }
        });
        scrollObs.setViewportView(textareaObs);

        panelObsArea.add(scrollObs);

        panelIndicators.add(panelObsArea);

        tabbed.addTab("tab3", panelIndicators);

        panelSistsArea.setLayout(new javax.swing.BoxLayout(panelSistsArea, BoxLayout.LINE_AXIS));
        panelSistsArea.add(tabbedCharts);

        tabbed.addTab("tab2", panelSistsArea);

        this.add(tabbed);
    }

    private void textareaObsKeyTyped(KeyEvent evt) {
    }
}
