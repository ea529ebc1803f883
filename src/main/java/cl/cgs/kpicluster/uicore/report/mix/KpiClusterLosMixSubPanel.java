/*
 * One tab of the mix report for a single measure, hours or count, showing the same computed values
 * as a chart and as a table on two bottom tabs. updateForm is the single entry point. It copies
 * the node list, runs the calculator for this panel's type and shares the resulting map with the
 * chart panel and the table model, then refreshes both. The table model and renderer read this
 * panel's fields directly, so they show the last computed state.
 */
package cl.cgs.kpicluster.uicore.report.mix;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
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

public class KpiClusterLosMixSubPanel extends JPanel {

    /**
     * Measure selectors passed to the calculator; any value other than HOURS is treated as count
     * there.
     */
    public static final int HOURS = 0;
    public static final int COUNT = 1;
    private final Window window; // panel o ventana padre.
    private final KpiClusterContext context;
    private List<KpiClusterLosNode> losNodes;
    private int type;
    private String title;
    /**
     * Model for the data table; it reads losNodes and losToValues from this panel.
     */
    private MixTableModel tableModel;
    private KpiClusterLosMixSubChartPanel mixChartPanel;
    private Map<KpiClusterLosNode, double[]> losToValues;

    /**
     * Crea el panel con el grafico y la tabla de mix.
     */
    public KpiClusterLosMixSubPanel(Window window, KpiClusterContext context, int type, String title) {
        this.window = window;
        this.context = context;
        this.type = type;
        this.title = title;
        // Order matters here. initComponents creates the tabs and the table. initValues builds the
        // table model, whose column names use title, so title must already be set.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Inicializa los textos i18n de la pantalla
     */
    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    /**
     * Inicializa componentes.
     */
    private void initValues() {
        mixChartPanel = new KpiClusterLosMixSubChartPanel(window, type, title);
        tabPlot.add(mixChartPanel);

        tableModel = new MixTableModel();
        // Replaces the placeholder model created in initComponents.
        table.setModel(tableModel);
        // One renderer serves every column and formats by column index.
        table.setDefaultRenderer(Object.class, new TableRenderer());
        TableUtilities.configure(table, new int[]{150, 100});
        KpiClusterUtils.addCopyActionToTable(table);
    }

    public void clean() {
    }

    public ChartPanel getChartSubPanel() {
        return mixChartPanel.getChartPanel();
    }

    public JTable getTable() {
        return table;
    }

    /**
     * A null list is treated as empty. The list is copied, so later changes to the caller's list
     * do not affect what the chart and table show. Chart data must be set before updateChart, and
     * the table event is fired after the map is replaced, so rows are read from the new values.
     */
    public void updateForm(List<KpiClusterLosNode> nodes) {
        // seteo losNodes
        losNodes = nodes == null ? new ArrayList<KpiClusterLosNode>() : new ArrayList<KpiClusterLosNode>(nodes);

        // calculo la informacion para el reporte.
        losToValues = KpiClusterLosMixCalculator.calculate(context, type, losNodes);

        // actualizo los componentes de la pantalla
        mixChartPanel.setData(losNodes, losToValues);
        mixChartPanel.updateChart();
        tableModel.fireTableDataChanged();
    }

    /**
     * Modelo de la tabla.
     */
    private class MixTableModel extends SimpleTableModel {

        /**
         * Seven columns, fixed when the model is created: name, availability, MC, MP, total and
         * the two percentages. The headers carry the measure title and the MC or MP type codes.
         */
        private String[] colNames = {Keys.Clusters, Keys.Disponibilidad, title + " " + Keys.getTypeCode("MC"), title + " " + Keys.getTypeCode("MP"),
                Keys.Total, "% " + title + " " + Keys.getTypeCode("MC"), "% " + title + " " + Keys.getTypeCode("MP")};

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        public int getRowCount() {
            // losNodes is null until the first updateForm, so the table starts with no rows.
            return losNodes != null ? losNodes.size() : 0;
        }

        public int getColumnCount() {
            return colNames.length;
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            KpiClusterLosNode losNode = losNodes.get(rowIndex);
            // Columns 1 to 6 map to positions 0 to 5 of the calculator's row; for example, column
            // 4 returns values[3], the total.
            double[] values = losToValues.get(losNode);
            switch (columnIndex) {
                case 0:
                    return losNode.getName();
                case 1:
                    return values[0];
                case 2:
                    return values[1];
                case 3:
                    return values[2];
                case 4:
                    return values[3];
                case 5:
                    return values[4];
                case 6:
                    return values[5];
                default:
                    throw new RuntimeException("Columna no soportada: " + columnIndex);
            }
        }
    }

    /**
     * Renderizador de los datos de la tabla.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory = new TableRendererFactory();

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {

            // Right-aligned by default; only the name column is left-aligned.
            int align = SwingConstants.RIGHT;
            String strValue;
            // New converters are created on each call. The percentual one formats availability and
            // the two shares, and the plain one formats MC, MP and total.
            DoubleRmesConverter converter = new DoubleRmesConverter();
            DoubleRmesConverter converterPercentual = new DoubleRmesConverter(true);

            switch (column) {
                case 0:
                    align = SwingConstants.LEFT;
                    strValue = (String) value;
                    break;
                case 1:
                    strValue = converterPercentual.format((Double) value);
                    break;
                case 2:
                    strValue = converter.format((Double) value);
                    break;
                case 3:
                    strValue = converter.format((Double) value);
                    break;
                case 4:
                    strValue = converter.format((Double) value);
                    break;
                case 5:
                    strValue = converterPercentual.format((Double) value);
                    break;
                case 6:
                    strValue = converterPercentual.format((Double) value);
                    break;
                default:
                    throw new RuntimeException("Columna no soportada: " + column);
            }
            // The factory supplies the label for the chosen alignment, and the label reflects the
            // selection state.
            return factory.getLabel(align).getComponent(strValue, isSelected);
        }
    }

    /**
     * Crea y distribuye los componentes de la pantalla.
     */
    private void initComponents() {

        tabbed = new JTabbedPane();
        tabPlot = new JPanel();
        tabData = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        // The chart and data tabs are placed at the bottom of this panel.
        tabbed.setTabPlacement(SwingConstants.BOTTOM);

        tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));
        // Tab 0 is the chart and tab 1 the data; initI18NResources titles them by these indexes.
        tabbed.addTab("<Grafico>", tabPlot);

        tabData.setLayout(new BoxLayout(tabData, BoxLayout.LINE_AXIS));

        // Four-column placeholder model, replaced by MixTableModel in initValues.
        table.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null},
                {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        scroll.setViewportView(table);

        tabData.add(scroll);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed);
    }

    private JScrollPane scroll;
    private JPanel tabData;
    private JPanel tabPlot;
    private JTabbedPane tabbed;
    private JTable table;
}
