package cl.cgs.critialfailuremode.gui.risk;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * How critical a failure mode is rated: by its GLD017 value or by the risk in the failure
 * catalogue. Ratings compare by criticality, the least critical first.
 */
public interface CfmObjectI extends ODBPersistent, Comparable<CfmObjectI> {

    /**
     * The catalogue risk of the failure mode on the subsystem; null when the rating is not a
     * risk or the catalogue has none.
     */
    SimocaRisk getRisk(Subsystem ss, String failureModeId);
}
