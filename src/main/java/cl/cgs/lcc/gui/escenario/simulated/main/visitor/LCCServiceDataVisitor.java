/*
 * Visits subsystem nodes and writes each equipment's simulation input into the shared
 * OPMSimulationData, taking the values from that equipment's configuration in the scenario. Nodes
 * that are not equipment are ignored. Every equipment entry carries its plan tuples. Only a
 * non-default configuration also supplies the four times from its selected configuration; a
 * default one passes null for all four.
 */
package cl.cgs.lcc.gui.escenario.simulated.main.visitor;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemCurveConfiguration;
import cl.cgs.rmes.calculators.opm.OPMSimulationData;
import cl.cgs.rmes.calculators.opm.OPMSystemSimulationData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class LCCServiceDataVisitor implements IMesNodeVisitor<Subsystem>{

    
    private final OPMSimulationData data;
    private final LCCSimulatedScenario scenario;
    

 
    public LCCServiceDataVisitor(OPMSimulationData data, LCCSimulatedScenario scenario) {
    
        this.data=data;
        this.scenario=scenario;
    
    }


    @Override
    public void visit(Subsystem node) {
    
        // Only equipment nodes get an entry; other subsystems leave the data unchanged.
        if (node.isEquipment()){
            
            LCCSimulatedSystemCurveConfiguration systemConfig = this.scenario.getSystemConfig(node);
            
            // Non-default types copy Tboa, Ttoa, TbfMc and TtrMc from the selected configuration,
            // in that argument order.
            if(!systemConfig.getConfigType().isDefault())
                
                this.data.setSubsystemData(node,
                                            new OPMSystemSimulationData(systemConfig.getPlanTuples(),
                                                                        systemConfig.getSelectedConfiguration().getTboa(), 
                                                                        systemConfig.getSelectedConfiguration().getTtoa(), 
                                                                        systemConfig.getSelectedConfiguration().getTbfMc(), 
                                                                        systemConfig.getSelectedConfiguration().getTtrMc()
                                                                       )
                                          );
            else
    
                this.data.setSubsystemData(node,new OPMSystemSimulationData(systemConfig.getPlanTuples(), null, null, null, null));
            
        }    
        
    }
    
}
