package cl.cgs.rmes.calculators.missiontime;

/**
 * Dato de cada instante del tiempo de mision: fecha, horas de operacion desde LPUT o
 * confiabilidad.
 */
public enum MTFieldType {
    /**
     * MTCalculatorHist passes DATE to MTParameters.update after setting the three dates.
     */
    DATE,
    HOROMETER,
    RELIABILITY
}
