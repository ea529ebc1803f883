/*
 * Shows per-class counts as a bar chart above a two-column table, both read from the data held by
 * the shared EpmContext. The constructor builds the Swing layout and then the chart, chart panel
 * and table model on top of it, but nothing is shown until updateForm is called. updateForm fills
 * the dataset, records the tallest bar in maxClass, scales the range axis and places a labelled
 * band at its top. The chart panel's auto-bounds override repeats that scaling from the same
 * maxClass and data fields, and the table model reads the same data field directly. Clicking a bar
 * opens an EpmDialog for that class.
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

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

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

public class EpmReportPanel extends JPanel {

	/**
	 * Item label format for the bars: in JFreeChart's category label generator {2} is the item
	 * value, printed here through the "#0" format as a whole number.
	 */
	private static final String DLFS="{2}";
	private final Window window;
	private EpmContext context;
	private DefaultCategoryDataset dataset;
	private CategoryPlot plot;
	private JFreeChart chart;
	private ChartPanel chartPanel;
	/**
	 * Background band across the top of the range axis that carries the cycle and equipment
	 * counts; one instance is reused and repositioned on each update.
	 */
	private IntervalMarker target;
	private EPMTableModel tableModel;
	/**
	 * Set by updateForm from the context and null before that, in which case the table model
	 * reports no rows.
	 */
	private EpmCalculatorData data;
	/**
	 * Largest class count of the last update; the range axis top is placed 15% above it so the bar
	 * labels and the band fit.
	 */
	private double maxClass = 0;
	private RmesChartPanelOptionsDialogAction options;

	/**
	 * initComponents must run first, because initValues adds to the panel, table and split pane it
	 * creates.
	 */
	public EpmReportPanel(Window window, EpmContext context) {
		this.window = window;
		this.context = context;
		initComponents();
		initValues();
	}

	/**
	 * Builds the empty chart and its panel, wires mouse and popup actions, loads saved chart
	 * settings and installs the table model.
	 */
	private void initValues() {
		CategoryAxis domainAxis = new CategoryAxis(Keys.get("Categorias"));
		// Bottom category labels are centred under each bar.
		CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
		CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD,
				pos);
		domainAxis.setCategoryLabelPositions(catpos);
		NumberAxis rangeAxis = new NumberAxis(Keys.get("Cantidad"));

		dataset = new DefaultCategoryDataset();
		
        BarRenderer renderer = new BarRenderer();
        renderer.setShadowVisible(false);
        renderer.setAutoPopulateSeriesShape(false);
        renderer.setBarPainter(new StandardBarPainter());
        // Only series 0 is styled and labelled, since updateForm adds every value under the single
        // row key "count".
        renderer.setSeriesPaint(0,ColorsUtil.PARETOFMBARYELLOW);
        
    	renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(DLFS,new DecimalFormat("#0")));

    	Color clearBlack=ColorsUtil.DARKGREY;
        domainAxis.setLabelPaint(clearBlack);
        domainAxis.setTickLabelPaint(clearBlack);
		plot = new CategoryPlot(dataset, domainAxis, rangeAxis, renderer);
		chart = new JFreeChart(plot);

		chart.setTitle(Keys.Efectividad_PM);
		chart.getLegend().setVisible(false);
		chart.setBackgroundPaint(Color.WHITE);

		// Replaces the panel's auto-bounds restore: after the domain and range are reset, the axis
		// top and the band go back to where updateForm put them. With an empty dataset only the
		// plain reset runs.
		chartPanel = new ChartPanel(chart) {
			@Override
			public void restoreAutoBounds() {
				super.restoreAutoDomainBounds();
				super.restoreAutoRangeBounds();
				if (dataset.getColumnCount() > 0) {
					// data is non-null here, because the dataset only gains columns in updateForm
					// after data has been read.
					String cicles = Integer.toString(data.getNumCycles());
					String eqs = Integer.toString(data.getNumEquipments());
					String info = Keys.get("Cantidad_de_ciclos_de_mantenimiento") + ":" + cicles + " "
							+ Keys.get("Cantidad_de_equipos")+": " + eqs;
					
					// With maxClass 40 the top becomes 46; min holds 46 and becomes the band's
					// end, max holds 46 - 3.68 = 42.32 and becomes its start, so the band covers
					// the top 8%.
					plot.getRangeAxis().setUpperBound(maxClass * 1.15);
					double min = plot.getRangeAxis().getUpperBound();
					double max = plot.getRangeAxis().getUpperBound() - plot.getRangeAxis().getUpperBound() * 0.08;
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
		// Raising the maximum draw size lets JFreeChart draw the chart directly at sizes up to
		// 1920x1080 instead of scaling a smaller image.
		chartPanel.setMaximumDrawWidth(1920);
		chartPanel.setMaximumDrawHeight(1080);
		chartPanel.setBackground(Color.WHITE);

		panelPlot.add(chartPanel);

		// Created after the panel; the override above only touches it when the dataset has
		// columns, which first happens in updateForm.
		target = new IntervalMarker(0.0, 0.0);
		
		chartPanel.addChartMouseListener(new ChartMouseListener() {			
			@Override	
			public void chartMouseClicked(ChartMouseEvent cme){
			
				ChartEntity entity = cme.getEntity();
				if (entity != null && entity instanceof CategoryItemEntity) {
					
					CategoryItemEntity cie = (CategoryItemEntity) entity;
				    Comparable key = cie.getColumnKey();
				    // Column keys are the EpmClass objects added in updateForm, so a clicked bar
				    // maps straight back to its class.
				    if (key instanceof EpmClass) {
				        EpmClass epmClass = (EpmClass) key;
				        
				    	EpmDialog dialog = new EpmDialog(window,epmClass);
				    	dialog.showMe();
				    }
				}
			}
			
			public void chartMouseMoved(ChartMouseEvent event) {
				ChartEntity entity = event.getEntity();
				// Shows a hand cursor over any bar to signal that it can be clicked.
				if (entity != null && (entity instanceof CategoryItemEntity)) {					
				    chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}else {
				    chartPanel.setCursor(Cursor.getDefaultCursor());
				}
		    }
		});
				
		// Panel Popup
		JPopupMenu popupMenu = chartPanel.getPopupMenu();
		popupMenu.add(new JSeparator());
		popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
		popupMenu.add(new JSeparator());
		
		options = new RmesChartPanelOptionsDialogAction(window, chart, true, false, true);
		popupMenu.add(options);
		// Takes the options action as an argument, so that action must be created first; settings
		// are looked up by the context's chain and this chart's enum key.
		UtilitiesChart.loadChartSettings(context.getChain(), ChartEnum.EPM_CHART_056, options);

		tableModel = new EPMTableModel();
		table.setModel(tableModel);
		table.setPreferredScrollableViewportSize(table.getPreferredScrollableViewportSize());
		// Column 1 reports Integer as its class, so this renderer right-aligns the counts.
		table.setDefaultRenderer(Integer.class, new LabelCellRenderer(new IntegerConverter(), SwingConstants.RIGHT));
		TableUtilities.widths(table, new int[]{200,200});

		JPopupMenu popup = new JPopupMenu();
		popup.add(new TableSelectAllAction(table));
		popup.add(new TableExportCsvAction(table));
		popup.add(new TableColumnManagerAction(table));
		popup.add(new TableSearchAction(table));
		table.setComponentPopupMenu(popup);

		splitPaneCenter.setDividerLocation(0.6d);
		// Gives 78% of any extra height to the chart side when the split pane grows.
		splitPaneCenter.setResizeWeight(0.78d);
	}

	/**
	 * Clears the bars and the band first, so a null result from the context leaves an empty chart;
	 * otherwise adds one bar per class in list order and redraws the band as the restore override
	 * does.
	 */
	public void updateForm() {
        dataset.clear();
		plot.removeRangeMarker(target, Layer.BACKGROUND);
		data = context.getData();
		if (data == null) {
			return;
		}

		// Reset before the loop, so a smaller data set does not keep an old, taller axis top.
		maxClass = 0.0;
		for (EpmClass epmClass : data.getClasses()) {
			dataset.addValue(epmClass.getCount(), "count",epmClass);
			if (maxClass < epmClass.getCount()) {
				maxClass = epmClass.getCount();
			}
		}

		String cicles = Integer.toString(data.getNumCycles());
		String eqs = Integer.toString(data.getNumEquipments());
		String info = Keys.get("Cantidad_de_ciclos_de_mantenimiento") + ":" + cicles + " "
				+ Keys.get("Cantidad_de_equipos")+": " + eqs;
		
		// For example, counts 12, 40 and 7 give maxClass 40 and an axis top of 46.
		plot.getRangeAxis().setUpperBound(maxClass * 1.15);
		
		double min = plot.getRangeAxis().getUpperBound();
		double max = plot.getRangeAxis().getUpperBound() - plot.getRangeAxis().getUpperBound() * 0.08;
		target.setEndValue(min);
		target.setStartValue(max);
		target.setLabel(info);
		target.setLabelFont(new Font("SansSerif", Font.ITALIC, 11));
		target.setLabelAnchor(RectangleAnchor.LEFT);
		target.setLabelTextAnchor(TextAnchor.CENTER_LEFT);
		target.setPaint(new Color(222, 222, 255, 128));
		plot.addRangeMarker(target, Layer.BACKGROUND);

		// Makes the table reread the rows from the newly loaded data.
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
	 * Rows mirror data.getClasses() in the same order as the bars; column 0 holds the class's text
	 * and column 1 its count.
	 */
	public class EPMTableModel extends AbstractTableModel {
		private String[] colNames = { Keys.get("Categoria"), Keys.get("Cantidad") };

		public EPMTableModel() {
		}

		@Override
		public int getRowCount() {
			// Zero rows while nothing is loaded, so the table does not request cells before data
			// exists.
			return (data != null) ? data.getClasses().size() : 0;
		}

		@Override
		public int getColumnCount() {
			return colNames.length;
		}

		@Override
		public String getColumnName(int col) {
			return colNames[col];
		}

		@Override
		public Class<?> getColumnClass(int col) {
			// Integer for the count column selects the Integer renderer installed in initValues.
			return (col == 0) ? String.class : Integer.class;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			EpmClass epmClass = data.getClasses().get(rowIndex);
			switch (columnIndex) {
			case 0:
				return epmClass.toString();
			case 1:
				return epmClass.getCount();
			default:
				// Any index beyond the two defined columns is rejected.
				throw new RmesColumnNotSupportedRuntimeException(columnIndex);
			}
		}
	};

	

	// <editor-fold defaultstate="collapsed" desc="Generated
	// Code">//GEN-BEGIN:initComponents
	private void initComponents() {
		// Builds the vertical split with the chart panel on top and the scrolled table below; the
		// placeholder four-column model is replaced in initValues, and initValues also sets a
		// proportional divider location after this 350-pixel one.
		splitPaneCenter = new javax.swing.JSplitPane();
		panelPlot = new javax.swing.JPanel();
		panelTable = new javax.swing.JPanel();
		scrollPane = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();

		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

		splitPaneCenter.setDividerLocation(350);
		// In a vertical split the left component sits on top and the right one below.
		splitPaneCenter.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
		splitPaneCenter.setOneTouchExpandable(true);

		panelPlot.setLayout(new javax.swing.BoxLayout(panelPlot, javax.swing.BoxLayout.LINE_AXIS));
		splitPaneCenter.setLeftComponent(panelPlot);

		panelTable.setLayout(new javax.swing.BoxLayout(panelTable, javax.swing.BoxLayout.LINE_AXIS));

		table.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null },
						{ null, null, null, null } },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		scrollPane.setViewportView(table);

		panelTable.add(scrollPane);

		splitPaneCenter.setRightComponent(panelTable);

		add(splitPaneCenter);
	}// </editor-fold>//GEN-END:initComponents

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JPanel panelPlot;
	private javax.swing.JPanel panelTable;
	private javax.swing.JScrollPane scrollPane;
	private javax.swing.JSplitPane splitPaneCenter;
	private javax.swing.JTable table;
	// End of variables declaration//GEN-END:variables
}
