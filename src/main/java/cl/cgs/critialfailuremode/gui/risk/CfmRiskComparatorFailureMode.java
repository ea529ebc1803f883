package cl.cgs.critialfailuremode.gui.risk;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;

import java.util.Comparator;

/**
 * Orders failure modes by their catalogue risk on a subsystem, the lowest first; a failure mode
 * without risk is the lowest.
 */
public class CfmRiskComparatorFailureMode implements Comparator<CriticalFailureMode> {

    /**
     * Fixed per comparator; every failure mode is scored on this one subsystem.
     */
    private final Subsystem ss;

    public CfmRiskComparatorFailureMode(Subsystem ss) {
        this.ss = ss;
    }

    @Override
    public int compare(CriticalFailureMode fm1, CriticalFailureMode fm2) {
        return Integer.compare(score(fm1), score(fm2));
    }

    private int score(CriticalFailureMode fm) {
        CfmObjectI obj = fm.getCfmObject();
        // A failure mode without a rating object, or with a GLD017 rating, scores 0 like one
        // without risk.
        SimocaRisk risk = (obj != null) ? obj.getRisk(ss, fm.getId()) : null;
        return score(risk);
    }

    /**
     * Consequence order times occurrence order; 0 without risk.
     */
    static int score(SimocaRisk risk) {
        // For example, consequence order 3 and occurrence order 4 give 12.
        return (risk != null) ? risk.getConsec().getOrder() * risk.getOcurr().getOrder() : 0;
    }
}
