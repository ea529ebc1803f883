/*
 * Labels and indices for a node's general information table: two column titles, seven row titles,
 * and one constant per row position.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.utilities.POSKey;

public interface POSWsInfoGeneralConstants {

  public static final String[] columnNames = { POSKey.Propiedad, POSKey.Valor };

  /**
   * The row constants below are positions in this array, for example DETENTIONS 6 is the seventh
   * label, so adding or reordering rows means updating them.
   */
  public static final String[] rowNames = { POSKey.Nombre,
                                            POSKey.Nickname,
                                            POSKey.MinToWork,
                                            POSKey.Impacto+" "+POSKey.Manual,
                                            POSKey.Impacto_por_Flujo,
                                            POSKey.Impacto_por_Tiempo,
                                            POSKey.Detenciones };

  // NOTE: estar atento si se agregan filas.
  public static final int NAME = 0;
  public static final int NICK = 1;
  public static final int MIN_TO_WORK = 2;
  public static final int IMP_MANUAL = 3;
  public static final int IMP_FLOW = 4;
  public static final int IMP_TIME = 5;
  public static final int DETENTIONS = 6;
}
