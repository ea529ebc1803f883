/*
 * Sorts subsystems by risk score, highest first. A subsystem's score is the largest
 * consequence-order × occurrence-order product among the catalogue risks of its chain for that
 * subsystem. Scores are cached in a map: the listed subsystems are scored at construction, and
 * others on their first comparison.
 */
package cl.cgs.critialfailuremode.gui.risk;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.risk.SimocaRisk;
import cl.cgs.rmes.resources.Utilities;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders subsystems by the highest catalogue risk among their failure modes, the highest first.
 * The scores of the given subsystems are worked out once, when built.
 */
public class SsRiskComparator implements Comparator<Subsystem> {

    private final Map<Subsystem, Integer> mapSsToScore = new HashMap<Subsystem, Integer>();

    public SsRiskComparator(List<Subsystem> listSs) {
        for (Subsystem ss : listSs) {
            mapSsToScore.put(ss, score(ss));
        }
    }

    /**
     * Gives 0 when there is no chain, no catalogue manager, no risk map or an empty map. For
     * example, risks of 2 × 3 and 4 × 1 give 6.
     */
    private static int score(Subsystem ss) {
        Chain chain = Utilities.findChain(ss);
        if (chain == null || chain.getSimocaManager() == null) {
            return 0;
        }
        Map<String, SimocaRisk> riskMap = chain.getSimocaManager().getRiskMap(ss.getNickname());
        int max = 0;
        if (riskMap != null) {
            for (SimocaRisk risk : riskMap.values()) {
                max = Math.max(max, CfmRiskComparatorFailureMode.score(risk));
            }
        }
        return max;
    }

    /**
     * A subsystem missing from the cache is scored once and stored. Later changes to the catalogue
     * do not change a score that is already cached.
     */
    private int getScore(Subsystem ss) {
        Integer score = mapSsToScore.get(ss);
        if (score == null) {
            score = score(ss);
            mapSsToScore.put(ss, score);
        }
        return score;
    }

    @Override
    public int compare(Subsystem ss1, Subsystem ss2) {
        // The arguments are swapped so that higher scores come first. Equal scores give 0, so a
        // stable sort keeps their order.
        return Integer.compare(getScore(ss2), getScore(ss1));
    }
}
