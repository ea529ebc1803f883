/*
 * Shows the selected mean-time series as a chart above a table, split vertically. Both views read
 * the same MTHContext: the series list gives the table rows, the interval list gives the period
 * columns, and getPlotValue fills the cells. Clicking the color cell of a row opens a color
 * chooser, stores the choice in the context and redraws the chart. Call updateForm after the
 * context's series or intervals change, because it redraws the chart and rebuilds the table
 * columns.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.RmesPanelSearch;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.table.ColorCellRenderer;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.JFreeChart;

/**
 * This is a class panel.
 *
 */
public class MTHPanelPlotChart extends javax.swing.JPanel {

    /**
     * Widths for the leading table columns, passed to TableUtilities.widths at setup and again
     * after each structure change, because a structure change makes JTable rebuild its columns and
     * lose the earlier widths.
     */
    private static final int[] WIDTHS = {30, 250, 50, 90, 160};
    //Frame que contiene a este panel
    private java.awt.Window window;
    private MTHContext context;
    private MTHPanelPlotChartView chartView;
    private SeriesTableModel tableModel;

    /**
     * Creates new form MTHPanelPlotChart
     */
    public MTHPanelPlotChart(Window window, MTHContext context) {
        this.window = window;
        this.context = context;
        initComponents();
        initI18NResources();
        initValues();

    }

    private void initI18NResources() {
    }

