package cl.cgs.pos.core.main;

/**
 *
 * Tipo de tratado para calcular la capacidad de un equipo.
 */
public enum POSImpactMode
{
    /**
     * MANUAL means the impact is set by hand, and FLOW means it is derived from the flow.
     */
    MANUAL,
    FLOW;

}
