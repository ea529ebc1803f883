/*
 * Adapts a scatter dataset into a read-only table with one row per visible series. Each row uses
 * the series' first point as its N and MTTR coordinates, and those coordinates are logarithms when
 * disableLogN is true. Visible series are captured once at construction, so later changes to
 * visibility are not reflected. Rows can be capped with setLimitRows, and getSerie maps rows back
 * to series through the SeriesTableI contract.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYPoint;
import cl.cgs.rmes.ide.chartThemes.listener.SeriesTableI;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class DispersionTableModelExportable extends AbstractTableModel implements
        SeriesTableI {

  private final MesXYDataset datasetChart;
  String[] columnNames;
  /**
   * The marks are compared against the raw point coordinates, so under log coordinates they must
   * also be in log space.
   */
  private final double xMark;
  private final double yMark;
  /**
   * When true, point coordinates are treated as natural logarithms and are passed through Math.exp
   * before display.
   */
  private boolean disableLogN = false;
  /**
   * The user's decimal setting is read once, so later changes do not affect this model.
   */
  private final int DECIMALS;
  //Variable indica la cantidad de filas que tendrá la tabla.
  //EL valor por defecto  es -1 y significa que se mostrarán todas las filas.
  private int limitRows = -1;
  private List<MesSeriesI> listSeries;

  private void setHeaders(boolean useFailureHeader) {
    // The five headers match cases 0 to 4 of getValueAt.
    columnNames = new String[5];
    if (useFailureHeader) {
      columnNames[0] = Utilities.getString("Modo_de_detencion");
    } else {
      columnNames[0] = Utilities.getString("Subsistema");
    }
    columnNames[1] = Utilities.getString("MTTR_x_N");
    columnNames[2] = Utilities.getString("N");
    columnNames[3] = Utilities.getString("MTTR");
    columnNames[4] = Utilities.getString("Cuadrante");

  }

  public DispersionTableModelExportable(MesXYDataset datasetChar, boolean useFailureHeader,
          boolean disabledLogn, double x, double y) {
    DECIMALS = RmesNumberFormat.getUserDecimals();
    this.datasetChart = datasetChar;
    this.xMark = x;
    this.yMark = y;
    disableLogN = disabledLogn;
    filterDataset();
    setHeaders(useFailureHeader);
  }

  /**
   * Only visible series are kept, in dataset order, so row i is the i-th visible series.
   */
  private void filterDataset() {
    listSeries = new ArrayList<>();
    for (MesSeriesI serie : datasetChart.getSeries()) {
      if (serie.isVisible()) {
        listSeries.add(serie);
      }
    }
  }

  /**
   * The value -1, or any value at or above the visible count, shows all rows; for example, with 10
   * visible series a limit of 3 shows 3 rows.
   */
  public void setLimitRows(int limitRows) {
    this.limitRows = limitRows;
  }

  @Override
  public int getRowCount() {
    // La tabla muestra la cantidad de filas indicada en limitRows,
    // si es menor que el numero de series visibles.
    int rows = listSeries.size();
    // A limit of 0 gives an empty table, while any negative limit shows everything.
    if (limitRows > -1 && limitRows < rows) {
      return limitRows;
    }
    return rows;
  }

  @Override
  public int getColumnCount() {
    return columnNames.length;
  }

  @Override
  public String getColumnName(int columnIndex) {
    return columnNames[columnIndex];
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {


    MesSeriesI serie = getSerie(rowIndex);
    // Only the first point of each series is used, so every visible series needs at least one
    // point.
    MesXYPoint point = (MesXYPoint) serie.getPoint(0);
    double pointX = point.getX();
    double pointY = point.getY();

    switch (columnIndex) {
      case 0:

        return serie.getName();
      case 1:
        // Under log coordinates, x = ln 4 and y = ln 2.5 give n = 4 and mttr = 2.5, so the product
        // is 10.
        double n = disableLogN ? Math.exp(pointX) : pointX;
        double mttr = disableLogN ? Math.exp(pointY) : pointY;

        double value = n * mttr;
        return RmesNumberFormat.format2(DECIMALS, value);
      case 2:
        // Under log coordinates N is rounded to the nearest integer, so exp(x)=3.0000001 is shown as 3.
        return disableLogN ? RmesNumberFormat.format(0, Math.rint(Math.exp(pointX))) : RmesNumberFormat.format(0, pointX);
      case 3:
        double mttrValue = disableLogN ? Math.exp(pointY) : pointY;
        return RmesNumberFormat.format2(DECIMALS, mttrValue);
      case 4:
        String cuadrante = "";
        // Values equal to a mark fall on the >= side; with xMark 5 and yMark 2, the point (5, 1)
        // lands in CR. A NaN coordinate matches no branch and leaves the cell empty.
        if (point.getX() < xMark && point.getY() >= yMark) {
          cuadrante = Keys.get("AG");
        } else if (point.getX() >= xMark && point.getY() >= yMark) {
          cuadrante = Keys.get("AG_CR");
        } else if (point.getX() < xMark && point.getY() < yMark) {
          cuadrante = Keys.get("BC");
        } else if (point.getX() >= xMark && point.getY() < yMark) {
          cuadrante = Keys.get("CR");
        }
        return cuadrante;
      default:
        return "";
    }
  }

  @Override
  public Class getColumnClass(int columnIndex) {
    // Every cell is returned as a formatted String, so each column reports String.
    return String.class;
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  @Override
  public int getVisibleColumn() {
    return 4;
  }

  @Override
  public int getLabelVisibleColumn() {
    return 5;
  }

  @Override
  public int getPointsVisibleColumn() {
    return -1;
  }

  @Override
  public MesSeriesI getSerie(int rowIndex) {
    return listSeries.get(rowIndex);
  }

  @Override
  public int getColorColumn() {
    return -1;
  }
}
