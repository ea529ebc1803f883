package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.resources.Utilities;

/**
 * What a Pareto chart ranks by: the hours lost or the number of events.
 */
public enum ParetoType {

    HOURS("Horas"),
    COUNT("Cantidad");

    private final String key;

    ParetoType(String key) {
        this.key = key;
    }

    /**
     * The translated name, used for axes and titles.
     */
    public String getName() {
        // The key is looked up on each call, so the text follows the current translation.
        return Utilities.getString(key);
    }
}
