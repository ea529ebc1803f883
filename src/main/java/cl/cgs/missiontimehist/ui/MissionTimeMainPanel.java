/*
 * Main mission-time screen, combining an MTTabSubsystemPanel for choosing subsystems with a button
 * bar to calculate, configure, summarize and export. calculate asks for an interval, then runs
 * MTCalculatorHist on the chosen rows in a SwingWorker with the current HRConfigManager, and
 * records the interval in the shared MissionTimeContext. options replaces the manager used by
 * later calculations. export writes either a PDF through MTPdfExporter or another format through
 * an ExportableReport built from a summary table and one chart per row. Components are built
 * before texts and values are applied.
 */
package cl.cgs.missiontimehist.ui;

import cl.cgs.rmes.calculators.missiontime.MTCalculatorException;
import cl.cgs.rmes.calculators.missiontime.MTCalculatorHist;
import cl.cgs.rmes.calculators.missiontime.MTRow;
import cl.cgs.rmes.calculators.missiontime.MTSubsystemPlotPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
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
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigDialog;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManagerLoader;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingWorker;

import org.jfree.chart.JFreeChart;

public class MissionTimeMainPanel extends javax.swing.JPanel {

    /**
     * Shared context. calculate stores the chosen interval here, and export passes the context to
     * MTPdfExporter.
     */
    private final MissionTimeContext model;
    private final Chain chain;
    /**
     * Loaded for the chain at startup and replaced by options. Each calculation takes the value
     * current when it starts.
     */
    private HRConfigManager manager;
    private MTTabSubsystemPanel panelTabEquipments;
    Window window;

    /**
     * Creates new form MissionTimeMainPanel
     */
    public MissionTimeMainPanel(Window window, MissionTimeContext model) {
        this.model = model;
        this.window = window;
        this.chain = model.getChain();
        initComponents();
        // Runs after initComponents so that it overwrites the placeholder labels set there.
        initI18N();
        initValues();

    }

    private void initI18N() {
        buttonCalculate.setText(Keys.Calcular);
        buttonOptions.setText(Keys.Opciones);
        buttonResumen.setText(Keys.Resumen);
        buttonExportar.setText(Keys.Exportar);
    }

    private void initValues() {
        HRConfigManagerLoader loader = new HRConfigManagerLoader();
        manager = loader.loadManager(chain);
        panelTabEquipments = new MTTabSubsystemPanel(window, chain);
        tabEquipments.add(panelTabEquipments);
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        // The toggle starts selected and, through this action, shows or hides the list side of the
        // subsystem panel's split pane.
        toggleTree.setAction(new RmesToggleTreeVisibleAction(panelTabEquipments.getSplitEquipments()));
        // Export stays disabled until a calculation has been confirmed in the interval dialog.
        buttonExportar.setEnabled(false);

    }

    public void showMe() {
        Dimension dimension = Utilities.getCompatibilitySize();
        this.setSize(dimension);
        this.setVisible(true);
    }

    public Chain getChain() {
        return chain;
    }

    public List<MTRow> getRows() {
        return panelTabEquipments.getRows();
    }

    public void calculate() {
        List<MTRow> rows = panelTabEquipments.getRows();
        // An empty selection stops here with a warning before any dialog opens. This also keeps
        // panelTabEquipments.updateForm from reaching rows.get(0) on an empty list.
        if (rows == null || rows.isEmpty()) {
            Utilities.showWarn(this, Keys.get("Sin_subsistemas_a_analizar"));
            return;

        }
        
        MTCalculateDialog dialog = new MTCalculateDialog(window, chain);
        dialog.showMe();
        if (dialog.isOk()) {
            IInterval interval = dialog.getInterval();
            // The task receives the chain root, the live row list and the current manager.
            // getReport and the summary later read each row's output.
            CalculateTask task = new CalculateTask(interval, chain.getRootSubsystem(), rows, manager);
            Utilities.runIndeterminateTask(this, task);
            // The interval and the export button are updated whatever the task's outcome. A
            // calculator failure is reported by CalculateTask.done.
            model.setInterval(interval);
            buttonExportar.setEnabled(true);
            // Redraws the detail panel for the selected row, or the first row, so that it shows
            // the new output.
            panelTabEquipments.updateForm();
        }
    }

