/*
 * Builds a Pareto chart of failure-mode costs for a set of equipment, with a paged category chart
 * on one tab and a full table on the other. The caller sets the KPI, interval and nodes, then
 * calls updateForm. updateForm uses createParetos to apportion each equipment's KPI cost among its
 * failure modes by hours of downtime, sorts the modes by cost in descending order and computes the
 * cumulative share. updatePage then copies one page of that shared list into the bar and line
 * datasets. Clicking a bar opens a pie dialog for that mode's per-equipment breakdown.
 */
package cl.cgs.rmes.calculators.histcosts.plot.pareto;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsData;
import cl.cgs.rmes.calculators.histcosts.CostsKpi;
import cl.cgs.rmes.calculators.histcosts.CostsUtils;
import cl.cgs.rmes.calculators.histcosts.plot.CostsPlotInterface;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.exported.ExportableTableCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.table.MinimalTableModel;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * A panel with a plot component and a table model for adding to other components of the system.
 *
 */
public class CostsParetoModePanel extends JPanel implements CostsPlotInterface {

	/**
	 * Provides the chain, options, parent window and cost calculations. Every computation in this
	 * panel reads from it.
	 */
	private final CostsContext context;

	private JFreeChart chart;
	private ChartPanel chartPanel;

	/**
	 * The bars hold each mode's total cost and the line holds the cumulative share. Both use
	 * Pareto objects as column keys, so each category label is the mode name from Pareto.toString.
	 */
	private DefaultCategoryDataset datasetBars;
	private DefaultCategoryDataset datasetLines;

	/**
	 * Kept as a field so that updateForm can relabel it with the current KPI name.
	 */
	private NumberAxis rangeAxisBars;

	/**
	 * Remembered so that the next updateForm can remove it before adding a new one. Without this,
	 * interval subtitles would pile up.
	 */
	private TextTitle intervalTitle;

	private TableModel tableModel;

	/**
	 * These inputs are only stored by their setters. Nothing is redrawn until updateForm runs,
	 * which returns early if any of them is missing.
	 */
	private CostsKpi kpi;
	private IInterval interval;
	private List<Subsystem> nodes;

	/**
	 * The number of Pareto entries per chart page, set by updateForm from the total entry count.
	 */
	private int ebp = 0;

	/**
	 * Sorted by descending total cost and shared by the chart pages and the table. It stays null
	 * until the first createParetos call, so getRowCount guards against null.
	 */
	private List<Pareto> paretos;

	/**
	 * Creates new form
	 */
	public CostsParetoModePanel(CostsContext context) {
		// The generated components must exist before the i18n titles and initValues touch them, so
		// this order is required.
		this.context = context;
		initComponents();
		initi18NResources();
		initValues();
	}

	/**
	 * Replaces the placeholder tab titles set in initComponents. Index 0 is the plot tab and index
	 * 1 is the data tab.
	 */
	private void initi18NResources() {
		tabbed.setTitleAt(0, Keys.get("Grafico"));
		tabbed.setTitleAt(1, Keys.get("Datos"));
	}

