/*
 * Runs the HR propagation over a subsystem tree and exposes each node's resulting data. propagate
 * needs a root node, checks redundancy and builds a fresh HRPropagationContext. It then runs three
 * passes on that context: a post-order HRPropagatorVisitor pass, a pre-order reservation pass only
 * when reserve propagation is active, and a final post-order JoinerVisitor pass. Every getData
 * accessor reads cache option 0 of the last context, so each must be called after propagate.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.JoinerVisitor;
import cl.cgs.rmes.historicCore.propagationScope.ReservationVisitor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RedundantCondition;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;

import java.util.Date;

public class HRPropagator implements ISsPropagator {

	private static final PluginLogger log = PluginServices.getLogger(HRPropagator.class);
	private final Configuration conf;
	private final Chain chain;
	private final HRConfigManager manager;
	/**
	 * The visitors are reused across propagate calls, while context is replaced on each call.
	 */
	private HRPropagatorVisitor propagator;
	private ReservationVisitor reservator;
	private PropagationContext context;

	public HRPropagator(Chain chain, HRConfigManager manager) {
		this(Configuration.getInstance(), chain, manager);
	}

	public HRPropagator(Configuration conf, Chain chain, HRConfigManager manager) {
		this.conf = conf;
		this.chain = chain;
		this.manager = manager;
		this.propagator = new HRPropagatorVisitor();
		this.reservator = new ReservationVisitor();
	}

	@Override
	public void propagate(Subsystem rootNode, IInterval interval) throws PropagationException {

		// Only a node without a parent is accepted, because every pass walks the whole tree from
		// it.
		if (rootNode.getParent() != null) {
			throw new PropagationException("El nodo " + rootNode.getName() + " no es raiz");
		}
		try {

			RedundantCondition.check(rootNode);

			// A new context on each call drops the data of any earlier propagation.
			this.context = new HRPropagationContext(rootNode, interval, this.conf, this.chain, this.manager);

			this.propagator.setContext(this.context);
			// Post-order, so each node can read its children's cached data.
			rootNode.postOrdenSafe(this.propagator);

			if (this.conf.getConfigurationPropagation().isReserveActive()) {
				this.reservator.setContext(this.context);
				// Reservation runs top-down, after the base data exists for every node.
				rootNode.preOrdenSafe(this.reservator);
			}

			JoinerVisitor joinerVisitor = new JoinerVisitor();
			joinerVisitor.setContext(this.context);

			// Joining runs last, over data already built and possibly reserved.
			rootNode.postOrdenSafe(joinerVisitor);

		} catch (VisitException ex) {
			throw new PropagationException(ex);
		} catch (Throwable t) {
			throw new PropagationException("Procesando nodo " + rootNode, t);
		}

	}

	@Override
	public void propagate(Subsystem rootNode, Date from, Date to) throws PropagationException {
		// The dates are turned into an interval, then the same three passes run.
		this.propagate(rootNode, IntervalFactory.create(from, to));

	}

	@Override
	@Deprecated
	public PropagationData getData(Subsystem node, int option) {
		// The option is passed through to the context, which decides which options it supports.
		return this.context.getCache(node, option);
	}

	public void setProject(RmesProject project) {
		// NOOP
	}

	@Override
	public String toString() {
		return getClass().getPackage() + "\n" + "\t\t\t\t\t\t\t\t\t  Clase: " + getClass().getSimpleName();
	}

	@Override
	public PropagationData getData(Subsystem ss) {
		return this.context.getCache(ss,0);
	}

	@Override
	@Deprecated
	public PropagationData getPropagationDataRate(Subsystem ss) {
		return this.context.getCache(ss,0);
	}

	@Override
	@Deprecated
	public PropagationData getPropagationDataMt(Subsystem ss) {
		return this.context.getCache(ss,0);
	}
}
