/*
 * Runs failure propagation over a whole subsystem tree for one interval with a single visitor and
 * no reservation pass. The interval is set on the context, the visitor walks the tree post-order
 * writing propagation data, and the context is closed. Callers then read each node's data back
 * from the context, and every getter except one reads option 0.
 */
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.PropagationVisitor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationContextDefault;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.historicCore.util.RedundantConditionException;
import cl.cgs.rmes.properties.Configuration;

import java.util.Date;

import org.apache.log4j.Logger;

public class DefaultSsPropagatorLegacy implements ISsPropagator {

    private static final Logger LOG = Logger.getLogger( DefaultSsPropagatorLegacy.class );

    /**
     * Receives the context again on every propagate call, so setContext takes effect on the next
     * run.
     */
    private transient PropagationVisitor propagator;
    private PropagationContext context;

    public DefaultSsPropagatorLegacy() {
        this( Configuration.getInstance() );
    }

    public DefaultSsPropagatorLegacy( Configuration conf ) {
        this.context = new PropagationContextDefault( conf );
        this.propagator = new PropagationVisitor();
    }

    public PropagationContext getContext() {
        return context;
    }

    public void setContext( PropagationContext context ) {
        this.context = context;
    }

    @Override
    public Configuration getConfiguration() {
        return context.getConfiguration();
    }

    @Override
    public void propagate( Subsystem rootNode, IInterval interval ) throws PropagationException {
        // Non-root nodes are refused with PropagationException before any timing, check or context
        // change.
        if( rootNode.getParent() == null ) {
            try {
                long mark = System.currentTimeMillis();
                // A failure here, like a visitor failure, is rethrown as PropagationException, so
                // callers see one exception type.
                RedundantCondition.check( rootNode );
                context.setInterval( interval );

                propagator.setContext( context );
                rootNode.postOrdenSafe( propagator ); // generar datos de propagacion
                // Reached only when the pass succeeds; a thrown VisitException skips close.
                context.close();

                // Elapsed wall time in seconds; for example, 2500 ms gives 2.5.
                double time = (System.currentTimeMillis() - mark) / 1000d;
                LOG.info( String.format( "'Propagacion de fallas' terminada para '%s' en '%s' segundos ", rootNode.getName(), time ) );
            } catch( VisitException ex ) {
                throw new PropagationException( ex );
            } catch( RedundantConditionException ex ) {
                throw new PropagationException( ex );
            }
        } else // se aplica propagacion hasta nivel 0 (root invocado)
            throw new PropagationException( "El nodo " + rootNode.getName() + " no es raiz" );
    }

    @Override
    public void propagate( Subsystem rootNode, Date from, Date to ) throws PropagationException {
        propagate( rootNode, IntervalFactory.create( from, to ) );
    }

    @Override
    @Deprecated
    public PropagationData getData( Subsystem node, int option ) {
        // Passes the caller's option straight to the context, while the other getters fix it at 0.
        return context.getData( node, option );
    }

    @Override
    @Deprecated
    public PropagationData getPropagationDataRate( Subsystem node ) {
        return context.getData( node, 0 );
    }

    @Override
    @Deprecated
    public PropagationData getPropagationDataMt( Subsystem node ) {
        return context.getData( node, 0 );
    }

    @Override
    public PropagationData getData( Subsystem node ) {
        return context.getData( node, 0 );
    }

    @Override
    public String toString() {
        return this.getClass().getPackage() + "\n" + "\t\t\t\t\t\t\t\t\t" + "  Clase: " + this.getClass().getSimpleName();
    }

}
