/*
 * Runs failure propagation over a tree of IMesNode objects for one time interval. A post-order
 * visitor does the propagation, and then, if the context has reservation active, a pre-order
 * visitor checks reservations. Both visitors and getData share one PropagationContext, which holds
 * the interval and the results. Subclasses fix the node type, and propagate only accepts a root
 * node.
 */
package cl.cgs.rmes.historicCore;

import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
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

/**
 * Implementa la propagacion de fallas usando el metodo visitor Pos Orden y
 * Reserva los fallos al final.
 * 
 */
public abstract  class PropagatorDefault<A extends IMesNode> implements
        IPropagator<A> {

    private final static Logger LOG = Logger.getLogger(PropagatorDefault.class);
    /**
     * Replaced on each propagate call by a new instance bound to the current context.
     */
    private transient PropagationVisitorScoped propagator;
    /**
     * Kept across runs; propagate rebinds it to the current context before the traversals.
     */
    private transient ReservationVisitor reservator;
    /**
     * Replacing it through setContext takes effect on the next propagate call, since both visitors
     * are bound to it there.
     */
    private PropagationContext context;

    /**
     * Constructor por <code>Defecto</code>.
     * 
     * @param conf
     *            configuracion para propagar.
     */
    public PropagatorDefault(Configuration conf) {
        context = new PropagationContextDefault(conf);
        propagator = new PropagationVisitorScoped(context);
        reservator = new ReservationVisitor();
    }

    /**
     * @return the context
     */
    public PropagationContext getContext() {
        return context;
    }

    /**
     * @param context
     *            the context to set
     */
    public void setContext(PropagationContext context) {
        this.context = context;
    }

    @Override
    public void propagate(A rootNode, IInterval interval)
            throws PropagationException {
        
        // Only a node with no parent is accepted; any other node goes straight to the exception
        // below without touching the context.
        if (rootNode.getParent() == null) {
            try {
                long mark = System.currentTimeMillis();

                // Runs before the interval is set, so a redundancy failure leaves the context as
                // it was; the exception is wrapped as a PropagationException.
                RedundantCondition.check(rootNode);

                /* Seteamos el intervalo */
                context.setInterval(interval);
                /* Corremos la propagacion post-orden */
                propagator = new PropagationVisitorScoped(context);
                reservator.setContext(context);

                // Both visitors run in PRODUCTION mode (0) on every call.
                propagator.setOption(PropagationConstants.PRODUCTION);
                reservator.setOption(PropagationConstants.PRODUCTION);

                // The post-order pass always runs before the reservation pass; a VisitException
                // from either is wrapped as a PropagationException.
                rootNode.postOrdenSafe(propagator);
                /* Corremos el pre-orden para verificar las reservas. */
                if (context.isReserveActive()) {
                    rootNode.preOrdenSafe(reservator);
                }
               
                context.close();
                /* Time propagation */
                double time = (System.currentTimeMillis() - mark)
                        / 1000.0;
                // Elapsed time is given in seconds, so 1500 ms prints as 1.5; it goes to standard
                // output.
                System.out.println(String.format(
                        "'Propagacion de fallas' terminada para '%s' en '%s' segundos ",
                        rootNode.getName(), time));
                
            } catch (VisitException ex) {
                throw new PropagationException(ex);
            } catch (RedundantConditionException ex) {
                throw new PropagationException(ex);
            }

        } else {
            throw new PropagationException("El nodo " + rootNode.getName()
                    + " no es raiz");
        }
    }

    @Override
    public void propagate(A rootNode, Date from, Date to)
            throws PropagationException {
        // Turns the two dates into an interval and delegates, so the same root check and steps
        // apply.
        propagate(rootNode, IntervalFactory.create(from, to));

    }

    @Override
    public PropagationData getData(A node, int option) {
        // Answered entirely by the shared context.
        return context.getData(node, option);
    }

    @Override
    public String toString() {
        // The package comes from the runtime class, but the simple name is always
        // PropagatorDefault, even for a subclass.
        return this.getClass().getPackage() + "\n"
                + "\t\t\t\t\t\t\t\t\t  Clase: "
                + PropagatorDefault.class.getSimpleName();
    }
}
