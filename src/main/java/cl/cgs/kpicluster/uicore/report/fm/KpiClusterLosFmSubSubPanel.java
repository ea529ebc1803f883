/*
 * Shows failure-mode Pareto data in two bottom tabs: a chart drawn by
 * KpiClusterLosFmSubSubPlotPanel and a table built from a list of FmParetoData. The constructor
 * builds the widgets, sets the localized tab titles, then installs the plot panel, the table
 * model, the renderer and the popup actions. updateForm stores the new list, passes it to the plot
 * panel and rebuilds the table columns from the selected tuple types. The inner model and renderer
 * read fmList, colNames and type on every call, so the table always shows the latest update. Page
 * counts and image export are passed on to the plot panel.
 */
package cl.cgs.kpicluster.uicore.report.fm;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import org.jfree.chart.ChartPanel;

public class KpiClusterLosFmSubSubPanel extends JPanel {

    private java.awt.Window window;

    private final KpiClusterLosFmType type;
    private final String title;
    /**
     * Null until the first updateForm; the model reports zero rows while it is null.
     */
    private List<FmParetoData> fmList;
    /**
     * Holds the three fixed columns (code, name, total), followed by tuple type names or the
     * single "MC" column; null until the first update, which gives zero columns.
     */
    private List<String> colNames;

    private TableModel model;

    private KpiClusterLosFmSubSubPlotPanel panelPlot;

    /**
     * Creates new form KpiClusterLosFmSubSubPanel
     *
     * @param window es la ventana del panel.
     * @param type tipo de tabla.
     * @param title es el título del panel (del subnodo).
     */
    public KpiClusterLosFmSubSubPanel(java.awt.Window window, KpiClusterLosFmType type, String title) {
        this.window = window;
        this.type = type;
        this.title = title;
        // Order matters: the tab titles and initValues use the tabs and the table created by
        // initComponents.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        tabbed.setTitleAt(0, Keys.get("Grafico"));
        tabbed.setTitleAt(1, Keys.get("Datos"));
    }

    private void initValues() {
        panelPlot = new KpiClusterLosFmSubSubPlotPanel(window, type, title);
        tabPlot.add(panelPlot);

        model = new TableModel();
        table.setModel(model);
        table.setDefaultRenderer(Object.class, new TableRenderer());
        KpiClusterUtils.addCopyActionToTable(table);
        // Appends the CSV export, column manager and search actions to the popup the table holds
        // after the copy action is added, then sets that menu back on the table.
        JPopupMenu popupTable = table.getComponentPopupMenu();
        popupTable.add(new TableExportCsvAction(table));
        popupTable.add(new TableColumnManagerAction(table));
        popupTable.add(new TableSearchAction(null, table, 1));
        table.setComponentPopupMenu(popupTable);
    }

    public void updateForm(List<FmParetoData> fmList, Map<TupleType, Boolean> ttToSelected, boolean resumeMc) {

        // Only the reference is kept, so the table reads this same list until the next call.
        this.fmList = fmList;
        panelPlot.updateForm(fmList);

        updateTable(ttToSelected, resumeMc);
    }

    private void updateTable(Map<TupleType, Boolean> ttToSelected, boolean resumeMc) {

        // The column list is rebuilt on every update, and its order follows TupleType.values()
        // rather than the map's iteration order.
        colNames = new ArrayList<>();
        colNames.add("Id");
        colNames.add(Keys.get("Nombre"));
        colNames.add(Keys.Total);
        if (ttToSelected != null) {
            // Example: if two MC types and one non-MC type X are selected, the columns are Id,
            // name, Total, then MC at the place of the first selected MC type, with X in its own
            // enum position.
            if (resumeMc) {
                // MC tuple types are grouped into a single column
                TupleType[] tts = TupleType.values();
                for (TupleType tt : tts) {
                    Boolean selected = ttToSelected.get(tt);
                    // A type missing from the map, or mapped to false, gets no column.
                    if (selected != null && selected == true) {
                        if (tt.isMc()) {
                            if (!colNames.contains("MC")) {
                                colNames.add("MC");
                            }
                        } else {
                            colNames.add(tt.name());
                        }
                    }
                }
            } else {
                TupleType[] tts = TupleType.values();
                for (TupleType tt : tts) {
                    Boolean selected = ttToSelected.get(tt);
                    if (selected != null && selected == true) {
                        colNames.add(tt.name());
                    }
                }
            }
        }

        // The structure change makes the JTable rebuild its columns. The widths 100, 220 and 80
        // for the three fixed columns are applied afterwards so that the rebuild does not discard
        // them.
        model.fireTableStructureChanged();
        TableUtilities.configure(table, new int[]{100, 220, 80});
    }

