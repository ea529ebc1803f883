/*
 * State shared during a propagation run: the analysis interval, the three legacy helpers, a cache
 * of PropagationData per node and data type, the tuple filter, and configuration flags.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.properties.Configuration;

public interface PropagationContext {
	
	/**
	 * Data type key passed to the cache methods and to getData.
	 */
	public static final int PRODUCTION = 0;
	
	@Deprecated
	public static final int OPERATION = 1;
	
	IInterval getInterval();
	
	void setInterval(IInterval interval);
	
	RmesPropagationHelperLinearLegacy getHelperLinear();
	
	RmesPropagationHelperFractionLegacy getHelperFraction();
	
	RmesPropagationHelperRedundantLegacy getHelperRedundant();
	
	/**
	 * Cache entries are looked up by node together with a type key such as PRODUCTION.
	 */
	PropagationData getCache(IMesNode node, int type);
	
	void putCache(IMesNode node, int type, PropagationData data);

	PropagationData removeCache(IMesNode child, int production);
	
	TupleFilter getTupleFilter();
	
	Configuration getConfiguration();

	boolean isOdcActive();
	
	FractionProcessorType getFractionProcessorType();

	boolean isReserveActive();
	
	void close();

	PropagationData getData(IMesNode node, int operacion);
}
