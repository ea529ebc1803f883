/*
 * Gives propagation code its configuration, the interval being worked on, the linear and fraction
 * helpers, a tuple filter and feature flags. It also holds a store of PropagationData keyed by
 * node and type, where the type is PRODUCTION or the deprecated OPERATION; close ends the context.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.properties.Configuration;

public interface PropagationContext {
	public static final int PRODUCTION = 0;
	@Deprecated
	public static final int OPERATION = 1;
	
	Configuration getConfiguration();
	
	IInterval getInterval();
	void setInterval(IInterval interval);

	RmesPropagationHelperLinearLegacy getHelperLinear();
	RmesPropagationHelperFractionLegacy getHelperFraction();
	
	PropagationData getCache(IMesNode node, int type);
	void putCache(IMesNode node, int type, PropagationData data);
	PropagationData removeCache(IMesNode node, int type);
	
	TupleFilter getTupleFilter();
	
	//config
	boolean isOdcActive();
	FractionProcessorType getFractionProcessorType();
	boolean isReserveActive();
	
	void close();

	PropagationData getData(IMesNode node, int type);
}
