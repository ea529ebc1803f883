/*
 * Picks the fraction helper implementation from the fraction processor type in the propagation
 * configuration and returns a new instance on each call.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.properties.Configuration;

public class RmesPropagationHelperFractionFactory
{
    public static RmesPropagationHelperFraction get(Configuration conf)
    {
        FractionProcessorType fpt = conf.getConfigurationPropagation().getFractionProcessorType();
        switch (fpt)
        {
            case PONDERATE:
                return new RmesPropagationHelperFractionV1(conf);
            case CONSUME:
                return new RmesPropagationHelperFractionV2(conf);
            case CONSUME_MACROTYPE:
                return new RmesPropagationHelperFractionV3(conf);
            // Any other type falls back to the same implementation as PONDERATE; a null type makes
            // the switch throw NullPointerException.
            default:
                return new RmesPropagationHelperFractionV1(conf);
        }
    }
}
