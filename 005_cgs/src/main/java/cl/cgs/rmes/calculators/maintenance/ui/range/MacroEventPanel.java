/*
 * Shows the macroevent figures of one IMetric in two tables stacked in a vertical split. The upper
 * table has one column per configured failure type, with an MC column in front of them. The lower
 * table has one column per MC subtype. Both tables have two rows, a count and equivalent hours,
 * and both are backed by inner table models that keep a reference to the current metric.
 * updateForm pushes a new metric into both models and refreshes them. insert hands the same models
 * to an exportable report, so an export shows the metric last given to updateForm.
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

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class MacroEventPanel extends JPanel {

    /**
     * Used only to turn "MC" and failure type names into the short codes shown as column headers.
     */
    private RmesTupleTypeDecorator deco = RmesTupleTypeDecoratorFactory.get();
    private MacroEventTypesModel modelTypes;
    private MacroEventSubtypesModel modelSubtypes;
    private MacroEventLayer layer;
    private JPanel panelSubtypes;
    private JPanel panelTypes;
    private JScrollPane scroll;
    private JScrollPane scrollMc;
    private JSplitPane split;
    private JTable tableSubtypes;
    private JTable tableTypes;

    /**
     * initComponents must run first, because the next two steps set borders on the panels it
     * creates and models on the tables it creates.
     */
    public MacroEventPanel() {
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        Utilities.setTitledBorderText(panelTypes, Keys.get("Tipos"));
        Utilities.setTitledBorderText(panelSubtypes,
                Keys.get("Subtipos_de_MC"));
    }

    /**
     * Replaces the placeholder models set in initComponents. One layer serves both tables, which
     * works because both models put counts in row 0 and hours in row 1, the same rows the layer
     * uses to pick a cell manager.
     */
    private void initValues() {
        modelTypes = new MacroEventTypesModel();
        modelSubtypes = new MacroEventSubtypesModel();
        layer = new MacroEventLayer();

        tableTypes.setModel(modelTypes);
        tableTypes.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        TableUtilities.setDefaultActions(tableTypes);

        tableSubtypes.setModel(modelSubtypes);
        tableSubtypes.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(layer));
        TableUtilities.setDefaultActions(tableSubtypes);

        TableUtilities.configure(tableTypes, new int[]{200, 90});
        TableUtilities.configure(tableSubtypes, new int[]{200, 90});
    }

    /**
     * Each metric is stored before its fireTableDataChanged call, because that event makes the
     * table call getValueAt again and it must then read the new metric.
     */
    public void updateForm(IMetric metric) {
        modelTypes.setMetric(metric);
        modelTypes.fireTableDataChanged();

        modelSubtypes.setMetric(metric);
        modelSubtypes.fireTableDataChanged();
    }

    /**
     * Each report table is built from the live model and the shared layer. It is titled from two
     * looked-up keys joined by ": ", sized to 900px, centered and added to the report, with the
     * types table first.
     */
    public void insert(ExportableReport eReport) {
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
     * Column 0 holds the row labels and column 1 the MC totals. Columns 2 onward hold one
     * configured failure type each, in the order they were loaded.
     */
    private class MacroEventTypesModel extends AbstractTableModel {

        private FailureType[] types;
        private IMetric metric;
        private final String[] rowNames = new String[]{
            Keys.Cantidad, Keys.get("Horas_Equivalentes")
        };
        private String[] columnNames;
        private FailureEventRanged mcRange;

        /**
         * The header array is two longer than the type list. For example, with 3 configured types
         * there are 5 columns, and column 4 shows the code of types[2].
         */
        public MacroEventTypesModel() {
            types = MaintenanceRangeUtils.loadConfigutatedTypes();
            int n = types.length;
            columnNames = new String[n + 2];
            columnNames[0] = ""; //Titulos
            columnNames[1] = deco.getCode("MC"); //MC
            for (int i = 2; i < n + 2; ++i) {
                columnNames[i] = deco.getCode(types[i - 2].name()); //Tipos 
            }
        }

        /**
         * Starts a new empty mcRange and adds to it the ranged events of every FailureType
         * constant whose isMc() is true, not only the configured types. The metric must be
         * non-null here, since getRange is called on it.
         */
        public void setMetric(IMetric metric) {
            this.metric = metric;
            mcRange = new FailureEventRanged();
            FailureType[] values = FailureType.values();
            for (FailureType ft : values) {
                if (ft.isMc()) {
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
            // Before any metric is set, the numeric columns show 0 while column 0 still shows the
            // labels.
            if (columnIndex > 0 && metric == null) {
                return 0;
            }
            if (columnIndex == 0) { //Nombre
                return rowNames[rowIndex];
            }
            // The MC column reads the metric's own aggregate MC count and MC time.
            if (columnIndex == 1) { //MC
                switch (rowIndex) {
                    case 0:
                        return metric.getMcCount();
                    case 1:
                        return metric.getMcTime();
                    // getRowCount returns 2, so only rows 0 and 1 are requested; any other index
                    // is rejected.
                    default:
                        throw new RuntimeException("Fila inválida");
                }
            }

            // Offsets by two to skip the label and MC columns, so column 2 maps to types[0].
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
     * Uses the same two rows as the types model but has no MC column. Column 0 holds the labels
     * and column i shows subtypes[i - 1] from the MC subtype list.
     */
    public class MacroEventSubtypesModel extends AbstractTableModel {

        private final FailureType[] subtypes;
        private IMetric metric;
        private String[] rowNames = new String[]{
            Keys.Cantidad, Keys.get("Horas_Equivalentes")
        };
        private String[] columnNames;

        /**
         * The header array is one longer than the subtype list. For example, 4 subtypes give 5
         * columns.
         */
        public MacroEventSubtypesModel() {
            subtypes = MaintenanceRangeUtils.loadSubtypesMc();
            int n = subtypes.length + 1;
            columnNames = new String[n];
            columnNames[0] = "";
            for (int i = 1; i < n; ++i) {
                columnNames[i] = deco.getCode(subtypes[i - 1].name()); //Tipos 
            }

        }

        /**
         * Only keeps the reference; values are read from the metric on every getValueAt call.
         */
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
            if (columnIndex > 0 && metric == null) {
                return 0;
            }
            if (columnIndex == 0) { //Nombre
                return rowNames[rowIndex];
            }

            FailureType ft = subtypes[columnIndex - 1];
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
     * Decides how each cell is formatted: text for the label column, integers for the count row,
     * and a DoubleCellManager built with (2, false) for the hours row.
     */
    private class MacroEventLayer extends ATableLayer {

        private StringCellManager strManager = new StringCellManager();
        private DoubleCellManager dblManager = new DoubleCellManager(2, false);
        private IntegerCellManager intManager = new IntegerCellManager();

        public MacroEventLayer() {
        }

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return strManager;
                default:
                    // Row 0 is the count row in both models, so it gets the integer manager. Row
                    // 1, the hours row, falls through to the double manager.
                    if (rowIndex == 0) {
                        return intManager;
                    }
                    return dblManager;
            }
        }
    }

    /**
     * Returns the table instances themselves, so callers see the same tables the panel updates.
     */
    public JTable getTabletype() {
        return tableTypes;
    }

    public JTable getTableSubtype() {
        return tableSubtypes;
    }

    /**
     * This method is called from within the constructor to initialize the form.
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

        // The vertical split puts the types table on top and the subtypes table below. A resize
        // weight of 0.5 shares extra height equally between them.
        split.setDividerLocation(200);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setResizeWeight(0.5);

        // Placeholder title; initI18NResources replaces it with localized text.
        panelTypes.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tipos>"));
        panelTypes.setLayout(new javax.swing.BoxLayout(panelTypes, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder four-by-four model that is discarded when initValues installs the real
        // model.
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

}
