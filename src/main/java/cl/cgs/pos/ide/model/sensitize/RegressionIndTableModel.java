/*
 * Table model with one row per inverse point, showing its name, then the coefficient of
 * determination and the adjusted coefficient of determination of the regression at the same index.
 * While no list is set, the two numeric columns show NaN.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.simulation.indicators.POSIndicator;

import flanagan.analysis.Regression;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RegressionIndTableModel extends AbstractTableModel {

  private String[] columnNames = { "Percentil", "Rho", "R2" };

  private POSSensitizeInversePoint[] inversePointArray;

  private List<Regression> regList;

  public RegressionIndTableModel(POSIndicator ind,
      POSSensitizeOutput senOutputData) {

    POSSensitizeInversePointContainer inversePointContainer = senOutputData.getInversePointContainer(ind);

    this.inversePointArray = inversePointContainer.getInversePointArray();
  }

  public int getRowCount() {
    return this.inversePointArray.length;
  }

  public int getColumnCount() {
    return this.columnNames.length;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    POSSensitizeInversePoint ip = this.inversePointArray[rowIndex];

    // When present, the regression list needs an entry for each row in row order, and any column
    // index past 2 throws.
    if (this.regList != null) {
      Regression reg = this.regList.get(rowIndex);

      switch (columnIndex) {
        case 0:
          return ip.getName();
        case 1:
          return reg.getCoefficientOfDetermination();
        case 2:
          return reg.getAdjustedCoefficientOfDetermination();
        default:
          throw new RuntimeException("Columna desconocida: " + columnIndex);
      }
    } else {
      switch (columnIndex) {
        case 0:
          return ip.getName();
        default:
          return Double.NaN;
      }
    }
  }

  @Override
  public String getColumnName(int columnIndex) {
    return this.columnNames[columnIndex];
  }

  public Class<?> getColumnClass(int columnIndex) {
    if (columnIndex == 0)
      return String.class;

    return Double.class;
  }

  /**
   * Stores the list without firing a table event, so the caller must refresh the table to show the
   * new values.
   */
  public void setData(List<Regression> regList) {
    this.regList = regList;
  }

}
