/*
 * Runs a propagation from the chain's root subsystem over the context's full interval, with an
 * MDFSProcessor attached, and keeps the per-node results it produces. Failures are stored rather
 * than thrown, so callers should check getException after calculate before using getData.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;

import java.util.List;
import java.util.Map;

public class MDFSCalculator {
    private Map<IMesNode, MDFSProcessorData> data;
    private Exception ex;

    public void calculate(MDFSContext ctxt) {
        Chain chain = ctxt.getChain();
        IInterval interval = ctxt.getFullInterval();
        List<IInterval> intervals = ctxt.getIntervals();

        Map<MesTupleType, Boolean> selection = ctxt.getMttToSelected();

        // With no full interval nothing is propagated, and the data left over from any earlier run
        // stays as it was.
        if (interval == null) {
            this.ex = new Ex("intervalo nulo");
            return;
        }

        try {
            MDFSProcessor pr = new MDFSProcessor(intervals, selection);

            RmesPropagation propagation = new RmesPropagation(ctxt.getConf());
            // The processor must be registered before propagate so that it receives every chunk.
            propagation.getVisitor().addProcessors(pr);

            propagation.propagate(chain.getRootSubsystem(), interval);

            // Reached only on success; after a propagation exception, data keeps its previous
            // value.
            this.data = pr.getData();

        } catch (RmesPropagationException ex) {
            this.ex = new Ex("Error de propagacion", ex);
        }
    }

    public Map<IMesNode, MDFSProcessorData> getData() {
        return this.data;
    }

    public Exception getException() {
        return this.ex;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the calculator that created
     * it.
     */
    public class Ex extends Exception {
        public Ex(String msg) {
            super(msg);
        }

        public Ex(String msg, Throwable ex) {
            super(msg, ex);
        }
    }

}
