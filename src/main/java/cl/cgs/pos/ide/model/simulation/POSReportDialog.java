/*
 * Shows a finished simulation's results in an embedded POSReportPanel, with buttons to close, save
 * or export them. The constructor builds the components, sets the button texts and a title
 * summarising node, iterations and simulation time, then embeds the panel. showMe then packs,
 * centres and displays the dialog. Save hands the report data to the selected workspace's
 * simulation report manager through a naming dialog. Export merges every exportable object from
 * the panel's reports into one ExportableReport and writes it with an exporter picked by the
 * chosen file filter.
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

public class POSReportDialog extends JDialog
{

    /**
     * Static and shared by all instances; it is only used to record unexpected export failures.
     */
    private static transient PluginLogger logger = PluginServices.getLogger(POSReportDialog.class.getName());
    private POSReportData reportData;
    private POSReportPanel reportsPanel;
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonSave;
    private JPanel panelButtons;
    private JPanel panelIndicatorsContainer;

    /**
     * @param parent {@code java.awt.Window}
     * @param reportData {@code cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData}
     */
    public POSReportDialog(Window parent, POSReportData reportData)
    {
        // Document-modal blocks input to the parent's window tree while open. The empty title is
        // replaced by setDialogTitle.
        super(parent, "", Dialog.ModalityType.DOCUMENT_MODAL);
        initComponents();
        initI18NResources();
        // The title reads from the parameter, so it works before the field is assigned.
        setDialogTitle(reportData);
        this.reportData = reportData;
        // initComponents must run first so that panelIndicatorsContainer exists to receive the
        // panel.
        this.reportsPanel = new POSReportPanel(reportData);
        this.panelIndicatorsContainer.add(reportsPanel);
    }

    private void initI18NResources()
    {
        buttonClose.setText(Utilities.getString("Cerrar"));
        buttonSave.setText(Utilities.getString("Guardar"));
        buttonExport.setText(Utilities.getString("Exportar"));
    }

    /**
     * Passing null centres the dialog on screen, and because the dialog is modal, setVisible
     * blocks the caller until it closes.
     */
    public void showMe()
    {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void setDialogTitle(POSReportData reportData)
    {
        // The title has the form "<Resultados_para_> node; <Iteraciones_>n; <Tiempo_>time", with
        // the resource texts placed directly before each value.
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

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        panelIndicatorsContainer.setLayout(new BoxLayout(panelIndicatorsContainer, BoxLayout.LINE_AXIS));
        getContentPane().add(panelIndicatorsContainer, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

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

        // This early pack happens before the report panel is added; showMe packs again so the
        // final size includes it.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void buttonSaveActionPerformed(ActionEvent evt) {
        // The workspace and its report manager are looked up at click time, not when the dialog is
        // built.
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        POSSimulationReportManager manager = ws.getSimulationReportManager();
        POSSimulationReportNameDialog nameReportDialog = new POSSimulationReportNameDialog(this, manager, reportData);
        nameReportDialog.showMe();
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        MesExporterSaveFileChooser chooser = new MesExporterSaveFileChooser(this, POSUtilities.exportFilters());
        chooser.setDefaultFilter(POSUtilities.exportFilterDefault());

        MesDataFileChooser data = chooser.getData();
        // A null result from the chooser skips exporting and leaves the dialog as it was.
        if (data != null)
        {
            try
            {
                File file = data.getFile();
                MesFileFilter filter = data.getFilter();

                ExportableReport report = new ExportableReport();
                report.setTitle(Utilities.getString("Reporte_Montecarlo"));
                report.setHeader(Utilities.getString("Reporte_Montecarlo"));
                report.setSubtitle(Utilities.getString("Tablas_y_Graficos"));

                // The same list is used twice: flattened into the combined report, and passed
                // whole to an Excel exporter.
                List<ExportableReport> reports = reportsPanel.getReports();
                // Build Export Report:
                List<IExportableObject> objects = new ArrayList<>();
                for (ExportableReport reportTemp : reports)
                {
                    objects.addAll(reportTemp.getObjectsList());
                }
                for (IExportableObject object : objects)
                {
                    report.addExportableObject(object);
                }

                // The selected filter decides which exporter class writes the file.
                IExporter exporter = ExporterFactory.create(filter, report, file);
                if (exporter instanceof ExcelExporter)
                {
                    // Only Excel output gets distinct sheets switched on and the separate reports
                    // list.
                    ExcelExporter excelExporter = (ExcelExporter) exporter;
                    excelExporter.setDistinctSheets(true);
                    excelExporter.setReportsList(reports);
                }

                exporter.export(file);
                Utilities.showInfo(this, Utilities.getString("Archivo_exportado_exitosamente"));
            }
            catch (ExporterException ex)
            {
                // A FileNotFoundException cause gets a specific invalid-file-name warning. Any
                // other cause shows the exporter's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException)
                {
                    Utilities.showWarn(this,
                            Keys.get("El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                }
                else
                {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }
            catch (Exception ex)
            {
                // Any other failure is logged with its stack trace, and the user is pointed to the
                // log.
                logger.error("Error", ex);
                Utilities.showError(this,
                        Utilities.getString("Error_de_exportacion") + ". "
                        + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"));
            }
        }
    }
}
