/*
 * Shows maintenance-plan effectiveness results in a vertical split pane: a bar chart of the count
 * per EpmClass above a table of the same classes. The constructor builds the layout and then wires
 * the chart, popup menus and table model. updateForm reloads everything from context.getData().
 * The dataset, plot, target marker, maxClass and data fields are shared by updateForm, the
 * overridden restoreAutoBounds and the inner EPMTableModel, so a bounds reset redraws the info
 * band from the last loaded data. Clicking a bar opens an EpmDialog for that class.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.chart.settings.ChartEnum;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.converter.IntegerConverter;
import cl.cgs.rmes.utilities.style.ColorsUtil;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Window;
import java.text.DecimalFormat;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.Layer;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

/**
 * Graficador de la efectividad del plan de mantenimiento.
 * 
 */
public class EpmReportPanel extends JPanel {

	/**
	 * In StandardCategoryItemLabelGenerator, {2} is the value placeholder, so each bar is labelled
	 * with its count formatted by "#0".
	 */
	private static final String DLFS = "{2}";

	private final Window window;
	
	private EpmContext context;

	private DefaultCategoryDataset dataset;

	private CategoryPlot plot;

	private JFreeChart chart;

	private ChartPanel chartPanel;

	/**
	 * A translucent band across the top of the range axis; its label carries the cycle and
	 * equipment counts.
	 */
	private IntervalMarker target;

	// Tabla resultados
	private EPMTableModel tableModel;

	/**
	 * The data loaded by the last updateForm call, or null before the first call or when the
	 * context had none; EPMTableModel and restoreAutoBounds both read it.
	 */
	private EpmCalculatorData data;
	
	/**
	 * The largest class count in the current data; the range axis top is set to 115% of it, which
	 * leaves room for the bar labels and the band.
	 */
	private double maxClass = 0;

	private RmesChartPanelOptionsDialogAction options;

	public EpmReportPanel(Window window, EpmContext context) {
		this.window = window;
		this.context = context;
		// initComponents must run first, because initValues adds into panelPlot, table and
		// splitPaneCenter, which it creates.
		initComponents();
		initValues();
	}

