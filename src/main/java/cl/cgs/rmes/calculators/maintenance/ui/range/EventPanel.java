package cl.cgs.rmes.calculators.maintenance.ui.range;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.AMetricSupport;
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

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 *
 * Panel que muestra la cantidad de falla por tipo
 */
@SuppressWarnings("serial")
public class EventPanel extends javax.swing.JPanel {

    private RmesTupleTypeDecorator deco = RmesTupleTypeDecoratorFactory.get();
    private EventTypesModel modelTypes;        // tabla superior, tipos
    private EventSubtypesModel modelSubtypes;   // tabla inferior, subtipos
    private EventLayer layer;       // capa para formateo de numeros en tabla.

    /**
     * Creates new form EventPanel
     */
    public EventPanel() {
        // Components must exist before the borders are titled and the models are attached to the
        // tables.
        initComponents();
        initI18NResources();
        // Replaces the placeholder models set in initComponents with the real ones.
        initValues();
    }

    private void initI18NResources() {
        Utilities.setTitledBorderText(panelTypes,Keys.get("Tipos" ));
        Utilities.setTitledBorderText(panelSubtypes,Keys.get("Subtipos_de_MC" ));
    }

    /**
     * Inicializacion de valores por defecto
     */
    private void initValues() {
        // Crear capa, modelo y renderizadores 
        modelTypes = new EventTypesModel();
        modelSubtypes = new EventSubtypesModel();
        layer = new EventLayer();
        
        // Tabla de tipos de falla
        tableTypes.setModel(modelTypes);
        // Both tables share one layer, so integer formatting in row 0 and two decimals elsewhere
        // apply alike to each.
        tableTypes.setDefaultRenderer(Object.class,new cl.cgs.rmes.utilities.table.DefaultTableCellRenderer(layer));
        TableUtilities.setDefaultActions(tableTypes);
        
        // Tabla de subtipos de falla mc
        tableSubtypes.setModel(modelSubtypes);
        tableSubtypes.setDefaultRenderer(Object.class,new cl.cgs.rmes.utilities.table.DefaultTableCellRenderer(layer));
        TableUtilities.setDefaultActions(tableSubtypes);
        
        // Ancho de columnas.
        TableUtilities.configure(tableTypes, new int[]{200, 90});
        TableUtilities.configure(tableSubtypes, new int[]{200, 90});
    }

    /**
     * Se usa para actualizar las tablas con los valores de la metrica.
     *
     * @param metric metrica con los valores a desplegar.
     */
    public void updateForm(IMetric metric) {
        // Each model is set then fired so its table repaints with the new values; the types model
        // reads metric ranges here, and none for a null metric.
        modelTypes.setMetric(metric);
        modelTypes.fireTableDataChanged();
        modelSubtypes.setMetric(metric);
        modelSubtypes.fireTableDataChanged();
    }

    public void insert(ExportableReport ereport) {
        // Exported tables reuse the on-screen models and layer, so the report shows the same
        // values and number formats as the panels.
        ExportableTable eTypes = ExportableTableCreator.create(
                Keys.get("Eventos" ) + ": " + Keys.get("Tipos" ),
                modelTypes, layer);
        eTypes.addWidth("900px");
        eTypes.setAlign(ExportableTable.TableAligment.CENTER);
        ereport.addExportableObject(eTypes);

        ExportableTable eSubtypes = ExportableTableCreator.create(
                Keys.get("Eventos" ) + ": " + Keys.get("Subtipos" ),
                modelSubtypes, layer);
        eSubtypes.addWidth("900px");
        eSubtypes.setAlign(ExportableTable.TableAligment.CENTER);
        ereport.addExportableObject(eSubtypes);

    }

    /**
     * Este modelo muestra los resultados en base a los tipos de falla de
     * mantencion. La primera columna contiene las etiquetas de fila; la
     * siguiente muestra cantidad de eventos y horas equivalentes de MC. En las
     * siguientes columnas muestra los valores de cada tipo de falla especifica.
     *
     */
    private class EventTypesModel extends AbstractTableModel {

        private final FailureType[] types;
        private IMetric metric;
        private final String[] rowNames = {Keys.Cantidad, Keys.get("Horas_Equivalentes" )};
        private String[] columnNames;
        private FailureEventRanged mcRange;

        public EventTypesModel() {
            // Column layout is fixed at construction: later changes to the configured types only
            // show in a new model.
            types = MaintenanceRangeUtils.loadConfigutatedTypes();
            int n = types.length;
            // Two columns go before the types: the row labels and the MC total.
            columnNames = new String[n + 2];
            columnNames[0] = "";                                     // Columna usada para etiquetas de filas
            columnNames[1] = deco.getCode("MC");                // Columna de metrica de mantencion correctiva
            for (int i = 2; i < n + 2; i++) {                                              // Las demas columnas muestran cada tipo de falla.
                // Column i shows types[i - 2]; e.g. with three types, columns 2 to 4 map to
                // indices 0 to 2.
                String msg = deco.getCode(types[i - 2].name());
                columnNames[i] = msg;
            }
        }

