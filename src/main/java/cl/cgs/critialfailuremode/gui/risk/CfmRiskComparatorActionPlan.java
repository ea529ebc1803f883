package cl.cgs.critialfailuremode.gui.risk;

import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;

import java.util.Comparator;

/**
 * Orders action plans by the highest risk among their failure modes, the highest first.
 */
public class CfmRiskComparatorActionPlan implements Comparator<CriticalFailureActionPlan> {

    @Override
    public int compare(CriticalFailureActionPlan ap1, CriticalFailureActionPlan ap2) {
        // The arguments are swapped to put the highest score first: 12 sorts before 6, and plans
        // without risk, scoring 0, go last.
        return Integer.compare(CfmRiskComparatorFailureMode.score(ap2.getRisk()), CfmRiskComparatorFailureMode.score(ap1.getRisk()));
    }
}
