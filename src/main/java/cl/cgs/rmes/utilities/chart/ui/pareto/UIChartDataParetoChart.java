/*
 * Builds Pareto charts and index tables for a set of subsystems from the per-subsystem Pareto data
 * held in UIChartDataParetoChartData. The constructor sorts the subsystems by their total for the
 * chosen ParetoType, gives each a zero-based position, then builds three charts: bars labelled by
 * name, by nickname, and by index point. Each chart stacks one bar series per ParetoFailureType
 * and overlays a cumulative-percentage line on a second axis. Optional grouping merges subsystems
 * that share a name, and an optional limit trims how many subsystems are shown. The IUIChartData
 * methods expose four cards, where cards 2 and 3 share the indexed chart but differ in their
 * lookup table.
 */
package cl.cgs.rmes.utilities.chart.ui.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.ide.chartThemes.chart.IChartDrawCriteria;
import cl.cgs.rmes.ide.chartThemes.chart.MesCategoryChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.dataset.AbstractMesDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategoryDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesCategorySeries;
import cl.cgs.rmes.ide.chartThemes.dataset.MesPointI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.dataset.SubsystemXPoint;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererFactory;
import cl.cgs.rmes.ide.chartThemes.renderer.MesCategoryRendererI;
import cl.cgs.rmes.ide.common.importedDataPanel.MesBarPainter;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.interfaces.IUIChartData;
import cl.cgs.rmes.utilities.chart.ui.UISimpleRow;
import cl.cgs.rmes.utilities.chart.ui.UISimpleTableModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;

public class UIChartDataParetoChart implements IUIChartData {

	private MesCategoryChart noIndexNameMesChart;
	private MesCategoryChart noIndexNickMesChart;
	private MesCategoryChart indexMesChart;
	private String stringType;
	private List<Subsystem> ssList;
	private Map<Subsystem, SubsystemXPoint> ssToSsPoint;
	private UIChartDataParetoChartData data;

	private ParetoType paretoType;

	/**
	 * NAME, NICK and INDEX serve both as chart type codes for the dataset builders and as card
	 * indexes; card 3 has no constant and is handled as a literal.
	 */
	private final static int NAME = 0;
	private final static int NICK = 1;
	private final static int INDEX = 2;
	private List<JTable> indexedNameTableList;
	private List<JTable> indexedNickTableList;
	private List<Subsystem> listSsGroupedByName;
	/**
	 * Read by createBarDataset and createLineDataset, so it must be set before createChart runs in
	 * the constructor.
	 */
	private boolean groupByName = false;
	/**
	 * Maximum number of subsystems shown; -1, the default, means no limit.
	 */
	private int limitSs = -1;

	public UIChartDataParetoChart(UIChartDataParetoChartData data,
			ParetoType type, int limit) {
		this(data, type, false, limit);
	}

	public UIChartDataParetoChart(UIChartDataParetoChartData data,
			ParetoType type, boolean groupByName, int limitSubsystems) {
		this.data = data;
		paretoType = type;
		this.groupByName = groupByName;
		limitSs = limitSubsystems;

		// Order matters: createXPoints walks ssList, and each createChart call reads both ssList
		// and ssToSsPoint.
		ssList = createSubsystemList();
		ssToSsPoint = createXPoints();
		noIndexNameMesChart = createChart(NAME);
		noIndexNickMesChart = createChart(NICK);
		indexMesChart = createChart(INDEX);

		// create table
		String idx = Utilities.getString("Indice");
		String name = Utilities.getString("Nombre");
		String nick = Utilities.getString("Nickname");
		JTable indexedNameTable = new JTable(new UISimpleTableModel(
				getIdxToNameRows(), idx, name));
		JTable indexedNickTable = new JTable(new UISimpleTableModel(
				getIdxToNickRows(), idx, nick));

		// resize column to optimal
		indexedNameTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Autoresize is off so the 50 and 300 pixel preferred widths below are kept instead of
		// being stretched to fill the viewport.
		TableColumnModel columnModel = indexedNameTable.getColumnModel();
		columnModel.getColumn(0).setPreferredWidth(50);
		columnModel.getColumn(1).setPreferredWidth(300);
		indexedNickTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		columnModel = indexedNickTable.getColumnModel();
		columnModel.getColumn(0).setPreferredWidth(50);
		columnModel.getColumn(1).setPreferredWidth(300);

		// insert table to common list
		indexedNameTableList = new ArrayList<JTable>();
		indexedNameTableList.add(indexedNameTable);
		indexedNickTableList = new ArrayList<JTable>();
		indexedNickTableList.add(indexedNickTable);
	}

