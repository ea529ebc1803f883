package cl.cgs.critialfailuremode.gui.risk;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.resources.Utilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Criticality given by the risk the failure catalogue assigns to the failure mode on each
 * subsystem; it keeps nothing of its own.
 */
public class CfmRisk implements CfmObjectI {

    @Override
    public SimocaRisk getRisk(Subsystem ss, String failureModeId) {
        // With no chain or no catalogue manager there is no risk, and the comparators score the
        // failure mode 0.
        Chain chain = Utilities.findChain(ss);
        if (chain == null || chain.getSimocaManager() == null) {
            return null;
        }
        // The catalogue is queried by subsystem nickname, so risks differ per subsystem.
        return chain.getSimocaManager().getRisk(ss.getNickname(), failureModeId);
    }

    /**
     * Risks depend on the subsystem, so two risk ratings are equal here; they are ordered with
     * CfmRiskComparatorFailureMode. Any GLD017 value counts as more critical.
     */
    @Override
    public int compareTo(CfmObjectI o) {
        // Returning -1 against GLD017 matches its 1 against this class, so the order holds in both
        // directions.
        return (o instanceof CfmRisk) ? 0 : -1;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        return ctx.createElement(getDescriptorName());
    }

    @Override
    public String getDescriptorName() {
        return "CfmRisk";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
    }
}
