/*
 * Fixed seven-row table breaking down total loss into four per-type loss totals, quality and
 * performance. Each row shows its hours and its share of the total loss. Until setValues is
 * called, both numeric columns read 0.0. The cell managers pick string formatting for the label
 * column and double formatting for the hours and percentage columns.
 */
package cl.cgs.pos.ide.model.oee;

import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

public class POSOEELossTableModel extends APOSTableModel {

    private String[] columnsNames = {
        POSKey.Propiedad,
        POSKey.Tiempo + " [hrs]",
        POSKey.Porcentaje
    };
    /**
     * Row order must match the order of the absValues array built in setValues.
     */
    private String[] rowNames = {
        POSKey.Total,
        "MP",
        "MC",
        "DO",
        "DONP",
        Keys.get("Calidad"),
        Keys.get("Rendimiento")
    };
    private StringCellManager strManager;
    private DoubleCellManager dblManager;
    private DoubleCellManager perManager;
    private double[] absValues;
    private double[] perValues;

    public POSOEELossTableModel() {
        strManager = new StringCellManager();
        dblManager = new DoubleCellManager(4, false);
        perManager = new DoubleCellManager(2, true);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnsNames[columnIndex];
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

        if (columnIndex == 0) {
            return strManager;
        }
        if (columnIndex == 1) {
            return dblManager;
        }
        if (columnIndex == 2) {
            return perManager;
        }

        // Only columns 0 to 2 exist; any other index throws.
        throw new RuntimeException("Columna desconocida: " + columnIndex);

    }

    @Override
    public int getRowCount() {
        return rowNames.length;
    }

    @Override
    public int getColumnCount() {
        return columnsNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        if (columnIndex == 0) {
            return rowNames[rowIndex];
        }
        if (columnIndex == 1) {
            if (absValues != null) {
                return absValues[rowIndex];
            } else {
                return 0.0;
            }
        }
        if (columnIndex == 2) {
            if (perValues != null) {
                return perValues[rowIndex];
            } else {
                return 0.0;
            }
        }

        throw new RuntimeException("Columna desconocida: " + columnIndex);

    }

    /**
     * lossDataArray needs at least four entries; entries 0 to 3 fill the MP, MC, DO and DONP rows
     * in that order. Percentages divide by totalLoss. For example, totalLoss 10 and an MP of 4
     * give 0.4, and the total row gives 1. If totalLoss is 0, the double divisions yield NaN or
     * Infinity.
     */
    void setValues(double totalLoss, LossData[] lossDataArray, double qualityLoss, double performanceLoss) {
        absValues = new double[]{
                    totalLoss,
                    lossDataArray[0].getTotalHours(),
                    lossDataArray[1].getTotalHours(),
                    lossDataArray[2].getTotalHours(),
                    lossDataArray[3].getTotalHours(),
                    qualityLoss,
                    performanceLoss
                };

        int n = absValues.length;
        perValues = new double[n];
        for (int i = 0; i < n; i++) {
            perValues[i] = absValues[i] / totalLoss;
        }
    }
}
