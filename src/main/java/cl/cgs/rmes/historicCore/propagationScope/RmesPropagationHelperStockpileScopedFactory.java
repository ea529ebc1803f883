/*
 * Picks the stockpile helper for scoped propagation from the stockpile version in the context's
 * configuration, so the visitor gets V1 or V2 behaviour without knowing which.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.StockpileVersion;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.properties.Configuration;

public final class RmesPropagationHelperStockpileScopedFactory {
	
	private RmesPropagationHelperStockpileScopedFactory() {}
	
	public static RmesPropagationHelperStockpileScoped get(PropagationContext context) {
		Configuration conf = context.getConfiguration();
		StockpileVersion spVersion = conf.getConfigurationPropagation().getStockpileVersion();

		switch (spVersion) {
			case V1:
				return new RmesPropagationHelperStockpileScopedV1(context);
			case V2:
				return new RmesPropagationHelperStockpileScopedV2(context);
		}
		
		// Reached by any version not matched above, which then falls back to the V2 helper.
		return new RmesPropagationHelperStockpileScopedV2(context);
	}

}
