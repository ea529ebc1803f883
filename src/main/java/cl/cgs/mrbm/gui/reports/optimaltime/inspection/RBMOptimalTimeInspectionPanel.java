/*
 * Shows a Swing panel where the user checks subsystems in a tree, runs an optimal inspection time
 * calculation through a dialog, and reads the result in a sortable, filterable table. The
 * constructor builds the generated layout first and then puts the subsystem tree on the left of
 * the split pane. Pressing Calcular sends the checked subsystems to the dialog. A table model
 * returned by the dialog replaces the table's model, column widths and row sorter, and becomes the
 * state that export and row clicks read. Export writes that model to a file through a save dialog,
 * and releasing the mouse on a row replaces the main frame's content with a plot for that row's
 * subsystem.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection;

import cl.cgs.mrbm.gui.RbmMainFrame;
import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.plot.RbmOptimalTimePlotData;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.plot.RbmOptimalTimePlotPanel;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.table.RbmTableModelOptTimeInspection;
import cl.cgs.mrbm.gui.reports.vulnerability.table.RbmExporterGenericString;
import cl.cgs.mrbm.gui.reports.vulnerability.table.RbmTableModelVulnerability;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.HtmlFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.PdfFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.table.TableColumnAdjuster;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import cl.cgs.rmes.common.Subsystem;

import javax.swing.JFileChooser;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class RBMOptimalTimeInspectionPanel extends javax.swing.JPanel {

    private static final PluginLogger log = PluginServices.getLogger(RBMOptimalTimeInspectionPanel.class);
    /**
     * Tree model built from the chain's root subsystem in initTree; it backs the tree table on the
     * left.
     */
    private TTSsModel treeModel;
    /**
     * Tree table whose checked nodes are the input to calculate.
     */
    private TTObject treeTable;
    private RBMConfigContext context;
    /**
     * Result of the last calculation that produced a model; null until then. export and
     * tableMouseReleased both return early while it is null.
     */
    private RbmTableModelOptTimeInspection model;
    /**
     * Rebuilt by initSorter after each new model, because a TableRowSorter is bound to the model
     * it was created with.
     */
    private TableRowSorter<TableModel> rowSorter;
    private RbmMainFrame mainFrame;
    private javax.swing.JButton buttonCalculate;
    private javax.swing.JButton buttonExport;
    private javax.swing.ButtonGroup buttonGroupFunction;
    private javax.swing.ButtonGroup buttonGroupNameNick;
    private javax.swing.JTextField filter;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JPanel panelButton;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelTableHeader;
    private javax.swing.JPanel panelTree;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JTable table;

    public RBMOptimalTimeInspectionPanel(RBMConfigContext context, RbmMainFrame mainFrame) {
        this.context = context;
        this.mainFrame = mainFrame;
        // Must run before initTree, since initTree adds the tree to panelTree, which is created
        // here.
        initComponents();
        initTree();
    }

    private void initSorter() {
        // Wraps whatever model the table holds at this moment, so callers must set the new model
        // before calling this.
        rowSorter = new TableRowSorter<>(table.getModel());
        table.setRowSorter(rowSorter);

        // Each edit to the search field reapplies the filter to the current rowSorter field, so
        // typing updates the visible rows at once.
        filter.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                String text = filter.getText();

                // Empty or whitespace-only text removes the filter and shows all rows.
                if (text.trim().length() == 0) {
                    rowSorter.setRowFilter(null);
                } else {
                    // The text is used as a regular expression, so characters such as . or * keep
                    // their regex meaning. The (?i) prefix makes matching case-insensitive. With
                    // no column indices, a row stays visible if any of its columns matches.
                    rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                String text = filter.getText();

                if (text.trim().length() == 0) {
                    rowSorter.setRowFilter(null);
                } else {
                    // Same rule as insertUpdate, so deleting characters widens the match again and
                    // clearing the field shows every row.
                    rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        });
    }

    private void initTree() {
        // The tree lists the chain's subsystems starting at its root subsystem.
        treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        treeTable = new TTObject(treeModel, true);
        treeTable.setAllCheckableModel();
        TTPanel ttPanel = new TTPanel(this, treeTable);
        // The header is disabled so it does not respond to clicks.
        treeTable.getTableHeader().setEnabled(false);

        panelTree.add(ttPanel);
    }

    private void calculate() {
        // The checked tree nodes are cast to a list of Subsystem without a check; they become the
        // subsystems the dialog calculates for. The dialog is created with a null owner.
        RbmOptimalTimeDialogCalculate dialogCalcualte = new RbmOptimalTimeDialogCalculate(null, context, (List<Subsystem>) treeTable.getSelectedNodesChecked());
        dialogCalcualte.showMe();
        // The result is read only after showMe returns. A null result leaves the current model,
        // table and sorter as they were.
        RbmTableModelOptTimeInspection newModel = dialogCalcualte.getTableModel();
        if (newModel != null) {
            model = newModel;
            table.setModel(model);
            // With auto-resize off, columns keep the widths the adjuster computes, and the table
            // scrolls horizontally instead of squeezing columns into the view.
            table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            TableColumnAdjuster tcaRanked = new TableColumnAdjuster(table);
            tcaRanked.adjustColumns();
            // Called after setModel so the new sorter and its filter wrap the model just
            // installed.
            initSorter();

        }
    }

    private void export() {
        // Nothing to export until a calculation has produced a model; getReport relies on this
        // check.
        if (model == null) {
            return;
        }
        new PdfFileFilter();
        // The chooser opens in the last folder stored in the shared configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.addChoosableFileFilter(new HtmlFileFilter());
        // With the accept-all filter off, the user must pick Excel or HTML. The extension and
        // exporter type both follow that choice.
        fc.setAcceptAllFileFilterUsed(false);
        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {
            // The cast assumes every selectable filter is a MesFileFilter. The default "all files"
            // filter is turned off above, so only the added filters can be chosen.
            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
            File f = fc.getSelectedFile();
            // The file to write is derived from the chosen name and the selected filter's
            // extension.
            File file = Utilities.getExportableFile(f, fileFilter.getExtension());
            try {
                ExportableReport eReport = getReport();

                // The factory picks the exporter from the selected filter, so the same report can
                // become either format.
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                exporter.export(file);
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);

            } catch (ExporterException ex) {
                Throwable exception = ex.getException();
                log.error("Error", ex);
                // A FileNotFoundException underneath is reported as an invalid file name. Any
                // other cause shows the exporter's own user message. Both are logged first.
                if (exception instanceof FileNotFoundException) {
                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            }
        }
    }

    private ExportableReport getReport() {
        // The same localized title is used for the header, the title and the table caption. Both
        // subtitles are left empty.
        String titleReport = Keys.get("Tiempo_Optimo_de_Inspeccion");
        String subtitle1 = "";
        String subtitle2 = "";

        ExportableReport eReport = new ExportableReport();
        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        int columnT = model.getColumnCount();
        // One cell manager per column of the current model. For example, a five-column result gets
        // an array of five.
        ICellManager cellManager[] = RbmExporterGenericString.getCellManagerForTables(columnT);

        // The whole table model becomes the report's single exportable object.
        eReport.addExportableObject(RbmExporterGenericString.getTable(model, cellManager, Keys.get("Tiempo_Optimo_de_Inspeccion")));
        return eReport;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroupNameNick = new javax.swing.ButtonGroup();
        buttonGroupFunction = new javax.swing.ButtonGroup();
        jPanel2 = new javax.swing.JPanel();
        panelTableHeader = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        filter = new javax.swing.JTextField();
        panelMain = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        panelTree = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelButton = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonCalculate = new javax.swing.JButton();

        // Stacks the parts vertically: the header with title and search field, the split pane with
        // tree and table, then the button row.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.Y_AXIS));

        // Fixes the header row at 50 pixels high while letting it stretch in width.
        panelTableHeader.setMaximumSize(new java.awt.Dimension(32767, 50));
        panelTableHeader.setMinimumSize(new java.awt.Dimension(0, 50));
        panelTableHeader.setPreferredSize(new java.awt.Dimension(400, 50));
        panelTableHeader.setLayout(new java.awt.BorderLayout());

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(39, 125, 179));
        jLabel2.setText("Tiempo Óptimo de Inspección");
        jLabel2.setToolTipText(Keys.get("Reporte_Analisis_de_Condiciones"));
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        jPanel3.add(jLabel2);

        panelTableHeader.add(jPanel3, java.awt.BorderLayout.WEST);

        // Search icon placed before the filter field on the right of the header.
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/search.png"))); // NOI18N
        jPanel4.add(jLabel3);

        filter.setColumns(20);
        filter.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                filterActionPerformed(evt);
            }
        });
        jPanel4.add(filter);

        panelTableHeader.add(jPanel4, java.awt.BorderLayout.EAST);

        jPanel2.add(panelTableHeader);

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.LINE_AXIS));

        panelTree.setLayout(new javax.swing.BoxLayout(panelTree, javax.swing.BoxLayout.LINE_AXIS));
        jSplitPane1.setLeftComponent(panelTree);

        scroll.setBorder(null);

       // Placeholder model with four empty rows and no columns, shown until calculate installs a
       // real model.
       table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {},
                    {},
                    {},
                    {}
                },
                new String[]{

                }
        ));
        table.setFocusable(false);
        // Only the release handler does work; the press handler is empty.
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tableMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                tableMouseReleased(evt);
            }
        });
        scroll.setViewportView(table);

        jSplitPane1.setRightComponent(scroll);

        panelMain.add(jSplitPane1);

        jPanel2.add(panelMain);

        // Fixes the button row at 45 pixels high while letting it stretch in width.
        panelButton.setMaximumSize(new java.awt.Dimension(99999, 45));
        panelButton.setMinimumSize(new java.awt.Dimension(151, 45));
        panelButton.setPreferredSize(new java.awt.Dimension(400, 45));
        panelButton.setRequestFocusEnabled(false);
        panelButton.setLayout(new javax.swing.BoxLayout(panelButton, javax.swing.BoxLayout.X_AXIS));

        // Right-aligned, so Export and Calcular sit at the right edge of the button row.
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/export-icon.png"))); // NOI18N
        buttonExport.setToolTipText("Exportar Reporte");
        buttonExport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        jPanel1.add(buttonExport);

        buttonCalculate.setText("Calcular");
        buttonCalculate.setFocusPainted(false);
        buttonCalculate.setMaximumSize(new java.awt.Dimension(70, 30));
        buttonCalculate.setMinimumSize(new java.awt.Dimension(70, 30));
        buttonCalculate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        jPanel1.add(buttonCalculate);

        panelButton.add(jPanel1);

        jPanel2.add(panelButton);

        add(jPanel2);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Pressing Enter in the search field does nothing here; filtering is driven by the document
     * listener that initSorter installs.
     */
    private void filterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_filterActionPerformed
        
    }//GEN-LAST:event_filterActionPerformed

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExportActionPerformed
        
        // export returns at once if no calculation has produced a model yet.
        export();
    }//GEN-LAST:event_buttonExportActionPerformed

    private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel2MouseClicked
        
    }//GEN-LAST:event_jLabel2MouseClicked

    // Shows the plot of the subsystem in the clicked row.
    private void tableMouseReleased(java.awt.event.MouseEvent evt) {
        // rowAtPoint gives -1 when the release is below the last row, which the check below
        // handles.
        int row = table.rowAtPoint(evt.getPoint());
        int col = table.columnAtPoint(evt.getPoint());
        // The column index is only logged; any cell in a row opens the same plot.
        log.debug("Row: " + row + " Col: " + col);
        if (model == null || row < 0) {
            return;
        }
        // Converts the view row to the model row, since sorting and filtering change the order and
        // number of visible rows. Without this the plot could show another row's subsystem.
        row = table.convertRowIndexToModel(row);
        // The model's function builds the plot data for the subsystem held in that model row.
        List<RbmOptimalTimePlotData> listData = model.getFunction().getPlotData(model.getSsInRow(row));
        RbmOptimalTimePlotPanel plotPanel = new RbmOptimalTimePlotPanel(listData, mainFrame);
        // Replaces the main frame's content panel with the plot.
        mainFrame.setPanelContent(plotPanel);

    }

    private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed
        // Opens the calculation dialog; the table changes only if the dialog returns a model.
        calculate();
    }//GEN-LAST:event_buttonCalculateActionPerformed

    private void tableMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tableMousePressed
        
    }//GEN-LAST:event_tableMousePressed

    public RbmTableModelVulnerability getTableModel() {
        return null;
    }

    private void setSorterTable() {
        TableRowSorter sorter = new TableRowSorter(model);
        sorter.setComparator(0, StringComparator.getInstance());
        table.setRowSorter(sorter);

        table.setSelectionBackground(new Color(0, 175, 242));
        table.setForeground(new Color(65, 65, 65));
        table.setRowHeight(25);
    }

    // Parses a date given as day/month/year.
    public static Date getFormattedDate(String date) {
        // Expects exactly day, month and year separated by slashes. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] fromParts = date.split("/");

        Calendar calF = Calendar.getInstance();
        // Clearing the calendar resets the time fields, so the result falls at midnight of that
        // day in the default time zone.
        calF.clear();
        // Calendar months count from zero, so one is subtracted from the month part. For example,
        // a month part of 3 becomes index 2, which is March.
        calF.set(Integer.parseInt(fromParts[2]), Integer.parseInt(fromParts[1]) - 1, Integer.parseInt(fromParts[0]));
        return calF.getTime();
    }
}
