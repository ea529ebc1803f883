/*
 * Shows the results of a simulation run in a document-modal dialog. The constructor builds the
 * Swing layout, swaps the placeholder button labels for localized text, builds the title from the
 * report data and embeds a POSReportPanel made from that same data. Close disposes the dialog.
 * Save opens a naming dialog bound to the report manager of the currently selected workspace.
 * Export merges the panel's reports into one ExportableReport and writes it with the exporter that
 * matches the file filter the user picked. Callers construct the dialog and then call showMe.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.reports.POSSimulationReportManager;
import cl.cgs.pos.ide.model.reports.POSSimulationReportNameDialog;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportPanel;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class POSReportDialog extends JDialog {

    /**
     * Used only by the export handler, to log failures that are not ExporterException.
     */
    private static final transient PluginLogger logger = PluginServices.getLogger(POSReportDialog.class.getName());
    /**
     * Kept so the Save handler can pass the same data to the naming dialog.
     */
    private POSReportData reportData;
    /**
     * The export handler reads its reports, so it must be built before either button can be used.
     */
    private POSReportPanel reportsPanel;
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonSave;
    private JPanel panelButtons;
    private JPanel panelIndicatorsContainer;

    /**
     * The order of the calls matters: initComponents creates the buttons and panels, so
     * initI18NResources and the add of reportsPanel would hit null fields if they ran first.
     */
    public POSReportDialog(Window parent, POSReportData reportData) {
        // The title starts empty and is filled in by setDialogTitle; DOCUMENT_MODAL blocks input
        // only to the parent's window hierarchy while this dialog is open.
        super(parent, "", Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        initI18NResources();

        // Reads the constructor argument, because the reportData field is not assigned until the
        // next line.
        setDialogTitle(reportData);
        this.reportData = reportData;
        reportsPanel = new POSReportPanel(reportData);
        panelIndicatorsContainer.add(reportsPanel);
    }

    private void initI18NResources() {
        buttonClose.setText(Utilities.getString("Cerrar"));
        buttonSave.setText(Utilities.getString("Guardar"));
        buttonExport.setText(Utilities.getString("Exportar"));
    }

    /**
     * Packs again because reportsPanel was added after the pack in initComponents; passing null
     * centres the dialog on the screen, and for a modal dialog setVisible(true) does not return
     * until the dialog is closed.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Joins three labelled parts with "; ". Only the node-name label gets a separating space, so a
     * run of 500 iterations reads as the localized label followed directly by 500.
     */
    private void setDialogTitle(POSReportData reportData) {
        StringBuilder title = new StringBuilder();
        title.append(Utilities.getString("Resultados_para_")).append(" ").append(reportData.getSelectedNodeName());
        title.append("; ");
        title.append(Utilities.getString("Iteraciones_")).append(reportData.getIterations());
        title.append("; ");
        title.append(Utilities.getString("Tiempo_")).append(reportData.getPrintableSimulationTime());
        setTitle(title.toString());
    }

    private void initComponents() {
        panelIndicatorsContainer = new JPanel();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonSave = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // LINE_AXIS lays children out left to right; only the report panel is ever added here.
        panelIndicatorsContainer.setLayout(new BoxLayout(panelIndicatorsContainer, BoxLayout.LINE_AXIS));
        getContentPane().add(panelIndicatorsContainer, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // These bracketed texts are placeholders that initI18NResources replaces right away.
        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });

        panelButtons.add(buttonExport);

        buttonSave.setText("<Guardar>");
        buttonSave.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });

        panelButtons.add(buttonSave);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Sizes the dialog before the report panel exists; showMe packs again once the panel is in
        // place.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Releases the dialog in the same way the DISPOSE_ON_CLOSE window close does.
        dispose();
    }

    /**
     * Looks up the workspace that is selected when the button is pressed, not one stored with the
     * report data.
     */
    private void buttonSaveActionPerformed(ActionEvent evt) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        POSSimulationReportManager manager = ws.getSimulationReportManager();
        POSSimulationReportNameDialog nameReportDialog = new POSSimulationReportNameDialog(this, manager, reportData);
        nameReportDialog.showMe();
    }

    /**
     * Leaves the dialog open in every outcome and reports the result through message boxes.
     */
    private void buttonExportActionPerformed(ActionEvent evt) {
        MesExporterSaveFileChooser chooser = new MesExporterSaveFileChooser(this, POSUtilities.exportFilters());
        chooser.setDefaultFilter(POSUtilities.exportFilterDefault());
        MesDataFileChooser data = chooser.getData();
        // A null result from the chooser skips the export without any message.
        if (data != null) {
            try {
                File file = data.getFile();
                MesFileFilter filter = data.getFilter();
                ExportableReport report = new ExportableReport();
                report.setTitle(Utilities.getString("Reporte_Montecarlo"));
                report.setHeader(Utilities.getString("Reporte_Montecarlo"));
                report.setSubtitle(Utilities.getString("Tablas_y_Graficos"));
                // The panel's reports are flattened in list order into the single merged report,
                // so the objects of the first report come first.
                List<ExportableReport> reports = reportsPanel.getReports();
                List<IExportableObject> objects = new ArrayList<IExportableObject>();
                for (ExportableReport reportTemp : reports) {
                    objects.addAll(reportTemp.getObjectsList());
                }
                for (IExportableObject object : objects) {
                    report.addExportableObject(object);
                }
                IExporter exporter = ExporterFactory.create(filter, report, file);
                // Only the Excel exporter also gets the separate report list and distinct sheets;
                // other formats see only the merged object list.
                if (exporter instanceof ExcelExporter) {
                    ExcelExporter excelExporter = (ExcelExporter) exporter;
                    excelExporter.setDistinctSheets(true);
                    excelExporter.setReportsList(reports);
                }
                exporter.export(file);
                Utilities.showInfo(this, Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (Exception ex) {
                logger.error("Error", ex);
                Utilities.showError(this, Utilities.getString("Error_de_exportacion")
                        + ". " + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"));
            }
        }
    }
}
