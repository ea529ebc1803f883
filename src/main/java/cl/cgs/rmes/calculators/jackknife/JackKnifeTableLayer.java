package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * Cell formats of the exported jack-knife table, as the report table's columns: subsystem name;
 * the counts (#MC, #MC + #MP, #Total) without decimals; availability and utilization as
 * percentages; TTM, MTBF, MTTR and MTBS with two decimals.
 */
public class JackKnifeTableLayer extends ATableLayer {

    private final StringCellManager strManager = new StringCellManager();
    private final DoubleCellManager countManager = new DoubleCellManager(0, false);
    private final DoubleCellManager dblManager = new DoubleCellManager(2, false);
    private final DoubleCellManager perManager = new DoubleCellManager(2, true, true);

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // The column indices follow the report table's order. Column 2 and every column from 7 on
        // fall to two decimals, so reordering the report columns means changing this switch.
        switch (columnIndex) {
            case 0:
                return strManager;
            case 1:
            case 3:
            case 4:
                return countManager;
            case 5:
            case 6:
                return perManager;
            default:
                return dblManager;
        }
    }
}
