/*
 * Holds the shared state of one propagation run: the configuration, a tuple filter, a linear and a
 * fraction helper, the current interval, and per-node failure data. The two helpers are chosen
 * once in the constructor by their factories from the configuration. Callers store each node's
 * data with putCache and read it back with getCache or getData, so a node must be stored before it
 * is read.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

public class PropagationContextDefault implements PropagationContext {

	private final Configuration conf;
	private final TupleFilterDefault filter;
	private final RmesPropagationHelperLinearLegacy helperLinear;
	private final RmesPropagationHelperFractionLegacy helperFraction;
	
	private IInterval interval;
	/**
	 * Keyed by node; filled only through putCache with option 0.
	 */
	private final Map<IMesNode, PropagationData> mapProductionData = new HashMap<>();
	
	public PropagationContextDefault(Configuration conf) {
		super();
		this.conf = conf;
		this.filter = new TupleFilterDefault();
		
		boolean odcActive = conf
				.getConfigurationPropagation()
				.isOdcActive();
		
		// The ODC flag is pushed into the linear helper once, here; a later configuration change
		// reaches isOdcActive but not this helper.
		this.helperLinear = RmesPropagationHelperLinearLegacyFactory.get(conf);
		this.helperLinear.setOdcActive(odcActive);

		// The fraction helper's node, overcapacity and creator are not set here; callers must set
		// them before each process call.
		this.helperFraction = RmesPropagationHelperFractionLegacyFactory.get(conf);
		
	}

	@Override
	public Configuration getConfiguration() {
		return conf;
	}

	@Override
	public IInterval getInterval() {
		return interval;
	}
	
	@Override
	public void setInterval(IInterval interval) {
		this.interval = interval;
	}

	@Override
	public RmesPropagationHelperLinearLegacy getHelperLinear() {
		return helperLinear;
	}

	@Override
	public RmesPropagationHelperFractionLegacy getHelperFraction() {
		return helperFraction;
	}

	@Override
	public PropagationData getCache(IMesNode node, int option) {
		if (option == 0) {
			if (!mapProductionData.containsKey(node)) {
				throw new RuntimeException("Data invalida! Revisar que las listas de equipos NO contengan equipos eliminados! Nodo: " + node);
			}

			return mapProductionData.get(node);
		}
		
		if (!mapProductionData.containsKey(node))
			throw new RuntimeException("Data invalida! Revisar que las listas de equipos NO contengan equipos eliminados! Nodo: " + node);
		return mapProductionData.get(node);
	}

	@Override
	public PropagationData getData(IMesNode node, int option) {
		return getCache(node, option);
	}
	
	@Override
	public void putCache(IMesNode node, int option, PropagationData data) {
		if (option == 0) {
			mapProductionData.put(node, data);
		}
	}

	@Override
	public PropagationData removeCache(IMesNode child, int option) {
		return null;
	}
	
	@Override
	public void close() {
		//NOP
	}

	@Override
	public TupleFilter getTupleFilter() {
		return this.filter;
	}

	@Override
	public boolean isOdcActive() {
		return conf
				.getConfigurationPropagation()
				.isOdcActive();
	}

	@Override
	public FractionProcessorType getFractionProcessorType() {
		return conf
				.getConfigurationPropagation()
				.getFractionProcessorType();
	}

	@Override
	public boolean isReserveActive() {
		return conf
				.getConfigurationPropagation()
				.isReserveActive();
	}
	
}
