/*
 * Holds the per-run state the availability visitors share: the analysis interval, the
 * configuration, an accept-all tuple filter, the three legacy propagation helpers and a cache of
 * propagation data per subsystem. The helpers are built once from the configuration in the
 * constructor, and the same instances are handed out on every call, so state set on them carries
 * over from one node to the next. Only option 0 is backed by the cache; every other option reads
 * null and writes nothing.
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
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacyFactory;
import cl.cgs.rmes.historicCore.util.TupleFilterDefault;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.Map;

public class FCAvailCalculatorContext implements PropagationContext
{
	private IInterval interval;
	private final Configuration conf;
	private final TupleFilter filter;
	/**
	 * Keyed by subsystem; filled by putCache with option 0 and emptied by removeCache or
	 * removeProductionData.
	 */
	private final Map<Subsystem, PropagationData> ssToData;
	//Legacy
	private RmesPropagationHelperLinearLegacy helperLinear;
	private RmesPropagationHelperFractionLegacy helperFraction;
	private RmesPropagationHelperRedundantLegacy helperRedundant;
	
	
	public FCAvailCalculatorContext(Configuration conf, IInterval interval)
	{
		this.conf = conf;
		this.filter = new TupleFilterDefault();
		this.interval = interval;
		this.ssToData = new HashMap<Subsystem, PropagationData>();
		
		// Legacy
		boolean odcActive = conf.getConfigurationPropagation().isOdcActive();
		
		
		
		// Linear
		this.helperLinear = RmesPropagationHelperLinearLegacyFactory.get(conf);
		// This seeds the flag once; isOdcActive rereads the configuration on each call, and
		// FCAvailCalculatorVisitor copies that value to the helper before each node.
		this.helperLinear.setOdcActive(odcActive);
		
		
		// Fraccion
		this.helperFraction = RmesPropagationHelperFractionLegacyFactory.get(conf);
		
		
		// Redundancia
		this.helperRedundant = RmesPropagationHelperRedundantLegacyFactory.get(conf);
	}

	@Override
	public Configuration getConfiguration()
	{
		return this.conf;
	}

	@Override
	public IInterval getInterval()
	{
		return this.interval;
	}

	@Override
	public void setInterval(IInterval interval)
	{
		this.interval = interval;
	}

	@Override
	public PropagationData getCache(IMesNode node, int option)
	{
		// For option 0 the node must be a Subsystem or the cast throws ClassCastException; a
		// subsystem with no entry also yields null.
		if (option == 0)
		{
			Subsystem ss = (Subsystem)node;
			return this.ssToData.get(ss);
		}
		
		return null;
	}

	@Override
	public void putCache(IMesNode node, int option, PropagationData data)
	{
		// Any other option is silently ignored, and a second put for the same subsystem replaces
		// the earlier data.
		if (option == 0)
		{
			Subsystem ss = (Subsystem)node;
			this.ssToData.put(ss, data);
		}
	}

	@Override
	public PropagationData removeCache(IMesNode child, int option)
	{
		if (option == 0)
		{
			Subsystem ss = (Subsystem)child;
			return this.ssToData.remove(ss);
		}
		
		return null;
	}

	@Override
	public TupleFilter getTupleFilter()
	{
		return this.filter;
	}

	/**
	 * Same effect as removeCache with option 0, without returning the removed data.
	 */
	public void removeProductionData(Subsystem child)
	{
		this.ssToData.remove(child);
	}

	@Override
	public boolean isOdcActive()
	{
		return this.conf.getConfigurationPropagation().isOdcActive();
	}

	@Override
	public FractionProcessorType getFractionProcessorType()
	{
		return this.conf.getConfigurationPropagation().getFractionProcessorType();
	}

	@Override
	public boolean isReserveActive()
	{
		return this.conf.getConfigurationPropagation().isReserveActive();
	}

	/**
	 * Does not clear the cache, so cached data stays until it is removed.
	 */
	@Override
	public void close()
	{
		// No es necesario
	}


	/**
	 * Only a cache read: nothing is computed when the node has no entry.
	 */
	@Override
	public PropagationData getData(IMesNode node, int option)
	{
		return this.getCache(node, option);
	}

	@Override
	public RmesPropagationHelperLinearLegacy getHelperLinear()
	{
		return this.helperLinear;
	}

	@Override
	public RmesPropagationHelperFractionLegacy getHelperFraction()
	{
		return this.helperFraction;
	}

	@Override
	public RmesPropagationHelperRedundantLegacy  getHelperRedundant()
	{
		return this.helperRedundant;
	}
}
