package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.utilities.Keys;

/**
 * Costs shown by the historic costs report: the global cost is the maintenance cost plus the
 * opportunity (fail) cost.
 */
public enum CostsKpi {

    GLOBAL_COST("Costo_Global", "[$]"),
    MAINT_COST("Costo_de_Mantencion", "[$]"),
    FAIL_COST("Costo_de_Oportunidad", "[$]");

    /**
     * A Keys lookup name, translated anew on each call.
     */
    private final String name;
    private final String unitSymbol;

    CostsKpi(String name, String unitSymbol) {
        this.name = name;
        this.unitSymbol = unitSymbol;
    }

    public String getName() {
        return Keys.get(name);
    }

    public String getFullName() {
        // Example: "<name> [$]". The unit symbol is not translated.
        return Keys.get(name) + " " + unitSymbol;
    }

    public String getSymbol() {
        return unitSymbol;
    }
}