	@SuppressWarnings("serial")
	private void initValues() {

		CategoryAxis domainAxis = new CategoryAxis( 
				Keys.get("Categorias"));
		
		// Replacing only the bottom position centres each category label under its bar, with the
		// text block hanging below the anchor.
		CategoryLabelPosition pos = new CategoryLabelPosition( RectangleAnchor.CENTER, 
				TextBlockAnchor.BOTTOM_CENTER);
		CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition( 
				CategoryLabelPositions.STANDARD, pos);
		domainAxis.setCategoryLabelPositions( catpos);
		NumberAxis rangeAxis = new NumberAxis( 
				Keys.get("Cantidad"));

		dataset = new DefaultCategoryDataset();
		
		BarRenderer renderer = new BarRenderer();
		renderer.setShadowVisible( false);
		renderer.setAutoPopulateSeriesShape( false);
		renderer.setBarPainter( new StandardBarPainter());
		renderer.setSeriesPaint( 0, ColorsUtil.PARETOFMBARYELLOW);
		renderer.setSeriesItemLabelsVisible( 0, true);
		renderer.setSeriesItemLabelGenerator( 0, new StandardCategoryItemLabelGenerator( DLFS, new DecimalFormat("#0")));
		
		Color clearBlack = ColorsUtil.DARKGREY;
		
		domainAxis.setLabelPaint( clearBlack);
		domainAxis.setTickLabelPaint( clearBlack);
		
		plot = new CategoryPlot( dataset, domainAxis, rangeAxis, renderer);

		chart = new JFreeChart( plot);

		chart.setTitle( Keys.Efectividad_PM);
		chart.getLegend().setVisible( false);
		chart.setBackgroundPaint( Color.WHITE);

		// After the automatic bounds are restored (for example, on a zoom reset), the fixed upper
		// bound and band are reapplied. The dataset has columns only after updateForm loaded
		// non-null data, so data is set whenever this branch runs.
		chartPanel = new ChartPanel( chart) {
			@Override
			public void restoreAutoBounds() {
				super.restoreAutoDomainBounds();
				super.restoreAutoRangeBounds();

				if (dataset.getColumnCount() > 0) {
					String cicles = Integer.toString(data.getNumCycles());
					String eqs = Integer.toString(data.getNumEquipments());

					String info = Keys.get("Cantidad_de_ciclos_de_mantenimiento")
							+ ":" + cicles + " " +  Keys.get("Cantidad_de_equipos") + ": " + eqs;

					// For example, a maxClass of 40 gives an upper bound of 46.
					plot.getRangeAxis().setUpperBound(maxClass * 1.15);

					// min holds the axis top and max the point 8% below it; with a top of 46, the
					// band runs from 42.32 to 46.
					double min = plot.getRangeAxis().getUpperBound();
					double max = plot.getRangeAxis().getUpperBound()
							- (plot.getRangeAxis().getUpperBound() * .08);

					target.setEndValue(min);
					target.setStartValue(max);
					target.setLabel(info);
					target.setLabelFont(new Font("SansSerif", Font.ITALIC, 11));
					target.setLabelAnchor(RectangleAnchor.LEFT);
					target.setLabelTextAnchor(TextAnchor.CENTER_LEFT);
					target.setPaint(new Color(222, 222, 255, 128));
					// The band is removed before it is added again, so repeated restores keep a
					// single copy of the marker on the plot.
					plot.removeRangeMarker(target, Layer.BACKGROUND);
					plot.addRangeMarker(target, Layer.BACKGROUND);

				}
			}
		};
		// Panels up to 1920x1080 are drawn at their real size; larger panels show a chart drawn at
		// this size and scaled.
		chartPanel.setMaximumDrawWidth( 1920);
		chartPanel.setMaximumDrawHeight( 1080);
		chartPanel.setBackground( Color.WHITE);

		panelPlot.add( chartPanel);

		// restoreAutoBounds reads this field at call time and uses it only when the dataset has
		// columns, which requires updateForm to have run after this point.
		target = new IntervalMarker(0, 0);

		chartPanel.addChartMouseListener(new ChartMouseListener() {

			public void chartMouseClicked(ChartMouseEvent cme) {
				ChartEntity entity = cme.getEntity();
				if (entity != null && entity instanceof CategoryItemEntity) {
					CategoryItemEntity cie = (CategoryItemEntity) entity;
					Comparable key = cie.getColumnKey();
					// updateForm adds the EpmClass objects themselves as column keys, so a click
					// resolves directly to the class shown.
					if (key instanceof EpmClass) {
						EpmClass epmClass = (EpmClass) key;
						EpmDialog dialog = new EpmDialog(window, epmClass, context);
						dialog.showMe(); 
					}
				}
			}

			// The hand cursor appears over any bar; every other area shows the default cursor.
			public void chartMouseMoved(ChartMouseEvent event) {
				ChartEntity entity = event.getEntity();
				if (entity != null && entity instanceof CategoryItemEntity) {
					chartPanel.setCursor( Cursor.getPredefinedCursor( 
							Cursor.HAND_CURSOR));
				} else {
					chartPanel.setCursor( Cursor.getDefaultCursor());
				}
			}
		});
		
		// Configuraciones y modificaciones personalizadas
		final JPopupMenu popupMenu = chartPanel.getPopupMenu();
		popupMenu.add( new JSeparator());
		popupMenu.add( new RmesChartPanelAxisDialogAction( window, chart));
		popupMenu.add( new JSeparator());
		options = new RmesChartPanelOptionsDialogAction( 
					window, chart, 
					true,
					false,
					true);
		popupMenu.add( options);
		// Stored settings keyed by the context's chain and EPM_CHART_056 are applied through the
		// options action that was just added to the menu.
		UtilitiesChart.loadChartSettings( 
				context.getChain(),
				ChartEnum.EPM_CHART_056, 
				options);

		// This replaces the placeholder DefaultTableModel that initComponents installs.
		tableModel = new EPMTableModel();
		table.setModel(tableModel);
		table.setPreferredScrollableViewportSize(table
				.getPreferredScrollableViewportSize());
		table.setDefaultRenderer( 
				Integer.class, 
				new LabelCellRenderer( new IntegerConverter(), 
						SwingConstants.RIGHT));
		// The two widths cover the Categoria and Cantidad columns.
		TableUtilities.widths( table, new int[]{200,200});

		JPopupMenu popup = new JPopupMenu();
		popup.add( new TableSelectAllAction( table));
		popup.add( new TableExportCsvAction( table));
		popup.add( new TableColumnManagerAction( table));
		popup.add( new TableSearchAction( table));
		table.setComponentPopupMenu( popup);

		splitPaneCenter.setDividerLocation( 0.6d); 
		// A resize weight of 0.78 gives the chart 78% of any extra height when the pane is
		// resized.
		splitPaneCenter.setResizeWeight( 0.78d);
	}

