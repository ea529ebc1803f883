package cl.cgs.rmes.exported.table;

import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * Capa de formato de una tabla: da el manejador de cada celda (por omision uno de texto, que las
 * subclases cambian o reemplazan en getCellManagerAt) y el de los encabezados, texto en negrita.
 */
public abstract class ATableLayer implements ITableLayer {

	private final StringCellManager headerManager = new StringCellManager();

	/**
	 * Protected and not final, so a subclass can replace the manager used for every cell.
	 */
	protected ICellManager cellManager = new StringCellManager();

	public ATableLayer() {
		// Marks the header formatter once, so every header column shares the header format.
		headerManager.getFormatter().setHeader(true);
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
