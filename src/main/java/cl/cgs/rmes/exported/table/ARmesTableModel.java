package cl.cgs.rmes.exported.table;

import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de tabla que es tambien su propia capa de formato, para mostrarse y exportarse igual.
 * Cells are text unless a subclass gives other managers; headers are header text.
 */
public abstract class ARmesTableModel extends AbstractTableModel implements ITableLayer {

	private static final long serialVersionUID = 1L;

	/** Name of the table in exports; empty unless a subclass sets it. */
	protected String name = "";

	/**
	 * One manager serves every header and another every cell, so a format change on either applies
	 * to all columns.
	 */
	private final StringCellManager headerManager = new StringCellManager();
	private final StringCellManager cellManager = new StringCellManager();

	public ARmesTableModel() {
		// Only the header formatter is marked as header; the cell formatter keeps its defaults.
		headerManager.getFormatter().setHeader(true);
	}

	public String getName() {
		return name;
	}

	@Override
	public ICellManager getHeaderManagerAt(int columnIndex) {
		return headerManager;
	}

	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		return cellManager;
	}
}
