/*
 * Holds the production table as parallel Double arrays, one per row, each sized to the number of
 * periods, plus a separate accumulated value per row. setProductionValues and
 * setAccumulatedProductionValues derive difference and fulfilment from meta and real. Availability
 * and usage come from IRowData rows, and goal rows come from Goal objects evaluated over the
 * intervals of an IIntervalCutter. getValueAt maps a table column to the row name, the accumulated
 * value or a period slot, and setValueAt writes edits back through the same derivations. Goal rows
 * appear only once a goal is set, because getRowCount then grows from 6 to 8.
 */
package cl.cgs.production.ui.model;

import cl.cgs.production.ui.ProductionUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.resources.Utilities;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Production table, one row per indicator and one column per period: column 0 holds the
 * indicator name, column 1 the accumulated value and the periods start at COLUMN_SHIFT.
 * Rows: 0 meta production, 1 real production, 2 difference to plan, 3 % of fulfilment,
 * 4 availability, 5 usage and, when there are goals, 6 availability goal and 7 usage goal.
 */
public class ProductionTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Not final; getColumnCount, getColumnName, getValueAt and setValueAt all subtract it to turn
	 * a table column into a period index, so column 2 is period 0.
	 */
	public static int COLUMN_SHIFT = 2;

	public static final int ROW_META = 0;
	public static final int ROW_REAL = 1;
	public static final int ROW_DIFFERENCE = 2;
	public static final int ROW_PERCENTAGE = 3;
	public static final int ROW_AVAIL = 4;
	public static final int ROW_USAGE = 5;
	public static final int ROW_GOALS_AVAIL = 6;
	public static final int ROW_GOALS_USAGE = 7;

	/** Period names, one per period column. */
	protected final String[] columNames;
	/** Unit shown after the production row names, e.g. " [t]". */
	protected String units = "";
	private String unitSymbol = "";

	/**
	 * Each array has one slot per period, and null means no value for that period.
	 */
	protected final Double[] metaProductionData;
	protected final Double[] realProductionData;
	protected final Double[] planDifferenceData;
	protected final Double[] percentageData;
	protected final Double[] availData;
	protected final Double[] usageData;
	protected final Double[] goalsAvailData;
	protected final Double[] goalsUsageData;

	/**
	 * Accumulated-column values; the goal rows have none.
	 */
	protected Double accumulatedMetaProductionValue;
	protected Double accumulatedRealProductionValue;
	protected Double accumulatedPlanDifferenceValue;
	protected Double accumulatedPercentageValue;
	protected Double accumulatedAvailValue;
	protected Double accumulatedUsageValue;

	/**
	 * Set from outside; either one being non-null makes hasGoals true and adds the two goal rows.
	 */
	private Goal goalsAvail;
	private Goal goalsUsage;

	public ProductionTableModel(int size, String[] columnNames) {
		this.columNames = columnNames;
		metaProductionData = new Double[size];
		realProductionData = new Double[size];
		planDifferenceData = new Double[size];
		percentageData = new Double[size];
		availData = new Double[size];
		usageData = new Double[size];
		goalsAvailData = new Double[size];
		goalsUsageData = new Double[size];
	}

	/**
	 * Sets the meta and real production of one period (index from 0); the difference to plan
	 * (real - meta) and the fulfilment (real / meta) follow from them.
	 */
	public void setProductionValues(int period, Double meta, Double real) {
		// period must be below the size given to the constructor.
		metaProductionData[period] = meta;
		realProductionData[period] = real;
		planDifferenceData[period] = difference(meta, real);
		percentageData[period] = percentage(meta, real);
	}

	/**
	 * Sets the meta and real production accumulated over the whole range.
	 */
	public void setAccumulatedProductionValues(Double meta, Double real) {
		accumulatedMetaProductionValue = meta;
		accumulatedRealProductionValue = real;
		accumulatedPlanDifferenceValue = difference(meta, real);
		accumulatedPercentageValue = percentage(meta, real);
	}

	/**
	 * Null when either side is missing. Example: meta 200 and real 150 give -50.
	 */
	private static Double difference(Double meta, Double real) {
		if (meta == null || real == null) {
			return null;
		}
		return real - meta;
	}

	/**
	 * A ratio, not multiplied by 100: meta 200 and real 150 give 0.75. A meta of 0 gives null
	 * instead of an infinite or NaN value.
	 */
	private static Double percentage(Double meta, Double real) {
		if (meta == null || real == null || meta == 0d) {
			return null;
		}
		return real / meta;
	}

	/** Availability per period: column i of the row is period i. */
	public void setAvailData(IRowData row) {
		copyRow(row, availData);
	}

	public void setUsageData(IRowData row) {
		copyRow(row, usageData);
	}

	/** The accumulated row holds its single value in column 0. */
	public void setAccumulatedAvailValue(IRowData row) {
		accumulatedAvailValue = toDouble(row.getValueAt(0));
	}

	public void setAccumulatedUsageValue(IRowData row) {
		accumulatedUsageValue = toDouble(row.getValueAt(0));
	}

	static void copyRow(IRowData row, Double[] target) {
		// Reads row columns 0 to size - 1, so the row must have at least as many columns as this
		// model has periods.
		for (int i = 0; i < target.length; i++) {
			target[i] = toDouble(row.getValueAt(i));
		}
	}

	static Double toDouble(Object value) {
		// Any Number is widened, so Integer 85 becomes 85.0; a String, null or other object gives
		// null and the cell shows empty.
		return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
	}

	public Goal getGoalsAvail() {
		return goalsAvail;
	}

	public void setGoalsAvail(Goal goalsAvail) {
		this.goalsAvail = goalsAvail;
	}

	public Goal getGoalsUsage() {
		return goalsUsage;
	}

	public void setGoalsUsage(Goal goalsUsage) {
		this.goalsUsage = goalsUsage;
	}

	public boolean hasGoals() {
		return goalsAvail != null || goalsUsage != null;
	}

	/** Availability goal of each period cut by the cutter; null without an availability goal. */
	public void setGoalsAvailData(IIntervalCutter cutter) {
		fillGoals(goalsAvail, cutter, goalsAvailData);
	}

	public void setGoalsUsageData(IIntervalCutter cutter) {
		fillGoals(goalsUsage, cutter, goalsUsageData);
	}

	private static void fillGoals(Goal goal, IIntervalCutter cutter, Double[] target) {
		// Interval i of the cutter is period i. Periods beyond the cutter's list, or all periods
		// when the goal or the list is missing, get null.
		List<IInterval> intervals = cutter.getIntervalList();
		for (int i = 0; i < target.length; i++) {
			if (goal == null || intervals == null || i >= intervals.size()) {
				target[i] = null;
				continue;
			}
			// A NaN goal value is stored as null so the cell shows no value.
			double value = goal.getGoalValue(intervals.get(i));
			target[i] = Double.isNaN(value) ? null : value;
		}
	}

	public Double[] getGoalsAvailData() {
		return goalsAvailData;
	}

	public Double[] getGoalsUsageData() {
		return goalsUsageData;
	}

	/** Takes the production unit of the configuration. */
	public void setUnitSymbol() {
		initUnitSymbol(null);
	}

	public void initUnitSymbol(Chain chain) {
		// units is appended to the production and difference row names, while unitSymbol is kept
		// bare for getUnitSymbol.
		unitSymbol = ProductionUtils.getUnitSymbol(chain);
		units = " [" + unitSymbol + "]";
	}

	public String getUnitSymbol() {
		return unitSymbol;
	}

	public ATableLayer getProductionLayer() {
		return new ProductionLayer();
	}

	public int getColumnWidth(int columnIndex) {
		// Column 0 holds the long indicator names, so it is wider.
		return columnIndex == 0 ? 200 : 90;
	}

	@Override
	public int getRowCount() {
		// Rows 6 and 7 exist only while a goal is set; without goals the goal arrays are not
		// shown.
		return hasGoals() ? 8 : 6;
	}

	@Override
	public int getColumnCount() {
		return columNames.length + COLUMN_SHIFT;
	}

	@Override
	public String getColumnName(int column) {
		switch (column) {
		case 0:
			return Utilities.getString("Indicador");
		case 1:
			return "Acumulado";
		default:
			// Period names start at column COLUMN_SHIFT, so column 2 shows columNames[0].
			return columNames[column - COLUMN_SHIFT];
		}
	}

	@Override
	public Class getColumnClass(int col) {
		return col == 0 ? String.class : Double.class;
	}

	private String getRowName(int row) {
		switch (row) {
		case ROW_META:
			return Utilities.getString("Produccion_meta") + units;
		case ROW_REAL:
			return Utilities.getString("Produccion_real") + units;
		case ROW_DIFFERENCE:
			return Utilities.getString("Diferencia_al_plan") + units;
		case ROW_PERCENTAGE:
			return Utilities.getString("%_de_cumplimiento");
		case ROW_AVAIL:
			return Utilities.getString("Disponibilidad") + " [%]";
		case ROW_USAGE:
			return Utilities.getString("Utilizacion") + " [%]";
		case ROW_GOALS_AVAIL:
			return Utilities.getString("Metas_de_Disponibilidad") + " [%]";
		case ROW_GOALS_USAGE:
			return Utilities.getString("Metas_de_Utilizacion") + " [%]";
		default:
			// Reached only for rows outside 0 to 7.
			throw new RuntimeException("Fila inválida");
		}
	}

	private Double[] getRowData(int row) {
		switch (row) {
		case ROW_META:
			return metaProductionData;
		case ROW_REAL:
			return realProductionData;
		case ROW_DIFFERENCE:
			return planDifferenceData;
		case ROW_PERCENTAGE:
			return percentageData;
		case ROW_AVAIL:
			return availData;
		case ROW_USAGE:
			return usageData;
		case ROW_GOALS_AVAIL:
			return goalsAvailData;
		case ROW_GOALS_USAGE:
			return goalsUsageData;
		default:
			throw new RuntimeException("Fila inválida");
		}
	}

	private Double getAccumulated(int row) {
		switch (row) {
		case ROW_META:
			return accumulatedMetaProductionValue;
		case ROW_REAL:
			return accumulatedRealProductionValue;
		case ROW_DIFFERENCE:
			return accumulatedPlanDifferenceValue;
		case ROW_PERCENTAGE:
			return accumulatedPercentageValue;
		case ROW_AVAIL:
			return accumulatedAvailValue;
		case ROW_USAGE:
			return accumulatedUsageValue;
		default:
			// Goals have no accumulated value.
			return null;
		}
	}

	@Override
	public Object getValueAt(int row, int col) {
		// Column 0 is the name and column 1 the accumulated value; other columns index the period
		// arrays, so column 5 reads slot 3.
		if (col == 0) {
			return getRowName(row);
		}
		if (col == 1) {
			return getAccumulated(row);
		}
		return getRowData(row)[col - COLUMN_SHIFT];
	}

	/**
	 * Stores a value of one production row and period (columns from COLUMN_SHIFT) or of the
	 * accumulated column (1); setting meta or real production updates difference and fulfilment.
	 */
	@Override
	public void setValueAt(Object value, int row, int col) {
		// The name column cannot be edited through this method.
		if (col == 0) {
			return;
		}
		Double d = toDouble(value);
		// In the accumulated column only meta, real, availability and usage accept values;
		// difference, fulfilment and goal rows return without firing an update.
		if (col == 1) {
			switch (row) {
			case ROW_META:
				// Goes through setAccumulatedProductionValues so the accumulated difference and
				// fulfilment follow the new meta value.
				setAccumulatedProductionValues(d, accumulatedRealProductionValue);
				break;
			case ROW_REAL:
				setAccumulatedProductionValues(accumulatedMetaProductionValue, d);
				break;
			case ROW_AVAIL:
				accumulatedAvailValue = d;
				break;
			case ROW_USAGE:
				accumulatedUsageValue = d;
				break;
			default:
				return;
			}
		} else {
			int period = col - COLUMN_SHIFT;
			switch (row) {
			case ROW_META:
				// Meta and real edits recompute that period's difference and fulfilment; other
				// rows, including difference, fulfilment and goals, are overwritten directly.
				setProductionValues(period, d, realProductionData[period]);
				break;
			case ROW_REAL:
				setProductionValues(period, metaProductionData[period], d);
				break;
			default:
				getRowData(row)[period] = d;
			}
		}
		fireTableCellUpdated(row, col);
	}
}
