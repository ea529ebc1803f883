/*
 * Shows, in two stacked tables, how many failure events fell into each impact-percentage band,
 * plus their count and equivalent hours, for the metric passed to updateForm. The top table's
 * model takes its columns from MaintenanceRangeUtils.loadConfigutatedTypes and adds a column that
 * sums every MC type. The bottom model has one column per MC subtype from loadSubtypesMc. Both
 * tables and the export in insert share one cell layer that picks a format for each row and
 * column. The constructor must build the components before the localization and model setup, which
 * replace the placeholder titles and models.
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
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A UI panel containing two tables representing microevents, the
 * first is for Microevents types and the second one is for subtypes.
 */
public class MicroEventPanel extends JPanel {

  /**
   * Field initializers run before the constructor body, so the decorator is ready when initValues
   * builds the models; both models use it to turn failure type names into column header codes.
   */
  private RmesTupleTypeDecorator deco =
          RmesTupleTypeDecoratorFactory.get();
  /**
   * The models and the layer are created in initValues and stay the same instances for the life of
   * the panel, so updateForm and insert always act on what the tables display.
   */
  private MicroEventTypesModel modelTypes;
  private MicroEventSubtypesModel modelSubtypes;
  private MicroEventLayer layer;

  /**
   * Creates new form MicroEventPanel
   */
  public MicroEventPanel() {
    // initComponents must come first: the next two calls dereference panelTypes, panelSubtypes and
    // both tables, which are null until it runs.
    initComponents();
    initI18NResources();
    initValues();
  }

  private void initI18NResources() {
    // Replaces the placeholder border titles written in initComponents with localized text.
    Utilities.setTitledBorderText(panelTypes, Keys.get("Tipos"));
    Utilities.setTitledBorderText(panelSubtypes, Keys.get("Subtipos_de_MC"));
  }

  private void initValues() {
    this.modelTypes = new MicroEventTypesModel();
    this.modelSubtypes = new MicroEventSubtypesModel();
    this.layer = new MicroEventLayer();
    // Swaps out the 4x4 placeholder DefaultTableModel from initComponents; the renderer and
    // default actions are set afterwards, on the real model.
    this.tableTypes.setModel(this.modelTypes);
    // One layer serves both tables because it chooses a cell manager from the row and column
    // alone, and both models have the same seven rows.
    this.tableTypes.setDefaultRenderer(Object.class,
            new DefaultTableCellRenderer(layer));
    TableUtilities.setDefaultActions(tableTypes);

    this.tableSubtypes.setModel(this.modelSubtypes);
    this.tableSubtypes.setDefaultRenderer(Object.class,
            new DefaultTableCellRenderer(layer));
    TableUtilities.setDefaultActions(tableSubtypes);
    TableUtilities.configure(tableTypes,
            new int[]{200, 90});
    TableUtilities.configure(tableSubtypes,
            new int[]{200, 90});
  }

  /**
   * Updates existing info with new values, and fires table data changed.
   * 
   * @param metric IMetric info to get table data from.
   */
  public void updateForm(IMetric metric) {
    // Both models are updated together; a null metric leaves the MC total empty and the value
    // cells read 0.
    this.modelTypes.setMetric(metric);
    // Notifies the JTable so it rereads every cell; the column set is fixed at construction, so
    // only values change here.
    this.modelTypes.fireTableDataChanged();
    this.modelSubtypes.setMetric(metric);
    this.modelSubtypes.fireTableDataChanged();
  }

  /**
   * Inserts an exportable table to eReport with information about this
   * panel. The table will be accessible by exporter.
   *
   * @param eReport exporter's report.
   */
  public void insert(ExportableReport eReport) {
    // Types
    ExportableTable etTypes = ExportableTableCreator.create(
            (Keys.get("Microeventos") + ": " + Keys.get("Tipos")),
            this.modelTypes,
            this.layer);
    // Width and alignment are set before the table is handed to the report.
    etTypes.addWidth("900px");
    etTypes.setAlign(ExportableTable.TableAligment.CENTER);
    eReport.addExportableObject(etTypes);

    // Subtypes
    ExportableTable etSubtypes = ExportableTableCreator.create(
            (Keys.get("Microeventos") + ": " + Keys.get("Subtipos")),
            this.modelSubtypes, this.layer);
    etSubtypes.addWidth("900px");
    etSubtypes.setAlign(ExportableTable.TableAligment.CENTER);
    eReport.addExportableObject(etSubtypes);
  }

