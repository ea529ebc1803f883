package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import java.util.List;
import java.util.Map;

/**
 * Implementación del modelo de tabla para mostrar la cantidad de tiempo
 * acumulada por cada modo de falla de la categoría.
 */
public class OeeTupleTypeTableModel extends ARmesTableModel {

  /**
   * Nombre de las columnas de la tabla.
   */
  private String[] columnsNames = {
    Keys.Propiedad,
    Keys.get("Tiempo") + " [hrs]",
    Keys.get("Porcentaje")
  };

  /**
   * Manager de celdas de tipo string.
   */
  private StringCellManager strManager = new StringCellManager();

  /**
   * Manager de celdas de tipo double.
   */
  private DoubleCellManager dblManager = new DoubleCellManager(false);

  /**
   * Manager de celdas de tipo porcentaje.
   */
  private DoubleCellManager perManager = new DoubleCellManager(true);

  /**
   * Información de las pérdidas por modo de falla.
   */
  private OeeLossData lossData;

  @Override
  public String getColumnName(int columnIndex) {
    return this.columnsNames[columnIndex];
  }

  @Override
  public ICellManager getHeaderManagerAt(int columnIndex) {
    return this.strManager;
  }

  @Override
  public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
    // Columns are fixed: 0 is the mode name, 1 is hours, and 2 is the percentage as a fraction of
    // 1.0.
    if (columnIndex == 0) {
      return this.strManager;
    } else if (columnIndex == 1) {
      return this.dblManager;
    } else if (columnIndex == 2) {
      return this.perManager;
    } else {
      throw new RuntimeException("Columna desconocida: " + columnIndex);
    }
  }

  /**
   * With no data set, the table is empty. Otherwise it has n failure-mode rows plus one total row;
   * for example, 3 modes give 4 rows.
   */
  @Override
  public int getRowCount() {
    // Una fila por modo de falla más la fila del total.
    return this.lossData != null
        ? this.lossData.getFmodeList().size() + 1
        : 0;
  }

  @Override
  public int getColumnCount() {
    return this.columnsNames.length;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // The index equal to the list size is the extra total row. getValueAt assumes setValues has
    // been called with non-null data.
    if (rowIndex == this.lossData.getFmodeList().size()) {
      if (columnIndex == 0) {
        return Keys.Total;
      } else if (columnIndex == 1) {
        return this.lossData.getTotalHours();
      } else if (columnIndex == 2) {
        return 1.0; // Corresponde al 100%
      } else {
        throw new RuntimeException("Columna desconocida: " + columnIndex);
      }
    } else {
      int index = rowIndex;
      List<OeeFailureMode> fmodeList = this.lossData.getFmodeList();
      Map<OeeFailureMode, Double> map = this.lossData.getFmodeToHours();
      OeeFailureMode fmode = fmodeList.get(index);
      if (columnIndex == 0) {
        return fmode.getName();
      } else if (columnIndex == 1) {
        // Returns null if the mode has no entry in the hours map.
        return map.get(fmode);
      } else if (columnIndex == 2) {
        // The share is this mode's hours divided by the total hours; for example, 2 h of 8 h gives
        // 0.25. A zero total yields NaN or Infinity, and a missing map entry throws when it is
        // unboxed.
        return map.get(fmode) / this.lossData.getTotalHours();
      } else {
        throw new RuntimeException("Columna desconocida: " + columnIndex);
      }
    }
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  /**
   * Setea los valores de la tabla.
   *
   * @param lossData De donde se obtienen los valores.
   */
  public void setValues(OeeLossData lossData) {
    // The reference is stored without any change notification, so callers must fire the
    // table-changed event themselves.
    this.lossData = lossData;
  }
}
