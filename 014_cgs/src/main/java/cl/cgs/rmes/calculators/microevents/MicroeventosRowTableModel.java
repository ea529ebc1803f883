package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de datos para las tablas de datos de microeventos.
 */
public class MicroeventosRowTableModel extends AbstractTableModel implements MicroeventosRowTableModelInterface {
	/**
	 * Filas con datos que se muestran en la tabla.
	 */
	private List<MicroeventosRow> rows;

	/**
	 * Orden de columnas por defecto.
	 */
	public static int[] columnsOrderDefaultPropagation = new int[] {
		0, 1, 2, 3, 4, 5, 6, 7, 8
	};

	/**
	 * Nombres de las columnas.
	 */
	private String[] colNames = {
		Keys.get("Inicio"),
		Keys.get("Fin"),
		Keys.get("Duracion_Total"),
		Keys.get("Duracion_Equivalente"),
		Keys.get("Tipo"),
		Keys.get("Equipo"),
		Keys.get("Modo"),
		Keys.get("Categoria"),
		Keys.get("Comentario")
	};
	private Chain chain;

	/**
	 * The chain is kept but not read by any method of this model.
	 */
	public MicroeventosRowTableModel(Chain chain) {
		this.chain = chain;
	}

	/**
	 * Obtiene el conjunto de filas del modelo.
	 * @return El conjunto de filas.
	 */
	@Override
	public List<MicroeventosRow> getRows() {
		return rows;
	}

	/**
	 * Define el conjunto de datos del modelo.
	 * @param rows El conjunto de filas.
	 */
	public void setRows(List<MicroeventosRow> rows) {
		this.rows = rows;
	}

	@Override
	public int getRowCount() {
		return rows != null? rows.size() : 0;
	}

	@Override
	public int getColumnCount() {
		return colNames.length;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return Object.class;
	}

	@Override
	public String getColumnName(int column) {
		return colNames[column];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		MicroeventosRow row = rows.get(rowIndex);

		switch (columnIndex) {
		case 0: return row.getFromAsDate();
		case 1: return row.getToAsDate();
		case 2: return row.getDurInHours();
		case 3: return row.getDurEqv();
		// Unlike the joined model, type, subsystem and category are returned as objects, so the
		// renderer decides how they are shown.
		case 4: return row.getType();
		case 5: return row.getSubsystem();
		case 6: return row.getFailureMode();
		case 7: return row.getCategory();
		case 8: return row.getComment();
		}

		// Any column index outside 0 to 8 shows as an empty cell.
		return "";
	}
}
