/*
 * Declares the column layout of a jackknife table as three parallel arrays, for header names,
 * widths and cell managers, plus index constants into them. The arrays must keep the same length,
 * currently nine, and the same order, because entry i of each array describes the same column.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.MeanTimeCellManager;
import cl.cgs.rmes.resources.Utilities;

public interface GeneralConstants {

  /**
   * Headers are resolved through Utilities.getString when the interface initialises, and units are
   * appended after some of the names.
   */
  static final String[] COL_NAMES = {
    Utilities.getString("Nro_Mantenciones_Correctivas"),
    Utilities.getString("TTM")+"[Hrs]",
    Utilities.getString("Nro_Eventos_de_Mantencion"),
    Utilities.getString("Nro_Eventos_Totales"),
    Utilities.getString("Disponibilidad")+"[%]",
    Utilities.getString("Utilizacion")+"[%]",
    Utilities.getString("MTBF")+"[Hrs]",
    Utilities.getString("MTTR")+"[Hrs]",
    Utilities.getString("MTBS")+"[Hrs]"
  };
  /**
   * For example, COL_WIDTHS[MTTR] is 80 and COL_WIDTHS[NUMBER_MC] is 170.
   */
  static final int[] COL_WIDTHS = {170, 80, 140, 140, 100, 100, 80,80,80};
  /**
   * Each manager formats the column at the same index, so AVAIL and USAGE share one configuration.
   */
  static final ICellManager[] COL_MANAGERS = {
    new DoubleCellManager(0, false),
    new DoubleCellManager(false),
    new IntegerCellManager(),
    new IntegerCellManager(),
    new DoubleCellManager(true, true),
    new DoubleCellManager(true, true),
    new MeanTimeCellManager(false),
    new MeanTimeCellManager(false),
    new MeanTimeCellManager(false)
  };
  
  /**
   * These indices address all three arrays; adding a column means appending to each array and
   * adding a new index here.
   */
  static final int NUMBER_MC = 0;
  static final int TTM = 1;
  static final int NUMBER_M = 2;
  static final int NUMBER_TOTAL = 3;
  static final int AVAIL = 4;
  static final int USAGE = 5;
  static final int MTBF = 6;
  static final int MTTR = 7;
  static final int MTBS = 8;
  
}
