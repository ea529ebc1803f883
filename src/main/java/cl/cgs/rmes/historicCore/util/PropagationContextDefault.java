/*
 * Context backed by a Configuration. The helpers and filter are built once in the constructor, and
 * a single map caches production data per node. The feature flags are re-read from the
 * configuration on every call. The interval stays null until setInterval is called.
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
	private final RmesPropagationHelperRedundantLegacy helperRedundant;
	private IInterval interval;
	
	/**
	 * Holds only production entries, since putCache stores nothing else.
	 */
	private final Map<IMesNode, PropagationData> mapProductionData = new HashMap<>();
	
	public PropagationContextDefault(Configuration conf) {
		super();
		this.conf = conf;
		this.filter = new TupleFilterDefault();
		
		// The linear helper receives the ODC flag once, at construction, while isOdcActive reads
		// the configuration anew on each call.
		boolean odcActive = conf.getConfigurationPropagation().isOdcActive();
		helperLinear = RmesPropagationHelperLinearLegacyFactory.get(conf);
		helperLinear.setOdcActive(odcActive);
		helperFraction = RmesPropagationHelperFractionLegacyFactory.get(conf);
		helperRedundant = RmesPropagationHelperRedundantLegacyFactory.get(conf);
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
	public RmesPropagationHelperRedundantLegacy getHelperRedundant() {
		return helperRedundant;
	}

	@Override
	public PropagationData getCache(IMesNode node, int type) {
		if (type == PRODUCTION) {
			if (!mapProductionData.containsKey(node)) {
				throw new RuntimeException("Data invalida! Revisar que las listas de equipos NO contengan equipos eliminados! Nodo: " + node);
			}
			return mapProductionData.get(node);
		} else {
			if (!mapProductionData.containsKey(node)) {
				throw new RuntimeException("Data invalida! Revisar que las listas de equipos NO contengan equipos eliminados! Nodo: " + node);
			}
			return mapProductionData.get(node);
		}		
	}

	@Override
	public void putCache(IMesNode node, int type, PropagationData data) {
		if (type == PRODUCTION) {
			mapProductionData.put(node, data);
		}
	}

	@Override
	public PropagationData removeCache(IMesNode child, int production) {
		return null;
	}

	@Override
	public TupleFilter getTupleFilter() {
		return filter;
	}

	@Override
	public boolean isOdcActive() {
		return conf.getConfigurationPropagation().isOdcActive();
	}

	@Override
	public FractionProcessorType getFractionProcessorType() {
		return conf.getConfigurationPropagation().getFractionProcessorType();
	}

	@Override
	public boolean isReserveActive() {
		return conf.getConfigurationPropagation().isReserveActive();
	}

	@Override
	public void close() {
	}

	@Override
	public PropagationData getData(IMesNode node, int operacion) {
		return getCache(node, operacion);
	}
}
