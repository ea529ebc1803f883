package cl.cgs.rmes.calculators.missiontime;

/**
 * Instantes del analisis de tiempo de mision, en orden: ultima puesta en servicio (LPUT, la
 * referencia de los demas), tiempo de funcionamiento actual (RT) y proxima detencion (NDT).
 */
public enum MTTimeType {
    /**
     * Ordinals are the row indexes of the parameter table, so reordering moves the rows.
     */
    LPUT,
    RT,
    NDT
}
