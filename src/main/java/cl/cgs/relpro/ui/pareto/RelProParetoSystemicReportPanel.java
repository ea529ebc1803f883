/*
 * Pairs the paged Pareto chart with a sortable table of the same entries, plus a control for how
 * many entries each chart page holds. updateForm clears the chart, hands the list to both the
 * chart and the table model, and sorts the table by hours, highest first. The entries-per-page
 * spinner has no effect until the refresh button is pressed; then the value goes to the chart,
 * which recomputes its pages and shows page 0. getReport fills an ExportableReport with only the
 * header, the titles and the interval dates.
 */
package cl.cgs.relpro.ui.pareto;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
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

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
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

public class RelProParetoSystemicReportPanel extends JPanel {

    private static final PluginLogger LOG = PluginServices.getLogger(RelProParetoSystemicReportPanel.class);


    public static final String REMOVE = "REMOVE";

    private RelProParetoSystemicChartPanel panelChart;
    private ParetoTableModel tableModel;

    /**
     * Raw sorter over tableModel. initValues sets its column comparators, and updateForm sets its
     * sort keys.
     */
    private TableRowSorter sorter;

    /**
     * Starts at the same default as the chart, 20, and changes only when the refresh button is
     * pressed.
     */
    private int ebp = 20;

    public RelProParetoSystemicReportPanel() {
        // Keep this order: initComponents creates the Swing fields that initI18NResources and
        // initValues then use.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelEbp.setText(Keys.get("Paginacion"));
    }

    private void initValues() {

        String subtitle = "";

        // chart
        panelChart = new RelProParetoSystemicChartPanel(Keys.get2("Horas_Mantenciones/Detenciones"), subtitle);
        // panelChartArea is the top side of the vertical split pane.
        panelChartArea.add(panelChart);

        // tabla
        tableModel = new ParetoTableModel();
        // Replaces the form's placeholder model with the data model.
        table.setModel(tableModel);
        table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
        // The hours column (class Double02) is drawn through ConverterHours, right aligned with
        // two decimals.
        table.setDefaultRenderer(Double02.class, new LabelCellRenderer(new ConverterHours(), SwingConstants.RIGHT));

        int w[] = new int[]{250, 100, 100};
        TableUtilities.widths(table, w);

        // cargamos el sorter
        sorter = new TableRowSorter(tableModel);
        // Name and nickname are compared as strings, and hours (index 2) as doubles, which the
        // descending sort in updateForm depends on.
        sorter.setComparator(0, StringComparator.getInstance());
        sorter.setComparator(1, StringComparator.getInstance());
        sorter.setComparator(2, DoubleComparator.getInstance());
        table.setRowSorter(sorter);

        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(null, table, 0));
        popupTable.add(new JSeparator());
        popupTable.add(new RemoveAction());
        table.setComponentPopupMenu(popupTable);
        scrollTable.setComponentPopupMenu(popupTable);

        TableUtilities.widths(table, new int[]{250, 100, 100});

        // elementos por gráfico (paginación)
        spinnerEbp.setModel(new SpinnerNumberModel(ebp, 5, 999, 1));
        spinnerEbp.setToolTipText(String.format("[%s, %s]", 5, 999));

