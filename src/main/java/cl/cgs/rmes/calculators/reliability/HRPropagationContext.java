/*
 * Default propagation context whose tuple filter is an HRTupleFilter built from the chain and the
 * manager, starting on the given interval.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.util.PropagationContextDefault;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.properties.Configuration;

public class HRPropagationContext extends PropagationContextDefault {
	
	private HRTupleFilter filter;

	public HRPropagationContext(IMesNode rootNode, IInterval interval, Configuration conf, Chain chain, HRConfigManager manager){
		super(conf);
		// The filter is fixed at construction, so getTupleFilter always returns this same
		// instance.
		this.filter = new HRTupleFilter(chain, manager);
		this.setInterval(interval);
	}

	@Override
	public TupleFilter getTupleFilter() {
		return this.filter;
	}

}
