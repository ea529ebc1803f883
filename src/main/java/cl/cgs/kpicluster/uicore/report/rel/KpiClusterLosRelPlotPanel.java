/*
 * Shows the reliability results in two bottom tabs: a chart (KpiClusterLosRelChartPanel) and a
 * table with one row per node. setLosNodes and setTf only store values; updateForm then forwards
 * them to the chart and redraws the table. The table model reads the losNodes field on every call,
 * so the rows always follow the last list set. clean clears only the chart.
 */
package cl.cgs.kpicluster.uicore.report.rel;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.ChartPanel;

public class KpiClusterLosRelPlotPanel extends JPanel {
    
    private final Window window;
    private KpiClusterLosRelChartPanel chart;
    private List<KpiClusterLosNode> losNodes;
    /**
     * Upper plotting limit handed to the chart; it stays 0 until setTf is called, and the owning
     * panel passes 0 for bad or negative input.
     */
    private double tf = 0.0d;
    
    public KpiClusterLosRelPlotPanel(Window window) {
        this.window = window;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    /**
     * Replaces the placeholder model from initComponents with the node model and installs the
     * renderer for every column. The three widths match the three columns.
     */
    private void initValues() {
        chart = new KpiClusterLosRelChartPanel(window);
        tabPlot.add(chart);
        table.setModel(new TableModel());
        table.setDefaultRenderer(Object.class, new TableRenderer());
        TableUtilities.configure(table, new int[]{150, 350, 120});
        KpiClusterUtils.addCopyActionToTable(table);
    }
    
    public void setLosNodes(List<KpiClusterLosNode> losNodes) {
        this.losNodes = losNodes;
    }
    
    public void setTf(double tf) {
        this.tf = tf;
    }
    
    public ChartPanel getChartSubPanel() {
        return chart.getChartPanel();
    }
    
    public JTable getTable() {
        return table;
    }
    
    /**
     * losNodes is not reset, so the table keeps its rows after a clean.
     */
    public void clean() {
        chart.clear();
    }
    
    /**
     * The table has no data of its own, so updateUI is enough to redraw it from the current
     * losNodes.
     */
    public void updateForm() {
        updateChart();
        table.updateUI();
    }
    
    public void updateChart() {
        chart.setLosNodes(losNodes);
        chart.setTf(tf);
        chart.updateChart();
    }
    
    // ---------------------------
    // InnerClass
    private class TableModel extends SimpleTableModel {

        /**
         * The third column shows each node's own upper limit in hours from getTf, not the panel's
         * tf field.
         */
        private final String[] colNames = {
            Keys.Clusters,
            Keys.Distribucion,
            Keys.get("Limite_superior") + " [h]"
        };

        public TableModel() {
        }

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            // A null list gives an empty table rather than an error.
            return (losNodes != null) ? losNodes.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            KpiClusterLosNode losNode = losNodes.get(rowIndex);
            ARmesDistribution dist = losNode.getDistribution();
            switch (columnIndex) {
                case 0:
                    return losNode.getName();
                case 1:
                    return Utilities.createDistributionDescription(dist);
                case 2:
                    return losNode.getTf();
                default:
                    // Unreachable while getColumnCount returns three.
                    throw new RuntimeException("Columna no soportada: " + columnIndex);
            }
        }
    }
    
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory;

        public TableRenderer() {
            this.factory = new TableRendererFactory();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            String strValue;
            int align = SwingConstants.LEFT;

            switch (column) {
                case 0:
                    strValue = (String)value;
                    break;
                case 1:
                    strValue = (String)value;
                    break;
                case 2:
                    align = SwingConstants.RIGHT;
                    strValue = RmesNumberFormat.format(2, (Double)value);
                    break;
                default:
            		strValue = value.toString();
            }
            return factory.getLabel(align).getComponent(strValue, isSelected);
        }
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // NetBeans form code: the four-column placeholder model and the tab titles set here are
        // replaced in initValues and initI18NResources.
        tabbed = new JTabbedPane();
        tabPlot = new JPanel();
        tabData = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        
        tabbed.setTabPlacement(JTabbedPane.BOTTOM);
        
        tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.X_AXIS));
        tabbed.addTab("<Grafico>", tabPlot);
        
        tabData.setLayout(new BoxLayout(tabData, BoxLayout.X_AXIS));
        
        table.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null}, {null, null, null, null},
                    {null, null, null, null}, {null, null, null, null}},
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"}));
        scroll.setViewportView(table);
        
        tabData.add(scroll);
        
        tabbed.addTab("<Datos>", tabData);
        
        this.add(tabbed);
        
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration//GEN-BEGIN:variables
    private JScrollPane scroll;
    private JPanel tabData;
    private JPanel tabPlot;
    private JTabbedPane tabbed;
    private JTable table;
    // End of variables declaration//GEN-END:variables
    
}
