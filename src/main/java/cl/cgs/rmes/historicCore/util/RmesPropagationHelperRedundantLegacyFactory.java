/*
 * Picks the redundant-failure helper from the configured version: V1 for DEFAULT and any unlisted
 * value, V4 for MACROTYPES.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperRedundantLegacyFactory
{

	public static RmesPropagationHelperRedundantLegacy get(Configuration conf)
	{
		RedundantHelperVersion version = conf.getConfigurationPropagation().getRedundantHelperVersion();

		// Switching on a null version throws NullPointerException, so the configuration must
		// supply one.
		switch (version)
		{

		// Por defecto la versión histórica
		case DEFAULT:
			return new RmesPropagationHelperRedundantLegacyV1(conf);

		case MACROTYPES:
			return new RmesPropagationHelperRedundantLegacyV4(conf);

		}

		return new RmesPropagationHelperRedundantLegacyV1(conf);
	}

}
