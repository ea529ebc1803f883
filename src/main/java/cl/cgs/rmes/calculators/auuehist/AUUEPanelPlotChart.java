/*
 * Shows the plot series of an AUUEContext as a chart above a table, inside a vertical split pane.
 * The table model reads everything live from the context: one row per series, four fixed columns
 * (color, subsystem, KPI symbol, series type), then one column per interval holding the value
 * returned by getPlotValue. Clicking the color column opens a color chooser, stores the chosen
 * color in the context and redraws the chart. updateForm must be called after the context's series
 * or intervals change, because the model's columns depend on them.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.table.ColorCellRenderer;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.JFreeChart;

public class AUUEPanelPlotChart extends javax.swing.JPanel {

    /**
     * Widths handed to TableUtilities.widths, applied again after each change to the table
     * structure.
     */
    private static final int[] WIDTHS = {30, 250, 50, 90, 160};

    private Window window;
    private AUUEContext context;
    private AUUEPanelPlotChartView chartView;
    private SeriesTableModel tableModel;

    public AUUEPanelPlotChart(Window window, AUUEContext context) {
        this.window = window;
        this.context = context;

        // initComponents must run first, because initValues adds to the panels and configures the
        // table that it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
    }

    private void initValues() {

        // Crea el panel propio del grafico
        chartView = new AUUEPanelPlotChartView(context);
        panelPlotArea.add(chartView);

        // ------------------------------------------
        // Table model
        // ------------------------------------------
        tableModel = new SeriesTableModel();
        // Replaces the placeholder model set up by initComponents.
        table.setModel(tableModel);
        // Renderers are picked by getColumnClass: column 0 is Color, columns 1 to 3 are String,
        // and interval columns are Double.
        table.setDefaultRenderer(Color.class, new ColorCellRenderer());
        table.setDefaultRenderer(String.class, new LabelCellRenderer());

        table.setDefaultRenderer(Double.class, new DefaultTableCellRenderer() {

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

                JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                label.setHorizontalAlignment(SwingConstants.RIGHT);
                // The view row is converted to the model row, so the value is still formatted for
                // the right series when the table is sorted or filtered.
                AUUEPlotSerie serie = context.getSeries().get(table.convertRowIndexToModel(row));

                if (serie.isPercentual()) {
                    label.setText(context.getDblPerConverter().format((Double) value));
                } else {
                    label.setText(context.getDblConverter().format((Double) value));
                }
                return label;
            }
        });


        // Widths are set after the model swap because setModel rebuilds the table columns, which
        // discards earlier widths.
        TableUtilities.widths(table, WIDTHS);

        // Popup
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add(new TableSelectAllAction(table));
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        table.setComponentPopupMenu(popupTable);
        // Sorter
        TableRowSorter sorter = new TableRowSorter<SeriesTableModel>(tableModel);
        table.setRowSorter(sorter);
        panelTableOptionsLeft.add(new RmesPanelSearch(sorter));

        // Manejador de cambio de color
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                // Obtiene el elemento clickeado y la columna a la que pertenece
                int mrow = table.convertRowIndexToModel(table.rowAtPoint(e.getPoint()));
                int mcol = table.convertColumnIndexToModel(table.columnAtPoint(e.getPoint()));

                // Only the color column reacts to clicks.
                if (mcol == 0) {
                    AUUEPlotSerie serie = context.getSeries().get(mrow);
                    Color color = context.getSerieColor(serie);
                    Window window = UtilitiesGUI.findWindow(AUUEPanelPlotChart.this);
                    Color ncolor = JColorChooser.showDialog(window, "", color);

                    // A cancelled dialog returns null and leaves the color unchanged.
                    if (ncolor != null) {
                        context.setSerieColor(serie, ncolor);
                        // Only the chart is redrawn here; the table cell reads its color from the
                        // context when it next repaints.
                        chartView.updateForm();
                    }
                }
            }
        });

        // Manejador de cambio de cursor
        table.addMouseMotionListener(new MouseAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {

                // Obtiene la columna bajo el cursor
                int mcol = table.convertColumnIndexToModel(table.columnAtPoint(e.getPoint()));

                // The hand cursor marks the color column as clickable.
                if (mcol == 0) {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        setBorder(AUUESwingUtils.BORDER);
    }

    /**
     * fireTableStructureChanged rebuilds the columns from the current intervals, which resets
     * their widths, so the widths are applied again afterwards.
     */
    public void updateForm() {
        chartView.updateForm();
        tableModel.fireTableStructureChanged();
        TableUtilities.widths(table, WIDTHS);
    }

    // ---------------------------------------------------------------------//
    // Modelo de tabla
    // ---------------------------------------------------------------------//
    private class SeriesTableModel extends AbstractTableModel {

        /**
         * Number of fixed columns before the interval columns; column c shows interval c - SHIFT,
         * so column 4 is interval 0.
         */
        private static final int SHIFT = 4;

        @Override
        public int getRowCount() {
            List<AUUEPlotSerie> series = context.getSeries();
            // When series or intervals are null, the table is empty and shows only the fixed
            // columns.
            return series != null ? series.size() : 0;
        }

        @Override
        public int getColumnCount() {
            List<IInterval> intervals = context.getIntervals();
            return intervals != null ? intervals.size() + SHIFT : SHIFT;
        }

        @Override
        public String getColumnName(int column) {

            if (column == 0) {
                return "";
            } else if (column == 1) {
                return Keys.get("Subsistema");
            } else if (column == 2) {
                return "KPI";
            } else if (column == 3) {
                return Keys.get("Tipo");
            } else {
                return context.getIntervals().get(column - SHIFT).getName();
            }
        }

        @Override
        public Class<?> getColumnClass(int column) {

            if (column == 0) {
                return Color.class;
            } else if (column == 1) {
                return String.class;
            } else if (column == 2) {
                return String.class;
            } else if (column == 3) {
                return String.class;
            } else {
                return Double.class;
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            AUUEPlotSerie serie = context.getSeries().get(rowIndex);
            IIndicator indicator = null;

            if (columnIndex == 0) {
                return context.getSerieColor(serie);
            } else if (columnIndex == 1) {
                return serie.getSubsystem().getName();
            } else if (columnIndex == 2) {
                int kpiIndex = serie.getKpiIndex();
                indicator = context.getKpi(kpiIndex).getIndicator();
                return indicator.getSymbol();
            } else if (columnIndex == 3) {
                return serie.getTypeStr();
            } else {

                // Missing values, such as a goal with no goal container or a tendency with no
                // regression, show as 0.
                Double value = context.getPlotValue(serie, columnIndex - SHIFT);
                value = value != null ? value : 0;

                if ((indicator == Avail.getInstance() || indicator == Usage.getInstance()) && value < 0) {
                    value = 0.;
                }

                // Anything below the smallest step the user's decimals can show becomes 0: with 3
                // decimals the threshold is 0.001, so 0.0004 shows as 0, and negative values fall
                // below it too.
                double threshold = Math.pow(10, -1 * RmesNumberFormat.getUserDecimals());
                value = value < threshold ? 0 : value;

                return value;
            }
        }
    }

    // ---------------------------------------------------------------------//
    // PUBLIC API
    // ---------------------------------------------------------------------//
    public ExportableTable getExportableTable() {
        return ExportableTableCreator.create("", table);
    }

    public JTable getTable() {
        return table;
    }

    public JFreeChart getChart() {
        return chartView.getChart();
    }

    public RmesChartPanelOptionsDialogAction getChartOptions() {
        return chartView.getOptions();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        splitPlot = new javax.swing.JSplitPane();
        panelPlotArea = new javax.swing.JPanel();
        panelTableArea = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        panelTableOptions = new javax.swing.JPanel();
        panelTableOptionsLeft = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // The chart starts with the top 350 pixels and the table fills the rest.
        splitPlot.setDividerLocation(350);
        splitPlot.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        // In a vertical split the left component is the top one, so the chart sits above the
        // table.
        splitPlot.setLeftComponent(panelPlotArea);

        panelTableArea.setLayout(new java.awt.BorderLayout());

        // Placeholder model, replaced in initValues by SeriesTableModel.
        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        scroll.setViewportView(table);

        panelTableArea.add(scroll, java.awt.BorderLayout.CENTER);

        panelTableOptions.setLayout(new java.awt.BorderLayout());
        // initValues later adds the search panel to this west-side panel.
        panelTableOptions.add(panelTableOptionsLeft, java.awt.BorderLayout.WEST);

        panelTableArea.add(panelTableOptions, java.awt.BorderLayout.SOUTH);

        splitPlot.setRightComponent(panelTableArea);

        add(splitPlot, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelPlotArea;
    private javax.swing.JPanel panelTableArea;
    private javax.swing.JPanel panelTableOptions;
    private javax.swing.JPanel panelTableOptionsLeft;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JSplitPane splitPlot;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
