/*
 * Builds a Swing panel that shows a Pareto chart above a sortable three-column table of the same
 * data, with a bottom bar holding an elements-per-chart spinner, a refresh button and a checkbox
 * for the total label. The constructor creates the components first, then stores the four title
 * strings, sets translated text and finally wires the chart, table model, sorter and popup menu.
 * Callers pass data through updateForm, which refills the chart and the table together and resets
 * the sort to the total column, descending. The refresh button copies the spinner value into ebp
 * and redraws only the chart.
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
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableRowSorter;

public class ParetoSystemicReportPanel extends javax.swing.JPanel {

    public static final String REMOVE = "REMOVE";
    private ParetoSystemicChartPanel panelChart;
    private ParetoTableModel tableModel;
    private TableRowSorter sorter;
    /**
     * Elements per chart handed to the chart panel; it starts at 20, seeds the spinner, and
     * changes only when the refresh button is pressed, so turning the spinner alone has no effect.
     */
    private int ebp = 20;
    private final String plotTitle;
    private final String key;
    private final String name;
    private final String axisName;

    /**
     * initComponents must run first because both init methods use the components it creates, and
     * the strings are assigned before initValues because ParetoTableModel reads name, key and
     * axisName into its column headers when it is instantiated there.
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

        // setSelected fires no ActionEvent, so the action attached later in initValues is not run
        // for this initial state; only user clicks reach setTotalVisible.
        checkItemLabel.setSelected(true);


    }

    private void initValues() {
        String subtitle = "";
        // The chart gets an empty subtitle and goes into the top half of the split.
        panelChart = new ParetoSystemicChartPanel(plotTitle, subtitle, axisName);
        panelChartArea.add(panelChart);
        tableModel = new ParetoTableModel();
        table.setModel(tableModel);
        // Renderers are looked up by the column class from getColumnClass: the two String columns
        // render left-aligned, and the Double02 total column renders right-aligned through
        // ConverterHours.
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterHours(), SwingConstants.RIGHT));

        TableUtilities.widths(table, new int[]{250, 100, 100});
        // DoubleComparator on column 2 makes totals sort numerically, so 10 comes after 9 rather
        // than before it as text would.
        sorter = new TableRowSorter(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, StringComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        table.setRowSorter(sorter);

        // The popup starts from the table's default actions, then gets a separator and the remove
        // entry; it is set on the scroll pane too, so right-clicking the empty space below the
        // rows also opens it.
        JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
        popupTable.add(new JSeparator());
        popupTable.add(new RemoveAction());
        table.setComponentPopupMenu(popupTable);
        scrollTable.setComponentPopupMenu(popupTable);


        TableUtilities.widths(table, new int[]{250, 100, 100});
        // The spinner accepts 5 to 999 in steps of 1 and starts at ebp; the tooltip shows the
        // bounds as "[5, 999]".
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 5, 999, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 5, 999));
        buttonEbp.setText("");
        // If the icon is not on the classpath, getResource returns null and the ImageIcon
        // constructor throws, so the panel cannot be built.
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));

        // setAction also replaces the checkbox text with the action's name; each click passes the
        // box's new state to the chart.
        checkItemLabel.setAction(new SimpleAction(Keys.get("Mostrar_total_Barra")) {

            @Override
            public void actionPerformed(ActionEvent e) {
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
     * The chart is cleared before the null check, so a null list leaves an empty chart while the
     * table keeps its previous rows. The table model stores the caller's list itself, and the sort
     * keys are set after fireTableDataChanged so the sorter sees the new rows; totals 3.5, 10 and
     * 7 are shown as 10, 7, 3.5.
     */
    public void updateForm(List<ParetoSystemicChartData> dataList) {
        panelChart.clear();
        if (dataList == null) {
            return;
        }
        panelChart.updateChart(dataList);

        tableModel.setDataList(dataList);
        tableModel.fireTableDataChanged();
        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        sortKeys.add(new RowSorter.SortKey(2, SortOrder.DESCENDING));
        sorter.setSortKeys(sortKeys);
    }

    /**
     * Fills only report metadata: header and title use the same resource key, the subtitle is
     * empty and the dates come from the interval, which must not be null; no chart or table
     * content is added here.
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
     * Uses the no-argument updateChart, so the chart is redrawn from the data it already holds
     * with the new limit; the table is not touched.
     */
    private void ebpChanged() {
        panelChart.setEbp(ebp);
        panelChart.updateChart();
    }

    /**
     * Read-only model over the chart data: column 0 is the name, 1 the key and 2 the total, with
     * headers taken from name, key and axisName in that order.
     */
    private class ParetoTableModel extends AbstractTableModel {

        private String colNames[] = {name, key, axisName};
        private List<ParetoSystemicChartData> dataList;

        public List<ParetoSystemicChartData> getDataList() {
            return dataList;
        }

        private void setDataList(List<ParetoSystemicChartData> dataList) {
            this.dataList = dataList;
        }

        public int getRowCount() {
            // A null list counts as zero rows, so the table is empty until the first updateForm
            // with data.
            return dataList != null ? dataList.size() : 0;
        }

        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Any index outside 0 to 2 throws the project's unsupported-column exception.
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return String.class;
                case 2:
                    return Double02.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index; JTable converts view rows through the sorter before
            // calling, so sorting never reorders dataList itself.
            ParetoSystemicChartData data = dataList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return data.getName();
                case 1:
                    return data.getKey();
                case 2:
                    return data.getTotal();
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }
    }

    /**
     * Popup entry labelled from the "Quitar" key.
     */
    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            putValue(AbstractAction.NAME, Keys.get("Quitar"));
        }

        public void actionPerformed(ActionEvent e) {

            // These indices follow the view order, which differs from dataList order once the
            // sorter is active; table.convertRowIndexToModel maps each one back.
            int[] vrows = table.getSelectedRows();

            if (vrows.length == 0) {
                return;
            }

        }
    }

    /**
     * Formats totals for the column 2 renderer through RmesNumberFormat; the value must not be
     * null because doubleValue is called on it directly.
     */
    private class ConverterHours implements IConverter<Double> {

        public String format(Double value) {
            String s = RmesNumberFormat.format(value.doubleValue());
            return s;
        }

        public Double parse(String text) throws ParseException {
            return null;

        }
    }

    /**
     * Returns the right-aligned FlowLayout area at the east end of the bottom bar, where callers
     * can add their own controls.
     */
    public JPanel getPanelOptionesEast() {
        return panelOptionesEast;
    }

    /**
     * This method is called from within the constructor to initialize the form.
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

        // Vertical split with the chart on top and the table below; the divider starts 400 pixels
        // down, matching the chart area's minimum height.
        split.setDividerLocation(400);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelChartArea.setMinimumSize(new java.awt.Dimension(0, 400));
        panelChartArea.setLayout(new javax.swing.BoxLayout(panelChartArea, javax.swing.BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelChartArea);

        panelTableArea.setLayout(new javax.swing.BoxLayout(panelTableArea, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder four-column model, replaced by ParetoTableModel in initValues.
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

        // Placeholder text, replaced with the translated "Paginacion" text in initI18NResources.
        labelEbp.setText("<Elementos por grafico>");
        panelEbp.add(labelEbp);
        panelEbp.add(spinnerEbp);

        // Placeholder text, cleared in initValues when the refresh icon is set.
        buttonEbp.setText(".");
        buttonEbp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });
        panelEbp.add(buttonEbp);

        // Placeholder text, replaced by the action name in initValues.
        checkItemLabel.setText("jCheckBox1");
        panelItemLabel.add(checkItemLabel);

        panelEbp.add(panelItemLabel);

        panelOptions.add(panelEbp, java.awt.BorderLayout.WEST);

        panelOptionesEast.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        panelOptions.add(panelOptionesEast, java.awt.BorderLayout.EAST);

        add(panelOptions, java.awt.BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonEbpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonEbpActionPerformed
        // The cast holds because the spinner model was built from int arguments and so holds
        // Integer values.
        ebp = (Integer) spinnerEbp.getValue();
        ebpChanged();

    }//GEN-LAST:event_buttonEbpActionPerformed
    // Variables declaration//GEN-BEGIN:variables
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
