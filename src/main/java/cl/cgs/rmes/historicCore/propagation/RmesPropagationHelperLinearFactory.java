/*
 * Maps the configured LinearHelperVersion to a linear helper. Both V10 and any version not listed
 * fall to RmesPropagationHelperLinearV1. A new instance is made on every call, so each caller owns
 * its helper's state. A null version makes the switch throw NullPointerException.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperLinearFactory
{
    public static RmesPropagationHelperLinear get(Configuration conf)
    {
        LinearHelperVersion version = conf.getConfigurationPropagation().getLinearHelperVersion();
        switch (version)
        {
            case V10:
                return new RmesPropagationHelperLinearV1(conf);
            case V20:
                return new RmesPropagationHelperLinearV2();
            case V30:
                return new RmesPropagationHelperLinearV3();
            case V40:
                return new RmesPropagationHelperLinearV4(conf);
            default:
                return new RmesPropagationHelperLinearV1(conf);
        }
        
    }
}