  private class MicroEventTypesModel extends AbstractTableModel {

    /**
     * Fixed at construction from the configuration, so this model's columns do not follow later
     * configuration changes.
     */
    private final FailureType[] types;
    private IMetric metric;
    /**
     * Five impact bands, then count, then equivalent hours; getRangeValue maps rows 0 to 6 in this
     * same order, so a new row needs a matching case there.
     */
    private String[] rowNames = {
      "100%", "[75%;100%[", "[50%;75%[",
      "[25%;50%[", "]0%;25%[", Keys.Cantidad,
      Keys.get("Horas_Equivalentes")
    };
    private String[] columnNames;
    /**
     * Aggregate over every MC failure type, rebuilt in setMetric and read only for column 1.
     */
    private FailureEventRanged mcRange;

    public MicroEventTypesModel() {
      this.types = MaintenanceRangeUtils.loadConfigutatedTypes();
      int n = types.length + 2; // 2 is for the first column and the total Mc column.
      
      columnNames = new String[n];
      columnNames[0] = Utilities.getString("Rango_Impacto");
      columnNames[1] = MicroEventPanel.this.deco.getCode("MC"); // Column with total Mc.
      for (int i = 2; i < n; i++) {
        columnNames[i] = MicroEventPanel.this.deco.getCode(types[i - 2].name());
      }
    }

    public void setMetric(IMetric metric) {
      this.metric = metric;
      // A fresh instance on each call keeps the previous metric's totals out of the sum; with a
      // null metric nothing is accumulated, but getValueAt returns 0 before reading it.
      mcRange = new FailureEventRanged();
      for (FailureType ft : FailureType.values()) {
        if (ft.isMc() && metric != null) {
          FailureEventRanged range = null;
          // Each MC type's range is passed to accumulate, so column 1 combines all MC types, while
          // the subtypes table shows them one by one.
          range = metric.getRange(ft);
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
      // Checked before any branch reads metric, so value columns show 0 while column 0 still shows
      // its labels.
      if (columnIndex > 0 && this.metric == null) {
        return 0;
      }
      if (columnIndex == 0) {
        return rowNames[rowIndex];
      }
      if (columnIndex == 1) {
        return getRangeValue(mcRange, rowIndex);
      }// else is type
      FailureEventRanged range = null;
      // Column c maps to types[c - 2]; for example, column 2 is MP, 3 is DO and 4 is DONP, because
      // loadConfigutatedTypes puts those three first and appends the configured optional types
      // after them.
      range = metric.getRange(types[columnIndex - 2]);
      return getRangeValue(range, rowIndex);
    }

    /**
     * A row index outside 0 to 6 falls through the switch and throws a RuntimeException.
     */
    private Object getRangeValue(FailureEventRanged range, int rowIndex) {
      switch (rowIndex) {
        case (0):
          return range.getFailuresIn100();
        case (1):
          return range.getFailuresIn100x75();
        case (2):
          return range.getFailuresIn75x50();
        case (3):
          return range.getFailuresIn50x25();
        case (4):
          return range.getFailuresIn25x0();
        case (5):
          return range.getTotalCount();
        case (6):
          return range.getTotalDuration();
      }
      throw new RuntimeException("Fila inválida");
    }
  }

  /**
   * Columns are the range label plus one per MC failure type; there is no aggregate column, so the
   * type index offset is 1 instead of 2.
   */
  public class MicroEventSubtypesModel extends AbstractTableModel {
    
    private final FailureType[] subtypes;
    private IMetric metric;
    private String[] rowNames = {
      "100%", "[75%;100%[", "[50%;75%[",
      "[25%;50%[", "]0%;25%[", Keys.Cantidad,
      Keys.get("Horas_Equivalentes")
    };
    private String[] columnNames;
    
    public MicroEventSubtypesModel() {
      this.subtypes = MaintenanceRangeUtils.loadSubtypesMc();
      int n = subtypes.length + 1; // 1 is for the first column
      
      columnNames = new String[n];
      columnNames[0] = Utilities.getString("Rango_Impacto");
      for (int i = 1; i < n; i++) {
        columnNames[i] = MicroEventPanel.this.deco.getCode(subtypes[i - 1].name());
      }
    }
    
    /**
     * Unlike the types model, nothing is precomputed; every cell is read from the metric on demand
     * in getValueAt.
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
      if (columnIndex > 0 && this.metric == null) {
        return 0;
      }
      if (columnIndex == 0) {
        return rowNames[rowIndex];
      }
      FailureEventRanged range = null;
      // Column c maps to subtypes[c - 1], in the declaration order of FailureType values that
      // report isMc.
      range = metric.getRange(subtypes[columnIndex - 1]);
      return getRangeValue(range, rowIndex);
    }

    /**
     * Same row mapping as the types model; the two switches must be kept in step with their
     * rowNames arrays.
     */
    private Object getRangeValue(FailureEventRanged range, int rowIndex) {
      switch (rowIndex) {
        case (0):
          return range.getFailuresIn100();
        case (1):
          return range.getFailuresIn100x75();
        case (2):
          return range.getFailuresIn75x50();
        case (3):
          return range.getFailuresIn50x25();
        case (4):
          return range.getFailuresIn25x0();
        case (5):
          return range.getTotalCount();
        case (6):
          return range.getTotalDuration();
      }
      throw new RuntimeException("Fila inválida");
    }
    
  }

  /**
   * Column 0 gets the string manager for the band labels, row 6 (equivalent hours) gets the double
   * manager, and every other value cell gets the integer manager.
   */
  private class MicroEventLayer extends ATableLayer {
    
    private StringCellManager strManager = new StringCellManager();
    private DoubleCellManager dblManager = new DoubleCellManager(false);
    private IntegerCellManager intManager = new IntegerCellManager();

    public MicroEventLayer() {}
    
    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
      switch (columnIndex) {
        case(0):
          return this.strManager;
        default:
          if (rowIndex == 6) return this.dblManager;
          return this.intManager;
      }
    }
  }
  
