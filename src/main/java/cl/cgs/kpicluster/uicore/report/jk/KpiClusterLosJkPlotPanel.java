/*
 * Plots each cluster node as one point of count per unit against mean time for an event category,
 * on natural-log axes by default. It can add ten iso-lines of the KPI u = (tc - mtt·n)/tc and
 * shows a sortable table of the same clusters below. Events arrive through listen: UPDATE stores
 * the nodes and data and calls updateForm, which clears and rebuilds both datasets, the average
 * markers and the shared beans list. CONFIGURE may change the category, and EXPORT writes the
 * chart and table to a spreadsheet. The table model, renderer and chart mouse listener all read
 * the same beans list, whose row order fixes which point series belongs to which row.
 */
package cl.cgs.kpicluster.uicore.report.jk;

import cl.cgs.kpicluster.util.KpiClusterUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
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
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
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
import javax.swing.JCheckBoxMenuItem;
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

public class KpiClusterLosJkPlotPanel extends JPanel implements RmesNotifierListener {

	private Window window;
	private KpiClusterContext context;
	/**
	 * Event category whose symbols label the columns and axes and whose indexes pick the time and
	 * count values; configure may replace it.
	 */
	private MeanTimesCategory category = MeanTimesCategory.FAILURES;
	private List<String> colNames;
	private KpiClusterCalculatorData data;
	private NumberAxis domainAxis;
	private NumberAxis rangeAxis;
	/**
	 * Dataset 0 holds one single-point series per plotted cluster; dataset 1 holds one series per
	 * iso-line.
	 */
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
	 * One bean per los node in node order, plotted or not. updateForm clears and refills it in
	 * place, and this list object is never reassigned, so the table model and mouse listener keep
	 * seeing the current rows.
	 */
	private List<KpiClusterLosJkPlotPanelBean> beans = new ArrayList<KpiClusterLosJkPlotPanelBean>();
	/**
	 * Calendar time of the accumulated interval, set in updateForm; while it is 0 the tooltip
	 * reports u as 0 instead of dividing by it.
	 */
	private double tc = 0;
	private Dimension maxDimension = new Dimension(2000, 2000);
	/**
	 * One color per node, indexed by position in losNodes and regenerated on every update.
	 */
	private Color[] colors;
	/**
	 * Circle of diameter 10 centred on the data point, used as every cluster's marker shape.
	 */
	private Shape circle = new Ellipse2D.Double(-5, -5, 10, 10);
	private KpiClusterLosJkChartMouseListener listener;

