/*
 * Holds the translated UI strings for failure-mode tracing, each resolved once through Keys.get
 * when the interface is initialised.
 */
package cl.cgs.fmtracing.ui;

import cl.cgs.rmes.utilities.Keys;

public interface FmTracKeys {

    /**
     * Joins two translated words with a space.
     */
    public static final String TITLE        = Keys.get("Seguimiento") + " " + Keys.get("Modos_de_Falla");
    public static final String SELECT_MODE  = Keys.get("Seleccione_al_menos_un_modo_de_falla");
    
    public static final String TOTAL_TIME   = Keys.get("Horas_Totales");
    public static final String TOTAL_COUNT  = Keys.get("Cantidad_Total");

}