	private List<Subsystem> createSubsystemList() {
		// Copies the data's subsystem list so that sorting does not reorder the list owned by the
		// data object.
		List<Subsystem> auxSsList = new ArrayList<Subsystem>();
		auxSsList.addAll(getData().getSsList());

		// sorting Subsystem list, by mttr,mtbf,hours,etc
		SubsystemParetoComparator spc = new SubsystemParetoComparator(
				getData().getSsToPareto(), paretoType);
		Collections.sort(auxSsList, spc);

		return auxSsList;
	}

	private Map<Subsystem, SubsystemXPoint> createXPoints() {
		Map<Subsystem, ParetoData> ssToPareto = getData().getSsToPareto();
		Map<Subsystem, SubsystemXPoint> auxSsToSsPoint = new HashMap<Subsystem, SubsystemXPoint>();

		// The index is the subsystem's zero-based rank after sorting; with sorted subsystems A, B,
		// C, the points get indexes 0, 1 and 2, and these numbers appear in the index tables.
		int index = 0;
		for (Iterator<Subsystem> ssIte = ssList.iterator(); ssIte.hasNext();) {
			Subsystem ss = ssIte.next();
			double value = ssToPareto.get(ss).getTotal(paretoType);
			auxSsToSsPoint.put(ss, new SubsystemXPoint(index, ss, value));
			index++;
		}
		return auxSsToSsPoint;
	}

	private List<UISimpleRow> getIdxToNameRows() {
		List<UISimpleRow> rowList = new ArrayList<UISimpleRow>();

		// A limit is applied only when it lies between 0 and the list size; for example, with
		// limit 10 and 25 subsystems only the first 10 rows are built, while -1 or a limit of 30
		// yields all 25.
		int max = (limitSs <= ssList.size() && limitSs > -1) ? limitSs
				: ssList.size();
		List<Subsystem> ssListFinal = ssList.subList(0, max);
		for (Iterator<Subsystem> ssIte = ssListFinal.iterator(); ssIte
				.hasNext();) {
			Subsystem ss = ssIte.next();
			String idx = Integer.toString(ssToSsPoint.get(ss).getIndex());
			String name = ss.getName();
			rowList.add(new UISimpleRow(idx, name));
		}
		return rowList;
	}

	private List<UISimpleRow> getIdxToNickRows() {
		List<UISimpleRow> rowList = new ArrayList<UISimpleRow>();

		int max = (limitSs <= ssList.size() && limitSs > -1) ? limitSs
				: ssList.size();
		List<Subsystem> ssListFinal = ssList.subList(0, max);
		for (Iterator<Subsystem> ssIte = ssListFinal.iterator(); ssIte
				.hasNext();) {
			Subsystem ss = ssIte.next();
			String idx = Integer.toString(ssToSsPoint.get(ss).getIndex());
			String nick = ss.getNickname();
			rowList.add(new UISimpleRow(idx, nick));
		}
		return rowList;
	}

