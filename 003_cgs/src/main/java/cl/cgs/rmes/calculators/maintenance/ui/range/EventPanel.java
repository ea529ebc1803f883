/*
 * Displays event statistics of an IMetric in two stacked tables: one has a count row and an
 * equivalent-hours row for each configured failure type, after a leading MC total column, and the
 * other has count and time for each MC subtype. The constructor builds the Swing widgets, then
 * sets localized border titles, then installs the two models and one shared EventLayer that picks
 * how each cell is formatted. updateForm gives a metric to both models and refreshes them. insert
 * exports the same models with the same layer into a report. initComponents must run first,
 * because the other two setup steps use the panels and tables it creates.
 */
package cl.cgs.rmes.calculators.maintenance.ui.range;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MetricSupport;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorFactory;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class EventPanel extends javax.swing.JPanel {

    /**
     * Both inner models pass type names through getCode to build their column headers. Field
     * initializers run before the constructor body, so the decorator is ready when initValues
     * creates the models.
     */
    private RmesTupleTypeDecorator deco = RmesTupleTypeDecoratorFactory.get();
    private EventTypesModel modelTypes;
    private EventSubtypesModel modelSubtypes;
    /**
     * One layer serves both tables and both exports. This works because both models put counts in
     * row 0 and hours in row 1.
     */
    private EventLayer layer;

    /**
     * Creates new form EventPanel
     */
    public EventPanel() {
        // Runs before the other two steps because they read panelTypes, panelSubtypes and the
        // tables that it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Overwrites the "<Tipos>" and "<Subtipos_MC>" border titles that initComponents sets with
        // localized text.
        Utilities.setTitledBorderText(panelTypes, Keys.get("Tipos"));
        Utilities.setTitledBorderText(panelSubtypes, Keys.get("Subtipos_de_MC"));
    }

    private void initValues() {
        modelTypes = new EventTypesModel();
        modelSubtypes = new EventSubtypesModel();
        layer = new EventLayer();

        // Replaces the four-by-four DefaultTableModel that initComponents installs, so the table
        // shows the event rows and columns.
        tableTypes.setModel(modelTypes);
        // The renderer is registered for Object.class, so every column, whatever its class, is
        // drawn with the layer's cell manager for that row and column.
        tableTypes.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        TableUtilities.setDefaultActions(tableTypes);

        tableSubtypes.setModel(modelSubtypes);
        tableSubtypes.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        TableUtilities.setDefaultActions(tableSubtypes);

        TableUtilities.configure(tableTypes,
                new int[]{200, 90});

        TableUtilities.configure(tableSubtypes,
                new int[]{200, 90});
                
    }

    public void updateForm(IMetric metric) {

        // The metric is set before fireTableDataChanged so the repaint reads the new values. A
        // null metric is allowed and shows 0 in every data cell while the row labels stay.
        modelTypes.setMetric(metric);
        modelTypes.fireTableDataChanged();

        modelSubtypes.setMetric(metric);
        modelSubtypes.fireTableDataChanged();

    }

    /**
     * Agrega las tablas de tipos y subtipos de eventos al reporte.
     *
     * @param eReport reporte destino
     */
    public void insert(ExportableReport eReport) {
        // Each table is built from the model's current state, so calling insert before updateForm
        // exports labels and zeros. The title joins the localized Eventos text, a colon and the
        // Tipos or Subtipos text.
        ExportableTable etTypes = ExportableTableCreator.create(Keys.get("Eventos") + ": " + Keys.get("Tipos"), modelTypes, layer);
        etTypes.addWidth("900px");
        etTypes.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(etTypes);
        ExportableTable etSubtypes = ExportableTableCreator.create(Keys.get("Eventos") + ": " + Keys.get("Subtipos"), modelSubtypes, layer);
        etSubtypes.addWidth("900px");
        etSubtypes.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(etSubtypes);
    }

    /**
     * Column 0 holds the row labels, column 1 the MC totals, and each column from 2 on one
     * configured type, in the order loadConfigutatedTypes returns.
     */
    private class EventTypesModel extends AbstractTableModel {

        private final FailureType[] types;
        private IMetric metric;
        /**
         * Row 0 is the count and row 1 the equivalent hours. EventLayer formats row 0 as integer
         * and other rows as double, so a new order here must be matched there.
         */
        private final String[] rowNames = {Keys.Cantidad, Keys.get("Horas_Equivalentes")};
        private String[] columnNames;
        /**
         * suma de todas las cantidades mc
         */
        private FailureEventRanged mcRange;

        public EventTypesModel() {
            types = MaintenanceRangeUtils.loadConfigutatedTypes();
            int n = types.length;
            /**
             * la columna cero es para los labels y la columna uno es para el
             * total de MC
             */
            columnNames = new String[n + 2];
            columnNames[0] = "";
            // The totals header comes from the decorator code for "MC", not from a FailureType
            // name.
            columnNames[1] = deco.getCode("MC");
            for (int i = 2; i < n + 2; i++) {
                // The offset of two skips the label and total columns. With three configured types
                // the array has five entries and types[0] lands at index 2.
                columnNames[i] = deco.getCode(types[i - 2].name());
            }
        }

        /**
         * The argument may be null, in which case mcRange stays empty. mcRange adds
         * up the ranges of every MC failure type, but getValueAt never reads it.
         */
        public void setMetric(IMetric metric) {
            this.metric = metric;
            /**
             * por cada tipo de MC sumamos las cantidades
             */
            mcRange = new FailureEventRanged();
            // Loops over every FailureType constant, not only the configured ones, so the sum
            // covers each type whose isMc is true.
            FailureType[] values = FailureType.values();
            for (FailureType ft : values) {
                if (ft.isMc() && metric != null) {
                    FailureEventRanged range = metric.getRange(ft);
                    mcRange.accumulate(range);
                }
            }
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }

        @Override
        public int getRowCount() {
            return rowNames.length;
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            /**
             * sin metrica se retorna cero
             */
            if (columnIndex > 0 && metric == null) {
                return 0;
            }
            /**
             * de lo contrario se usa la metric
             */
            if (columnIndex == 0) {
                return rowNames[rowIndex];
            }
            // Reached only with a non-null metric and a data column, because both earlier checks
            // return first.
            MetricSupport ams = metric.getMetricSupport();
            // The totals column reads the MC aggregates from MetricSupport rather than adding up
            // the per-type columns.
            if (columnIndex == 1) {
                //totales
                switch (rowIndex) {
                    case 0:
                        return ams.getEventCountMc();
                    case 1:
                        return ams.getEqTimeMc();
                    default:
                        // A JTable never reaches this branch, because getRowCount reports two
                        // rows.
                        throw new RuntimeException("Fila invalida");
                }
            }
            // Example: with three configured types, columnIndex 3 maps to types[1], and rowIndex 1
            // then returns getEqTime for that type.
            FailureType ft = types[columnIndex - 2];
            switch (rowIndex) {
                case 0:
                    return ams.getEventCount(ft);
                case 1:
                    return ams.getEqTime(ft);
                default:
                    throw new RuntimeException("Fila invalida");
            }
        }
    }

    /**
     * Column 0 holds the row labels and each later column one MC subtype from loadSubtypesMc. This
     * model has no totals column.
     */
    public class EventSubtypesModel extends AbstractTableModel {

        private final FailureType[] subtypes;
        private IMetric metric;
        private String[] rowNames = {Keys.Cantidad, Keys.get("Horas_Equivalentes")};
        private String[] columnNames;

        public EventSubtypesModel() {
            subtypes = MaintenanceRangeUtils.loadSubtypesMc();
            // n also counts the label column, so four subtypes give five columns.
            int n = subtypes.length + 1;
            //columna cero para los text
            columnNames = new String[n];
            columnNames[0] = "";
            for (int i = 1; i < n; i++) {
                // Example: column 2 gets the code of subtypes[1].
                columnNames[i] = deco.getCode(subtypes[i - 1].name());
            }
        }

        public void setMetric(IMetric metric) {
            this.metric = metric;
        }

        @Override
        public String getColumnName(int column) {
            return columnNames[column];
        }

        @Override
        public int getRowCount() {
            return rowNames.length;
        }

        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            /**
             * sin metrica se retorna cero
             */
            if (columnIndex > 0 && metric == null) {
                return 0;
            }
            /**
             * de lo contrario se usa la metric
             */
            if (columnIndex == 0) {
                return rowNames[rowIndex];
            }
            // Subtype values come from the IMetric itself through getEventCount and getTime, not
            // from MetricSupport as in the types model.
            FailureType ft = subtypes[columnIndex - 1];
            switch (rowIndex) {
                case 0:
                    return metric.getEventCount(ft);
                case 1:
                    return metric.getTime(ft);
            }
            // Thrown for any row other than 0 or 1, which a JTable does not request because
            // getRowCount is two.
            throw new RuntimeException("Fila inválida");
        }
    }

    //------------------------------------------------------------------------//
    private class EventLayer extends ATableLayer {

        private StringCellManager strManager = new StringCellManager();
        private DoubleCellManager dblManager = new DoubleCellManager(false);
        private IntegerCellManager intManager = new IntegerCellManager();

        public EventLayer() {
        }

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            // Column 0 is always text. In data columns, row 0 (counts) uses the integer manager
            // and every other row the double manager, whichever table asks.
            switch (columnIndex) {
                case 0:
                    return strManager;
                default:
                    if (rowIndex == 0) {
                        return intManager;
                    } else {
                        return dblManager;
                    }
            }
        }
    }

    /**
     * Returns the displayed JTable, which already carries the event model and the layer renderer
     * from initValues.
     */
    public JTable getTabletype() {
        return tableTypes;
    }

    public JTable getTableSubtype() {
        return tableSubtypes;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        split = new javax.swing.JSplitPane();
        panelTypes = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        tableTypes = new javax.swing.JTable();
        panelSubtypes = new javax.swing.JPanel();
        scrollMc = new javax.swing.JScrollPane();
        tableSubtypes = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        // The divider starts 200 pixels from the top, and a resize weight of 0.5 shares any extra
        // height evenly between the two tables.
        split.setDividerLocation(200);
        // The vertical split puts the types table above the subtypes table.
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setResizeWeight(0.5);

        panelTypes.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tipos>"));
        panelTypes.setLayout(new javax.swing.BoxLayout(panelTypes, javax.swing.BoxLayout.LINE_AXIS));

        // initValues replaces this model once initComponents returns.
        tableTypes.setModel(new javax.swing.table.DefaultTableModel(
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
        scroll.setViewportView(tableTypes);

        panelTypes.add(scroll);

        split.setTopComponent(panelTypes);

        panelSubtypes.setBorder(javax.swing.BorderFactory.createTitledBorder("<Subtipos_MC>"));
        panelSubtypes.setLayout(new javax.swing.BoxLayout(panelSubtypes, javax.swing.BoxLayout.LINE_AXIS));

        tableSubtypes.setModel(new javax.swing.table.DefaultTableModel(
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
        scrollMc.setViewportView(tableSubtypes);

        panelSubtypes.add(scrollMc);

        split.setBottomComponent(panelSubtypes);

        add(split, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelSubtypes;
    private javax.swing.JPanel panelTypes;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JScrollPane scrollMc;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable tableSubtypes;
    private javax.swing.JTable tableTypes;
    // End of variables declaration//GEN-END:variables
}
