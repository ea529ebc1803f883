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

/**
 * Panel de reporte por subsistema seleccionado. Muestra los datos del subsistema.
 */
public class MaintenanceReportPanel extends JPanel {

    private final Window window;
    private MacroEventPanel panelMacroEvent;
    private EventPanel panelEvent;
    private MicroEventPanel panelMicroEvent;
    private KpisPanel panelKpis;

    private final MantContext context;

    private JPanel tabCountDetail;
    private JPanel tabEvent;
    private JPanel tabKpis;
    private JPanel tabMacro;
    private JPanel tabMicro;
    private JTabbedPane tabbedDetails;
    private JTabbedPane tabbedMain;

    /**
     * Constructor.
     * @param window marco.
     * @param context contexto.
     */
    public MaintenanceReportPanel(final Window window, MantContext context) {

        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();

    }

    private void initI18NResources() {
        // Tab indices follow the order of addTab in initComponents: main 0 = count, 1 = KPIs;
        // details 0 = macro, 1 = event, 2 = micro.
        tabbedMain.setTitleAt(0, Keys.get("Conteo")); //COUNT
        tabbedMain.setTitleAt(1, Keys.get("Tiempos_Medios")); //MEAN TIMES
        tabbedDetails.setTitleAt(0, Keys.get("Macroeventos")); //MACROEVENTS
        tabbedDetails.setTitleAt(1, Keys.get("Eventos")); //EVENTS
        tabbedDetails.setTitleAt(2, Keys.get("Microeventos")); //MICROEVENTS
    }

