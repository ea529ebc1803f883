/*
 * Shows a chart above two side-by-side tables. The left table lists intervals with their totals,
 * and the right table shows the details of whichever interval the user selects. The constructor
 * builds the Swing components first, then sets their texts, then installs the models, renderers,
 * sorters and popup menus. updateForm loads a data list into the chart and the intervals table and
 * clears the details. Releasing the mouse or the space key on an interval fills the details table
 * and its total. getReport rebuilds the same content as an exportable report, and the spinner and
 * button push a new ebp value to the chart.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.converter.IConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

/**
 * All state lives in the intervals model's data list. The chart, the details model, the report and
 * the totals labels all read from it, so any new data must go through updateForm.
 */
public class FmTracPanelReport extends javax.swing.JPanel {

    public static final String REMOVE = "REMOVE";
    private Window window;
    private Chain chain;
    private FmTracChartPanel panelChart;
    /**
     * Holds the list last passed to updateForm. showIntervalInfo and getReport read their rows
     * from it.
     */
    private TableModel tableModelIntervals;
    private FmTracDetailsTableModel tableModelDetails;
    private TableRowSorter sorterIntervals;
    private TableRowSorter sorterDetails;
    /**
     * The starting value of the spinner. The chart receives it only through ebpChanged, which runs
     * when the button is pressed.
     */
    private int ebp = 20; // elementos por plot
    private final String plotTitle;
    private final String mainName;
    private final String detailName;

    /**
     * initComponents must run first, because the other two init methods use the labels, tables and
     * spinner it creates. initValues also replaces the placeholder table models that
     * initComponents sets.
     */
    public FmTracPanelReport(Window window, Chain chain, String plotTitle, String mainName, String detailName) {
        this.window = window;
        this.chain = chain;
        this.plotTitle = plotTitle;
        this.mainName = mainName;
        this.detailName = detailName;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelEbp.setText(Keys.Paginacion);
        labelTotalIntervalsKey.setText(Keys.get("Total"));
        labelTotalDetailsKey.setText(Keys.get("Total"));
    }

