/*
 * Chooses the fraction helper from the configured FractionProcessorType: PONDERATE gives V1,
 * CONSUME gives V2 and CONSUME_MACROTYPE gives V3. Any other value falls through to V1. A null
 * type throws NullPointerException in the switch.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperFractionLegacyFactory {
	
	public static RmesPropagationHelperFractionLegacy get(Configuration conf) {
		final FractionProcessorType fpt = conf
				.getConfigurationPropagation()
				.getFractionProcessorType();
		
		switch (fpt) {
			case PONDERATE:
				return new RmesPropagationHelperFractionLegacyV1(conf);
				
			case CONSUME:
				return new RmesPropagationHelperFractionLegacyV2(conf);
			case CONSUME_MACROTYPE:
				return new RmesPropagationHelperFractionLegacyV3(conf);
		}
		
		// Metodo default de las fracciones:
		return new RmesPropagationHelperFractionLegacyV1(conf);
	}
}
