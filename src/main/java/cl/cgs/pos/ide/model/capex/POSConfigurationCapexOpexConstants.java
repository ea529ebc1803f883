/*
 * Column indexes 0–6 for the seven configuration columns; each index selects that column's header
 * in COLUMN_NAMES and its width in COLUMN_WIDTHS, so the three must stay in the same order.
 */
package cl.cgs.pos.ide.model.capex;

import cl.cgs.pos.utilities.POSKey;

public interface POSConfigurationCapexOpexConstants
{
  int OPEX_FIXED_OR         = 0;
  int OPEX_VAR_OR           = 1;
  int CAPEX_OR              = 2;
  int SCALING_FACTOR        = 3;
  int CAPACITY_OR           = 4;
  int CAPACITY              = 5;
  int CAPEX                 = 6;

  String[] COLUMN_NAMES     =
    {
      POSKey.OPEX_Fijo_Original,
      POSKey.OPEX_Variable_Original,
      POSKey.CAPEX_Original,
      POSKey.Factor_de_Escalamiento + "(SF)",
      POSKey.Capacidad_Original,
      POSKey.Capacidad_Actual,
      POSKey.CAPEX_Actual
    };

  /**
   * One width per index 0–6; a column added to the names needs a matching entry here.
   */
  int[] COLUMN_WIDTHS       =
    {
      150,
      150,
      150,
      150,
      150,
      150,
      150
    };
}
