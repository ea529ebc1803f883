/*
 * Modal dialog that lists risk blocks on the left and, for the selected one, shows failure-mode
 * charts by hours and by count plus the dispersion chart in three tabs. The risk list is set
 * through setRiskList after construction, and showMe then installs the real list model and
 * listeners and selects the first block before showing. Each selection rebuilds the hours and
 * count chart panels from the block's stored chart data and reuses the block's dispersion panel.
 * Export reads the panels currently on screen, so it reflects the selected block, and merges the
 * rows of the two Pareto tables into one table for an HTML or Excel report.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableDataCell;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableRow;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.UIChartPanel;
import cl.cgs.rmes.utilities.chart.ui.UIChartSplitterData;
import cl.cgs.rmes.utilities.chart.ui.UISimpleRow;
import cl.cgs.rmes.utilities.chart.ui.UISimpleTableModel;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartPanel;

public class CriticalAnalysisRiskBlocksDialog extends JDialog {

    /**
     * Must be set before showMe; the list model reads it on every call, so a null list fails as
     * soon as the model is queried.
     */
    private List<RiskBlock> riskList;
    /**
     * Created once in initValues and passed to every chart panel built for its tab, so all
     * selections share the same splitter data.
     */
    private UIChartSplitterData hoursUIChartSplitterData,  countUIChartSplitterData;
    /**
     * Panels for the current selection; they stay null until a block has been drawn, and export
     * reads them.
     */
    private UIChartPanel uiChartPanelHours, uiChartPanelCount;
    /**
     * The selected block's dispersion panel, which export renders to an image.
     */
    private ChartPanel mesChartPanelDispersion;
    private final Date to;
    private final Date from;

    public CriticalAnalysisRiskBlocksDialog(Window parent, Date from, Date to) {
        // Application-modal, so other windows of the application are blocked while the dialog is
        // open.
        super(parent, Utilities.getString("Bloques_Criticos"), Dialog.ModalityType.APPLICATION_MODAL);
        this.from = from;
        this.to = to;
        initComponents();
        initI18NResources();
    }

    /**
     * Runs after initComponents so these texts replace the placeholders set there; tabs 0 and 1
     * are hours and count in the order they were added, and the dispersion tab keeps its generated
     * title.
     */
    private void initI18NResources() {
        buttonClose.setText(Keys.Cerrar);
        buttonExportSelected.setText(Keys.Exportar_Seleccionado);
        ((TitledBorder) scroll.getBorder()).setTitle(Utilities.getString("Bloques_Criticos"));
        tabbed.setTitleAt(0, Keys.Modos_de_falla + " (" + Keys.Horas + ")");
        tabbed.setTitleAt(1, Keys.Modos_de_falla + " (" + Keys.Cantidad + ")");
    }

    public void setRiskList(List<RiskBlock> riskList) {
        this.riskList = riskList;
    }

    /**
     * Deferred until showMe because riskList arrives through the setter after the constructor has
     * run.
     */
    private void initValues() {
        hoursUIChartSplitterData = new UIChartSplitterData();
        countUIChartSplitterData = new UIChartSplitterData();
        // The listener methods do nothing, so the JList is never told about changes and riskList
        // is treated as fixed while shown.
        list.setModel(new ListModel() {

            public int getSize() {
                return riskList.size();
            }

            public Object getElementAt(int index) {
                return riskList.get(index);
            }

            public void addListDataListener(ListDataListener l) {
            }

            public void removeListDataListener(ListDataListener l) {
            }
        });
        // Selection is handled through mouse and key events instead of a selection listener, so
        // every click or key release rebuilds the charts, even when the selection is unchanged.
        list.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // Returns -1 when nothing is selected, and updateForSelection ignores that.
                int selectedIndex = list.getSelectedIndex();
                updateForSelection(selectedIndex);
            }
        });

        list.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                int selectedIndex = list.getSelectedIndex();
                updateForSelection(selectedIndex);
            }
        });
        // Draws the first block up front so the tabs are not empty and export has panels to read;
        // an empty list leaves nothing selected.
        if (riskList != null && !riskList.isEmpty()) {
            list.setSelectedIndex(0);
            updateForSelection(0);
        }
    }

    /**
     * Replaces the contents of all three tabs with the charts of the block at index.
     */
    private void updateForSelection(int index) {
        // Sin seleccion no hay nada que graficar
        if (index < 0) {
            return;
        }

        RiskBlock rb = riskList.get(index);

        // Graficar Modos de falla HORAS
        panelFmHours.removeAll();
        uiChartPanelHours = new UIChartPanel(this, rb.uiChartHours, false, hoursUIChartSplitterData);
        uiChartPanelHours.setDividerLocation(1000);
        panelFmHours.add(uiChartPanelHours);
        // Refreshes the panel so the swapped child is laid out and painted.
        panelFmHours.updateUI();

        // Graficar Modos de falla CANTIDAD
        uiChartPanelCount = new UIChartPanel(this, rb.uiChartCount, false, countUIChartSplitterData);
        uiChartPanelCount.setDividerLocation(1000);
        panelFmCount.removeAll();
        panelFmCount.add(uiChartPanelCount);
        panelFmCount.updateUI();

        // Dispersion
        panelFmDispersion.removeAll();
        // The same panel object stored by the calculator is reused on every selection; removeAll
        // on the tab detaches the one shown before.
        mesChartPanelDispersion = rb.getPanelDispersion();
        panelFmDispersion.add(mesChartPanelDispersion);
        panelFmDispersion.updateUI();
    }

    /**
     * Order matters: values and selection are set up before setVisible, which blocks until the
     * modal dialog closes.
     */
    public void showMe() {
        initValues();

        Dimension dimension = Utilities.getLargeSizeForPluginDialog();
        setSize(dimension);
        // Passing null centres the dialog on the screen.
        setLocationRelativeTo(null);
        setVisible(true);

    }

    /**
     * Builds a report for the current selection in this order: dispersion image, count Pareto,
     * hours Pareto, merged table. With no selection the index is -1, riskList.get throws, and the
     * export handler shows the exception.
     */
    private ExportableReport getExportableReport() {

        int selectedIndex = list.getSelectedIndex();
        RiskBlock rb = riskList.get(selectedIndex);
        ExportableReport eReport = new ExportableReport();
        eReport.setTitle(Utilities.getString("Reporte_Equipos_Criticos"));
        eReport.setSubtitle(rb.subsystem.getName() + " - " + rb.subsystem.getNickname());
        eReport.setHeader(Utilities.getString("Reporte_Equipos_Criticos"));
        eReport.setSheetName(rb.subsystem.getNickname());
        eReport.setDateFrom(this.from);
        eReport.setDateTo(this.to);

        //Dispersion
        BufferedImage bi = mesChartPanelDispersion.getChart().createBufferedImage(800, 600, BufferedImage.TYPE_INT_RGB, null);
        // TYPE_INT_RGB is 1 and TYPE_INT_ARGB is 2, so an image rendered as RGB here always
        // passes; images of type 2 or higher are left out of the report.
        if (bi.getType() < BufferedImage.TYPE_INT_ARGB) {
            // exportar la imagen serializada
            ExportableImage expDispersion = ExportableImageCreator.create(bi);
            expDispersion.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
            eReport.addExportableObject(expDispersion);
        }

        //Pareto Count
        if (uiChartPanelCount.getSelectedChartPanel().getExportableImage().getImage().getType() < BufferedImage.TYPE_INT_ARGB) {
            // exportar la imagen serializada
            ExportableImage exportParetoCount = uiChartPanelCount.getSelectedChartPanel().getExportableImage();
            exportParetoCount.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
            eReport.addExportableObject(exportParetoCount);
        }

        //Pareto Hours
        if (uiChartPanelHours.getSelectedChartPanel().getExportableImage().getImage().getType() < BufferedImage.TYPE_INT_ARGB) {
            // exportar la imagen serializada
            ExportableImage exportParetoHours = uiChartPanelHours.getSelectedChartPanel().getExportableImage();
            exportParetoHours.setAlighnmentHorizontalHtml(IExportableObject.AlignMentHorizontalHTML.CENTER);
            eReport.addExportableObject(exportParetoHours);
        }


        // Null when both Pareto panels have no table rows, and then the report carries images
        // only.
        ExportableTable paretoTable = this.getParetoTables();
        if (paretoTable != null) {
            paretoTable.addWidth("100%");
            paretoTable.setAlign(ExportableTable.TableAligment.CENTER);
            eReport.addExportableObject(paretoTable);
        }
        return eReport;
    }

    /**
     * Takes the first selected table of the count panel and then of the hours panel and merges
     * their rows: count rows come first, then hours rows not already present by equals. For
     * example, count rows A, B and hours rows B, C give A, B, C.
     */
    private ExportableTable getParetoTables() {
        List<UISimpleRow> rowsFinal = new ArrayList<UISimpleRow>();
        List<JTable> list1 = uiChartPanelCount != null ? uiChartPanelCount.getSelectedTables() : null;
        List<JTable> list2 = uiChartPanelHours != null ? uiChartPanelHours.getSelectedTables() : null;

        // si son nulos pues no hacer nada
        if (list1 != null && !list1.isEmpty()) {
            JTable tableRows = list1.get(0); // Datos unicos con que cuento
            UISimpleTableModel model = (UISimpleTableModel) tableRows.getModel();
            List<UISimpleRow> rows = model.getRowList();
            rowsFinal.addAll(rows);
        }

        if (list2 != null && !list2.isEmpty()) {
            JTable tableRows = list2.get(0); // Datos unicos con que cuento
            UISimpleTableModel model = (UISimpleTableModel) tableRows.getModel();
            List<UISimpleRow> rows = model.getRowList();

            for (UISimpleRow row : rows) {
                if (!rowsFinal.contains(row)) {
                    rowsFinal.add(row);
                }
            }
        }

        if (!rowsFinal.isEmpty()) {
            // The merged rows become a model with an Id column and a failure-mode column, which is
            // then converted to an exportable table.
            UISimpleTableModel modelFinal = new UISimpleTableModel(rowsFinal, "Id", Keys.Modo_de_Falla);
            JTable tableFinal = new JTable(modelFinal);
            ICellManager[] cellManager = getCellManagerForParetos(tableFinal.getColumnCount());
            AbstractTableModel model = (AbstractTableModel) tableFinal.getModel();
            return getTable(model, cellManager, "Modos de falla");
        }
        return null;
    }

    /**
     * Fills only columns 0 and 1 with one shared string manager, so colCount must be at least 2;
     * any further columns stay null.
     */
    public static ICellManager[] getCellManagerForParetos(int colCount) {
        // Administradores de formato comunes para todas las tablas
        ICellManager[] colManagers = new ICellManager[colCount];

        ICellManager stringCellManager = new StringCellManager();
        colManagers[0] = stringCellManager;
        colManagers[1] = stringCellManager;
        return colManagers;
    }

    /**
     * The first row holds the model's column names with a header formatter, followed by one row
     * per model row. colManagers needs an entry for each column index or the lookup throws.
     */
    public static ExportableTable getTable(AbstractTableModel modelExport, ICellManager[] colManagers, String tableName) {
        // Cabecera
        ExportableRow rowHeader = new ExportableRow("");
        StringCellManager headerManager = new StringCellManager();

        // anexo para que ponga la fila en negrita la primera vez
        headerManager.getFormatter().setHeader(true);

        for (int i = 0; i < modelExport.getColumnCount(); i++) {
            rowHeader.addExportableCell(new ExportableDataCell(modelExport.getColumnName(i), headerManager));
        }

        //Cear la tabla.
        ExportableTable expTable = new ExportableTable(tableName);
        expTable.addExportableRow(rowHeader);
        expTable.addWidth("100%");
        // Datos
        int rowCount = modelExport.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            ExportableRow dataRow = new ExportableRow("");
            for (int col = 0; col < modelExport.getColumnCount(); col++) {
                Object value = modelExport.getValueAt(row, col);
                ExportableDataCell cell = new ExportableDataCell(value, colManagers[col]);

                // Every data cell gets the same width of 50; header cells get none.
                cell.setCellWidth(Integer.toString(50));

                // La primera columna no produce ajuste de linea
                cell.setNoWrap(col == 0);
                dataRow.addExportableCell(cell);
            }
            expTable.addExportableRow(dataRow);
        }
        return expTable;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // <editor-fold defaultstate="collapsed" desc="Generated Code">
        panelCenter = new javax.swing.JPanel();
        split = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        list = new javax.swing.JList();
        tabbed = new javax.swing.JTabbedPane();
        panelFmHours = new javax.swing.JPanel();
        panelFmCount = new javax.swing.JPanel();
        panelFmDispersion = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonExportSelected = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog, the same as the Close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new java.awt.BorderLayout());

        // Gives the block list on the left a 200-pixel starting width.
        split.setDividerLocation(200);
        split.setDividerSize(3);

        panelLeft.setLayout(new javax.swing.BoxLayout(panelLeft, javax.swing.BoxLayout.LINE_AXIS));

        scroll.setBorder(javax.swing.BorderFactory.createTitledBorder("<Bloques Criticos>"));

        // Placeholder model, which initValues replaces with one backed by riskList.
        list.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        scroll.setViewportView(list);

        panelLeft.add(scroll);

        split.setLeftComponent(panelLeft);

        panelFmHours.setLayout(new javax.swing.BoxLayout(panelFmHours, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("Modo Falla (Horas)", panelFmHours);

        panelFmCount.setLayout(new javax.swing.BoxLayout(panelFmCount, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("Modo Falla (Cantidad)", panelFmCount);

        panelFmDispersion.setLayout(new javax.swing.BoxLayout(panelFmDispersion, javax.swing.BoxLayout.LINE_AXIS));
        tabbed.addTab("Dispersion", panelFmDispersion);

        split.setRightComponent(tabbed);

        panelCenter.add(split, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonExportSelected.setText("<Exportar Seleccionado>");
        buttonExportSelected.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExportSelectedActionPerformed(evt);
            }
        });
        panelButtons.add(buttonExportSelected);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void buttonExportSelectedActionPerformed(java.awt.event.ActionEvent evt) {
        int options = MesExporterSaveFileChooser.HTML + MesExporterSaveFileChooser.EXCEL;
        MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this, options);
        // Null data means the chooser produced no file, and then nothing is exported.
        MesDataFileChooser data = fc.getData();
        if (data != null) {
            try {
                // The wait cursor is reset in finally, so it is restored after both success and
                // failure.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                ExportableReport eReport = getExportableReport();
                IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                exporter.export(data.getFile());
                Utilities.showInfo(this, Keys.Archivo_exportado_correctamente);
            } catch (ExporterException ex) {
                // The cause is unwrapped so that a missing or invalid target file gets a specific
                // message; other exporter errors show the exporter's own user message.
                Throwable exception = ex.getException();
                if (exception instanceof FileNotFoundException) {
                    String msg = Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente");
                    Utilities.showWarn(this, msg);
                } else {
                    Utilities.showWarn(this, ex.getUserMsg());
                }
            } catch (Exception ex) {
                // Any other failure, including having no selection, is shown as an exception
                // dialog.
                Utilities.showException(this, ex);
            } finally {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }

        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonExportSelected;
    private javax.swing.JList list;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelFmCount;
    private javax.swing.JPanel panelFmDispersion;
    private javax.swing.JPanel panelFmHours;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JSplitPane split;
    private javax.swing.JTabbedPane tabbed;
    // End of variables declaration
}