    private void initValues() {

        chartView = new MTHPanelPlotChartView(context);
        panelPlotArea.add(chartView);

        //Initializing the table.
        tableModel = new SeriesTableModel();
        // Replaces the placeholder model set in initComponents, so every cell is then read live
        // from the context.
        table.setModel( tableModel );
        // Renderers are chosen by getColumnClass: Color for the swatch column, String for
        // subsystem, KPI and type, and Double for every period column, shown right-aligned.
        table.setDefaultRenderer(Color.class,new ColorCellRenderer());
        table.setDefaultRenderer(String.class,new LabelCellRenderer());
        table.setDefaultRenderer(Double.class,new LabelCellRenderer(new DoubleRmesConverter(false), SwingConstants.RIGHT));
        TableUtilities.widths(table, WIDTHS);

        //Initialize the popup menus table.
        JPopupMenu popupTable = new JPopupMenu();
        popupTable.add( new TableSelectAllAction(table) );
        popupTable.add( new TableExportCsvAction(table) );
        popupTable.add( new TableColumnManagerAction(table) );
        table.setComponentPopupMenu(popupTable);

        // With a sorter the view row order can differ from the model, which is why the listeners
        // below convert indexes before they look up a series.
        TableRowSorter sorter = new TableRowSorter<>(tableModel);
        table.setRowSorter(sorter);
        // The search panel filters rows through this same sorter.
        panelTableOptionsLeft.add( new RmesPanelSearch(sorter) );

        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Indexes are converted to model terms so a click still finds the right series
                // after sorting or after the user moves columns.
                int mrow = table.convertRowIndexToModel( table.rowAtPoint(e.getPoint()) );
                int mcol = table.convertColumnIndexToModel( table.columnAtPoint(e.getPoint()) );
                // Only the color column, model index 0, opens the color chooser.
                if( mcol == 0 ) {
                    MTHPlotSerie serie =  context.getSeries().get(mrow);
                    Color color = context.getSerieColor(serie);
                    java.awt.Window window = UtilitiesGUI.findWindow(MTHPanelPlotChart.this);
                    // showDialog returns null when the user cancels, so the stored color is kept.
                    Color ncolor = JColorChooser.showDialog(window, "", color);
                    if( ncolor != null ) {
                        context.setSerieColor(serie, ncolor);
                        // Redraws the chart so its series takes the new color.
                        chartView.updateForm();
                    }
                }
            }
        });

        table.addMouseMotionListener(new MouseAdapter() {
            @Override public void mouseMoved(MouseEvent e) {
                // The hand cursor marks the color column as clickable, and every other column gets
                // the default cursor.
                int mcol = table.convertColumnIndexToModel( table.columnAtPoint(e.getPoint()) );
                if( mcol == 0 ) {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
                else {
                    table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });

        // Applies the shared border defined in MTHSwingUtils.
        setBorder(MTHSwingUtils.BORDER);
    }

    /**
     * Updates the chart and the table with the current series.
     */
    public void updateForm() {
        // The chart is redrawn first. fireTableStructureChanged then makes the table ask the model
        // again for its column count and names, since the number of period columns follows the
        // context's intervals.
        chartView.updateForm();

        //update the table
        tableModel.fireTableStructureChanged();
        TableUtilities.widths(table, WIDTHS);
    }

    //===============================  Modelo de la tabla ===========================//
    /**
     * Tabla de series
     * |* | Subsistema | KPI | Tipo | Periodo1 | ... | PeriodoN |
     */
    private class SeriesTableModel extends AbstractTableModel {

        /**
         * Number of fixed columns before the period columns: table column 6 maps to interval index
         * 6 - 4 = 2.
         */
        private static final int SHIFT = 4;

        @Override
        public int getRowCount() {
            List<MTHPlotSerie> series = context.getSeries();
            // A null series list gives an empty table rather than failing.
            return series != null ? series.size() : 0;
        }

        @Override
        public int getColumnCount() {
            List<IInterval> intervals = context.getIntervals();
            // With no interval list only the four fixed columns appear, and three intervals give
            // seven columns.
            return intervals != null ? SHIFT + intervals.size() : SHIFT;
        }

        @Override
        public String getColumnName(int column) {
            if( column == 0 ) {
                // The color column has no header text.
                return "";
            }
            if( column == 1 ) {
                return Keys.get("Subsistema");
            }
            if( column == 2 ) {
                return "KPI";
            }
            if( column == 3 ) {
                return Keys.get("Tipo");
            }
            // Period columns are titled with their interval's name.
            return context.getIntervals().get(column-SHIFT).getName();
        }

        @Override
        public Class<?> getColumnClass(int column) {
            if( column == 0 ) {
                return Color.class;
            }
            if( column == 1 ) {
                return String.class;
            }
            if( column == 2 ) {
                return String.class;
            }
            if( column == 3 ) {
                return String.class;
            }
            // Every column past the fourth is a period column holding Double values.
            return Double.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            MTHPlotSerie serie = context.getSeries().get(rowIndex);
            
            if( columnIndex == 0 ) {
                // Column 0 returns the Color stored for the series, which ColorCellRenderer draws.
                return context.getSerieColor(serie);
            }
            if( columnIndex == 1 ) {
                return serie.getSubsystem().getName();
            }
            if( columnIndex == 2 ) {
                int kpiIndex = serie.getKpiIndex();
                // Column 2 shows the symbol of the indicator reached through the series' KPI index
                // in the context.
                return context.getKpi(kpiIndex).getIndicator().getSymbol();
            }
            if( columnIndex == 3 ) {
                return serie.getTypeStr();
            }

            // Period cells look up the plot value by interval position. A missing value is shown
            // as 0.0, so a gap and a true zero look the same.
            Double value = context.getPlotValue(serie, columnIndex-SHIFT);
            value = value == null ? 0.0 : value;
            return value;
        }
    }
    //===============================  Métodos ====================================//
    /**
     * To be used, to be shown in the report. Export the table data to file.
     *
     * @return the exported data.
     */
    public ExportableTable getExportableTable() {
        // Builds the export from the JTable itself, with an empty title.
        return ExportableTableCreator.create("", table);
    }

    public JTable getTable() {
        return table;
    }

    public JFreeChart getChart() {
        return chartView.getChart();
    }

    public RmesChartPanelOptionsDialogAction getOptions() {
        return chartView.getOptions();
    }


    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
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

        // On a vertical split the divider sits 350 pixels from the top and the left component is
        // the upper one, so the chart sits above the table.
        splitPlot.setDividerLocation(350);
        splitPlot.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        panelPlotArea.setLayout(new javax.swing.BoxLayout(panelPlotArea, javax.swing.BoxLayout.LINE_AXIS));
        splitPlot.setLeftComponent(panelPlotArea);

        panelTableArea.setLayout(new java.awt.BorderLayout());

        // Placeholder model, replaced in initValues by SeriesTableModel.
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
        scroll.setViewportView(table);

        panelTableArea.add(scroll, java.awt.BorderLayout.CENTER);

        panelTableOptions.setLayout(new java.awt.BorderLayout());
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
