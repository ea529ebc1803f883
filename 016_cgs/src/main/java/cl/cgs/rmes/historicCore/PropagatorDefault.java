/*
 * Runs propagation over a tree of nodes whose root has no parent. It first validates the model's
 * logical expression, then visits the tree post-order with the scoped propagation visitor, and
 * then, only when the context has reserves active, visits it pre-order with the reservation
 * visitor. Both visitors share one PropagationContext built from the Configuration. The context
 * receives the interval before any visit and is closed after both, and getData reads the results
 * back from it. Visit and redundant-condition errors are rethrown wrapped in PropagationException.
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

public abstract class PropagatorDefault<A extends IMesNode>
        implements IPropagator<A> {

    private static final Logger LOG = Logger.getLogger(PropagatorDefault.class);
    private transient PropagationVisitorScoped propagator;
    /*
     *VISITORES PARA PROPAGACION DE RESERVAS
     */
    private transient ReservationVisitor reservator;
    //COTEXTO DE PROPAGACION
    private PropagationContext context;

    public PropagatorDefault(Configuration conf) {
        this.context = new PropagationContextDefault(conf);
        // The scoped visitor is bound to the context at construction, so it keeps this instance
        // even if setContext is called later.
        this.propagator = new PropagationVisitorScoped(context);
        // The reservation visitor is created without a context and receives the current one at the
        // start of each propagate call.
        this.reservator = new ReservationVisitor();
    }

    /**
     * Devuelve el contexto de propagacion
     *
     * @return Contexto de creacion
     */
    public PropagationContext getContext() {
        return context;
    }

    /**
     * Establece el contexto de propagacion
     *
     * @param context Contexto de propagacion
     */
    public void setContext(final PropagationContext context) {
        // Only the reservation visitor picks up a replaced context, at the next propagate call;
        // the scoped visitor keeps the one created in the constructor.
        this.context = context;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void propagate(A rootNode, IInterval interval)
            throws PropagationException {
        // A non-root node is rejected before any context or visitor state is changed.
        if (rootNode.getParent() != null) {
            throw new PropagationException(
                    "El nodo " + rootNode.getName() + " no es raiz");
        }
        try {
            long mark = System.currentTimeMillis();
            /*
             * VALIDACION DE LA EXPRESION LOGICA DEL MODELO
             */
            RedundantCondition.check(rootNode);
            // The interval must be in the context before the visits, because the visitors read it
            // from there.
            context.setInterval(interval);

            reservator.setContext(context);

            // Both visitors run with option PRODUCTION (0), not the deprecated OPERATION option.
            propagator.setOption(PropagationConstants.PRODUCTION);
            reservator.setOption(PropagationConstants.PRODUCTION);

            //PROPAGACION DE LAS FALLAS O INDISPONIBILIDADES
            rootNode.postOrdenSafe(propagator);

            //PROPAGACION DE RESERVAS
            if (context.isReserveActive()) {
                // Reserves are propagated only after failure propagation has finished on the whole
                // tree.
                rootNode.preOrdenSafe(reservator);
            }

            // Closing happens only on success; when an exception is thrown, the context is left
            // unclosed.
            context.close();
            // Elapsed milliseconds are divided by 1e3 to get seconds, e.g. 2500 ms gives 2.5.
            final double time = (System.currentTimeMillis() - mark) / 1e3;
            System.out.println(String.format("'Propagacion de fallas' terminada"
                    + " para '%s' en '%s' segundos ", rootNode.getName(), time));
        } catch (VisitException ex) {
            throw new PropagationException(ex);
        } catch (RedundantConditionException ex) {
            throw new PropagationException(ex);
        }
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void propagate(A rootNode, Date from, Date to)
            throws PropagationException {
        // Converts the two dates into an interval and runs the same validation and visits.
        propagate(rootNode, IntervalFactory.create(from, to));
    }

    @Override
    public PropagationData getData(final A node, final int option) {
        // Returns whatever the context holds for the node, so the result reflects the last
        // propagate run on that context.
        return context.getData(node, option);
    }

    @Override
    public String toString() {
        return getClass().getPackage() +
                "\n\t\t\t\t\t\t\t\t\t  Clase: " +
                PropagatorDefault.class.getSimpleName();
    }
}
