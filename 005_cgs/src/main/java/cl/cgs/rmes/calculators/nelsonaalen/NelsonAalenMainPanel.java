/*
 * Builds the Nelson-Aalen screen, with a subsystem tree on the left and, on the right, a chart
 * above a results table, plus calculate, export and close buttons below. The user selects an
 * equipment node and presses calculate. Once the settings dialog is accepted, a NelsonAalenModel
 * is built for the context's date interval, filled, bound to the table and plotted. Export is
 * enabled only after a calculation that yields data. It writes either a PDF through
 * NelsonAalenPfExporter or an Excel report built from the current chart and model. The context,
 * the model and the chart panel are state shared across calls: export and the getters read
 * whatever the last calculation left.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.config.ExportConfigDialog;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.pdf.PdfExporterFooterConfig;
import cl.cgs.rmes.exported.pdf.PdfExporterInfoFooter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.RmesLabelNotCalculatedYet;
import cl.cgs.rmes.utilities.components.RmesLabelNotPlotYet;
import cl.cgs.rmes.utilities.components.RmesToggleTreeVisibleAction;
import cl.cgs.rmes.utilities.style.ButtonSuite;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.JFreeChart;

public class NelsonAalenMainPanel extends JPanel {

    private final Window window;
    /**
     * Shared with the calculate dialog and the PDF exporter. It supplies the chain, the date
     * interval and the tuple type map, and it receives the subsystem chosen at calculation time.
     */
    private NelsonAalenContext context;
    private TTSsModel treeModel;
    private TTObject treeTable;
    private TTPanel ttPanel;
    private RmesLabelNotCalculatedYet labelNotCalculatedYet;
    private RmesLabelNotPlotYet labelNotPlotYet;
    private static final transient PluginLogger LOG = PluginServices.getLogger(NelsonAalenMainPanel.class.getName());
    /**
     * Stays null until the first calculation and is replaced by a new instance on each one.
     */
    private NelsonAalenModel model;
    private Chain chain;
    /**
     * The tree node that was selected when calculate was last pressed.
     */
    private Subsystem ss;
    private NelsonAalenTableCellRenderer renderer;
    /**
     * Created only by plot when the model has data; getReport and getChart dereference it.
     */
    private NelsonAalenChartPanel naalenChart;


    /**
     * Creates new form NelsonAalenMainPanel
     *
     * @param window
     * @param context
     */
    public NelsonAalenMainPanel(Window window, NelsonAalenContext context) {
        this.window = window;
        this.context = context;
        this.chain = context.getChain();
        // The order matters: initComponents creates the widgets, which the other steps use, and
        // initTree needs chain to be set already.
        try {
            initComponents();
            initI18NResources();
            initTree();
            initValues();
        } catch (PluginContextException ex) {
            // Only initValues declares PluginContextException, so a failure there is logged, the
            // rest of its setup is skipped, and construction still completes.
            Logger.getLogger(NelsonAalenMainPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    private void initI18NResources() {
        buttonExport.setText(Keys.get("Exportar"));
    }

    private void initValues() throws PluginContextException {
        buttonUpdateTable.setText(Keys.get("Actualizar"));
        buttonClose.setText(Keys.Cerrar);
        table.getTableHeader().setReorderingAllowed(false);
        // Widens the first column, which holds the formatted date. This has to be done again after
        // each calculation because the table rebuilds its columns.
        table.getColumnModel().getColumn(0).setPreferredWidth(150);
        // Export stays disabled and the chart/table split stays hidden until a calculation
        // succeeds.
        buttonExport.setEnabled(false);
        splitPane.setVisible(false);
        //opciones del  menu de la tabla
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(null, table));
        table.setComponentPopupMenu(popupTable);
        // With both the divider location and the resize weight at 0.78, the chart gets about 78%
        // of the height at first and 78% of any extra space on resize.
        splitPane.setDividerLocation(0.78f);
        splitPane.setResizeWeight(0.78f);
        toggleTree.setSelected(true);
        toggleTree.setMargin(new Insets(1, 1, 1, 1));
        // The action toggles the visibility of the tree side of the outer split.
        toggleTree.setAction(new RmesToggleTreeVisibleAction(split));

        labelNotCalculatedYet = new RmesLabelNotCalculatedYet();
        panelButtonsEast.add(labelNotCalculatedYet, 0);
        labelNotPlotYet = new RmesLabelNotPlotYet();
        panelButtonsEast.add(labelNotPlotYet, 0);
        // Starts with an empty tuple type map, and this map is passed to updateTable on every
        // calculation.
        context.setMapTupleTypes(new HashMap<>());
    }

    private void initTree() {
        treeModel = new TTSsModel(chain.getRootSubsystem());
        // Checkboxes are disabled and everything is unchecked, because the calculation works only
        // on the single selected node.
        treeTable = new TTObject(treeModel, false); //false: sin totales por Ss
        treeTable.setAllNotCheckableModel();
        ttPanel = new TTPanel(this, treeTable);
        ttPanel.setListsVisible(false);
        ttPanel.setChecksPanelVisible(false);
        ttPanel.getTreeTable().getTreeTableModel().checkAll(false);
        ttPanel.setSize(ttPanel.getPreferredSize());
        panelTree.add(ttPanel);
    }

    /**
     * True only when the current model holds at least one tuple.
     */
    public boolean isPlotable() {
        return model.getData() != null && model.getData().size() > 0;
    }

    private void plot() {
        // Removes any earlier chart so that repeated calculations do not stack panels.
        panelChart.removeAll();
        if (isPlotable()) {
            naalenChart = new NelsonAalenChartPanel(window, model);
            panelChart.add(naalenChart);
            naalenChart.getchartPanel().updateUI();
        } else {
            // Export is switched off again here because the calculate handler enables it before
            // calling plot.
            buttonExport.setEnabled(false);
            JOptionPane.showMessageDialog(this,
                Keys.get("El_equipo_no_tiene_datos_en_el_rango_de_fechas_seleccionado"),
                Keys.get("Informacion"),
                JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void export() {
        // The chooser opens in the last used folder. It offers Excel and PDF, with PDF
        // preselected.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        PdfFileFilter pdfFilter = new PdfFileFilter();
        fc.addChoosableFileFilter(new ExcelFileFilter());

        //asi me aseguro que por defecto sea solo pdf
        fc.setFileFilter(pdfFilter);

        int opt = fc.showSaveDialog(this);
        if (opt == JFileChooser.APPROVE_OPTION) {
            // The active filter decides both the format and the extension that getExportableFile
            // applies to the chosen name.
            MesFileFilter filter = (MesFileFilter) fc.getFileFilter();
            File efile = Utilities.getExportableFile(fc.getSelectedFile(), filter.getExtension());
            boolean go = true;

            if (efile.exists()) {
                // If the file already exists, the user must confirm before it is overwritten;
                // cancelling skips the export entirely.
                go = Utilities.showOkCancel(this, Keys.get("El_fichero_existe._Desea_sobreescribirlo?"), Keys.Exportar);
            }

            if (go) {
                try {
                    if (filter.equals(pdfFilter)) {
                        ExportConfigDialog exportConfigDialog = new ExportConfigDialog(window, true, true, MainConfig.getInstance().getActualFlavor().isAndina());
                        exportConfigDialog.showMe();
                        // Cancelling either the layout dialog or the footer dialog returns without
                        // writing anything or showing a message.
                        if (!exportConfigDialog.isOk()) {
                            return;
                        }

                        PdfExporterFooterConfig footerConfig = new PdfExporterFooterConfig(window);
                        footerConfig.showMe();
                        if (!footerConfig.isOk()) {
                            return;
                        }

                        // The orientation, logo and image flags come from the layout dialog, and
                        // the footer values are read from PdfExporterInfoFooter after the footer
                        // dialog has closed.
                        NelsonAalenPfExporter exporter = new NelsonAalenPfExporter(this, context,
                            exportConfigDialog.isVertical(),
                            exportConfigDialog.hasLogo(),
                            exportConfigDialog.hasVertImg());
                        exporter.export(efile, PdfExporterInfoFooter.nameFooter, PdfExporterInfoFooter.dateFooter);
                    } else {
                        //exportador excel
                        ExportableReport eReport = getReport();
                        // Any filter other than the PDF one goes through the factory, using the
                        // report assembled from the chart and the model.
                        IExporter exporter = ExporterFactory.create(filter, eReport, efile);
                        exporter.export(efile);
                    }

                    ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);

                } catch (ExporterException ex) {
                    // Export failures are printed and reported to the user as a warning, and
                    // nothing is rethrown.
                    ex.printStackTrace();
                    ModalSuite.showWarn(this, Keys.Error_al_exportar_archivo);
                }
            }//fin go
        }//fin aprov
    }

    /**
     * The report holds the chart image followed by the table. It needs a plotted chart, which is
     * the case only after a calculation with data, since export is disabled otherwise.
     */
    private ExportableReport getReport() {
        String title = Keys.get("Nelson-Aalen");
        ExportableReport eReport = new ExportableReport(Keys.get("Nelson-Aalen"));

        eReport.setHeader(title);
        eReport.setTitle(title);

        eReport.setFrom(context.getInterval().getFromAsDate());
        eReport.setTo(context.getInterval().getToAsDate());

        ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();

        //chart exportable
        ExportableImage imagenExportable = ExportableImageCreator.create(naalenChart.getchartPanel().getChart().createBufferedImage(800, 600));
        imagenExportable.setWidth("70%");
        imagenExportable.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
        eReport.addExportableObject(imagenExportable);

        //table exportable
        ExportableTable tableExportable = (ExportableTable) creator.create(title, model, new NelsonAalenExportLayer());
        tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(tableExportable);

        return eReport;
    }

    public JFreeChart getChart() {
        // Works only after plot has created the chart panel.
        return naalenChart.getchartPanel().getChart();

    }

    public JTable getTable() {
        return table;
    }

    public JButton getCalculateButton() {
        return buttonUpdateTable;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelMain = new JPanel();
        split = new JSplitPane();
        panelTree = new JPanel();
        panelRight = new JPanel();
        splitPane = new JSplitPane();
        panelChart = new JPanel();
        scrollPanel = new JScrollPane();
        table = new JTable();
        panelButtons = new JPanel();
        panelButtonsWest = new JPanel();
        toggleTree = new JToggleButton();
        panelButtonsEast = new JPanel();
        buttonUpdateTable = new JButton();
        buttonExport = new JButton();
        buttonClose = new JButton();

        setLayout(new BorderLayout());

        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));

        split.setDividerLocation(350);
        split.setOneTouchExpandable(true);

        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelTree);

        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.LINE_AXIS));

        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setOneTouchExpandable(true);

        panelChart.setLayout(new BoxLayout(panelChart, BoxLayout.LINE_AXIS));
        splitPane.setLeftComponent(panelChart);

        // A placeholder model with five empty columns, so that column 0 exists when initValues
        // sets its width. The first calculation replaces it.
        table.setModel(new DefaultTableModel(
            new Object[][]{
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String[]{
                "Title 1", "Title 2", "Title 3", "Title 4", "Title 5"
            }
        ));
        scrollPanel.setViewportView(table);

        splitPane.setRightComponent(scrollPanel);

        panelRight.add(splitPane);

        split.setRightComponent(panelRight);

        panelMain.add(split);

        add(panelMain, BorderLayout.CENTER);

        // Fixes the button bar at 50 pixels high while it stretches horizontally.
        panelButtons.setMaximumSize(new Dimension(32767, 50));
        panelButtons.setMinimumSize(new Dimension(349, 50));
        panelButtons.setPreferredSize(new Dimension(349, 50));
        panelButtons.setLayout(new BorderLayout());

        toggleTree.setText("<>");
        toggleTree.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                toggleTreeActionPerformed(evt);
            }
        });
        panelButtonsWest.add(toggleTree);

        panelButtons.add(panelButtonsWest, BorderLayout.WEST);

        buttonUpdateTable.setText("<Calcular>");
        buttonUpdateTable.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonUpdateTableActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonUpdateTable);

        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsEast.add(buttonClose);

        panelButtons.add(panelButtonsEast, BorderLayout.EAST);

        add(panelButtons, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonUpdateTableActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonUpdateTableActionPerformed
        // Casting a null node is allowed, so the null check below still guards the isEquipment
        // call. Only equipment nodes can be calculated.
        ss = (Subsystem) treeTable.getSelectedNode();

        if (treeTable.getSelectedNode() != null && ss.isEquipment()) {
            NelsonAalenCalculateDialog dialog = new NelsonAalenCalculateDialog(window, context);
            dialog.showMe();
            // Nothing is computed unless the settings dialog is confirmed.
            if (dialog.isOk()) {
                this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                try {

                    Date initDate = new Date();
                    LOG.info("Hora de inicio " + initDate);

                    model = new NelsonAalenModel(ss, context.getInterval().getFromAsDate(), context.getInterval().getToAsDate(), chain);
                    renderer = new NelsonAalenTableCellRenderer();
                    // Columns 1 and 4 are declared Double by the model, so they use this renderer.
                    table.setDefaultRenderer(Double.class, renderer);
                    // The model is bound before it is filled, so the structure change fired by
                    // updateTable rebuilds this table's columns.
                    table.setModel(model);
                    model.updateTable(context.getInterval().getFromAsDate(), context.getInterval().getToAsDate(), context.getMapTupleTypes());

                    Date endDate = new Date();

                    LOG.info("Hora de termino " + endDate + " - Duración: " + DurationUtil.getMillisToHoursMinutesSeconds(initDate, endDate));

                    // The column width is applied again because the structure change reset the
                    // columns.
                    table.getColumnModel().getColumn(0).setPreferredWidth(150);
                    buttonExport.setEnabled(true);
                    splitPane.setVisible(true);
                    panelRight.updateUI();
                    // Records the calculated subsystem in the context before plotting and any
                    // later export.
                    context.setSelectedSs(ss);
                    plot();
                    labelNotCalculatedYet.setVisible(false);
                    labelNotPlotYet.setVisible(false);
                } catch (PropagationException ex) {
                    // By this point the table already shows the new model, so the results and
                    // export are hidden and disabled as before any calculation.
                    Logger.getLogger(NelsonAalenMainPanel.class.getName()).log(Level.SEVERE, null, ex);
                    buttonExport.setEnabled(false);
                    splitPane.setVisible(false);
                    labelNotCalculatedYet.setVisible(true);
                    labelNotPlotYet.setVisible(true);
                    ModalSuite.showWarn(this, ex.getLocalizedMessage());
                } finally {
                    // The cursor is reset on success and on failure alike.
                    this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        } else {
            ModalSuite.showInfo(this, Keys.get("Por_favor_seleccione_un_equipo_(y_que_no_sea_una_configuracion)"));

        }
    }//GEN-LAST:event_buttonUpdateTableActionPerformed

    private void buttonExportActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        export();

    }//GEN-LAST:event_buttonExportActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposes the whole host window, not just this panel.
        window.dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void toggleTreeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_toggleTreeActionPerformed
    }//GEN-LAST:event_toggleTreeActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonClose;
    private JButton buttonExport;
    private JButton buttonUpdateTable;
    private JPanel panelButtons;
    private JPanel panelButtonsEast;
    private JPanel panelButtonsWest;
    private JPanel panelChart;
    private JPanel panelMain;
    private JPanel panelRight;
    private JPanel panelTree;
    private JScrollPane scrollPanel;
    private JSplitPane split;
    private JSplitPane splitPane;
    private JTable table;
    private JToggleButton toggleTree;
    // End of variables declaration//GEN-END:variables

    public void setSuite() {
        // Hides the close button and applies the suite styling to the calculate and export
        // buttons, to the button bar size and to the main panel margin.
        buttonClose.setVisible(false);
        ButtonSuite style = new ButtonSuite();
        style.paintCalculateButton(buttonUpdateTable);
        style.paintExportButton(buttonExport);
        style.setPanelButtonsDimension(panelButtons);
        style.setMargin(panelMain);
    }
}
