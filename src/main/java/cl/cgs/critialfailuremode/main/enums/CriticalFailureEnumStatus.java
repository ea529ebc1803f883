/*
 * Defines three status constants whose display text is whatever Keys.get returns for their keys;
 * toString returns that text, so printing or concatenating a constant shows it rather than the
 * constant name.
 */
package cl.cgs.critialfailuremode.main.enums;

import cl.cgs.rmes.utilities.Keys;

public enum CriticalFailureEnumStatus {

    /**
     * Each text is fetched once, when the enum class is initialised, so later changes to what
     * Keys.get returns do not reach these constants.
     */
    Abierto(Keys.get("Abierto")),
    Cerrado(Keys.get("Cerrado")),
    SinPlan(Keys.get("Sin_Plan"));
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    //-- Atributos
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    private final String statusName;

    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    //-- Constructores
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    private CriticalFailureEnumStatus(String name) {
        this.statusName = name;
    }

    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    //-- Public
    //-- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - - - - - -- - - 
    public String getName() {
        return statusName;
    }

    @Override
    public String toString() {
        return getName();
    }
}
