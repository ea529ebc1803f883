/*
 * Adapts RmesPropagation to the ISsPropagator interface. propagate runs the propagation over an
 * interval, and an anonymous chunk processor merges each chunk's failures into a per-subsystem
 * PropagationData in map1. All getters read that same map, so they return null for a subsystem
 * until a propagation has produced a chunk for it. Data from repeated propagate calls accumulates
 * in the same entries.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.properties.Configuration;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesPropagatorConnector implements ISsPropagator {

	private Configuration conf;

	private Map<Subsystem, PropagationData> map1 = new HashMap<Subsystem, PropagationData>();

	private Map<Subsystem, PropagationData> map2 = new HashMap<Subsystem, PropagationData>();

	public RmesPropagatorConnector(Configuration conf) {
		this.conf = conf;
	}

	@Override
	public PropagationDataInterface getData(Subsystem node, int option) {
		// Only option 0 has data; any other option yields null.
		return 0 == option ? getPropagationDataRate(node) : null;
	}

	@Override
	public void propagate(Subsystem rootNode, Date from, Date to) throws PropagationException {
		propagate(rootNode, IntervalFactory.create(from, to));
	}

	@Override
	public void propagate(Subsystem rootNode, IInterval interval) throws PropagationException {
		try {
			RmesPropagation p = new RmesPropagation(conf);
			p.propagate(rootNode, interval, new RmesPropagationChunkProcessor() {

				@Override
				public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
					PropagationData pdata = map1.get(chunkNode);
					if (null == pdata) {
						pdata = new PropagationData(chunkNode);
						// The cast requires every chunk node to be a Subsystem; otherwise it
						// throws ClassCastException.
						map1.put((Subsystem) chunkNode, pdata);
					}
					List<IFailure> fails = pdata.getFailures();
					// The merge is kept only if getFailures returns the list that pdata itself
					// holds, since nothing is written back.
					fails.addAll(chunkData.getFailures());
				}
			});
		} catch (RmesPropagationException ex) {
			// The propagation's own exception is wrapped in the interface's checked
			// PropagationException and kept as its cause.
			throw new PropagationException("Error", ex);
		}
	}

	@Override
	@Deprecated
	public PropagationData getPropagationDataRate(Subsystem ss) {
		return map1.get(ss);
	}

	@Override
	@Deprecated
	public PropagationData getPropagationDataMt(Subsystem ss) {
		return map1.get(ss);
	}

	@Override
	public PropagationData getData(Subsystem ss) {
		return map1.get(ss);
	}

	@Override
	public Configuration getConfiguration() {
		return conf;
	}
}
