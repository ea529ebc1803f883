/*
 * Propagation context that keeps each node's propagated data in an in-memory map and notifies a
 * listener on every store. It wraps one Configuration, read live for the ODC, fraction processor
 * and reserve flags. It also holds the interval and tuple filter that visitors read. The linear
 * and fraction helpers are built once from that configuration in the constructor. Only cache
 * option 0 is supported; the cache methods throw a RuntimeException for any other option.
 * HRCalculatorPro sets the filter and the listener before handing the context to the propagation
 * visitor.
 */
package cl.cgs.rmes.calculators.reliability;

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
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

public class HRPropagationContextPro implements PropagationContext {

	private Configuration conf;

	private TupleFilter filter;
	private IInterval interval;

    private RmesPropagationHelperLinearLegacy	helperLinear;
    private RmesPropagationHelperFractionLegacy helperFraction;
	
	/**
	 * One entry per node, keyed by the node itself; storing the same node again replaces its data.
	 */
	private final Map<IMesNode, PropagationData> map;

	public interface PutCacheListener {

		void listen(Subsystem ss, PropagationData data);

	}

	/**
	 * No-op default, so putCache can always notify even if setListener is never called.
	 */
	private PutCacheListener listener = new PutCacheListener() {

		@Override
		public void listen(Subsystem ss, PropagationData data) {
		}

	};

	public HRPropagationContextPro(IInterval interval, Configuration conf) {
		
		this.interval = interval;
		this.conf = conf;
		this.map = new HashMap<IMesNode, PropagationData>();
		
		// The ODC flag is applied to the linear helper once here, while isOdcActive reads the
		// configuration on every call.
		boolean odcActive = conf.getConfigurationPropagation().isOdcActive();
		
	    this.helperLinear = RmesPropagationHelperLinearLegacyFactory.get(conf);
	    helperLinear.setOdcActive(odcActive);
	    this.helperFraction = RmesPropagationHelperFractionLegacyFactory.get(conf);		
	}

	public PutCacheListener getListener() {
		return listener;
	}

	public void setListener(PutCacheListener listener) {
		this.listener = listener;
	}

	@Override
	public Configuration getConfiguration() {
		return this.conf;
	}

	@Override
	public IInterval getInterval() {
		return this.interval;
	}

	public void setFilter(TupleFilter filter) {
		this.filter = filter;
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

	/**
	 * Plain map lookup; it returns null for a node never stored or already removed.
	 */
	@Override
	public PropagationData getCache(IMesNode node, int option) {
		if (option == 0) {
			return this.map.get(node);
		}
		throw new RuntimeException("'option' no soportada: " + option);
	}

	@Override
	public void putCache(IMesNode node, int option, PropagationData data) {
		if (option == 0) {
			this.map.put(node, data);
			this.listener.listen((Subsystem) node, data);
			return;
		}
		throw new RuntimeException("'option' no soportada: " + option);
	}

	@Override
	public PropagationData removeCache(IMesNode child, int option) {
		if (option == 0) {
			return this.map.remove(child);
		}
		throw new RuntimeException("'option' no soportada: " + option);
	}

	@Override
	public TupleFilter getTupleFilter() {
		return this.filter;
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
	public PropagationData getData(IMesNode node, int option) {
		return this.getCache(node, option);
	}

}
