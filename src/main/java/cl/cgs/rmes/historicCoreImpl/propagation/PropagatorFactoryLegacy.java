/*
 * Creates a new legacy propagator on each call. With no argument it relies on the no-argument
 * constructor's configuration, with a flavor it first loads that flavor's configuration, and with
 * a configuration it passes it on.
 */
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.conf.ConfigurationLoader;

public class PropagatorFactoryLegacy {

    public static ISsPropagator createPropagator() {
        return new DefaultSsPropagatorLegacy();
    }

    public static ISsPropagator createPropagator( Flavor flavor ) {
        Configuration conf = ConfigurationLoader.load( flavor );
        return new DefaultSsPropagatorLegacy( conf );
    }

    public static ISsPropagator createPropagator( Configuration conf ) {
        return new DefaultSsPropagatorLegacy( conf );
    }

}