    /**
     * Runs the calculation off the event thread. A calculator failure is returned as the result
     * instead of being thrown, so done can tell it apart from other errors, which get rethrows
     * wrapped in ExecutionException.
     */
    private class CalculateTask extends SwingWorker<Object, Object> {

        private IInterval interval;
        private Subsystem ssRoot;
        private List<MTRow> rows;
        /**
         * Captured at construction, so a later options call does not change a calculation that is
         * already running.
         */
        private HRConfigManager manager;

        public CalculateTask(IInterval interval, Subsystem ssRoot, List<MTRow> rows, HRConfigManager manager) {
            this.interval = interval;
            this.ssRoot = ssRoot;
            this.rows = rows;
            this.manager = manager;
        }

        @Override
        protected Object doInBackground() throws Exception {
            try {
                MTCalculatorHist calculator = new MTCalculatorHist();
                calculator.calculate(interval, ssRoot, manager, rows);
            } catch (MTCalculatorException ex) {
                return ex;
            }
            return null;
        }

        @Override
        protected void done() {
            try {
                // done runs on the event thread, so showing a dialog and changing rows here is
                // allowed.
                Object object = get();
                if (object != null) {
                    // After a calculator error, every row's output is cleared, so the summary,
                    // report and plots see no output for any row.
                    for (MTRow row : rows) {
                        row.setOutput(null);
                    }
                    MTCalculatorException ex = (MTCalculatorException) object;
                    Utilities.showWarn(null, ex.getUserMsg());
                }
            } catch (InterruptedException ex) {
                // Other failures are only printed to standard error, and rows keep whatever output
                // they have.
                System.err.println("Tarea interrumpida: " + ex.getMessage());
            } catch (ExecutionException ex) {
                System.err.println("Tarea detenida: " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    /**
     * Cancelling keeps the previous manager. A confirmed one applies from the next calculate call.
     */
    public void options() {
        HRConfigDialog configDialog = new HRConfigDialog(window, chain, manager);
        configDialog.showMe();
        if (configDialog.isOk()) {
            manager = configDialog.getManager();
        }
    }

    public void resume() {
        MTResumeDialog dialog = new MTResumeDialog(window, getRows());
        dialog.showMe();
    }

    public void export() {
        getRows();

        PdfFileFilter pdfFilter = new PdfFileFilter();
        // Opens in the last used folder, offers only the Excel and PDF filters, and preselects
        // PDF.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.setFileFilter(pdfFilter);
        int option = fc.showSaveDialog(this);
        if (option != JFileChooser.APPROVE_OPTION) {
            return;
        }

        // The cast requires both choosable filters to be MesFileFilter types. The chosen filter's
        // extension is passed with the selected file to Utilities.getExportableFile.
        MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
        File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
        try {
            // Matching the pdfFilter instance added above selects the PDF path. Any other filter
            // goes through the generic exporter.
            if (fc.getFileFilter().equals(pdfFilter)) {

                ExportConfigDialog exportConfigDialog = new ExportConfigDialog(null, true, true,
                        MainConfig.getInstance().getActualFlavor().isAndina());
                exportConfigDialog.showMe();
                
                // Cancelling the layout dialog, or the footer dialog below, returns without
                // writing a file or showing a message.
                if (!exportConfigDialog.isOk()) {
                    return;
                }
                
                PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(null);
                footerConfig.showMe();
                if (!footerConfig.isOk()) {
                    return;
                }
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Orientation, logo and image options come from the layout dialog, and the rows
                // and shared context are passed as well.
                MTPdfExporter exporter = new MTPdfExporter(this, model, getRows(),
                        exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(),
                        exportConfigDialog.hasVertImg());

                exporter.export(file, PdfExporterInfoFooter.nameFooter,
                        PdfExporterInfoFooter.dateFooter);

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } else {
                // Other formats use the report built by getReport and an exporter that
                // ExporterFactory chooses from the selected filter.
                ExportableReport eReport = getReport();
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
            }
            
            Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
        } catch (ExporterException ex) {
            // A FileNotFoundException cause is reported as an invalid file name. Any other export
            // error shows its own user message.
            Throwable exception = ex.getException();
            if (exception instanceof FileNotFoundException) {
                Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                return;
            }
            Utilities.showWarn(this, ex.getUserMsg());
        }
    }

    public MTTabSubsystemPanel getSubsystemPanel() {
        return panelTabEquipments;
    }

    public JPanel getPanelButtons() {
        return panelButtonsEast;
    }

    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setMargin(panelCenter);
        style.paintExportButton(buttonExportar);
        style.paintCalculateButton(buttonCalculate);
        style.paintOptionButton(buttonOptions);
        style.paintPlotButton(buttonResumen);
        style.setPanelButtonsDimension(panelButtons);
        this.updateUI();
    }

    /**
     * Builds the report for non-PDF formats: a full-width summary table from MTResumeTableModel,
     * followed by one chart image per row.
     */
    private ExportableReport getReport() {
        List<MTRow> rows = getRows();
        ExportableReport report = new ExportableReport(Keys.get("Reporte_de_Mission_Time"));
        report.setTitle(Keys.get("Reporte_de_Mission_Time"));
        //Export Table
        MTResumeTableModel model = new MTResumeTableModel();
        model.setRows(rows);
        ExportableTable exportableTable = ExportableTableCreator.create(Keys.Resumen, model);
        exportableTable.addWidth("100%");
        report.addExportableObject(exportableTable);
        //Export Plot
        MTSubsystemPlotPanel plot = new MTSubsystemPlotPanel();
        for (MTRow row : rows) {
            if (row.getOutput() != null) {
                plot.setRow(row);
                plot.updateForm();
            }
            JFreeChart chart = plot.getChart();
            // Every image takes the size of the plot currently shown in the subsystem panel.
            Dimension dim = panelTabEquipments.getPlotDimension();
            BufferedImage image = chart.createBufferedImage(dim.width, dim.height, BufferedImage.TYPE_INT_RGB, null);
            ExportableImage ei = ExportableImageCreator.create(image);
            ei.setCellWidth(105);
            report.addExportableObject(ei);
        }
        return report;
    }

    public MTTabSubsystemPanel getpanelTabEquipments() {
        return panelTabEquipments;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        tabEquipments = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsWest = new javax.swing.JPanel();
        toggleTree = new javax.swing.JToggleButton();
        panelButtonsEast = new javax.swing.JPanel();
        buttonOptions = new javax.swing.JButton();
        buttonResumen = new javax.swing.JButton();
        buttonCalculate = new javax.swing.JButton();
        buttonExportar = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));

        tabEquipments.setLayout(new javax.swing.BoxLayout(tabEquipments, javax.swing.BoxLayout.LINE_AXIS));
        panelCenter.add(tabEquipments);

        add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, java.awt.BorderLayout.WEST);