	/**
	 * Builds a two-axis CategoryPlot. Dataset 0 is drawn as stacked bars against the KPI axis, and
	 * dataset 1 is drawn as a black line against a percent axis. It also wires the chart popup,
	 * the click handler, the page spinner and the table model.
	 */
	private void initValues() {
		datasetBars = new DefaultCategoryDataset();
		datasetLines = new DefaultCategoryDataset();

		final CategoryAxis domainAxis = new CategoryAxis("");
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		rangeAxisBars = new NumberAxis();
		final NumberAxis rangeAxisLines = new NumberAxis("%");
		// Cumulative shares are fractions, so the percent pattern shows 0.9 as 90%.
		rangeAxisLines.setNumberFormatOverride(new DecimalFormat("0.##%"));

		final StackedBarRenderer rendererBars = new StackedBarRenderer();
		rendererBars.setShadowVisible(false);
		rendererBars.setAutoPopulateSeriesShape(false);
		rendererBars.setBarPainter(new StandardBarPainter());
		rendererBars.setMaximumBarWidth(0.15);
		rendererBars.setSeriesItemLabelsVisible(0, true);
		rendererBars.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator());
		final LineAndShapeRenderer rendererLines = new LineAndShapeRenderer(true, true);
		rendererLines.setSeriesPaint(0, Color.BLACK);
		rendererLines.setSeriesFillPaint(0, Color.WHITE);
		rendererLines.setSeriesItemLabelsVisible(0, true);
		// In the standard generator pattern, {2} is the item value, so each point shows only its
		// percentage.
		String dlfs = "{2}";
		rendererLines.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(dlfs, new DecimalFormat("0.##%")));

		final CategoryPlot plot = new CategoryPlot();
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(0, rangeAxisBars);
		plot.setRangeAxis(1, rangeAxisLines);
		plot.setDataset(0, datasetBars);
		plot.setDataset(1, datasetLines);
		plot.setRenderer(0, rendererBars);
		plot.setRenderer(1, rendererLines);
		plot.mapDatasetToRangeAxis(0, 0);
		plot.mapDatasetToRangeAxis(1, 1);
		// FORWARD draws dataset 0 first, which keeps the cumulative line on top of the bars.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		chart = new JFreeChart(plot);
		chartPanel = new ChartPanel(chart);
		// Above these sizes ChartPanel scales the drawing instead of rendering at full size.
		chartPanel.setMaximumDrawWidth(1920);
		chartPanel.setMaximumDrawHeight(1080);

		final JPopupMenu popupMenu = chartPanel.getPopupMenu();
		popupMenu.add(new JSeparator());
		popupMenu.add(new RmesChartPanelSeriesDialogAction(context.getParent(), chart));
		popupMenu.add(new RmesChartPanelAxisDialogAction(context.getParent(), chart));
		popupMenu.add(new RmesChartPanelOptionsDialogAction(context.getParent(), chart));

		tabPlot.add(chartPanel);
		tabPlot.add(chartPanel);
		chartPanel.addChartMouseListener(new ChartMouseListener() {
			@Override
			public void chartMouseClicked(ChartMouseEvent cme) {
				if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
					CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
					// The column key is always a Pareto, because updatePage uses Pareto objects as
					// keys for both datasets.
					Pareto pareto = (Pareto) cie.getColumnKey();
					FailureModeRf fm = pareto.getFm();
					CostsParetoModeData paretoData = pareto.getParetoData();
					CostsParetoModePieDialog pdialog = new CostsParetoModePieDialog(CostsParetoModePanel.this, fm, paretoData);
					pdialog.showMe();
				}
			}

			@Override
			public void chartMouseMoved(ChartMouseEvent cme) {
				// The hand cursor signals that a bar or line point can be clicked.
				if (cme.getEntity() != null && cme.getEntity() instanceof CategoryItemEntity) {
					setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				} else {
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		});

		// A zero-only model keeps the spinner fixed until updateForm installs a model with 1 to
		// pages.
		spinnerPage.setModel(new SpinnerNumberModel(0, 0, 0, 0));
		labelPages.setText("0");
		spinnerPage.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				updatePage();
			}
		});

		tableModel = new TableModel();
		table.setModel(tableModel);
		// The model also serves as the renderer for Object cells, so it controls how every cell is
		// drawn.
		table.setDefaultRenderer(Object.class, tableModel);
		TableUtilities.configure(table, new int[]{100, 200, 200});
	}

	/**
	 * Returns the UI table.
	 *
	 * @return the data table
	 */
	@Override
	public JTable getTable() {
		return table;
	}

	/**
	 * Sets the KPI.
	 *
	 * @param kpi the KPI to apply.
	 */
	public void setKpi(CostsKpi kpi) {
		this.kpi = kpi;
	}

	/**
	 * Sets the time interval.
	 *
	 * @param interval the interval to apply.
	 */
	public void setInterval(IInterval interval) {
		this.interval = interval;
	}

	/**
	 * Sets the nodes set.
	 *
	 * @param nodes the node set to apply.
	 */
	public void setNodes(List<Subsystem> nodes) {
		this.nodes = nodes;
	}

	/**
	 * Clears any content in the plot.
	 */
	public void clear() {
		datasetBars.clear();
		datasetLines.clear();
	}

	/**
	 * Updates the form contents for the given interval, node set, and KPI. If any of these data is null, then the form
	 * is cleared.
	 */
	public void updateForm() {
		// Clearing first means that an early return leaves an empty chart rather than stale data.
		clear();

		if (kpi == null) {
			return;
		}
		if (interval == null) {
			return;
		}
		if (nodes == null || nodes.isEmpty()) {
			return;
		}

		chart.setTitle(Keys.get2("Pareto de Modos de Falla") + " - " + kpi.getFullName());
		// The previous interval subtitle is replaced, so only the current interval is shown.
		if (intervalTitle != null) {
			chart.removeSubtitle(intervalTitle);
		}
		intervalTitle = new TextTitle(IntervalUtilities.toString(interval));
		chart.addSubtitle(intervalTitle);
		rangeAxisBars.setLabel(kpi.getFullName());

		createParetos();

		int n = paretos.size();
		// The page count comes from the entry count and page size. When it is 0, the spinner model
		// and chart pages are not touched.
		ebp = CostsUtils.calculateElementsByPages(n);
		int pages = CostsUtils.calculateTotalPages(n, ebp);

		labelPages.setText(Integer.toString(pages));

		if (pages > 0) {
			// Installing a new model does not redraw by itself, so updatePage is called explicitly
			// to show page 1.
			spinnerPage.setModel(new SpinnerNumberModel(1, 1, pages, 1));
			updatePage();
		}
	}

	/**
	 * Collects every equipment under the selected nodes, with overlaps removed by the HashSet. For
	 * each equipment, only tuples that overlap the interval, have a selected type and resolve to a
	 * failure mode are kept. The equipment's KPI cost is split among those modes in proportion to
	 * their clipped hours, and each share is accumulated per mode.
	 */
	private void createParetos() {
		Chain chain = context.getChain();
		SimocaManagerNew simocaManager = chain.getSimocaManager();
		Date from = interval.getFromAsDate();
		Date to = interval.getToAsDate();
		Set<TupleType> tts = CostsUtils.getSelectedTypes(context.getOptions().getFcOptions().getOperativeTypes());
		Set<Subsystem> eqSet = new HashSet<>();
		for (Subsystem node : nodes) {
			CostsUtils.addRecursiveEquipmentSet(eqSet, node);
		}

		Map<FailureModeRf, CostsParetoModeData> fmToData = new HashMap<>();

		for (Subsystem eq : eqSet) {
			CostsData data = context.getCalculateContext().getCostsData(eq, interval);
			double nodeCost = data.getValue(kpi);
			Map<FailureModeRf, Double> fmToHours = new HashMap<>();

			List<Tuple> tuples = eq.getTuples();
			double timeSum = 0;
			if (tuples != null && !tuples.isEmpty()) {
				for (Tuple tuple : tuples) {
					// Tuples are clipped to the interval, so only hours inside it count. A null
					// result means there is no overlap.
					IInterval cut = IntervalUtilities.cut(tuple.getFromAsDate(), tuple.getToAsDate(), from, to);
					if (cut == null) {
						continue;
					}
					if (!tts.contains(tuple.getTupleType())) {
						continue;
					}
					FailureModeRf fm = simocaManager.getFailureMode(tuple.getFailureModeId(), eq);
					if (fm == null) {
						continue;
					}
					Double hours = fmToHours.get(fm);
					hours = hours == null ? 0 : hours;
					fmToHours.put(fm, hours + cut.getDurInHours());
					// Only tuples that pass every filter add to timeSum, so the split always
					// totals nodeCost. An equipment with no such tuples adds nothing.
					timeSum += cut.getDurInHours();
				}
			}

			Set<Map.Entry<FailureModeRf, Double>> entrySet = fmToHours.entrySet();
			for (Map.Entry<FailureModeRf, Double> e : entrySet) {
				FailureModeRf fm = e.getKey();
				double time = e.getValue();
				// For example, with nodeCost 1000 and mode A at 3 h and mode B at 1 h, timeSum is
				// 4, so A gets 750 and B gets 250.
				double fmCost = timeSum > 0 ? time / timeSum * nodeCost : 0;
				CostsParetoModeData paretoData = fmToData.get(fm);
				if (paretoData == null) {
					paretoData = new CostsParetoModeData();
					fmToData.put(fm, paretoData);
				}
				// Each mode keeps its per-equipment shares, which the pie dialog shows and
				// getTotalCost sums.
				paretoData.add(eq, fmCost);
			}
		}

		double costSum = 0;
		paretos = new ArrayList<>();
		Set<Map.Entry<FailureModeRf, CostsParetoModeData>> entrySet = fmToData.entrySet();
		for (Map.Entry<FailureModeRf, CostsParetoModeData> e : entrySet) {
			paretos.add(new Pareto(e.getKey(), e.getValue()));
			costSum += e.getValue().getTotalCost();
		}

		// compareTo is negated, so the highest cost comes first. Ties keep HashMap iteration
		// order, which is unspecified.
		Collections.sort(paretos);

		// For totals 600, 300 and 100 (costSum 1000), perAcum becomes 0.6, 0.9 and 1.0. If costSum
		// is 0, the division yields NaN.
		double partialCostSum = 0;
		for (Pareto pareto : paretos) {
			partialCostSum += pareto.getParetoData().getTotalCost();
			pareto.setPerAcum(partialCostSum / costSum);
		}

	}

	/**
	 * Shows one page of the already sorted paretos. It does not recompute anything, so changing
	 * the spinner is cheap.
	 */
	private void updatePage() {

		datasetBars.clear();
		datasetLines.clear();

		if (kpi == null) {
			return;
		}
		if (interval == null) {
			return;
		}
		if (nodes == null || nodes.isEmpty()) {
			return;
		}

		int page = (Integer) spinnerPage.getValue();
		// Pages are 1-based. For example, with ebp 10, page 3 covers indices 20 to 29, and the
		// loop stops early at the list end.
		int from = (page - 1) * ebp;
		int to = page * ebp;

		for (int i = from; i < to && i < paretos.size(); i++) {
			Pareto pareto = paretos.get(i);
			datasetBars.addValue(pareto.getParetoData().getTotalCost(), Keys.get("Costo_del_Modo_de_Falla"), pareto);
			datasetLines.addValue(pareto.getPerAcum(), Keys.get("Impacto_Acumulado") + " [%]", pareto);

		}

		// The table lists all paretos, not just the current page. A structure change rebuilds the
		// columns, which drops their widths, so the widths are configured again.
		tableModel.fireTableStructureChanged();
		TableUtilities.configure(table, new int[]{100, 200, 200});
	}

	/**
	 * Appends the form content to the given report.
	 *
	 * @param report the report to fill
	 */
	public void fillReport(ExportableReport report) {
		// The report image takes the panel's current on-screen size.
		Dimension size = chartPanel.getSize();
		if (size == null) {
			size = new Dimension(600, 400); // default size
		}

		BufferedImage biChart = chart.createBufferedImage(size.width, size.height, BufferedImage.TYPE_INT_BGR, null);
		report.addExportableObject(ExportableImageCreator.create(biChart));

		StringCellManager strManager = new StringCellManager();
		DoubleCellManager dblManager = new DoubleCellManager(false);

		// The Id and Mode columns export as text, and the cost column exports as numbers.
		ITableLayer layer = new ITableLayer() {
			@Override
			public ICellManager getHeaderManagerAt(int columnIndex) {
				return strManager;
			}

			@Override
			public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
				if (columnIndex == 0 || columnIndex == 1) {
					return strManager;
				} else {
					return dblManager;
				}
			}
		};

		// Exports from the same model as the on-screen table, so it includes every mode, not only
		// the current page.
		ExportableTable tableChart = ExportableTableCreator.create("", tableModel, layer);

		report.addExportableObject(tableChart);

	}

	/**
	 * Gets the JFreeChart object contained in this panel.
	 *
	 * @return the chart
	 */
	@Override
	public JFreeChart getChart() {
		return chart;
	}

	/**
	 * Pairs a failure mode with its accumulated cost data and its cumulative share. It does not
	 * override equals, so two modes with the same name remain separate chart columns.
	 */
	private class Pareto implements Comparable<Pareto> {

		private final FailureModeRf fm;
		private final CostsParetoModeData paretoData;
		private double perAcum;

		private Pareto(FailureModeRf fm, CostsParetoModeData paretoData) {
			this.fm = fm;
			this.paretoData = paretoData;
		}

		public FailureModeRf getFm() {
			return fm;
		}

		public CostsParetoModeData getParetoData() {
			return paretoData;
		}

		public double getPerAcum() {
			return perAcum;
		}

		/**
		 * Set only by createParetos after sorting, since the value depends on the position in the
		 * list.
		 */
		private void setPerAcum(double perAcum) {
			this.perAcum = perAcum;
		}

		@Override
		public int compareTo(Pareto o) {
			// The negation gives descending order by total cost.
			return -Double.compare(paretoData.getTotalCost(), o.getParetoData().getTotalCost());
		}

		@Override
		public String toString() {
			// The chart uses this string as the category label on the domain axis.
			return fm.getName();
		}

	}

	/**
	 * Shows one row per Pareto in sorted order: code, name and total cost.
	 */
	private class TableModel extends MinimalTableModel {

		@Override
		public String[] getColumnNames() {
			return null;
		}

		@Override
		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return Keys.get("Id");
			case 1:
				return Keys.get("Modo");
			case 2:
				// The cost header follows the current KPI, falling back to a generic label before
				// a KPI is set.
				return kpi != null ? kpi.getFullName() : Keys.get("Costo");
			default:
				throw new RuntimeException("columna no soportada: " + column);
			}
		}

		@Override
		public int getColumnCount() {
			return 3;
		}

		@Override
		public int getRowCount() {
			// A null list means updateForm has not built any data yet, so the table shows no rows.
			return paretos != null ? paretos.size() : 0;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			Pareto pareto = paretos.get(rowIndex);
			switch (columnIndex) {
			case 0:
				return pareto.getFm().getCode();
			case 1:
				return pareto.getFm().getName();
			case 2:
				return pareto.getParetoData().getTotalCost();
			default:
				throw new RuntimeException("columna no soportada: " + columnIndex);
			}
		}

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// Generated form layout. The placeholder table model and tab titles set here are replaced
		// by initValues and initi18NResources.
		tabbed = new javax.swing.JTabbedPane();
		tabPlot = new javax.swing.JPanel();
		panelOptions = new javax.swing.JPanel();
		spinnerPage = new javax.swing.JSpinner();
		jLabel1 = new javax.swing.JLabel();
		labelPages = new javax.swing.JLabel();
		panelPlot = new javax.swing.JPanel();
		tabData = new javax.swing.JPanel();
		scroll = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();

		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

		tabbed.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

		tabPlot.setLayout(new java.awt.BorderLayout());

		panelOptions.add(spinnerPage);

		jLabel1.setText("/");
		panelOptions.add(jLabel1);

		labelPages.setText("<n>");
		panelOptions.add(labelPages);

		tabPlot.add(panelOptions, java.awt.BorderLayout.NORTH);
		tabPlot.add(panelPlot, java.awt.BorderLayout.CENTER);

		tabbed.addTab("<Grafico>", tabPlot);

		tabData.setLayout(new javax.swing.BoxLayout(tabData, javax.swing.BoxLayout.LINE_AXIS));

		table.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
				new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
		scroll.setViewportView(table);

		tabData.add(scroll);

		tabbed.addTab("<Datos>", tabData);

		add(tabbed);
	}// </editor-fold>//GEN-END:initComponents


	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel labelPages;
	private javax.swing.JPanel panelOptions;
	private javax.swing.JPanel panelPlot;
	private javax.swing.JScrollPane scroll;
	private javax.swing.JSpinner spinnerPage;
	private javax.swing.JPanel tabData;
	private javax.swing.JPanel tabPlot;
	private javax.swing.JTabbedPane tabbed;
	private javax.swing.JTable table;
	// End of variables declaration//GEN-END:variables
}
