package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.utilities.POSKey;

/**
 * Tipos de cálculo soportados.
 */
public enum POSCalculationType
{

    /**
     * toString returns the localized key, so combos and cells show that text and not the constant
     * name.
     */
    PRODUCTIVITY(POSKey.Productividad), TIME(POSKey.Tiempo);
    String name;

    private POSCalculationType(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
