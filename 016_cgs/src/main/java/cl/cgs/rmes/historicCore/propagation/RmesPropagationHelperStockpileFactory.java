/*
 * Chooses the stockpile helper from the configured stockpile version. V1 yields
 * RmesPropagationHelperStockpileV1, while V2 and any other enum value yield the V2 helper, so V2
 * is the fallback.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.StockpileVersion;
import cl.cgs.rmes.properties.Configuration;

public final class RmesPropagationHelperStockpileFactory {

	private RmesPropagationHelperStockpileFactory() {
	}

	public static RmesPropagationHelperStockpile get(Configuration conf) {
		StockpileVersion spVersion = conf.getConfigurationPropagation().getStockpileVersion();
		switch (spVersion) {
		case V1: return new RmesPropagationHelperStockpileV1(conf);
		case V2: return new RmesPropagationHelperStockpileV2(conf);
		default: return new RmesPropagationHelperStockpileV2(conf);
		}
	}

}
