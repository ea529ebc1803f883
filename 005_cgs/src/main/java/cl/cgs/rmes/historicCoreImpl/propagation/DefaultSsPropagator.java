/*
 * Runs failure propagation over a whole subsystem tree for one interval, then reservation if the
 * context enables it. Both visitors share one propagation context. The interval is set on it, a
 * post-order pass writes propagation data bottom-up, an optional pre-order pass writes reservation
 * data top-down, and the context is closed. Results are then read back from the context, where the
 * non-deprecated getter uses option 0.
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

public class DefaultSsPropagator implements ISsPropagator {

    private static final Logger LOG = Logger.getLogger( DefaultSsPropagator.class );

    private transient PropagationVisitorScoped propagator;
    private transient ReservationVisitor reservator;
    /**
     * Replacing this through setContext changes both where the next propagation writes and where
     * the getters read, because the visitors are handed the context again on every propagate call.
     */
    private PropagationContext context;

    public DefaultSsPropagator() {
        this( Configuration.getInstance() );
    }

    public DefaultSsPropagator( Configuration conf ) {
        this.context = new PropagationContextDefault( conf );
        this.propagator = new PropagationVisitorScoped();
        this.reservator = new ReservationVisitor();
    }

    public PropagationContext getContext() {
        return context;
    }

    public void setContext( PropagationContext context ) {
        this.context = context;
    }

    @Override
    public void propagate( Subsystem rootNode, IInterval interval ) throws PropagationException {
        // Only a root is accepted, so the whole tree is propagated; a child node raises
        // PropagationException without touching the context.
        if( rootNode.getParent() == null ) {
            try {
                long mark = System.currentTimeMillis();
                // The redundancy check runs before the interval is set, so a failing check leaves
                // the context's interval as it was.
                RedundantCondition.check( rootNode );
                context.setInterval( interval );

                propagator.setContext( context );
                reservator.setContext( context );
                // Option 0 is the same option the getters below read back.
                propagator.setOption( 0 );
                reservator.setOption( 0 );
                rootNode.postOrdenSafe( propagator );    // generar datos de propagacion
                // Reservation runs second and top-down, so it sees a context in which every node's
                // propagation data has already been written.
                if( context.isReserveActive() )
                    rootNode.preOrdenSafe( reservator ); // generar datos de reserva
                context.close();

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
        // Unlike the other getters, this passes the caller's option through to the context.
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
        return this.getClass().getPackage() + "\n" + "\t\t\t\t\t\t\t\t\t  Clase: " + this.getClass().getSimpleName();
    }

}