        buttonOptions.setText("<Opciones>");
        buttonOptions.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOptionsActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonOptions);

        buttonResumen.setText("<Resumen>");
        buttonResumen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonResumenActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonResumen);

        buttonCalculate.setText("<calcular>");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);

        buttonExportar.setText("<exportar>");
        buttonExportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportarActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExportar);

        panelButtons.add(panelButtonsEast, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Left empty; the show and hide behaviour comes from the action installed in initValues.
     */
    private void toggleTreeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_toggleTreeActionPerformed
    }//GEN-LAST:event_toggleTreeActionPerformed

    private void buttonOptionsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOptionsActionPerformed
        options();
    }//GEN-LAST:event_buttonOptionsActionPerformed

    private void buttonResumenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonResumenActionPerformed
        resume();
    }//GEN-LAST:event_buttonResumenActionPerformed

    private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
        calculate();
    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void buttonExportarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportarActionPerformed
        export();
    }//GEN-LAST:event_buttonExportarActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonExportar;
    private javax.swing.JButton buttonOptions;
    private javax.swing.JButton buttonResumen;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsEast;
    private javax.swing.JPanel panelButtonsWest;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel tabEquipments;
    private javax.swing.JToggleButton toggleTree;
    // End of variables declaration//GEN-END:variables
}
