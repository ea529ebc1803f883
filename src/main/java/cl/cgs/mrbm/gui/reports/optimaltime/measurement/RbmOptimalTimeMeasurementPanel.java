/*
 * Swing panel that computes and shows optimal measurement times for subsystems the user checks in
 * a tree. The user checks subsystems and presses Calcular, which passes the checked nodes to a
 * calculation dialog. The table model the dialog returns goes into the right-hand table, which
 * then gets sized columns and a text filter. Releasing the mouse on a row replaces the main frame
 * content with a plot for that row's subsystem, and Export writes the table to Excel or HTML. The
 * model field stays null until the first calculation returns a result, and both export and the row
 * click check it first.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement;

import cl.cgs.mrbm.gui.RbmMainFrame;
import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.plot.RbmOptimalTimePlotData;
import cl.cgs.mrbm.gui.reports.optimaltime.inspection.plot.RbmOptimalTimePlotPanel;
import cl.cgs.mrbm.gui.reports.optimaltime.measurement.table.RbmTableModelOptTimeMeasure;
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import cl.cgs.rmes.common.Subsystem;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class RbmOptimalTimeMeasurementPanel extends JPanel {

    private static final PluginLogger log = PluginServices.getLogger(RbmOptimalTimeMeasurementPanel.class);
    private TTSsModel treeModel;
    private TTObject treeTable;
    private RBMConfigContext context;
    /**
     * Null until calculate receives a non-null result from the dialog; export and
     * tableMouseReleased return early while it is null.
     */
    private RbmTableModelOptTimeMeasure model;
    /**
     * Rebuilt by initSorter after each new model, so it always wraps the model the table held when
     * that calculation finished.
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

    /**
     * Creates new form RbmOptimalTimeMeasurementPanel
     */
    public RbmOptimalTimeMeasurementPanel(RBMConfigContext context, RbmMainFrame mainFrame) {

        // Both fields are set before initComponents and initTree. initTree reads context to build
        // the subsystem tree and needs panelTree, which initComponents creates, so this order
        // matters.
        this.context = context;
        this.mainFrame = mainFrame;

        initComponents();
        initTree();
    }

    private void initSorter() {
        // The sorter is bound to whatever model the table holds at this moment, so it must be
        // created after table.setModel. Otherwise it would sort and filter the placeholder model
        // instead of the results.
        rowSorter = new TableRowSorter<TableModel>(table.getModel());
        table.setRowSorter(rowSorter);

        filter.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                String text = filter.getText();
                // Text that is empty or only whitespace clears the filter so all rows show again.
                // Any other text is used as a case-insensitive regular expression, not a literal,
                // so a "." in the text matches any character.
                if (text.trim().length() == 0) {
                    rowSorter.setRowFilter(null);
                } else {
                    rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
                }
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                // Deleting characters runs the same check as inserting them, so removing the last
                // character restores every row.
                String text = filter.getText();
                if (text.trim().length() == 0) {
                    rowSorter.setRowFilter(null);
                } else {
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
        // The tree starts at the root subsystem of the context's chain, and every node gets a
        // checkbox so the user can pick any set of subsystems to calculate.
        treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        treeTable = new TTObject(treeModel, true);
        treeTable.setAllCheckableModel();
        TTPanel ttPanel = new TTPanel(this, treeTable);

        // Disabling the header stops clicks on the tree's column header from acting on it.
        treeTable.getTableHeader().setEnabled(false);

        panelTree.add(ttPanel);

    }

    private void calculate() {

        // The checked tree nodes are cast to a list of Subsystem and passed to the dialog together
        // with the context. The dialog's table model is read only after showMe returns.
        RbmOptimalTimeMeasurementDialogCalculate dialogCalcualte = new RbmOptimalTimeMeasurementDialogCalculate(null,context,(List<Subsystem>) treeTable.getSelectedNodesChecked());
        dialogCalcualte.showMe();
        RbmTableModelOptTimeMeasure result = dialogCalcualte.getTableModel();
        
        // A null result leaves the table, model and sorter from the previous calculation
        // unchanged.
        if (result!=null){
        model = result;
        // The new model must be installed before the column adjuster and initSorter run, because
        // both read the table's current model. With auto-resize off, the adjusted widths are kept
        // and wide tables scroll horizontally instead of squeezing their columns.
        table.setModel(model);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumnAdjuster tcaRanked = new TableColumnAdjuster(table);
        tcaRanked.adjustColumns();
        initSorter();
        }
        
        
    }

    private void export() {
        if (model == null) {
            return;
        }
        PdfFileFilter fft = new PdfFileFilter();

        // The chooser opens in the last folder stored in the shared Configuration.
        JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());

        fc.addChoosableFileFilter(new ExcelFileFilter());
        fc.addChoosableFileFilter(new HtmlFileFilter());
        // With the accept-all filter turned off, the selected filter can only be the Excel or HTML
        // filter added above. The cast below relies on that, and the chosen filter's extension
        // decides the output format.
        fc.setAcceptAllFileFilterUsed(false);

        int option = fc.showSaveDialog(this);
        if (option == JFileChooser.APPROVE_OPTION) {

            MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();

            // Utilities builds the target file from the chosen name and the filter's extension
            // before the exporter is created.
            File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());

            try {
                ExportableReport eReport = this.getReport();

                // The factory picks the exporter from the chosen filter and receives both the
                // report and the target file; export then writes to that same file.
                IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);

                exporter.export(file);

                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);

            } catch (ExporterException ex) {

                Throwable exception = ex.getException();
                log.error("Error", ex);

                // When the exporter's underlying cause is a FileNotFoundException, the user is
                // told the file name is not valid. Any other failure shows the message carried by
                // the ExporterException, and every failure is logged.
                if (exception instanceof FileNotFoundException) {

                    Utilities.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido._Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));

                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }

            }

        }
    }

    private ExportableReport getReport() {

        // The same localized title serves as both header and title, and both subtitles are left
        // empty.
        String titleReport = Keys.get("Tiempo_Optimo_de_Inspeccion");
        String subtitle1 = "";
        String subtitle2 = "";

        ExportableReport eReport = new ExportableReport();

        eReport.setHeader(titleReport);
        eReport.setTitle(titleReport);
        eReport.setSubtitle(subtitle1);
        eReport.setSubtitle2(subtitle2);

        // One cell manager is built per model column, so the exported table has as many formatted
        // columns as the model.
        ICellManager[] cellManager = RbmExporterGenericString.getCellManagerForTables(model.getColumnCount());

        eReport.addExportableObject(RbmExporterGenericString.getTable(this.model, cellManager, Keys.get("Tiempo_Optimo_de_Inspeccion")));

        return eReport;

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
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

        // Top-level layout stacks three parts vertically: a 50-pixel header row with the title
        // label on the left and the search field on the right, a split pane with the tree on the
        // left and the table on the right, and a 45-pixel button bar.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

        jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.Y_AXIS));

        panelTableHeader.setMaximumSize(new java.awt.Dimension(32767, 50));
        panelTableHeader.setMinimumSize(new java.awt.Dimension(0, 50));
        panelTableHeader.setPreferredSize(new java.awt.Dimension(400, 50));
        panelTableHeader.setLayout(new java.awt.BorderLayout());

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel2.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 13));
        jLabel2.setForeground(new java.awt.Color(39, 125, 179));
        jLabel2.setText("Tiempo Óptimo de Medición");
        jLabel2.setToolTipText(Keys.get("Reporte_Analisis_de_Condiciones"));
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        jPanel3.add(jLabel2);

        panelTableHeader.add(jPanel3, java.awt.BorderLayout.WEST);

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

        // Placeholder model with four empty rows and no columns. It is shown until calculate
        // installs a real model.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
            {},
            {},
            {},
            {}
        },
        new String [] {

        }
    ));
    table.setFocusable(false);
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

    // The maximum height is fixed at 45 so the vertical BoxLayout gives any extra height to the
    // split pane, not to the button bar.
    panelButton.setMaximumSize(new java.awt.Dimension(99999, 45));
    panelButton.setMinimumSize(new java.awt.Dimension(151, 45));
    panelButton.setPreferredSize(new java.awt.Dimension(400, 45));
    panelButton.setRequestFocusEnabled(false);
    panelButton.setLayout(new javax.swing.BoxLayout(panelButton, javax.swing.BoxLayout.X_AXIS));

    // Right-aligned flow layout, so Export and then Calcular sit at the right edge of the bar.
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
    }// </editor-fold>                        

    private void filterActionPerformed(java.awt.event.ActionEvent evt) {                                       
    }                                      

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {                                             
        export();
    }                                            

    private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {                                     
    }                                    

    private void tableMouseReleased(java.awt.event.MouseEvent evt) {                                    
        // get the coordinates of the mouse click
        int row = table.rowAtPoint( evt.getPoint() );
        int col = table.columnAtPoint( evt.getPoint() );
       
        log.debug("Row: "+row+" Col: " + col);
        // rowAtPoint returns -1 when the click falls below the last row. That case, like a click
        // before any calculation, opens no plot.
        if (row < 0 || model == null) {
            return;
        }
        // the view row may differ from the model row when sorted or filtered
        List<RbmOptimalTimePlotData> listData = model.getFunction().getPlotData(model.getSsInRow(table.convertRowIndexToModel(row)));
                
        // The model's function supplies the plot points for the subsystem in the clicked row. The
        // new plot panel then replaces the main frame's content instead of opening a separate
        // window.
        RbmOptimalTimePlotPanel plotPanel = new RbmOptimalTimePlotPanel(listData, mainFrame);
                
        mainFrame.setPanelContent(plotPanel);
        
    }                                   

    private void buttonCalculateActionPerformed(java.awt.event.ActionEvent evt) {                                                
        calculate();
    }                                               

    private void tableMousePressed(java.awt.event.MouseEvent evt) {                                   
    }                                  

    public RbmTableModelVulnerability getTableModel() {
        return null;
    }

    private void setSorterTable() {
        TableRowSorter sorter = new TableRowSorter<>(model);
        sorter.setComparator(0, StringComparator.getInstance());
        table.setRowSorter(sorter);
        table.setSelectionBackground(new Color(0, 175, 242));
        table.setForeground(new Color(65, 65, 65));
        table.setRowHeight(25);
    }

    /**
     * Parses a slash-separated day/month/year string into a Date at midnight, since clear resets
     * every field including the time of day.
     */
    public static Date getFormattedDate(String date) {

        // The string must have at least three numeric parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] fromParts = date.split("/");

        Calendar calF = Calendar.getInstance();
        calF.clear();

        // Part 2 is the year, part 1 the month and part 0 the day. Calendar months count from
        // zero, so a text month of 3 is stored as 2. The default Calendar is lenient, so an
        // out-of-range day rolls over into the next month rather than failing.
        calF.set(Integer.parseInt(fromParts[2]), Integer.parseInt(fromParts[1]) - 1, Integer.parseInt(fromParts[0]));
        return calF.getTime();
    }

}
