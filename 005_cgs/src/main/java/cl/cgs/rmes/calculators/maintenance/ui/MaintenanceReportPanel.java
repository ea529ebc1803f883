/*
 * Swing panel that shows maintenance results in two top-level tabs: a counting tab with
 * macroevent, event and microevent sub-tabs, and a KPI tab. The constructor builds empty tab
 * containers, titles them, then creates the four content panels and highlights the sub-tab that
 * matches the configured MetricCounter. updateForm pushes one IMetric into all four panels. export
 * and getReport turn their content into a PDF, or another format chosen in a save dialog, using
 * the MantContext for the subtitle and the date range. The table getters expose the panels' tables
 * to outside code such as the PDF exporter, which receives this panel.
 */
package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.calculators.maintenance.ui.kpis.KpisPanel;
import cl.cgs.rmes.calculators.maintenance.ui.range.EventPanel;
import cl.cgs.rmes.calculators.maintenance.ui.range.MacroEventPanel;
import cl.cgs.rmes.calculators.maintenance.ui.range.MicroEventPanel;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MetricCounter;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

public class MaintenanceReportPanel extends JPanel {

/**
 * These content panels are created in initValues and placed into the tab containers; updateForm,
 * getReport and the table getters all forward to them.
 */
private MacroEventPanel panelMacroEvent;
private EventPanel panelEvent;
private MicroEventPanel panelMicroEvent;
private KpisPanel panelKpis;

    /**
     * Supplies the selected element's name and the interval for getReport, and is handed to
     * MaintenancePdfExporter.
     */
    private final MantContext context;

    public MaintenanceReportPanel(Window window, MantContext context) {
        this.window = window;
        this.context = context;

        // The order is required: initComponents creates the tabbed panes, initI18NResources titles
        // their tabs by index, and initValues fills the containers and selects a sub-tab.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // The indexes follow the addTab order in initComponents: main tab 0 is counting and 1 is
        // KPIs; detail tabs 0, 1 and 2 are macroevent, event and microevent.
        tabbedMain.setTitleAt(0, Keys.get("Conteo"));
        tabbedMain.setTitleAt(1, Keys.get("Tiempos_Medios"));
tabbedDetails.setTitleAt(0, Keys.get("Macroeventos"));
tabbedDetails.setTitleAt(1, Keys.get("Eventos"));
tabbedDetails.setTitleAt(2, Keys.get("Microeventos"));
    }

    private void initValues() {
        panelMacroEvent = new MacroEventPanel();
        tabMacro.add(panelMacroEvent);
        panelEvent = new EventPanel();
        tabEvent.add(panelEvent);
        panelMicroEvent = new MicroEventPanel();
        tabMicro.add(panelMicroEvent);
        panelKpis = new KpisPanel();
        tabKpis.add(panelKpis);
        MetricCounter counter = Configuration.getInstance().getConfigurationMetric().getConfigurationMetricOperation().getCounter();
        // Only these three counter values select a tab; any other value leaves the tabbed pane on
        // its default first tab.
        if (counter == MetricCounter.MACROEVENT) {
            tabbedDetails.setSelectedIndex(0);
        } else if (counter == MetricCounter.EVENT) {
            tabbedDetails.setSelectedIndex(1);
        } else if (counter == MetricCounter.MICROEVENT) {
            tabbedDetails.setSelectedIndex(2);
        }
        updateTabForeground();
    }

    /**
     * The same metric goes to all four panels, so they always show the same data.
     */
    public void updateForm(IMetric metric) {
        panelMacroEvent.updateForm(metric);
        panelEvent.updateForm(metric);
        panelMicroEvent.updateForm(metric);
        panelKpis.updateForm(metric);
    }

    public final void updateTabForeground() {
        // All three sub-tabs are first reset to black with no tooltip, so a previous highlight is
        // cleared; then only the active one turns blue with a tooltip. For example, with counter
        // EVENT, tab 1 turns blue with the event tooltip and tabs 0 and 2 stay black.
        tabbedDetails.setForegroundAt(0, Color.black);
        tabbedDetails.setForegroundAt(1, Color.black);
        tabbedDetails.setForegroundAt(2, Color.black);
        tabbedDetails.setToolTipTextAt(0, null);
        tabbedDetails.setToolTipTextAt(1, null);
        tabbedDetails.setToolTipTextAt(2, null);
        MetricCounter counter = Configuration.getInstance().getConfigurationMetric().getConfigurationMetricOperation().getCounter();
        if (counter == MetricCounter.MACROEVENT) {
            tabbedDetails.setForegroundAt(0, Color.blue);
            tabbedDetails.setToolTipTextAt(0, Keys.get("Conteo_por_Macroevento_activado"));
        } else if (counter == MetricCounter.EVENT) {
            tabbedDetails.setForegroundAt(1, Color.blue);
            tabbedDetails.setToolTipTextAt(1, Keys.get("Conteo_por_Evento_activado"));
        } else if (counter == MetricCounter.MICROEVENT) {
            tabbedDetails.setForegroundAt(2, Color.blue);
            tabbedDetails.setToolTipTextAt(2, Keys.get("Conteo_por_Microevento_activado"));
        }
    }

