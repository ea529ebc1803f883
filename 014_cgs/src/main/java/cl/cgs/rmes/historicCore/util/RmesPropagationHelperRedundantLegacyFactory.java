/*
 * Chooses the redundant-propagation helper from the configured RedundantHelperVersion. MACROTYPES
 * gives V4, CONSUME_DATE_MACROTYPES gives V5, and DEFAULT or any other value gives V1. Each call
 * builds a new instance.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperRedundantLegacyFactory {
	
	public static RmesPropagationHelperRedundantLegacy get(Configuration conf) {
		RedundantHelperVersion version = conf.getConfigurationPropagation().getRedundantHelperVersion();
		switch(version) {
		case DEFAULT:
			return new RmesPropagationHelperRedundantLegacyV1(conf);
		case MACROTYPES:
			return new RmesPropagationHelperRedundantLegacyV4(conf);
		case CONSUME_DATE_MACROTYPES:
			return new RmesPropagationHelperRedundantLegacyV5(conf);
		default:
			return new RmesPropagationHelperRedundantLegacyV1(conf);

		}
	}

}
