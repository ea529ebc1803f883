/*
 * Draws a log-log scatter of cluster nodes and a table of the same rows, both driven by notifier
 * events. On an UPDATE event, updateForm takes each node's category count, category time and child
 * count. It turns them into count per unit n and mean time mtt, plots the point (ln n, ln mtt) and
 * adds one Bean per node to the list that backs the table. It then draws ten iso lines, each
 * holding the performance u = (tc - mtt*n)/tc constant. Only nodes with n > 0 get a point series,
 * so table rows reach series indexes through getSeriesIndex. CONFIGURE picks the category and
 * EXPORT writes the chart and table to a file.
 */
package cl.cgs.kpicluster.uicore.report.jk;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpis;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.exported.exportFileChooser.ExcelFileFilter;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesFileFilter;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.images.BorderImageDecorator;
import cl.cgs.rmes.exported.reportsexporter.images.ExportableImageUtils;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.IExportableObject;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.ColorComparator;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.IntegerComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelResizeAction;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSearchAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Shape;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardXYItemLabelGenerator;
import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleInsets;

public class KpiClusterLosJkPlotPanelRf extends JPanel implements RmesNotifierListener{
	
	/**
	 * Category whose count, time and mean-time symbols and indexes drive the column headers, the
	 * axis labels and the values read from each node; configure replaces it.
	 */
	private MeanTimesCategory category = MeanTimesCategory.FAILURES;
	private List<String> colNames;
	private Window window;
	private KpiClusterCalculatorData data;
	private NumberAxis domainAxis;
	private NumberAxis rangeAxis;
	private XYSeriesCollection pointsDataset;
	private XYSeriesCollection linesDataset;
	private XYLineAndShapeRenderer pointsRenderer;
	private XYLineAndShapeRenderer linesRenderer;
	private XYPlot plot;
	private JFreeChart chart;
	private ChartPanel chartPanel;
	private ValueMarker domainMarker;
	private ValueMarker rangeMarker;
	private List<KpiClusterLosNode> losNodes;
	private TableModel tableModel;
	/**
	 * One Bean per node in losNodes order, plotted or not, so table model row i is beans.get(i);
	 * updateForm clears and refills it.
	 */
	private List<Bean> beans = new ArrayList<>();
	/**
	 * Calendar time read in updateForm from the first child of the first node; it is the tc in u =
	 * (tc - mtt*n)/tc and stays 0 until the first update.
	 */
	private double tc = 0;
	private Dimension maxDimension = new Dimension(2000,2000);
	/**
	 * One colour per node, indexed like losNodes, so colors[i] seeds both the bean colour and its
	 * point series paint.
	 */
	private Color[] colors;
	/**
	 * Centred on the origin so the circle is drawn centred on each data point, 10 pixels across.
	 */
	private Shape circle = new Ellipse2D.Double(-5, -5, 10, 10);
	private JPanel panelData;
	private JPanel panelPlot;
	private JScrollPane scroll;
	private JSplitPane split;
	private JTable table;
	
	
	
	/**
	 * initComponents must run first because initValues adds the chart to panelPlot and configures
	 * table, and both are created there.
	 */
	public KpiClusterLosJkPlotPanelRf(Window window) {
		this.window = window;
		initComponents();
		initI18NResources();
		initValues();
	}
	
	private void initI18NResources() {
	}
	