	public void updateForm() {
		// The dataset and band are cleared first, so a null result leaves an empty chart with no
		// band.
		dataset.clear();
		plot.removeRangeMarker(target, Layer.BACKGROUND);
		data = this.context.getData();
		if( data == null) {
			return;
		}

		maxClass = 0.0;
		for( EpmClass epmClass: data.getClasses()) {
			// There is a single series, "count". Each class is its own column key, so its toString
			// becomes the axis label and the click handler receives the class.
			dataset.addValue( epmClass.getCount(), "count",	epmClass);
			if ( maxClass < epmClass.getCount()) {
				maxClass = epmClass.getCount();
			}
		}
		String cicles = Integer.toString(data.getNumCycles());
		String eqs = Integer.toString(data.getNumEquipments());

		String info = Keys.get("Cantidad_de_ciclos_de_mantenimiento")
				+ ":" + cicles + " " +  Keys.get("Cantidad_de_equipos") + ": " + eqs;

		plot.getRangeAxis().setUpperBound(maxClass * 1.15);

		double min = plot.getRangeAxis().getUpperBound();
		double max = plot.getRangeAxis().getUpperBound()
				- (plot.getRangeAxis().getUpperBound() * .08);

		target.setEndValue(min);
		target.setStartValue(max);
		target.setLabel(info);
		target.setLabelFont(new Font("SansSerif", Font.ITALIC, 11));
		target.setLabelAnchor(RectangleAnchor.LEFT);
		target.setLabelTextAnchor(TextAnchor.CENTER_LEFT);
		target.setPaint(new Color(222, 222, 255, 128));
		// The marker was removed at the top of this method, so repeated updates keep only one copy
		// on the plot.
		plot.addRangeMarker(target, Layer.BACKGROUND);
		
		// The table reads data on every getValueAt call, so this notification alone is enough to
		// show the new rows.
		tableModel.fireTableDataChanged();
	}
	
	public RmesChartPanelOptionsDialogAction getOptions() {
		return options;
	}
	
	public JFreeChart getChart() {
		return chart;
	}
	
	public JTable getTable() {
		return table;
	}

	/**
	 * Rows follow the order of data.getClasses(), and there are no rows while data is null.
	 */
	public class EPMTableModel extends AbstractTableModel {

		private String[] colNames = new String[] {
				Keys.get("Categoria"), 
				Keys.get("Cantidad")
			};

		public int getRowCount() {
			return data != null ? data.getClasses().size() : 0;
		}

		public int getColumnCount() {
			return colNames.length;
		}

		public String getColumnName(int col) {
			return colNames[col];
		}

		public Class<?> getColumnClass(int col) {
			// Integer cells use the right-aligned LabelCellRenderer registered in initValues.
			return col == 0 ? String.class : Integer.class;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			EpmClass epmClass = data.getClasses().get(rowIndex);
			switch (columnIndex) {
			case 0:
				return epmClass.toString();
			case 1:
				return epmClass.getCount();
			default:
	        	// Only columns 0 and 1 exist; any other index throws.
	        	throw new RmesColumnNotSupportedRuntimeException( columnIndex);
			}
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed"
	// desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        splitPaneCenter = new javax.swing.JSplitPane();
        panelPlot = new javax.swing.JPanel();
        panelTable = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // This pixel divider position is later replaced by the 0.6 proportion set in initValues.
        splitPaneCenter.setDividerLocation(350);
        splitPaneCenter.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitPaneCenter.setOneTouchExpandable(true);

        panelPlot.setLayout(new javax.swing.BoxLayout(panelPlot, javax.swing.BoxLayout.LINE_AXIS));
        splitPaneCenter.setLeftComponent(panelPlot);

        panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));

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
        scrollPane.setViewportView(table);

        panelTable.add(scrollPane);

        splitPaneCenter.setRightComponent(panelTable);

        add(splitPaneCenter);
    }
    private javax.swing.JPanel panelPlot;
    private javax.swing.JPanel panelTable;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JSplitPane splitPaneCenter;
    private javax.swing.JTable table;
	// </editor-fold>//GEN-END:initComponents
}
