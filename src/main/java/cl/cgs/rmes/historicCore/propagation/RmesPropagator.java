/*
 * Runs RmesPropagation over a tree and exposes the per-node results. The constructor registers one
 * default chunk processor on the propagation's visitor, so every visited node's data reaches that
 * processor's map. Both propagate overloads wrap RmesPropagationException in PropagationException,
 * and the Date overload first builds an interval through IntervalFactory. getData reads the
 * processor's map, so it returns results only after propagate.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorDefault;
import cl.cgs.rmes.properties.Configuration;

import java.util.Date;

/**
 * Servicio de propagación.
 */
public class RmesPropagator implements IPropagator {

	private Configuration conf;

	private RmesPropagation propagation;

	/**
	 * Collects results during propagate and serves them to getData.
	 */
	private RmesPropagationChunkProcessorDefault processor;


	public RmesPropagator(Configuration conf) {
		this.conf=conf;
		propagation = new RmesPropagation(conf);

		processor = new RmesPropagationChunkProcessorDefault();

		// Registered once here, so every later propagate call feeds the same processor.
		propagation.getVisitor().addProcessors(processor);
	}

	@Override
	public void propagate(IMesNode rootNode, IInterval interval) throws PropagationException {
		try {
			propagation.propagate(rootNode, interval);
		} catch (RmesPropagationException ex) {
			throw new PropagationException("Error",ex);
		}

	}

	@Override
	public void propagate(IMesNode rootVisit, Date from, Date to) throws PropagationException {
		try {
			IInterval interval = IntervalFactory.create(from,to);
			propagation.propagate(rootVisit, interval);
		} catch (RmesPropagationException ex) {
			throw new PropagationException("Error",ex);
		}

	}

	@Override
	@Deprecated
	public PropagationDataInterface getData(IMesNode node, int option) {
		// Ignores option and performs the same lookup as getData(node).
		return (PropagationDataInterface) processor.getMap().get(node);
	}
	
	@Override
	public PropagationDataInterface getData(IMesNode node) {
		return (PropagationDataInterface) processor.getMap().get(node);
	}

}
