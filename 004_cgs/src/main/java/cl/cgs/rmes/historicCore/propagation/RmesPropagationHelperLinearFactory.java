/*
 * Chooses the linear-propagation helper from the configured version: V10 and V40 receive the
 * configuration, while V20 and V30 take none. Any other value falls back to V1, and a null version
 * throws NullPointerException at the switch.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperLinearFactory {

    public static RmesPropagationHelperLinear get(Configuration conf) {
        LinearHelperVersion version = conf.getConfigurationPropagation().getLinearHelperVersion();
        switch (version) {
            case V10: return new RmesPropagationHelperLinearV1(conf);
            case V20: return new RmesPropagationHelperLinearV2();
            case V30: return new RmesPropagationHelperLinearV3();
            case V40: return new RmesPropagationHelperLinearV4(conf);
        }
        return new RmesPropagationHelperLinearV1(conf);
    }

}