    public void export() {
        // The chooser opens in the last folder stored in Configuration. The all-files option is
        // removed and PDF is preselected, so only the Excel or PDF filter can be selected, and the
        // later cast to MesFileFilter relies on that.
        final JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());

        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);

        int opt = fc.showSaveDialog(this);

        if (opt == JFileChooser.APPROVE_OPTION) {
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            // The target file is derived from the chosen file and the selected filter's extension.
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());

            // A new file proceeds directly; an existing one needs the user's OK, and Cancel ends
            // the export without a message.
            boolean go = efile.exists() ? Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar) : true;

            if (go) {
                try {
                    // The PDF case is detected by equality with the local pdfFilter instance; any
                    // other filter goes through ExporterFactory with the report from getReport.
                    if (filter.equals(pdfFilter)) {
                        // Two modal dialogs come first, page and logo options and then the footer;
                        // cancelling either returns without exporting and without any message.
                        ExportConfigDialog exportConfigDialog = new ExportConfigDialog(null, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                        exportConfigDialog.showMe();
                        if (!exportConfigDialog.isOk()) {
                            return;
                        }

                        PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                        footerConfig.showMe();
                        if (!footerConfig.isOk()) {
                            return;
                        }

                        MaintenancePdfExporter exporter = new MaintenancePdfExporter(this, context, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
                        // The footer name and date are read from PdfExporterInfoFooter's static
                        // fields, not from footerConfig.
                        exporter.export(efile, PdfExporterInfoFooter.nameFooter, 
                                PdfExporterInfoFooter.dateFooter);
                    } else {
                        ExportableReport eReport = getReport();
                        IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                        exporter.export(efile);
                    }
                    // The success message appears only if no ExporterException occurred; that
                    // exception is printed and shown as a warning, while other exceptions
                    // propagate.
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                } catch (ExporterException ex) {
                    ex.printStackTrace();
                    Utilities.showWarn(this, Keys.Error_al_exportar_archivo);
                }
            }
        }
    }

    public ExportableReport getReport() {
        // The report is built with title, subtitle and date range from the context, and then each
        // panel inserts its own content into it in macro, event, micro and KPI order;
        // context.getSelectedSs() must be non-null.
        ExportableReport eReport = new ExportableReport(Utilities.getString("Indicadores_Mantencion"));
        eReport.setTitle(Utilities.getString("Indicadores_Mantencion"));
        eReport.setSubtitle(Utilities.getString("Reporte_Mantencion") + ": " + context.getSelectedSs().getName());
        eReport.setFrom(context.getInterval().getFromAsDate());
        eReport.setTo(context.getInterval().getToAsDate());
        panelMacroEvent.insert(eReport);
        panelEvent.insert(eReport);
        panelMicroEvent.insert(eReport);
        panelKpis.insert(eReport);
        return eReport;
    }

    /**
     * Each getter returns one panel's type or subtype table, or one KPI table, without exposing
     * the panel itself.
     */
    public JTable getMacroEventTable() {
        return panelMacroEvent.getTabletype();
    }

    public JTable getMacroEventsubTable() {
        return panelMacroEvent.getTableSubtype();
    }

    public JTable getEventTable() {
        return panelEvent.getTabletype();
    }

    public JTable getEventsubTable() {

        return panelEvent.getTableSubtype();
    }

    public JTable getMicroEventTable() {
        return panelMicroEvent.getTabletype();
    }

    public JTable getMicroEventsubTable() {
        return panelMicroEvent.getTableSubtype();
    }

    public JTable getTableMTB() {
        return panelKpis.getTableMTB();
    }

    public JTable getTableMTT() {
        return panelKpis.getTableMTT();
    }

    public JTable getTableVarious() {
        return panelKpis.getTableVarious();
    }
private final Window window;
private JTabbedPane tabbedDetails;

private JTabbedPane tabbedMain;

    private JPanel tabCountDetail;

    private JPanel tabEvent;
    private JPanel tabKpis;

    private JPanel tabMacro;
    private JPanel tabMicro;

    private void initComponents() {

        tabbedMain = new JTabbedPane();
        tabCountDetail = new JPanel();
        tabbedDetails = new JTabbedPane();
        tabMacro = new JPanel();
        tabEvent = new JPanel();
        tabMicro = new JPanel();
        tabKpis = new JPanel();

        // A LINE_AXIS box holds only tabbedMain, and the 10x10 minimum size lets the tabs shrink
        // with the window.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbedMain.setMinimumSize(new Dimension(10, 10));

        tabCountDetail.setLayout(new BoxLayout(tabCountDetail, BoxLayout.LINE_AXIS));

        tabMacro.setLayout(new BoxLayout(tabMacro, BoxLayout.LINE_AXIS));
        tabbedDetails.addTab("<Macroeventos>", tabMacro);

        tabEvent.setLayout(new BoxLayout(tabEvent, BoxLayout.LINE_AXIS));
        tabbedDetails.addTab("<Eventos>", tabEvent);

        tabMicro.setLayout(new BoxLayout(tabMicro, BoxLayout.LINE_AXIS));
        tabbedDetails.addTab("<Microeventos>", tabMicro);

        // The detail tabbed pane is nested inside the counting tab, and the KPI container becomes
        // the second main tab.
        tabCountDetail.add(tabbedDetails);

        tabbedMain.addTab("<Conteo>", tabCountDetail);

        tabKpis.setLayout(new BoxLayout(tabKpis, BoxLayout.LINE_AXIS));
        tabbedMain.addTab("<Indicadores>", tabKpis);

        add(tabbedMain);

        // The accessible name keeps this placeholder, since initI18NResources changes only tab
        // titles.
        tabbedMain.getAccessibleContext().setAccessibleName("<Conteo>");
    }
}
