/*
 * Swing panel that shows a Pareto report of failure-mode data as a chart above a sortable,
 * editable table, both fed from a working copy of the list given to the constructor. The
 * constructor builds the widgets, sets their localized texts, then wires the model, renderers,
 * editors, sorter and popup menu in initValues, which ends by calling updateForm. Table edits, row
 * removal and reset all change the working list or its items and then call updateForm again;
 * removal and reset also fire the REMOVE and RESET property changes. The name/code radio buttons
 * and the page-size spinner push their value to the chart, and the report getters collect the
 * chart's exportable objects plus the table.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.cgs.rmes.utilities.table.classes.Double00;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableRowSorter;
import javax.swing.text.JTextComponent;

import org.jfree.chart.ChartPanel;

/** Reporte Pareto de Modos de Falla. */
public class ParetoFmReportPanelUnified2 extends JPanel implements ParetoReportConstants {
  /**
   * Property name fired by RemoveAction, with the list of removed items as the new value.
   */
  public static final String REMOVE = "remove";
  /**
   * Property name fired by ResetAction, with both old and new values null.
   */
  public static final String RESET = "reset";

  private Window window;
  private final List<Subsystem> ssList;
  /**
   * List as passed in; the panel never removes from it, so ResetAction can copy it again to
   * restore removed rows.
   */
  private final List<FmParetoData> originalList;
  private final String element;
  /**
   * Working list read by both the chart and the table model, so a model row index is an index into
   * this list.
   */
  private List<FmParetoData> auxiliarList;

  private ParetoFmChartPanelUnified2 paretoChartHours;
  private ParetoFailureModeTableModel tableModel;
  private TableRowSorter sorter;

  /**
   * Either KEY_NAME or KEY_CODE; it selects the text in column 0 and the tie-break string used by
   * both comparators.
   */
  private int elementKey = KEY_NAME;
  /**
   * Page size handed to the chart; the spinner limits user input to EBP_MIN through EBP_MAX.
   */
  private int ebp = EBP_DEF;
  private String aditionalInfo = "";

  public ParetoFmReportPanelUnified2(
      Window window,
      List<Subsystem> ssList,
      String element,
      List<FmParetoData> fmParetoDataList,
      String aditionalInfo) {
    this.window = window;
    this.ssList = ssList;
    this.originalList = fmParetoDataList;
    // Shallow copy, so removals leave the caller's list intact, but the FmParetoData objects are
    // shared with originalList.
    this.auxiliarList = new ArrayList<>(fmParetoDataList);
    this.element = element;
    this.aditionalInfo = aditionalInfo;

    // Order matters: initComponents creates the widgets that the other two methods use, and
    // initValues needs the texts already set.
    initComponents();
    initI18NResources();
    initValues();
  }

  public ChartPanel getChartPanelHours() {
    return paretoChartHours.getChartPanel();
  }

  private void initI18NResources() {
    radioName.setText(Keys.Nombre);
    radioCode.setText(Keys.Codigo);
    labelEbp.setText(Keys.get("Paginacion"));
  }

