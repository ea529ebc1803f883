/*
 * An application-modal dialog that hosts a ParetoFmReportPanel built from one or more subsystems,
 * an element string and the failure-mode Pareto data, with Export and Close buttons below it. Both
 * constructors store their inputs, then call initComponents, initI18NResources and initValues in
 * that order. The components have to exist before their texts are set and before the report panel
 * is added to the center panel. Export asks for an Excel target file, takes the report from the
 * embedded panel and hands it to an exporter, then shows a success or warning message. getReport
 * separately assembles a report from the hours charts, the count charts and the table.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * Dialog window object to display a failure mode Pareto Chart. Encapsulates
 * the process of displaying and exporting.
 *
 */
public class ParetoFmChartDialog extends javax.swing.JDialog {

    /**
     * Owner of the dialog, also passed on to the report panel.
     */
    private Window window;
    private List<Subsystem> ssList;
    private String element;
    private List<FmParetoData> fmParetoDataList;
    private ParetoFmReportPanel panelReport;

    public ParetoFmChartDialog(Window window, Subsystem ss, String element, List<FmParetoData> fmParetoDataList) {
        super(window, Keys.Pareto, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        // The single-subsystem constructor wraps the subsystem in a new list so the report panel
        // always receives a list.
        this.ssList = new ArrayList<Subsystem>();
        this.ssList.add(ss);
        this.element = element;
        this.fmParetoDataList = fmParetoDataList;

        // Order matters: initComponents creates the buttons and panelCenter that the next two
        // calls use.
        initComponents();
        initI18NResources();
        initValues();
    }
    
    public ParetoFmChartDialog(Window window, List<Subsystem> ssList, String element, List<FmParetoData> fmParetoDataList) {
        super(window, Keys.Pareto, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        // The list is stored as given, not copied.
        this.ssList = ssList;
        this.element = element;
        this.fmParetoDataList = fmParetoDataList;

        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        // Replaces the placeholder button texts set in initComponents.
        this.buttonExport.setText(Keys.Exportar);
        this.buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        // The panel is added to panelCenter, whose line-axis BoxLayout lays it out across the
        // dialog's center area.
        this.panelReport = new ParetoFmReportPanel(this.window, this.ssList, this.element, this.fmParetoDataList);
        this.panelCenter.add(panelReport);
    }

    /**
     * Open dialog
     */
    public void showMe() {
        // Size comes from the utility and overrides the size computed by pack; a null argument
        // centers the dialog on the screen, and because the dialog is modal, setVisible blocks
        // until it is closed.
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Exports dialog data
     */
    private void export() {
        // The chooser opens in the last folder stored in the configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        // With accept-all disabled, the Excel filter is the only choice, so the filter read back
        // after approval is that one.
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(ExcelFileFilter.getInstance());

        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            // The target file is built from the selected file together with the filter's
            // extension.
            File efile = Utilities.getExportableFile(fc.getSelectedFile(),
                    filter.getExtension());
            try {
                // The wait cursor is reset in finally, which runs on success, on failure and on
                // the early return below.
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Export uses the report panel's own report, not this dialog's getReport.
                ExportableReport eReport = this.panelReport.getReport();
                IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                exporter.export(efile);
                String message = Utilities.getString("Archivo_exportado_exitosamente");
                Utilities.showInfo(this, message);
            } catch (ExporterException ex) {
                Throwable exception = ex.getCause();
                // A FileNotFoundException cause gets a specific invalid-file-name warning; any
                // other cause shows the exception's user message.
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this,
                            Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                    return;
                }
                Utilities.showWarn(this, ex.getUserMsg());
            } finally {
                this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }

    }

    public ExportableReport getReport() {
        // Header and title use the same localized text and the subtitle is empty; objects are
        // added in order: hours charts, then count charts, then the table.
        ExportableReport reportData = new ExportableReport();
        reportData.setHeader(Utilities.getString("Reporte_Pareto_Modos_de_Falla/Detencion"));
        reportData.setTitle(Utilities.getString("Reporte_Pareto_Modos_de_Falla/Detencion"));
        reportData.setSubtitle("");

        ParetoFmChartPanel panelHours = this.panelReport.getParetoChartHours();
        List<IExportableObject> echarts = panelHours.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportData.addExportableObject(e);
        }
        
        ParetoFmChartPanel panelCount = this.panelReport.getParetoChartCount();
        echarts = panelCount.getExportableCharts();
        for (IExportableObject e : echarts) {
            reportData.addExportableObject(e);
        }

        // The table is wrapped with a localized caption as the last report object.
        reportData.addExportableObject(ExportableTableCreator.create(Keys.get("Pareto_Modos_de_Falla/Detencion"),
                this.panelReport.getTable()));

        return reportData;
    }

    public ParetoFmReportPanel getChartPanel() {
        return this.panelReport;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes the dialog, the same as the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text, replaced in initI18NResources.
        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // Computes a size from the layout, but showMe then sets the size explicitly.
        pack();
    }

private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
    // Disposing the dialog ends the modal wait, so setVisible in showMe returns.
    dispose();
}

private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
    // Runs on the Swing event thread, so the dialog does not respond until the export finishes.
    export();
}
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
}
