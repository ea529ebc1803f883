/*
 * Supplies the cell managers for a table of warnings, choosing each cell's editor and renderer by
 * column index alone. All managers are created once and shared by every row.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.BooleanCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class WarningCharacterTableLayer extends ATableLayer {
	private StringCellManager strManager;
	private DoubleCellManager dblManager;
	private IntegerCellManager intManager;
	private final BooleanCellManager booleanManager;
	private final DoubleCellManager costManager;
	
	public WarningCharacterTableLayer() {
		// Now create the ICellManagers
		strManager = new StringCellManager();
		dblManager = new DoubleCellManager(false);
		intManager = new IntegerCellManager();
		// Boolean cells are shown with the labels "Si" and "No".
		booleanManager = new BooleanCellManager("Si","No");
		costManager = new DoubleCellManager(false);
	}
	
	/* (non-Javadoc)
	 * @see cl.cgs.rmes.exported.table.ATableLayer#getCellManagerAt(int, int)
	 */
	@Override
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		// The row index is ignored. Columns 2 and 4 get double managers and column 11 a boolean
		// manager. Columns 0, 1, 3 and any other index, for example 7, fall back to the string
		// manager.
		switch(columnIndex) {
			case 0	: return strManager;
			case 1	: return strManager;
			case 2	: return dblManager;
			case 3	: return strManager;
			case 4	: return costManager;
			case 11	: return booleanManager;
			default: return strManager;
		}
		
	}

}
