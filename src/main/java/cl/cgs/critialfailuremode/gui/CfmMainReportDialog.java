/*
 * Builds a modal report window for one subsystem's critical failure modes and exports its contents
 * to PDF or Excel. The constructor receives ready-made charts, tables and Ishikawa diagrams and
 * places them into the generated layout: one tab set for charts and one for tables, plus a
 * free-text observations area. initComponents must run first, because every later step adds to
 * panels it creates. On export the user picks a file and a format. The Excel path collects the
 * shown charts, table models, diagram panels and observations into an ExportableReport. The PDF
 * path passes this dialog and the context to a separate exporter.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.export.CfmExportUtilities;
import cl.cgs.critialfailuremode.main.export.CfmPdfMainReport;
import cl.cgs.critialfailuremode.main.export.InfoFooter;
import cl.cgs.critialfailuremode.main.manager.AcrRiskManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.table.models.CfmApRowModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesExport;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.tools.ComponentTools;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.sytenix.ishikawa.diagrama.JPanelIshikawa;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartPanel;

public class CfmMainReportDialog extends JDialog {

    /**
     * Logger obtained through the plugin services for this class.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(CfmMainReportDialog.class);
    /**
     * Subsystem whose name forms the second half of the window and report title.
     */
    private final Subsystem ss;
    /**
     * Source of the selected date interval that becomes the From and To range of the exported
     * report.
     */
    private final CriticalFailureManager manager;
    /**
     * Model of the Jack Knife table, kept so the Excel export can rebuild that table without
     * reading the component.
     */
    public AbstractTableModel modelJackKnife;
    /**
     * Model of the last action plan table; its getActionPlan supplies the plan shown in the export
     * heading.
     */
    public CfmApRowModel modelLastActionPlan;
    /**
     * Tables of the open action plans, in the order given. They are laid out in the Tables tab and
     * exported after the last plan.
     */
    public List<JTable> listTablesActionPlan;
    private final List<JPanelIshikawa> listIshikawas;
    private final String title;
    /**
     * Fixed subtitles, written both to the Excel report and to callers of getReportSubtitle1 and
     * getReportSubtitle2.
     */
    private final String subtitle1 = "Superintendence Analysis & Improvement CH";
    private final String subtitle2 = "Manager Maintenance Concentrate Handling";
    public MesChartPanel mesChartPanelAvail;
    /**
     * Stays null when the risk mode is active or no GLD chart was passed; getReportHtml checks
     * this before exporting it.
     */
    public MesChartPanel chartPanelGLD;
    /**
     * Footer data held for callers; it can be replaced through setInfoFooter after construction.
     */
    private InfoFooter infoFooter;
    private final AcrGuiContext context;

    public CfmMainReportDialog(
            Window parent,
            Subsystem subsystem,
            MesChart chartAvail,
            MesChart chartGLD,
            ChartPanel jackKnifePanel,
            JTable tableJackKnife,
            JTable tableLastActionPlan,
            List<JTable> listTablesActionPlan,
            List<JPanelIshikawa> listIshikawas,
            InfoFooter infoFooter,
            AcrGuiContext context) {
        // APPLICATION_MODAL blocks input to the application's other windows while this dialog is
        // visible.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);

        // Creates every panel and button used below; it must run before any of them is touched.
        initComponents();
        this.context = context;
        this.manager = context.getCfmManager();
        // Runs after initComponents because it relabels buttons that only exist from that call
        // onward.
        initI18n();

        this.ss = subsystem;
        this.infoFooter = infoFooter;
        // The title is the localized report name, an en dash, and the subsystem name. It is reused
        // as the window title and as the report header and title.
        this.title = Keys.get("Reporte_Analisis_de_Criticidad_Modos_de_Falla") + " \u2013 " + ss.getName();
        this.setTitle(title);

        // Wraps the availability chart in a panel owned by this dialog; getReportHtml later takes
        // the export image from this same wrapper.
        mesChartPanelAvail = new MesChartPanel(this, chartAvail);
        mesChartPanelAvail.getMesChart().setDomainTitle(Keys.get("Equipos"));
        panelAvailIncidencePercentual.add(mesChartPanelAvail);

        // if use risk no use GLD chart
        if (!AcrRiskManager.instance.useRisk() && chartGLD != null) {
            chartPanelGLD = new MesChartPanel(this, chartGLD);
            panelGLD.add(chartPanelGLD);
        } else {
            // Tabs are added in the order availability, GLD, Jack Knife, Ishikawa, so index 1 is
            // the GLD tab. After it is removed, Jack Knife moves to index 1 and Ishikawa to index
            // 2. Changing the tab order in initComponents would make this remove the wrong tab.
            panelGLD.setVisible(false);
            int panelGLDIndex = 1;
            panelReports.remove(panelGLDIndex);
        }
        // getReportHtml later finds the Jack Knife chart by searching this panel, so this panel
        // must be the one placed here.
        panelJackKnifePlot.add(jackKnifePanel);

        scrollTableJk.setViewportView(tableJackKnife);
        Utilities.adjustTableHeight(tableJackKnife);
        tableJackKnife.getTableHeader().setReorderingAllowed(false);

        // Both casts throw ClassCastException unless the tables carry an AbstractTableModel and a
        // CfmApRowModel respectively.
        this.modelJackKnife = (AbstractTableModel) tableJackKnife.getModel();

        this.modelLastActionPlan = (CfmApRowModel) tableLastActionPlan.getModel();
        this.listTablesActionPlan = listTablesActionPlan;
        setActionPlansTables(this.listTablesActionPlan, tableLastActionPlan);

        this.listIshikawas = listIshikawas;
        setIshikawaPanels(this.listIshikawas);

        // Deferred sizing so the split keeps roughly three quarters of its height for the plot.
        setDividerLocation(splitPlotTable);

    }

    private void setDividerLocation(JSplitPane split) {
        // invokeLater waits until the dialog has been laid out. Before that the split's height can
        // still be zero, which would put the divider at the top. For a split 600 pixels high the
        // divider lands at 600 * 3 / 4 = 450.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                split.setDividerLocation(split.getSize().height * 3 / 4);
            }
        });
    }

    private void initI18n() {
        // The icon is loaded from the classpath; if the resource is absent, getResource returns
        // null and the ImageIcon constructor fails.
        setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());

        // Replaces the placeholder button labels set in initComponents with the localized ones.
        buttonClose.setText(Keys.Cerrar);
        buttonExport.setText(Keys.Exportar);
    }

    /**
     * Gives a table a context menu with select all, CSV export, column manager and search. The
     * cols array lists the column indexes the search covers.
     */
    private void setPopups(JTable table, int[] cols) {
        TableSearchAction searchAction = new TableSearchAction(this, table, cols, false);
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(searchAction);
        popupTable.add(new JSeparator());
        table.setComponentPopupMenu(popupTable);
        // The same search action is also bound as a keyboard shortcut, so search works without
        // opening the menu.
        UtilitiesGUI.addShortcut(table, searchAction, 0);
    }

    public final void showMe() {
        // Size comes from a shared utility, and a null relative component centers the dialog on
        // the screen. Because the dialog is modal, setVisible(true) returns only when it is
        // closed.
        Dimension dimension = Utilities.get1280x680();
        setSize(dimension);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public String getReportTitle() {
        return title;
    }

    public String getReportSubtitle1() {
        return this.subtitle1;
    }

    public String getReportSubtitle2() {
        return this.subtitle2;
    }

    private void setIshikawaPanels(List<JPanelIshikawa> listIshikawas) {

        // Each diagram's getDiagramaIshikawa component is placed in its own horizontal panel with
        // a border titled by getTitulo. These wrapper panels are stacked vertically in
        // panelIshikawa and are later exported as images, one per diagram.
        for (JPanelIshikawa ishikawa : listIshikawas) {
            // Give the diagram a parent and a peer before its diagram is embedded.
            JPanel panelTemp = new JPanel();
            panelTemp.add(ishikawa);
            ishikawa.addNotify();

            JPanel panel = new JPanel();

            panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
            panel.setBorder(BorderFactory.createTitledBorder(ishikawa.getTitulo()));
            panel.add(ishikawa.getDiagramaIshikawa());
            panelIshikawa.add(panel);
        }

    }

    /**
     * The last action plan table goes straight into a titled scroll pane without a context menu.
     * Each open plan table is wrapped in a BorderLayout panel and gets a popup whose search covers
     * columns 0 to 9. All of them stack vertically in panelTables, last plan first.
     */
    private void setActionPlansTables(List<JTable> listTablesActionPlan, JTable lasTableAction) {
        // Config Table Last Action Plan
        TableUtilities.configure(lasTableAction, new int[]{250, 100});
        CfmApRowModel modelLast = (CfmApRowModel) lasTableAction.getModel();
        JScrollPane scrollLast = new JScrollPane();
        // The border title needs the plan name, so getActionPlan on the model must not return
        // null.
        scrollLast.setBorder(BorderFactory.createTitledBorder(Keys.get("Ultimo_Plan_de_Accion") + ": " + modelLast.getActionPlan().getName()));
        lasTableAction.getTableHeader().setReorderingAllowed(false);
        scrollLast.setViewportView(lasTableAction);
        Utilities.adjustTableHeight(lasTableAction);
        panelTables.add(scrollLast);

        // Config tables open Actions Plans
        for (JTable table : listTablesActionPlan) {
            TableUtilities.configure(table, new int[]{250, 100});
            CfmApRowModel model = (CfmApRowModel) table.getModel();
            JScrollPane scroll = new JScrollPane();
            scroll.setBorder(BorderFactory.createTitledBorder(Keys.get("Plan_de_Accion") + ": " + model.getActionPlan().getName()));
            table.getTableHeader().setReorderingAllowed(false);
            scroll.setViewportView(table);
            Utilities.adjustTableHeight(table);

            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            panel.add(scroll, BorderLayout.CENTER);
            panelTables.add(panel);
            setPopups(table, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        }

        // Refreshes panelTables after components were added to it outside initComponents.
        Utilities.updateComponent(panelTables);
    }

    /**
     * Builds the report used for the Excel export. The objects are added in this order:
     * availability chart, GLD chart when shown, Jack Knife chart and table, last action plan, a
     * history title with each open plan, the Ishikawa diagrams, and finally the observations text.
     * The order of the addExportableObject calls is the order of the output.
     */
    private ExportableReport getReportHtml() {
        ExportableReport eReport = new ExportableReport();

        eReport.setHeader(this.title);
        eReport.setTitle(this.title);
        eReport.setSubtitle(this.subtitle1);
        eReport.setSubtitle2(this.subtitle2);
        // The From and To dates come from the manager's selected interval at export time, not at
        // construction.
        eReport.setFrom(manager.selectedInterval.getFromAsDate());
        eReport.setTo(manager.selectedInterval.getToAsDate());

        //Add Availability matrix
        ExportableImage exportableAvail = mesChartPanelAvail.getExportableImage();
        exportableAvail.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
        exportableAvail.setWidth("70%");
        eReport.addExportableObject(exportableAvail);

        //Add GLD matrix
        if (!AcrRiskManager.instance.useRisk() && chartPanelGLD != null) {
            ExportableImage exportableGLD = chartPanelGLD.getExportableImage();
            exportableGLD.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
            exportableGLD.setWidth("70%");
            eReport.addExportableObject(exportableGLD);
        }

        //Add JackKnife  to report
        List<ChartPanel> listChartPanel = ComponentTools.getChartPanelList(panelJackKnifePlot);
        // Takes the first chart panel found in the Jack Knife plot panel, which is the one added
        // by the constructor. If that panel held no ChartPanel, get(0) would throw.
        ChartPanel chartPanel = listChartPanel.get(0);
        ExportableImage exportableJackKnife = getExportableImage(chartPanel);
        exportableJackKnife.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
        exportableJackKnife.setWidth("70%");
        eReport.addExportableObject(exportableJackKnife);

        // Add JackKnife Table to report
        ICellManager[] cellManagerJackKnife = CfmExportUtilities.getCellManagerForJackKnife();
        eReport.addExportableObject(CfmExportUtilities.getTable(modelJackKnife, cellManagerJackKnife, Keys.get("Listado_Modos_de_Falla")));

        // Add last action plan
        CriticalFailureActionPlan lastActionPlan = modelLastActionPlan.getActionPlan();
        // One cell manager set, built with the report's date formatter, is shared by the last plan
        // and every open plan table.
        ICellManager[] cellManagerActionPlan = CfmExportUtilities.getCellManagerForActionPlans(ExportableReport.dateFormatter);
        ExportableTable tableLastAP = CfmExportUtilities.getTable(modelLastActionPlan, cellManagerActionPlan, Keys.get("Ultimo_Plan_de_Accion") + ": " + lastActionPlan.toString());
        // Only the last action plan table is exported with the bar option set.
        tableLastAP.setUseBar(true);
        eReport.addExportableObject(tableLastAP);

        // GetExportable Title History
        ExportableTable expTableTitle = UtilitiesExport.getExportableTitle(Keys.get("Listado_Historico_de_Planes_de_Accion_Abiertos"));
        eReport.addExportableObject(expTableTitle);
        addActionPlansOpenExportableObjects(eReport, cellManagerActionPlan);

        // Add Ishikawas to report
        addIshikawasExportableObjects(eReport);

        // Add Comentarios
        ExportableTable exportableTable = new ExportableTable(Keys.Observaciones);
        ExportableDataCell cell = new ExportableDataCell(textAreaObservaciones.getText(), new StringCellManager());
        ExportableRow exportableRow = new ExportableRow("");
        exportableRow.addExportableCell(cell);
        exportableTable.addExportableRow(exportableRow);
        exportableTable.addWidth("100%");
        eReport.addExportableObject(exportableTable);

        return eReport;
    }

    /**
     * Renders the chart panel to an image and converts it to an exportable image.
     */
    private ExportableImage getExportableImage(ChartPanel chartPanel) {
        BufferedImage buffImage = ComponentTools.createImgChartPanel(chartPanel);
        return ExportableImageCreator.create(buffImage);
    }

    /**
     * Exports each open plan table under the plan's toString as its heading, in list order.
     */
    private void addActionPlansOpenExportableObjects(ExportableReport eReport, ICellManager[] cellManager) {

        for (JTable table : listTablesActionPlan) {
            CfmApRowModel model = (CfmApRowModel) table.getModel();

            ExportableTable expTable = CfmExportUtilities.getTable(model, cellManager, model.getActionPlan().toString());
            eReport.addExportableObject(expTable);
        }

    }

    /**
     * Reads the wrapper panels that setIshikawaPanels put in panelIshikawa, so each image includes
     * its titled border. Only the first image carries the section name and a page break before it;
     * the rest get an empty name. With three diagrams, for example, the first is named and starts
     * a new page, and the other two follow with no name.
     */
    private void addIshikawasExportableObjects(ExportableReport eReport) {
        String name;
        boolean pageJump = true;
        int i = 0;
        for (Component component : panelIshikawa.getComponents()) {
            JPanel panel = (JPanel) component;
            name = "";
            if (i == 0) {
                name = Keys.get("Diagramas_Ishikawa_Modos_de_Falla");
            }
            ExportableImage imageIshikawa = ExportableImageCreator.create(component, name);
            imageIshikawa.setWidth("70%");
            imageIshikawa.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
            eReport.addExportableObject(imageIshikawa);
            if (pageJump) {
                imageIshikawa.setPageJumpBefore(true);
                pageJump = false;
            }
            i++;
        }

    }

    /**
     * Lets the user choose a file and format, then runs the matching export. A success message
     * appears after either export branch finishes, and exporter failures become warnings.
     */
    public void exportAction() {

        PdfFileFilter filterPDF = new PdfFileFilter();
        ExcelFileFilter filterExcel = new ExcelFileFilter();

        // The chooser opens in the last folder stored in the configuration. PDF is preselected,
        // Excel is the alternative, and the all-files filter is turned off.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(filterExcel);
        fc.setFileFilter(filterPDF);

        int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {

            // This cast assumes only MesFileFilter instances can be selected; the chooser's
            // "all files" filter is off.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            // The target file is derived from the chosen file and the extension of the chosen
            // filter.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try {
                if (fileFilter.equals(filterPDF)) {

                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(this);
                    // A footer configuration dialog opens first. If the user does not confirm it,
                    // the method returns with no export and no success message.
                    footerConfig.showMe();

                    if (footerConfig.isOk()) {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                        CfmPdfMainReport exporter = new CfmPdfMainReport(this, context);

                        // The PDF exporter is given this dialog and the context. The footer name
                        // and date are read from static fields of PdfExporterInfoFooter.
                        exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    } else {
                        return;
                    }
                } else if (fileFilter.equals(filterExcel)) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    // The Excel path builds its content from getReportHtml and lets the factory
                    // pick the exporter for the chosen filter.
                    ExportableReport eReport = getReportHtml();
                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                // The wait cursor set in either branch is reset here, because the reset after the
                // export call is skipped when it throws.
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                Throwable exception = ex.getException();
                // A FileNotFoundException cause gets a dedicated invalid-file-name warning. Any
                // other cause shows the user message carried by the exception.
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                    return;
                }
                Utilities.showWarn(this, ex.getUserMsg());
            }
        }
    }

    /**
     * Exposes panels and the observations text to holders of this dialog, such as the PDF exporter
     * that receives it.
     */
    public JPanel getJackKnifePlotPanel() {
        return this.panelJackKnifePlot;
    }

    public JPanel getPanelIshiwaka() {
        return this.panelIshikawa;
    }

    public String getObservaciones() {
        return this.textAreaObservaciones.getText();
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method is always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new JPanel();
        mainTabs = new JTabbedPane();
        panelReports = new JTabbedPane();
        panelAvailIncidencePercentual = new JPanel();
        panelGLD = new JPanel();
        panelJackK = new JPanel();
        scrollSplit = new JScrollPane();
        splitPlotTable = new JSplitPane();
        panelJackKnifePlot = new JPanel();
        scrollTableJk = new JScrollPane();
        scrollIshikawas = new JScrollPane();
        panelIshikawa = new JPanel();
        scrollTables = new JScrollPane();
        panelTables = new JPanel();
        panelObservaciones = new JPanel();
        jScrollPane1 = new JScrollPane();
        textAreaObservaciones = new JTextArea();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes it instead of hiding it, just as the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));

        // Report tabs sit on the left side; their insertion order below fixes the GLD index the
        // constructor removes.
        panelReports.setTabPlacement(SwingConstants.LEFT);

        panelAvailIncidencePercentual.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Aporte_de_indisponibilidad_del_equipo_al_sistema_evaluado")));
        panelAvailIncidencePercentual.setLayout(new BoxLayout(panelAvailIncidencePercentual, BoxLayout.LINE_AXIS));
        panelReports.addTab(Keys.Indisponibilidad, null, panelAvailIncidencePercentual, Utilities.getString("Aporte_de_indisponibilidad_del_equipo_al_sistema_evaluado"));

        panelGLD.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Impacto_del_equipo_segun_GLD_al_negocio")));
        panelGLD.setLayout(new BoxLayout(panelGLD, BoxLayout.LINE_AXIS));
        panelReports.addTab(Utilities.getString("Impacto_GLD"), null, panelGLD, Utilities.getString("Impacto_del_equipo_segun_GLD_al_negocio"));

        panelJackK.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Modos_de_fallas_y_vulnerabilidades_Jack_Knife_ultimo_plan_de_accion_(resaltados_en_verde)")));
        panelJackK.setLayout(new BorderLayout());

        splitPlotTable.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panelJackKnifePlot.setLayout(new BorderLayout());
        // The Jack Knife plot goes on top and its table below, and the whole split scrolls as one
        // unit inside panelJackK.
        splitPlotTable.setTopComponent(panelJackKnifePlot);
        splitPlotTable.setBottomComponent(scrollTableJk);

        scrollSplit.setViewportView(splitPlotTable);

        panelJackK.add(scrollSplit, BorderLayout.CENTER);

        panelReports.addTab(Keys.Jack_Knife, null, panelJackK, Utilities.getString("Modos_de_fallas_y_vulnerabilidades_Jack_Knife"));

        panelIshikawa.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Graficos_Ishikawa_Ultimo_Plan_de_Accion")));
        // Vertical stacking is what lays the Ishikawa wrapper panels one below another.
        panelIshikawa.setLayout(new BoxLayout(panelIshikawa, BoxLayout.Y_AXIS));
        scrollIshikawas.setViewportView(panelIshikawa);

        panelReports.addTab(Utilities.getString("Graficos_Ishikawa"), null, scrollIshikawas, Utilities.getString("Graficos_Ishikawa_Ultimo_Plan_de_Accion"));

        mainTabs.addTab(Utilities.getString("Graficos"), panelReports);

        // The height cap of 300 applies to the tables container inside the Tables tab.
        panelTables.setMaximumSize(new Dimension(32767, 300));
        panelTables.setLayout(new BoxLayout(panelTables, BoxLayout.Y_AXIS));
        scrollTables.setViewportView(panelTables);

        mainTabs.addTab(Utilities.getString("Tablas"), scrollTables);

        panelCenter.add(mainTabs);

        panelObservaciones.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Observaciones")));
        panelObservaciones.setLayout(new BoxLayout(panelObservaciones, BoxLayout.LINE_AXIS));

        textAreaObservaciones.setColumns(20);
        textAreaObservaciones.setLineWrap(true);
        // Observations wrap at word boundaries, with five visible rows.
        textAreaObservaciones.setRows(5);
        textAreaObservaciones.setWrapStyleWord(true);
        jScrollPane1.setViewportView(textAreaObservaciones);

        panelObservaciones.add(jScrollPane1);

        panelCenter.add(panelObservaciones);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder label, replaced by the localized text in initI18n.
        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposes the dialog, which also ends the block of a modal showMe call.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        // Delegates to exportAction, which callers can also invoke directly.
        exportAction();
    }//GEN-LAST:event_buttonExportActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonExport;
    private JScrollPane jScrollPane1;
    private JTabbedPane mainTabs;
    private JPanel panelAvailIncidencePercentual;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelGLD;
    private JPanel panelIshikawa;
    private JPanel panelJackK;
    private JPanel panelJackKnifePlot;
    private JPanel panelObservaciones;
    private JTabbedPane panelReports;
    private JPanel panelTables;
    private JScrollPane scrollIshikawas;
    private JScrollPane scrollSplit;
    private JScrollPane scrollTableJk;
    private JScrollPane scrollTables;
    private JSplitPane splitPlotTable;
    private JTextArea textAreaObservaciones;
    // End of variables declaration//GEN-END:variables

    public InfoFooter getInfoFooter() {
        return infoFooter;
    }

    /**
     * Replaces the footer data returned by getInfoFooter; the value is not used elsewhere in this
     * class.
     */
    public void setInfoFooter(InfoFooter infoFooter) {
        this.infoFooter = infoFooter;
    }

}
