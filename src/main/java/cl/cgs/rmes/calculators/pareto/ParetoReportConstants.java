/*
 * Shared Pareto report constants: element key choices (name, code) and page size minimum, default
 * and maximum.
 */
package cl.cgs.rmes.calculators.pareto;

/** Constantes Generales de Reportes Pareto */
public interface ParetoReportConstants {

  public static final int KEY_NAME = 0;
  public static final int KEY_CODE = 1;
  public static final int EBP_MIN = 5;
  public static final int EBP_DEF = 20;
  public static final int EBP_MAX = 999;
}
