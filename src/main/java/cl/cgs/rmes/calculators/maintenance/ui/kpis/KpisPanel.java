/*
 * Shows the maintenance KPIs of a single metric. Three table models read the metric on demand,
 * three JTables show them side by side, and the same models feed the exported report tables.
 * updateForm is the one entry point for new data: it hands the metric to each model so the tables
 * re-read their cells. The two mean-time tables share one layer that picks the cell formatting,
 * while the various table has its own.
 */
package cl.cgs.rmes.calculators.maintenance.ui.kpis;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Maintenance KPIs of one metric in three tables: the mean times between events and the mean
 * times to solve them, one row per event category (failures, interventions, ...), and various
 * maintenance times. A null metric shows zeros.
 */
public class KpisPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Both tables use the same model class; the flag picks MTT (true) or MTB (false) for the names
     * and the values.
     */
    private final MeanTimesModel modelMTB = new MeanTimesModel(false);
    private final MeanTimesModel modelMTT = new MeanTimesModel(true);
    private final KpisVariousModel modelVarious = new KpisVariousModel();
    /**
     * This layer is shared by the MTB and MTT tables and by their exported copies, so both are
     * formatted alike.
     */
    private final KpisLayer meanTimesLayer = new KpisLayer();
    private final VariousLayer variousLayer = new VariousLayer();
    private final JTable tableMTB = new JTable(modelMTB);
    private final JTable tableMTT = new JTable(modelMTT);
    private final JTable tableVarious = new JTable(modelVarious);

    public KpisPanel() {
        // One row, three columns and 5 px gaps place the three titled tables side by side with
        // equal widths.
        super(new GridLayout(1, 3, 5, 5));
        add(wrap(tableMTB, Keys.get("Tiempos_medios_entre_eventos"), meanTimesLayer));
        add(wrap(tableMTT, Keys.get("Tiempos_medios_para_reparar"), meanTimesLayer));
        add(wrap(tableVarious, Keys.get("Varios"), variousLayer));
    }

    private static JPanel wrap(JTable table, String title, ATableLayer layer) {
        // MeanTimesModel reports Object for every column, so this renderer, which asks the layer
        // how to format each cell, draws all of its cells.
        table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        TableUtilities.setDefaultActions(table);
        TableUtilities.configure(table, new int[]{200, 90});
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createTitledBorder(title));
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        return panel;
    }

    public void updateForm(IMetric metric) {
        modelMTB.setMetric(metric);
        modelMTT.setMetric(metric);
        modelVarious.setMetric(metric);
        // Fires a full change on the various model after its metric is set, so its table redraws
        // every row.
        modelVarious.fireTableDataChanged();
    }

    /**
     * Adds the three tables to the report.
     */
    public void insert(ExportableReport eReport) {
        // The exported tables are built from the models and layers, not from the JTables, so an
        // export reflects the last metric given to updateForm.
        eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Tiempos_medios_entre_eventos"), modelMTB, meanTimesLayer));
        eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Tiempos_medios_para_reparar"), modelMTT, meanTimesLayer));
        eReport.addExportableObject(ExportableTableCreator.create(Keys.get("Varios"), modelVarious, variousLayer));
    }

    public JTable getTableMTB() {
        return tableMTB;
    }

    public JTable getTableMTT() {
        return tableMTT;
    }

    public JTable getTableVarious() {
        return tableVarious;
    }

    /**
     * One row per event category: its mean time between events (MTB) or to solve them (MTT), in
     * hours.
     */
    private static final class MeanTimesModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        private final boolean mtt;
        /**
         * Rows follow the declaration order of the categories, and the row count is fixed when the
         * model is built.
         */
        private final MeanTimesCategory[] categories = MeanTimesCategory.values();
        private IMetric metric;

        MeanTimesModel(boolean mtt) {
            this.mtt = mtt;
        }

        void setMetric(IMetric metric) {
            this.metric = metric;
            // One full change event makes the table re-read every cell, since every value depends
            // on the metric.
            fireTableDataChanged();
        }

        @Override
        public int getRowCount() {
            return categories.length;
        }

        @Override
        public int getColumnCount() {
            return 2;
        }

        @Override
        public String getColumnName(int column) {
            // The value column's header is the localized value word followed by " [h]", marking
            // the values as hours.
            return column == 0 ? Keys.get("Indicador") : Keys.get("Valor") + " [h]";
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Returning Object for both columns keeps the table on the layer-based renderer
            // installed in wrap, instead of the default number or string renderers.
            return Object.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            MeanTimesCategory category = categories[rowIndex];
            if (columnIndex == 0) {
                // Column 0 holds the category's MTT or MTB name, shown even when no metric is set.
                return mtt ? category.getMttName() : category.getMtbName();
            }
            // Before any calculation, or after updateForm(null), each value shows 0.0 rather than
            // failing on the missing metric.
            if (metric == null) {
                return 0.0;
            }
            return mtt ? metric.getMtt(category) : metric.getMtb(category);
        }
    }

    /**
     * Text in column 0, hours in column 1.
     */
    private static final class VariousLayer extends ATableLayer {

        private final StringCellManager strManager = new StringCellManager();
        private final DoubleCellManager dblManager = new DoubleCellManager(false);

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            // Any column other than 0 gets the double manager, so a wider model would format its
            // extra columns as numbers.
            return columnIndex == 0 ? strManager : dblManager;
        }
    }
}
