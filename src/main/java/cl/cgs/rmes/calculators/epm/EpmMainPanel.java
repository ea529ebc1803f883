/*
 * Lays out a calculation screen for one chain: the chain's subsystem tree on the left of a split
 * pane, and on the right two tabs holding a report panel and a propagation details panel. A bottom
 * bar holds a tree-visibility toggle, the calculate button, the export button and two notice
 * labels. Clicking in the tree passes the selected subsystem to the details tab. The calculate
 * button runs an EpmCalculateAction built with this panel. updateGuiCalculate refreshes the
 * report, enables export, hides the notices and refreshes the details. Export writes either a PDF
 * through EPMPdfExporter or an Excel report holding the current chart as an image.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.chart.settings.ChartEnum;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;

public class EpmMainPanel extends javax.swing.JPanel {

    private final static transient PluginLogger log = PluginServices.getLogger(EpmMainPanel.class);

    final private Window window;
    final private EpmContext context;

    /**
     * Left-side tree of the chain's subsystems; its selection drives the details tab.
     */
    private MesNodeTTPanel treePanel;

    /**
     * Report tab content; it supplies the chart, the table and the chart options used by export.
     */
    private EpmReportPanel panelReport;

    private EpmDetailsPanel panelDetails;

    /**
     * Notice labels that stay visible until updateGuiCalculate hides them.
     */
    private RmesLabelNotCalculatedYet labelNotCalculatedYet;
    private RmesLabelNotPlotYet labelNotPlotYet;

    /**
     * Creates new form EpmMainPanel
     */
    public EpmMainPanel(final Window window, final EpmContext context) {
        this.window = window;
        this.context = context;

        // Must run first: both later init steps use the widgets it creates.
        initComponents();

        initI18NResources();

        initValues();
    }

    private void initI18NResources() {

        buttonCalculate.setText(Keys.Calcular);
        buttonExport.setText(Keys.Exportar);

        // Export stays off until updateGuiCalculate enables it, so there is always a computed
        // report to write.
        buttonExport.setEnabled(false);

        labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
        // Inserting at index 0 puts the label before the buttons in the east bar.
        panelButtonsEast.add(labelNotCalculatedYet, 0);

        labelNotPlotYet = new RmesLabelNotPlotYet();
        // Also inserted at index 0, so it lands ahead of labelNotCalculatedYet; the final order is
        // not-plot label, not-calculated label, Calculate, Export.
        panelButtonsEast.add(labelNotPlotYet, 0);

        // Indices 0 and 1 follow the addTab order in initComponents: report first, propagation
        // second.
        tabbed.setTitleAt(0, Keys.get("Reporte"));
        tabbed.setTitleAt(1, Keys.get("Propagacion"));
    }

    private void initValues() {
        // The tree model is rooted at the chain's root subsystem.
        treePanel = new MesNodeTTPanel(this, new SimpleSubsystemTTModel(context.getChain().getRootSubsystem()), true);
        treePanel.showList(context.getChain());

        treePanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        panelLeft.add(treePanel);

        panelReport = new EpmReportPanel(window, context);
        tabReport.add(panelReport);

        panelDetails = new EpmDetailsPanel(window, context);
        tabDetails.add(panelDetails);

        // Each click reads the current selection and forwards it; with nothing selected a null
        // reaches updateView, which ignores it.
        treePanel.getTreeTable().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                final Subsystem ss = (Subsystem) treePanel.getTreeTable().getSelectedNode();
                panelDetails.updateView(ss);
            }
        });

        // The toggle starts selected, and its action is given the split pane whose left side it
        // controls.
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        toggleTree.setAction(new RmesToggleTreeVisibleAction(splitPane));

        // Fixed mode and configuration values are put in the shared context before the calculate
        // action is created with that context.
        context.setMode(2);
        context.setConfigData(new int[]{24, 10});

        // setAction makes the button take its text from the action's properties, which can replace
        // the text set in initI18NResources.
        buttonCalculate.setAction(new EpmCalculateAction(window, context, this));
    }

    /**
     * Callers may add their own components to the east button bar.
     */
    public JPanel getPanelButtons() {
        return panelButtonsEast;
    }

    public MesNodeTTPanel getTree() {
        return treePanel;
    }

    public JButton getButtonCalculate() {
        return buttonCalculate;
    }

    /**
     * Applies the shared button style: margins on this panel and the standard look for Export and
     * Calculate.
     */
    public void setSuite() {
        ButtonSuite style = new ButtonSuite();
        style.setMargin(this);

        style.paintExportButton(buttonExport);
        style.paintCalculateButton(buttonCalculate);
    }

    /**
     * Asks for a target file, then for export options, then writes either a PDF or a report in the
     * format chosen by the file filter.
     */
    private void exportAction() {
        // save excel o pdf
        final PdfFileFilter pdfFilter = new PdfFileFilter();
        final JFileChooser chooser = new JFileChooser(Configuration.getInstance().
                getLastFolder());
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(new ExcelFileFilter());
        // The PDF filter is set last, so it is the current filter when the dialog opens.
        chooser.setFileFilter(pdfFilter);
        // Any answer other than approve, such as cancel or close, ends the method with nothing
        // written.
        final int option = chooser.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            try {
                File efile;
                // The cast assumes the user kept one of the two filters set above; the chooser's
                // all-files entry is off.
                final MesFileFilter fileFilter = (MesFileFilter) chooser.getFileFilter();
                // The target file is derived from the chosen file and the selected filter's
                // extension.
                efile = Utilities.
                        getExportableFile(chooser.getSelectedFile(), fileFilter.
                                getExtension());
                // A false answer stops the export before any options dialog or file write.
                boolean go = Utilities.showReplaceFile(window, efile);
                if (!go) {
                    return;
                }

                // The second flag is true only for PDF, and the fourth only when the flavor is
                // Andina and the format is PDF.
                ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, fileFilter.equals(pdfFilter), true, MainConfig.getInstance().
                        getActualFlavor().isAndina() && fileFilter.equals(pdfFilter));
                exportConfigDialog.showMe();

                // If the options dialog is not confirmed, nothing is written and the chart
                // settings are not saved.
                if (exportConfigDialog.isOk()) {
                    if (fileFilter.equals(pdfFilter)) {
                        // The PDF exporter is given this panel and the context, along with the
                        // orientation, logo and vertical-image choices from the dialog.
                        EPMPdfExporter exporter = new EPMPdfExporter(this, context, exportConfigDialog.isVertical(), exportConfigDialog.hasLogo(), exportConfigDialog.hasVertImg());
                        exporter.export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                    } else {
                        // Any other filter gets the chart-only report, and ExporterFactory picks
                        // the writer from the filter.
                        ExportableReport eReport = getReport(exportConfigDialog.hasLogo());
                        IExporter exporter = ExporterFactory.create(fileFilter, eReport, efile);
                        exporter.export(efile);
                    }
                    Utilities.showInfo(window, Keys.Archivo_exportado_correctamente);
                    // Chart options are saved for this chain only after a successful export.
                    UtilitiesChart.saveChartSettings(context.getChain(), ChartEnum.EPM_CHART_056, panelReport.getOptions());
                }
            } catch (ExporterException ex) {
                ex.printStackTrace();
                Utilities.showWarn(window, Keys.Error_al_exportar_archivo);
            }
        }
    }

    /**
     * Builds a one-item report: the same localized title is used as name, header and title. The
     * subtitles are empty, the period comes from the context interval, and the body is the chart
     * image.
     */
    private ExportableReport getReport(boolean has_logo) {
        String subtitle1 = "";
        String subtitle2 = "";

        ExportableReport eReport = new ExportableReport(Utilities.
                getString("Reporte_EfectividadPM"));
        eReport.setHeader(Utilities.getString("Reporte_EfectividadPM"));
        eReport.setHasLogo(has_logo);
        eReport.setTitle(Utilities.getString("Reporte_EfectividadPM"));
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);
        eReport.setFrom(context.getInterval().
                getFromAsDate());
        eReport.setTo(context.getInterval().
                getToAsDate());

        // The chart is rendered at the report panel's current size, so a panel of 800 by 600
        // pixels gives an 800 by 600 image, then stretched to full page width and centered.
        final BufferedImage imageChart = getChart().
                createBufferedImage(panelReport.getWidth(), panelReport.getHeight(), BufferedImage.TYPE_INT_RGB, new ChartRenderingInfo());

        ExportableImage imageExportable = ExportableImageCreator.create(imageChart);
        imageExportable.setWidth("100%");
        imageExportable.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
        eReport.addExportableObject(imageExportable);

        return eReport;
    }

    public JFreeChart getChart() {
        return panelReport.getChart();
    }

    public JTable getTable() {
        return panelReport.getTable();
    }

    /**
     * Pushes new results into both tabs and unlocks export.
     */
    public void updateGuiCalculate() {
        panelReport.updateForm();
        buttonExport.setEnabled(true);

        labelNotCalculatedYet.setVisible(false);
        labelNotPlotYet.setVisible(false);

        // Re-reads the current tree selection so the details tab reflects the new results for the
        // subsystem already picked; a null selection is ignored by updateView.
        final IMesNode ss = treePanel.getTreeTable().getSelectedNode();
        panelDetails.updateView((Subsystem) ss);
    }

    /**
     * Standalone launcher: it opens a stored project, takes its workspace chain and shows this
     * panel in an 1800 by 900 frame that exits the program on close.
     */
    public static void main(String args[]) {
        Utilities.loadLookAndFeel();
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v7").
                            getWorkspace();
                    final Chain chain = ws.getChain();

                    final JFrame dialog = new JFrame();
                    dialog.getContentPane().setLayout(new BorderLayout());
                    dialog.getContentPane().add(new EpmMainPanel(dialog, new EpmContext(chain)));
                    dialog.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                    dialog.setSize(1800, 900);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);

                } catch (StorageManagerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroupMode = new javax.swing.ButtonGroup();
        splitPane = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        panelRight = new javax.swing.JPanel();
        tabbed = new javax.swing.JTabbedPane();
        tabReport = new javax.swing.JPanel();
        tabDetails = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        panelButtonsWest = new javax.swing.JPanel();
        toggleTree = new javax.swing.JToggleButton();
        panelButtonsEast = new javax.swing.JPanel();
        buttonCalculate = new javax.swing.JButton();
        buttonExport = new javax.swing.JButton();

        setLayout(new java.awt.BorderLayout());

        // The subsystem tree starts 350 pixels wide, and the one-touch arrows can collapse either
        // side.
        splitPane.setDividerLocation(350);
        splitPane.setOneTouchExpandable(true);

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));
        splitPane.setLeftComponent(panelLeft);

        panelRight.setLayout(new javax.swing.BoxLayout(panelRight, javax.swing.BoxLayout.LINE_AXIS));

        tabReport.setLayout(new javax.swing.BoxLayout(tabReport, javax.swing.BoxLayout.LINE_AXIS));
        // Placeholder tab titles, replaced by localized ones in initI18NResources.
        tabbed.addTab("<Reporte>", tabReport);

        tabDetails.setLayout(new javax.swing.BoxLayout(tabDetails, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("<Propagacion>", tabDetails);

        panelRight.add(tabbed);

        splitPane.setRightComponent(panelRight);

        add(splitPane, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, java.awt.BorderLayout.WEST);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonCalculate);

        buttonExport.setText("<Exportar>");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        panelButtons.add(panelButtonsEast, java.awt.BorderLayout.EAST);

        add(panelButtons, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        exportAction();
    }//GEN-LAST:event_buttonExportActionPerformed

    private void toggleTreeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_toggleTreeActionPerformed
    }//GEN-LAST:event_toggleTreeActionPerformed

    private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
    }//GEN-LAST:event_buttonCalculateActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonExport;
    private javax.swing.ButtonGroup buttonGroupMode;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelButtonsEast;
    private javax.swing.JPanel panelButtonsWest;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelRight;
    private javax.swing.JSplitPane splitPane;
    private javax.swing.JPanel tabDetails;
    private javax.swing.JPanel tabReport;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JToggleButton toggleTree;
    // End of variables declaration//GEN-END:variables
}
