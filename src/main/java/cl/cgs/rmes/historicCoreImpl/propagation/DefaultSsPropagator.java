/*
 * Runs failure propagation over a subsystem tree. A PropagationContext built from the
 * Configuration holds the interval and the per-node results. A PropagationVisitorScoped walks the
 * tree in post-order to compute them, and a ReservationVisitor then walks it in pre-order when the
 * context reports reserve as active. getData reads the option 0 results back from that context
 * once propagate has filled it.
 */
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationScope.PropagationVisitorScoped;
import cl.cgs.rmes.historicCore.propagationScope.ReservationVisitor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationContextDefault;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.historicCore.util.RedundantConditionException;
import cl.cgs.rmes.properties.Configuration;

import java.util.Date;

import org.apache.log4j.Logger;

public class DefaultSsPropagator implements ISsPropagator
{
    private static final Logger LOG = Logger.getLogger(DefaultSsPropagator.class);

    private Configuration conf;
    /**
     * The propagator visitor is rebuilt on every propagate call, while the reservator is reused
     * and is only given the current context.
     */
    private transient PropagationVisitorScoped propagator;
    private transient ReservationVisitor reservator;
    private PropagationContext context;

    public DefaultSsPropagator()
    {
        this(Configuration.getInstance());
    }

    public DefaultSsPropagator(Configuration conf)
    {
        this.conf = conf;
        // The context is created before the visitors because the propagation visitor is bound to
        // it when constructed.
        context = new PropagationContextDefault(conf);
        propagator = new PropagationVisitorScoped(context);
        reservator = new ReservationVisitor();
    }

    public PropagationContext getContext()
    {
        return context;
    }

    public void setContext(PropagationContext context)
    {
        // The new context is read by propagate and getData; propagate builds a fresh visitor on
        // it, because the existing visitor still holds the old context.
        this.context = context;
    }

    @Override
    public void propagate(Subsystem rootNode, IInterval interval) throws PropagationException
    {
        // Only a node without a parent is accepted; any other node fails with a
        // PropagationException that names it.
        if (rootNode.getParent() == null) {
            try {
                LOG.info(String.format("<> Propagacion iniciada, Planta '%s'", rootNode.getName()));
                LOG.info(conf.getConfigurationPropagation().toString());
                long mark = System.currentTimeMillis();
                // Redundancy conditions on the whole tree are checked before any state changes, so
                // a RedundantConditionException leaves the context's interval untouched.
                RedundantCondition.check(rootNode);
                context.setInterval(interval);
                // A fresh visitor is built after the interval is set, so it works on the context
                // currently installed, including one replaced through setContext.
                propagator = new PropagationVisitorScoped(context);

                reservator.setContext(context);

                // Both visitors run with option 0, which is the option that getData(node) and the
                // deprecated single-argument getters read.
                propagator.setOption(0);
                reservator.setOption(0);
                // Post-order visits children before their parent, so each parent sees its
                // children's results; the reservation pass then runs top-down from the root.
                rootNode.postOrdenSafe(propagator);
                if (context.isReserveActive()) {
                    rootNode.preOrdenSafe(reservator);
                }
                context.close();
                // Elapsed milliseconds are divided by 1000 to log seconds; for example, 2500 ms is
                // logged as 2.5.
                double time = (double) (System.currentTimeMillis() - mark) / 1000;
                LOG.info(String.format("'Propagacion de fallas' terminada para '%s' en '%s' segundos en intervalo %s", rootNode.getName(), time,
                        interval.toString()));
            }
            catch (VisitException ex) {
                // Both checked failures are wrapped in PropagationException, so callers handle a
                // single exception type.
                throw new PropagationException(ex);
            }
            catch (RedundantConditionException ex) {
                throw new PropagationException(ex);
            }
        }
        else {
            throw new PropagationException("El nodo " + rootNode.getName() + " no es raiz");
        }
    }

    @Override
    public void propagate(Subsystem rootNode, Date from, Date to) throws PropagationException
    {
        propagate(rootNode, IntervalFactory.create(from, to));
    }

    @Override
    @Deprecated
    public PropagationData getData(Subsystem node, int option)
    {
        // Reads results for any option stored in the context, whereas the other getters are fixed
        // to option 0.
        return context.getData(node, option);
    }

    @Override
    @Deprecated
    public PropagationData getPropagationDataRate(Subsystem node)
    {
        return context.getData(node, 0);
    }

    @Override
    @Deprecated
    public PropagationData getPropagationDataMt(Subsystem node)
    {
        return context.getData(node, 0);
    }

    @Override
    public PropagationData getData(Subsystem node)
    {
        // All propagation should have the 0 option active
        return context.getData(node, 0);
    }

    @Override
    public String toString()
    {
        return getClass().getPackage() + "\n\t\t\t\t\t\t\t\t\t  Clase: " + getClass().getSimpleName();
    }

    @Override
    public Configuration getConfiguration()
    {
        // Reports the context's configuration, which can differ from the constructor's conf once
        // setContext installs another context; the start log in propagate still prints the
        // constructor's conf.
        return context.getConfiguration();
    }
}