	public KpiClusterLosJkPlotPanel(Window window, KpiClusterContext context) {
		this.window = window;
		this.context = context;

		// initComponents must run first, because initValues adds the chart to panelPlot and
		// installs the model on table, both created there.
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
		domainAxis.setAutoRangeIncludesZero(false);
		rangeAxis = new NumberAxis();
		rangeAxis.setAutoRangeIncludesZero(false);

		pointsRenderer = new XYLineAndShapeRenderer(false, true);
		pointsRenderer.setBaseItemLabelsVisible(true);
		// Point labels show the series key, which updateForm sets to the cluster name; the table
		// popup switches them on or off per series.
		pointsRenderer.setBaseItemLabelGenerator(new StandardXYItemLabelGenerator() {
			@Override
			public String generateLabelString(XYDataset dataset, int series, int item) {
				return dataset.getSeriesKey(series).toString();
			}
		});
		pointsRenderer.setBaseToolTipGenerator(new XYToolTipGenerator() {
			@Override
			public String generateToolTip(XYDataset dataset, int serieIndex, int itemIndex) {
				// x and y are treated as natural logs, and exp turns them back into count per unit
				// and mean time. For example, x = ln 20 and y = ln 5 give n = 20 and mtt = 5, and
				// with tc = 1000 they give u = 90%.
				double x = dataset.getX(serieIndex, itemIndex).doubleValue();
				double y = dataset.getY(serieIndex, itemIndex).doubleValue();
				double n = Math.exp(x);
				double mtt = Math.exp(y);
				double u = (tc == 0)? 0 : getJkIsoKpi(mtt, n);
				String xStr = RmesNumberFormat.format(2, x);
				String yStr = RmesNumberFormat.format(2, y);
				String jkStr = RmesNumberFormat.porcentualFormat(2, u);
				return String.format("<html><b>x</b>: %s<br><b>y</b>: %s<br><b>u</b>: %s</html>", xStr, yStr, jkStr);
			}
		});

		linesRenderer = new XYLineAndShapeRenderer(true, false);
		linesRenderer.setBaseItemLabelGenerator(new XYItemLabelGenerator() {
			@Override
			public String generateLabel(XYDataset dataset, int serieIndex, int itemIndex) {
				// Only the last point of each iso-line gets a label, the KPI carried by its
				// IsoLineKey, so the percentage appears once at the line's end.
				if (itemIndex == (dataset.getItemCount(serieIndex) - 1)) {
					IsoLineKey key = (IsoLineKey) dataset.getSeriesKey(serieIndex);
					double u = key.getKpi();
					return RmesNumberFormat.porcentualFormat(2, u);
				}
				return null;
			}

		});

		plot = new XYPlot();
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(rangeAxis);
		// Index 0 pairs points with pointsRenderer and index 1 pairs iso-lines with linesRenderer.
		// Both markers start at 0 and are moved to the averages in updateForm.
		plot.setDataset(0, pointsDataset);
		plot.setDataset(1, linesDataset);
		plot.setRenderer(0, pointsRenderer);
		plot.setRenderer(1, linesRenderer);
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

		popupMenu.add(createDisableLogNMenuItem());
		popupMenu.add(createIsocurvesMenuItem());

		// The mouse listener receives the same beans list and points dataset objects, so it sees
		// each rebuild without being re-wired; its interval is refreshed on every UPDATE.
		listener = new KpiClusterLosJkChartMouseListener(context);
		listener.setPanel(this);
		listener.setCategory(category);
		listener.setBeans(beans);
		listener.setPointsDataset(pointsDataset);
		chartPanel.addChartMouseListener(listener);

		// Column names must exist before the model is built, since getColumnName and
		// getColumnCount read colNames.
		updateColNames();
		tableModel = new TableModel();
		table.setModel(tableModel);
		table.setDefaultRenderer(Object.class, new TableRenderer());
		TableUtilities.configure(table, new int[]{30, 100, 100, 100, 100, 100, 100, 100, 100});

		// Comparators are keyed by model column, matching TableModel.getValueAt: 0 color, 1 name,
		// 2 count, 3 time, 4 units, 5 count per unit, 6 MTT, 7 x, 8 y, 9 KPI.
		TableRowSorter sorter = new TableRowSorter(tableModel);
		sorter.setComparator(0, ColorComparator.getInstance()); // COLOR
		sorter.setComparator(1, StringComparator.getInstance());
		sorter.setComparator(2, IntegerComparator.getInstance()); // N
		sorter.setComparator(3, DoubleComparator.getInstance());
		sorter.setComparator(4, IntegerComparator.getInstance()); // UNI
		sorter.setComparator(5, DoubleComparator.getInstance());
		sorter.setComparator(5, DoubleComparator.getInstance());
		sorter.setComparator(6, DoubleComparator.getInstance());
		sorter.setComparator(7, DoubleComparator.getInstance());
		sorter.setComparator(8, DoubleComparator.getInstance());
		sorter.setComparator(9, DoubleComparator.getInstance()); // Desempeño
		table.setRowSorter(sorter);

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Both click listeners receive every click. This one acts only on a left click in
				// the color column, and it maps the view row to the model row because the sorter
				// may reorder rows.
				int vrow = table.getSelectedRow();
				int vColumn = table.getSelectedColumn();
				if (SwingUtilities.isLeftMouseButton(e) && vColumn == 0 && vrow >= 0) {
					int mrow = table.convertRowIndexToModel(vrow);
					KpiClusterLosJkPlotPanelBean bean = beans.get(mrow);
					Color color;
					// A null result means the chooser was cancelled, leaving the bean and its
					// series untouched.
					color = JColorChooser.showDialog(window, "Color", bean.getColor());
					if (color != null) {
						bean.setColor(color);
						updateColor(mrow, color);
					}
				}
			}
		});

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if( SwingUtilities.isLeftMouseButton(e) ){
					int vrow = table.getSelectedRow();
					if(vrow != -1){
						int mrow = table.convertRowIndexToModel(vrow);
						// Crosshairs are set to the bean's stored x and y; for an unplotted
						// cluster those are the zeros written into its bean.
						plot.setDomainCrosshairValue( beans.get(mrow).getX() );
						plot.setRangeCrosshairValue( beans.get(mrow).getY() );
						plot.setDomainCrosshairVisible(true);
						plot.setRangeCrosshairVisible(true);
						plot.setDomainCrosshairLockedOnData(true);
						plot.setRangeCrosshairLockedOnData(true);
					}
				}
			}
		});
		
		table.addMouseMotionListener(new MouseAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				// A hand cursor over the color column marks it as clickable for the color chooser.
				int columnAtPoint = table.columnAtPoint(e.getPoint());
				if (columnAtPoint == 0) {
					table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				} else {
					table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}

			@Override
			public void mouseExited(MouseEvent e) {
				table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		JPopupMenu popupTable = new JPopupMenu();
		JMenuItem labelshowItem = new JMenuItem(Keys.Mostrar + " " + Keys.Etiqueta);
		JMenuItem labelHideItem = new JMenuItem(Keys.Ocultar + " " + Keys.Etiqueta);

		labelshowItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (table.getSelectedRow() >= 0) {
					int[] mrows = table.getSelectedRows();
					for (int i = 0; i < mrows.length; i++) {
						// The model row is mapped to its points series index when switching labels
						// on for each selected row; a row not plotted has none.
						int mrow = table.convertRowIndexToModel(mrows[i]);
						int series = getSeriesIndex(mrow);
						if (series >= 0) {
							pointsRenderer.setSeriesItemLabelsVisible(series, Boolean.TRUE);
						}
					}
				}
			}
		});
		labelHideItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Mirror of the show action: the same row-to-series mapping, switching labels off.
				if (table.getSelectedRow() >= 0) {
					int[] mrows = table.getSelectedRows();
					for (int i = 0; i < mrows.length; i++) {
						int mrow = table.convertRowIndexToModel(mrows[i]);
						int series = getSeriesIndex(mrow);
						if (series >= 0) {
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

	private void updateColor(int i, Color color) {
		// Only the matching point series is repainted; a row with no series keeps just the new
		// bean color in the table.
		int series = getSeriesIndex(i);
		if (series >= 0) {
			pointsRenderer.setSeriesPaint(series, color);
		}
	}

	/**
	 * Points series index of the bean at model row i, or -1 if that cluster was not plotted
	 * (n <= 0): only plotted clusters get a series, in bean order.
	 */
	private int getSeriesIndex(int i) {
		if (beans.get(i).getCountPerUnit() <= 0) {
			return -1;
		}
		// Counts the plotted beans before row i. For example, counts per unit of 2, 0 and 3 give
		// row 2 series 1, because row 1 never got a series.
		int series = 0;
		for (int j = 0; j < i; j++) {
			if (beans.get(j).getCountPerUnit() > 0) {
				series++;
			}
		}
		return series;
	}

	private JMenuItem createDisableLogNMenuItem() {
		// The checkbox starts from the context flag that updateForm reads to choose plain or log
		// coordinates.
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(Keys.get2("Sin Logaritmo"), context.isDisableLogN());
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem check = (JCheckBoxMenuItem) e.getSource();
				// The new state comes from the context rather than the checkbox, and the checkbox
				// is then set to match, so both agree before the redraw.
				boolean value = !context.isDisableLogN();
				context.setDisableLogN(value);
				check.setSelected(value);
				updateForm();
			}
		});
		return item;
	}

	private JMenuItem createIsocurvesMenuItem() {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(Keys.get2("Isocurvas"), context.isIsoCurves());
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JCheckBoxMenuItem check = (JCheckBoxMenuItem) e.getSource();
				boolean value = !context.isIsoCurves();
				context.setIsoCurves(value);
				check.setSelected(value);
				updateForm();
			}
		});
		return item;
	}

	private void updateColNames() {
		// Ten headers, one per case in TableModel.getValueAt. Their symbols come from the category
		// current when this runs.
		colNames = new ArrayList<String>();
		colNames.add("");
		colNames.add(Keys.get("Cluster"));
		colNames.add(category.getCountSymbol());
		colNames.add(category.getTimeSymbol() + " [h]");
		colNames.add(Keys.get("Unidades") + " [u]");
		colNames.add(category.getCountSymbol() + "/u");
		colNames.add(category.getMttSymbol());
		colNames.add("ln(" + category.getCountSymbol() + "/u)");
		colNames.add("ln(" + category.getMttSymbol() + ")");
		colNames.add(Keys.get("Desempeño"));
	}

	/**
	 * u = (tc - mtt·n)/tc; for example, tc = 1000, mtt = 5 and n = 20 give (1000 - 100)/1000 =
	 * 0.9.
	 */
	private double getJkIsoKpi(double mtt, double n) {
		return (tc - (mtt * n)) / tc;
	}

	/**
	 * Solves the same formula for mtt at a given u and n: u = 0.9, n = 20 and tc = 1000 give (1000
	 * - 900)/20 = 5. Each iso-line therefore joins points of equal u.
	 */
	private double getInverseJkIsoKpi(double jkIsoKpi, double n) {
		return (tc - (jkIsoKpi * tc)) / n;
	}

	public JFreeChart getChart() {
		return chart;
	}

	public ChartPanel getChartPanel() {
		return chartPanel;
	}

	public void listen(Object source, String eventName, Map<String, Object> params) {
		if ("UPDATE".equals(eventName)) {
			// UPDATE expects a losNodes list and non-null data in params; the interval goes to the
			// mouse listener before the redraw.
			losNodes = (List<KpiClusterLosNode>) params.get("losNodes");
			data = (KpiClusterCalculatorData) params.get("data");
			listener.setInterval(data.getAcumInterval());
			updateForm();
		} else if ("CONFIGURE".equals(eventName)) {
			// CONFIGURE only changes data and possibly category; the next updateForm uses the new
			// category.
			data = (KpiClusterCalculatorData) params.get("data");
			configure();
		} else if ("EXPORT".equals(eventName)) {
			export();
		}
	}

	private void export() {
		ExcelFileFilter exFilter = new ExcelFileFilter();
		// The chooser opens in the last used folder and offers only the Excel filter, whose
		// extension is passed to getExportableFile together with the chosen file.
		JFileChooser fc = new JFileChooser(Configuration.getInstance().getLastFolder());
		fc.setAcceptAllFileFilterUsed(false);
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
				// The wrapped cause decides the message: a FileNotFoundException gets the
				// invalid-file-name warning, and anything else gets the exporter's own user
				// message.
				Throwable exception = ex.getException();
				if (exception instanceof FileNotFoundException) {
					ModalSuite.showWarn(this, Keys.get("El_nombre_del_archivo_no_es_valido_Por_favor_cambie_el_nombre_del_archivo_e_intentelo_nuevamente"));
				} else {
					ModalSuite.showWarn(this, ex.getUserMsg());
				}
			}
		}
	}

	private ExportableReport getReport() {
		ExportableReport eReport = new ExportableReport(Keys.Jack_Knife);
		String titleReport = Keys.Jack_Knife;
		String subtitle1 = "";
		String subtitle2 = "";
		eReport.setHeader(titleReport);
		eReport.setTitle(titleReport);
		eReport.setSubtitle(subtitle1);
		eReport.setSubtitle2(subtitle2);

		BorderImageDecorator decorator = new BorderImageDecorator();

		// The chart is rendered at the fixed export size rather than its on-screen size, then
		// bordered, then placed at full page width.
		BufferedImage imgJK = chartPanel.getChart().createBufferedImage(KpiClusterUtils.CHART_EXPORT_WIDTH, KpiClusterUtils.CHART_EXPORT_HEIGHT);
		ExportableImageUtils.decorate(decorator, imgJK);
		ExportableImage expImgJK = ExportableImageCreator.create(imgJK);
		expImgJK.setWidth("100%");
		eReport.addExportableObject(expImgJK);

		// The table section is built from the live model, so it has one row per bean, including
		// clusters with n = 0, with cell formats supplied by TableLayer.
		AbstractTableModel modelAux = (AbstractTableModel) this.table.getModel();

		ExportableTableCreatorDefault creator = new ExportableTableCreatorDefault();
		IExportableObject expTable = creator.create(Keys.Datos, modelAux, new TableLayer(), 1);
		eReport.addExportableObject(expTable);

		return eReport;
	}

	/**
	 * Chooses the export cell manager per column: the string manager for color and name, one
	 * shared double manager for columns 2 to 8, a separate double manager for column 9, and the
	 * inherited cellManager for anything else.
	 */
	private class TableLayer extends ATableLayer {

		protected StringCellManager strManager = new StringCellManager();
		protected DoubleCellManager ddlManager = new DoubleCellManager(2, false);
		protected DoubleCellManager ddlManagerPert = new DoubleCellManager(2, true, true);

		@Override
		public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
			// 0,1 strings
			// 2,3,4,5,6,7,8 double
			// 9 double
			switch (columnIndex) {
				case 0:
					return strManager;
				case 1:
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
				case 9:
					return ddlManagerPert;
				default:
					return cellManager;
			}
		}
	}

	private void configure() {
		// Without data from an earlier CONFIGURE or UPDATE, the dialog is not shown.
		if (data == null) {
			return;
		}

		// The dialog opens on the current category; if it is not confirmed, the category stays
		// unchanged.
		KpiClusterLosJkConfigureDialog confDialog = new KpiClusterLosJkConfigureDialog(window, category);
		confDialog.showMe();
		if (confDialog.isOk()) {
			this.category = confDialog.getSelecteCategory();
		}
	}

	public void setLosNodes(List<KpiClusterLosNode> losNodes) {
		this.losNodes = losNodes;
	}

	public void updateForm() {
		// Everything derived from the previous nodes is cleared first, so a null or empty node
		// list leaves an empty chart and table.
		pointsDataset.removeAllSeries();
		linesDataset.removeAllSeries();
		domainAxis.setLabel("");
		rangeAxis.setLabel("");
		beans.clear();

		if (losNodes == null || losNodes.isEmpty()) {
			tableModel.fireTableDataChanged();
			return;
		}

		if (context.isDisableLogN()) {
			domainAxis.setLabel("x = " + category.getCountSymbol());
			rangeAxis.setLabel("y = " + category.getMttSymbol());
		} else {
			domainAxis.setLabel("x = ln(" + category.getCountSymbol() + ")");
			rangeAxis.setLabel("y = ln(" + category.getMttSymbol() + ")");
		}

		// Bounds cover plotted points only; nodes with n = 0 do not move them.
		double xLow = Double.MAX_VALUE;
		double xUp = 0;
		double yLow = Double.MAX_VALUE;
		double yUp = 0;

		KpiClusterKpis kck = this.context.getKpis();
		KpiClusterNodeData nodeData;
		double sumCountPerUnit = 0;
		double sumTimeCategory = 0;
		double sumCountCategory = 0;

		// tc is read from the first child of the first node, so that node needs at least one
		// child; every u on the chart uses this single value.
		KpiClusterLosNode firstLosNode = losNodes.get(0);
		nodeData = firstLosNode.getChilds().get(0).getData();
		tc = nodeData.getValue(kck.getCalendarTimeIndex(), KpiClusterNodeData.ACUM_INTV_INDEX);

		// Colors are made for every node, plotted or not, so colors[i] always belongs to node i.
		colors = ColorSpectrumFactory.createColors(Color.red, losNodes.size());

		for (int i = 0; i < losNodes.size(); i++) {
			KpiClusterLosNode losNode = losNodes.get(i);

			nodeData = losNode.getData();
			double units = losNode.getChildCount();
			double timeCategory = nodeData.getValue(kck.getCategoryTimeIndex(this.category), KpiClusterNodeData.ACUM_INTV_INDEX);
			double countCategory = nodeData.getValue(kck.getCategoryCountIndex(this.category), KpiClusterNodeData.ACUM_INTV_INDEX);
			// Zero units or a zero count yield 0 instead of a division by zero, and n = 0 then
			// skips the node.
			double n = (units != 0) ? countCategory / units : 0;
			double mtt = (countCategory != 0) ? timeCategory / countCategory : 0;

			// Only clusters with a positive count per unit get a point, which also keeps ln(n)
			// defined.
			if (n > 0) {
				double x;
				double y;

				if (context.isDisableLogN()) {
					x = n;
					y = mtt;
				} else {
					x = Math.log(n);
					y = Math.log(mtt);
				}
				double jkIsoKpi = getJkIsoKpi(mtt, n);

				XYSeries serie = new XYSeries(losNode.getName());
				serie.add(x, y);
				pointsDataset.addSeries(serie);
				// Paint and shape go to the dataset series index: a cluster is plotted only when
				// n > 0, so after a skipped cluster it differs from i.
				int seriesIndex = pointsDataset.getSeriesCount() - 1;
				pointsRenderer.setSeriesShape(seriesIndex, circle);
				pointsRenderer.setSeriesPaint(seriesIndex, colors[i]);

				sumCountPerUnit += n;
				sumTimeCategory += timeCategory;
				sumCountCategory += countCategory;

				// Beans are added in node order whether or not a point was plotted, which
				// getSeriesIndex relies on.
				beans.add(new KpiClusterLosJkPlotPanelBean(colors[i], losNode, countCategory, timeCategory, units, n, mtt, x, y, jkIsoKpi));

				xLow = Math.min(x, xLow);
				xUp = Math.max(x, xUp);
				yLow = Math.min(y, yLow);
				yUp = Math.max(y, yUp);
			} else {
				// An unplotted node still gets a table row, with zero in every numeric column.
				beans.add(new KpiClusterLosJkPlotPanelBean(colors[i], losNode, 0, 0, 0, 0, 0, 0, 0, 0));
			}
		}

		// SE CALCULAN LOS PROMEDIOS DE LOS Nj
		double xLimit;
		double yLimit;
		// The x average divides by all nodes, plotted or not, while the y average pools the time
		// and count of plotted nodes. For example, n = 2, 0 and 4 give 6/3 = 2, and times 100 and
		// 300 over counts 10 and 30 give 400/40 = 10.
		if (context.isDisableLogN()) {
			xLimit = (sumCountPerUnit / losNodes.size());
			yLimit = (sumTimeCategory / sumCountCategory);
		} else {
			xLimit = Math.log(sumCountPerUnit / losNodes.size());
			yLimit = Math.log(sumTimeCategory / sumCountCategory);
		}
		// The two markers cross at these averages, dividing the plot into four quadrants around
		// the mean cluster.
		domainMarker.setValue(xLimit);
		domainMarker.setLabelOffset(new RectangleInsets(10, 20, 30, 30));
		domainMarker.setLabel(RmesNumberFormat.format(2, xLimit));
		rangeMarker.setValue(yLimit);
		rangeMarker.setLabelOffset(new RectangleInsets(10, 20, 30, 30));
		rangeMarker.setLabel(RmesNumberFormat.format(2, yLimit));

		// CALCULAR LA ABSCISAS PARA ENTRAR A LAS ISOLINEAS.
		// LAS ABCISAS SE TOMAN SOBRE LA DIAGONAL DEL RECTANGULO QUE CONTIENE
		// LOS PUNTOS
         
		double x2 = Math.pow(xUp - xLow, 2);
		// Seeds step along the bounding box diagonal from (xLow, yLow). With xLow = 0, xUp = 3,
		// yLow = 0 and yUp = 4, the diagonal is 5, each step 0.5 and the slope 4/3, so the first
		// seed is x = 0.3, y = 0.4.
		double y2 = Math.pow(yUp - yLow, 2);
		double hipotenusa = Math.sqrt(x2 + y2);
		double pendiente = (yUp - yLow) / (xUp - xLow);
		int isoLines = 10;
		double tramo = hipotenusa / isoLines;

		// Dividing the range into 102 steps and using j from 1 to 100 samples only interior x
		// values, keeping both box edges out of the line.
		int xPoints = 102;
		double xRate = (xUp - xLow) / xPoints;

		if (context.isIsoCurves()) {
			for (int i = 0; i < isoLines; i++) {
				double hipoActual = tramo * (i + 1);
				double xi = Math.sqrt((Math.pow(hipoActual, 2)) / (1 + Math.pow(pendiente, 2))) + xLow;
				double yi = (pendiente * (xi - xLow)) + yLow;

				// Each line's u is the KPI at its seed, with exp turning the seed's log
				// coordinates back into mtt and n.
				double kpi = getJkIsoKpi(Math.exp(yi), Math.exp(xi));
				XYSeries serie = new XYSeries(new IsoLineKey("iso" + i, kpi));

				// Hue falls from 0.333 for the first line to 0.0333 for the tenth, running from
				// green toward red. Series indexes 0 to 9 match the order in which lines are
				// added.
				float h = (float) ((1 - ((double) i / isoLines)) * 0.333);
				Color hsbColor = Color.getHSBColor(h, 1, 1);
				linesRenderer.setSeriesVisibleInLegend(i, false);
				linesRenderer.setSeriesPaint(i, hsbColor);
				linesRenderer.setSeriesItemLabelsVisible(i, true);

				for (int j = 1; j < xPoints - 1; j++) {
					double xAux = xRate * j + xLow;
					double nAux = Math.exp(xAux);
					// Points whose y leaves the box are dropped; a negative mttAux gives NaN,
					// which the range test always rejects.
					double mttAux = getInverseJkIsoKpi(kpi, nAux);
					double yAux = Math.log(mttAux);
					if (yAux >= yLow && yAux <= yUp)  {
						serie.add(xAux, yAux);
					}
				}
				linesDataset.addSeries(serie);
			}
		}

		// Fired on both the empty and the full path, so the table always redraws from the rebuilt
		// beans.
		tableModel.fireTableDataChanged();
	}

	/**
	 * Series key for an iso-line: XYSeries keys must be Comparable, so lines compare by KPI, and
	 * toString yields the name.
	 */
	private class IsoLineKey implements Comparable<IsoLineKey> {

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
	 * Row i is beans.get(i) and the columns follow colNames. Values are read live, so firing
	 * fireTableDataChanged after a rebuild is enough.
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

		/**
		 * Removes straight from the shared beans list, which also shifts getSeriesIndex's
		 * row-to-series mapping for later rows.
		 */
		public void removeRow(int row) {
			beans.remove(row);
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			KpiClusterLosJkPlotPanelBean bean = beans.get(rowIndex);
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
					throw new RuntimeException("Columna no soportada: " + columnIndex);
			}
		}
	}

	private class TableRenderer implements TableCellRenderer {

		private final TableRendererFactory factory = new TableRendererFactory();

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// Right alignment is the default; only the name column is left-aligned.
			int align = SwingConstants.RIGHT;
			String strValue = "";
			Color color = Color.WHITE;

			DoubleRmesConverter converter = new DoubleRmesConverter();
			DoubleRmesConverter converterPercentual = new DoubleRmesConverter(true);

			if (column == 0) {
				// The color column shows no text, only the bean color as background, found through
				// the model row because row is a view index.
				color = beans.get(table.convertRowIndexToModel(row)).getColor();
			} else if (column == 1) {
				align = SwingConstants.LEFT;
				strValue = (String) value;
			} else if (column == 2 || column == 4) {
				// Count and units show no decimals, column 9 uses the percentage converter, and
				// the remaining columns use the default converter.
				strValue = RmesNumberFormat.format(0, ((Double) value).doubleValue());
			} else if (column == 9) {
				strValue = converterPercentual.format((Double) value);
			} else {
				strValue = converter.format((Double) value);
			}

			LabelCellRenderer label = factory.getLabel(align);
			label.setBgColor(color);

			return label.getComponent(strValue, isSelected);
		}

		
	}

	/**
	 * Builds the split layout with the chart above and the table below, divider at 350 pixels;
	 * initValues later replaces the four-column model set on the table here.
	 */
	private void initComponents() {
//GEN-BEGIN:initComponents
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
   }//GEN-END:initComponents

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel panelData;
	private JPanel panelPlot;
	private JScrollPane scroll;
	private JSplitPane split;
	private JTable table;
	// End of variables declaration//GEN-END:variables
}