	/**
	 * Returns one stacked-bar series per ParetoFailureType, each holding one value per subsystem,
	 * with the category key chosen by type.
	 */
	private MesCategoryDataset createBarDataset(int type) {
		MesCategoryDataset dataset = new MesCategoryDataset(stringType);
		Map<Subsystem, ParetoData> mapSsToPareto = getData().getSsToPareto();
		ParetoFailureType[] values = ParetoFailureType.values();

		// primero agrupar antes de ordenar si es que se desea
		if (groupByName && listSsGroupedByName == null) {
			Map<String, Subsystem> mapNameToSs = new HashMap<String, Subsystem>();

			for (Iterator<Subsystem> ssIte = ssList.iterator(); ssIte
					.hasNext();) {
				Subsystem ssNew = ssIte.next();
				Subsystem ssStored = mapNameToSs.get(ssNew.getName());

				// The first subsystem seen with a given name becomes the representative; each
				// later subsystem with that name has its values added into the representative's
				// array for every failure type, and then the representative's totals are
				// recomputed.
				if (ssStored != null) {
					// se encontro el subsystem
					ParetoData dataNew = mapSsToPareto.get(ssNew);
					ParetoData dataStored = mapSsToPareto.get(ssStored);

					for (int index = 0; index < values.length; index++) {
						ParetoFailureType failType = values[index];
						double valueNew = dataNew.getValue(paretoType,
								failType);
						double valueStored = dataStored.getValue(paretoType,
								failType);
						valueStored += valueNew;
						double[] arrayStored = dataStored
								.getArray(paretoType);
						arrayStored[failType.ordinal()] = valueStored;
					}
					dataStored.updateTotals();
				} else {
					// se agrega un ss nuevo
					mapNameToSs.put(ssNew.getName(), ssNew);
				}
			}
			// The grouped list is sorted after merging, so ranks reflect the summed totals rather
			// than each subsystem's individual total.
			listSsGroupedByName = new ArrayList<Subsystem>(
					mapNameToSs.values());

			// sorting Subsystem list, by mttr,mtbf,hours,etc
			SubsystemParetoComparator spc = new SubsystemParetoComparator(
					mapSsToPareto, paretoType);
			Collections.sort(listSsGroupedByName, spc);
		}

		// OJO: al ordenar, sumar primero (agrupar por nombre), y luego ordenar
		for (int index = 0; index < values.length; index++) {
			ParetoFailureType failType = values[index];
			MesCategorySeries serie = new MesCategorySeries(failType.getPlotSymbol());

			// In grouped mode every chart type uses the subsystem name as the category, so the
			// three grouped charts share the same categories.
			if (groupByName) {
				for (Iterator<Subsystem> ssIte = listSsGroupedByName
						.iterator(); ssIte.hasNext();) {
					Subsystem ss = ssIte.next();
					ParetoData pData = mapSsToPareto.get(ss);
					double value = pData.getValue(paretoType, failType);
					String ssName = ss.getName();

					switch (type) {
					case NAME:
						serie.add(ssName, value);
						break;
					case NICK:
						serie.add(ssName, value);
						break;
					case INDEX:
						serie.add(ssName, value);
						break;
					default:
						throw new RuntimeException("Tipo desconocido: " + type);
					}
				}
			} else {
				for (Iterator<Subsystem> ssIte = ssList.iterator(); ssIte
						.hasNext();) {
					Subsystem ss = ssIte.next();
					SubsystemXPoint xPoint = ssToSsPoint.get(ss);
					ParetoData data = mapSsToPareto.get(ss);
					double value = data.getValue(paretoType, failType);
	
					switch (type) {
					case NAME:
						serie.add(xPoint.getSubsystem().getName(), value);
						break;
					case NICK:
						serie.add(xPoint.getSubsystem().getNickname(), value);
						break;
					case INDEX:
						// The INDEX chart uses the SubsystemXPoint itself as the category key
						// instead of a string.
						serie.add(xPoint, value);
						break;
					default:
						throw new RuntimeException("Tipo desconocido: " + type);
					}
				}	
			}

			// A series whose values are all zero is dropped, so failure types absent from the data
			// get no bar colour or legend entry.
			boolean exist = false;
			for (MesPointI point : serie.getPointsList()) {
				if (point.getY() != 0) {
					exist = true;
					break;
				}
			}

			if (exist) {
				serie.setColor(failType.getColor());
				dataset.addSeries(serie);
			}
		}

		return dataset;
	}

	public List<Subsystem> getListSubsystems() {
		return ssList;
	}

