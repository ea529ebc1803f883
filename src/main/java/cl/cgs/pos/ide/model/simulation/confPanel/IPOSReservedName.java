package cl.cgs.pos.ide.model.simulation.confPanel;

/**
 * Tells which distribution names are reserved (not to be renamed, replaced or removed by the
 * user).
 */
public interface IPOSReservedName
{

    /**
     * POSDistContainer asks this once, when it is built, to decide whether its first name is
     * reserved.
     */
    boolean isReserved(String name);
}
