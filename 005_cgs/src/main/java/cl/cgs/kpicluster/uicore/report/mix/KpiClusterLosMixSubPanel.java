/*
 * Shows one measure of the MC versus MP mix, hours or count, as a chart tab and a data tab.
 * updateForm copies the node list, runs KpiClusterLosMixCalculator for this panel's type, hands
 * the result to the chart panel and then tells the table to reread. The table model and renderer
 * read the node list and value map held by this panel, so both views come from one calculation.
 */
package cl.cgs.kpicluster.uicore.report.mix;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.ChartPanel;

/**
 * Sub panel con el grafico y la tabla de datos del Mix MC v/s MP.
 */
public class KpiClusterLosMixSubPanel extends JPanel {

    /**
     * Type selectors for the calculator: HOURS makes it read the FtTime KPI indices, COUNT the
     * FtCount ones.
     */
    public static final int HOURS = 0;
    public static final int COUNT = 1;

    private final Window window;
    private List<KpiClusterLosNode> losNodes;
    private int type;
    private String title;

    private MixTableModel tableModel;
    private KpiClusterLosMixSubChartPanel mixChartPanel;

    /**
     * Per node the calculator's array holds availability, MC, MP, total, percent MC and percent MP
     * at indices 0 to 5.
     */
    private Map<KpiClusterLosNode,double[]> losToValues;

    private JScrollPane scroll;
    private JPanel tabData;
    private JPanel tabPlot;
    private JTabbedPane tabbed;
    private JTable table;

    /**
     * Constructor
     */
    public KpiClusterLosMixSubPanel(Window window, int type, String title) {
        this.window = window;
        this.type = type;
        this.title = title;
        // initComponents must run first: it creates the tabbed pane, table and plot tab that the
        // next two steps use.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Index 0 is the chart tab and 1 the data tab, matching the order in initComponents.
        this.tabbed.setTitleAt(0, Keys.get("Grafico"));
        this.tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    private void initValues() {
        mixChartPanel = new KpiClusterLosMixSubChartPanel(window, type, title);
        tabPlot.add(mixChartPanel);
        tableModel = new MixTableModel();
        // Replaces the generated placeholder model with the one backed by losNodes and
        // losToValues.
        table.setModel(tableModel);
        table.setDefaultRenderer(Object.class, new TableRenderer());
        TableUtilities.configure(table, new int[]{150, 100});
        KpiClusterUtils.addCopyActionToTable(table);
    }

    public void clean() {

    }

    public ChartPanel getChartSubPanel() {
        return mixChartPanel.getChartPanel();
    }

    public JTable getTable(){
        return table;
    }

    public void updateForm(List<KpiClusterLosNode> nodes) {
        // A null list becomes an empty one, so the table shows zero rows and the chart clears.
        // Copying keeps later changes to the caller's list from altering rows between refreshes.
        losNodes = (nodes == null) ? new ArrayList<KpiClusterLosNode>() : new ArrayList<KpiClusterLosNode>(nodes);
        // Values are computed before setData and the table is notified last, so chart and table
        // both read the new map.
        losToValues = KpiClusterLosMixCalculator.calculate(type, losNodes);
        mixChartPanel.setData(losNodes, losToValues);
        mixChartPanel.updateChart();
        tableModel.fireTableDataChanged();
    }

    private class MixTableModel extends SimpleTableModel {

        /**
         * Headers embed the panel title; with title Horas, column 2 reads Horas followed by the MC
         * type code. The column count comes from this array, so it must stay in step with
         * getValueAt and the renderer.
         */
        private String[] colNames = new String[]{
            Keys.Clusters,                              //[0]
            Keys.Disponibilidad,                        //[1]
            title + " " + Keys.getTypeCode("MC"),       //[2] MC
            title + " " + Keys.getTypeCode("MP"),       //[3] MP
            Keys.Total,                                 //[4]
            "% " + title + " " + Keys.getTypeCode("MC"),//[5]
            "% " + title + " " + Keys.getTypeCode("MP") //[6]
        };

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            // The list is still null until the first updateForm, when the table may already ask
            // for rows.
            return losNodes != null ? losNodes.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            KpiClusterLosNode losNode = losNodes.get(rowIndex);
            // Column n from 1 to 6 returns values[n - 1]; for example column 5 returns values[4],
            // MC over total, which is 0.75 for MC 3 and MP 1.
            double[] values = losToValues.get(losNode);

            switch (columnIndex) {
                case 0: return losNode.getName(); // Cluster
                case 1: return values[0]; // Disponibilidad
                case 2: return values[1]; // MC
                case 3: return values[2]; // MP
                case 4: return values[3]; // Total
                case 5: return values[4]; // % MC
                case 6: return values[5]; // % MP
                default: throw new RuntimeException("Columna no soportada: " + columnIndex);
            }
        }
    }

    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory;

        TableRenderer() {
            factory = new TableRendererFactory();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            String strValue;
            // Numbers are right aligned; only the cluster name in column 0 is left aligned.
            int align = SwingConstants.RIGHT;

            switch (column) {
                case 0: // Cluster (String)
                    align = SwingConstants.LEFT;
                    strValue = (String) value;
                    break;
                case 1: // Disponibilidad (Double)
                    // Availability and both percentage columns use percentage formatting, while
                    // MC, MP and total use plain formatting. The casts rely on getValueAt
                    // returning boxed doubles for columns 1 to 6.
                    strValue = RmesNumberFormat.porcentualFormat(2, (Double) value);
                    break;
                case 2: // MC (Double)
                    strValue = RmesNumberFormat.format(2, (Double) value);
                    break;
                case 3: // MP (Double)
                    strValue = RmesNumberFormat.format(2, (Double) value);
                    break;
                case 4: // Total (Double)
                    strValue = RmesNumberFormat.format(2, (Double) value);
                    break;
                case 5: // % MC (Double)
                    strValue = RmesNumberFormat.porcentualFormat(2, (Double) value);
                    break;
                case 6: // % MP (Double)
                    strValue = RmesNumberFormat.porcentualFormat(2, (Double) value);
                    break;
                default:
                    throw new RuntimeException("Columna no soportada: " + column);

            }
            return factory.getLabel(align).getComponent(strValue, isSelected);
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

        this.tabbed = new JTabbedPane();
        this.tabPlot = new JPanel();
        this.tabData = new JPanel();
        this.scroll = new JScrollPane();
        this.table = new JTable();

        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // Tabs sit at the bottom and the chart tab is added before the data tab; the four-column
        // model below is a placeholder that initValues replaces.
        this.tabbed.setTabPlacement(SwingConstants.BOTTOM);

        this.tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));

        this.tabbed.addTab("<Grafico>", tabPlot);

        this.tabData.setLayout(new BoxLayout(tabData, BoxLayout.LINE_AXIS));

        this.table.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        this.scroll.setViewportView(table);

        this.tabData.add(scroll);

        this.tabbed.addTab("<Datos>", tabData);

        this.add(tabbed);
    }// </editor-fold>//GEN-END:initComponents
}
