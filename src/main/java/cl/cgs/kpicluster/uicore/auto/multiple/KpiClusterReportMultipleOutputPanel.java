/*
 * Main content of the multiple-fleet report: a left-placed tab set with one tab per module type,
 * each tab header carrying an include checkbox, plus Export, Calculate and Close buttons.
 * Construction builds the components, then asks the model to create modules and mounts each
 * module's view in the tab for its type. Calculate collects input in a dialog, runs
 * model.calculate in a background worker and, on success, fires updates and allows export. Export
 * asks for a PDF file, page setup and footer, copies checkbox states into the model and hands the
 * model to the PDF exporter.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.kpicluster.uicore.auto.KpiClusterAutoUtils;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;

@SuppressWarnings("serial")
public class KpiClusterReportMultipleOutputPanel extends JPanel {

    private Window window;
    private KpiClusterReportMultipleOutputModel model;
    private IIndicator[] kpis;
    /**
     * Set to true only in the worker's done step after a calculation succeeds. Until then Export
     * only shows a warning.
     */
    private boolean canExport = false;
    private JCheckBox checkAvail;
    private JCheckBox checkMeanT;
    private JCheckBox checkResume;
    private JCheckBox checkJk;
    /**
     * Index 0 is availability, 1 is mean times, 2 is resume and 3 is jack knife. These match the
     * tab indexes and the checkboxes.
     */
    private boolean[] includes;

    /**
     * Uses the indicators from KpiClusterAutoUtils.getDefaultKpis.
     */
    public KpiClusterReportMultipleOutputPanel(Window window, KpiClusterReportMultipleOutputModel model) {
        this(window, model, KpiClusterAutoUtils.getDefaultKpis());
    }

    public KpiClusterReportMultipleOutputPanel(Window window, KpiClusterReportMultipleOutputModel model, IIndicator[] kpis) {
        this.window = window;
        this.model = model;
        this.kpis = kpis;
        // initComponents must come first, because initValues replaces tab headers and fills tab
        // containers that it creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        checkAvail = new JCheckBox(Keys.Disponibilidad);
        checkMeanT = new JCheckBox(Keys.Tiempos_Medios);
        checkResume = new JCheckBox(Keys.Resumen);
        checkJk = new JCheckBox(Keys.Jack_Knife);

        checkAvail.setHorizontalTextPosition(SwingConstants.LEFT);
        checkMeanT.setHorizontalTextPosition(SwingConstants.LEFT);
        checkResume.setHorizontalTextPosition(SwingConstants.LEFT);
        checkJk.setHorizontalTextPosition(SwingConstants.LEFT);

        checkAvail.setSelected(true);
        checkMeanT.setSelected(true);
        checkResume.setSelected(true);
        checkJk.setSelected(true);

        // All four start as true, to match the checkboxes, which start selected.
        includes = new boolean[4];
        for (int i = 0; i < includes.length; i++) {
            includes[i] = true;
        }

        //tabbed
        tabbedPane.setTabComponentAt(0, makeTabPanel(checkAvail));
        tabbedPane.setTabComponentAt(1, makeTabPanel(checkMeanT));
        tabbedPane.setTabComponentAt(2, makeTabPanel(checkResume));
        tabbedPane.setTabComponentAt(3, makeTabPanel(checkJk));

        //textos
        buttonExport.setText(Keys.Exportar);
        buttonExport.setText(Keys.Exportar);
        buttonCalculate.setText(Keys.Calcular);
        buttonClose.setText(Keys.Cerrar);

        //inicializa los modulos
        model.initModules(window, kpis);
        List<KpiClusterReportMultipleModule> modules = model.getModules();
        for (KpiClusterReportMultipleModule module : modules) {
            JPanel panel = module.getView();
            // Each view is placed by its type, so the hash-based order of getModules does not
            // matter.
            JPanel container = getContainer(module.getType());
            container.add(panel);
        }
    }

    /**
     * All four enum constants have a case. A constant added later without a case reaches the
     * RuntimeException.
     */
    private JPanel getContainer(KpiClusterReportMultipleModuleType type) {
        switch (type) {
            case AVAIL:
                return tabDispArea;
            case MEAN_TIMES:
                return tabMeanTimesArea;
            case RESUME:
                return tabResumeArea;
            case JACK_KNIFE:
                return tabJKArea;
        }
        throw new RuntimeException("tipo no soportado: " + type);
    }

    /**
     * Only the PDF filter is offered and accept-all is disabled. The chosen filter is therefore
     * the PDF filter, and its extension is applied to the selected file.
     */
    private void export() {
        PdfFileFilter pdfFilter = new PdfFileFilter();

        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(pdfFilter);
        //por ahora solo pdf
        int option = fc.showSaveDialog(this);

        if (option == JFileChooser.APPROVE_OPTION) {
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
            try {
                if (fileFilter.equals(pdfFilter)) {
                    //primero se le pide al usuario la orientación y formato de hoja
                    //si tiene logos o no y la ruta de la imagen que se cambiará debajo del logo
                    ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true, (MainConfig.getInstance().getActualFlavor().isAndina()));
                    exportConfigDialog.showMe();
                    // Cancelling either configuration dialog returns without writing a file or
                    // showing a message.
                    if (!exportConfigDialog.isOk()) {
                        return;
                    }
                    model.setIsVertical(exportConfigDialog.isVertical());
                    model.setHasLogos(exportConfigDialog.hasLogo());
                    model.sethasTemplate(exportConfigDialog.hasVertImg());

                    //setea todos los valores relevantes para el exporter
                    checkIncludes();
                    PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                    footerConfig.showMe();
                    if (!footerConfig.isOk()) {
                        return;
                    }
                    KpiClusterReportMultiplePDFExporter exporter = new KpiClusterReportMultiplePDFExporter(window, model, kpis);
                    // Footer name and date are read from PdfExporterInfoFooter static fields after
                    // the footer dialog closes with OK.
                    exporter.export(file, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                }
                ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                // Only ExporterException is handled here. A FileNotFoundException cause gets the
                // invalid-file-name message, and any other cause shows the exporter's user
                // message.
                Throwable exception = ex.getException();

                if (exception instanceof FileNotFoundException) {
                    ModalSuite.showWarn(
                            this,
                            Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    ModalSuite.showWarn(this, ex.getUserMsg());
                }
                return;
            }
        }
    }

    /**
     * Close disposes the whole window passed to the constructor, not just this panel.
     */
    public void hideButtonClose() {
        buttonClose.setVisible(false);
    }

    /**
     * true returns the Export button and false returns the Calculate button, so a host can reach
     * or trigger them.
     */
    public JButton getSuiteButtons(boolean isExport) { //true ->export false->Calcular
        if (isExport) {
            return buttonExport;
        } else {
            return buttonCalculate;
        }
    }

    /**
     * The checkbox text is moved into a label, with a leading space, and the checkbox itself is
     * left blank. Both are made non-opaque so the tab background shows through. The header is 25
     * pixels high and from 120 to 180 pixels wide.
     */
    private JPanel makeTabPanel(JCheckBox checkBox) {
        String title = " " + checkBox.getText();
        //transfiere el texto del check
        checkBox.setText("");
        checkBox.setOpaque(false);

        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.LINE_AXIS));
        pane.add(checkBox);
        pane.add(new JLabel(title, SwingConstants.LEFT));

        pane.setMinimumSize(new Dimension(120, 25));
        pane.setPreferredSize(new Dimension(150, 25));
        pane.setMaximumSize(new Dimension(180, 25));
        pane.setOpaque(false);
        return pane;
    }

    /**
     * Writes into the same array on each call and hands that reference to the model.
     */
    private void checkIncludes() {
        includes[0] = checkAvail.isSelected();
        includes[1] = checkMeanT.isSelected();
        includes[2] = checkResume.isSelected();
        includes[3] = checkJk.isSelected();

        model.setIncludes(includes);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        tabbedPane = new JTabbedPane();
        tabDispArea = new JPanel();
        tabMeanTimesArea = new JPanel();
        tabResumeArea = new JPanel();
        tabJKArea = new JPanel();
        panelButtons = new JPanel();
        buttonExport = new JButton();
        buttonCalculate = new JButton();
        buttonClose = new JButton();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        // Tabs sit on the left edge, so the fixed-width headers stack vertically.
        tabbedPane.setTabPlacement(SwingConstants.LEFT);

        tabDispArea.setLayout(new BoxLayout(tabDispArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<disponibilidad>", tabDispArea);

        tabMeanTimesArea.setLayout(new BoxLayout(tabMeanTimesArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<tiempos medios>", tabMeanTimesArea);

        tabResumeArea.setLayout(new BoxLayout(tabResumeArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<Resumen>", tabResumeArea);

        tabJKArea.setLayout(new BoxLayout(tabJKArea, BoxLayout.LINE_AXIS));
        tabbedPane.addTab("<Jack Knife>", tabJKArea);

        panelCenter.add(tabbedPane);

        add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExport);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCalculate);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * Export is allowed only after at least one calculation has succeeded.
     */
    private void buttonExportActionPerformed(ActionEvent evt) {
        if (canExport) {
            export();
        } else {
            ModalSuite.showWarn(this, Keys.Sin_datos);
        }
    }

    /**
     * The input is stored in the model only when the dialog reports OK; otherwise nothing changes.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt) {
        //muestra un dialogo para ingresar parametros para el reporte
        KpiClusterReportMultipleInputDialog dialog = new KpiClusterReportMultipleInputDialog(window, model, kpis);
        dialog.showMe();
        //obtiene el modelo de entrada
        if (dialog.isOk()) {
            KpiClusterReportMultipleInput input = dialog.getInput();
            model.setInput(input);
            Utilities.runIndeterminateTask(this, new SwingWorker() {
                @Override
                protected Object doInBackground() throws Exception {
                    // Runs off the event dispatch thread, so no Swing components are touched here.
                    model.calculate();
                    return null;
                }

                @Override
                public void done() {
                    // done runs on the event dispatch thread. get rethrows a failure from
                    // doInBackground wrapped in an ExecutionException, whose message is shown. A
                    // failed recalculation leaves canExport as it was, so an earlier success still
                    // allows export.
                    try {
                        get();
                        //calculo finalizado
                        model.fireUpdate();
                        ModalSuite.showInfo(window, Keys.get("Reporte_Generado"));
                        canExport = true;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ModalSuite.showWarn(window, ex.getMessage());
                    }
                }
            });
        }

    }

    /**
     * Disposes the owning window, which in the dialog case closes the whole report.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        window.dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel tabDispArea;
    private javax.swing.JPanel tabJKArea;
    private javax.swing.JPanel tabMeanTimesArea;
    private javax.swing.JPanel tabResumeArea;
    private javax.swing.JTabbedPane tabbedPane;
    // End of variables declaration
}
