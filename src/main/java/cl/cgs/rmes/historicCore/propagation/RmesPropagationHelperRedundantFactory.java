/*
 * Builds the redundant propagation helper named by the configured version: MACROTYPES gives V4,
 * CONSUME_DATE_MACROTYPES gives V5, and DEFAULT or any other value gives V1.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperRedundantFactory {

	public static RmesPropagationHelperRedundant get(Configuration conf) {
		RedundantHelperVersion version = conf.getConfigurationPropagation().getRedundantHelperVersion();
		// A null version makes this switch throw NullPointerException.
		switch (version) {
			case DEFAULT: 
				return new RmesPropagationHelperRedundantV1(conf);
			case MACROTYPES: 
				return new RmesPropagationHelperRedundantV4(conf);
			case CONSUME_DATE_MACROTYPES: 
				return new RmesPropagationHelperRedundantV5(conf);
				default:
				return new RmesPropagationHelperRedundantV1(conf);
		}
	}
}
