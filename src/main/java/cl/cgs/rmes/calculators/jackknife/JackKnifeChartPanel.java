/*
 * Shows a jack-knife scatter chart and a companion table for the elements held by a
 * JackKnifeChartPanelModel. Each element is a single-point XY series at (getMc, getMttr), with
 * value markers at the averages, quadrant labels and optional constant-product isocurves. The
 * panel registers itself as update and remove listener on the model. Every path that changes data
 * or display settings ends in updateForm, which rebuilds the series from the model's
 * JackKnifeDispData and hands the same sorted element list to the table model, so table rows and
 * series share index order. Label anchors, the name/code mode and the top-list limit persist as
 * panel state across rebuilds.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.comparator.BooleanComparator;
import cl.cgs.rmes.utilities.comparator.ColorComparator;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.IntegerComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelResizeAction;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesChartUtils;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.converter.IntegerConverter;
import cl.cgs.rmes.utilities.converter.StringConverter;
import cl.cgs.rmes.utilities.isocurves.IsoCurveFunction;
import cl.cgs.rmes.utilities.isocurves.IsoCurvesCreator;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;
import cl.cgs.rmes.utilities.table.ColorCellRenderer;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.TextAnchor;

/**
 * Swing panel split vertically into the chart on top and the table with its mean labels and limit
 * controls below; it implements the model's listener interfaces so model notifications redraw it.
 */
