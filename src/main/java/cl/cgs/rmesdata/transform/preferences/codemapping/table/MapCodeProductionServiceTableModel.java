/*
 * Presents one production-service MapCode per RMDSubsystem as a five-column Swing table, taking
 * each row from the subsystem's getProdServCode(). Column 0 has the fixed header "RMES" and is
 * read-only. Columns 1 to 4 take their headers from Keys.get2 lookups and are editable. Every cell
 * read and write goes straight to the row's MapCode by column index through get and setValueAt.
 * setList replaces the rows, and refresh must follow it so that attached views reload.
 */
package cl.cgs.rmesdata.transform.preferences.codemapping.table;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.preferences.codemapping.base.MapCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MapCodeProductionServiceTableModel extends AbstractTableModel implements IMapCodeTableModel {

	/**
	 * Filled once in the constructor; getColumnCount returns its length, so it must stay in step
	 * with COLUMN_COUNT.
	 */
	private String[] columnNames = new String[5];
	public static final int INDEX_EQUIPO = 0;
	public static final int COLUMN_COUNT = 5;
	private List<MapCode> list = new ArrayList<MapCode>();

	public MapCodeProductionServiceTableModel() {
		for (int i = 0; i < COLUMN_COUNT; i++) {
			if (i == INDEX_EQUIPO) {
				this.columnNames[i] = "RMES";
			} else if (i == 1) {
				this.columnNames[i] = Keys.get2("TAG-PROD.INSTANTANEA");
			} else if (i == 2) {
				this.columnNames[i] = Keys.get2("TAG-PROD.ACUMULADA");
			} else if (i == 3) {
				this.columnNames[i] = Keys.get2("TAG-PROD-ACUM-MEN");
			} else if (i == 4) {
				this.columnNames[i] = Keys.get2("TAG-PROD-ACUM-SEM");
			}

		}

	}

	@Override
	public List<MapCode> getList() {
		return list;
	}

	@Override
	public void setList(List<RMDSubsystem> list) {
		// Clears in place rather than replacing the list, so a reference obtained earlier from
		// getList sees the new rows.
		this.list.clear();
		for (Iterator<RMDSubsystem> it = list.listIterator(); it.hasNext();) {
			RMDSubsystem rsubsystem = it.next();
			MapCode prodCode = rsubsystem.getProdServCode();
			// The code is added without a check, so a null production code becomes a null row.
			this.list.add(prodCode);
		}
	}

	@Override
	public int getRowCount() {
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public String getColumnName(int column) {
		// An index of 5 or more throws with the localized message plus the index, for example ":
		// 7".
		if (column < COLUMN_COUNT) {
			return columnNames[column];
		} else {
			throw new RuntimeException(Keys.get("Columna_desconocida") + ": "
					+ column);
		}
	}

	@Override
	public void setValueAt(Object ob, int rowIndex, int columnIndex) {
		MapCode mapCode = list.get(rowIndex);
		// The cell stores the value's toString text, since MapCode takes a String here.
		mapCode.setValueAt(ob.toString(), columnIndex);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (list != null) {
			if (columnIndex < COLUMN_COUNT) {
				MapCode mapCode = list.get(rowIndex);
				return mapCode.get(columnIndex);
			} else {
				throw new RuntimeException(Keys.get("Columna_desconocida")
						+ ": " + columnIndex);
			}

		} else {
			return null;
		}

	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex < COLUMN_COUNT) {
			return String.class;
		} else {
			throw new RuntimeException(Keys.get("Columna_desconocida") + ": "
					+ columnIndex);
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		// Only the RMES column is locked; every other index counts as editable.
		if (columnIndex == INDEX_EQUIPO) {
			return false;
		} else {
			return true;
		}

	}

	@Override
	public void refresh() {
		// The structure event makes views reload the headers before the data event reloads the
		// cells.
		this.fireTableStructureChanged();
		this.fireTableDataChanged();

	}

}
