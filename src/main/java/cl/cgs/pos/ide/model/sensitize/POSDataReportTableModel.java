/*
 * Table model for sensitization results, with one row per capacity value. Column 0 holds capacity,
 * and each later column holds one inverse point of a given indicator. It keeps references to the
 * output's arrays, not copies, so each cell shows whatever the output holds at the moment it is
 * read.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.utilities.POSKey;

import javax.swing.table.AbstractTableModel;

public class POSDataReportTableModel extends AbstractTableModel {

    private double[] capacityArray;
    private POSSensitizeInversePoint[] inversePointArray;

    /**
     * The indicator must be one that the output's containers were initialized with; otherwise the
     * map lookup returns null and construction fails.
     */
    POSDataReportTableModel(POSIndicator ind, POSSensitizeOutput senOutputData) {
        capacityArray = senOutputData.getValueArray();
        POSSensitizeInversePointContainer inversePointContainer = senOutputData.getInversePointContainer(ind);
        inversePointArray = inversePointContainer.getInversePointArray();
    }

    @Override
    public int getRowCount() {
        return capacityArray.length;
    }

    @Override
    public int getColumnCount() {
        // Capacity takes one column, so the default seven inverse points give eight columns.
        return inversePointArray.length + 1;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Column 3, for example, reads inversePointArray[2], which is the 25% point in the default
        // container.
        if (columnIndex == 0) {
            return capacityArray[rowIndex];
        } else {
            //columnIndex - 1 here because the first column is Capacity
            POSSensitizeInversePoint inversePoint = inversePointArray[columnIndex - 1];
            double[] indValueArray = inversePoint.getIndValueArray();
            return indValueArray[rowIndex];
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        if (columnIndex == 0) {
            return POSKey.Capacidad_Maxima;
        } else {
            //columnIndex - 1 here because the first column is Capacity
            POSSensitizeInversePoint inverse = inversePointArray[columnIndex - 1];
            return inverse.getName();
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Every column holds doubles, which are boxed on return, so a JTable can use its numeric
        // rendering throughout.
        return Double.class;
    }

}
