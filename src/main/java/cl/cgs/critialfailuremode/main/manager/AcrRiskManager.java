package cl.cgs.critialfailuremode.main.manager;

import cl.cgs.rmes.resources.Utilities;

/**
 * Says how failure modes are rated in the analysis: by the catalogue's risk matrix, or by their
 * GLD017 value at the clients that use that standard (Escondida and Coloso).
 */
public final class AcrRiskManager {

    public static final AcrRiskManager instance = new AcrRiskManager();

    private AcrRiskManager() {
    }

    /**
     * Returns false only when either client check in Utilities is true. Every other installation
     * rates failure modes by risk.
     */
    public boolean useRisk() {
        return !(Utilities.runningEscondida() || Utilities.runningColoso());
    }
}
