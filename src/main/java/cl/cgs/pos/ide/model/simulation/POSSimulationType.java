package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.utilities.POSKey;

/**
 * Individual simulation (each subsystem on its own) or systemic simulation (the whole chain).
 */
public enum POSSimulationType
{

    INDIVIDUAL(POSKey.Individual), SISTEMIC(POSKey.Sistemico);
    String name;

    private POSSimulationType(String name)
    {
        this.name = name;
    }

    /**
     * Returns the localized label rather than the constant name, so lists and cells show the
     * label.
     */
    @Override
    public String toString()
    {
        return name;
    }
}
