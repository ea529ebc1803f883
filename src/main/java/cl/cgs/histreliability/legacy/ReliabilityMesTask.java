/*
 * Computes, when run as an IndeterminateMesTask, a map from subsystems to values given by
 * ProbFailCostCalculator from the chain and the PCalculator's availability map. getSsToFc returns
 * null until run completes, and each run replaces the previous map.
 */
package cl.cgs.histreliability.legacy;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.fc.ProbFailCostCalculator;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Map;

public class ReliabilityMesTask extends IndeterminateMesTask {

    private Chain chain;

    private PCalculator pc;

    private Map<Subsystem, Double> ssToFc;

    public ReliabilityMesTask(Chain chain, PCalculator pc) {

        this.chain = chain;
        this.pc = pc;

    }

    @Override
    public void run() {
        this.ssToFc =
                ProbFailCostCalculator.getInstance().getAllProbFailCost(this.chain,
                                                                        this.pc.createAllAvailMap());
    }

    public Map<Subsystem, Double> getSsToFc() {
        return this.ssToFc;
    }

}