        buttonEbp.setText("");
        buttonEbp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/refresh.png")));

    }

    public RelProParetoSystemicChartPanel getParetoChart() {
        return panelChart;
    }

    public JTable getTable() {
        return table;
    }

    /**
     * Este método nos actualiza el gráfico y la tabla con los datos recibidos,
     * ordenando la tabla por horas de forma descendente.
     */
    public void updateForm(List<RelProParetoSystemicReportData> dataList) {

        // actualizamos datos del gráfico
        panelChart.clear();
        // A null list leaves the chart cleared, while the table keeps whatever list it had before.
        if (dataList == null) {
            return;
        }


        LOG.debug("A 1" + System.getProperty("line.separator"));

        // The chart and the table model receive the same list instance.
        panelChart.updateChart(dataList);
        
        LOG.debug("A 2" + System.getProperty("line.separator"));

        // actualizamos datos de la tabla
        tableModel.setDataList(dataList);
        
        LOG.debug("A 3" + System.getProperty("line.separator"));

        // The model change is fired before the sort keys are set, so the sorter already knows the
        // new row count when it sorts.
        tableModel.fireTableDataChanged();
        
        LOG.debug("A 4" + System.getProperty("line.separator"));

        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();

        LOG.debug("A 5" + System.getProperty("line.separator"));


        // ordenanos por el index 2 (Horas) DESCENDING
        sortKeys.add(new RowSorter.SortKey(2, SortOrder.DESCENDING));

        LOG.debug("A 6" + System.getProperty("line.separator"));


        // seteamos los valores
        sorter.setSortKeys(sortKeys);

        LOG.debug("A 7" + System.getProperty("line.separator"));

    }

    /**
     * Header and title come from the "Reporte_Pareto" resource, and the date range comes from the
     * interval; no table or chart data is added here.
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

    private void ebpChanged() {
        // updateChart() reuses the list stored in the chart, recomputes the pages with the new ebp
        // and returns to page 0. If no list is stored, the chart is cleared.
        panelChart.setEbp(ebp);
        panelChart.updateChart();
    }

    /**
     * Rows are read straight from the list. The row index is a model index; the sorter maps view
     * rows to it.
     */
    private class ParetoTableModel extends AbstractTableModel {

        private String[] colNames = new String[]{Keys.get("Subsistema"), Keys.get("Nickname"), Keys.Horas};
        private List<RelProParetoSystemicReportData> dataList;

        public List<RelProParetoSystemicReportData> getDataList() {
            return this.dataList;
        }

        private void setDataList(List<RelProParetoSystemicReportData> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getRowCount() {
            // A null list is shown as an empty table.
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
            // The column class selects the renderer set in initValues; any index outside 0–2
            // throws.
            switch (columnIndex) {
                case 0: // Subsistema
                case 1: // Nickname
                    return String.class;
                case 2: // Horas
                    return Double02.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            RelProParetoSystemicReportData data = dataList.get(rowIndex);

            switch (columnIndex) {
                case 0:
                    return data.getSubsystem().getName();
                case 1:
                    return data.getSubsystem().getNickname();
                case 2:
                    // Total hours per subsystem, the same value the chart reads as maxBarY for the
                    // first entry.
                    return data.getTotalHours();
                default:
                    throw new RmesColumnNotSupportedRuntimeException(columnIndex);
            }

        }

    }

    /**
     * Popup action labelled "Quitar"; it returns at once when no table row is selected.
     */
    private class RemoveAction extends AbstractAction {

        public RemoveAction() {
            this.putValue(Action.NAME, Keys.get("Quitar"));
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
     * Formats hours with two decimals through RmesNumberFormat, while parse yields null.
     */
    private class ConverterHours implements IConverter<Double> {

        @Override
        public String format(Double value) {
            return RmesNumberFormat.format(2, value);
        }

        @Override
        public Double parse(String str) throws ParseException {
            return null;
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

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
        panelOptionesEast = new JPanel();

        setLayout(new BorderLayout());

        // The chart takes the top 400 pixels, with the same value as its minimum height, and the
        // table takes the rest. The divider can be collapsed with one click.
        split.setDividerLocation(400);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelChartArea.setMinimumSize(new Dimension(0, 400));
        panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelChartArea);

        panelTableArea.setLayout(new BoxLayout(panelTableArea, BoxLayout.LINE_AXIS));

        // This placeholder model is replaced by ParetoTableModel in initValues.
        table.setModel(new DefaultTableModel(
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

        add(split, BorderLayout.CENTER);

        panelOptions.setLayout(new BorderLayout());

        // This placeholder text is replaced in initI18NResources.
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

        panelOptions.add(panelEbp, BorderLayout.WEST);
        panelOptions.add(panelOptionesEast, BorderLayout.EAST);

        add(panelOptions, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonEbpActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonEbpActionPerformed

        // The spinner's number model holds an Integer between 5 and 999. It is stored here and
        // then pushed to the chart.
        ebp = (Integer) spinnerEbp.getValue();
        ebpChanged();
    }//GEN-LAST:event_buttonEbpActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonEbp;
    private JLabel labelEbp;
    private JPanel panelChartArea;
    private JPanel panelEbp;
    private JPanel panelOptionesEast;
    private JPanel panelOptions;
    private JPanel panelTableArea;
    private JScrollPane scrollTable;
    private JSpinner spinnerEbp;
    private JSplitPane split;
    private JTable table;
    // End of variables declaration//GEN-END:variables

}