    private void initValues() {
        //Datos Macro evento
        panelMacroEvent = new MacroEventPanel();
        tabMacro.add(panelMacroEvent);
        //Datos Eventos
        panelEvent = new EventPanel();
        tabEvent.add(panelEvent);
        //Datos Micro evento
        panelMicroEvent = new MicroEventPanel();
        tabMicro.add(panelMicroEvent);

        //Kpis Pestaña Medios
        panelKpis = new KpisPanel();
        tabKpis.add(panelKpis);

        //Habilito pestannas
        MetricCounter counter = Configuration.getInstance().getConfigurationMetric().getCounter();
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
     * Dada una metrica, actualiza pestañas.
     * @param metric metrica.
     */
    public void updateForm(IMetric metric) {
        // Pushes the same metric into every tab; the sub-panels receive whatever metric is passed,
        // including null.
        panelMacroEvent.updateForm(metric);
        panelEvent.updateForm(metric);
        panelMicroEvent.updateForm(metric);
        panelKpis.updateForm(metric);
    }

    /**
     * Resalta en azul la pestaña del conteo configurado y le asigna un tooltip.
     */
    public final void updateTabForeground() {
        //tabs no seleccionados
        tabbedDetails.setForegroundAt(0, Color.black);
        tabbedDetails.setForegroundAt(1, Color.black);
        tabbedDetails.setForegroundAt(2, Color.black);
        tabbedDetails.setToolTipTextAt(0, null);
        tabbedDetails.setToolTipTextAt(1, null);
        tabbedDetails.setToolTipTextAt(2, null);
        //tab seleccionado

        MetricCounter counter = Configuration.getInstance().getConfigurationMetric().getCounter();
        if (counter == MetricCounter.MACROEVENT) {
            tabbedDetails.setForegroundAt(0, Color.blue);
            tabbedDetails.setToolTipTextAt(0, Keys.get("Conteo_por_Macroevento_activado")); //COUNT BY MACROEVENT ENABLED
        } else if (counter == MetricCounter.EVENT) {
            tabbedDetails.setForegroundAt(1, Color.blue);
            tabbedDetails.setToolTipTextAt(1, Keys.get("Conteo_por_Evento_activado")); //COUNT BY EVENT ENABLED
        } else if (counter == MetricCounter.MICROEVENT) {
            tabbedDetails.setForegroundAt(2, Color.blue);
            tabbedDetails.setToolTipTextAt(2, Keys.get("Conteo_por_Microevento_activado")); //COUNT BY MICROEVENT ENABLED
        }
    }

    /**
     * Exportar el reporte actual a PDF o Excel.
     */
    public void export() {
        // The chooser starts in the last used folder, and PDF is the default filter with Excel as
        // the other choice.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);

        int opt = fc.showSaveDialog(this);

        if (opt == JFileChooser.APPROVE_OPTION) {
            // The cast assumes every choosable filter is a MesFileFilter; the chooser's default
            // accept-all filter is turned off above.
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();

            // Builds the export file from the chosen file and the filter's extension.
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());

            boolean go;

            // An existing file is overwritten only after the user confirms.
            if (efile.exists()) {
                go = Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar); //WARN FILE ALREADY EXISTS. OVERWRITE?
            } else {
                go = true;
            }

            if (go) {
                try {

                    // PDF asks for layout options and then footer options; cancelling either
                    // dialog ends the export without writing a file or showing a message.
                    if (filter.equals(pdfFilter)) {
                        ExportConfigDialog exportConfigDialog = new ExportConfigDialog(null, true, true,
                                MainConfig.getInstance().getActualFlavor().isAndina());
                        exportConfigDialog.showMe();

                        if (!exportConfigDialog.isOk()) {
                            return;
                        }

                        PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                        footerConfig.showMe();
                        if (!footerConfig.isOk()) {
                            return;
                        }

                        MaintenancePdfExporter exporter = new MaintenancePdfExporter(this, context, exportConfigDialog.isVertical(),
                                exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
                        exporter.export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);

                    } else {
                        // Non-PDF formats are written from the ExportableReport built by
                        // getReport, using the exporter the factory picks for the filter.
                        ExportableReport eReport = getReport();
                        IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                        exporter.export(efile);
                    }

                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);//FILE EXPORTED SUCCESSFULLY

                } catch (ExporterException ex) {
                    ex.printStackTrace();
                    Utilities.showWarn(this, Keys.Error_al_exportar_archivo);//ERROR EXPORTING FILE
                }
            }
        }
    }


    /**
     * @return reporte exportable con los datos del subsistema seleccionado.
     */
    public ExportableReport getReport() {

        ExportableReport eReport = new ExportableReport(Utilities.getString("Indicadores_Mantencion"));

        //create title, subtitle, model and insert 
        eReport.setTitle(Utilities.getString("Indicadores_Mantencion"));
        eReport.setSubtitle(Utilities.getString("Reporte_Mantencion") + ": " + context.getSelectedSs().getName());
        eReport.setFrom(context.getInterval().getFromAsDate());
        eReport.setTo(context.getInterval().getToAsDate());

        //macro
        panelMacroEvent.insert(eReport);
        //Eventos
        panelEvent.insert(eReport);
        //micros
        panelMicroEvent.insert(eReport);
        //Kpis
        panelKpis.insert(eReport);

        return eReport;
    }

    /**
     * @return tabla por tipo de macroevento.
     */
    public JTable getMacroEventTable() {
        return panelMacroEvent.getTabletype();
    }

    /**
     * @return tabla por subtipo de macroevento.
     */
    public JTable getMacroEventsubTable() {
        return panelMacroEvent.getTableSubtype();
    }

    /**
     * @return tabla por tipo de evento.
     */
    public JTable getEventTable() {
        return panelEvent.getTabletype();
    }

    /**
     * @return tabla por subtipo de evento.
     */
    public JTable getEventsubTable() {
        return panelEvent.getTableSubtype();
    }

    /**
     * @return tabla por tipo de microevento.
     */
    public JTable getMicroEventTable() {
        return panelMicroEvent.getTabletype();
    }

    /**
     * @return tabla por subtipo de microevento.
     */
    public JTable getMicroEventsubTable() {
        return panelMicroEvent.getTableSubtype();
    }

    /**
     * @return tabla MTB de indicadores.
     */
    public JTable getTableMTB() {
        return panelKpis.getTableMTB();
    }

    /**
     * @return tabla MTT de indicadores.
     */
    public JTable getTableMTT() {
        return panelKpis.getTableMTT();
    }

    /**
     * @return tabla de indicadores varios.
     */
    public JTable getTableVarious() {
        return panelKpis.getTableVarious();
    }

    /**
     * This grafoMethod is called from within the constructor to initialize the
     * form. WARNING: Do NOT modify this code. The content of this grafoMethod is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabbedMain = new JTabbedPane();
        tabCountDetail = new JPanel();
        tabbedDetails = new JTabbedPane();
        tabMacro = new JPanel();
        tabEvent = new JPanel();
        tabMicro = new JPanel();
        tabKpis = new JPanel();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        tabbedMain.setMinimumSize(new Dimension(10, 10));

        tabCountDetail.setLayout(new BoxLayout(tabCountDetail, BoxLayout.LINE_AXIS));

        tabMacro.setLayout(new BoxLayout(tabMacro, BoxLayout.LINE_AXIS));
        tabbedDetails.addTab("<Macroeventos>", tabMacro);

        tabEvent.setLayout(new BoxLayout(tabEvent, BoxLayout.LINE_AXIS));
        tabbedDetails.addTab("<Eventos>", tabEvent);

        tabMicro.setLayout(new BoxLayout(tabMicro, BoxLayout.LINE_AXIS));
        tabbedDetails.addTab("<Microeventos>", tabMicro);

        tabCountDetail.add(tabbedDetails);

        tabbedMain.addTab("<Conteo>", tabCountDetail);

        tabKpis.setLayout(new BoxLayout(tabKpis, BoxLayout.LINE_AXIS));
        tabbedMain.addTab("<Indicadores>", tabKpis);

        add(tabbedMain);

        tabbedMain.getAccessibleContext().setAccessibleName("<Conteo>");
    }// </editor-fold>//GEN-END:initComponents
}