  private void initValues() {
    // chart panel
    String subtitle = ParetoChartUtils.createSubtitle(ssList);
    // The separator is always added, so an empty aditionalInfo leaves the subtitle ending in " -
    // ".
    subtitle = subtitle + " - " + aditionalInfo;
    paretoChartHours =
        new ParetoFmChartPanelUnified2(
            element, Keys.get("Horas_y_Cantidad_de_Mantencion_Detencion"), subtitle);
    tabHours.add(paretoChartHours);

    // table panel
    tableModel = new ParetoFailureModeTableModel();
    // Replaces the placeholder DefaultTableModel that initComponents put on the table.
    table.setModel(tableModel);
    table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
    // Columns 1 and 2 both hold the whole FmParetoData, so the column class picks the converter,
    // which picks the field to show: hours for Double02, count for Double00.
    table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterHours(), SwingConstants.RIGHT));
    table.setDefaultRenderer(Double00.class, new LabelCellRenderer(new ConverterCount(), SwingConstants.RIGHT));
    table.setDefaultEditor(Double02.class, new TableCellEditorHours());
    table.setDefaultEditor(Double00.class, new TableCellEditorCount());
    // One width per model column: element, hours, count.
    TableUtilities.widths(table, new int[] {250, 100, 150});
    sorter = new TableRowSorter(tableModel);
    // The comparators for columns 1 and 2 receive FmParetoData objects, because getValueAt returns
    // the row object for those columns.
    sorter.setComparator(0, new StringComparator());
    sorter.setComparator(1, new ComparatorHours());
    sorter.setComparator(2, new ComparatorCount());
    table.setRowSorter(sorter);

    // Panel de tabla - Popup Menu
    JPopupMenu popupTable = new JPopupMenu();
    popupTable.add(new TableSelectAllAction(table));
    popupTable.add(new TableExportCsvAction(table));
    popupTable.add(new TableColumnManagerAction(table));
    popupTable.add(new TableSearchAction(window, table));
    popupTable.add(new JSeparator());
    popupTable.add(new ResetAction());
    popupTable.add(new RemoveAction());
    table.setComponentPopupMenu(popupTable);
    // Set on the scroll pane too, so a right click below the last row still opens the menu.
    scroll.setComponentPopupMenu(popupTable);

    // divider
    split.setDividerLocation(0.6);
    split.setResizeWeight(0.8);

    // key options
    ButtonGroup group = new ButtonGroup();
    group.add(radioName);
    group.add(radioCode);
    // Select the radio button that matches the starting elementKey.
    radioName.setSelected(elementKey == KEY_NAME);
    radioCode.setSelected(elementKey == KEY_CODE);

    // datos pareto
    spinnerEbp.setModel(new SpinnerNumberModel(ebp, EBP_MIN, EBP_MAX, 1));
    spinnerEbp.setToolTipText(String.format("[%s, %s]", EBP_MIN, EBP_MAX));
    buttonEbp.setText("");
    buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));

    updateForm();
  }

  /**
   * Clears and refills the chart, refreshes the table and resets the sort to hours descending, so
   * any column sort the user picked is replaced after every edit, removal or reset. A null list
   * returns early, leaving the chart empty and the table unrefreshed.
   */
  private void updateForm() {
    // Actualizar el grafico
    paretoChartHours.clear();
    if (auxiliarList == null) return;
    paretoChartHours.updateForm(auxiliarList);

    // Actualizar a tabla
    tableModel.fireTableDataChanged();

    // Update sort
    java.util.List list = new ArrayList<RowSorter.SortKey>();
    list.add(new RowSorter.SortKey(1, SortOrder.DESCENDING));
    sorter.setSortKeys(list);
  }

  /**
   * Header and title use the same text and the subtitle is empty; the chart objects are added
   * first, then the table.
   */
  public ExportableReport getReport() {
    ExportableReport reportData;
    reportData = new ExportableReport();

    reportData.setHeader(Utilities.getString("Reporte_Pareto"));
    reportData.setTitle(Utilities.getString("Reporte_Pareto"));
    reportData.setSubtitle("");

    ParetoFmChartPanelUnified2 panelHours = paretoChartHours;
    List<IExportableObject> echarts = panelHours.getExportableCharts();
    for (IExportableObject e : echarts) {
      reportData.addExportableObject(e);
    }
    reportData.addExportableObject(
        ExportableTableCreator.create(Keys.get("Pareto"), this.getTable()));

    return reportData;
  }

  /**
   * Same chart and table objects as getReport, returned as a plain list without the report header.
   */
  public List<IExportableObject> getChartsOnlyReport() {
    List<IExportableObject> reportList = new ArrayList();

    ParetoFmChartPanelUnified2 panelHours = paretoChartHours;
    List<IExportableObject> echarts = panelHours.getExportableCharts();
    for (IExportableObject e : echarts) {
      reportList.add(e);
    }
    reportList.add(ExportableTableCreator.create(Keys.get("Pareto"), this.getTable()));

    return reportList;
  }

  // Table Model ----------------------------------------------------------------------------------
  private class ParetoFailureModeTableModel extends AbstractTableModel {

    /**
     * Built once when the model is created, so the header of column 0 is the element string given
     * to the constructor.
     */
    private String[] colNames = {element, Keys.Horas, Keys.Cantidad};

    @Override
    public int getRowCount() {
      return auxiliarList != null ? auxiliarList.size() : 0;
    }

    @Override
    public int getColumnCount() {
      return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
      return colNames[column];
    }

    @Override
    public Class getColumnClass(int columnIndex) {
      switch (columnIndex) {
        case 0:
          return String.class;
        case 1:
          return Double02.class;
        case 2:
          return Double00.class;
        default:
          throw new RmesColumnNotSupportedRuntimeException(columnIndex);
      }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
      // rowIndex is a model index; the sorter converts view indexes before calling this.
      FmParetoData fmData = auxiliarList.get(rowIndex);
      switch (columnIndex) {
        case 0:
          // Switching elementKey changes only this column's text; columns 1 and 2 always return
          // the row object.
          return elementKey == KEY_NAME ? fmData.getName() : fmData.getId();
        case 1:
          return fmData;
        case 2:
          return fmData;
        default:
          throw new RmesColumnNotSupportedRuntimeException(columnIndex);
      }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
      // Only the hours and count columns can be edited; the element column cannot.
      return columnIndex == 1 || columnIndex == 2;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
      FmParetoData fmData = auxiliarList.get(rowIndex);
      switch (columnIndex) {
        case 1:
          // The casts depend on the column editors: TableCellEditorHours returns a Double and
          // TableCellEditorCount returns an Integer.
          double value0 = (Double) aValue;
          fmData.setTotalHours(value0);
          break;
        case 2:
          int value1 = (Integer) aValue;
          fmData.setTotalCount(value1);
          break;
        default:
          throw new RuntimeException("Columna desconocida: " + columnIndex);
      }

      // Every edit redraws the chart with the new values and sorts again by hours.
      updateForm();
    }
  }

  // Comparators ----------------------------------------------------------------------------------
  private class ConverterHours implements IConverter<FmParetoData> {
    @Override
    public String format(FmParetoData value) {
      return RmesNumberFormat.format(value.getTotalHours());
    }

    @Override
    public FmParetoData parse(String str) throws ParseException {
      return null;
    }
  }

  /**
   * Renders the count of a row object for column 2 as a plain integer.
   */
  private class ConverterCount implements IConverter<FmParetoData> {
    @Override
    public String format(FmParetoData value) {
      return Integer.toString(value.getTotalCount());
    }

    @Override
    public FmParetoData parse(String str) throws ParseException {
      return null;
    }
  }

  /**
   * Orders by total hours and breaks ties with the reversed order of name or code. For equal
   * hours, "A" against "B" gives a negative compareTo, negated to positive, so under the default
   * descending sort "A" is listed before "B".
   */
  private class ComparatorHours implements Comparator<FmParetoData> {
    @Override
    public int compare(FmParetoData o1, FmParetoData o2) {
      int diff = Double.compare(o1.getTotalHours(), o2.getTotalHours());
      if (diff == 0) {
        String s1 = (elementKey == KEY_NAME) ? o1.getName() : o1.getCode();
        String s2 = (elementKey == KEY_NAME) ? o2.getName() : o2.getCode();
        diff = -s1.compareTo(s2);
      }
      return diff;
    }
  }

  private class ComparatorCount implements Comparator<FmParetoData> {
    @Override
    public int compare(FmParetoData o1, FmParetoData o2) {
      // Counts are compared as doubles; ties fall back to the same reversed name or code order as
      // ComparatorHours.
      int diff = Double.compare(o1.getTotalCount(), o2.getTotalCount());
      if (diff == 0) {
        String s1 = (elementKey == KEY_NAME) ? o1.getName() : o1.getCode();
        String s2 = (elementKey == KEY_NAME) ? o2.getName() : o2.getCode();
        diff = -s1.compareTo(s2);
      }
      return diff;
    }
  }

  // Local class ---------------------------------------------------------------------------------
  private class RemoveAction extends AbstractAction {
    public RemoveAction() {
      putValue(Action.NAME, Keys.get("Quitar"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      int[] vrows = table.getSelectedRows();
      if (vrows.length == 0) return;

      // Obtener la lista de elementos a borrar
      List<FmParetoData> ssToDelete = new ArrayList<>();

      for (int i = 0; i < vrows.length; i++) {
        // Recuperar el elemento
        int mrow = table.convertRowIndexToModel(vrows[i]);
        FmParetoData fmData = auxiliarList.get(mrow);
        ssToDelete.add(fmData);
      }

      // Eliminar de la lista los items seleccionados
      auxiliarList.removeAll(ssToDelete);
      // Refreshing before firing means listeners see the panel already updated.
      updateForm();

      // Notificar la eliminación de los items
      firePropertyChange(REMOVE, null, ssToDelete);
    }
  }

  /**
   * Restores every removed row by copying originalList again. Hours and counts edited in the table
   * are kept, because the item objects are shared.
   */
  private class ResetAction extends AbstractAction {
    public ResetAction() {
      putValue(Action.NAME, Keys.get("Reiniciar"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      auxiliarList = new ArrayList<>(originalList);
      updateForm();

      // Notificar el reinicio del reporte
      firePropertyChange(RESET, null, null);
    }
  }

  /**
   * Edits the count of a row object as text; getCellEditorValue throws NumberFormatException when
   * the text is not an integer.
   */
  private class TableCellEditorCount extends AbstractCellEditor implements TableCellEditor {
    JComponent component = new JTextField();

    @Override
    public Component getTableCellEditorComponent(
        JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
      FmParetoData fmData = (FmParetoData) value;
      ((JTextComponent) component).setText(String.valueOf(fmData.getTotalCount()));
      return component;
    }

    @Override
    public Object getCellEditorValue() {
      String text = ((JTextComponent) component).getText();
      return Integer.valueOf(text);
    }
  }

  /**
   * Edits the hours of a row object as text; getCellEditorValue throws NumberFormatException when
   * the text is not a number.
   */
  private class TableCellEditorHours extends AbstractCellEditor implements TableCellEditor {
    JComponent component = new JTextField();

    @Override
    public Component getTableCellEditorComponent(
        JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
      FmParetoData fmData = (FmParetoData) value;
      ((JTextComponent) component).setText(String.valueOf(fmData.getTotalHours()));
      return component;
    }

    @Override
    public Object getCellEditorValue() {
      String text = ((JTextComponent) component).getText();
      return Double.valueOf(text);
    }
  }

  /**
   * Redraws the chart's current page with the new key and refreshes the table so column 0 shows
   * names or ids; the sort order is kept.
   */
  private void elementKeyChanged() {
    paretoChartHours.setElementKey(elementKey);
    paretoChartHours.updateActualPage();
    tableModel.fireTableDataChanged();
  }

  /**
   * Only the chart uses the page size, so the table is left alone.
   */
  private void ebpChanged() {
    paretoChartHours.setEbp(ebp);
    paretoChartHours.updateChart();
    // table don't change
  }

  public JTable getTable() {
    return table;
  }

  /**
   * Removes the table panel from the split pane or puts it back in the bottom slot.
   */
  public void showTable(boolean show) {
    if (show) split.setRightComponent(panelTable);
    else split.remove(panelTable);
  }

  /**
   * Updates the chart first, then gives the spinner a fresh model; SpinnerNumberModel throws
   * IllegalArgumentException if ebp is outside EBP_MIN..EBP_MAX.
   */
  public void setEbp(int ebp) {
    this.ebp = ebp;
    ebpChanged();
    spinnerEbp.setModel(new SpinnerNumberModel(ebp, EBP_MIN, EBP_MAX, 1));
    spinnerEbp.setToolTipText(String.format("[%s, %s]", EBP_MIN, EBP_MAX));
  }

  public void setBottomtab() {
  }

  public javax.swing.JSplitPane getSplit() {
    return split;
  }
  /**
   * This method is called from within the constructor to initialize the form.
   */
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    split = new javax.swing.JSplitPane();
    tabHours = new javax.swing.JPanel();
    panelTable = new javax.swing.JPanel();
    scroll = new javax.swing.JScrollPane();
    table = new javax.swing.JTable();
    panelOptions = new javax.swing.JPanel();
    panelEbp = new javax.swing.JPanel();
    labelEbp = new javax.swing.JLabel();
    spinnerEbp = new javax.swing.JSpinner();
    buttonEbp = new javax.swing.JButton();
    panelIdentity = new javax.swing.JPanel();
    radioName = new javax.swing.JRadioButton();
    radioCode = new javax.swing.JRadioButton();

    setLayout(new java.awt.BorderLayout());

    split.setDividerLocation(300);
    split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

    tabHours.setLayout(new javax.swing.BoxLayout(tabHours, javax.swing.BoxLayout.PAGE_AXIS));
    split.setLeftComponent(tabHours);

    panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.PAGE_AXIS));

    // Placeholder model; initValues replaces it with ParetoFailureModeTableModel.
    table.setModel(
        new javax.swing.table.DefaultTableModel(
            new Object[][] {
              {null, null, null, null},
              {null, null, null, null},
              {null, null, null, null},
              {null, null, null, null}
            },
            new String[] {"Title 1", "Title 2", "Title 3", "Title 4"}));
    scroll.setViewportView(table);

    panelTable.add(scroll);

    split.setRightComponent(panelTable);

    add(split, java.awt.BorderLayout.CENTER);

    panelOptions.setLayout(new java.awt.BorderLayout());

    labelEbp.setText("<Paginacion>");
    panelEbp.add(labelEbp);
    panelEbp.add(spinnerEbp);

    buttonEbp.setText(".");
    buttonEbp.addActionListener(
        new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
            buttonEbpActionPerformed(evt);
          }
        });
    panelEbp.add(buttonEbp);

    panelOptions.add(panelEbp, java.awt.BorderLayout.WEST);

    radioName.setText("<Nombre>");
    radioName.addActionListener(
        new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
            radioNameActionPerformed(evt);
          }
        });
    panelIdentity.add(radioName);

    radioCode.setText("<Codigo>");
    radioCode.addActionListener(
        new java.awt.event.ActionListener() {
          public void actionPerformed(java.awt.event.ActionEvent evt) {
            radioCodeActionPerformed(evt);
          }
        });
    panelIdentity.add(radioCode);

    panelOptions.add(panelIdentity, java.awt.BorderLayout.EAST);

    add(panelOptions, java.awt.BorderLayout.SOUTH);
  } // </editor-fold>//GEN-END:initComponents

  private void buttonEbpActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_buttonEbpActionPerformed
    // The spinner value is read only when this button is pressed; changing the spinner alone does
    // not update the chart.
    this.ebp = (Integer) spinnerEbp.getValue();
    ebpChanged();
  } // GEN-LAST:event_buttonEbpActionPerformed

  private void radioNameActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_radioNameActionPerformed
    // Each radio button sets the key and redraws the chart and table.
    this.elementKey = KEY_NAME;
    elementKeyChanged();
  } // GEN-LAST:event_radioNameActionPerformed

  private void radioCodeActionPerformed(java.awt.event.ActionEvent evt) { // GEN-FIRST:event_radioCodeActionPerformed
    this.elementKey = KEY_CODE;
    elementKeyChanged();
  } // GEN-LAST:event_radioCodeActionPerformed
  // Variables declaration//GEN-BEGIN:variables
  private javax.swing.JButton buttonEbp;
  private javax.swing.JLabel labelEbp;
  private javax.swing.JPanel panelEbp;
  private javax.swing.JPanel panelIdentity;
  private javax.swing.JPanel panelOptions;
  private javax.swing.JPanel panelTable;
  private javax.swing.JRadioButton radioCode;
  private javax.swing.JRadioButton radioName;
  private javax.swing.JScrollPane scroll;
  private javax.swing.JSpinner spinnerEbp;
  private javax.swing.JSplitPane split;
  private javax.swing.JPanel tabHours;
  private javax.swing.JTable table;
  // End of variables declaration//GEN-END:variables
}
