/*
 * Builds a modal report dialog with one tab per indicator of a sensitize output and exports those
 * tabs as a set of reports. The constructor creates the widgets, sets their translated labels and
 * then fills the tabs. It keeps a POSSensitizeReportPanel array in the same order as the
 * indicators and the tabs. showMe resets each panel's plot before showing the dialog. The Export
 * button gathers each panel's ExportableReport through getReports and writes them to the file and
 * format picked in a save chooser.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.utilities.POSKey;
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
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

public class POSSensitizeReportDialog extends JDialog {

    private POSSensitizeReportData reportData;
    private POSSensitizeReportPanel[] reportPanels;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JTabbedPane tabbed;
    
    /** Creates new form POSSensitizeReportDialog */
    public POSSensitizeReportDialog(Window parent, POSSensitizeReportData reportData) {
        // The title appends the simulation node's string form. Application modality means
        // setVisible in showMe blocks until the dialog is closed.
        super(parent, POSKey.Reporte_de_Sensibilizacion + ": " + reportData.getSimulationNode(), Dialog.ModalityType.APPLICATION_MODAL);

        this.reportData = reportData;
        // initComponents must run first, since the next two steps set text on its buttons and add
        // tabs to its tabbed pane.
        initComponents();
        initI18NResources();
        initValues();
        
    }
    
    private void initI18NResources() {
        buttonClose.setText(POSKey.Cerrar);
        buttonExport.setText(POSKey.Exportar);
    }
    
    private void initValues() {
        POSSensitizeOutput senOutputData = reportData.getSenOutputData();
        POSTreeNode simulationNode = reportData.getSimulationNode();
        // This throws if the report data has no output set. With zero indicators the dialog shows
        // no tabs and exports an empty report list.
        POSIndicator[] indicators = senOutputData.getIndicators();

        int n = indicators.length;
        reportPanels = new POSSensitizeReportPanel[n];

        for (int i= 0; i< n; i++) {
            POSIndicator ind = indicators[i];
            // Each panel gets this dialog as its owner, plus the indicator, the full output and
            // the simulation node.
            POSSensitizeReportPanel reportPanel = new POSSensitizeReportPanel(this, ind, senOutputData, simulationNode);
            reportPanels[i] = reportPanel;
            
            POSCalculationType calcType = senOutputData.getCalcType();
            // The tab title comes from the indicator, worded for the output's calculation type.
            String reportName = ind.getTitle(calcType);
            tabbed.addTab(reportName, reportPanel);
        }
    }
    
    public void showMe() {
        for (POSSensitizeReportPanel rp : reportPanels) // reset the graph of each panel
            rp.updatePanelPlot(null);
        
        // The fixed size replaces the one pack chose in initComponents, and passing null to
        // setLocationRelativeTo centres the dialog on the screen.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    public List<ExportableReport> getReports() {
        List<ExportableReport> reports = new ArrayList<>();
        // Reports come out in the same order as the tabs, one per panel.
        int n = reportPanels.length;

        for (int i = 0; i < n; i++) {
            POSSensitizeReportPanel panel = reportPanels[i];
            ExportableReport report = panel.getExportableReport();
            reports.add(report);
        }

        return reports;
    }
    
    private void initComponents() {
        tabbed = new javax.swing.JTabbedPane();
        panelButtons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog, just as the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().add(tabbed, BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text; initI18NResources replaces it with the translated label right after
        // construction.
        buttonExport.setText("<Exportar>");
        buttonExport.setMaximumSize(new java.awt.Dimension(90, 23));
        buttonExport.setMinimumSize(new java.awt.Dimension(90, 23));
        buttonExport.setPreferredSize(new java.awt.Dimension(90, 23));
        buttonExport.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });

        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new java.awt.Dimension(90, 23));
        buttonClose.setMinimumSize(new java.awt.Dimension(90, 23));
        buttonClose.setPreferredSize(new java.awt.Dimension(90, 23));
        buttonClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        // The chooser offers the application's export filters, with its default filter
        // preselected.
        MesExporterSaveFileChooser chooser = new MesExporterSaveFileChooser(this, POSUtilities.exportFilters());
        chooser.setDefaultFilter(POSUtilities.exportFilterDefault());
        MesDataFileChooser data = chooser.getData();

        // When getData yields null, nothing is exported and no message is shown.
        if (data != null) {
            try {
                File file = data.getFile();
                MesFileFilter filter = data.getFilter();
                List<ExportableReport> reports = getReports();
                
                List<IExportableObject> objects = new ArrayList<>(); // POS objects are not being used anymore
                
                for (ExportableReport reportTemp : reports)
                    objects.addAll(reportTemp.getObjectsList());

                // The factory picks the exporter from the chosen filter and is given the reports
                // and the target file.
                IExporter exporter = ExporterFactory.create(filter, reports, file);

                // Excel output is additionally switched to distinct sheets and handed the report
                // list again.
                if (exporter instanceof ExcelExporter) {
                    ExcelExporter excelExporter = (ExcelExporter) exporter;
                    excelExporter.setDistinctSheets(true);
                    excelExporter.setReportsList(reports);
                }

                exporter.export(file);
                // The success message appears only if export returned without throwing.
                Utilities.showInfo(this, Utilities.getString("Archivo_exportado_exitosamente"));
            } catch (ExporterException ex) {
                // An exporter failure caused by FileNotFoundException gets a fixed file-name
                // warning. Any other cause shows the exporter's own user message.
                Throwable exception = ex.getException();

                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                }
                else  
                    Utilities.showWarn(this, ex.getUserMsg());
            } catch (Exception ex) {
                // Every other exception thrown inside the try ends in the generic exception
                // dialog.
                Utilities.showException(this, ex);
            }

        }
    }
}
