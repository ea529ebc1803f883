/*
 * Builds a Swing panel with a Pareto chart above a three-column table and an options bar below
 * holding the ebp spinner and a total-visibility checkbox. The constructor must create components
 * first and then store the four strings, because initValues builds the chart from plotTitle and
 * axisName, and the table model takes name, key and axisName as column headers when it is created.
 * updateForm passes one list to both the chart and the table. The refresh button copies the
 * spinner value into ebp and redraws the chart.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class ParetoSystemicReportPanel extends javax.swing.JPanel {

    /**
     * Creates new form ParetoSystemicReportPanel
     */
    public ParetoSystemicReportPanel(String plotTitle, String name, String key, String axisName) {
        initComponents();
        this.plotTitle = plotTitle;
        this.name = name;
        this.key = key;
        this.axisName = axisName;
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelEbp.setText(Keys.get("Paginacion"));
        // The checkbox starts selected; its action, installed in initValues, sends the state to
        // the chart only when the box is clicked.
        checkItemLabel.setSelected(true);
    }

    private void initValues() {
        String subtitle = "";
        panelChart = new ParetoSystemicChartPanel(plotTitle, subtitle, axisName);
        panelChartArea.add(panelChart);

        tableModel = new ParetoTableModel();
        // Replaces the placeholder model from initComponents; the row sorter below must be built
        // on this model, not the old one.
        table.setModel(tableModel);
        // Renderers are chosen by column class: columns 0 and 1 report String and column 2 reports
        // Double02, so only the total column goes through ConverterHours and RmesNumberFormat.
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), 2));
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterHours(), 4));
        // One width per model column: name, key and total.
        TableUtilities.widths(table, new int[]{250, 100, 100});

        sorter = new TableRowSorter<>(tableModel);
        // Comparators are indexed by model column; column 2 uses a numeric comparator so totals
        // such as 9.5 and 12 sort by value, not as text, where "12" would come before "9.5".
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, StringComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        table.setRowSorter(sorter);

        // Starts from the shared default table actions and appends the remove entry after a
        // separator; the same menu is also set on the scroll pane.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        popupTable.add(new RemoveAction());
        table.setComponentPopupMenu(popupTable);
        scrollTable.setComponentPopupMenu(popupTable);
        TableUtilities.widths(table, new int[]{250, 100, 100});

        // The spinner allows MIN to MAX in steps of STEP, that is 10 to 60, and starts at ebp
        // (20); the starting value must lie in that range or the model constructor rejects it.
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, MIN, MAX, STEP));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", MIN, MAX));
        buttonEbp.setText("");
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));

        checkItemLabel.setAction(new SimpleAction(Keys.get("Mostrar_total_Barra")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Runs after the click has toggled the box, so isSelected gives the new state.
                panelChart.setTotalVisible(checkItemLabel.isSelected());
            }
        });
    }

    public ParetoSystemicChartPanel getParetoChart() {
        return panelChart;
    }

    public JTable getTable() {
        return table;
    }

    public void set2Lines() {
        panelChart.set2Lines();
    }

    /**
     * Clears the chart first, so a null list leaves an empty chart while the table keeps its
     * previous rows. Otherwise the table model keeps the caller's list itself, and
     * fireTableDataChanged makes the table and sorter read it again.
     */
    public void updateForm(List<ParetoSystemicChartData> dataList) {
        panelChart.clear();
        if (dataList == null) {
            return;
        }
        panelChart.updateChart(dataList);
        tableModel.setDataList(dataList);
        tableModel.fireTableDataChanged();

        // Resets the sort to column 2 descending on every update, whatever order the user chose:
        // totals 5, 12 and 3 show as 12, 5, 3.
        List<RowSorter.SortKey> sortKeys = new ArrayList<>();
        sortKeys.add(new RowSorter.SortKey(2, SortOrder.DESCENDING));
        sorter.setSortKeys(sortKeys);
    }

    /**
     * Header and title both come from the Reporte_Pareto key and the dates come from interval,
     * which must not be null; no chart or table data is added here.
     */
    public ExportableReport getReport(IInterval interval) {
        ExportableReport reportData = new ExportableReport();
        reportData.setHeader(Utilities.getString("Reporte_Pareto"));
        reportData.setTitle(Utilities.getString("Reporte_Pareto"));
        reportData.setSubtitle("");
        reportData.setFrom(interval.getFromAsDate());
        reportData.setTo(interval.getToAsDate());
        return reportData;
    }

    /**
     * Sends the current ebp to the chart and redraws it with the no-argument updateChart; the
     * table is not touched.
     */
    private void ebpChanged() {
        panelChart.setEbp(ebp);
        panelChart.updateChart();
    }

    /**
     * Read-only table model over the list given to updateForm, with columns in the order name,
     * key, total.
     */
    private class ParetoTableModel extends AbstractTableModel {

        /**
         * Read once when initValues creates the model, which is why the constructor assigns these
         * fields before calling it.
         */
        private String[] colNames = new String[]{name, key, axisName};
        private List<ParetoSystemicChartData> dataList;

        public List<ParetoSystemicChartData> getDataList() {
            return dataList;
        }

        private void setDataList(List<ParetoSystemicChartData> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getRowCount() {
            return dataList != null ? dataList.size() : 0;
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
        public Class<?> getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 0: return String.class;
                case 1: return String.class;
                case 2: return Double02.class;
                default: throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index; the row sorter converts view rows before this is called.
            ParetoSystemicChartData data = dataList.get(rowIndex);
            switch (columnIndex) {
                case 0: return data.getName();
                case 1: return data.getKey();
                case 2: return data.getTotal();
                default: throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    /**
     * Popup entry labelled from the Quitar key; its handler reads the selected view rows and
     * returns at once when none are selected.
     */
    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            putValue(Action.NAME, Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] vrows = table.getSelectedRows();
            if (vrows.length == 0) {
                return;
            }
        }
    }

    private void buttonEbpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEbpActionPerformed
        // The model was built from ints, so the spinner value is an Integer between 10 and 60.
        ebp = (Integer) spinnerEbp.getValue();
        ebpChanged();
    }//GEN-LAST:event_buttonEbpActionPerformed

    /**
     * Formats totals for the column 2 renderer through RmesNumberFormat.
     */
    private class ConverterHours implements IConverter<Double> {

        @Override
        public String format(Double value) {
            return RmesNumberFormat.format(value);
        }

        @Override
        public Double parse(String text) throws ParseException {
            return null;
        }
    }
    
    /**
     * Starts at 20 and seeds the spinner, so it must stay between MIN and MAX.
     */
    private int ebp = 20;
    static final int MAX = 60;
    static final int MIN = 10;
    static final int STEP = 1;
    public static final String REMOVE = "REMOVE";
    private final String plotTitle;
    private final String key;
    private final String name;
    private final String axisName;

    private ParetoSystemicChartPanel panelChart;
    private ParetoTableModel tableModel;
    private TableRowSorter sorter;

    public JPanel getPanelOptionesEast() {
        return panelOptionesEast;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    split = new javax.swing.JSplitPane();
    panelChartArea = new javax.swing.JPanel();
    panelTableArea = new javax.swing.JPanel();
    scrollTable = new javax.swing.JScrollPane();
    table = new javax.swing.JTable();
    panelOptions = new javax.swing.JPanel();
    panelEbp = new javax.swing.JPanel();
    labelEbp = new javax.swing.JLabel();
    spinnerEbp = new javax.swing.JSpinner();
    buttonEbp = new javax.swing.JButton();
    panelItemLabel = new javax.swing.JPanel();
    checkItemLabel = new javax.swing.JCheckBox();
    panelOptionesEast = new javax.swing.JPanel();

    setLayout(new java.awt.BorderLayout());

    // Vertical split: the chart area is the top pane and the table is the bottom one, with the
    // divider starting 400 pixels down.
    split.setDividerLocation(400);
    split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
    split.setOneTouchExpandable(true);

    panelChartArea.setMinimumSize(new java.awt.Dimension(0, 400));
    panelChartArea.setLayout(new javax.swing.BoxLayout(panelChartArea, javax.swing.BoxLayout.LINE_AXIS));
    split.setLeftComponent(panelChartArea);

    panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.LINE_AXIS));

    // Four-column placeholder; initValues replaces it with ParetoTableModel.
    table.setModel(new javax.swing.table.DefaultTableModel(
      new Object [][] {
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null}
      },
      new String [] {
        "Title 1", "Title 2", "Title 3", "Title 4"
      }
    ));
    scrollTable.setViewportView(table);

    panelTableArea.add(scrollTable);

    split.setRightComponent(panelTableArea);

    add(split, java.awt.BorderLayout.CENTER);

    panelOptions.setLayout(new java.awt.BorderLayout());

    labelEbp.setText("<Elementos por grafico>");
    panelEbp.add(labelEbp);
    panelEbp.add(spinnerEbp);

    buttonEbp.setText(".");
    buttonEbp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonEbpActionPerformed(evt);
      }
    });
    panelEbp.add(buttonEbp);

    // The text comes from the action set in initValues.
    checkItemLabel.setText("jCheckBox1");
    panelItemLabel.add(checkItemLabel);

    panelEbp.add(panelItemLabel);

    panelOptions.add(panelEbp, java.awt.BorderLayout.WEST);

    panelOptionesEast.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
    panelOptions.add(panelOptionesEast, java.awt.BorderLayout.EAST);

    add(panelOptions, java.awt.BorderLayout.SOUTH);
  }// </editor-fold>//GEN-END:initComponents


  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton buttonEbp;
  private javax.swing.JCheckBox checkItemLabel;
  private javax.swing.JLabel labelEbp;
  private javax.swing.JPanel panelChartArea;
  private javax.swing.JPanel panelEbp;
  private javax.swing.JPanel panelItemLabel;
  private javax.swing.JPanel panelOptionesEast;
  private javax.swing.JPanel panelOptions;
  private javax.swing.JPanel panelTableArea;
  private javax.swing.JScrollPane scrollTable;
  private javax.swing.JSpinner spinnerEbp;
  private javax.swing.JSplitPane split;
  private javax.swing.JTable table;
  // End of variables declaration//GEN-END:variables

}
