/*
 * Persists the workspace-wide impact mode as one element named by getDescriptorName, with the
 * mode's enum name in a "mode" attribute; restore reads that attribute back into the enum.
 */
package cl.cgs.pos.core.main;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class POSWorkspaceProperties implements ODBPersistent
{
    private POSImpactMode mode = POSImpactMode.MANUAL;

    public POSImpactMode getGlobalImpactMode()
    {
        return mode;
    }

    public void setGlobalImpactMode(POSImpactMode mode)
    {
        this.mode = mode;
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException
    {
        ODBElement e = odbc.createElement(this.getDescriptorName());
        e.setAttribute("mode", mode.name());
        return e;
    }

    @Override
    public String getDescriptorName()
    {
        return "POSWorkspaceProperties";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException
    {
        // A missing attribute falls back to MANUAL's name; a name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        String modeStr = e.getAttribute("mode", POSImpactMode.MANUAL.name());
        this.mode = POSImpactMode.valueOf(modeStr);
    }

}
