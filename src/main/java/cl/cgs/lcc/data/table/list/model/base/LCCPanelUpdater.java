/*
 * Declares three ways to refresh a panel: from a root subsystem, with no argument, or from a list.
 */
package cl.cgs.lcc.data.table.list.model.base;

import cl.cgs.rmes.common.Subsystem;

import java.util.List;

public interface LCCPanelUpdater
{

    public void update(Subsystem subsystem);

    public void update();

    public void update(List<Subsystem> subsystemList);

}
