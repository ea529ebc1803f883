/*
 * Adapts RmesPropagation to the IPropagator interface and serves each node's results from a
 * default chunk processor. The constructor registers that processor on the propagation's visitor,
 * so each propagate call fills the processor's map, which getData then reads by node. Propagation
 * errors are rethrown as PropagationException.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorDefault;

import java.util.Date;

public class RmesPropagator implements IPropagator {
    
    private RmesPropagation propagation = new RmesPropagation();

    private RmesPropagationChunkProcessorDefault processor = new RmesPropagationChunkProcessorDefault();

    public RmesPropagator() {
        this.propagation.getVisitor().addProcessors(processor);
    }

    @Override
    public void propagate(IMesNode rootNode, IInterval interval) throws PropagationException {
        try {
            this.propagation.propagate(rootNode, interval);            
        } catch (RmesPropagationException ex) {
            // The caught exception is kept as the cause.
            throw new PropagationException("Error",ex);
        }        
    }

    @Override
    public void propagate(IMesNode rootVisit, Date from, Date to) throws PropagationException {
        try {
            // The dates are turned into an interval, and then the same propagation runs.
            IInterval interval = IntervalFactory.create(from, to);
            this.propagation.propagate(rootVisit, interval);                        
        } catch (RmesPropagationException ex) {
            throw new PropagationException("Error",ex);
        }
    }

    /**
     * option is ignored; this returns the same entry as getData(node).
     */
    @Override
    @Deprecated
    public PropagationDataInterface getData(IMesNode node, int option) {
        return (PropagationDataInterface) this.processor.getMap().get(node);
    }

    @Override
    public PropagationDataInterface getData(IMesNode node) {
        // The entry is cast, so it must be a PropagationDataInterface.
        return (PropagationDataInterface) this.processor.getMap().get(node);
    }
}