    private void initValues() {
        // The chart gets the chain, plot title and mainName. It is added to the chart area, which
        // is the top half of the vertical split.
        panelChart = new FmTracChartPanel(window, chain, plotTitle, mainName);
        panelChartArea.add(panelChart);
        tableModelIntervals = new TableModel();
        tableIntervals.setModel(tableModelIntervals);
        // Renderers are looked up by column class. Columns declared String are drawn left-aligned,
        // and Double02 columns are drawn right-aligned through ConverterDouble02, which matches
        // TableModel.getColumnClass.
        tableIntervals.setDefaultRenderer(String.class, new LabelCellRenderer((IConverter) new StringConverter(), SwingConstants.LEFT));
        tableIntervals.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterDouble02(), SwingConstants.RIGHT));
        // Widths for the two columns: interval name and total.
        TableUtilities.widths(tableIntervals, new int[]{180, 100});
        // Comparators are set by model column index. Column 0 sorts as text and column 1 as a
        // number, so totals order numerically rather than by their printed form.
        sorterIntervals = new TableRowSorter<TableModel>(tableModelIntervals);
        sorterIntervals.setComparator(0, StringComparator.getInstance());
        sorterIntervals.setComparator(1, DoubleComparator.getInstance());
        tableIntervals.setRowSorter(sorterIntervals);
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(tableIntervals));
        popupTable.add(new TableExportCsvAction(tableIntervals));
        popupTable.add(new TableColumnManagerAction(tableIntervals));
        // Search works over column 0, the interval name.
        popupTable.add(new TableSearchAction(null, tableIntervals, 0));
        tableIntervals.setComponentPopupMenu(popupTable);
        // The same menu is put on the scroll pane, so a right click below the last row still opens
        // it.
        scrollTable.setComponentPopupMenu(popupTable);
        // Runs on release, when the table has already moved its selection to the clicked row, so
        // showIntervalInfo reads the new row.
        tableIntervals.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                showIntervalInfo();
            }
        });
        tableIntervals.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                // Only the space key refreshes the details. Moving the selection with other keys
                // leaves the details table on the previously shown interval.
                if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                    showIntervalInfo();
                }
            }
        });
        // The spinner starts at ebp and is bounded to 5..999 in steps of 1. The tooltip shows
        // those bounds.
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 5, 999, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 5, 999));
        // Clears the generated "." text so the button shows only its refresh icon, loaded from the
        // classpath.
        buttonEbp.setText("");
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));
        // The details model shares the chain and uses detailName. It stays empty until setData is
        // called from showIntervalInfo.
        tableModelDetails = new FmTracDetailsTableModel(chain, detailName);
        tableDetails.setModel(tableModelDetails);
        tableDetails.setDefaultRenderer(String.class, new LabelCellRenderer((IConverter) new StringConverter(), SwingConstants.LEFT));
        tableDetails.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterDouble02(), SwingConstants.RIGHT));
        // Four column widths for the details table, whose columns 0 to 2 sort as text and column 3
        // as a number.
        TableUtilities.widths(tableDetails, new int[]{150, 50, 150, 50});
        sorterDetails = new TableRowSorter<FmTracDetailsTableModel>(tableModelDetails);
        sorterDetails.setComparator(0, StringComparator.getInstance());
        sorterDetails.setComparator(1, StringComparator.getInstance());
        sorterDetails.setComparator(2, StringComparator.getInstance());
        sorterDetails.setComparator(3, DoubleComparator.getInstance());
        tableDetails.setRowSorter(sorterDetails);
        JPopupMenu popupTableDetails = new JPopupMenu();
        popupTableDetails.add(new TableSelectAllAction(tableDetails));
        popupTableDetails.add(new TableExportCsvAction(tableDetails));
        popupTableDetails.add(new TableColumnManagerAction(tableDetails));
        popupTableDetails.add(new TableSearchAction(null, tableDetails, 0));
        tableDetails.setComponentPopupMenu(popupTableDetails);
        scrollTableDetails.setComponentPopupMenu(popupTableDetails);
        // Replaces the "<t1>" placeholders from initComponents until data arrives.
        labelTotalIntervalsValue.setText("0");
        labelTotalDetailsValue.setText("0");
    }

    public FmTracChartPanel getParetoChart() {
        return panelChart;
    }

    public JTable getTable() {
        return tableIntervals;
    }

    /**
     * Everything is cleared before the null check, so updateForm(null) leaves an empty chart and
     * two empty tables. With real data, the details table still starts empty because any old
     * selection belonged to the previous list.
     */
    public void updateForm(List<FmTracChartData> dataList) {
        panelChart.clear();
        tableModelIntervals.setDataList(null);
        tableModelDetails.setDetailRows(null);
        if (dataList == null) {
            tableModelIntervals.fireTableDataChanged();
            tableModelDetails.fireTableDataChanged();
            return;
        }
        // The chart gets the list before the table does. Both then hold the same list instance.
        panelChart.updateChart(dataList);
        tableModelIntervals.setDataList(dataList);
        // setDataList fires no event itself, so both models must be told to refresh here.
        tableModelIntervals.fireTableDataChanged();
        tableModelDetails.fireTableDataChanged();
        // The intervals total is the sum of getTotal over every interval, for example 1.5 and 2.25
        // give 3.75. The details total resets to "0" until a row is picked.
        double sum = 0;
        for (FmTracChartData data : dataList) {
            sum += data.getTotal();
        }
        labelTotalIntervalsValue.setText(RmesNumberFormat.format(2, sum));
        labelTotalDetailsValue.setText("0");
    }

    /**
     * Builds the report in this order: the chart's exportable charts, the intervals table as
     * displayed, then one details table per interval. The sheet is named after detailName, and the
     * header and title both use FmTracKeys.TITLE.
     */
    public ExportableReport getReport() {
        ExportableReport reportData = new ExportableReport(FmTracKeys.TITLE);
        reportData.setHeader(FmTracKeys.TITLE);
        reportData.setTitle(FmTracKeys.TITLE);
        reportData.setSheetName(detailName);
        reportData.setSubtitle("");
        reportData.addExportableObjects(panelChart.getExportableCharts());
        reportData.addExportableObject(ExportableTableCreator.create("", tableIntervals));
        // A separate model is used so that exporting never changes the interval shown in the
        // on-screen details table. The one model is reset with setData before each table is
        // created from it.
        FmTracDetailsTableModel auxModel = new FmTracDetailsTableModel(chain, detailName);
        List<FmTracChartData> dataList = tableModelIntervals.getDataList();
        // Adds one exported detail table per interval, titled with the interval name, in list
        // order; before any data is loaded there are none.
        if (dataList != null) {
            for (FmTracChartData data : dataList) {
                String title = data.getInterval().getName();
                auxModel.setData(data);
                reportData.addExportableObject(ExportableTableCreator.create(title, auxModel, auxModel.getColumnCellFormaters()));
            }
        }
        return reportData;
    }

    /**
     * Pushes the current ebp into the chart, then redraws it with updateChart(), which takes no
     * list, so no new data is passed.
     */
    private void ebpChanged() {
        panelChart.setEbp(ebp);
        panelChart.updateChart();
    }

    /**
     * Inner, non-static model for the intervals table. It reads mainName from the enclosing panel
     * for its second header. That is set before initValues creates this model.
     */
    private class TableModel extends AbstractTableModel {

        private String[] colNames = {Keys.Intervalo, mainName};
        private List<FmTracChartData> dataList;

        public List<FmTracChartData> getDataList() {
            return dataList;
        }

        /**
         * Stores the list reference only. Callers must fire fireTableDataChanged afterwards.
         */
        private void setDataList(List<FmTracChartData> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getRowCount() {
            // A null list reports zero rows, so the table never calls getValueAt while the list is
            // null.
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
                case 0:
                    return String.class;
                case 1:
                    return Double02.class;
                default:
                    // The model has exactly two columns, so any other index is rejected.
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            FmTracChartData data = dataList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return data.getInterval().getName();
                case 1:
                    return data.getTotal();
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    private void showIntervalInfo() {
        // getSelectedRow returns -1 when nothing is selected, and then the details are left
        // unchanged.
        int vrow = tableIntervals.getSelectedRow();
        if (vrow == -1) {
            return;
        }
        // The view index must be converted because the sorter can reorder rows. For example, after
        // sorting by total, view row 0 may be model row 3, and using 0 directly would show the
        // wrong interval.
        int mrow = tableIntervals.convertRowIndexToModel(vrow);
        FmTracChartData data = tableModelIntervals.getDataList().get(mrow);
        // The details table shows the chosen interval. Its total comes from the interval's nested
        // map of subsystem to name to value.
        tableModelDetails.setData(data);
        tableModelDetails.fireTableDataChanged();
        Map<Subsystem, Map<String, Double>> ssmap = data.getMap();
        double sum = 0;
        // Every value across all subsystems is added, and null counts as 0. For example,
        // {A:{x:1.0, y:null}, B:{z:2.5}} gives 3.5.
        for (Map.Entry<Subsystem, Map<String, Double>> ess : ssmap.entrySet()) {
            Map<String, Double> submap = ess.getValue();
            for (Map.Entry<String, Double> efm : submap.entrySet()) {
                Double value = efm.getValue();
                sum += (value != null ? value : 0);
            }
        }
        labelTotalDetailsValue.setText(RmesNumberFormat.format(2, sum));

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Layout: a vertical split with the chart on top and two tables below. The tables sit in a
        // horizontal split, intervals on the left and details on the right. Each table has a
        // right-aligned total row, and an options bar along the bottom holds the ebp controls.
        split = new javax.swing.JSplitPane();
        panelChartArea = new javax.swing.JPanel();
        panelTableArea = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        scrollTable = new javax.swing.JScrollPane();
        tableIntervals = new javax.swing.JTable();
        panelTotalIntervalsArea = new javax.swing.JPanel();
        labelTotalIntervalsKey = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        labelTotalIntervalsValue = new javax.swing.JLabel();
        panelRight = new javax.swing.JPanel();
        scrollTableDetails = new javax.swing.JScrollPane();
        tableDetails = new javax.swing.JTable();
        panelTotalDetailsArea = new javax.swing.JPanel();
        labelTotalDetailsKey = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        labelTotalDetailsValue = new javax.swing.JLabel();
        panelOptions = new javax.swing.JPanel();
        panelEbp = new javax.swing.JPanel();
        labelEbp = new javax.swing.JLabel();
        spinnerEbp = new javax.swing.JSpinner();
        buttonEbp = new javax.swing.JButton();
        panelOptionesEast = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // The divider starts 400 pixels down, which matches the chart area's minimum height.
        split.setDividerLocation(400);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelChartArea.setMinimumSize(new java.awt.Dimension(0, 400));
        panelChartArea.setLayout(new javax.swing.BoxLayout(panelChartArea, javax.swing.BoxLayout.X_AXIS));
        split.setLeftComponent(panelChartArea);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.X_AXIS));

        // The intervals side starts 350 pixels wide.
        jSplitPane1.setDividerLocation(350);

        panelLeft.setLayout(new java.awt.BorderLayout());

        // Placeholder model with four empty columns. initValues swaps in the two-column intervals
        // model.
        tableIntervals.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTable.setViewportView(tableIntervals);

        panelLeft.add(scrollTable, java.awt.BorderLayout.CENTER);

        panelTotalIntervalsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // The angle-bracket texts are placeholders. initI18NResources and initValues overwrite
        // them.
        labelTotalIntervalsKey.setText("<Total>");
        panelTotalIntervalsArea.add(labelTotalIntervalsKey);

        jLabel2.setText(":");
        panelTotalIntervalsArea.add(jLabel2);

        labelTotalIntervalsValue.setText("<t1>");
        // A fixed 100x14 size keeps the total label from resizing the row as the number's length
        // changes.
        labelTotalIntervalsValue.setMaximumSize(new java.awt.Dimension(100, 14));
        labelTotalIntervalsValue.setMinimumSize(new java.awt.Dimension(100, 14));
        labelTotalIntervalsValue.setPreferredSize(new java.awt.Dimension(100, 14));
        panelTotalIntervalsArea.add(labelTotalIntervalsValue);

        panelLeft.add(panelTotalIntervalsArea, java.awt.BorderLayout.SOUTH);

        jSplitPane1.setLeftComponent(panelLeft);

        panelRight.setLayout(new java.awt.BorderLayout());

        // Placeholder model. initValues replaces it with the details model.
        tableDetails.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollTableDetails.setViewportView(tableDetails);

        panelRight.add(scrollTableDetails, java.awt.BorderLayout.CENTER);

        panelTotalDetailsArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        labelTotalDetailsKey.setText("<Total>");
        panelTotalDetailsArea.add(labelTotalDetailsKey);

        jLabel3.setText(":");
        panelTotalDetailsArea.add(jLabel3);

        labelTotalDetailsValue.setText("<t1>");
        labelTotalDetailsValue.setMaximumSize(new java.awt.Dimension(100, 14));
        labelTotalDetailsValue.setMinimumSize(new java.awt.Dimension(100, 14));
        labelTotalDetailsValue.setPreferredSize(new java.awt.Dimension(100, 14));
        panelTotalDetailsArea.add(labelTotalDetailsValue);

        panelRight.add(panelTotalDetailsArea, java.awt.BorderLayout.SOUTH);

        jSplitPane1.setRightComponent(panelRight);

        panelTableArea.add(jSplitPane1);

        split.setRightComponent(panelTableArea);

        add(split, java.awt.BorderLayout.CENTER);

        panelOptions.setLayout(new java.awt.BorderLayout());

        // Placeholder. initI18NResources sets the real caption from Keys.Paginacion.
        labelEbp.setText("<Elementos por grafico>");
        panelEbp.add(labelEbp);
        panelEbp.add(spinnerEbp);

        buttonEbp.setText(".");
        // The button is the only path from the spinner to the chart. Changing the spinner alone
        // does nothing until it is pressed.
        buttonEbp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });
        panelEbp.add(buttonEbp);

        panelOptions.add(panelEbp, java.awt.BorderLayout.WEST);
        // The east panel is added empty. Nothing in the shown code fills it.
        panelOptions.add(panelOptionesEast, java.awt.BorderLayout.EAST);

        add(panelOptions, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonEbpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEbpActionPerformed
        // The spinner's model was built from int arguments, so its value is an Integer and the
        // cast holds. The value is kept in ebp and then sent to the chart.
        ebp = (Integer) spinnerEbp.getValue();
        ebpChanged();
}//GEN-LAST:event_buttonEbpActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonEbp;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JLabel labelEbp;
    private javax.swing.JLabel labelTotalDetailsKey;
    private javax.swing.JLabel labelTotalDetailsValue;
    private javax.swing.JLabel labelTotalIntervalsKey;
    private javax.swing.JLabel labelTotalIntervalsValue;
    private javax.swing.JPanel panelChartArea;
    private javax.swing.JPanel panelEbp;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelOptionesEast;
    private javax.swing.JPanel panelOptions;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JPanel panelTotalDetailsArea;
    private javax.swing.JPanel panelTotalIntervalsArea;
    private javax.swing.JScrollPane scrollTable;
    private javax.swing.JScrollPane scrollTableDetails;
    private javax.swing.JSpinner spinnerEbp;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable tableDetails;
    private javax.swing.JTable tableIntervals;
    // End of variables declaration//GEN-END:variables
}
