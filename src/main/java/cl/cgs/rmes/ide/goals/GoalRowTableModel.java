/*
 * Table model for editing a list of GoalRow entries as three columns: start date, end date and
 * goal value. The column constants INIT_DATE, END_DATE and GOAL select the GoalRow accessor in
 * getValueAt and setValueAt and the cell manager in getCellManagerAt. Both date columns share one
 * DateCellManager, and the goal column uses a DoubleCellManager with two decimals. The percentual
 * flag sets that manager's mode and the upper limit enforced when a goal is edited.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.cellEditor.DateTableCellEditor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingConstants;

public class GoalRowTableModel extends ARmesTableModel {

	private static transient PluginLogger log = PluginServices.getLogger(GoalRowTableModel.class);

	private List<GoalRow> rows;
	private DateCellManager dateCellManager;
	private DoubleCellManager doubleCellManager;
	private boolean percentual;

	public static final int INIT_DATE = 0;
	public static final int END_DATE = 1;
	public static final int GOAL = 2;

	/**
	 * The caller's list is kept as is, not copied, so addRow and edits change it; with a null list
	 * the model starts empty and percentual stays false whatever the argument.
	 */
	public GoalRowTableModel(List<GoalRow> rows, boolean percentual) {
		SimpleDateFormat format = DateFormatRmes.getInstance().fullSimpleFormat;
		this.dateCellManager = new DateCellManager(format, SwingConstants.CENTER,
				new DateTableCellEditor());
		if (rows == null) {
			this.doubleCellManager = new DoubleCellManager(2, false);
			this.rows = new ArrayList<GoalRow>();
		} else {
			this.rows = rows;
			this.percentual = percentual;
			this.doubleCellManager = new DoubleCellManager(2, percentual);
		}
	}

	/**
	 * Replacing the manager is enough, because getCellManagerAt reads the field on every call.
	 */
	public void setPercentual(boolean percentual) {
		this.percentual = percentual;
		this.doubleCellManager = new DoubleCellManager(2, percentual);
	}

	public List<GoalRow> getRows() {
		return rows;
	}

	public boolean isPercentual() {
		return percentual;
	}

	public void addRow(GoalRow row) {
		rows.add(row);
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return 3;
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// aValue must be a Date for the date columns and a Double for GOAL; dates are stored as
		// epoch milliseconds from getTime.
		GoalRow row = rows.get(rowIndex);
		switch (columnIndex) {
		case INIT_DATE:
			Date date = (Date) aValue;
			row.setFechaInicio(date.getTime());
			break;
		case END_DATE:
			date = (Date) aValue;
			row.setFechaTermino(date.getTime());
			break;
		case GOAL:
			Double value = (Double) aValue;
			// Rejected values show a message and leave the row untouched. With percentual set,
			// 0.85 is stored and 1.2 is rejected; in either mode -0.1 is rejected, and without
			// percentual 250 is stored.
			if (percentual && value > 1) {
				Utilities.showInfo(null, Utilities
						.getString("Para_una_meta_porcentaje_debe_ingresar_valores_entre_0_y_100"));
				return;
			}
			if (value < 0) {
				Utilities.showInfo(null, Utilities.getString("No_se_pueden_ingresar_numeros_menores_que_0"));
				return;
			}
			row.setMeta(value);
			break;
		default:
			log.warn("Columna indefinida: " + columnIndex);
			break;
		}
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		GoalRow row = rows.get(rowIndex);
		switch (columnIndex) {
		case INIT_DATE:
			return row.getFechaInicio();
		case END_DATE:
			return row.getFechaTermino();
		case GOAL:
			return row.getMeta();
		default:
			log.warn("Columna indefinida: " + columnIndex);
			return null;
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Every cell in every row is editable.
		return true;
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case INIT_DATE:
			return "Fecha inicio";
		case END_DATE:
			return "Fecha Termino";
		case GOAL:
			return "Meta";
		default:
			log.error("Columna" + columnIndex + " fuera de rango");
			return null;
		}
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case INIT_DATE:
			return dateCellManager;
		case END_DATE:
			return dateCellManager;
		case GOAL:
			return doubleCellManager;
		default:
			log.error("Columna" + columnIndex + " fuera de rango");
			return null;
		}
	}
}
