/*
 * Shows one table row per series of a JFreeChart XY or category plot and lets the user toggle each
 * series' visibility in the plot, in the legend and for item labels, and change its paint. Each
 * change is written straight into the plot's renderer. updateData builds the row list from the
 * plot's datasets, TableModel reads and writes through that list, and TableRenderer and
 * TableEditor draw and edit its cells. Clicking a header cell flips that column for every row at
 * once. An inspector mode, switched from the table's popup menu, shows only the series last
 * clicked or picked with the space key. updateData fires no table event, so updateForm is what
 * refreshes the table afterwards.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;
import cl.cgs.rmes.utilities.table.EditableTableModel;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.xy.XYDataset;

public class RmesChartPanelSeries extends JPanel {

  /**
   * Model column indices; they must stay in step with the order of colNames and with every switch
   * in the model, renderer and editor.
   */
  public static final int COL_ITEM = 0;
  public static final int COL_NAME = 1;
  public static final int COL_VISIBLE_PLOT = 2;
  public static final int COL_VISIBLE_LEGEND = 3;
  public static final int COL_VISIBLE_ITEM_LABEL = 4;
  public static final int COL_COLOR = 5;
  private static final Cursor CURSOR_HAND = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
  private static final Cursor CURSOR_DEFAULT = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
  private final JFreeChart chart;
  /**
   * Replaced wholesale by updateData; the table model reads this field on every call, so it always
   * sees the current list.
   */
  private List<RmesChartSerieRow> beans = new ArrayList<RmesChartSerieRow>();
  private TableModel tableModel;
  /**
   * Header-toggle state for each column, kept apart from the rows' own values. Starting at true
   * means the first header click sets every row to false, and the next sets every row to true.
   */
  private boolean allVisiblePlot = true;
  private boolean allVisibleLegend = true;
  private boolean allVisibleItemLabel = true;
  private JPopupMenu popupTable;
  private JCheckBoxMenuItem menuitemInspector;
  /**
   * While true, header clicks are ignored, and row clicks or the space key switch which single
   * series is visible in the plot.
   */
  private boolean inspectorActive;
  private RmesChartPanelSeries.InspectorListener inspectorListener;

  /**
   * initComponents must run first because it creates the table that initValues configures.
   */
  public RmesChartPanelSeries(JFreeChart chart) {
    this.chart = chart;
    initComponents();
    initValues();
  }
  
  private void initValues() {
    tableModel = new TableModel();
    table.setModel(tableModel);
    table.setDefaultRenderer(Object.class, new TableRenderer());
    table.setDefaultEditor(Object.class, new TableEditor());
    // Width array for the table's leading columns, in column order.
    TableUtilities.configure(table, new int[]{25, 150, 90, 90, 60});

    MouseAdapter mouseAdapter = new MouseAdapter() {

      @Override
      public void mouseClicked(MouseEvent e) {
        // These are view indices; JTable's getValueAt and setValueAt convert them to model rows,
        // so sorting does not break the colour edit.
        int row = table.rowAtPoint(e.getPoint());
        int col = table.columnAtPoint(e.getPoint());
        if (col == COL_COLOR) {
          Color oldColor = (Color) table.getValueAt(row, col);
          // A cancelled dialog returns null, which leaves the colour untouched; otherwise
          // setValueAt reaches TableModel, which repaints the renderer.
          Color selectedColor = JColorChooser.showDialog(null, Keys.get("Color"), oldColor);
          if (selectedColor != null && oldColor != selectedColor) {
            table.setValueAt(selectedColor, row, col);
          }
        }
      }

      @Override
      public void mouseMoved(MouseEvent e) {
        int col = table.columnAtPoint(e.getPoint());
        setCursor(col == COL_COLOR ? CURSOR_HAND : CURSOR_DEFAULT);
      }

      @Override
      public void mouseExited(MouseEvent e) {
        setCursor(CURSOR_DEFAULT);
      }

    };

    table.addMouseListener(mouseAdapter);
    table.addMouseMotionListener(mouseAdapter);


    MouseAdapter tableHeaderMouseAdapter = new MouseAdapter() {

      @Override
      public void mouseClicked(MouseEvent e) {
        // In inspector mode only one series may be visible, so bulk toggles would undo it.
        if (inspectorActive) {
          return;
        }
        // The header reports view columns; the constants are compared directly, so this relies on
        // columns not being reordered.
        int col = table.getTableHeader().columnAtPoint(e.getPoint());
        if (col == COL_VISIBLE_PLOT) {
          allVisiblePlot = !allVisiblePlot;
          for (RmesChartSerieRow bean : beans) {
            bean.setVisibleInPlot(allVisiblePlot);
          }
          tableModel.fireTableDataChanged();
        } else if (col == COL_VISIBLE_LEGEND) {
          allVisibleLegend = !allVisibleLegend;
          for (RmesChartSerieRow bean : beans) {
            bean.setVisibleInLegend(allVisibleLegend);
          }
          tableModel.fireTableDataChanged();
        } else if (col == COL_VISIBLE_ITEM_LABEL) {
          allVisibleItemLabel = !allVisibleItemLabel;
          for (RmesChartSerieRow bean : beans) {
            bean.setVisibleItemLabel(allVisibleItemLabel);
          }
          tableModel.fireTableDataChanged();
        }
      }

      @Override
      public void mouseMoved(MouseEvent e) {
        int col = table.getTableHeader().columnAtPoint(e.getPoint());
        setCursor(col == COL_VISIBLE_PLOT || col == COL_VISIBLE_LEGEND ? CURSOR_HAND : CURSOR_DEFAULT);
      }

      @Override
      public void mouseExited(MouseEvent e) {
        setCursor(CURSOR_DEFAULT);
      }
    };
    table.getTableHeader().addMouseListener(tableHeaderMouseAdapter);
    table.getTableHeader().addMouseMotionListener(tableHeaderMouseAdapter);

    // The popup holds only the inspector check item; its action reads the item's selected state
    // when it fires.
    popupTable = new JPopupMenu();
    table.setComponentPopupMenu(popupTable);    
    inspectorActive = false;
    inspectorListener = new InspectorListener();
    menuitemInspector = new JCheckBoxMenuItem(new InspectorAction());
    popupTable.add(menuitemInspector);
    // A second mouse listener on the table: the colour adapter and the inspector listener both
    // receive each click.
    table.addMouseListener(inspectorListener);
    table.addKeyListener(inspectorListener);
    // Sorting is on, so every row index coming from the table is a view index and must be
    // converted before indexing beans.
    table.setRowSorter(new TableRowSorter<TableModel>(tableModel));
    // Fills beans from the chart so the first paint already has rows.
    updateData();    
  }

  /**
   * Rebuilds the row list from the chart's current datasets and switches the inspector off. For
   * plots that are neither XY nor category the list ends up empty.
   */
  public void updateData() {
    // Before the old rows are dropped, each of their series is made visible again, so series
    // hidden by the inspector do not stay hidden after the rebuild.
    for(RmesChartSerieRow bean : beans) {
      bean.setVisibleInPlot(true);      
    }
    
    beans = new ArrayList<RmesChartSerieRow>();
    if (chart.getPlot() instanceof XYPlot) {
      XYPlot plot = chart.getXYPlot();
      int n = plot.getDatasetCount();
      for (int i = 0; i < n; i++) {
        XYDataset dataset = plot.getDataset(i);
        // Null dataset slots are skipped. For example, a plot with datasets at indices 0 and 2 and
        // none at 1 yields rows only for 0 and 2, each paired with the renderer at the same index.
        if (dataset != null) {
          XYItemRenderer renderer = plot.getRenderer(i);
          int m = dataset.getSeriesCount();
          for (int j = 0; j < m; j++) {
            beans.add(new XYBean(dataset, renderer, i, j));
          }

          XYDataset set = plot.getDataset(i);
          set.toString();
        }
      }
    } else if (chart.getPlot() instanceof CategoryPlot) {
      CategoryPlot plot = chart.getCategoryPlot();
      int n = plot.getDatasetCount();
      for (int i = 0; i < n; i++) {
        CategoryDataset dataset = plot.getDataset(i);
        // In a category dataset each row key is one series, so getRowCount gives the number of
        // series here.
        if (dataset == null) continue;
        CategoryItemRenderer renderer = plot.getRenderer(i);
        int m = dataset.getRowCount();
        for (int j = 0; j < m; j++) {
          beans.add(new CategoryBean(dataset, renderer, i, j));
        }
      }
    }
    // The rows have been recreated, so any remembered inspector row is stale. The menu item is
    // unticked to match.
    inspectorActive = false;
    inspectorListener.resetLast();
    menuitemInspector.setSelected(false);
  }

  /**
   * Call after updateData or after changing the chart elsewhere; it re-reads every cell from
   * beans.
   */
  public void updateForm() {
    tableModel.fireTableDataChanged();
  }

  public JTable getTable() {
    return table;
  }

  /**
   * One table row: a view over a single series of a single dataset. Getters and setters go
   * straight to the renderer, except colour, which is also cached.
   */
  private interface RmesChartSerieRow {

    Icon getIcon();

    String getName();

    boolean isVisibleInPlot();

    void setVisibleInPlot(boolean b);

    boolean isVisibleInLegend();

    void setVisibleInLegend(boolean b);

    boolean isVisibleItemLabel();

    void setVisibleItemLabel(boolean b);

    Color getDefaultColor();

    Color getColor();

    void setColor(Color v);
  }

  /**
   * Series row for an XY plot; visibility flags are read and written per series index on the
   * renderer the row was built with.
   */
  private static class XYBean implements RmesChartSerieRow {

    private XYDataset dataset;
    private XYItemRenderer renderer;
    private int serieIndex;
    private int datasetIndex;
    private RmesChartLegendItemIcon icon;
    private Color defaultColor;
    private Color color;

    public XYBean(XYDataset dataset, XYItemRenderer renderer, int datasetIndex, int serieIndex) {
      this.dataset = dataset;
      this.renderer = renderer;
      this.serieIndex = serieIndex;
      this.datasetIndex = datasetIndex;
      // The legend item and default paint are captured once at construction, so later renderer
      // changes made outside this row are not reflected in the icon or the default colour.
      LegendItem legendItem = renderer.getLegendItem(datasetIndex, serieIndex);
      icon = new RmesChartLegendItemIcon(legendItem);
      // The cast assumes the renderer's paint for item 0 of this series is a Color; any other
      // Paint throws ClassCastException here.
      defaultColor = (Color) renderer.getItemPaint(serieIndex, 0);
      color = defaultColor;
    }

    public XYDataset getDataset() {
      return dataset;
    }

    public XYItemRenderer getRenderer() {
      return renderer;
    }

    @Override
    public Icon getIcon() {
      return icon;
    }

    @Override
    public String getName() {
      // The series key's toString is the name shown in the table.
      return dataset.getSeriesKey(serieIndex).toString();
    }

    @Override
    public boolean isVisibleInPlot() {
      return renderer.isSeriesVisible(serieIndex);
    }

    @Override
    public void setVisibleInPlot(boolean b) {
      // The renderer keeps this flag per series, so the chart redraws without the series while its
      // data stays in the dataset.
      renderer.setSeriesVisible(serieIndex, b);
    }

    @Override
    public boolean isVisibleInLegend() {
      return renderer.isSeriesVisibleInLegend(serieIndex);
    }

    @Override
    public void setVisibleInLegend(boolean b) {
      renderer.setSeriesVisibleInLegend(serieIndex, b);
    }

    @Override
    public boolean isVisibleItemLabel() {
      return renderer.isSeriesItemLabelsVisible(serieIndex);
    }

    @Override
    public void setVisibleItemLabel(boolean b) {
      renderer.setSeriesItemLabelsVisible(serieIndex, b);
    }

    @Override
    public Color getDefaultColor() {
      return defaultColor;
    }

    @Override
    public Color getColor() {
      return color;
    }

    @Override
    public void setColor(Color v) {
      // The cached colour is what the colour column shows; the renderer paint is what the chart
      // draws.
      color = v;
      renderer.setSeriesPaint(serieIndex, v);
    }
  }

  /**
   * Series row for a category plot; same contract as XYBean, with the series index being the
   * dataset's row index.
   */
  private static class CategoryBean implements RmesChartSerieRow {

    private static final Color NO_COLOR = new Color(1f, 1f, 1f, 0f);
    private CategoryDataset dataset;
    private CategoryItemRenderer renderer;
    private int serieIndex;
    private int datasetIndex;
    private RmesChartLegendItemIcon icon;
    private Color defaultColor;
    private Color color;

    public CategoryBean(CategoryDataset dataset, CategoryItemRenderer renderer, int datasetIndex, int serieIndex) {
      this.dataset = dataset;
      this.renderer = renderer;
      this.serieIndex = serieIndex;
      this.datasetIndex = datasetIndex;
      LegendItem legendItem = renderer.getLegendItem(datasetIndex, serieIndex);
      icon = new RmesChartLegendItemIcon(legendItem);
      defaultColor = (Color) renderer.getItemPaint(serieIndex, 0);
      color = defaultColor;
    }

    public CategoryDataset getDataset() {
      return dataset;
    }

    public CategoryItemRenderer getRenderer() {
      return renderer;
    }

    @Override
    public Icon getIcon() {
      return icon;
    }

    @Override
    public String getName() {
      return dataset.getRowKey(serieIndex).toString();
    }

    @Override
    public boolean isVisibleInPlot() {
      return renderer.isSeriesVisible(serieIndex);
    }

    @Override
    public void setVisibleInPlot(boolean b) {
      renderer.setSeriesVisible(serieIndex, b);
    }

    @Override
    public boolean isVisibleInLegend() {
      return renderer.isSeriesVisibleInLegend(serieIndex);
    }

    @Override
    public void setVisibleInLegend(boolean b) {
      renderer.setSeriesVisibleInLegend(serieIndex, b);
    }

    @Override
    public boolean isVisibleItemLabel() {
      return renderer.isSeriesItemLabelsVisible(serieIndex);
    }

    @Override
    public void setVisibleItemLabel(boolean b) {
      renderer.setSeriesItemLabelsVisible(serieIndex, b);
    }

    @Override
    public Color getDefaultColor() {
      return defaultColor;
    }

    @Override
    public Color getColor() {
      return color;
    }

    /**
     * Besides the cache and the renderer, the legend icon's fill and line are recoloured, so the
     * icon column shows the new colour once TableModel repaints it.
     */
    @Override
    public void setColor(Color v) {
      color = v;
      renderer.setSeriesPaint(serieIndex, v);
      icon.setFillColor(v);
      icon.setLineColor(v);
    }
  }

  /**
   * Adapts beans to JTable. Only the three visibility columns are editable here; colour is changed
   * through the mouse adapter's dialog, which calls setValueAt directly.
   */
  private class TableModel extends EditableTableModel {

    /**
     * Labels come from Keys; the first, for the icon column, is left blank.
     */
    private final String[] colNames = new String[]{
      "", Keys.get("Serie"), Keys.get("En_grafico"), Keys.get("En_leyenda"), Keys.get("Etiqueta"), Keys.get("Color")};

    @Override
    public int getRowCount() {
      return beans.size();
    }

    @Override
    public int getColumnCount() {
      return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
      return colNames[column];
    }

    @Override
    public boolean isCellEditable(int row, int column) {
      switch (column) {
        case COL_ITEM: return false;
        case COL_NAME: return false;
        case COL_VISIBLE_PLOT: return true;
        case COL_VISIBLE_LEGEND: return true;
        case COL_VISIBLE_ITEM_LABEL: return true;
        case COL_COLOR: return false;
        default: return false;
      }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
      // rowIndex is a model index; JTable converts view rows before calling, so this maps directly
      // onto beans.
      RmesChartSerieRow bean = beans.get(rowIndex);
      switch (columnIndex) {
        case COL_ITEM: return bean.getIcon();
        case COL_NAME: return bean.getName();
        case COL_VISIBLE_PLOT: return bean.isVisibleInPlot();
        case COL_VISIBLE_LEGEND: return bean.isVisibleInLegend();
        case COL_VISIBLE_ITEM_LABEL: return bean.isVisibleItemLabel();
        case COL_COLOR: return bean.getColor();
        default: return null;
      }
    }

    /**
     * Values arrive as Boolean for the three check columns and as Color for the colour column;
     * other columns are ignored.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
      RmesChartSerieRow bean = beans.get(row);
      switch (column) {
        case COL_VISIBLE_PLOT:
          bean.setVisibleInPlot((Boolean) value);
          fireTableCellUpdated(row, column);
          // The icon cell is repainted too, so it follows the series' new state.
          fireTableCellUpdated(row, COL_ITEM);
          break;
        case COL_VISIBLE_LEGEND:
          bean.setVisibleInLegend((Boolean) value);
          fireTableCellUpdated(row, column);
          break;
        case COL_VISIBLE_ITEM_LABEL:
          bean.setVisibleItemLabel((Boolean) value);
          fireTableCellUpdated(row, column);
          break;
        case COL_COLOR:
          bean.setColor((Color) value);
          fireTableCellUpdated(row, column);
          // CategoryBean.setColor changes its icon, so the icon cell must be repainted as well as
          // the colour cell.
          fireTableCellUpdated(row, COL_ITEM);
          break;
      }
    }
  }

  /**
   * Builds cell components per column from a TableRendererFactory: labels for the icon, name and
   * colour, centred check boxes for the flags.
   */
  private class TableRenderer implements TableCellRenderer {

    private final TableRendererFactory factory = new TableRendererFactory();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      switch (column) {
        case COL_ITEM: {
          LabelCellRenderer lcr = factory.getLabel();
          lcr.setBgColor(Color.WHITE);
          // The icon column passes empty text and sets the icon from the cell value; the name
          // column clears the icon because the label may be reused.
          JLabel label = (JLabel) lcr.getComponent("", isSelected, hasFocus);
          label.setIcon((Icon)value);
          return label;
        }
        case COL_NAME: {
          LabelCellRenderer lcr = factory.getLabel();
          lcr.setBgColor(Color.WHITE);
          JLabel label = (JLabel) lcr.getComponent((String)value, isSelected, hasFocus);
          label.setIcon(null);
          return label;
        }
        case COL_VISIBLE_PLOT:
          return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean)value, isSelected, hasFocus);
        case COL_VISIBLE_LEGEND:
          return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean)value, isSelected, hasFocus);
        case COL_VISIBLE_ITEM_LABEL:
          return factory.getCheck(SwingConstants.CENTER).getComponent((Boolean)value, isSelected, hasFocus);
        case COL_COLOR: {
          LabelCellRenderer lcr = factory.getLabel();
          JLabel label = (JLabel) lcr.getComponent("", isSelected, hasFocus);
          label.setIcon(null);
          // The colour cell shows no text; the swatch is the label's background, taken from the
          // cell value.
          label.setBackground((Color)value);
          return label;
        }
        default: return null;
      }
    }
  }

  /**
   * Editor for the three visibility columns; the other columns are not editable in the model, so
   * their null components are never requested in practice.
   */
  private class TableEditor extends EditableTableCellEditor {

    /**
     * One check box is shared by all three editable columns; getComponent primes it with the
     * current cell value each time.
     */
    private JCheckBox check = new JCheckBox();

    public TableEditor() {
      check.setOpaque(false);
      check.setHorizontalAlignment(SwingConstants.CENTER);
      // Ending the edit on each click commits the new value at once through getValue and
      // TableModel.setValueAt, without waiting for focus to leave.
      check.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          stopCellEditing();
        }
      });

    }

    @Override
    public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      switch (column) {
        case COL_ITEM: return null;
        case COL_NAME: return null;
        case COL_VISIBLE_PLOT: 
          check.setSelected((Boolean) value);
          return check;
        case COL_VISIBLE_LEGEND:
          check.setSelected((Boolean) value);
          return check;
        case COL_VISIBLE_ITEM_LABEL:
          check.setSelected((Boolean) value);
          return check;
        case COL_COLOR: return null;
        default: return null;
      }
    }

    /**
     * Reads back the shared check box, which holds the state the user just set.
     */
    @Override
    public Object getValue(Component component, int row, int column) {
      switch (column) {
        case COL_ITEM: return null;
        case COL_NAME: return null;
        case COL_VISIBLE_PLOT: return check.isSelected();
        case COL_VISIBLE_LEGEND: return check.isSelected();
        case COL_VISIBLE_ITEM_LABEL: return check.isSelected();
        case COL_COLOR: return null;
        default: return null;
      }
    }
  }

  /**
   * Drives inspector mode from row clicks and the space key; it does nothing while inspectorActive
   * is false.
   */
  private class InspectorListener implements KeyListener, MouseListener {
    /**
     * Model index of the series the inspector last showed, or -1 when none.
     */
    private int last = -1;

    public void resetLast() {
      last = -1;
    }
    
    public void setLast(int last) {
      this.last = last;
    }

    /**
     * Shows the chosen series and hides the one shown before. Example: last is 2 and the click
     * lands on a view row mapping to model row 5, so series 5 is shown, series 2 is hidden and
     * last becomes 5. Clicking row 5 again only re-shows it.
     */
    private void inspect(int row) {
      if (inspectorActive && row >= 0) {
        // Converted before use, so last is also kept as a model index and stays valid when the
        // user re-sorts.
        row = table.convertRowIndexToModel(row);
        beans.get(row).setVisibleInPlot(true);
        tableModel.fireTableRowsUpdated(row, row);
        if (last != -1 && last != row) {
          beans.get(last).setVisibleInPlot(false);
          tableModel.fireTableRowsUpdated(last, last);
        }
        last = row;
      }
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
      // Space acts on the selected row, the keyboard counterpart of a click; -1 when nothing is
      // selected is ignored by inspect.
      if (e.getKeyCode() == KeyEvent.VK_SPACE) {
        int row = table.getSelectedRow();
        inspect(row);
      }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
      int row = table.rowAtPoint(e.getPoint());
      inspect(row);
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

  }

  /**
   * Toggle for inspector mode, bound to the popup's check item; its label comes from Keys.
   */
  private class InspectorAction extends SimpleAction {

    public InspectorAction() {
      super(Keys.get("Inspector"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      // The check item has already flipped when the action fires, so its state is the new mode.
      inspectorActive = menuitemInspector.isSelected();
      if (inspectorActive) {
        // Entering inspector mode hides every series, then shows only the selected one, if any.
        // Leaving the mode does nothing, so visibility stays as the inspector left it.
        for (RmesChartSerieRow bean : beans) {
          bean.setVisibleInPlot(false);
        }
        int selectedRow = table.getSelectedRow();
        if (selectedRow >= 0) {
          // Stored as a model index so the next inspect call can hide it by indexing beans.
          selectedRow = table.convertRowIndexToModel(selectedRow);
          beans.get(selectedRow).setVisibleInPlot(true);
          inspectorListener.setLast(selectedRow);
        } else {
          inspectorListener.setLast(-1);
        }
        tableModel.fireTableDataChanged();
      }
    }
  }
  
  // <editor-fold defaultstate="collapsed" desc="Generated Code">
  private void initComponents() {

    scroll = new javax.swing.JScrollPane();
    table = new javax.swing.JTable();

    setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

    // Placeholder model with four columns; initValues replaces it with TableModel before the table
    // is shown.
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

    add(scroll);
  }// </editor-fold>                        
  
  private javax.swing.JScrollPane scroll;
  private javax.swing.JTable table;
  
}
