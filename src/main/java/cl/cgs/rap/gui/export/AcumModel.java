/*
 * Shows accumulated report values as a one-row Swing table: column 0 holds the row label and each
 * later column shows one entry of the given list, so a list of six values gives seven columns.
 * Headers for columns 1 to 6 come from localized strings, with the units text added to the first
 * three and a percent mark to the last two. getCellManagerAt gives each column a number formatter
 * whose precision matches its header.
 */
package cl.cgs.rap.gui.export;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.resources.Utilities;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class AcumModel extends AbstractTableModel {

    /**
     * Kept by reference, not copied, so later changes to the caller's list show up in the table.
     */
    private final List<Double> valueList;
    /**
     * Added only to the headers of columns 1 to 3.
     */
    private String units = "[u]";

    public AcumModel(final List<Double> dataValues) {
        this.valueList = dataValues;
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount() {
        // One leading label column plus one column per list value.
        return valueList.size() + 1;
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        if (columnIndex == 0 && rowIndex == 0) {
            return "Acumulado";
        } else if (columnIndex > 0 && rowIndex == 0 && columnIndex < 4) {
            return valueList.get(columnIndex - 1);
        } else if (columnIndex > 3 && rowIndex == 0) {
            return valueList.get(columnIndex - 1);
        } else {
            // Any row other than 0 shows an empty string.
            return "";
        }
    }

    @Override
    public String getColumnName(final int col) {
        switch (col) {
            case 0:
                return "";
            case 1:
                return Utilities.getString("Produccion_meta") + " " + units;
            case 2:
                return Utilities.getString("Produccion_real") + " " + units;
            case 3:
                return Utilities.getString("Diferencia_al_plan") + " " + units;
            case 4:
                return Utilities.getString("%_de_cumplimiento");
            case 5:
                return Utilities.getString("Disponibilidad") + " [%]";
            case 6:
                return Utilities.getString("Utilizacion") + " [%]";
        }
        // Columns past 6 have no header name and get null.
        return null;
    }

    public ICellManager getCellManagerAt(final int rowIndex, final int columnIndex) {
        switch (columnIndex) {
            case 0:
                return new StringCellManager();
            case 1:
                // Columns 1 to 3 use three decimals, columns 4 to 6 use two with the flag set, and
                // any later column gets no manager.
                return new DoubleCellManager(3, false);
            case 2:
                return new DoubleCellManager(3, false);
            case 3:
                return new DoubleCellManager(3, false);
            case 4:
                return new DoubleCellManager(2, true);
            case 5:
                return new DoubleCellManager(2, true);
            case 6:
                return new DoubleCellManager(2, true);
            default:
                return null;
        }
    }
}