    public int getTotalPages() {
        // Both paging methods pass straight to the plot panel and reflect the data given to its
        // last updateForm.
        return panelPlot.getTotalPages();
    }

    public BufferedImage createBufferedImage(int page, int width, int height) {
        return panelPlot.createBufferedImage(page, width, height);
    }

    private class TableModel extends SimpleTableModel {

        @Override
        public String getColumnName(int column) {
            return colNames.get(column);
        }

        @Override
        public int getRowCount() {
            return fmList != null ? fmList.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames != null ? colNames.size() : 0;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            // Columns 0 to 2 are fixed. Each later column is resolved through its name in
            // colNames, so every entry there must be "MC" or an exact TupleType name for valueOf
            // to succeed.
            FmParetoData fmData = fmList.get(rowIndex);

            if (columnIndex == 0) {
                return fmData.getCode();
            }

            if (columnIndex == 1) {
                return fmData.getName();
            }

            if (columnIndex == 2) {
                // TIME tables show hours. Other tables show counts cast to double, because the
                // renderer casts every numeric cell to Double; for example, a count of 7 becomes
                // 7.0 and is drawn with zero decimals.
                return type == KpiClusterLosFmType.TIME ? DurationUtil.getMillsToHours(fmData.getTotalDurInMills()) : (double) fmData.getTotalCount();
            }

            String ttName = colNames.get(columnIndex);
            if (ttName.equals("MC")) {
                return type == KpiClusterLosFmType.TIME ? fmData.getTimeMcInHours() : (double) fmData.getCountMc();

            } else {
                TupleType tt = TupleType.valueOf(ttName);
                return type == KpiClusterLosFmType.TIME ? fmData.getTimeInHours(tt) : (double) fmData.getCount(tt);
            }
        }
    }

    /**
     * Columns 0 and 1 are drawn as left-aligned text. All other columns are drawn as right-aligned
     * numbers, using the user's decimal setting for TIME tables and zero decimals otherwise.
     */
    private class TableRenderer implements TableCellRenderer {

        /**
         * One factory is shared by every cell this renderer draws.
         */
        private final TableRendererFactory factory = new TableRendererFactory();

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {

            if (col == 0) {
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            }

            if (col == 1) {
                return factory.getLabel(SwingConstants.LEFT).getComponent((String) value, isSelected);
            }

            if (col == 2) {
                int decimals = type == KpiClusterLosFmType.TIME ? RmesNumberFormat.getUserDecimals() : 0;
                String strValue = RmesNumberFormat.getDecimalFormat(decimals).format((Double) value);
                return factory.getLabel(SwingConstants.RIGHT).getComponent(strValue, isSelected);
            }

            // Tuple type and MC columns use the same formatting as the total column.
            int decimals = type == KpiClusterLosFmType.TIME ? RmesNumberFormat.getUserDecimals() : 0;
            String strValue = RmesNumberFormat.getDecimalFormat(decimals).format((Double) value);
            return factory.getLabel(SwingConstants.RIGHT).getComponent(strValue, isSelected);
        }
    }

    public JTable getTable() {
        return table;
    }

    public ChartPanel getChart() {
        return panelPlot.getChart();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        tabbed = new javax.swing.JTabbedPane();
        tabPlot = new javax.swing.JPanel();
        tabData = new javax.swing.JPanel();
        scrollCount = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        tabbed.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        tabPlot.setLayout(new javax.swing.BoxLayout(tabPlot, javax.swing.BoxLayout.LINE_AXIS));
        // These placeholder titles are replaced by the localized ones in initI18NResources.
        tabbed.addTab("<Grafico>", tabPlot);

        tabData.setLayout(new javax.swing.BoxLayout(tabData, javax.swing.BoxLayout.LINE_AXIS));

        // This placeholder 4x4 model is only used until initValues installs the inner TableModel.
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
        scrollCount.setViewportView(table);

        tabData.add(scrollCount);

        tabbed.addTab("<Datos>", tabData);

        add(tabbed);
    }

    /**
     * These widgets are created in initComponents, before any other method uses them.
     */
    private javax.swing.JScrollPane scrollCount;
    private javax.swing.JPanel tabData;
    private javax.swing.JPanel tabPlot;
    private javax.swing.JTabbedPane tabbed;
    private javax.swing.JTable table;
}
