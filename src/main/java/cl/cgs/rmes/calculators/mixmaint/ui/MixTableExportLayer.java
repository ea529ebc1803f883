package cl.cgs.rmes.calculators.mixmaint.ui;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * Extencion de la clase ATableLayer que contiene los formatos de las celdas de la tabla de MixMant Export
 *  
 */
public class MixTableExportLayer extends ATableLayer {

	private StringCellManager stringRenderer = new StringCellManager();

	private DoubleCellManager doubleRenderer = new DoubleCellManager(false);

	private DoubleCellManager doubleRendererPercentual = new DoubleCellManager(true);

	/**
	 * Un simple metodo que hace los mismo que en las otras clases de Tabla, indicar que formato poner a las celdas segun fila y columna.
	 *
	 */
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
            // Column 0 is text; columns 1, 5 and 6 are percentages; every other column is a plain
            // double.
            if (columnIndex == 0) {
			return stringRenderer;
		}
		if (columnIndex == 1 || columnIndex == 5 || columnIndex == 6) {
			return this.doubleRendererPercentual;
		}
	return this.doubleRenderer;
	}

}
