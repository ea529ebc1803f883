/*
 * Shows the preventive maintenance effectiveness of a node in two equal rows, a
 * KpiClusterLosEpmChartPanel on top and a cycles table below. setData only stores the cycles and
 * classes. updateForm passes the classes to the chart panel, clears its dataset, asks it to redraw
 * and reloads the table rows from the cycle list. getChart and getTable give access to both views.
 */
package cl.cgs.kpicluster.uicore.report.epm;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.GridLayout;
import java.awt.Window;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.JFreeChart;

/**
 * Preventive maintenance effectiveness of a node: the chart of cycle counts by class of time
 * between the preventive stop and the next corrective one, and the table of the cycles.
 */
public class KpiClusterLosEpmPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final KpiClusterLosEpmChartPanel chartPanel;
    private final CyclesTableModel tableModel = new CyclesTableModel();
    private final JTable table = new JTable(tableModel);
    private List<KpiClusterLosEpmData> dataList;
    private List<KpiClusterLosEpmClass> classes;

    public KpiClusterLosEpmPanel(Window window) {
        // Two equal rows with a 5-pixel gap.
        super(new GridLayout(2, 1, 5, 5));
        chartPanel = new KpiClusterLosEpmChartPanel(window);
        // Column reordering is off, so the header always keeps the order of names.
        table.getTableHeader().setReorderingAllowed(false);
        add(chartPanel);
        add(new JScrollPane(table));
    }

    /**
     * The cycles and their classes; null clears the report. Shown by the next updateForm.
     */
    public void setData(List<KpiClusterLosEpmData> dataList, List<KpiClusterLosEpmClass> classes) {
        this.dataList = dataList;
        this.classes = classes;
    }

    public void updateForm() {
        // The classes are handed over before the dataset is cleared and updateChart runs. The
        // cycle list itself goes only to the table.
        chartPanel.setClasses(classes);
        chartPanel.getDataset().clear();
        chartPanel.updateChart();
        tableModel.setRows(dataList);
    }

    public JFreeChart getChart() {
        return chartPanel.getChart();
    }

    public JTable getTable() {
        return table;
    }

    private static class CyclesTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        /**
         * Five columns, of which index 4, the Tb in hours, is served by the default branch of
         * getValueAt.
         */
        private final String[] names = {Keys.get("Equipo"), Keys.get("Inicio_ciclo"), Keys.get("Fin_ciclo"),
            Keys.get("Modo_de_falla"), Keys.get("Tb") + " [Hrs]"};
        /**
         * Short date and short time in the default locale.
         */
        private final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        private List<KpiClusterLosEpmData> rows = new ArrayList<KpiClusterLosEpmData>();

        void setRows(List<KpiClusterLosEpmData> rows) {
            // Null becomes an empty list, so the table shows zero rows.
            this.rows = rows != null ? rows : new ArrayList<KpiClusterLosEpmData>();
            // The columns are fixed, so a data change is enough and the header is kept.
            fireTableDataChanged();
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return names.length;
        }

        @Override
        public String getColumnName(int column) {
            return names[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            KpiClusterLosEpmData d = rows.get(row);
            switch (column) {
                case 0:
                    // Each missing field shows as an empty cell instead of failing.
                    return d.getEquipment() != null ? d.getEquipment().getName() : "";
                case 1:
                    return d.getFromCicle() != null ? dateFormat.format(d.getFromCicle()) : "";
                case 2:
                    return d.getToCicle() != null ? dateFormat.format(d.getToCicle()) : "";
                case 3:
                    return d.getFm() != null ? d.getFm().getName() : "";
                default:
                    // Tb is formatted with two decimals.
                    return RmesNumberFormat.format(2, d.getTb());
            }
        }
    }
}
