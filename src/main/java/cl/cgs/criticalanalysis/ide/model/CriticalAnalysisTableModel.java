package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.listener.SeriesTableI;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;

import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * 
 * Define el comportamiento del DateModel de la tabla<br>
 * 
 */
public class CriticalAnalysisTableModel extends AbstractTableModel implements
		SeriesTableI, CAConstansts {

	/**
	 * PLUGIN logger
	 */
	private final static transient PluginLogger logger = PluginServices
			.getLogger(CriticalAnalysisTableModel.class);

	/**
	 * PluginCalculatorSimpleData pluginData
	 */
	private final PluginCalculatorSimpleData pluginData;

	/**
	 * Lista de subsistemas
	 */
	private List<Subsystem> ssList;

	/**
	 * Discriminante entre utilizar nombres o abreviaturas.
	 */
	private final boolean useNames;

	/**
	 * Array que contiene el vector header de la tabla.
	 */
	private final String[] columnNames;

	/**
	 * -1 means no limit on the number of visible rows.
	 */
	private int limitRows = -1;

	public CriticalAnalysisTableModel(final PluginCalculatorSimpleData pluginData,
			final boolean useNames, final String currency, int limitRows) {

		this.limitRows = limitRows;
		this.pluginData = pluginData;
		this.useNames = useNames;
		// Five headers; the currency label is inserted into the failure-cost header at build time.
		columnNames = new String[] {
				Utilities.getString("Subsistema"),
				Utilities.getString("Indisponibilidad") + " [%]",
				Utilities.getString("Incidencia") + " [%]",
				Utilities.getString("Incidencia_horaria") + " [hrs]",
				Utilities.getString("Costo_de_la_Falta") + " [" + currency + "]" };
	}

	/**
	 * Obtiene el tamaña de la lista de subsistemas.<br>
	 * 
	 * Se indica la cantidad de filas de la tabla.
	 */
	public int getRowCount() {
		// Shows at most limitRows rows. With limitRows 10 and 25 subsystems, 10 rows; with 0, an
		// empty table. setSelectedSubsystem must be called first, or ssList is null.
		if (this.limitRows > -1 && this.limitRows < ssList.size()) {
			return this.limitRows;
		}
		return ssList.size();
	}

	/**
	 * Obtiene el tamaño de la lista de columnas.<br>
	 * 
	 * Se indica la cantidad de columnas de la tabla.
	 */
	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * Obtiene el nombre de la columna.
	 * 
	 * @param columnIndex
	 *            donde se posiciona la especificacion.
	 * @return objeto de la clase columnNames en la posicion columnIndex.
	 */
	public String getColumnName(int columnIndex) {
		return columnNames[columnIndex];
	}

	/**
	 * Obtiene el Object ubicado en rowIndex, colIndex.
	 * 
	 * Se indica el objeto de la clase correspondiente (Double o String) en una
	 * posicion para la Tabla.
	 * 
	 * @param rowIndex
	 *            donde se posiciona el objeto.
	 * @param columnIndex
	 *            donde se posiciona el objeto.
	 * @return objeto de la clase especificada por rowIndex, columnIndex.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Subsystem ss = ssList.get(rowIndex);
		Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();
		// A subsystem with no data gives null here, and columns 1 to 4 then throw
		// NullPointerException.
		Map<PluginIndicator, Double> data = map.get(ss);
		switch (columnIndex) {
		case 0:
			if (useNames) {
				return ss.getName();
			}
			// The short nickname is used unless names were requested.
			return ss.getNickname();			
		case 1:
			// May be null when the indicator is missing; the table receives null, not 0.
			return (data.get(CriticalAnalysisIndicators.UNAVAIL));
		case 2:
			return (data.get(CriticalAnalysisIndicators.INCIDENCE_PERCENTUAL));
		case 3:
			return (data.get(CriticalAnalysisIndicators.INCIDENCE));
		case 4:
			return (data.get(CriticalAnalysisIndicators.FAILCOST));
		default:
			return ("");
		}
	}

	/**
	 * 
	 * Obtiene el tipo de dato que sera editable segun la columna correspondiente.<br>
	 * 
	 * Por medio del parametro columnIndex (columnas) se
	 * obtiene la clase especificada (String, Double o Boolean).
	 * 
	 * @param columnIndex
	 *            The zero-based column index.
	 * @return Class getColumnClass(int columnIndex).
	 */
	@Override
	public Class getColumnClass(int columnIndex) {
		// Cases 5 and 6 can never be reached, because the table has only five columns.
		switch (columnIndex) {
		case 0:
			return String.class;
		case 1:
			return Double.class;
		case 2:
			return Double.class;
		case 3:
			return Double.class;
		case 4:
			return Double.class;
		case 5:
			return Boolean.class;
		case 6:
			return Boolean.class;
		default:
			return String.class;
		}
	}

	/**
	 * informamos que celdas son editables.
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return false;
		case 1:
			return false;
		case 2:
			return false;
		case 3:
			return false;
		case 4:
			return false;
		case 5:
			// Columns 5 and 6 line up with getVisibleColumn and getLabelVisibleColumn but lie
			// beyond getColumnCount.
			return true;
		case 6:
			return true;
		default:
			return false;
		}
	}

	public MesSeriesI getSerie(int rowIndex) {
		// No series is supplied per row; callers get null.
		return null;
	}

	public int getColorColumn() {
		// -1 means the table has no column of this kind.
		return -1;
	}

	public int getVisibleColumn() {
		return 5;
	}

	public int getLabelVisibleColumn() {
		return 6;
	}

	public int getPointsVisibleColumn() {
		return -1;
	}

	/**
	 * Se define la lista de subsistemas
	 * 
	 * @param ssList
	 */
	public void setSelectedSubsystem(final List<Subsystem> ssList) {
		this.ssList = ssList;
	}
}
