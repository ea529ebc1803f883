/*
 * Lists the simulation model kinds, each pairing a constant with a display name taken from
 * Keys.get, plus one equality predicate per constant.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.utilities.Keys;

public enum POSSimulationModelType {

    /**
     * Keys.get runs once per constant when the enum class initializes, so getName always returns
     * that first lookup result.
     */
    SIMPLE(Keys.get("Simple")),
    MULTIPLE(Keys.get("Multiple")),
    HISTORIC(Keys.get("Historico")),
    RULES(Keys.get("Reglas")),
    MIXED(Keys.get("Mixto")),
    DISABLE(Keys.get("No Simular"));

    /**
     * Package-private display name, separate from the built-in name(), which returns the constant
     * identifier such as DISABLE.
     */
    final String name;

    POSSimulationModelType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSimple() {
        return this == SIMPLE;
    }

    public boolean isMultiple() {
        return this == MULTIPLE;
    }

    public boolean isHistoric() {
        return this == HISTORIC;
    }

    public boolean isRules() {
        return this == RULES;
    }

    public boolean isMixed() {
        return this == MIXED;
    }

    public boolean isDisabled() {
        return this == DISABLE;
    }

}