	/**
	 * Builds the Pareto line: each point is the running share of the grand total up to and
	 * including that subsystem.
	 */
	private MesCategoryDataset createLineDataset(int type) {
		MesCategoryDataset xylineDataset = new MesCategoryDataset(
				Utilities.getString("%_Impacto_Acumulado"));
		Map<Subsystem, ParetoData> ssToPareto = getData().getSsToPareto();

		// calcular previamente el total, porque debe conocerlo para calcular el
		// porcentaje
		double totalPareto = 0;
		// In grouped mode the line follows the merged and re-sorted list, so its points line up
		// with the grouped bars.
		List<Subsystem> lineSsList = groupByName ? listSsGroupedByName : ssList;
		for (Iterator<Subsystem> ssIte = lineSsList.iterator(); ssIte.hasNext();) {
			Subsystem ss = ssIte.next();
			double value = ssToPareto.get(ss).getTotal(paretoType);
			totalPareto += value;
		}

		// With a zero grand total, no series is added and an empty dataset is returned, which also
		// avoids dividing by zero. For example, totals of 6, 3 and 1 give points at 0.6, 0.9 and
		// 1.0.
		if (totalPareto != 0) {
			double acum = 0;

			MesCategorySeries serie = new MesCategorySeries(Utilities.getString("%_Impacto_Acumulado"));

			for (Iterator<Subsystem> ssIte = lineSsList.iterator(); ssIte.hasNext();) {
				Subsystem ss = ssIte.next();
				SubsystemXPoint xPoint = ssToSsPoint.get(ss);
				double value = ssToPareto.get(ss).getTotal(paretoType);
				double prob = value / totalPareto;
				acum += prob;

				// Grouped subsystems are keyed by name regardless of type, matching the bar
				// categories; the xPoint looked up above is not used on this path.
				if (groupByName) {
					serie.add(ss.getName(), acum);
					continue;
				}

				switch (type) {
				case NAME:
					serie.add(xPoint.getSubsystem().getName(), acum);
					break;
				case NICK:
					serie.add(xPoint.getSubsystem().getNickname(), acum);
					break;
				case INDEX:
					serie.add(xPoint, acum);
					break;
				default:
					throw new RuntimeException("Tipo desconocido: " + type);
				}
			}
			xylineDataset.addSeries(serie);
		}
		return xylineDataset;
	}