        public void setMetric(IMetric metric) {
            this.metric = metric;

            // mcRange is rebuilt on every call by accumulating the range of each FailureType
            // flagged as MC.
            mcRange = new FailureEventRanged();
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
            // Before any metric is set, numeric cells show 0 while the label column still shows
            // row names.
            if (columnIndex > 0 && this.metric == null) {
                return 0;
            }
            
            // Columna de titulos
            if (columnIndex == 0) {
                return rowNames[rowIndex];
            }
            
            // Columna 1: total de todos los MC
            AMetricSupport ams = (AMetricSupport) metric.getMetricSupport();
            if (columnIndex == 1) {
                switch (rowIndex) {
                    case 0: // Cantidad MC
                        return ams.getEventCountMc();
                    case 1: // Horas equivalentes
                        return ams.getEqTimeMc();
                    default:
                        throw new RuntimeException("Fila invalida");
                }
            }
            
            // tipos individuales
            
            FailureType ft = types[columnIndex - 2];
            switch (rowIndex) {
                case 0: // Cantidad
                    return ams.getEventCount(ft);
                case 1: // Horas Equivalentes
                    return ams.getEqTime(ft);
                default:
                    throw new RuntimeException("Fila invalida");
            }
        }

    }

    /**
     * Modelo de subtipos de MC.
     *
     */
    public class EventSubtypesModel extends AbstractTableModel {

        private final FailureType[] subtypes;
        private IMetric metric;
        private String[] rowNames = {Keys.Cantidad, Keys.get("Horas_Equivalentes" )};
        private String[] columnNames;

        public EventSubtypesModel() {      
            subtypes = MaintenanceRangeUtils.loadSubtypesMc();          
            // One label column plus one column per MC subtype.
            int n = subtypes.length + 1;
            columnNames = new String[n];
            columnNames[0] = "";

            for (int i = 1; i < n; i++) { // Solo los posibles de mc
                String msg = deco.getCode(subtypes[i - 1].name());
                columnNames[i] = msg;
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
            if (columnIndex > 0 && this.metric == null) {
                return 0;
            }
            if (columnIndex == 0) {
                return rowNames[rowIndex];
            }
            // tipos individuales
            FailureType ft = subtypes[columnIndex - 1];
            switch (rowIndex) {
                case 0: // Cantidad
                    return metric.getEventCount(ft);
                case 1: // Horas Equivalentes
                    // This row reads equivalent time from the metric support, as the types table
                    // does.
                    return ((AMetricSupport) metric.getMetricSupport()).getEqTime(ft);
                default:
                    throw new RuntimeException("Fila inválida");
            }
        }
    }

    /**
     * Este objeto se encarga de dar el formato a los valores en la tabla. La
     * primera columna contiene etiquetas de texto. Los valores de la primera
     * fila (cantidades) son de tipo entero. En el resto son double en 2
     * decimales.
     */
    private class EventLayer extends ATableLayer {

        private StringCellManager strManager = new StringCellManager();
        private DoubleCellManager dblManager = new DoubleCellManager(2, false);
        private IntegerCellManager intManager = new IntegerCellManager();

        public EventLayer() {
        }

        @Override
        public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            // Column 0 is always text; in the other columns row 0 holds counts shown as integers
            // and later rows hold hours shown with two decimals.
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
     * @return Retorna tabla de tipos de falla
     */

    public JTable getTabletype() {
        return tableTypes;
    }


    /**
     * @return El valor de tableSubtype.
     */
    public JTable getTableSubtype() {
        return tableSubtypes;
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT
     * modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        split = new JSplitPane();
        panelTypes = new JPanel();
        scroll = new JScrollPane();
        tableTypes = new JTable();
        panelSubtypes = new JPanel();
        scrollMc = new JScrollPane();
        tableSubtypes = new JTable();

        setLayout(new BorderLayout());

        // A vertical split with resize weight 0.5 shares extra height equally between the types
        // and subtypes panels.
        split.setDividerLocation(200);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);
        split.setResizeWeight(0.5);
        panelTypes.setBorder(BorderFactory.createTitledBorder("<Tipos>"));
        panelTypes.setLayout(new BoxLayout(panelTypes, BoxLayout.LINE_AXIS));

        // Placeholder model only; initValues replaces it right after construction.
        tableTypes.setModel(new DefaultTableModel(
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

        panelSubtypes.setBorder(BorderFactory.createTitledBorder("<Subtipos_MC>"));
        panelSubtypes.setLayout(new BoxLayout(panelSubtypes, BoxLayout.LINE_AXIS));

        tableSubtypes.setModel(new DefaultTableModel(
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

        add(split, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel panelSubtypes;
    private JPanel panelTypes;
    private JScrollPane scroll;
    private JScrollPane scrollMc;
    private JSplitPane split;
    private JTable tableSubtypes;
    private JTable tableTypes;
    // End of variables declaration//GEN-END:variables

}
