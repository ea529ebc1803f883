/*
 * Shows a modal dialog that lists chart panels as checkboxes and writes the selected ones to an
 * Excel or HTML file. The constructor builds the widgets, then adds one checkbox per panel to
 * checkboxToChartPanelsMap, then replaces the placeholder labels with localized text. On export,
 * the filter chosen in the save dialog decides the format. Each selected panel supplies an
 * ExportableReport, and the models and JTables given through the setters are appended as tables by
 * addTables and getTable. The separate-sheets option decides between one report per panel and a
 * single merged report.
 */
package cl.cgs.rmes.utilities.chart.ui;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.HtmlFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExcelExporter;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.cell.manager.TendencyCellManager;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;

/**
 * <p>Dialog para exportar graficos en formato EXCEL o HTML.
 */
public class UIChartExportDialog extends JDialog {

    /**
     * Shared by every instance; traces the checkbox labels and logs export failures.
     */
    private static transient PluginLogger logger = PluginServices.getLogger(UIChartExportDialog.class);
    private UIChartDialog uiChartDialog;
    private List<UIChartPanel> panelsList;
    /**
     * Links each generated checkbox to the panel it exports. The keys are the checkbox objects, so
     * panels with equal names still get separate entries. As a HashMap it is iterated in no fixed
     * order, so selected panels need not be exported in panelsList order.
     */
    private Map<JCheckBox, UIChartPanel> checkboxToChartPanelsMap;
    private UIChartExportDialog dialog;
    /**
     * Table models to append to the export; null or empty means none. They are read only when
     * Export is pressed, so setListModels must be called before that.
     */
    private List<ARmesTableModel> listModels;
    /**
     * JTables appended by addTables after the models; null means none. Each table's model must be
     * an AbstractTableModel, because addTables casts it.
     */
    private List<JTable> listTables;

    /**
     * Uses the chart dialog both as the owner window and as the source of the panels to list.
     */
    public UIChartExportDialog(UIChartDialog uiChartDialog) {
        this(uiChartDialog, uiChartDialog.getChartPanels());

    }

    public UIChartExportDialog(JDialog parent, List<UIChartPanel> listUiChartPanels) {
        super(parent, Keys.Exportar, ModalityType.APPLICATION_MODAL);
        initComponents();
        this.panelsList = listUiChartPanels;
        initCheckBoxes();

        initI18NResources();
    }

    public UIChartExportDialog(JDialog parent, UIChartPanel... chartPanelArray) {
        // Arrays.asList wraps the varargs array as a fixed-size list, keeping the argument order.
        this(parent, Arrays.asList(chartPanelArray));
    }

    public List<ARmesTableModel> getListModels() {
        return listModels;
    }

    public void setListModels(List<ARmesTableModel> listModels) {
        this.listModels = listModels;
    }

    private void initI18NResources() {
        // Loads the window icon from the classpath, then replaces each placeholder text set in
        // initComponents with a localized string.
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());

