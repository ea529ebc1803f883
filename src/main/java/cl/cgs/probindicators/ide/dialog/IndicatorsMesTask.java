/*
 * Computes every indicator for the whole chain and writes them into a tree-table model. run builds
 * the availability map first, passes it to the failure-cost calculator, then visits subsystems
 * from the root through preOrden, filling four model columns for each one.
 */
package cl.cgs.probindicators.ide.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.fc.ProbFailCostCalculator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Map;

public class IndicatorsMesTask extends IndeterminateMesTask {

    //Entrada
    private Chain chain;
    private PCalculator pc;
    //Salida
    private TTSsModel model;
    private Map<Subsystem, Double> ssToAvail;
    private Map<Subsystem, Double> ssToFailCost;

    IndicatorsMesTask(Chain chain, PCalculator pc, TTSsModel model) {
        this.chain = chain;
        this.pc = pc;
        this.model = model;
    }
    
    @Override
    public void run() {
        Subsystem ssRoot = chain.getRootSubsystem();
        ssToAvail = pc.createAllAvailMap();
        // Failure cost is computed from the availability map, so that map must exist before this
        // call.
        ssToFailCost = ProbFailCostCalculator.getInstance().getAllProbFailCost(chain, ssToAvail);
        // columnas del modelo en el orden de IndicatorsConstants.COL_NAMES
        ssRoot.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(Subsystem ss) {
                // Reliability and MTTI availability are asked of the calculator per subsystem,
                // while availability and failure cost come from the precomputed maps.
                model.setModelValueAt(pc.getReliability(ss), ss, 0);
                model.setModelValueAt(ssToAvail.get(ss), ss, 1);
                model.setModelValueAt(pc.getAvailabilityMtti(ss), ss, 2);
                model.setModelValueAt(ssToFailCost.get(ss), ss, 3);
            }
        });
    }
}
