/*
 * Swing table model showing microevent rows in eight columns, like the category-bearing model but
 * without the category. Type and subsystem are turned into plain names, so the renderer shows them
 * as left-aligned text.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MicroeventosRowJoinendTableModel extends AbstractTableModel implements MicroeventosRowTableModelInterface {
	/**
	 * Identity column order covering the eight columns below.
	 */
	public static int[] columnsOrderDefaultEvents = new int[] {
		0, 1, 2, 3, 4, 5, 6, 7
	};
	/**
	 * Nombres de las columnas.
	 */
	private String[] columns = {
			Keys.get("Inicio"),
			Keys.get("Fin"),
			Keys.get("Duracion_Total"),
			Keys.get("Duracion_Equivalente"),
			Keys.get("Tipo"),
			Keys.get("Equipo"),
			Keys.get("Modo"),
			Keys.get("Comentario")
	};

	/**
	 * Public and possibly null; getRowCount then reports zero rows.
	 */
	public List<MicroeventosRow> rows;

	@Override
	public List<MicroeventosRow> getRows() {
		return rows;
	}

	public void setRows(List<MicroeventosRow> rows) {
		this.rows = rows;
	}

	@Override
	public int getRowCount() {
		return rows != null? rows.size() : 0;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return Object.class;
	}

	@Override
	public String getColumnName(int column) {
		return columns[column];
	}

	@Override
	public int getColumnCount() {
		return columns.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		MicroeventosRow e = rows.get(rowIndex);
		switch (columnIndex) {
			case 0:
				return e.getFromAsDate();
			case 1:
				return e.getToAsDate();
			case 2:
				return e.getDurInHours();
			case 3:
				return e.getDurEqv();
			case 4:
				// Returned as a String rather than the enum; a row with a null type or subsystem
				// throws here.
				return e.getType().name();
			case 5:
				return e.getSubsystem().getName();
			case 6:
				return e.getFailureMode();
			case 7:
				return e.getComment();
		}
		// Any column index outside 0–7 gives an empty cell.
		return "";
	}
}
