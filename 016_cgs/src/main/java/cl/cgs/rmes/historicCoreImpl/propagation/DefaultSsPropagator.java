/*
 * Runs a propagation over a subsystem tree for a time interval and then serves per-node results.
 * One PropagationContext, built from the configuration, is shared by the post-order propagation
 * visitor, the pre-order reservation visitor and every getter, so the getters return data from the
 * last propagate call on this instance. propagate accepts only a root node: it checks the tree,
 * stores the interval in the context, runs the propagation pass, optionally runs the reservation
 * pass, and closes the context.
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

	private static final Logger LOG = Logger.getLogger(DefaultSsPropagator.class);

	private Configuration conf;
	private transient PropagationVisitorScoped propagator;
	private transient ReservationVisitor reservator;
	private PropagationContext context;

	public DefaultSsPropagator() {
		this(Configuration.getInstance());
	}

	public DefaultSsPropagator(Configuration conf) {
		this.conf = conf;
		this.context = new PropagationContextDefault(conf);
		this.propagator = new PropagationVisitorScoped(context);
		this.reservator = new ReservationVisitor();
	}

	@Override
	public void propagate(Subsystem rootNode,  IInterval interval ) throws PropagationException {

		// Only a node without a parent is accepted; any other node ends in the
		// PropagationException below, which names it.
		if (rootNode.getParent() == null) {
			try {
				LOG.info(String.format("Propagacion iniciada: ss='%s', interval=[%s]", rootNode.getName(), interval.toString()));
				long mark = System.currentTimeMillis();
				// The check runs before setInterval, so a failing tree leaves the context holding
				// the previous interval.
				RedundantCondition.check(rootNode);

				// Setear el objeto donde se guarda el intervalo.
				context.setInterval(interval);

				// The reservation visitor gets the context on every call, while the propagation
				// visitor received it at construction.
				reservator.setContext( context);
				// Both visitors use option 0, the same option that getData(node) and the
				// deprecated getters read.
				propagator.setOption(0);
				reservator.setOption(0);

				// Propagation must finish before the reservation pass, which runs only when the
				// context reports that reservation is active.
				rootNode.postOrdenSafe(propagator);

				// Reservar elementos externos.
				if (context.isReserveActive()) {
					rootNode.preOrdenSafe(reservator);
				}
				
				context.close();
				
				// Milliseconds are divided by 1000.0 to get seconds; for example, 2500 ms logs
				// time=2.5.
				double time = (System.currentTimeMillis()-mark)/1000.0;
				LOG.info(String.format("Propagacion terminada: time=%s[s]", time));
			} catch (VisitException ex) {
				throw new PropagationException(ex);
			} catch (RedundantConditionException ex) {

				throw new PropagationException(ex);
			}
		} else {
			throw new PropagationException("El nodo " + rootNode.getName() + " no es raiz");
		}
	}

	@Override
	public void propagate(Subsystem rootNode, Date from, Date to) throws PropagationException {
		// Builds the interval through IntervalFactory and delegates, so the root check and the
		// wrapping of exceptions still apply.
		propagate(rootNode, IntervalFactory.create(from, to));
	}
	
	@Override
	@Deprecated
	public PropagationData getData(Subsystem node, int option) {
		return context.getData(node, option);
	}
	@Override
	@Deprecated
	public PropagationData getPropagationDataRate(Subsystem node) {
		return context.getData(node, 0);
	}
	@Override
	@Deprecated
	public PropagationData getPropagationDataMt(Subsystem node) {
		return context.getData(node, 0);
	}
	
	@Override
	public PropagationData getData(Subsystem node) {
		return context.getData(node, 0);
	}

	@Override
	public String toString() {
		return this.getClass().getPackage()+"\n"+"\t\t\t\t\t\t\t\t\t  Clase: "+this.getClass().getSimpleName();
	}

	@Override
	public Configuration getConfiguration(){
		return context.getConfiguration();
	}
}
