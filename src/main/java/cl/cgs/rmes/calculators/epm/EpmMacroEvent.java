package cl.cgs.rmes.calculators.epm;

/**
 * Evento (detencion) de un subsistema para el analisis EPM: inicio y fin (fechas RMES), si es
 * correctivo o preventivo y su modo de falla.
 */
public interface EpmMacroEvent {

    /**
     * Start and end in RMES date units. For equipment these are the bounds returned by the
     * interval cut.
     */
    int getFrom();

    int getTo();

    /** Whether the event is a corrective maintenance (it closes a cycle). */
    boolean isMc();

    /** Whether the event is a preventive maintenance (it opens a cycle). */
    boolean isMp();

    String getFailureModeId();
}
