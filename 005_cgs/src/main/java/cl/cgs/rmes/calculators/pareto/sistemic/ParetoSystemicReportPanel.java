/*
 * Shows a Pareto chart above a sortable table, both fed from one list of ParetoSystemicChartData,
 * with an options bar at the bottom. The constructor builds the widgets first, then stores the
 * titles, then wires the chart, the table model, the sorter, the popup menu and the spinner. The
 * chart and the table model read plotTitle, name, key and axisName, so those fields must be set
 * before initValues runs. updateForm sends one list to both views and sorts the table by total,
 * descending. The refresh button pushes the spinner value into the chart and redraws it.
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
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;
import cl.cgs.rmes.utilities.table.classes.Double02;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class ParetoSystemicReportPanel extends JPanel {

    public static final String REMOVE = "REMOVE";
    private ParetoSystemicChartPanel panelChart;
    private ParetoTableModel tableModel;
    private TableRowSorter sorter;
    /**
     * Number of elements per chart currently applied to the chart. It starts at 20 and is copied
     * from the spinner only when the refresh button is pressed; the spinner keeps it within 10 to
     * 60, in steps of 1.
     */
    private int ebp = 20;
    private final String plotTitle;
    private final String key;
    private final String name;
    private final String axisName;

    public ParetoSystemicReportPanel(String plotTitle, String name, String key,
            String axisName) {
        // initComponents must run first, because every widget field is null until it does and both
        // init methods below dereference them.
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
        // The total-bar option starts checked before the chart exists, and selecting it here fires
        // no action. The chart only learns its state when the user clicks the box, through the
        // action installed in initValues.
        checkItemLabel.setSelected(true);
    }

    private void initValues() {
        String subtitle = "";
        // The chart gets an empty subtitle and fills the upper side of the split. It needs
        // plotTitle and axisName, which is why the constructor assigns them before calling this
        // method.
        panelChart = new ParetoSystemicChartPanel(plotTitle, subtitle, axisName);
        panelChartArea.add(panelChart);
        // modelar para los indicadores
        tableModel = new ParetoTableModel();
        // Discards the four-column model built in initComponents. Renderers are chosen by column
        // class, so the two String columns align left and the Double02 total column is formatted
        // by ConverterHours and aligned right.
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer(
                new StringConverter(), SwingConstants.LEFT));
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(
                new ConverterHours(), SwingConstants.RIGHT));
        // establecer anchos
        TableUtilities.widths(table, new int[]{250, 100, 100});
        // Comparators are indexed by model column: columns 0 and 1 sort as text and column 2 as
        // numbers. They must follow the column order of ParetoTableModel.
        sorter = new TableRowSorter(tableModel);
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, StringComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        table.setRowSorter(sorter);
        // popup
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        // The search action works on column 0, the name column.
        popupTable.add(new TableSearchAction(null, table, 0));
        popupTable.add(new JSeparator());
        popupTable.add(new RemoveAction());
        table.setComponentPopupMenu(popupTable);
        // The same popup is set on the scroll pane as well, so a right click on the empty area
        // below the rows also opens it.
        scrollTable.setComponentPopupMenu(popupTable);

        // establecer anchos en el inicio
        TableUtilities.widths(table, new int[]{250, 100, 100});
        // EBP
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 10, 60, 1));
        // The tooltip repeats the spinner bounds 10 and 60, so both must be changed together.
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 10, 60));
        buttonEbp.setText("");
        // The icon replaces the button text. The resource must exist on the classpath, because a
        // null URL makes the ImageIcon constructor fail.
        buttonEbp.setIcon(new ImageIcon(getClass().getResource("/icons/refresh.png")));

        // Clicking the box sends its new selected state to the chart. setAction also takes the
        // box's visible text from the action name.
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
     * The chart is cleared first, so a null list leaves an empty chart while the table keeps its
     * previous rows. Otherwise the table model stores this same list reference and the table is
     * sorted on the total column; for example, totals 3.5, 12.0 and 7.25 are shown in the order
     * 12.0, 7.25, 3.5.
     */
    public void updateForm(List<ParetoSystemicChartData> dataList) {
        panelChart.clear();
        if (dataList == null) {
            return;
        }
        // enviar el total de indicadores por pareto

        panelChart.updateChart(dataList);
        // actualizar la tabla
        tableModel.setDataList(dataList);
        // This event makes the JTable and the sorter rebuild their row view from the new list.
        // Without it, the old row count would remain.
        tableModel.fireTableDataChanged();
        // ordenar
        List<? extends RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        ((List<RowSorter.SortKey>) sortKeys).add(new RowSorter.SortKey(2,
                SortOrder.DESCENDING));
        // Setting the keys replaces any sort the user picked by clicking a column header.
        sorter.setSortKeys(sortKeys);
    }

    /**
     * Fills in only the header, the title, an empty subtitle and the date range. No table or chart
     * data is added here, and interval must be non-null.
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

    // ACCIONES
    private void ebpChanged() {
        // Reached only from the refresh button. The chart receives the new element count and
        // redraws through its no-argument updateChart, and the table is left untouched.
        panelChart.setEbp(ebp);
        panelChart.updateChart();
    }

    /**
     * Read-only three-column view of name, key and total for each data item. Its headers are taken
     * from the panel's name, key and axisName when the model is created.
     */
    private class ParetoTableModel extends AbstractTableModel {

        private String[] colNames;
        private List<ParetoSystemicChartData> dataList;

        public ParetoTableModel() {
            colNames = new String[]{name, key, axisName};
        }

        public List<ParetoSystemicChartData> getDataList() {
            return dataList;
        }

        private void setDataList(List<ParetoSystemicChartData> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getRowCount() {
            // A list that has not been set counts as zero rows, which keeps the table empty until
            // the first updateForm.
            return (dataList != null) ? dataList.size() : 0;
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
            // These classes select the renderers registered in initValues. Any index above 2
            // throws, just as in getValueAt.
            switch (columnIndex) {
                case 0:
                    return String.class;
                case 1:
                    return String.class;
                case 2:
                    return Double02.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(
                            columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // rowIndex is a model index; the row sorter converts view rows before calling here.
            ParetoSystemicChartData data = dataList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return data.getName();
                case 1:
                    return data.getKey();
                case 2:
                    return data.getTotal();
                default:
                    throw new RmesColumnNotSupportedRuntimeException(
                            columnIndex);
            }
        }
    }

    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            putValue(NAME,
                    Keys.get("Quitar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int[] vrows = table.getSelectedRows();
            if (vrows.length == 0) {
                return;
            }
        }
    }

    /**
     * Formats totals for the total column with RmesNumberFormat, using 2 as the precision
     * argument. The value must be non-null because it is unboxed.
     */
    private class ConverterHours implements IConverter<Double> {

        @Override
        public String format(Double value) {
            return RmesNumberFormat.format(2, value.doubleValue());
        }

        @Override
        public Double parse(String text) throws ParseException {
            return null;
        }
    }

    // Variables declaration - do not modify                     
    private JButton buttonEbp;
    private JCheckBox checkItemLabel;
    private JLabel labelEbp;
    private JPanel panelChartArea;
    private JPanel panelEbp;
    private JPanel panelItemLabel;
    private JPanel panelOptionesEast;
    private JPanel panelOptions;
    private JPanel panelTableArea;
    private JScrollPane scrollTable;
    private JSpinner spinnerEbp;
    private JSplitPane split;
    private JTable table;

    /**
     * Exposes the right side of the options bar, which uses a right-aligned FlowLayout, so callers
     * can add their own controls there.
     */
    public JPanel getPanelOptionesEast() {
        return panelOptionesEast;
    }

    // End of variables declaration                   
    private void initComponents() {

        // Builds the widget tree. A vertical split holds the chart area on top and the table's
        // scroll pane below. The options bar at the south holds the label, spinner, refresh button
        // and checkbox on the west and an empty panel on the east.
        split = new JSplitPane();
        panelChartArea = new JPanel();
        panelTableArea = new JPanel();
        scrollTable = new JScrollPane();
        table = new JTable();
        panelOptions = new JPanel();
        panelEbp = new JPanel();
        labelEbp = new JLabel();
        spinnerEbp = new JSpinner();
        buttonEbp = new JButton();
        panelItemLabel = new JPanel();
        checkItemLabel = new JCheckBox();
        panelOptionesEast = new JPanel();

        setLayout(new BorderLayout());

        // The divider starts 400 pixels down, and the chart area's 400-pixel minimum height stops
        // a drag of the divider from shrinking it below that.
        split.setDividerLocation(400);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelChartArea.setMinimumSize(new Dimension(0, 400));
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelChartArea);

        panelTableArea.setLayout(new BoxLayout(panelTableArea, BoxLayout.LINE_AXIS));

        // This model is discarded when initValues installs ParetoTableModel.
        table.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scrollTable.setViewportView(table);

        panelTableArea.add(scrollTable);

        split.setRightComponent(panelTableArea);

        add(split, BorderLayout.CENTER);

        panelOptions.setLayout(new BorderLayout());

        // This text and the checkbox text below are overwritten: the label by initI18NResources
        // and the checkbox by its action in initValues.
        labelEbp.setText("<Elementos por grafico>");
        panelEbp.add(labelEbp);
        panelEbp.add(spinnerEbp);

        buttonEbp.setText(".");
        buttonEbp.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                buttonEbpActionPerformed(evt);
            }
        });
        panelEbp.add(buttonEbp);

        checkItemLabel.setText("jCheckBox1");
        panelItemLabel.add(checkItemLabel);

        panelEbp.add(panelItemLabel);

        panelOptions.add(panelEbp, BorderLayout.WEST);

        panelOptionesEast.setLayout(new FlowLayout(FlowLayout.RIGHT));
        panelOptions.add(panelOptionesEast, BorderLayout.EAST);

        add(panelOptions, BorderLayout.SOUTH);
    }

    private void buttonEbpActionPerformed(ActionEvent evt) {
        // The spinner model was built from int values, so its value is an Integer and the cast
        // holds. The value takes effect only on click, not when the spinner itself changes.
        ebp = (Integer) spinnerEbp.getValue();
        ebpChanged();
    }
}
