/*
 * Hands out propagators, either as one lazily created shared instance or as fresh
 * DefaultSsPropagator objects built with the default, a flavor-loaded or a given Configuration.
 * propagate creates a new propagator, runs it over the tree for the interval and returns it so its
 * results can be read.
 */
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.conf.ConfigurationFactory;

public class PropagatorFactory
{
    private static ISsPropagator propagator = null;

    // returns the shared propagator, creating it on first use
    public static ISsPropagator getPropagator()
    {
        // The shared instance is built through the default constructor, so it takes
        // Configuration.getInstance() as it stands on first use.
        if (propagator == null) {
            propagator = new DefaultSsPropagator();
        }
        return propagator;
    }

    public static void clean()
    {
        // Dropping the shared instance makes the next getPropagator call build a new one with the
        // then-current default configuration.
        propagator = null;
    }

    public static ISsPropagator createPropagator()
    {
        return new DefaultSsPropagator();
    }

    public static ISsPropagator createPropagator(Flavor flavor)
    {
        Configuration conf = ConfigurationFactory.load(flavor);
        return new DefaultSsPropagator(conf);
    }

    public static ISsPropagator createPropagator(Configuration conf)
    {
        return new DefaultSsPropagator(conf);
    }

    public static ISsPropagator propagate(Configuration conf, Subsystem ss, IInterval interval) throws PropagationException
    {
        // Any PropagationException, including the one for a non-root node, escapes to the caller,
        // and the propagator is not returned.
        DefaultSsPropagator pr = new DefaultSsPropagator(conf);
        pr.propagate(ss, interval);
        return pr;
    }
}