        buttonClose.setText(Keys.Cerrar);
        buttonExport.setText(Keys.Exportar);
        radioExcel.setText(Utilities.getString("Excel"));
        radioHtml.setText(Utilities.getString("Html"));
        buttonAll.setText(Keys.Todos);
        buttonNone.setText(Keys.Ninguno);
        checkDistinctSheets.setText(Utilities.getString("En_hojas_separadas"));
    }

    private void initCheckBoxes() {
        // Grouping the two radio buttons makes Excel and HTML mutually exclusive; Excel starts
        // selected from initComponents.
        radioGroup.add(radioExcel);
        radioGroup.add(radioHtml);
        checkboxToChartPanelsMap = new HashMap<JCheckBox, UIChartPanel>();

        // One left-aligned FlowLayout is reused for every row panel, so each checkbox sits at the
        // left edge inside the vertical BoxLayout of panelGraphs.
        FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);

        for (UIChartPanel panel : panelsList) {

            JCheckBox checkBox = new JCheckBox(panel.getName());
            checkBox.setText(panel.getName());
            // Every panel starts selected, so pressing Export right away exports all of them.
            checkBox.setSelected(true);

            logger.debug("Checkbox: " + panel.getName());
            JPanel checkBoxPanel = new JPanel();
            checkBoxPanel.setLayout(flowLayout);
            checkBoxPanel.add(checkBox);
            panelGraphs.add(checkBoxPanel);

            checkboxToChartPanelsMap.put(checkBox, panel);
        }
    }

    public void showMe() {
        // pack sizes the dialog to the checkbox list before centering it on the screen. Because
        // the dialog is modal, setVisible does not return until the dialog is closed or disposed.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void select(boolean status) {
        // Backs the All and None buttons; it changes only the checkbox states, never the map.
        for (JCheckBox checkbox : checkboxToChartPanelsMap.keySet()) {
            checkbox.setSelected(status);
        }
    }

    @Deprecated
    private void addTables(ExportableReport eReport) {
        // Despite the deprecation marker, both export paths call this method. A null list is
        // skipped.
        if (listModels != null) {
            StringCellManager stringCellManager = new StringCellManager();

            for (ARmesTableModel model : listModels) {
                int columns = model.getColumnCount();
                // Column 1 gets its own TendencyCellManager and every other column shares one
                // StringCellManager; a 3-column model gets String, Tendency, String. The array is
                // sized from the model, so getTable never indexes past it.
                ICellManager[] colManagers = new ICellManager[columns];

                for (int i = 0; i < columns; i++) {
                    if (i == 1) {
                        colManagers[i] = new TendencyCellManager();
                    } else {
                        colManagers[i] = stringCellManager;
                    }

                }

                eReport.addExportableObject(getTable(model, colManagers, model.getName()));
            }
        }

        if (listTables != null) {

            for (JTable table : listTables) {
                // The cast requires each JTable's model to be an AbstractTableModel; otherwise a
                // ClassCastException ends the export in the generic catch of
                // buttonExportActionPerformed.
                AbstractTableModel model = (AbstractTableModel) table.getModel();

                ExportableTable exportableTable = ExportableTableCreator.create(table.getName(), model, table);
                eReport.addExportableObject(exportableTable);
            }
        }
    }

    public void setListTables(List<JTable> listTables) {
        this.listTables = listTables;
    }

    /**
     * Genera tabla exportable
     * @param modelExport Tabla para crear Tabla Exportable
     * @param colManagers Managers de columnas
     * @param tableName Nombre de tabla (podria ser nombre de tabla de BD)
     * @return tabla exportable con encabezado y filas del modelo
     */
    
    public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName) {
        // Row 0 is a header built from the column names with a header-flagged StringCellManager,
        // and each model row follows. A model with 2 rows and 3 columns yields 3 rows of 3 cells.
        // colManagers needs at least getColumnCount entries, or the data loop throws
        // ArrayIndexOutOfBoundsException.
        ExportableRow rowHeader = new ExportableRow("");
        StringCellManager headerManager = new StringCellManager();
        headerManager.getFormatter().setHeader(true);

        for (int i = 0; i < modelExport.getColumnCount(); i++) {
            rowHeader.addExportableCell(new ExportableDataCell(modelExport.getColumnName(i), headerManager));
        }

        ExportableTable expTable = new ExportableTable(tableName);
        expTable.addExportableRow(rowHeader);
        expTable.addWidth("100%");
        // The row count is read once, while the column count is re-read for every row.
        int rowCount = modelExport.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            ExportableRow dataRow = new ExportableRow("");
            for (int col = 0; col < modelExport.getColumnCount(); col++) {
                Object value = modelExport.getValueAt(row, col);
                ExportableDataCell cell = new ExportableDataCell(value, colManagers[col]);
                // Only the first column is kept from wrapping.
                if (col == 0) {
                    cell.setNoWrap(true);
                }
                setCellWidth(cell, col);
                dataRow.addExportableCell(cell);
            }
            expTable.addExportableRow(dataRow);
        }
        return expTable;
    }

    private static void setCellWidth(ExportableDataCell cell, int col) {
        // Column 0 gets "200" and column 1 gets "100"; any other index leaves the cell width
        // untouched.
        if (col == 0) {
            cell.setCellWidth("200");
        }
        if (col == 1) {
            cell.setCellWidth("100");
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    
    private void initComponents() {

        // Builds the layout. panelCenter holds the checkbox list with the All/None row beneath it,
        // and the format choices below that. The Export/Close row sits at the bottom of the
        // content pane. Texts in angle brackets are placeholders that initI18NResources replaces.
        radioGroup = new javax.swing.ButtonGroup();
        panelCenter = new javax.swing.JPanel();
        panelReportsContainer = new javax.swing.JPanel();
        panelGraphs = new javax.swing.JPanel();
        panelReportsUtils = new javax.swing.JPanel();
        buttonAll = new javax.swing.JButton();
        buttonNone = new javax.swing.JButton();
        panelFormat = new javax.swing.JPanel();
        panelExcel = new javax.swing.JPanel();
        radioExcel = new javax.swing.JRadioButton();
        checkDistinctSheets = new javax.swing.JCheckBox();
        panelHtml = new javax.swing.JPanel();
        radioHtml = new javax.swing.JRadioButton();
        panelButtons = new javax.swing.JPanel();
        buttonExport = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing the window disposes it, the same as the Close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.BorderLayout());

        panelReportsContainer.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Graficos")));
        panelReportsContainer.setLayout(new java.awt.BorderLayout());

        panelGraphs.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        panelGraphs.setLayout(new javax.swing.BoxLayout(panelGraphs, javax.swing.BoxLayout.Y_AXIS));
        panelReportsContainer.add(panelGraphs, java.awt.BorderLayout.CENTER);

        panelReportsUtils.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonAll.setText("<Todos>");
        buttonAll.setMaximumSize(new java.awt.Dimension(90, 23));
        buttonAll.setMinimumSize(new java.awt.Dimension(90, 23));
        buttonAll.setPreferredSize(new java.awt.Dimension(90, 23));
        buttonAll.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAllActionPerformed(evt);
            }
        });
        panelReportsUtils.add(buttonAll);

        buttonNone.setText("<Ninguno>");
        buttonNone.setMaximumSize(new java.awt.Dimension(90, 23));
        buttonNone.setMinimumSize(new java.awt.Dimension(90, 23));
        buttonNone.setPreferredSize(new java.awt.Dimension(90, 23));
        buttonNone.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonNoneActionPerformed(evt);
            }
        });
        panelReportsUtils.add(buttonNone);

        panelReportsContainer.add(panelReportsUtils, java.awt.BorderLayout.SOUTH);

        panelCenter.add(panelReportsContainer, java.awt.BorderLayout.CENTER);

        panelFormat.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Formato")));
        panelFormat.setLayout(new javax.swing.BoxLayout(panelFormat, javax.swing.BoxLayout.Y_AXIS));

        panelExcel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Excel is the initial choice, so checkDistinctSheets starts enabled.
        radioExcel.setSelected(true);
        radioExcel.setText("Excel");
        radioExcel.setMaximumSize(new java.awt.Dimension(80, 23));
        radioExcel.setMinimumSize(new java.awt.Dimension(80, 23));
        radioExcel.setPreferredSize(new java.awt.Dimension(80, 23));
        radioExcel.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioExcelActionPerformed(evt);
            }
        });
        panelExcel.add(radioExcel);

        checkDistinctSheets.setText("<En_hojas_separadas>");
        panelExcel.add(checkDistinctSheets);

        panelFormat.add(panelExcel);

        panelHtml.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        radioHtml.setText("HTML");
        radioHtml.setMaximumSize(new java.awt.Dimension(80, 23));
        radioHtml.setMinimumSize(new java.awt.Dimension(80, 23));
        radioHtml.setPreferredSize(new java.awt.Dimension(80, 23));
        radioHtml.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioHtmlActionPerformed(evt);
            }
        });
        panelHtml.add(radioHtml);

        panelFormat.add(panelHtml);

        panelCenter.add(panelFormat, java.awt.BorderLayout.SOUTH);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setPreferredSize(new java.awt.Dimension(400, 35));
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExport.setText("<Exportar>");
        buttonExport.setMaximumSize(new java.awt.Dimension(90, 23));
        buttonExport.setMinimumSize(new java.awt.Dimension(90, 23));
        buttonExport.setPreferredSize(new java.awt.Dimension(90, 23));
        buttonExport.addActionListener(new java.awt.event.ActionListener() {

            @Override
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

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        // dispose ends the modal loop, so showMe returns.
        dispose();
    }

    private void radioExcelActionPerformed(java.awt.event.ActionEvent evt) {
        // The separate-sheets option only applies to Excel; the export checks isEnabled as well as
        // isSelected.
        checkDistinctSheets.setEnabled(true);
    }

    private void radioHtmlActionPerformed(java.awt.event.ActionEvent evt) {
        checkDistinctSheets.setEnabled(false);
    }

    private void buttonExportActionPerformed(java.awt.event.ActionEvent evt) {
        // Stops with an error message when no chart checkbox is ticked, before any file dialog
        // opens.
        boolean selected = false;

        for (JCheckBox checkbox : checkboxToChartPanelsMap.keySet()) {
            if (checkbox.isSelected()) {
                selected = true;
            }
        }

        if (!selected) {
            Utilities.showError(this, Keys.get("Debe_seleccionar_al_menos_un_reporte_a_exportar"));
            return;
        }

        try {
            // The wait cursor is set before the save dialog opens. finally restores it on every
            // exit, including cancel and exceptions.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            int option = 0;
            if (radioHtml.isSelected()) {
                option = MesExporterSaveFileChooser.HTML;
            }
            if (radioExcel.isSelected()) {
                option += MesExporterSaveFileChooser.EXCEL;
            }

            List<IExportableObject> expObjectsList = new ArrayList<IExportableObject>();
            // The chooser opens in the last folder from Configuration and offers only the Excel
            // and HTML filters. Disabling the accept-all filter lets the selected filter be cast
            // to MesFileFilter. Excel is set last, so it is the default.
            JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
            FileFilter ff;
            ff = new ExcelFileFilter();
            fc.setFileFilter(ff);
            fc.addChoosableFileFilter(new HtmlFileFilter());
            fc.setAcceptAllFileFilterUsed(false);
            fc.setFileFilter(new ExcelFileFilter());
            int selectedOption = fc.showSaveDialog(this);
            if (selectedOption == JFileChooser.APPROVE_OPTION) {
                // The filter picked in the chooser, not the radio button, decides the output
                // format and the extension passed to getExportableFile.
                MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
                File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
                // One report per panel is produced only when the Excel filter was picked, the
                // Excel radio button keeps the option enabled, and the option is ticked. Every
                // other case merges everything into one report.
                if (fileFilter instanceof ExcelFileFilter && checkDistinctSheets.isEnabled() && checkDistinctSheets.isSelected()) {
                    ExportableReport eReport = null;
                    List<ExportableReport> reportsList = new ArrayList<ExportableReport>();

                    for (JCheckBox checkBox : checkboxToChartPanelsMap.keySet()) {
                        if (checkBox.isSelected()) {
                            UIChartPanel uiChartPanel = this.checkboxToChartPanelsMap.get(checkBox);
                            // After the loop, eReport holds the report of the last selected panel
                            // in map order. Its header, titles and dates label the extra tables
                            // report below.
                            eReport = uiChartPanel.getExportableReport();
                            reportsList.add(eReport);
                        }

                    }

                    // The tables report is added only when listModels is non-empty, so listTables
                    // alone is not exported in this branch.
                    if (listModels != null && !listModels.isEmpty() && eReport != null) {
                        ExportableReport reportTables = new ExportableReport();
                        reportTables.setHeader(eReport.getHeader());
                        reportTables.setTitle(eReport.getTitle());
                        reportTables.setSubtitle(eReport.getSubtitle());
                        reportTables.setSubtitle2(eReport.getSubtitle2());
                        reportTables.setFrom(eReport.getDateFrom());
                        reportTables.setTo(eReport.getDateTo());
                        addTables(reportTables);
                        reportsList.add(reportTables);
                    }

                    // The cast relies on ExporterFactory returning an ExcelExporter for an Excel
                    // filter with a list of reports.
                    ExcelExporter exporter = (ExcelExporter)ExporterFactory.create(fileFilter, reportsList, file);
                    exporter.export(file);
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                } else {
                    // Merges all selected panels into one report. Objects are appended in map
                    // order, and the title and dates come from the last selected panel. Subtitles
                    // and headers are joined with " & ", so subtitles "A" then "B" give "A & B".
                    String title = "";
                    String subtitle = "";
                    String header = "";
                    // These defaults are replaced by the selected panels' dates, since at least
                    // one checkbox is selected by this point.
                    Date from = new Date(), to = new Date();

                    for (JCheckBox checkBox : checkboxToChartPanelsMap.keySet()) {

                        if (checkBox.isSelected()) {
                            UIChartPanel uiChartPanel = this.checkboxToChartPanelsMap.get(checkBox);
                            ExportableReport tempReport = uiChartPanel.getExportableReport();

                            title = tempReport.getTitle();
                            // Whether " & " is inserted depends only on whether subtitle is still
                            // empty; header follows the same decision.
                            if (subtitle.isEmpty()) {
                                subtitle += tempReport.getSubtitle();
                                header += tempReport.getHeader();
                            } else {
                                subtitle += " & " + tempReport.getSubtitle();
                                header += " & " + tempReport.getHeader();
                            }
                            from = tempReport.getDateFrom();
                            to = tempReport.getDateTo();
                            expObjectsList.addAll(tempReport.getObjectsList());
                        }

                    }

                    ExportableReport eReport = new ExportableReport();
                    eReport.setHeader(header);
                    eReport.setTitle(title);
                    eReport.setSubtitle(subtitle);
                    eReport.setFrom(from);
                    eReport.setTo(to);

                    for (IExportableObject expObject : expObjectsList) {
                        eReport.addExportableObject(expObject);
                    }

                    // Tables from listModels and listTables come after all the chart objects.
                    addTables(eReport);

                    IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
                    exporter.export(file);
                    Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
                }

            }

        } catch (ExporterException ex) {
            // Only a FileNotFoundException cause, such as an invalid file name, produces a
            // warning; other exporter failures are only logged.
            Throwable exception = ex.getException();
            logger.error("Error", ex);
            if (exception instanceof java.io.FileNotFoundException) {
                Utilities.showWarn(dialog, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
            }
        } catch (Exception ex) {
            // Any other failure is logged and reported with a fixed message.
            logger.error("Error", ex);
            Utilities.showWarn(dialog, "Se debe seleccionar al menos un tipo de grafico");
        } finally {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private void buttonAllActionPerformed(java.awt.event.ActionEvent evt) {
        select(true);
    }

    private void buttonNoneActionPerformed(java.awt.event.ActionEvent evt) {
        select(false);
    }
    // Variables declaration
    private javax.swing.JButton buttonAll;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExport;
    private javax.swing.JButton buttonNone;
    /**
     * Enabled only while Excel is selected; read on export to choose per-panel reports.
     */
    private javax.swing.JCheckBox checkDistinctSheets;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelExcel;
    private javax.swing.JPanel panelFormat;
    /**
     * Holds one row panel per chart checkbox, stacked vertically by initCheckBoxes.
     */
    private javax.swing.JPanel panelGraphs;
    private javax.swing.JPanel panelHtml;
    private javax.swing.JPanel panelReportsContainer;
    private javax.swing.JPanel panelReportsUtils;
    private javax.swing.JRadioButton radioExcel;
    /**
     * Receives radioExcel and radioHtml in initCheckBoxes rather than in initComponents.
     */
    private javax.swing.ButtonGroup radioGroup;
    private javax.swing.JRadioButton radioHtml;
    // End of variables declaration
}
