/*
 * Chooses the linear helper from the configured LinearHelperVersion, from V10 through V40. Only
 * the V40 helper receives the configuration. Any other value falls back to V1.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperLinearLegacyFactory {
	
	public static RmesPropagationHelperLinearLegacy get(Configuration conf) {
		final LinearHelperVersion version = conf
				.getConfigurationPropagation()
				.getLinearHelperVersion();
		switch (version) {
		case V10:
			return new RmesPropagationHelperLinearLegacyV1();
		case V20:
			return new RmesPropagationHelperLinearLegacyV2();
		case V30:
			return new RmesPropagationHelperLinearLegacyV3();
		case V40:
			return new RmesPropagationHelperLinearLegacyV4(conf);
		}
		
		// Metodo default de lineal:
		return new RmesPropagationHelperLinearLegacyV1();
	}

}
