/*
 * Wraps an existing chain so that an OPM system becomes its root subsystem. Failure cost is passed
 * on to the wrapped chain, and Ci gives an hourly cost from that chain's billing figures.
 */
package cl.cgs.opm.core.elements.systems.nodes;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.properties.Configuration;

public class OPMChain extends Chain {
    private final Chain chain;
    private final OPMSystem system;

    public OPMChain(Chain chain, OPMSystem system){
        this.chain = chain;
        this.system = system;
    }

    @Override
    public Subsystem getRootSubsystem() {
        return system.getAsSubsystem();
    }

    @Override
    public double getChainFailureCost(double chainAvail, double hoursToAnalize) {
        return chain.getChainFailureCost(chainAvail, hoursToAnalize);
    }

    /**
     * Annual billing times (1 − ICV), divided by configured annual operating hours; e.g. 876000 ×
     * (1 − 0.25) / 8760 = 75.
     */
    public double Ci(){
        return (chain.getAnnualBilling())
                * (1 - chain.getICV())
                / Configuration.getInstance().getAnnualOpHours();
    }
}