	private void initValues() {
		pointsDataset = new XYSeriesCollection();
		linesDataset = new XYSeriesCollection();
		domainAxis = new NumberAxis();
		// Auto range leaves out zero so the axes fit the log values rather than stretching to the
		// origin.
		domainAxis.setAutoRangeIncludesZero(false);
		rangeAxis = new NumberAxis();
		rangeAxis.setAutoRangeIncludesZero(false);
		// Shapes only, no connecting lines, so each node shows as a lone marker.
		pointsRenderer = new XYLineAndShapeRenderer(false, true);
		pointsRenderer.setBaseItemLabelsVisible(true);
		pointsRenderer.setBaseItemLabelGenerator(new StandardXYItemLabelGenerator(){
			@Override
			public String generateLabelString(XYDataset dataset, int series, int item) {
				// Each point series holds one item and is keyed by the node name, so the label is
				// the node name.
				return dataset.getSeriesKey(series).toString();
			}});
		pointsRenderer.setBaseToolTipGenerator(new XYToolTipGenerator() {
			@Override
			public String generateToolTip(XYDataset dataset, int serieIndex, int itemIndex) {
				// x and y are logs, so exp gives back n and mtt, and u is recomputed from them
				// rather than stored.
				double x = dataset.getX(serieIndex, itemIndex).doubleValue();
				double y = dataset.getY(serieIndex, itemIndex).doubleValue();
				double n = Math.exp(x);
				double mtt = Math.exp(y);
				// With tc still 0 the quotient in getJkIsoKpi would be undefined, so the tooltip
				// shows u as 0 instead.
				double u = tc == 0 ? 0 : getJkIsoKpi(mtt, n);
				String xStr = RmesNumberFormat.format(2, x);
				String yStr = RmesNumberFormat.format(2, y);
				String jkStr = RmesNumberFormat.porcentualFormat(2, u);
				return String.format("<html><b>x</b>: %s<br><b>y</b>: %s<br><b>u</b>: %s</html>",xStr,yStr,jkStr);
			}
		    });
		linesRenderer = new XYLineAndShapeRenderer(true, false);//Y no los puntos
		linesRenderer.setBaseItemLabelGenerator(new XYItemLabelGenerator(){
			@Override
			public String generateLabel(XYDataset dataset, int serieIndex, int itemIndex) {
				// Only the last item of each iso line is labelled, with that line's u as a
				// percentage, so the label sits at the line's end.
				if(itemIndex == dataset.getItemCount(serieIndex)-1){
					// The cast holds because updateForm keys every lines series with an
					// IsoLineKey.
					IsoLineKey key = (IsoLineKey) dataset.getSeriesKey(serieIndex);
					double u = key.getKpi();
					return RmesNumberFormat.porcentualFormat(2, u);
				}
				return null;
			}});
		plot = new XYPlot();
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(rangeAxis);
		// Dataset and renderer indexes pair up: index 0 draws node points with pointsRenderer,
		// index 1 draws iso lines with linesRenderer.
		plot.setDataset(0, pointsDataset);
		plot.setDataset(1, linesDataset);
		plot.setRenderer(0, pointsRenderer);
		plot.setRenderer(1, linesRenderer);
		// Markers start at 0 and are moved in updateForm to the mean x and pooled y of the plotted
		// nodes.
		domainMarker = new ValueMarker(0);
		rangeMarker = new ValueMarker(0);
		plot.addDomainMarker(domainMarker);
		plot.addRangeMarker(rangeMarker);
		chart = new JFreeChart(plot);
		chart.setBackgroundPaint(Color.WHITE);
		chartPanel = new ChartPanel(chart);
		chartPanel.setBackground(Color.WHITE);
		chartPanel.setPreferredSize(new Dimension(100, 100));
		panelPlot.add(new JScrollPane(chartPanel));
		
		JPopupMenu popupMenu = chartPanel.getPopupMenu();
		popupMenu.add(new JSeparator());
		popupMenu.add(new RmesChartPanelLegendMenu(chart));
		popupMenu.add(new RmesChartPanelResizeAction(window, chartPanel));
		popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
		popupMenu.add(new JSeparator());
		popupMenu.add(new RmesChartPanelOptionsDialogAction(window, chart, true, false, true));
		
		updateColNames();
		tableModel = new TableModel();
		table.setModel(tableModel);
		table.setDefaultRenderer(Object.class, new TableRenderer());
		// Preferred column widths, narrow first for the colour swatch column.
		TableUtilities.configure(table, new int[]{
			30,
			100,
			100,
			100,
			100,
			100,
			100,
			100,
			100
		});
		// Comparator indexes follow the colNames order. Column 4 (units) and the count column hold
		// Double values and use DoubleComparator.
		TableRowSorter<TableModel> sorter = new TableRowSorter<>(tableModel);
		sorter.setComparator(0, ColorComparator.getInstance());
		sorter.setComparator(1, StringComparator.getInstance());
		sorter.setComparator(2, DoubleComparator.getInstance());
		sorter.setComparator(3, DoubleComparator.getInstance());
		sorter.setComparator(4, DoubleComparator.getInstance());
		sorter.setComparator(5, DoubleComparator.getInstance());
		sorter.setComparator(5, DoubleComparator.getInstance());
		sorter.setComparator(6, DoubleComparator.getInstance());
		sorter.setComparator(7, DoubleComparator.getInstance());
		sorter.setComparator(8, DoubleComparator.getInstance());
		sorter.setComparator(9, DoubleComparator.getInstance());
		table.setRowSorter(sorter);
		// A left click on the colour column opens a colour chooser for that row; a cancelled
		// dialog returns null and changes nothing.
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int vrow = table.getSelectedRow();
				int vColumn = table.getSelectedColumn();
				if(SwingUtilities.isLeftMouseButton(e) && vColumn == 0 && vrow >= 0){
					int mrow = table.convertRowIndexToModel(vrow);
					// The row is converted to the model index because beans is in model order. The
					// colour is written to the renderer series of that bean, which skips the nodes
					// not plotted for n<=0.
					Bean bean = beans.get(mrow);
					Color color = JColorChooser.showDialog(window, "Color", bean.getColor());
					if(color != null){
						bean.setColor(color);
						updateColor(mrow, color);
					}
				}	
			}
		});
		// Any left click on a row moves both crosshairs to that bean's (x, y) and locks them on
		// data. A row that was not plotted has x and y of 0.
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if(SwingUtilities.isLeftMouseButton(e)){
					int vrow = table.getSelectedRow();
					if(vrow != -1){
						int mrow = table.convertRowIndexToModel(vrow);
						plot.setDomainCrosshairValue(beans.get(mrow).x);
						plot.setRangeCrosshairValue(beans.get(mrow).y);
						plot.setDomainCrosshairVisible(true);
						plot.setRangeCrosshairVisible(true);
						plot.setDomainCrosshairLockedOnData(true);
						plot.setRangeCrosshairLockedOnData(true);
					}
				}
			}
		});
		// The hand cursor marks the colour column as clickable; every other column and leaving the
		// table restore the default cursor.
		table.addMouseMotionListener(new MouseAdapter(){
			@Override
			public void mouseMoved(MouseEvent e) {
				int columnAtPoint = table.columnAtPoint(e.getPoint());
				if(columnAtPoint == 0){
					table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				}else{
					table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
			@Override
			public void mouseExited(MouseEvent e) {
				table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// The table popup shows or hides point labels for the selected rows and adds CSV export,
		// column management and search; search gets column 1, the cluster names.
		JPopupMenu popupTable = new JPopupMenu();
		JMenuItem labelshowItem = new JMenuItem(Keys.Mostrar+" " + Keys.Etiqueta);
		JMenuItem labelHideItem = new JMenuItem(Keys.Ocultar+" " + Keys.Etiqueta);
		labelshowItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(table.getSelectedRow()>=0){
					// The selected view rows are converted one by one to model rows, because the
					// sorter may reorder the view.
					int[] mrows = table.getSelectedRows();
					
					for(int i=0; i < mrows.length; i++){
						int mrow = table.convertRowIndexToModel(mrows[i]);
						// The model row is mapped to its point series index; a row not plotted has none.
						int series = getSeriesIndex(mrow);
						if(series >= 0){
							pointsRenderer.setSeriesItemLabelsVisible(series, Boolean.TRUE);
						}
					}					
				}
			}
		});

		labelHideItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(table.getSelectedRow()>=0){
					int[] mrows = table.getSelectedRows();
					
					for(int i=0; i < mrows.length; i++){
						int mrow = table.convertRowIndexToModel(mrows[i]);
						int series = getSeriesIndex(mrow);
						if(series >= 0){
							pointsRenderer.setSeriesItemLabelsVisible(series, Boolean.FALSE);
						}
					}					
				}
			}
		});
		
		popupTable.add(labelshowItem);
		popupTable.add(labelHideItem);
		popupTable.add(new TableExportCsvAction(table));
		popupTable.add(new TableColumnManagerAction(table));
		popupTable.add(new TableSearchAction(null, table, 1));
		table.setComponentPopupMenu(popupTable);	
	}
	
	/**
	 * Repaints only the point series of model row i; a row that was not plotted has no series, so
	 * only its bean colour changes.
	 */
	private void updateColor(int i, Color color) {
		int series = getSeriesIndex(i);
		if(series >= 0){
			pointsRenderer.setSeriesPaint(series, color);
		}
	}
	
	/**
	 * Point series index of the bean at model row i, or -1 if that node was not plotted (n<=0):
	 * only plotted nodes get a series, in bean order.
	 */
	private int getSeriesIndex(int i) {
		if(beans.get(i).getCountPerUnit() <= 0){
			return -1;
		}
		int series = 0;
		// Counts earlier plotted beans. For example, with n values 2, 0, 3 the third row maps to
		// series 1, because the second row was skipped.
		for(int j=0; j<i; j++){
			if(beans.get(j).getCountPerUnit() > 0){
				series++;
			}
		}
		return series;
	}
	
	/**
	 * The column order must match TableModel.getValueAt, the sorter comparators, TableLayer and
	 * TableRenderer, which all pick by index 0 to 9.
	 */
	private void updateColNames() {
		colNames = new ArrayList<>();
		colNames.add("");
		colNames.add(Keys.get("Cluster"));
		colNames.add(category.getCountSymbol());
		colNames.add(category.getTimeSymbol() + " [h]");
		colNames.add(Keys.get("Unidades") + " [u]");
		colNames.add(category.getCountSymbol() + "/u");
		colNames.add(category.getMttSymbol());
		colNames.add("ln(" + category.getCountSymbol() + "/u)");
		colNames.add("ln(" + category.getMttSymbol() + ")");
		colNames.add(Keys.get("Desempe\u00f1o"));
	}
	
	/**
	 * Performance u for a point. For example, tc = 1000, mtt = 50 and n = 4 give (1000 - 200)/1000
	 * = 0.8; it falls as mtt*n nears tc.
	 */
	private double getJkIsoKpi(double mtt, double n){
		return 	(tc - mtt * n) / tc;
	}
	
	/**
	 * Solves u = (tc - mtt*n)/tc for mtt. For example, u = 0.8, tc = 1000 and n = 4 give (1000 -
	 * 800)/4 = 50, matching the forward example.
	 */
	private double getInverseJkIsoKpi(double jkIsoKpi, double n){
		return (tc - jkIsoKpi * tc) / n;
	}
	
	public JFreeChart getChart(){
		return chart;
	}
	
	public ChartPanel getChartPanel(){
		return chartPanel;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void listen(Object source, String eventName, Map<String, Object> params) {
		if ("UPDATE".equals(eventName)) {
			losNodes = (List<KpiClusterLosNode>) params.get("losNodes");
			updateForm();
		} else if ("CONFIGURE".equals(eventName)) {
			data = (KpiClusterCalculatorData) params.get("data");
			configure();
		} else if ("EXPORT".equals(eventName)) {
			export();
		}
	}
	
	/**
	 * Saves the report to a file picked in a save dialog opened at the configured last folder. The
	 * path gets the chosen filter's extension through Utilities.getExportableFile.
	 */
	private void export() {
		ExcelFileFilter exFilter = new ExcelFileFilter();
		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		fc.setFileFilter(exFilter);
		int option = fc.showSaveDialog(this);
		if (option == JFileChooser.APPROVE_OPTION) {
			MesFileFilter fileFilter = (MesFileFilter) fc.getFileFilter();
			File file = Utilities.getExportableFile(fc.getSelectedFile(), fileFilter.getExtension());
			try {
				ExportableReport eReport = getReport();
				IExporter exporter = ExporterFactory.create(fileFilter, eReport, file);
				exporter.export(file);
				ModalSuite.showInfo(this, Keys.Archivo_exportado_correctamente);
			} catch (ExporterException ex) {
				Throwable exception = ex.getException();
				// A FileNotFoundException from the exporter is shown as an invalid file name; any
				// other failure shows the exporter's own user message.
				if (exception instanceof FileNotFoundException) {
					ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());
				}
			} 
		}
	}
	
	/**
	 * Builds a report titled from Keys.Jack_Knife, with empty subtitles, holding the chart image
	 * followed by the data table.
	 */
	private ExportableReport getReport() {
		ExportableReport eReport = new ExportableReport(Keys.Jack_Knife);
		String titleReport = Keys.Jack_Knife;
		String subtitle1 = "";
		String subtitle2 = "";
		
		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);
		
		/*
		 * se agregan los exportables al reporte
		 */

		//Exportable Imagen: Jack Knife
		BorderImageDecorator decorator = new BorderImageDecorator();
        // The chart is rendered at a fixed 800x600 for export, whatever the on-screen size, then
        // given a border and set to full width.
        BufferedImage imgJK = this.chartPanel.getChart().createBufferedImage(800, 600);
        ExportableImageUtils.decorate(decorator, imgJK);
        ExportableImage expImgJK = ExportableImageCreator.create(imgJK);
        expImgJK.setWidth("100%");        
        eReport.addExportableObject(expImgJK);


		//Exportable Table: Datos
		AbstractTableModel modelAux = ((AbstractTableModel)table.getModel()); 
		ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
		// Exports the live table model through TableLayer, so exported cells follow the same
		// column order as the screen.
		IExportableObject expTable = creator.create(Keys.Datos, modelAux, new TableLayer(), 1);
		eReport.addExportableObject(expTable);
		
		return eReport;
	}
	
	/**
	 * Chooses a cell format per column for export. Colour and name are strings, columns 2 to 8 are
	 * numbers with two decimals, and column 9 uses the percentage manager. Other indexes fall back
	 * to the inherited cellManager.
	 */
	private class TableLayer extends ATableLayer {
		protected StringCellManager strManager = new StringCellManager();
		protected DoubleCellManager ddlManager = new DoubleCellManager(2, false);
		protected DoubleCellManager ddlManagerPert = new DoubleCellManager(2, true, true);
		@Override
		public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
			switch (columnIndex) {
			case 0://color
				return strManager;
			case 1://nodo
				return strManager;
			case 2:
				return ddlManager;
			case 3:
				return ddlManager;
			case 4:
				return ddlManager;
			case 5:
				return ddlManager;
			case 6:
				return ddlManager;
			case 7:
				return ddlManager;
			case 8:
				return ddlManager;
			case 9://Desempeno
				return ddlManagerPert;
			default:
				return cellManager;
			}
		}
	}
	
	/**
	 * Series key for an iso line. toString gives the name used as the series label, and compareTo
	 * orders keys by u.
	 */
	private class IsoLineKey implements Comparable<IsoLineKey>{
		private String name;
		private double kpi;
		private IsoLineKey(String name, double kpi) {
			this.name = name;
			this.kpi = kpi;
		}
		public String getName() {
			return name;
		}
		public double getKpi() {
			return kpi;
		}
		@Override
		public int compareTo(IsoLineKey o) {
			return Double.compare(kpi, o.kpi);
		}
		@Override
		public String toString() {
			return name;
		}
	}
	
	/**
	 * Does nothing until a CONFIGURE event has supplied data. A confirmed dialog only replaces
	 * category, which the plot and bean values pick up on the next updateForm call.
	 */
	private void configure() {
		if(data == null){
			return;
		}
		KpiClusterLosJkConfigureDialog confDialog = new KpiClusterLosJkConfigureDialog(window, category);
		confDialog.showMe();
		if (confDialog.isOk()) {
			category = confDialog.getSelecteCategory();
		}
	}
	
	/**
	 * One table row. For a node with n <= 0, every number, x and y included, is 0 and the node has
	 * no point series.
	 */
	private class Bean{
		private final KpiClusterLosNode losNode;
		private final double countCategory;
		private final double timeCategory;
		private final double units;
		private final double countPerUnit;
		private final double mtt;
		private final double x;
		private final double y;
		private final double jkIsoKpi;
		private Color color;
		private Bean(Color color, KpiClusterLosNode losNode, double countCategory, double timeCategory, double units, double countPerUnit, double mtt, double x, double y, double jkIsoKpi) {
			this.color = color;
			this.losNode = losNode;
			this.countCategory = countCategory;
			this.timeCategory = timeCategory;
			this.units = units;
			this.countPerUnit = countPerUnit;
			this.mtt = mtt;
			this.x = x;
			this.y = y;
			this.jkIsoKpi = jkIsoKpi;
		}
		public Color getColor() {
			return color;
		}
		public KpiClusterLosNode getLosNode() {
			return losNode;
		}
		public double getCountCategory() {
			return countCategory;
		}
		public double getTimeCategory() {
			return timeCategory;
		}
		public double getUnits() {
			return units;
		}
		public double getCountPerUnit() {
			return countPerUnit;
		}
		public double getMtt() {
			return mtt;
		}
		public double getX() {
			return x;
		}
		public double getY() {
			return y;
		}
		public double getJkIsoKpi() {
			return jkIsoKpi;
		}
		public void setColor(Color color) {
			this.color = color;
		}
	}

	public void setLosNodes(List<KpiClusterLosNode> losNodes) {
		this.losNodes = losNodes;
	}

	/**
	 * Rebuilds both datasets, the markers and the beans from losNodes with the current category,
	 * then refreshes the table.
	 */
	public void updateForm() {
		pointsDataset.removeAllSeries();
		linesDataset.removeAllSeries();
		domainAxis.setLabel("");
		rangeAxis.setLabel("");
		beans.clear();
		// An empty or null list leaves empty datasets, blank axis labels and an empty table.
		if(losNodes == null || losNodes.isEmpty()){
			tableModel.fireTableDataChanged();
			return;
		}
		domainAxis.setLabel("x = ln(" + category.getCountSymbol() + ")");
		rangeAxis.setLabel("y = ln(" + category.getMttSymbol() + ")");
		// Bounds of the plotted points; they later set the iso line diagonal and the clip range.
		double xLow = Double.MAX_VALUE;
		double xUp = 0;
		double yLow = Double.MAX_VALUE;
		double yUp = 0;
		KpiClusterKpis kck = KpiClusterKpis.getInstance();
		double sumCountPerUnit = 0;
		double sumTimeCategory = 0;
		double sumCountCategory = 0;
		KpiClusterLosNode node = losNodes.get(0);
		// Reads calendar time from the first child of the first node, so that node must have at
		// least one child.
		KpiClusterNodeData nodeData = node.getChilds().get(0).getData();
		tc = nodeData.getValue(kck.getCalendarTimeIndex(), -1);
		KpiClusterLosNode losNode;
		colors = ColorSpectrumFactory.createColors(Color.red, losNodes.size());
		for(int i=0; i<losNodes.size(); i++){
			losNode = losNodes.get(i);
			nodeData = losNode.getData();
			double units = losNode.getChildCount();
			double timeCategory = nodeData.getValue(kck.getCategoryTimeIndex(category), -1);
			double countCategory = nodeData.getValue(kck.getCategoryCountIndex(category), -1);
			// Guards the divisions: no children gives n = 0 and no count gives mtt = 0, and only n
			// > 0 is plotted, since ln(n) needs a positive n.
			double n = units != 0 ? countCategory / units : 0;
			double mtt = countCategory != 0 ? timeCategory / countCategory : 0;
			if(n > 0){
				// Points are kept in log space: x = ln(count per unit), y = ln(mean time).
				double x = Math.log(n);
				double y = Math.log(mtt);
				double jkIsoKpi = getJkIsoKpi(mtt, n);
				XYSeries serie = new XYSeries(losNode.getName());
				serie.add(x, y);
				pointsDataset.addSeries(serie);
				// The series paint and shape are indexed by the dataset series index, since a
				// series is added only when n>0, so the renderer index and the dataset series
				// index line up.
				int seriesIndex = pointsDataset.getSeriesCount() - 1;
				pointsRenderer.setSeriesShape(seriesIndex, circle);
				pointsRenderer.setSeriesPaint(seriesIndex, colors[i]);
				sumCountPerUnit += n;
				sumTimeCategory += timeCategory;
				sumCountCategory += countCategory;
				beans.add(new Bean(colors[i], losNode, countCategory,
						timeCategory, units, n, mtt, x, y, jkIsoKpi));
				xLow = Math.min(x, xLow);
				xUp = Math.max(x, xUp);
				yLow = Math.min(y, yLow);
				yUp = Math.max(y, yUp);
			}else{
				beans.add(new Bean(colors[i], losNode, 0, 
						0, 0, 0, 0, 
						0, 0, 0));
			}
		}
		// The vertical marker is ln of the mean n, with the sum of plotted n divided by the size
		// of the whole node list. The horizontal marker is ln of pooled mean time, total time over
		// total count. For example, times 100 and 300 over counts 2 and 6 give ln(50).
		double xLimit = Math.log(sumCountPerUnit / losNodes.size());
		double yLimit = Math.log(sumTimeCategory / sumCountCategory);
		domainMarker.setValue(xLimit);
		domainMarker.setLabelOffset(new RectangleInsets(10, 20, 30, 30));
		domainMarker.setLabel(RmesNumberFormat.format(2, xLimit));
		rangeMarker.setValue(yLimit);
		rangeMarker.setLabelOffset(new RectangleInsets(10, 20, 30, 30));
		rangeMarker.setLabel(RmesNumberFormat.format(2, yLimit));
		
		// The iso lines are spaced along the diagonal of the points' bounding box, from (xLow,
		// yLow) towards (xUp, yUp).
		double x2 = Math.pow(xUp - xLow, 2);
		double y2 = Math.pow(yUp - yLow, 2);
		double hipotenusa = Math.sqrt(x2 + y2);
		// Slope of that diagonal, used to place each step point along it.
		double pendiente = (yUp - yLow) / (xUp - xLow);
		int isoLines = 10;
		// Step length along the diagonal. For a box 3 wide and 4 high, the diagonal is 5 and each
		// of the ten steps is 0.5.
		double tramo = hipotenusa / isoLines;
		// Splitting the x range into 102 parts and sampling j = 1..100 leaves out both end points.
		int xPoints = 102; //es 100 + 2 extremos
		double xRate = (xUp - xLow) / xPoints;

		for(int i=0; i<isoLines; i++){
			double hipoActual = tramo * (i+1);
			// Moves hipoActual along the diagonal from the low corner. For the 3 by 4 box, step 1
			// gives xi = sqrt(0.25/(1 + 16/9)) = 0.3 and yi = 0.4.
			double xi = Math.sqrt(Math.pow(hipoActual, 2) / (1 + Math.pow(pendiente, 2))) + xLow;
			double yi = pendiente * (xi - xLow) + yLow;
			// The u at that diagonal point becomes the constant of the whole line, so the ten
			// lines pass through evenly spaced points of the diagonal.
			double kpi = getJkIsoKpi(Math.exp(yi), Math.exp(xi));
			XYSeries serie = new XYSeries(new IsoLineKey("iso"+i, kpi));
			// Hue runs from 0.333 for i = 0 down to 0.0333 for i = 9, so in HSB the lines shade
			// from green towards red.
			float h = (float)((1.0-((double)i)/isoLines) * 0.333);
			Color hsbColor = Color.getHSBColor(h, 1f, 1f);
			linesRenderer.setSeriesVisibleInLegend(i, false);
			linesRenderer.setSeriesPaint(i, hsbColor);
			linesRenderer.setSeriesItemLabelsVisible(i, true);
			// For a fixed u, mtt = tc(1 - u)/n, so in log space each line is straight with slope
			// -1: y = ln(tc(1 - u)) - x.
			for(int j=1; j<xPoints-1; j++){
				double xAux = xRate * j + xLow;
				double nAux = Math.exp(xAux);
				double mttAux = getInverseJkIsoKpi(kpi, nAux);
				double yAux = Math.log(mttAux);
				// Samples outside the y range of the points are dropped, so the lines stay inside
				// the points' bounding box; a line with no sample inside has no items.
				if(yAux >= yLow && yAux <= yUp){
					serie.add(xAux, yAux);
				}
			}
			linesDataset.addSeries(serie);
		}
		// The table is refreshed here on the full path; the early return above fires its own
		// change.
		tableModel.fireTableDataChanged();
	}
	
	/**
	 * Exposes beans as rows and colNames as headers. Column 0 returns the bean's Color, which
	 * TableRenderer paints as a swatch.
	 */
	private class TableModel extends SimpleTableModel {
		@Override
		public String getColumnName(int column) {
			return colNames.get(column);
		}
		@Override
		public int getRowCount() {
			return beans.size();
		}
		@Override
		public int getColumnCount() {
			return colNames.size();
		}
		public void removeRow(int row) {
			beans.remove(row);
		}
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			Bean bean = beans.get(rowIndex);
			switch (columnIndex) {
				case 0:
					return bean.getColor();
				case 1:
					return bean.getLosNode().getName();
				case 2:
					return bean.getCountCategory();
				case 3:
					return bean.getTimeCategory();
				case 4:
					return bean.getUnits();
				case 5:
					return bean.getCountPerUnit();
				case 6:
					return bean.getMtt();
				case 7:
					return bean.getX();
				case 8:
					return bean.getY();
				case 9:
					return bean.getJkIsoKpi();
				default:
					// Any column outside 0 to 9 fails at once instead of returning a wrong value.
					throw new RuntimeException("Columna no soportada: " + columnIndex);
			}
		}
		
	}
	
	/**
	 * Formats every cell as a label on a white background. The colour column instead shows an
	 * empty label painted with the bean colour.
	 */
	private class TableRenderer implements TableCellRenderer{
		private final TableRendererFactory factory = new  TableRendererFactory();
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
			int align = SwingConstants.RIGHT;
			String strValue = "";
			Color color = Color.WHITE;
			if(column == 0){
				// The view row is converted to a model row because beans is in model order while
				// the sorter may reorder rows.
				color = beans.get(table.convertRowIndexToModel(row)).getColor();
			}else if(column == 1){
				align = SwingConstants.LEFT;
				strValue = (String)value;
			}else if(column == 2 || column == 4){
				strValue = RmesNumberFormat.format(0, (double)value);
			}else if(column == 9){
				strValue = RmesNumberFormat.porcentualFormat(2, (double)value);
			}else{
				strValue = RmesNumberFormat.format(2, (double)value);
			}
			LabelCellRenderer label = factory.getLabel(align);
			label.setBgColor(color);
			return label.getComponent(strValue, isSelected);
		}
	}
	
	/**
	 * Builds the split layout: the chart panel above, the table's scroll pane below, with the
	 * divider at 350 pixels and one-touch expand.
	 */
	private void initComponents() {
        split = new JSplitPane();
        panelPlot = new JPanel();
        panelData = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        split.setDividerLocation(350);
        split.setOrientation(JSplitPane.VERTICAL_SPLIT);
        split.setOneTouchExpandable(true);

        panelPlot.setLayout(new BoxLayout(panelPlot, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelPlot);

        panelData.setLayout(new BoxLayout(panelData, BoxLayout.LINE_AXIS));

        // Placeholder model with four columns; initValues replaces it with TableModel.
        table.setModel(new DefaultTableModel(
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

        panelData.add(scroll);

        split.setRightComponent(panelData);

        add(split);
    }
	
}
