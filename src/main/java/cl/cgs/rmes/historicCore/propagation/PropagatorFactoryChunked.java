package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;

/**
 * Factory for propagators; every overload ends in the Configuration variant, so all of them build
 * the same connector type.
 */
public class PropagatorFactoryChunked
{
    /**
     * Crea una herramienta de propagacion segun el default de la
     * configuracion.
     *
     * @return Herramienta de propagacion.
     */
    public static ISsPropagator createPropagator()
    {
        Configuration conf = Configuration.getInstance();
        return createPropagator(conf);
    }


    /**
     * Crea una herramienta de propagacion segun el flavor entregado.
     *
     * @param flavor flavor
     * @return Herramienta de propagacion.
     */
    public static ISsPropagator createPropagator(Flavor flavor)
    {
        // The configuration comes from the loader for this flavor rather than from the shared
        // singleton instance.
        Configuration conf = ConfigurationLoader.load(flavor);
        return createPropagator(conf);
    }


    public static ISsPropagator createPropagator(Configuration conf)
    {
        return new RmesPropagatorConnector(conf);
    }
}
