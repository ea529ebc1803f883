package cl.cgs.rdc.ui;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rdc.gui.export.RDCPdfExporterDetail;
import cl.cgs.rdc.gui.table.RDCFailureModeTable;
import cl.cgs.rdc.ui.service.RDCDetentionTableServiceProvider;
import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTuple;
import cl.cgs.rmes.utilities.transporters.RmesUtilSapTupleTransporter;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Detailed report of the equipment chosen on the Jack Knife chart: one RDCDetailPanel tab per
 * equipment, exported together to PDF. The SAP notices of the stops are asked to the rmesdata
 * service; without an answer the SAP columns of the detention tables are hidden.
 */
public class RDCJKDetailPanel extends JPanel {

    private static final PluginLogger log = PluginServices.getLogger(RDCJKDetailPanel.class);

    private final RDCContext context;
    private final List<Subsystem> ssList;
    private final List<RDCDetailPanel> panels = new ArrayList<RDCDetailPanel>();
    private boolean sapConnected;

    public RDCJKDetailPanel(RDCContext context, List<Subsystem> ssList) {
        this.context = context;
        this.ssList = ssList;
        initComponents();
    }

    /**
     * The SAP request runs once, and its answer is shared by every tab. sapConnected counts as
     * true only when at least one SAP tuple came back, so a service that answers with no records
     * is treated the same as no service.
     */
    private void initComponents() {
        setLayout(new BorderLayout());
        JTabbedPane tabs = new JTabbedPane();
        List<RmesUtilSapTuple> sapTuples = getSapTuples();
        // Every panel gets this same flag, so the SAP columns are either shown on all tabs or
        // hidden on all of them.
        sapConnected = !sapTuples.isEmpty();
        for (Subsystem ss : ssList) {
            // Each panel receives the whole equipment list as well as its own subsystem. The
            // Pareto data is calculated here for each equipment in turn, before the tab is added.
            RDCDetailPanel panel = new RDCDetailPanel(null, ssList, context, ss, getFmParetoData(ss), sapTuples);
            panel.checkConn(sapConnected);
            panels.add(panel);
            // The panels list and the tabs are filled in the order of ssList. The exporter
            // receives this list, so the PDF follows the same order.
            tabs.addTab(ss.getName(), panel);
        }
        add(tabs, BorderLayout.CENTER);
    }

    /**
     * Runs the failure mode calculation for a single subsystem over the full interval of the
     * context. A null result becomes an empty list, so no panel ever receives null.
     */
    private List<FmParetoData> getFmParetoData(Subsystem ss) {
        List<Subsystem> list = new ArrayList<Subsystem>();
        list.add(ss);
        IInterval interval = context.getIntervalCutter().getFullInterval();
        FailureModesCalculateTask task = new FailureModesCalculateTask(list, interval.getFromAsDate(), interval.getToAsDate(),
                context.getChain(), RDCFailureModeTable.getTupleTypes(context.getSelectedTupleTypes()));
        // run() executes the task on the calling thread. When the panel is built from the Jack
        // Knife button, that is the event thread.
        task.run();
        List<FmParetoData> data = task.getFmParetoDataList();
        return data != null ? data : new ArrayList<FmParetoData>();
    }

    /**
     * The SAP records the rmesdata service sends back for the tuples of the chosen equipment; an
     * empty list when the service is missing or fails.
     */
    private List<RmesUtilSapTuple> getSapTuples() {
        List<RmesUtilSapTuple> result = new ArrayList<RmesUtilSapTuple>();
        try {
            List<RmesUtilSapTupleTransporter> transporters = new RDCDetentionTableServiceProvider().getDetentionsSap(context, ssList);
            if (transporters != null) {
                for (RmesUtilSapTupleTransporter transporter : transporters) {
                    // A transporter without tuples adds nothing, and the loop moves on to the next
                    // one.
                    if (transporter.getTuples() == null) {
                        continue;
                    }
                    for (Object o : transporter.getTuples()) {
                        // Elements of any other type are dropped without a warning.
                        if (o instanceof RmesUtilSapTuple) {
                            result.add((RmesUtilSapTuple) o);
                        }
                    }
                }
            }
        } catch (PluginException ex) {
            // Both failure paths return whatever was collected before the exception. That may be
            // an empty list or only part of the records, and sapConnected is derived from it.
            log.warn("RDCJKDetailPanel: sin datos SAP: " + ex.getMessage());
        } catch (RuntimeException ex) {
            log.warn("RDCJKDetailPanel: sin datos SAP: " + ex.getMessage());
        }
        return result;
    }

    public List<RDCDetailPanel> getPanels() {
        return panels;
    }

    /**
     * Saves the work orders and action plans typed in the detention tables (when they are shown),
     * then writes the detail of every equipment to one PDF file.
     */
    public void exportAction() {
        // Cancelling either the file chooser or the configuration dialog returns before saveData
        // or the export runs, so nothing is stored or written.
        Window window = SwingUtilities.getWindowAncestor(this);
        PdfFileFilter pdfFilter = new PdfFileFilter();
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setFileFilter(pdfFilter);
        if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = Utilities.getExportableFile(fc.getSelectedFile(), pdfFilter.getExtension());

        ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
        exportConfigDialog.showMe();
        if (!exportConfigDialog.isOk()) {
            return;
        }
        RDCInputData rid = context.getRid();
        // The detail export has its own Sub setters for orientation, logos and template, apart
        // from the ones the main report export sets.
        rid.setIsVerticalSub(exportConfigDialog.isVertical());
        rid.setHasLogosSub(exportConfigDialog.hasLogo());
        rid.setHasTemplateSub(exportConfigDialog.hasVertImg());
        rid.setColosoHeaders(exportConfigDialog.getColosoTitles(Keys.get("Reporte_Mensual_de_Confiabilidad")));

        // The work order and plan columns are only shown (and read back) with the SAP columns.
        if (sapConnected) {
            for (RDCDetailPanel panel : panels) {
                panel.saveData();
            }
        }
        try {
            // The exporter gets the same flag the panels were built with, so the PDF hides the SAP
            // columns exactly when the screen does.
            RDCPdfExporterDetail exporter = new RDCPdfExporterDetail(window, context, panels, sapConnected);
            exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
            Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
        } catch (ExporterException ex) {
            // A FileNotFoundException from the exporter is reported as an invalid file name. Any
            // other failure shows the exporter's own message.
            if (ex.getException() instanceof FileNotFoundException) {
                Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
            } else {
                Utilities.showWarn(this, ex.getUserMsg());
            }
        }
    }
}
