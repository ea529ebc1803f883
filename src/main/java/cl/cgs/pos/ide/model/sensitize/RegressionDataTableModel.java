/*
 * Table model with one row per inverse point, showing its name followed by the best-estimate
 * coefficients of that row's regression. It starts with only the name column; setData stores the
 * regressions and widens the table to one column per coefficient of the first regression.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.simulation.indicators.POSIndicator;

import flanagan.analysis.Regression;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RegressionDataTableModel extends AbstractTableModel {

  private POSSensitizeInversePoint[] inversePointArray;

  private int cols;

  private List<Regression> regList;

  public RegressionDataTableModel(POSIndicator ind,
      POSSensitizeOutput senOutputData) {

    POSSensitizeInversePointContainer inversePointContainer = senOutputData.getInversePointContainer(ind);

    this.inversePointArray = inversePointContainer.getInversePointArray();
    // Only the name column until setData supplies regressions, so a table that respects
    // getColumnCount never asks for a coefficient while regList is null.
    this.cols = 1;
  }

  public int getRowCount() {
    return this.inversePointArray.length;
  }

  public int getColumnCount() {
    return this.cols;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {

    // El nombre
    if (columnIndex == 0)
      return this.inversePointArray[rowIndex].getName();

    // De lo contrario el valor
    Regression r = this.regList.get(rowIndex);
    // The regression list is indexed by row, so it needs one entry per inverse point in the same
    // order; column c shows coefficient c-1, so column 2 shows the second estimate.
    double[] estValues = r.getBestEstimates();
    double value = estValues[columnIndex - 1];
    return new Double(value);
  }

  @Override
  public String getColumnName(int columnIndex) {

    if (columnIndex == 0)
      return "Percentil";

    int val = columnIndex - 1;
    return "a" + Integer.toString(val);
  }

  public Class<?> getColumnClass(int columnIndex) {
    if (columnIndex == 0)
      return String.class;

    return Double.class;
  }

  public void setData(List<Regression> regList) {
    this.regList = regList;

    if (regList != null && !regList.isEmpty()) {
      Regression r = regList.get(0);
      // Every regression is taken to have as many coefficients as the first; 3 estimates give 4
      // columns named Percentil, a0, a1, a2. A null or empty list keeps the previous column count,
      // and no table event is fired.
      int n = r.getBestEstimates().length;
      this.cols = n + 1;
    }
  }

}
