/*
 * Sorts each visited subsystem into lists supplied by the caller, based on its simulated curve
 * configuration in the given scenario. The visitor keeps the list references it receives, so the
 * caller reads the results from those same lists after the traversal. Nothing here clears them.
 */
package cl.cgs.lcc.gui.detalle.simulado.visitor;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemCurveConfiguration;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.ArrayList;

public class LCCDetailsConfigurationVisitor implements IMesNodeVisitor<Subsystem> {

    private final ArrayList<Subsystem> failureModeList;
    private final ArrayList<Subsystem> meanTimesList;
    private final ArrayList<Subsystem> reliabilityList;
    private final ArrayList<Subsystem> planList;
    private final LCCSimulatedScenario indicator;

    public LCCDetailsConfigurationVisitor(ArrayList<Subsystem> failureModeList, ArrayList<Subsystem> meanTimesList, ArrayList<Subsystem> reliabilityList, ArrayList<Subsystem> planList, LCCSimulatedScenario indicator) {
        this.failureModeList = failureModeList;
        this.meanTimesList = meanTimesList;
        this.reliabilityList = reliabilityList;
        this.planList = planList;
        this.indicator = indicator;
    }

    @Override
    public void visit(Subsystem node) {
        LCCSimulatedSystemCurveConfiguration config = indicator.getSystemConfig(node);
        // The type checks run in this order and stop at the first match, so a node lands in at
        // most one of the three type lists. A type that matches none of them adds the node to
        // none; the plan check below is independent.
        if (config.getConfigType().isFailureModes()) {
            failureModeList.add(node);
        } else if (config.getConfigType().isMeanTimes()) {
            meanTimesList.add(node);
        } else if (config.getConfigType().isReliability()) {
            reliabilityList.add(node);
        }
        if(config.isPlanSetted())
        {
            planList.add(node);
        }
    }
}