public class JackKnifeChartPanel extends JPanel 
  implements JackKnifeChartPanelModel.UpdateListener, 
             JackKnifeChartPanelModel.RemoveListener {

  /**
   * Values for elementKey: NAME labels points and tooltips with getName, CODE with getCode; any
   * other value falls through to getCode in the label and tooltip generators.
   */
  public static final int NAME = 0;
  public static final int CODE = 1;

  public  static final String SHOW_DRILLDOWN = "SHOW_DRILLDOWN";

  private Window window;
  private JackKnifeChartPanelModel model;
  private NumberAxis xAxis;
  private NumberAxis yAxis;
  private XYLineAndShapeRenderer renderer;
  private XYSeriesCollection dataset;
  private XYPlot plot;
  private JFreeChart chart;
  private ChartPanel chartPanel;
  private ValueMarker xMarker;
  private ValueMarker yMarker;
  private XYTextAnnotation xytEmptyData;
  private XYTextAnnotation xytBajoControl;
  private XYTextAnnotation xytCronico;
  private XYTextAnnotation xytAgudo;
  private XYTextAnnotation xytAgudoCronico;
  private JackKnifeChartTableModel tableModel;
  private TextTitle subtitle;
  /**
   * Shape for every data point, a 10-pixel circle centred on the point because its bounding box
   * starts at -5,-5.
   */
  private final Shape circle = new Ellipse2D.Double(-5, -5, 10, 10);
  private int elementKey = NAME;
  private JScrollPane scrollChartPanel;
  /**
   * Last clamped top-list size from setLimiFmCount; it stays -1 until a call finds data, and -1 or
   * 0 makes the top-list loop add nothing.
   */
  private int limiFmCount = -1;
  private final int DEFAULT_ITEMS_TO_SHOW = 10;
  /**
   * Element-to-data map handed to the table model constructor; the chart itself reads its data
   * from model.getJkDispData().
   */
  private Map<JackKnifeComparable,DispData> dataProcessorJk;
  /**
   * Second plot dataset, at index 1, holding the isocurves, drawn by rendererIsocurves with lines
   * and no shapes.
   */
  private XYSeriesCollection datasetIsocurves;
  private XYLineAndShapeRenderer rendererIsocurves;
  private final IsoJackKnifeFunction function = new IsoJackKnifeFunction();
  /**
   * Extent of the plotted coordinates, reset and recomputed in every updateForm that has data and
   * then read by updateIsocurves; the minima start at Double.MAX_VALUE so the first point replaces
   * them, while the maxima start at 0.
   */
  private double xDatasetMin = Double.MAX_VALUE, xDatasetMax = 0;
  private double yDatasetMin = Double.MAX_VALUE, yDatasetMax = 0;
  /**
   * Whether the blue crosshairs are shown; set true when a table row is selected or a chart point
   * that has a table row is clicked.
   */
  private boolean crossEnabled = false;
  /**
   * Label anchor per element, read by the renderer's label position overrides; setTextAnchorMap
   * fills missing keys with BASELINE_CENTER, the double-click dialog replaces entries, and entries
   * persist across rebuilds.
   */
  private Map<JackKnifeComparable, TextAnchor> anchorMap = new HashMap<JackKnifeComparable, TextAnchor>();
  /**
   * Text appended after " - " to the chart subtitle when it is non-null and non-empty.
   */
  private String aditionalInfo = "";
  
  /**
   * Starts with a fresh model and an empty element map for the table model.
   */
  public JackKnifeChartPanel(Window window) {
    this(window, new JackKnifeChartPanelModel());
  }
  
  public JackKnifeChartPanel(Window window, JackKnifeChartPanelModel model) {
    this(window, model, new HashMap<JackKnifeComparable, DispData>());
  }

  /**
   * Passes a null element map to the table model, whereas the two-argument and map constructors
   * pass a non-null map.
   */
  public JackKnifeChartPanel(Window window, JackKnifeChartPanelModel model, String aditionalInfo) {
    this(window, model, null, aditionalInfo);
  }

  public JackKnifeChartPanel(Window window, JackKnifeChartPanelModel model, Map<JackKnifeComparable,DispData> dataProcessorJk) {
    this(window, model, dataProcessorJk, "");
  }

  public JackKnifeChartPanel(Window window, JackKnifeChartPanelModel model, Map<JackKnifeComparable,DispData> dataProcessorJk, String aditionalInfo) {
    this.window = window;
    this.model = model;
    this.dataProcessorJk = dataProcessorJk;
    this.aditionalInfo = aditionalInfo;
    // Order matters: initComponents creates the widgets that initI18NResources relabels and
    // initValues fills, and initValues ends with updateForm, which needs the dataset, axes and
    // table model built just before it.
    initComponents();
    initI18NResources();
    initValues();
  }
  
  public void setPanelControlsVisible(boolean visible) {
    this.panelControls.setVisible(visible);
  }

  /**
   * Sets the top list to the first limit elements in the table's current view order; updateForm
   * then keeps item labels only on those points. A negative limit clears the top list. Otherwise
   * the limit is clamped to the data size, e.g. limit 7 with 4 elements gives 4, and the spinner
   * shows the clamped value. Without data the spinner shows 10 while limiFmCount keeps its
   * previous value.
   */
  public void setLimiFmCount(int limit) {
    if(limit < 0) {
      this.model.setTopList(new ArrayList<>());
      updateForm();
      return;
    }
    
    final JackKnifeDispData jkDispData = model.getJkDispData();
    if(jkDispData != null) {
      final Map<JackKnifeComparable, DispData> data = jkDispData.getData();
      limiFmCount = limit <= data.size() ? limit : data.size();
      spinnerUpdate.setValue(limiFmCount);
    }
    else {
      //Mostrar Maximo 10 modos de falla como default
      spinnerUpdate.setValue(DEFAULT_ITEMS_TO_SHOW);
    }

    // Walks view rows 0 to limiFmCount-1 and converts each one to a model index, so the top list
    // follows the user's current sort rather than the model order.
    final List<JackKnifeComparable> listComparables = tableModel.getList();
    List<JackKnifeComparable> list = new ArrayList<>();
    for(int row = 0; row < limiFmCount; row++) {
      JackKnifeComparable comparable = listComparables.get(table.convertRowIndexToModel(row));
      list.add(comparable);
    }

    // updateForm applies the new top list by switching item labels on or off per series.
    model.setTopList(list);
    updateForm();
  }

  /**
   * Replaces the builder texts with localized ones; labFM shows the model's element title.
   */
  private void initI18NResources() {
    buttonUpdate.setText(Keys.Actualizar);
    buttonReset.setText(Keys.Restaurar);
    jLabel1.setText(Keys.get("Mostrar_Maximo")+": ");
    labFM.setText(model.getElementTitle());
  }

  /**
   * Builds the axes, renderers, plot, chart, table model, sorter, listeners and popup menus, then
   * renders once through updateForm and optionally applies the initial descending sort.
   */
  private void initValues() {
    model.addUpdateListener(this);
    model.addRemoveListener(this);
    xAxis = new NumberAxis();
    xAxis.setAutoRangeIncludesZero(false);
        
    yAxis = new NumberAxis();
    yAxis.setAutoRangeIncludesZero(false);
        
    // Shape-only renderer for the element points. Both label position overrides look up the series
    // key in anchorMap so each element can carry its own anchor around the item centre, defaulting
    // to BASELINE_CENTER when none is stored.
    renderer = new XYLineAndShapeRenderer(false,true) {
      public ItemLabelPosition getSeriesPositiveItemLabelPosition(int series) {
        TextAnchor txt = anchorMap.get(dataset.getSeriesKey(series)) != null ? anchorMap.get(dataset.getSeriesKey(series)) : TextAnchor.BASELINE_CENTER;
        return new ItemLabelPosition(ItemLabelAnchor.CENTER, txt);
      }

      public ItemLabelPosition getSeriesNegativeItemLabelPosition(int series) {
        TextAnchor txt = anchorMap.get(dataset.getSeriesKey(series)) != null ? anchorMap.get(dataset.getSeriesKey(series)) : TextAnchor.BASELINE_CENTER;
        return new ItemLabelPosition(ItemLabelAnchor.CENTER, txt);
      }
    };
    renderer.setBaseItemLabelsVisible(true);
    // Point labels show the element's name or code according to elementKey at paint time, so
    // switching the mode only needs a redraw.
    renderer.setBaseItemLabelGenerator(new StandardXYItemLabelGenerator() {
      public String generateLabelString(XYDataset dataset, int series, int item) {
        JackKnifeComparable seriesKey = (JackKnifeComparable)dataset.getSeriesKey(series);
        return elementKey == NAME ? seriesKey.getName() : seriesKey.getCode();
      }
    });
    Font baseItemLabelFont = renderer.getBaseItemLabelFont();
    float size2D = baseItemLabelFont.getSize2D();
    renderer.setBaseItemLabelFont(baseItemLabelFont.deriveFont(13f));
    
    // HTML tooltip with the element label and its x and y, read from the dataset and formatted by
    // RmesNumberFormat.
    renderer.setBaseToolTipGenerator(new XYToolTipGenerator() {

      @Override
      public String generateToolTip(XYDataset dataset, int serieIndex, int itemIndex) {
        JackKnifeComparable seriesKey = (JackKnifeComparable)dataset.getSeriesKey(serieIndex);
        String ttl = elementKey == NAME ? seriesKey.getName() : seriesKey.getCode();
        double x = dataset.getX(serieIndex, itemIndex).doubleValue();
        double y = dataset.getY(serieIndex, itemIndex).doubleValue();
        final String xStr = RmesNumberFormat.format(x);
        final String yStr = RmesNumberFormat.format(y);
        return String.format("<html><b>%s</b>: %s<br><b>x</b>: %s<br><b>y</b>: %s</html>", Keys.Nombre , ttl, xStr, yStr);
      }
    });
    
    //Isocurvas
    rendererIsocurves = new XYLineAndShapeRenderer(true, false);
    rendererIsocurves.setBaseItemLabelsVisible(false);
    
    // The plot holds two dataset/renderer pairs: index 0 for the element points and index 1 for
    // the isocurves.
    plot = new XYPlot();
    plot.setDomainAxis(xAxis);
    plot.setRangeAxis(yAxis);
    
    dataset = new XYSeriesCollection();
    plot.setDataset(0, dataset);
    plot.setRenderer(0, renderer);
    
    datasetIsocurves = new XYSeriesCollection();
    plot.setDataset(1, datasetIsocurves);
    plot.setRenderer(1, rendererIsocurves);
    
    // Crosshairs locked on data snap to the nearest plotted point; the click handlers later switch
    // them on or off together with crossEnabled.
    plot.setDomainCrosshairVisible(true);
    plot.setDomainCrosshairLockedOnData(true);
    plot.setDomainCrosshairPaint(Color.BLUE);
    plot.setRangeCrosshairVisible(true);
    plot.setRangeCrosshairLockedOnData(true);
    plot.setRangeCrosshairPaint(Color.BLUE);
    
    // Value markers for the mean x and mean y; updateForm sets their values from the data
    // averages, and together they split the plot into the four quadrants labelled below.
    xMarker = new ValueMarker(0);
    xMarker.setLabelOffset(new RectangleInsets(10, 0, 0, 0));
    xMarker.setStroke(new BasicStroke(1.1f));
    plot.addDomainMarker(xMarker);
    
    yMarker = new ValueMarker(0);
    yMarker.setLabelOffset(new RectangleInsets(10, 75, 30, 30));
    yMarker.setStroke(new BasicStroke(1.1f));
    plot.addRangeMarker(yMarker);
    
    // Text shown when there is no data, placed at 0.5,0.5, the centre of the 0..1 axis ranges that
    // updateForm sets in the empty case; added without notifying the plot.
    xytEmptyData = new XYTextAnnotation(Keys.get("Sin_datos"), 0.5, 0.5);
    xytEmptyData.setTextAnchor(TextAnchor.CENTER);
    xytEmptyData.setFont(xytEmptyData.getFont().deriveFont(Font.BOLD, 12f));
    plot.addAnnotation(xytEmptyData, false);
    
    // One bold annotation per quadrant, each with its own text anchor: AGUDO_CRONICO top-right,
    // AGUDO top-left, CRONICO bottom-right and BAJO_CONTROL bottom-left; all start at coordinates
    // 0,0.
    xytAgudoCronico = new XYTextAnnotation(JackKnifeCategory.AGUDO_CRONICO.getName(), 0, 0);
    xytAgudoCronico.setTextAnchor(TextAnchor.TOP_RIGHT);
    xytAgudoCronico.setFont(xytAgudoCronico.getFont().deriveFont(Font.BOLD, 12f));
    plot.addAnnotation(xytAgudoCronico, false);
    
    xytAgudo = new XYTextAnnotation(JackKnifeCategory.AGUDO.getName(), 0, 0);
    xytAgudo.setTextAnchor(TextAnchor.TOP_LEFT);
    xytAgudo.setFont(xytAgudo.getFont().deriveFont(Font.BOLD, 12f));
    plot.addAnnotation(xytAgudo, false);
    
    xytCronico = new XYTextAnnotation(JackKnifeCategory.CRONICO.getName(), 0, 0);
    xytCronico.setTextAnchor(TextAnchor.BOTTOM_RIGHT);
    xytCronico.setFont(xytCronico.getFont().deriveFont(Font.BOLD, 12f));
    plot.addAnnotation(xytCronico, false);
    
    xytBajoControl = new XYTextAnnotation(JackKnifeCategory.BAJO_CONTROL.getName(), 0, 0);
    xytBajoControl.setTextAnchor(TextAnchor.BOTTOM_LEFT);
    xytBajoControl.setFont(xytBajoControl.getFont().deriveFont(Font.BOLD, 12f));
    plot.addAnnotation(xytBajoControl, false);
    
    //desactivar las notificaciones para poder mover las anotaciones
    xytAgudoCronico.setNotify(false);
    xytAgudo.setNotify(false);
    xytCronico.setNotify(false);
    xytBajoControl.setNotify(false);
    
    // Receives the plot and the four quadrant annotations, in bajo-control, cronico, agudo,
    // agudo-cronico order, and is called on each plot change event.
    plot.addChangeListener(new JackKnifeAnnotationPlotChangeListener(plot, xytBajoControl, xytCronico, xytAgudo, xytAgudoCronico));
    
    chart = new JFreeChart(plot);
    chart.setTitle(model.getChartTitle());
    // The legend is hidden; per-series colour and visibility are edited through the table instead.
    chart.getLegend().setVisible(false);
    
    subtitle = new TextTitle();
    chart.addSubtitle(subtitle);
    
    chart.setBackgroundPaint(Color.WHITE);
    
    chartPanel = new ChartPanel(chart);
    // Beyond 1920x1080 ChartPanel draws at this size and scales the image; the small preferred
    // size lets the split pane and scroll pane decide the real size.
    chartPanel.setMaximumDrawWidth(1920);
    chartPanel.setMaximumDrawHeight(1080);
    chartPanel.setPreferredSize(new Dimension(100,100));
    chartPanel.setBackground(Color.WHITE);
    
    scrollChartPanel = new JScrollPane(chartPanel);
    this.panelCenter.add(scrollChartPanel);
    this.panelCenter.setBackground(Color.WHITE);
    
    // Links chart clicks to table selection and label placement; see ChartMouseListenerImpl.
    chartPanel.addChartMouseListener(new ChartMouseListenerImpl());
    
    // Extends JFreeChart's default popup with the log switch, isocurves, quadrant filter, legend,
    // label mode, resize, axis and option entries.
    JPopupMenu popupPlot = chartPanel.getPopupMenu();
    popupPlot.add(new JSeparator());

    //Agregar opcion para visualizar el grafico con o sin logaritmo de N
    popupPlot.add(createDisableLogNMenuItem());
    //Agregar opcion para crear isocurvas
    popupPlot.add(createIsocurvesMenuItem());
    
    popupPlot.add(new CuadranteManagerAction());
    popupPlot.add(new RmesChartPanelLegendMenu(chart));
    popupPlot.add(createLabelConfigurationMenu());
    popupPlot.add(new RmesChartPanelResizeAction(window, chartPanel));
    popupPlot.add(new RmesChartPanelAxisDialogAction(window, chart));
    popupPlot.add(new JSeparator());
    popupPlot.add(new RmesChartPanelOptionsDialogAction(window, chart, true, false, true));
    
    // Installed in place of the builder's model; updateForm later passes it the sorted elements,
    // the data and the renderer.
    tableModel = new JackKnifeChartTableModel(model.getElementTitle(), dataProcessorJk);
    table.setModel(tableModel);
    table.setDefaultRenderer(String.class, new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT));
    table.setDefaultRenderer(Integer.class, new LabelCellRenderer(new IntegerConverter(), SwingConstants.RIGHT));
    table.setDefaultRenderer(Double.class, new LabelCellRenderer(new DoubleRmesConverter(), SwingConstants.RIGHT));
    table.setDefaultRenderer(Boolean.class, new CheckCellRenderer(SwingConstants.CENTER));
    table.setDefaultRenderer(Color.class, new ColorCellRenderer());
    table.setDefaultRenderer(JackKnifeCategory.class, new LabelCellRenderer(new JackKnifeCategoryConverter(), SwingConstants.RIGHT));
    
    table.getTableHeader().setReorderingAllowed(false);
    // Column widths in pixels for the first five columns.
    TableUtilities.widths(table, new int[] {50,70,70,250,100});
    
    
    // Each column gets a comparator for its value type, with the area column ordered by
    // JackKnifeCategoryComparator; sorting changes only the view order, so the handlers convert
    // view rows to model rows before touching series.
    TableRowSorter sorter = new TableRowSorter(tableModel);
    sorter.setComparator(JackKnifeChartTableModelConstants.COL_COLOR, ColorComparator.getInstance());
    sorter.setComparator(JackKnifeChartTableModelConstants.COL_VISIBLE, BooleanComparator.getInstance());
    sorter.setComparator(JackKnifeChartTableModelConstants.COL_LABEL, BooleanComparator.getInstance());
    sorter.setComparator(JackKnifeChartTableModelConstants.COL_ELEMENT, StringComparator.getInstance());
    sorter.setComparator(JackKnifeChartTableModelConstants.COL_MTTRXN, DoubleComparator.getInstance());
    sorter.setComparator(JackKnifeChartTableModelConstants.COL_N, IntegerComparator.getInstance());
    sorter.setComparator(JackKnifeChartTableModelConstants.COL_MTX, DoubleComparator.getInstance());
    sorter.setComparator(JackKnifeChartTableModelConstants.COL_AREA, JackKnifeCategoryComparator.getInstance());
    table.setRowSorter(sorter);
    
    // Clicks on the colour, visible and label cells edit the renderer directly. The model row is
    // used as the series index, which holds because updateForm adds series and fills the table
    // model from the same sorted list. fireTableCellUpdated refreshes only the clicked cell.
    table.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        int vrow = table.rowAtPoint(e.getPoint());
        int vcol = table.columnAtPoint(e.getPoint());
        int mrow = table.convertRowIndexToModel(vrow);
        if(vcol==JackKnifeChartTableModelConstants.COL_COLOR) {
          Color ocolor = (Color)renderer.getSeriesPaint(mrow);
          // A cancelled colour dialog returns null and leaves the series colour unchanged.
          Color rcolor = JColorChooser.showDialog(window, Keys.get("Color"), ocolor);
          if(rcolor!=null) {
            renderer.setSeriesPaint(mrow, rcolor);
            tableModel.fireTableCellUpdated(mrow, vcol);
          }
        } else if(vcol==JackKnifeChartTableModelConstants.COL_VISIBLE) {
          boolean value = !renderer.isSeriesVisible(mrow);
          renderer.setSeriesVisible(mrow, value);
          tableModel.fireTableCellUpdated(mrow, vcol);
        } else if(vcol==JackKnifeChartTableModelConstants.COL_LABEL) {
          boolean value = !renderer.isSeriesItemLabelsVisible(mrow);
          renderer.setSeriesItemLabelsVisible(mrow, value);
          tableModel.fireTableCellUpdated(mrow, vcol);
        }

        // After any click, the crosshairs are shown only while some row is selected.
        crossEnabled = table.getSelectedRow() != -1;
        plot.setDomainCrosshairVisible(crossEnabled);
        plot.setDomainCrosshairLockedOnData(crossEnabled);
        plot.setRangeCrosshairVisible(crossEnabled);
        plot.setRangeCrosshairLockedOnData(crossEnabled);

      }

    });
    
    // Moves the crosshairs to the selected element's coordinates; with no selection (row -1) they
    // keep their last values.
    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        int vrow = table.getSelectedRow();
        if(vrow>=0) {
          int mrow = table.convertRowIndexToModel(vrow);
          JackKnifeComparable c = tableModel.getList().get(mrow);
          // Uses the same getMc and getMttr calls that updateForm plots with, so the crosshair
          // lands on the point.
          double x = model.getJkDispData().getMc(c);
          double y = model.getJkDispData().getMttr(c);
          plot.setDomainCrosshairValue(x);
          plot.setRangeCrosshairValue(y);
        }
      }
    });

    // Table popup: default table actions plus label mode, show/hide points (refreshing column 1)
    // and labels (column 2) for every selected row, an Actualizar entry, and removal.
    JPopupMenu popupTable = TableUtilities.setDefaultActions(table);
    popupTable.add(new JSeparator());
    popupTable.add(createLabelConfigurationMenu());
    popupTable.add(new ShapeStateAction(true, 1));
    popupTable.add(new ShapeStateAction(false, 1));
    popupTable.add(new ItemLabelStateAction(true, 2));
    popupTable.add(new ItemLabelStateAction(false, 2));
    popupTable.add(new UpdatePlotAction());
    popupTable.add(new JSeparator());
    popupTable.add(new RemoveAction());
    table.setComponentPopupMenu(popupTable);
    
    updateForm();
    
    //Ordenar inicialmente por la columna 4 de forma descendente
    if(model.isSortData()) {
      // Sorts on model column 4, largest first, when the model asks for sorted data; done after
      // updateForm so the table already has rows.
      ArrayList<RowSorter.SortKey> sortKeys = new ArrayList<>();
      sortKeys.add(new RowSorter.SortKey(4, SortOrder.DESCENDING));
      table.getRowSorter().setSortKeys(sortKeys);
    }
  }

  /**
   * Checkbox switching between raw and natural-log axes; the new state comes from negating the
   * model flag rather than reading the checkbox, and updateForm then relabels the axes and
   * re-reads the coordinates.
   */
  private JMenuItem createDisableLogNMenuItem() {
    JCheckBoxMenuItem item = new JCheckBoxMenuItem(Keys.get2("Sin Logaritmo"), model.isDisableLogN());
    item.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        JCheckBoxMenuItem check = (JCheckBoxMenuItem)e.getSource();
        boolean value = !model.isDisableLogN();
        model.setDisableLogN(value);
        check.setSelected(value);
        updateForm();
      }
    });
    return item;
  }

  /**
   * Same toggle pattern for the isocurves; updateForm calls updateIsocurves, which draws or clears
   * dataset 1.
   */
  private JMenuItem createIsocurvesMenuItem() {
    JCheckBoxMenuItem item = new JCheckBoxMenuItem(Keys.get2("Isocurvas"), model.isIsocurvesVisible());
    item.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        JCheckBoxMenuItem check = (JCheckBoxMenuItem)e.getSource();
        boolean value = !model.isIsocurvesVisible();
        model.setIsocurvesVisible(value);
        check.setSelected(value);
        updateForm();
      }
    });
    return item;
  }
  
  /**
   * Radio pair selecting name or code labels. One menu is built for the chart popup and another
   * for the table popup, each with its own ButtonGroup and reading elementKey only when built, so
   * a choice in one menu does not move the other's selection.
   */
  private JMenu createLabelConfigurationMenu() {
    JMenu menu = new JMenu(Keys.get("Etiqueta"));
    menu.setToolTipText(Keys.get2("Identificar el elemento por nombre o codigo"));
    
    JRadioButtonMenuItem itemName = new JRadioButtonMenuItem(Keys.get2("Nombre"));
    itemName.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        setElementKey(NAME);
        updateForm();
      }
    });
    
    JRadioButtonMenuItem itemCode = new JRadioButtonMenuItem(Keys.get2("Codigo"));
    itemCode.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        setElementKey(CODE);
        updateForm();
      }
    });
    
    ButtonGroup group = new ButtonGroup();
    group.add(itemName);
    group.add(itemCode);
    
    itemName.setSelected(elementKey==NAME);
    itemCode.setSelected(elementKey==CODE);
    
    menu.add(itemName);
    menu.add(itemCode);
    
    return menu;
  }
  
  /**
   * Propagates the label mode to the panel, the table model and every element key. It reads
   * getJkDispData().getData() without a null check, so the model must hold data; the menu callers
   * follow it with updateForm to redraw.
   */
  public void setElementKey(int elementKey) {
    this.elementKey = elementKey;
    tableModel.setElementKey(elementKey);
    Set<JackKnifeComparable> keySet = model.getJkDispData().getData().keySet();
    for(JackKnifeComparable c : keySet) {
      c.setElementKey(elementKey);
    }
  }

  /**
   * Model update callback: a full rebuild.
   */
  public void fireUpdate() {
    updateForm();
  }

  /**
   * Model remove callback; RemoveAction deletes the elements from the data before notifying, so a
   * plain rebuild reflects the removal and the list itself is not needed.
   */
  public void fireRemove(List<JackKnifeComparable> removedElements) {
    updateForm();
  }
  
  /**
   * Rebuilds chart and table from the model. With data, it creates one single-point series per
   * element sorted by descending getMttrXn, sets colours, labels and visibility, places the mean
   * markers, refreshes the table, reapplies quadrant filters and isocurves, and fits both axes
   * around the points and means. Without data, it shows the empty-data text on 0..1 axes and
   * clears the table.
   */
  public final void updateForm() {
    dataset.removeAllSeries();
    // Labels follow the log switch: plain names when log is disabled, LogN names otherwise.
    labelInfoX.setText(model.isDisableLogN() ? Keys.get("Promedio_N")+": " : Keys.get("LogN(Promedio_N)")+": ");
    labelInfoY.setText(model.isDisableLogN() ? Keys.get("Promedio_MTTR")+": " : Keys.get("LogN(Promedio_MTTR)")+": ");
    xAxis.setLabel(model.isDisableLogN() ? "N" : "LogN(N)");
    yAxis.setLabel(model.isDisableLogN() ? "MTTR" : "LogN(MTTR)");
    final JackKnifeDispData jkDispData = model.getJkDispData();

    if(jkDispData!=null && !jkDispData.getData().isEmpty()) {
      // Pushed to the data first, ahead of every average and coordinate read below.
      jkDispData.setDisableUseLn(model.isDisableLogN());
      plot.removeAnnotation(xytEmptyData);
      final Map<JackKnifeComparable, DispData> jkcToDisp = jkDispData.getData();
      final double xMark = jkDispData.getMcAverage();
      final double yMark = jkDispData.getMttrAverage();

      //Subtitulo
      String strSubtitle = jkcToDisp.size()==1 ?
        jkcToDisp.keySet().iterator().next().toString() : Keys.get("Seleccion_de_multiples_equipos");
      // With one element the subtitle is its toString, with several a generic multi-selection
      // text; the extra info is appended after a dash.
      if(aditionalInfo != null && !aditionalInfo.isEmpty()) {
        strSubtitle = strSubtitle + " - " + aditionalInfo;
      }
      subtitle.setText(strSubtitle);
      subtitle.setVisible(true);

      // Series index, running in the same order as the sorted list later given to the table model.
      int i = 0;

      // Reset on each rebuild so the extent covers only the current elements.
      this.xDatasetMin = Double.MAX_VALUE; this.xDatasetMax = 0;
      this.yDatasetMin = Double.MAX_VALUE; this.yDatasetMax = 0;

      final List<JackKnifeComparable> listTop = model.getTopList();

      // Largest getMttrXn first: negating Double.compare reverses the natural order, e.g. 3.0
      // sorts before 1.5.
      List<JackKnifeComparable> sorted = new ArrayList<>(jkcToDisp.keySet());
      Collections.sort(sorted,
        new Comparator<JackKnifeComparable>() {
          @Override
          public int compare(JackKnifeComparable o1, JackKnifeComparable o2) {
            double v1 = model.getJkDispData().getData().get(o1).getMttrXn();
            double v2 = model.getJkDispData().getData().get(o2).getMttrXn();
            return -Double.compare(v1, v2);
          }
        });

      for(JackKnifeComparable c : sorted) {
        final double x = jkDispData.getMc(c);
        final double y = jkDispData.getMttr(c);

        xDatasetMin = Math.min(xDatasetMin, x);
        xDatasetMax = Math.max(xDatasetMax, x);
        yDatasetMin = Math.min(yDatasetMin, y);
        yDatasetMax = Math.max(yDatasetMax, y);
                
        // The element itself is the series key, which the label and tooltip generators cast back
        // and anchorMap uses as its key.
        final XYSeries serie = new XYSeries(c);
        serie.add(x, y);
        dataset.addSeries(serie);
        
        renderer.setSeriesShape(i, circle);
        renderer.setSeriesPaint(i, model.getColor(c));

        // With a non-empty top list only its members keep item labels; a null or empty top list
        // leaves label visibility as previously set on the renderer.
        if(listTop != null && !listTop.isEmpty()) {
          renderer.setSeriesItemLabelsVisible(i, listTop.contains(c));
          renderer.setSeriesVisibleInLegend(i, listTop.contains(c));
        }
        // Every series is made visible on each rebuild, which resets any hiding done from the
        // table; updateCuadrantes then hides those in unchecked quadrants.
        renderer.setSeriesVisible(i, true);
        renderer.setSeriesVisibleInLegend(i, true);
        i++;
      }

      // A single distinct value gives a zero-width extent, so the maximum is stretched by 10%,
      // e.g. all x equal to 2 gives 2 to 2.2; this extent feeds updateIsocurves.
      xDatasetMax = xDatasetMin == xDatasetMax ? xDatasetMin*1.1 : xDatasetMax;
      yDatasetMax = yDatasetMin == yDatasetMax ? yDatasetMin*1.1 : yDatasetMax;

      xMarker.setValue(xMark);
      yMarker.setValue(yMark);
      
      labelMeanX.setText(RmesNumberFormat.format(3, xMark));
      labelMeanY.setText(RmesNumberFormat.format(3, yMark));
      
      // Same sorted list as the series, keeping model row i equal to series i.
      tableModel.setData(sorted, jkDispData, renderer);
      tableModel.fireTableDataChanged();
      
      plot.removeAnnotation(xytEmptyData);

      // Quadrant filtering reads the table model's list, so it must come after setData.
      updateCuadrantes();
      updateIsocurves();
        
      // The axis span covers both the points and the mean markers.
      double xMin = Math.min(xDatasetMin, xMark);
      double xMax = Math.max(xDatasetMax, xMark);
      double yMin = Math.min(yDatasetMin, yMark);
      double yMax = Math.max(yDatasetMax, yMark);
        
      // A zero span at zero is widened to 0..1.
      if(Math.abs(xMax-xMin) == 0) {
        if(xMin == 0) {
          xMin = 0;
          xMax = 1;
        } else {
          xMin = xMin - xMin*0.01;
          xMax = xMin + xMin*0.01;
        }
      }
        
      if(Math.abs(yMax-yMin) == 0) {
        if(yMin == 0) {
          yMin = 0;
          yMax = 1;
        } else {
          yMin = yMin - yMin*0.01;
          yMax = yMin + yMin*0.01;
        }
      }

      //evitar que el minimo de los ejes quede en cero
      xMin = xMin == 0 ? -0.1 : xMin;
      // A zero minimum would get no padding from the percentage below, so x moves to -0.1 and y to
      // -1.
      yMin = yMin == 0 ? -1 : yMin;

      // Upper bounds get 10% headroom, e.g. an xMax of 4 gives 4.4; the x lower bound shifts by 1%
      // of xMin.
      xAxis.setRange(xMin-xMin*0.01, xMax*1.1);
      // The y lower bound is pushed 10% further from zero whatever its sign: a yMin of 2 gives
      // 1.8, and a yMin of -1 gives -1.1.
      yAxis.setRange(yMin-yMin*(yMin<0?-0.1:0.1), yMax*1.1);
      
      // Adds default anchors for elements new since the last rebuild.
      setTextAnchorMap();

    } else {
      subtitle.setText("");
      subtitle.setVisible(false);

      // Without data: the empty-data text returns, the table is cleared through null arguments,
      // and the axes are fixed to 0..1.
      plot.addAnnotation(xytEmptyData);
      tableModel.setData(null, null, null);
      tableModel.fireTableDataChanged();

      xAxis.setRange(0, 1);
      yAxis.setRange(0, 1);
    }
  }
  
  /**
   * Hides series whose quadrant is unchecked in the model's showCuadrante array, indexed by
   * JackKnifeCategory ordinal. It only ever hides: a series already hidden stays hidden, so after
   * a quadrant is re-checked its points return only on the next updateForm, which first marks
   * every series visible.
   */
  private void updateCuadrantes() {
    final boolean[] showCuadrante = model.getShowCuadrante();
    final List<JackKnifeComparable> ssList = tableModel.getList();
    for(int i=0; i<ssList.size(); i++) {
      final JackKnifeComparable c = ssList.get(i);
      final JackKnifeCategory category = model.getJkDispData().getCuadrante(c);
      final boolean show = renderer.isSeriesVisible(i) ? showCuadrante[category.ordinal()] : false;
      renderer.setSeriesVisible(i, show);
    }
  }
  
  private void updateIsocurves() {
    // Rebuilds or clears dataset 1 over the extent computed in the last rebuild, with updateLog
    // used when the log axes are active.
    if(model.isIsocurvesVisible()) {
      IsoCurvesCreator creator = new IsoCurvesCreator(function, datasetIsocurves, rendererIsocurves);
      if(model.isDisableLogN())
        creator.update(xDatasetMin, xDatasetMax, yDatasetMin, yDatasetMax);
      else
        creator.updateLog(xDatasetMin, xDatasetMax, yDatasetMin, yDatasetMax);
    } else {
      datasetIsocurves.removeAllSeries();
    }
  }

  /**
   * Isocurve function z = x*y, so each curve joins points of equal product; getY inverts it, e.g.
   * z 12 at x 3 gives y 4, while x 0 yields an infinite or NaN y.
   */
  private static class IsoJackKnifeFunction implements IsoCurveFunction {
    @Override
    public double getZ(double x, double y) {
      return x*y;
    }

    @Override
    public double getY(double z, double x) {
      return z/x;
    }
  }

  public TextTitle getSubtitle() {
    return subtitle;
  }
  
  public JTable getTable() {
    return table;
  }
  
  public JackKnifeChartTableModel getTableModel() {
    return tableModel;
  }

  public JackKnifeTableData getTableData() {
    return null;
  }

  public DispersionTableModelExportable getExportableTableModel() {
    return null;
  }

  public JFreeChart getChart() {
    return chart;
  }
  
  public ChartPanel getChartPanel() {
    return chartPanel;
  }
  
  public JSplitPane getSplit() {
    return split;
  }
  
  public JPanel getPanelControls() {
    return panelControls;
  }
  
  public boolean isLnSelected() {
    return !model.isDisableLogN();
  }
  
  /**
   * Renders the chart to an exportable image at the size from RmesChartUtils.getExportableSize.
   * Crosshairs are hidden first so they stay out of the report, and they remain hidden until a
   * later table or chart click turns them on again.
   */
  public IExportableObject createReportPlot() {
    plot.setDomainCrosshairVisible(false);
    plot.setRangeCrosshairVisible(false);
    Dimension size = RmesChartUtils.getExportableSize(chartPanel);
    return ExportableImageCreator.create(chart, size.width, size.height);
  }
  
  /**
   * Exports the table under the Jack_Knife title.
   */
  public IExportableObject createReportTable() {
    return ExportableTableCreator.create(Keys.Jack_Knife, table);
  }

  /**
   * Only adds missing keys, so anchors chosen by double-click survive rebuilds; entries for
   * removed elements stay in the map.
   */
  private void setTextAnchorMap() {
    if(model.getJkDispData() != null) {
      for(JackKnifeComparable jkData : model.getJkDispData().getData().keySet()) {
        if(anchorMap.get(jkData) == null) {
          anchorMap.put(jkData, TextAnchor.BASELINE_CENTER);
        }
      }
    }
  }

  /**
   * Shows or hides the points of every selected row; col is the table column refreshed per row, 1
   * as created in the popup.
   */
  private class ShapeStateAction extends AbstractAction {
    
    private boolean visible;
    private int col;
    
    public ShapeStateAction(boolean visible, int col) {
      this.visible = visible;
      this.col = col;
      putValue(Action.NAME, visible ? Keys.get("Mostrar") : Keys.get("Ocultar"));
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
      int[] vrows = table.getSelectedRows();
      if(vrows.length>0) {
        for(int i=0; i<vrows.length; i++) {
          int mrow = table.convertRowIndexToModel(vrows[i]);
          renderer.setSeriesVisible(mrow, visible);
          tableModel.fireTableCellUpdated(mrow, col);
        }
      }
    }
  }
  
  /**
   * Shows or hides the item labels of every selected row; refreshes column 2 as created in the
   * popup.
   */
  private class ItemLabelStateAction extends AbstractAction {
    
    private boolean visible;
    private int col;
    
    public ItemLabelStateAction(boolean visible, int col) {
      this.visible = visible;
      this.col = col;
      putValue(Action.NAME, visible ? Keys.get("Mostrar_etiqueta") : Keys.get("Ocultar_etiqueta"));
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
      int[] vrows = table.getSelectedRows();
      if(vrows.length>0) {
        for(int i=0; i<vrows.length; i++) {
          int mrow = table.convertRowIndexToModel(vrows[i]);
          renderer.setSeriesItemLabelsVisible(mrow, visible);
          tableModel.fireTableCellUpdated(mrow, col);
        }
      }
    }
  }
  
  /**
   * Deletes the selected elements from the model's data map, recomputes the averages and notifies
   * remove listeners; this panel is one of them, so its fireRemove rebuilds chart and table.
   */
  private class RemoveAction extends AbstractAction {
    
    public RemoveAction() {
      putValue(Action.NAME, Keys.get("Quitar"));
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
      int[] vrows = table.getSelectedRows();
      if(vrows.length>0) {
        // All elements are looked up from the table list before any deletion, while the rows still
        // map to the current list.
        final List<JackKnifeComparable> toDelete = new ArrayList<>();
        for(int i=0; i<vrows.length; i++) {
          int mrow = table.convertRowIndexToModel(vrows[i]);
          toDelete.add(tableModel.getList().get(mrow));
        }
        final JackKnifeDispData jkDispData = model.getJkDispData();
        for(JackKnifeComparable c : toDelete) { // se borra primero, se notifica después
          jkDispData.getData().remove(c);
        }
        // Averages must be recomputed before the notification because updateForm places the mean
        // markers from them.
        jkDispData.calculateAverages();
        model.fireRemove(toDelete);
      }
    }
  }
  
  /**
   * Dialog with one checkbox per quadrant in the order agudo-cronico, agudo, cronico,
   * bajo-control; that is the index order of showCuadrante, which updateCuadrantes reads by
   * JackKnifeCategory ordinal, so the two orders must agree.
   */
  private class CuadranteManagerAction extends AbstractAction {

    public CuadranteManagerAction() {
      putValue(Action.NAME, Keys.get("Cuadrantes"));
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
      final boolean[] showCuadrante = model.getShowCuadrante();
      final JCheckBox checkAgudoCronico = new JCheckBox(Keys.get("Agudo_Cronico"), showCuadrante[0]);
      final JCheckBox checkAgudo = new JCheckBox(Keys.get("Agudo"), showCuadrante[1]);
      final JCheckBox checkCronico = new JCheckBox(Keys.get("Cronico"), showCuadrante[2]);
      final JCheckBox checkBajoControl = new JCheckBox(Keys.get("Bajo_Control"), showCuadrante[3]);

      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
      panel.add(checkAgudoCronico);
      panel.add(checkAgudo);
      panel.add(checkCronico);
      panel.add(checkBajoControl);

      int opt = JOptionPane.showConfirmDialog(window, 
        panel, Keys.get("Cuadrantes"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
      if(opt==JOptionPane.OK_OPTION) {
        // On OK the new flags are stored and applied; Cancel leaves everything unchanged.
        boolean[] values = {checkAgudoCronico.isSelected(), checkAgudo.isSelected(), checkCronico.isSelected(), checkBajoControl.isSelected()};
        model.setShowCuadrante(values);
        updateCuadrantes();
        // Refreshes the table so its cells reflect the new series visibility.
        tableModel.fireTableDataChanged();
      }
    }
  }
  
  private class UpdatePlotAction extends SimpleAction {

    public UpdatePlotAction() {
      super("Actualizar");
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
    }
  }
  
  /**
   * A single click on a point selects and scrolls to its table row and shows the crosshairs; a
   * click off any point, or on a point missing from the table list, clears the selection and hides
   * them. A double click on a point opens the label position dialog and stores the chosen anchor.
   */
  private class ChartMouseListenerImpl extends ChartMouseAdapter {

    @Override
    public void chartMouseClicked(ChartMouseEvent cme) {
      
      ChartEntity entity = cme.getEntity();
      int seriesIndex;
      if(cme.getTrigger().getClickCount() == 1) {

        if(entity != null && entity instanceof XYItemEntity) {
          XYItemEntity xyentity = (XYItemEntity) entity;
          seriesIndex = xyentity.getSeriesIndex();
          Comparable c = xyentity.getDataset().getSeriesKey(seriesIndex);
          // indexOf finds the model row by series key and returns -1 when the key is absent.
          int mrow = tableModel.getList().indexOf(c);
          if(mrow >= 0) {
            int vrow = table.convertRowIndexToView(mrow);
            table.setRowSelectionInterval(vrow, vrow);
            Rectangle rect = table.getCellRect(vrow, 0, true);
            table.scrollRectToVisible(rect);
            // Selecting the row also fires the selection listener, which moves the crosshairs onto
            // this element.
            crossEnabled = true;
          }
          else {
            table.clearSelection();
            crossEnabled = false;
          }
        }
        else {
          table.clearSelection();
          crossEnabled = false;
        }
        
        plot.setDomainCrosshairVisible(crossEnabled);
        plot.setDomainCrosshairLockedOnData(crossEnabled);
        plot.setRangeCrosshairVisible(crossEnabled);
        plot.setRangeCrosshairLockedOnData(crossEnabled);
      }
      else if(cme.getTrigger().getClickCount() == 2) {
        
        if(entity != null && entity instanceof XYItemEntity) {
          XYItemEntity xyentity = (XYItemEntity)entity;
          seriesIndex = xyentity.getSeriesIndex();
          JackKnifeComparable c = (JackKnifeComparable)xyentity.getDataset().getSeriesKey(seriesIndex);

          ChartLabelPositionDialog posDialog =
            new ChartLabelPositionDialog(window, "Seleccione posición label "+c.getName(), anchorMap.get(c));
          posDialog.showMe();
          if(posDialog.getSelectedTxtAnchor() != null) {
            // A null choice leaves the anchor unchanged; a new anchor is applied through a full
            // rebuild so the chart repaints with it.
            anchorMap.put(c, posDialog.getSelectedTxtAnchor());
            updateForm();
          }
        }

      }
    }

    /**
     * Hand cursor over data points and the default cursor elsewhere; the parent, the scroll pane's
     * viewport around the chart panel, gets the same cursor.
     */
    @Override
    public void chartMouseMoved(ChartMouseEvent cme) {
      ChartEntity entity = cme.getEntity();
      if(entity != null) {
        if(entity instanceof XYItemEntity) {
          chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
          chartPanel.getParent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
          chartPanel.setCursor(Cursor.getDefaultCursor());
          chartPanel.getParent().setCursor(Cursor.getDefaultCursor());
        }
      } else {
        chartPanel.setCursor(Cursor.getDefaultCursor());
        chartPanel.getParent().setCursor(Cursor.getDefaultCursor());
      }
    }
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    // Layout of a vertical split with the chart container on top and the table, mean labels and
    // limit controls below; the texts set here are replaced in initI18NResources and updateForm.
    split = new javax.swing.JSplitPane();
    panelCenter = new javax.swing.JPanel();
    panelTable = new javax.swing.JPanel();
    jPanel1 = new javax.swing.JPanel();
    panelLeftInfo = new javax.swing.JPanel();
    panelRightInfo = new javax.swing.JPanel();
    labelInfoX = new javax.swing.JLabel();
    labelMeanX = new javax.swing.JLabel();
    labelSeparator = new javax.swing.JLabel();
    labelInfoY = new javax.swing.JLabel();
    labelMeanY = new javax.swing.JLabel();
    scrollTable = new javax.swing.JScrollPane();
    table = new javax.swing.JTable();
    panelControls = new javax.swing.JPanel();
    jLabel1 = new javax.swing.JLabel();
    spinnerUpdate = new javax.swing.JSpinner();
    labFM = new javax.swing.JLabel();
    buttonUpdate = new javax.swing.JButton();
    buttonReset = new javax.swing.JButton();
    
    setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
    
    split.setDividerLocation(350);
    split.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
    split.setOneTouchExpandable(true);
    
    panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.LINE_AXIS));
    split.setTopComponent(panelCenter);
    
    panelTable.setLayout(new java.awt.BorderLayout());
    
    jPanel1.setLayout(new java.awt.BorderLayout());
    
    panelLeftInfo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    jPanel1.add(panelLeftInfo, java.awt.BorderLayout.WEST);
    
    panelRightInfo.setMaximumSize(new java.awt.Dimension(32767, 25));
    panelRightInfo.setMinimumSize(new java.awt.Dimension(10, 25));
    panelRightInfo.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
    
    labelInfoX.setText("Ln(n) Promedio:");
    panelRightInfo.add(labelInfoX);
    panelRightInfo.add(labelMeanX);
    
    labelSeparator.setText("    -    ");
    panelRightInfo.add(labelSeparator);
    
    labelInfoY.setText("Ln(mttr) Promedio:");
    panelRightInfo.add(labelInfoY);
    panelRightInfo.add(labelMeanY);
    
    jPanel1.add(panelRightInfo, java.awt.BorderLayout.EAST);
    
    panelTable.add(jPanel1, java.awt.BorderLayout.NORTH);
    
    // Four-column empty model, replaced in initValues by the JackKnifeChartTableModel.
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
    scrollTable.setViewportView(table);
    
    panelTable.add(scrollTable, java.awt.BorderLayout.CENTER);
    
    panelControls.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
    
    jLabel1.setText("Mostrar Maximo: ");
    panelControls.add(jLabel1);
    
    // Spinner starts at 0 with minimum 0, no upper bound and step 1; setLimiFmCount clamps the
    // chosen value against the data size.
    spinnerUpdate.setModel(new javax.swing.SpinnerNumberModel(0, 0, null, 1));
    panelControls.add(spinnerUpdate);
    
    labFM.setText(" Modos de Falla");
    panelControls.add(labFM);
    
    buttonUpdate.setText("<Actualizar>");
    buttonUpdate.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonUpdateActionPerformed(evt);
      }
    });
    panelControls.add(buttonUpdate);
    
    buttonReset.setText("<Restaurar>");
    buttonReset.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonResetActionPerformed(evt);
      }
    });
    panelControls.add(buttonReset);
    
    panelTable.add(panelControls, java.awt.BorderLayout.SOUTH);
    
    split.setRightComponent(panelTable);
    
    add(split);
  }//GEN-END:initComponents

  /**
   * Applies the spinner value as the new top-list limit; the spinner's number model holds Integer
   * values, which makes the cast valid.
   */
  private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonUpdateActionPerformed
    int max = (Integer)spinnerUpdate.getValue();
    setLimiFmCount(max);
  }//GEN-LAST:event_buttonUpdateActionPerformed

  /**
   * Resets the limit through the same path as the update button.
   */
  private void buttonResetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonResetActionPerformed
    //Volver a mostrar los primeros 5
    setLimiFmCount(5);
  }//GEN-LAST:event_buttonResetActionPerformed
  
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton buttonReset;
  private javax.swing.JButton buttonUpdate;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JLabel labFM;
  private javax.swing.JLabel labelInfoX;
  private javax.swing.JLabel labelInfoY;
  private javax.swing.JLabel labelMeanX;
  private javax.swing.JLabel labelMeanY;
  private javax.swing.JLabel labelSeparator;
  private javax.swing.JPanel panelCenter;
  private javax.swing.JPanel panelControls;
  private javax.swing.JPanel panelLeftInfo;
  private javax.swing.JPanel panelRightInfo;
  private javax.swing.JPanel panelTable;
  private javax.swing.JScrollPane scrollTable;
  private javax.swing.JSpinner spinnerUpdate;
  private javax.swing.JSplitPane split;
  private javax.swing.JTable table;
  // End of variables declaration//GEN-END:variables
  
}
