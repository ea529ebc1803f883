/*
 * Shows Pareto data as a paged chart on one plot: stacked bars per entry on one value axis and a
 * cumulative-fraction line on a percent axis. updateChart(List) stores the entries and builds the
 * category keys. updateChart() then works out the page count from the entries-per-page size,
 * resets the page spinner and draws the first page. Moving the spinner redraws a different page.
 * Each redraw clears both datasets, adds up to one page of entries and puts a total label above
 * each bar. The popup menu adds chart option dialogs and a CSV export of every entry, and
 * getExportableCharts draws every page to an image on a separate chart.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.calculators.pareto.ParetoChartUtils;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLineRenderOptionsAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.CategoryTextAnnotation;
import org.jfree.chart.axis.CategoryAnchor;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.RendererChangeEvent;
import org.jfree.chart.event.RendererChangeListener;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.TextAnchor;

public class ParetoSystemicChartPanel extends JPanel {

	/**
	 * BARS and ACCUM are used as the index of the dataset, the renderer and the range axis
	 * together, so bars are tied to axis 0 and the cumulative line to axis 1.
	 */
	public static final int BARS  = 0;
	public static final int ACCUM = 1;
	private final String title;
	private final String subtitle;
	private JPanel                      panelSpinnerArea;
	private JPanel                      panelChartArea;
	private JFreeChart                  chart;
	private ChartPanel                  chartPanel;
	private List<ParetoSystemicChartData> dataList;
	private JSpinner                    spinnerPages;
	private JLabel                      labelSpinnerInfo;
	/**
	 * Entries per page. A new value from setEbp only changes the page count once updateChart()
	 * runs again.
	 */
	private int                         ebp        = 20;
	/**
	 * The page count is ceil(entries / ebp), or 0 with no data. The page field is zero-based,
	 * while the spinner shows it one-based.
	 */
	private int                         pages      = 0;
	private int                         page       = 0;
	private final String                     axisName;
	private RmesChartPanelOptionsDialogAction optionsAction;
	/**
	 * Maps each entry key to the category object shared by its bars, its line point and its total
	 * label, so all three land in the same column. With duplicate keys the later entry replaces
	 * the earlier one.
	 */
	private Map<String, ComparableString>       xpointmap;
	private boolean                             showTotal          = true;
	private String csvExportFilename;

	public ParetoSystemicChartPanel (final String title, final String subtitle, final String axisName) {
		super();
		this.title = title;
		this.subtitle = subtitle;
		this.axisName = axisName;
		// initComponents must run first, because initValues adds widgets to the spinner and chart
		// areas it creates.
		initComponents();
		initValues();
	}

	private void initComponents () {

		setLayout(new BorderLayout());
		final JPanel panelChartContainer = new JPanel(new BorderLayout());
		panelSpinnerArea = new JPanel(new FlowLayout());
		panelSpinnerArea.setBackground(Color.WHITE);
		panelChartContainer.add(panelSpinnerArea, BorderLayout.NORTH);
		panelChartArea = new JPanel();
		panelChartArea.setLayout(new BoxLayout(panelChartArea, BoxLayout.PAGE_AXIS));
		panelChartContainer.add(panelChartArea, BorderLayout.CENTER);
		add(panelChartContainer, BorderLayout.CENTER);

	}

	private void initValues () {

		spinnerPages = new JSpinner();
		labelSpinnerInfo = new JLabel();
		panelSpinnerArea.add(new JLabel(Keys.get("Pagina")));
		panelSpinnerArea.add(spinnerPages);
		panelSpinnerArea.add(labelSpinnerInfo);
		spinnerPages.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged (final ChangeEvent e) {
				// The spinner value is one-based, so value 1 draws page 0. The guard keeps
				// updatePage from running with no data, since it reads dataList.get(0).
				if (pages > 0) {
					final int page = (int) spinnerPages.getValue();
					updatePage(chart, page - 1);
				}
			}
		});

		// pages is still 0 at this point, so the spinner starts with a 0..0 model and the label
		// reads "de 0".
		reloadSpinner();
		chart = createParetoChart();
		chartPanel = new ChartPanel(chart);
		panelChartArea.add(chartPanel);
		chartPanel.setBackground(Color.white);
		chartPanel.setMaximumDrawWidth(1980);
		chartPanel.setMaximumDrawHeight(1080);
		final JPopupMenu popupPlot = chartPanel.getPopupMenu();
		popupPlot.add(new JSeparator());
		popupPlot.add(new RmesChartPanelLegendMenu(chart));
		popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart));
		popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
		popupPlot.add(new JSeparator());
		optionsAction = new RmesChartPanelOptionsDialogAction(null, chart, true, true, true);
		optionsAction.setUpdateLineNumbersValidation(true);
		optionsAction.setLineNumbers(2);
		popupPlot.add(optionsAction);
		popupPlot.add(new JSeparator());
		popupPlot.add(new RmesChartPanelLineRenderOptionsAction(null, chart));
		popupPlot.add(new SimpleAction(Keys.get("Exportar_a_CSV")) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The export writes the whole dataList, not only the visible page, and falls back
				// to a fixed default name when none was set.
				final String filename = csvExportFilename == null ? "pareto_impacto_sistemico.csv" : csvExportFilename;
				final JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
				fc.setSelectedFile(new File(filename));
				int r = fc.showSaveDialog(null);
				if(r != JFileChooser.APPROVE_OPTION){
					return;
				}
				File file = fc.getSelectedFile();
				if(file.exists()){
					r = Utilities.showYesNoQuestion(null, Keys.El_archivo_ya_existe_Desea_reemplazarlo);
					if(r != JOptionPane.YES_OPTION){
						return;
					}
				}
				try{
					// Null or empty data and write failures all arrive as RmesException and are
					// shown as a warning. For example, exporting before any data is loaded reports
					// "Data nula".
					ParetoSystemicChartPanelUtils.exportPlotToCsv(file, dataList);
					Utilities.showInfo(null, Keys.Archivo_exportado_correctamente);
				} catch(RmesException ex){
					Utilities.showWarn(null, ex.getMessage());
				}
			}
		});
	}

	public String getCsvExportFilename () {
		return csvExportFilename;
	}

	public void setCsvExportFilename (final String csvExportFilename) {
		this.csvExportFilename = csvExportFilename;
	}

	private JFreeChart createParetoChart () {
		final CategoryAxis domainAxis = new CategoryAxis(Keys.get("Subsistemas"));
		final CategoryPlot plot = new CategoryPlot();
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		final NumberAxis numberAxisBars = new NumberAxis(axisName);
		final NumberAxis numberAxisLines = new NumberAxis("%");
		// The cumulative line plots fractions, so 0.5 is shown as 50%. This is why updatePage
		// fixes this axis range to 0..1.1.
		numberAxisLines.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(0));
		final StackedBarRenderer rendererBar = new StackedBarRenderer();
		// The "{2}" pattern labels each bar segment with its own value, in the user's decimal
		// format.
		rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getUserDecimalFormat()));
		rendererBar.setMaximumBarWidth(0.1);
		rendererBar.setShadowVisible(false);
		rendererBar.setAutoPopulateSeriesShape(false);
		rendererBar.setBarPainter(new StandardBarPainter());
		rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);
		final LineAndShapeRenderer rendererLines = new LineAndShapeRenderer();
		rendererLines.setBaseItemLabelGenerator(new ParetoSystemicChartLineRenderer("{2}", RmesNumberFormat.getUserPercentualDecimalFormat()));
		rendererLines.setBaseItemLabelsVisible(Boolean.TRUE);
		// Whenever the line renderer changes, for example when the legend menu hides series 0, the
		// total labels are shown or removed to follow that series' visibility.
		rendererLines.addChangeListener(new RendererChangeListener() {

			@Override
			public void rendererChanged (final RendererChangeEvent rce) {
				if(rendererLines.isSeriesVisible(0)) {
					addAnnotationTotal(chart.getCategoryPlot());
				} else {
					chart.getCategoryPlot().clearAnnotations();
				}
			}
		});
		// añadir axis
		final DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
		final DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(BARS, numberAxisBars);
		plot.setRangeAxis(ACCUM, numberAxisLines);
		// agregar los diferentes datasets para renderizacion
		plot.setDataset(BARS, datasetBars);
		plot.setDataset(ACCUM, datasetAccum);
		// relacionar datasets con renderers
		plot.setRenderer(BARS, rendererBar);
		plot.setRenderer(ACCUM, rendererLines);
		// relacionar datasets con ejes
		plot.mapDatasetToRangeAxis(BARS, BARS);
		plot.mapDatasetToRangeAxis(ACCUM, ACCUM);
		// FORWARD draws dataset 0 first, so the cumulative line is painted over the bars.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		// crear grafico y personalizar
		final JFreeChart chartToReturn = new JFreeChart(plot);

		chartToReturn.setBackgroundPaint(Color.white);
		chartToReturn.addSubtitle(new TextTitle(subtitle));
		chartToReturn.setTitle(title);
		return chartToReturn;
	}

	private void reloadSpinner () {
		if(pages > 0) {
			// For example, 45 entries with ebp 20 gives a 1..3 model starting at 1 and the label
			// "de 3". This matches the page 0 that updateChart draws next.
			spinnerPages.setModel(new SpinnerNumberModel(1, 1, pages, 1));
			labelSpinnerInfo.setText(Keys.get("de") + " " + Integer.toString(pages));
		} else {
			spinnerPages.setModel(new SpinnerNumberModel(0, 0, 0, 0));
			labelSpinnerInfo.setText(Keys.get("de") + " 0");
		}
	}

	public void updateChart (final List<ParetoSystemicChartData> dataList) {
		this.dataList = dataList;
		// The map is rebuilt on every call, so keys from a previous list do not carry over.
		xpointmap = new HashMap<>();
		for(final ParetoSystemicChartData pcd : dataList){
			xpointmap.put(pcd.getKey(), new ComparableString(pcd.getKey(), pcd.getName(), pcd.getObject()));
		}
		updateChart();
	}

	public void setEbp (final int ebp) {
		this.ebp = ebp;
	}

	public void updateChart () {
		// An empty or unset list clears the chart and resets the page count.
		if(dataList == null || dataList.isEmpty()) {
			pages = 0;
			page = 0;
			reloadSpinner();
			clear(chart);
			chart.getCategoryPlot().clearAnnotations();
			return;
		}
		updatePagination();
		reloadSpinner();
		updatePage(chart, 0);
	}

	private void updatePagination () {
		// For example, 45 entries with ebp 20 gives 2.25, which rounds up to 3 pages; the last
		// page holds 5 entries.
		pages = (int) Math.ceil(dataList.size() / (double) ebp);
	}

	private void updatePage (final JFreeChart chartToUpdate, final int page) {
		// Stored so that updateActualPage and addAnnotationTotal work on the same page.
		this.page = page;
		clear(chartToUpdate);
		final CategoryPlot plot = chartToUpdate.getCategoryPlot();
		final ValueAxis numberAxisBars = plot.getRangeAxis(BARS);
		final ValueAxis numberAxisLines = plot.getRangeAxis(ACCUM);
		final DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
		final DefaultCategoryDataset datasetAccum = (DefaultCategoryDataset) plot.getDataset(ACCUM);
		// ajustar eje y
		final CategoryItemRenderer rendererBar = plot.getRenderer(BARS);
		// The top of the bar axis comes from the first entry's total, not from the entries on this
		// page. For example, a total of 80 gives a range of 0..88.
		double maxBarY = dataList.get(0).getTotal();
		for(int vindex = 0; vindex < ebp; vindex++) {
			// Slot vindex on page p maps to entry ebp*p + vindex. With ebp 20, page 2 covers
			// entries 40..59, and the loop stops early at the end of the list.
			final int mindex = ebp * page + vindex;
			if(mindex >= dataList.size()) {
				break;
			}
			final ParetoSystemicChartData pcd = dataList.get(mindex);
			// Lineas
			datasetAccum.addValue(pcd.getPerAccum(), Keys.get("Acumulado"), xpointmap.get(pcd.getKey()));
			//Barras
			final Map<String, Double> map = pcd.getMap();
			try {
				// An entry with a sub-map gets one stacked segment per subkey, each series keyed
				// by a decorator around that subkey. An entry with an empty map gets a single
				// segment of its total under the Keys.Modo series.
				if(!map.isEmpty()) {
					for(final String subkey : map.keySet()) {
						// Formatting and then parsing rounds the value to the user's display
						// precision, so the bar height matches its label.
						final double value = RmesNumberFormat.parse(RmesNumberFormat.format(map.get(subkey).doubleValue()));
						datasetBars.addValue(value, new RmesTupleTypeDecoratorPlotPoint(subkey), xpointmap.get(pcd.getKey()));
					}
				} else {
					final double value = RmesNumberFormat.parse(RmesNumberFormat.format(pcd.getTotal()));
					datasetBars.addValue(value, Keys.Modo, xpointmap.get(pcd.getKey()));
				}
			} catch (final ParseException ex) {
				// A parse failure logs the error and skips the rest of this entry's segments. The
				// entry's line point has already been added.
				Logger.getLogger(ParetoSystemicChartPanel.class.getName()).log(Level.SEVERE, null, ex);
			}
			// Series are indexed by row key, not by category, so this turns on labels for the
			// series whose index equals the slot counter.
			rendererBar.setSeriesItemLabelsVisible(vindex, Boolean.TRUE);
		}
		addAnnotationTotal(plot);
		// A total that is zero or negative is replaced by 1, so the axis range is never empty. For
		// example, 0 gives 0..1.1.
		maxBarY = maxBarY <= 0 ? 1 : maxBarY;
		numberAxisBars.setRange(0, maxBarY * 1.1);
		// The fixed range leaves 10% headroom above 100% so the top line labels stay visible.
		numberAxisLines.setRange(0, 1.1);
	}

	public void addAnnotationTotal (final CategoryPlot plot) {
		// Clearing first keeps repeated calls, such as those from the renderer listener, from
		// stacking duplicate labels. It also means a false showTotal removes any existing labels.
		plot.clearAnnotations();
		// The options dialog built in initValues already changes the renderers, before any data.
		if(!showTotal || dataList == null) {
			return;
		}
		for(int i = 0; i < ebp; i++) {
			try {
				final int mindex = ebp * page + i;
				if(mindex >= dataList.size()) {
					break;
				}
				final ParetoSystemicChartData pcd = dataList.get(mindex);
				// The total is formatted and then parsed, so the label sits at the same height as
				// the text it shows. Baseline-centred at the category middle, the text sits just
				// above the bar.
				final String total = RmesNumberFormat.format(pcd.getTotal());
				final CategoryTextAnnotation annotation = new CategoryTextAnnotation(total, xpointmap.get(pcd.getKey()), RmesNumberFormat.parse(total));
				annotation.setCategoryAnchor(CategoryAnchor.MIDDLE);
				annotation.setTextAnchor(TextAnchor.BASELINE_CENTER);
				plot.addAnnotation(annotation);
			} catch (final ParseException ex) {
				Logger.getLogger(ParetoSystemicChartPanel.class.getName()).log(Level.SEVERE, null, ex);
			}
		}
		showTotal = true;
	}

	public void updateActualPage () {
		// Redraws the stored page from the current dataList without recomputing the page count or
		// the spinner.
		updatePage(chart, page);
	}

	public int getPage () {
		return page;
	}

	public JFreeChart getChart () {
		return chart;
	}

	public ChartPanel getChartPanel () {
		return chartPanel;
	}

	public DefaultCategoryDataset getDatasetBars () {
		return (DefaultCategoryDataset) chart.getCategoryPlot().getDataset(BARS);
	}

	public DefaultCategoryDataset getDatasetAccum () {
		return (DefaultCategoryDataset) chart.getCategoryPlot().getDataset(ACCUM);
	}

	public void clear () {
		clear(chart);
	}

	public void set2Lines () {
		optionsAction.setLineNumbers(2);
	}

	public void setTotalVisible (final boolean isVisible) {
		// Passing false removes the current labels at once, because addAnnotationTotal clears
		// before it checks the flag.
		this.showTotal = isVisible;
		addAnnotationTotal(chart.getCategoryPlot());
	}

	public void clear (final JFreeChart chartToClean) {
		final CategoryPlot plot = chartToClean.getCategoryPlot();
		final DefaultCategoryDataset datasetBars = (DefaultCategoryDataset) plot.getDataset(BARS);
		final DefaultCategoryDataset datasetLines = (DefaultCategoryDataset) plot.getDataset(ACCUM);
		// Only the data is removed; annotations stay until addAnnotationTotal or clearAnnotations
		// runs.
		datasetBars.clear();
		datasetLines.clear();
	}

	public List<IExportableObject> getExportableCharts () {
		// Image size is taken from the on-screen chart panel.
		final Dimension d = ParetoChartUtils.getExportableDimension(chartPanel);
		final List<IExportableObject> list = new ArrayList<>();
		// Drawing onto a fresh chart leaves the datasets of the displayed chart untouched.
		final JFreeChart chartToExport = createParetoChart();
		// One image per page; with no pages the returned list is empty.
		for(int i = 0; i < pages; i++) {
			updatePage(chartToExport, i);
			list.add(ExportableImageCreator.create(chartToExport.createBufferedImage(d.width, d.height)));
		}
		return list;
	}

	/**
	 * Table model with five fixed columns over a list of Row objects, each pairing a subsystem
	 * with a tuple.
	 */
	private class TableModelImpl extends AbstractTableModel {

		private String[]    columnNames = {
			"Subsistema",
			"Inicio",
			"Fin",
			"Tipo",
			"Modo de Falla"};
		private List<Row> rows        = new ArrayList<>();

		public TableModelImpl () {
		}

		public TableModelImpl (final List<Row> rows) {
			this.rows = rows;
		}

		public List<Row> getRows () {
			return rows;
		}

		public void setRows (final List<Row> rows) {
			this.rows = rows;
		}

		@Override
		public int getRowCount () {
			return rows.size();
		}

		@Override
		public int getColumnCount () {
			return columnNames.length;
		}

		@Override
		public Class<?> getColumnClass (final int columnIndex) {
			return String.class;
		}

		@Override
		public String getColumnName (final int column) {
			return columnNames[column];
		}

		@Override
		public Object getValueAt (final int rowIndex, final int columnIndex) {
			// Column 0 reads the subsystem name; columns 1 to 4 read the tuple's start, end, type
			// and failure mode. Any other index yields an empty string.
			final Row row = rows.get(rowIndex);
			final Subsystem ss = row.getSubsystem();
			final Tuple tuple = row.getTuple();
			switch (columnIndex) {
				case 0:
					return ss.getName();
				case 1:
					return tuple.getFromAsDate();
				case 2:
					return tuple.getToAsDate();
				case 3:
					return tuple.getMesTupleType();
				case 4:
					return tuple.getFailureModeId();
			}
			return "";
		}
	}

	private class Row {

		private Subsystem subsystem;
		private Tuple     tuple;

		public Row (final Subsystem subsystem, final Tuple tuple) {
			this.subsystem = subsystem;
			this.tuple = tuple;
		}

		public Subsystem getSubsystem () {
			return subsystem;
		}

		public Tuple getTuple () {
			return tuple;
		}
	}
}
