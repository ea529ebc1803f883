/*
 * Shows the microevent figures of one IMetric as two tables in a vertical split. The upper table
 * has one column per configured failure type, with a combined MC column in front. The lower table
 * has one column per MC subtype. Both tables have seven rows: five impact-range buckets from 100%
 * down to just above 0%, then the total count and the equivalent hours. Every value comes from a
 * FailureEventRanged that the metric returns for a type; the MC column uses one range that adds up
 * all MC types. updateForm feeds a metric to both models and refreshes them, and insert adds both
 * models to an exportable report.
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

public class MicroEventPanel extends JPanel {
    
    /**
     * Used only to turn "MC" and failure type names into the short codes shown as column headers.
     */
    private RmesTupleTypeDecorator deco = RmesTupleTypeDecoratorFactory.get();
    private MicroEventTypesModel modelTypes;
    private MicroEventSubtypesModel modelSubtypes;
    private MicroEventLayer layer;
    private JPanel panelSubtypes;
    private JPanel panelTypes;
    private JScrollPane scroll;
    private JScrollPane scrollMc;
    private JSplitPane split;
    private JTable tableSubtypes;
    private JTable tableTypes;
    
    /**
     * initComponents must run first, because the following steps set borders on the panels it
     * creates and models on the tables it creates.
     */
    public MicroEventPanel() {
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
     * Swaps out the placeholder models. One layer formats both tables, which relies on both models
     * using the same seven-row order, with hours in row 6.
     */
    private void initValues() {
        modelTypes = new MicroEventTypesModel();
        modelSubtypes = new MicroEventSubtypesModel();
        layer = new MicroEventLayer();
        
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
     * Each metric is stored before its refresh event, because the event makes the table read
     * values again through getValueAt.
     */
    public void updateForm(IMetric metric) {
        modelTypes.setMetric(metric);
        modelTypes.fireTableDataChanged();
        
        modelSubtypes.setMetric(metric);
        modelSubtypes.fireTableDataChanged();
    }
    
    
    /**
     * Builds two report tables from the live models and the shared layer, titled with the
     * localized "Microeventos" key and then the types or subtypes key. Each is 900px wide and
     * centered, and the types table is added first.
     */
    public void insert(ExportableReport eReport) {
        ExportableTable etTypes = ExportableTableCreator.create(Keys.get("Microeventos") + ": " + Keys.get("Tipos"), modelTypes, layer);
        etTypes.addWidth("900px");
        etTypes.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(etTypes);
        
        ExportableTable etSubtypes = ExportableTableCreator.create(Keys.get("Microeventos") + ": " + Keys.get("Subtipos"), modelSubtypes, layer);
        etSubtypes.addWidth("900px");
        etSubtypes.setAlign(ExportableTable.TableAligment.CENTER);
        eReport.addExportableObject(etSubtypes);
    }
    
    /**
     * Column 0 holds the bucket labels and column 1 the combined MC range. Columns 2 onward hold
     * one configured failure type each.
     */
    private class MicroEventTypesModel extends AbstractTableModel {
        
        private final FailureType[] types;
        private IMetric metric;
        /**
         * The order of these labels must match the switch in getRangeValue and the layer's row-6
         * check. Adding or moving a bucket means changing all three.
         */
        private String[] rowNames = new String[]{
            "100%", "[75%;100%[", "[50%;75%[", "[25%;50%[", "]0%;25%[", Keys.Cantidad, Keys.get("Horas_Equivalentes")
        };
        private String[] columnNames;
        private FailureEventRanged mcRange;
        
        /**
         * The first header is the localized impact-range title. For example, 2 configured types
         * give 4 columns, and column 3 shows the code of types[1].
         */
        public MicroEventTypesModel() {
            types = MaintenanceRangeUtils.loadConfigutatedTypes();
            int n = types.length + 2;
            columnNames = new String[n];
            columnNames[0] = Utilities.getString("Rango_Impacto"); //Titulos
            columnNames[1] = deco.getCode("MC"); //MC
            for (int i = 2; i < n; ++i) {
                columnNames[i] =  deco.getCode(types[i - 2].name()); //Tipos 
            }
            
        }
        
        /**
         * Rebuilds mcRange from empty on each call, so totals from an earlier metric never carry
         * over. It then adds to it the range of every FailureType constant whose isMc() is true.
         * The metric must be non-null, since getRange is called on it.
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
            // Returns 0 for numeric cells until a metric is set. This also stops mcRange, which
            // stays null until setMetric, from being read.
            if (columnIndex > 0 && metric == null) {
                return 0;
            }
            if (columnIndex == 0) { //Nombre
                return rowNames[rowIndex];
            }
            if (columnIndex == 1) { //MC
                return getRangeValue(mcRange, rowIndex);
            }
            
            // Asks the metric for the type's range on every call. For example, row 3 in column 2
            // returns getFailuresIn50x25 of the range for types[0].
            FailureEventRanged range = metric.getRange(types[columnIndex - 2]);
            return getRangeValue(range, rowIndex);
        }

        /**
         * Rows 0 to 4 map to the buckets from 100% downward, row 5 to the total count and row 6 to
         * the total duration. getRowCount returns 7, so the exception covers only indexes outside
         * that range.
         */
        private Object getRangeValue(FailureEventRanged range, int rowIndex) {
            switch (rowIndex) {
                    case 0:
                        return range.getFailuresIn100();
                    case 1:
                        return range.getFailuresIn100x75();
                    case 2:
                        return range.getFailuresIn75x50();
                    case 3:
                        return range.getFailuresIn50x25();
                    case 4:
                        return range.getFailuresIn25x0();
                    case 5:
                        return range.getTotalCount();
                    case 6:
                        return range.getTotalDuration();
                    default:
                        throw new RuntimeException("Fila inválida");
                }
        }
    }
    
    /**
     * Uses the same seven rows as the types model but has no combined MC column. Column i shows
     * the range for subtypes[i - 1].
     */
    public class MicroEventSubtypesModel extends AbstractTableModel {
        
        private final FailureType[] subtypes;
        private IMetric metric;
        private String[] rowNames = new String[]{
            "100%", "[75%;100%[", "[50%;75%[", "[25%;50%[", "]0%;25%[", Keys.Cantidad, Keys.get("Horas_Equivalentes")
        };
        private String[] columnNames;
        
        /**
         * The header array is one longer than the subtype list. For example, 3 subtypes give 4
         * columns after the impact-range title.
         */
        public MicroEventSubtypesModel() {
            subtypes = MaintenanceRangeUtils.loadSubtypesMc();
            int n = subtypes.length + 1;
            columnNames = new String[n];
            columnNames[0] = Utilities.getString("Rango_Impacto"); //Titulos
            for (int i = 1; i < n; ++i) {
                columnNames[i] =  deco.getCode(subtypes[i - 1].name()); //Tipos 
            }
        }
        
        /**
         * Only keeps the reference, because this model builds no combined range.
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
            // Offsets by one to skip the label column, so column 1 maps to subtypes[0].
            FailureEventRanged range = metric.getRange(subtypes[columnIndex - 1]);
            return getRangeValue(range, rowIndex);
        }

        /**
         * Same row-to-accessor mapping as in the types model; the two must stay in step with each
         * other and with the row labels.
         */
        private Object getRangeValue(FailureEventRanged range, int rowIndex) {
            switch (rowIndex) {
                    case 0:
                        return range.getFailuresIn100();
                    case 1:
                        return range.getFailuresIn100x75();
                    case 2:
                        return range.getFailuresIn75x50();
                    case 3:
                        return range.getFailuresIn50x25();
                    case 4:
                        return range.getFailuresIn25x0();
                    case 5:
                        return range.getTotalCount();
                    case 6:
                        return range.getTotalDuration();
                    default:
                        throw new RuntimeException("Fila inválida");
                }
        }
    }
    
    /**
     * Decides how each cell is formatted: text for column 0, a DoubleCellManager built with (2,
     * false) for row 6 (the hours), and integers for rows 0 to 5 (the bucket counts and the total
     * count).
     */
    private class MicroEventLayer extends ATableLayer {
        
        private StringCellManager strManager = new StringCellManager();
        private DoubleCellManager dblManager = new DoubleCellManager(2, false);
        private IntegerCellManager intManager = new IntegerCellManager();
        
        public MicroEventLayer() {
        }
        
        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    return strManager;
                default:
                    // Only row 6 holds a duration; every other numeric row is a count, so the
                    // integer manager is the default.
                    if (rowIndex == 6) {
                        return dblManager;
                    }
                    return intManager;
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
