/*
 * Keeps the per-run state for a propagation pass over subsystems: the configuration, the interval
 * being analyzed, a default tuple filter, linear and fraction helpers built once from the
 * configuration, and a map that caches PropagationData per Subsystem. Callers store a node's
 * result with putCache and read it back through getCache or getData. Only option 0 is backed by
 * the map. The flag getters ask the configuration again on each call instead of keeping a copy.
 */
package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacyFactory;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacyFactory;
import cl.cgs.rmes.historicCore.util.TupleFilterDefault;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

public class FCAvailCalculatorContext implements PropagationContext {
	private IInterval interval;
	private final Configuration conf;
	private final TupleFilter filter;
	/**
	 * Keyed by subsystem. It is filled only through option 0 of putCache and emptied by
	 * removeCache or removeProductionData.
	 */
	private final Map<Subsystem, PropagationData> ssToData;
	private RmesPropagationHelperLinearLegacy helperLinear;
	private RmesPropagationHelperFractionLegacy helperFraction;

	public FCAvailCalculatorContext(Configuration conf, IInterval interval) {
		this.conf = conf;
		this.filter = new TupleFilterDefault();
		this.interval = interval;

		this.ssToData = new HashMap<>();
		
		boolean odcActive = conf.getConfigurationPropagation().isOdcActive();
		this.helperLinear = RmesPropagationHelperLinearLegacyFactory.get(conf);
		// The linear helper keeps the ODC flag read here, while isOdcActive queries the
		// configuration anew on every call.
		this.helperLinear.setOdcActive(odcActive);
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
	public PropagationData getCache(IMesNode node, int option) {
		// Only option 0 is cached, and any other option returns null. The node must be a Subsystem
		// or the cast throws ClassCastException. A subsystem that was never stored also yields
		// null.
		if (option == 0) {
			Subsystem ss = (Subsystem) node;
			return ssToData.get(ss);
		}
		return null;
	}

	@Override
	public void putCache(IMesNode node, int option, PropagationData data) {
		// Other options are dropped without effect. Storing again for the same subsystem replaces
		// the earlier data.
		if (option == 0) {
			Subsystem ss = (Subsystem) node;
			ssToData.put(ss, data);
		}
	}

	@Override
	public PropagationData removeCache(IMesNode child, int option) {
		if (option == 0) {
			Subsystem ss = (Subsystem) child;
			return ssToData.remove(ss);
		}
		return null;
	}

	@Override
	public TupleFilter getTupleFilter() {
		return filter;
	}

	@Override
	public void close() {
	}

	/**
	 * Has the same effect as removeCache with option 0, but without the cast or the returned data.
	 */
	public void removeProductionData(Subsystem child) {
		ssToData.remove(child);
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
	public PropagationData getData(IMesNode node, int option) {
		// Reads straight from the cache, so it yields null for uncached nodes and for non-zero
		// options.
		return getCache(node, option);
	}

	@Override
	public RmesPropagationHelperLinearLegacy getHelperLinear() {
		return helperLinear;
	}

	@Override
	public RmesPropagationHelperFractionLegacy getHelperFraction() {
		return helperFraction;
	}
}
