package cl.cgs.rmes.calculators.missiontime;

/**
 * Columnas de la tabla de parametros del tiempo de mision; each row is one MTTimeType, in order.
 */
public interface MTSubsystemTableConstants {

    /**
     * Column indexes for MTSubsystemTableModel; the panel's date check reads column 1 directly, so
     * COL_DATE must stay 1.
     */
    int COL_NAME = 0;
    int COL_DATE = 1;
    int COL_HOROMETER = 2;
    int COL_RELIABILITY = 3;
}