	/**
	 * Combines the bar dataset on a default value axis with the line dataset on a percentage axis
	 * into one category chart.
	 */
	private MesCategoryChart createChart(int type) {
		// title
		MesCategoryChart mesChart = new MesCategoryChart();
		mesChart.setTitle(Utilities.getString("Mantenciones_Detenciones") + " por " + paretoType.getName());
		mesChart.setDomainTitle(Utilities.getString("Equipos/Configuraciones"));
		mesChart.setMaximumCategoryLabelLines(2);

		// bar
		MesCategoryDataset paretoDataset = createBarDataset(type);
		MesNumberAxis paretoAxis = MesAxisFactory.createDefaultAxis();
		mesChart.addRangeAxis(paretoAxis, paretoType.getName());
		MesCategoryRendererI paretoRenderer = MesCategoryRendererFactory.createStackedBarRenderer();		
		// Trimming happens before the dataset is added to the chart, so only the first limitSs
		// categories are plotted.
		limitSeriesToFmCount(paretoDataset);
		mesChart.addDataset(paretoAxis, paretoDataset, paretoRenderer, true);
		
		BarRenderer rendererTmp = (BarRenderer)paretoRenderer.getRenderer();
		rendererTmp.setBarPainter(new MesBarPainter());
		rendererTmp.setShadowVisible(false);
		
		// HOURS labels show two decimals, for example 12.35, while every other Pareto type shows
		// whole numbers.
		if (paretoType == ParetoType.HOURS) {
			// 2do parametro indica cuantos decimales del numero
			rendererTmp.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
					"{2}", RmesNumberFormat.getDecimalFormat(2)));
		} else {
			rendererTmp.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
					"{2}", RmesNumberFormat.getDecimalFormat(0)));
		}

		// line
		MesCategoryDataset xylineDataset = createLineDataset(type);
		MesNumberAxis lineAxis = MesAxisFactory.createPorcentualAxis();
		mesChart.addRangeAxis(lineAxis, "%");
		MesCategoryRendererI lineRenderer = MesCategoryRendererFactory.createDefaultLineAndShapeRenderer();
		limitSeriesToFmCount(xylineDataset);		
		mesChart.addDataset(lineAxis, xylineDataset, lineRenderer, false);

		// marco mas ancho cuando hay mas de 15 equipos
		mesChart.setDrawCriteria(new IChartDrawCriteria() {
			
			@Override
			public Integer getWidth() {
				List<MesSeriesI> series = paretoDataset.getSeries();
				if (series != null && !series.isEmpty()) {
					MesSeriesI serieFirst = paretoDataset.getSeries().get(0);
					// Counts only the first series, relying on every bar series having one item
					// per category.
					int n = serieFirst.getItemCount(); 
					if (n > 15) {		
						return n*45;
					}
				}				
				return null;
			}
			
			@Override
			public Integer getHeight() {
				return null;
			}
		});		
		
		JFreeChart chart = mesChart.getChart();
		// Very small domain margins keep the outer bars close to the plot edges.
		chart.getCategoryPlot().getDomainAxis().setLowerMargin(.005);
		chart.getCategoryPlot().getDomainAxis().setUpperMargin(.005);
		
		mesChart.spinDomainAxisLabels();
		// With FORWARD order the datasets are drawn in the order they were added.
		mesChart.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		mesChart.addSubtitle(data.getSubtitle());
		return mesChart;
	}
	
	/**
	 * Removes every point past position limitSs from the list returned by each series'
	 * getPointsList. A limit of zero or less leaves the series untouched.
	 */
	private void limitSeriesToFmCount(AbstractMesDataset dataset) {
		if (limitSs <= 0) {
			return;
		}
        
		List<MesSeriesI> series = dataset.getSeries();
		for (MesSeriesI s : series) {
			List<MesPointI> listPoints = s.getPointsList();
			try {			
				// When a series has fewer points than limitSs, subList throws and the exception is
				// ignored, because nothing needs removing.
				List<MesPointI> subList = listPoints.subList(limitSs, listPoints.size());
				subList.clear();
			} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
				// no es necesario eliminar
			}		
		}
	}

	@Override
	public String getTitle() {
		return paretoType.getName();
	}

	@Override
	public String getReportHeader() {
		return Utilities.getString("Reporte_Pareto");
	}

	@Override
	public String getReportTitle() {
		return Utilities.getString("Reporte_Pareto");
	}

	@Override
	public String getReportSubtitle() {
		return Utilities.getString("Grafico_Pareto");
	}

	@Override
	public Date getReportFrom() {
		return getData().getFrom();
	}

	@Override
	public Date getReportTo() {
		return getData().getTo();
	}

	@Override
	public int getCardsCount() {
		// Four cards: by name, by nickname, indexed by name and indexed by nickname.
		return 4;
	}

	@Override
	public String getCardsNameAt(int cardIdx) {
		switch (cardIdx) {
		case NAME:
			return Keys.Por_Nombre;
		case NICK:
			return Keys.Por_Nickname;
		case INDEX:
			return Keys.Indexado_por_Nombre;
		case 3:
			return Keys.Indexado_por_Nickname;
		default:
			return null;
		}
	}

	@Override
	public MesChart getMesChartAt(int cardIdx) {
		switch (cardIdx) {
		case NAME:
			return noIndexNameMesChart;
		case NICK:
			return noIndexNickMesChart;
		case INDEX:
			return indexMesChart;
		// Card 3 shows the same indexed chart as card 2; the two cards differ only in the table
		// returned by getTableListAt.
		case 3:
			return indexMesChart;
		default:
			return null;
		}
	}

	public MesChart getChartNames() {
		return getMesChartAt(NAME);
	}

	public MesChart getChartNick() {
		return getMesChartAt(NICK);
	}

	@Override
	public ChartMouseListener getChartMouseListenerAt(int cardIdx) {
		return null;
	}

	@Override
	public List<JTable> getTableListAt(int cardIdx) {
		// Only the two indexed cards have tables, each list holding the single table built in the
		// constructor; the other cards get null.
		switch (cardIdx) {
		case INDEX:
			return indexedNameTableList;
		case 3:
			return indexedNickTableList;
		default:
			return null;
		}
	}

	@Override
	public int getDefaultSelectedCard() {
		// Opens on the indexed-by-name card.
		return 2;
	}

	@Override
	public String getTableNameAt(int cardIdx, int tableIdx) {
		// Returns a name only for the indexed cards with tableIdx 0 or 1; any other combination
		// reaches null.
		switch (cardIdx) {
		case INDEX:
			switch (tableIdx) {
			case 0:
				return Keys.Indexado_por_Nombre;
			case 1:
				return Keys.Periodos;
			} break;
		case 3:
			switch (tableIdx) {
			case 0:
				return Keys.Indexado_por_Nickname;
			case 1:
				return Keys.Periodos;
			} break;
		default:
			return null;
		}
		return null;
	}

	public UIChartDataParetoChartData getData() {
		return data;
	}

}
