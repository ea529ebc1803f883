package cl.cgs.rmes.calculators.criticalanalysis.calculator;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

/**
 * Walks the chain and gives every subsystem its direct impact and its global impact on the
 * selected subsystem (the root when none is selected). The selected subsystem has global impact
 * 1; below it the global impact is the product of the direct impacts on the path up to it; a
 * subsystem outside the selected branch has global impact 0.
 */
public abstract class ACAPCalculatorImpact {

    private Chain chain;
    private Subsystem selectedSubsystem;

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    /** Impact of the subsystem on its parent, between 0 and 1. */
    protected abstract double calculateImpactDirect(Subsystem ss);

    public CAPCalculatorImpactData calculate() {
        final CAPCalculatorImpactData data = new CAPCalculatorImpactData();
        final Subsystem root = chain.getRootSubsystem();
        // With no subsystem selected, impacts are measured against the root.
        final Subsystem selected = selectedSubsystem != null ? selectedSubsystem : root;
        root.preOrden(new ISubsystemVisitor() {

            @Override
            public void visit(Subsystem ss) {
                // The root's direct impact is fixed at 1, and the subclass is never asked about
                // the root.
                double direct = ss == root ? 1d : calculateImpactDirect(ss);
                data.put(ss, direct, calculateGlobal(ss, selected));
            }
        });
        return data;
    }

    /**
     * Walks up from ss, multiplying the direct impacts of each node below selected; the selected
     * node's own impact is left out. Example: 0.5 under 0.8 under selected gives 0.4. This runs
     * for every node, so cost grows with tree size times depth.
     */
    private double calculateGlobal(Subsystem ss, Subsystem selected) {
        double impact = 1d;
        Subsystem node = ss;
        while (node != null && node != selected) {
            impact *= calculateImpactDirect(node);
            node = node.getParent();
        }
        // Reaching the top without meeting selected means ss lies outside its branch.
        return node == selected ? impact : 0d;
    }
}
