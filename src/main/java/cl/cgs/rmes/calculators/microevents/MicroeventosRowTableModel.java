/*
 * Table model that exposes a list of MicroeventosRow objects as nine fixed columns. The column
 * classes reported here select the per-class renderers that the report panel registers. Rows stay
 * null until setRows, and setRows does not notify listeners, so callers must fire the change event
 * themselves.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.utilities.Keys;

import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MicroeventosRowTableModel extends AbstractTableModel implements MicroeventosRowTableModelInterface {

	private List<MicroeventosRow> rows;
	/**
	 * Identity order with one entry for each of the nine columns in colNames. Adding a column
	 * means extending this array, the names and both switch statements together.
	 */
	public static int[] columnsOrderDefaultPropagation = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };

	/**
	 * Names are resolved through Keys when the model is created. Their order must match the case
	 * numbers in getColumnClass and getValueAt.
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
			Keys.get("Comentario") };

	@SuppressWarnings("unused")
	private Chain chain;

	public MicroeventosRowTableModel(Chain chain) {
		this.chain = chain;
	}

	/**
	 * @return the rows
	 */
	@Override
	public List<MicroeventosRow> getRows() {
		return rows;
	}

	/**
	 * @param rows
	 *            the rows to set
	 */
	public void setRows(List<MicroeventosRow> rows) {
		this.rows = rows;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount() {
		// A null list counts as zero rows, so the table can render before the first setRows and
		// never calls getValueAt on a null list.
		return rows != null ? rows.size() : 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount() {
		return colNames.length;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {

		// The class returned for a column decides which registered renderer JTable uses; indexes
		// outside 0 to 8 fall back to Object.
		switch (columnIndex) {
		case 0: // From
			return Date.class;

		case 1: // To
			return Date.class;

		case 2: // dur. real
			return Double.class;

		case 3: // dur. equiv.
			return Double.class;

		case 4: // tipo
			return FailureType.class;

		case 5: // ss
			return Subsystem.class;

		case 6: // modo
			return String.class;

		case 7: // cat.
			return MicroeventosCategory.class;

		case 8: // comment
			return String.class;

		default:
			return Object.class;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName(int column) {
		return colNames[column];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// rowIndex is a model index; sorted views must convert view rows through the row sorter
		// before calling this.
		MicroeventosRow row = rows.get(rowIndex);
		switch (columnIndex) {
		case 0: // From
			return row.getFromAsDate();

		case 1: // To
			return row.getToAsDate();

		case 2: // dur. real
			return row.getDurInHours();

		case 3: // dur. equiv.
			return row.getDurEqv();

		case 4: // tipo
			return row.getType();

		case 5: // ss
			return row.getSubsystem();

		case 6: // modo
			return row.getFailureMode();

		case 7: // cat.
			return row.getCategory();

		case 8: // comment
			return row.getComment();

		default:
			return "";
		}
	}

}
