/*
 * Shows macroevent statistics of an IMetric in two stacked tables: count and hours for each
 * configured failure type after a leading MC total column, and count and time for each MC subtype.
 * Every value is read from the IMetric itself through getMcCount, getMcTime, getCount and getTime.
 * The constructor creates the widgets, then localizes the border titles, then installs both models
 * and one MacroEventLayer that picks each cell's formatter. updateForm passes a metric to both
 * models and refreshes them, and insert exports the same models and layer under Macroeventos
 * titles.
 */
package cl.cgs.rmes.calculators.maintenance.ui.range;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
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

public class MacroEventPanel extends javax.swing.JPanel {

    /**
     * Both inner models read this decorator in their constructors to build headers. Field
     * initialization runs before initValues, so the decorator is set by then.
     */
    private RmesTupleTypeDecorator deco = RmesTupleTypeDecoratorFactory.get();
    private MacroEventTypesModel modelTypes;
    private MacroEventSubtypesModel modelSubtypes;
    /**
     * Shared by both tables and both exports, since both models put counts in row 0 and hours in
     * row 1.
     */
    private MacroEventLayer layer;

    /**
     * Creates new form MacroEventPanel
     */
    public MacroEventPanel() {
        // Must come first, because initI18NResources and initValues use the panels and tables
        // created here.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Replaces the border titles that initComponents wrote with their localized text.
        Utilities.setTitledBorderText(panelTypes, Keys.get("Tipos"));
        Utilities.setTitledBorderText(panelSubtypes, Keys.get("Subtipos_de_MC"));
    }

    private void initValues() {
        modelTypes = new MacroEventTypesModel();
        modelSubtypes = new MacroEventSubtypesModel();
        layer = new MacroEventLayer();

        // Swaps out the four-by-four DefaultTableModel from initComponents.
        tableTypes.setModel(modelTypes);
        // Registered for Object.class, so every cell is formatted by the layer's choice for its
        // row and column.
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

        // Setting the metric before firing the change makes the repaint read the new values. With
        // a null metric, data cells show 0.
        modelTypes.setMetric(metric);
        modelTypes.fireTableDataChanged();

        modelSubtypes.setMetric(metric);
        modelSubtypes.fireTableDataChanged();

    }

    /**
     * Agrega las tablas de tipos y subtipos de macroeventos al reporte.
     *
     * @param eReport reporte destino
     */
    public void insert(ExportableReport eReport) {
        // The exported tables reflect whatever metric the models hold when this runs, with the
        // same layer that formats the screen.
        ExportableTable etTypes = ExportableTableCreator.create(Keys.get("Macroeventos") + ": " + Keys.get("Tipos"), modelTypes, layer);
        etTypes.addWidth("900px");
        etTypes.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(etTypes);
        ExportableTable etSubtypes = ExportableTableCreator.create(Keys.get("Macroeventos") + ": " + Keys.get("Subtipos"), modelSubtypes, layer);
        etSubtypes.addWidth("900px");
        etSubtypes.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(etSubtypes);
    }

    /**
     * Column 0 holds the labels, column 1 the MC totals, and each column from 2 on one type from
     * loadConfigutatedTypes.
     */
    private class MacroEventTypesModel extends AbstractTableModel {

        private FailureType[] types;
        private IMetric metric;
        /**
         * Row 0 is the count and row 1 the hours. MacroEventLayer formats row 0 as integer and
         * other rows as double.
         */
        private final String[] rowNames = {Keys.Cantidad, Keys.get("Horas_Equivalentes")};
        private String[] columnNames;
        /**
         * suma de todas las cantidades mc
         */
        private FailureEventRanged mcRange;

        public MacroEventTypesModel() {
            types = MaintenanceRangeUtils.loadConfigutatedTypes();
            int n = types.length;
            /**
             * la columna cero es para los labels y la columna uno es para el
             * total de MC
             */
            columnNames = new String[n + 2];
            columnNames[0] = "";
            // The totals header is the decorator code for "MC", not a FailureType name.
            columnNames[1] = deco.getCode("MC");
            for (int i = 2; i < n + 2; i++) {
                // Example: with two types the array has four entries, and types[1] goes to index
                // 3.
                columnNames[i] = deco.getCode(types[i - 2].name());
            }
        }

        /**
         * A null metric leaves mcRange empty, because the MC loop skips getRange then. mcRange is
         * accumulated here but never displayed.
         */
        public void setMetric(IMetric metric) {
            this.metric = metric;
            /**
             * por cada tipo de MC sumamos las cantidades
             */
            mcRange = new FailureEventRanged();
            // Walks every FailureType constant and adds up the ranges of those whose isMc is true.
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
            // Totals come from getMcCount and getMcTime on the metric, not from adding up the type
            // columns.
            if (columnIndex == 1) {
                //totales
                switch (rowIndex) {
                    case 0:
                        return metric.getMcCount();
                    case 1:
                        return metric.getMcTime();
                    default:
                        // A JTable does not reach this branch, because getRowCount returns two.
                        throw new RuntimeException("Fila inválida");
                }
            }
            // Example: columnIndex 2 maps to types[0], and rowIndex 0 then returns getCount for
            // that type.
            FailureType ft = types[columnIndex - 2];
            switch (rowIndex) {
                case 0:
                    return metric.getCount(ft);
                case 1:
                    return metric.getTime(ft);
                default:
                    throw new RuntimeException("Fila inválida");
            }
        }
    }

    /**
     * Column 0 holds the labels and each later column one MC subtype from loadSubtypesMc. This
     * model has no totals column.
     */
    public class MacroEventSubtypesModel extends AbstractTableModel {

        private final FailureType[] subtypes;
        private IMetric metric;
        private String[] rowNames = {Keys.Cantidad, Keys.get("Horas_Equivalentes")};
        private String[] columnNames;

        public MacroEventSubtypesModel() {
            subtypes = MaintenanceRangeUtils.loadSubtypesMc();
            // The extra one makes room for the label column, so three subtypes give four columns.
            int n = subtypes.length + 1;
            //columna cero para los text
            columnNames = new String[n];
            columnNames[0] = "";
            for (int i = 1; i < n; i++) {
                // Example: column 1 gets the code of subtypes[0].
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
            // Values use the same getCount and getTime calls as the type columns of the types
            // model.
            FailureType ft = subtypes[columnIndex - 1];
            switch (rowIndex) {
                case 0:
                    return metric.getCount(ft);
                case 1:
                    return metric.getTime(ft);
            }
            // Thrown for any row other than 0 or 1, after the switch finds no match.
            throw new RuntimeException("Fila inválida");
        }
    }

    //------------------------------------------------------------------------//
    private class MacroEventLayer extends ATableLayer {

        private StringCellManager strManager = new StringCellManager();
        private DoubleCellManager dblManager = new DoubleCellManager(false);
        private IntegerCellManager intManager = new IntegerCellManager();

        public MacroEventLayer() {
        }

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            // Column 0 is text. In data columns, row 0 uses the integer manager and other rows the
            // double manager, for both tables alike.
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
     * Returns the JTable on screen, already wired to the macroevent model and renderer.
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

        // The divider starts 200 pixels down, and a resize weight of 0.5 shares extra height
        // evenly.
        split.setDividerLocation(200);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setResizeWeight(0.5);

        panelTypes.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tipos>"));
        panelTypes.setLayout(new javax.swing.BoxLayout(panelTypes, javax.swing.BoxLayout.LINE_AXIS));

        // initValues replaces this model right after initComponents returns.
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