  /**
   * Exposes the live tables so callers can reach them directly, for example to attach listeners.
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
    
    private void initComponents() {
        // Each titled panel holds its table inside a scroll pane; the two panels become the top
        // and bottom of a vertical split.
        split = new javax.swing.JSplitPane();
        panelTypes = new javax.swing.JPanel();
        scroll = new javax.swing.JScrollPane();
        tableTypes = new javax.swing.JTable();
        panelSubtypes = new javax.swing.JPanel();
        scrollMc = new javax.swing.JScrollPane();
        tableSubtypes = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        // The divider starts 200 pixels down, and a resize weight of 0.5 shares any extra height
        // equally between the two tables.
        split.setDividerLocation(200);
        split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        split.setResizeWeight(0.5);

        panelTypes.setBorder(javax.swing.BorderFactory.createTitledBorder("<Tipos>"));
        panelTypes.setLayout(new javax.swing.BoxLayout(panelTypes, javax.swing.BoxLayout.LINE_AXIS));

        // Placeholder model only; initValues replaces it with MicroEventTypesModel.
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

        // The placeholder title is overwritten by initI18NResources.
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

        // Under BorderLayout CENTER the split pane fills the whole panel.
        add(split, java.awt.BorderLayout.CENTER);
    }

  
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel panelSubtypes;
    /**
     * All of these are assigned only in initComponents, which is why it must run before any other
     * setup.
     */
    private javax.swing.JPanel panelTypes;
    private javax.swing.JScrollPane scroll;
    private javax.swing.JScrollPane scrollMc;
    private javax.swing.JSplitPane split;
    private javax.swing.JTable tableSubtypes;
    private javax.swing.JTable tableTypes;
    // End of variables declaration//GEN-END:variables
}
