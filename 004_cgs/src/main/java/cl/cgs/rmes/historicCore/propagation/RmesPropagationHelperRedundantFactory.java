/*
 * Chooses the redundant-propagation helper: DEFAULT maps to V1 and MACROTYPES maps to V4. Any
 * other value falls back to V1, and a null version throws NullPointerException at the switch.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.RedundantHelperVersion;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperRedundantFactory {

    public static RmesPropagationHelperRedundant get(Configuration conf) {

        RedundantHelperVersion version = conf.getConfigurationPropagation().getRedundantHelperVersion();
        switch (version) {
            case DEFAULT:
                return new RmesPropagationHelperRedundantV1(conf);
            case MACROTYPES:
                return new RmesPropagationHelperRedundantV4(conf);
        }
        return new RmesPropagationHelperRedundantV1(conf);
    }

}
