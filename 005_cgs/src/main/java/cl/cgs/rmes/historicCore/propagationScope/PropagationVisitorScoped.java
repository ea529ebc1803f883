/*
 * Computes the failures of each visited MES node over the context interval and stores them in the
 * context cache, keyed by node and option. visit records the node, and process turns its imported
 * data into failures. Equipment nodes cache those imported failures as they are. Other nodes split
 * the interval at every date boundary found in their own imported data and their children's cached
 * data, then handle each slice by node type: redundant, fraction, linear or stockpile. Parents
 * read their children's cache, so children must be processed first. The scopes and aux fields are
 * mutable state reused from one call to the next.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.util.ImportedDataProcessor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacy;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class PropagationVisitorScoped implements IMesNodeSafeVisitor<IMesNode> {

	private static final PluginLogger LOG = PluginServices.getLogger(PropagationVisitorScoped.class);

	protected PropagationContext context;
	/**
	 * Node currently being processed; set by visit and read by every process method.
	 */
	protected IMesNode nodeAux;
	/**
	 * Reused by each slice handler to collect failures of one data source within one slice; reset
	 * before every fill.
	 */
	protected final Scope scope1;
	/**
	 * Used only by the fraction handler, which builds composite failures from children weighted by
	 * their impact.
	 */
	protected final Scope scope2;
	/**
	 * Imported failures of the current node, rebuilt on every process call.
	 */
	protected PropagationData importedDataAux;
	/**
	 * Output for non-equipment nodes; slice handlers append to it and process caches it.
	 */
	protected PropagationData machineDataAux;
	/**
	 * Selects the data set: 0 means no tuple filter, any other value uses the context filter; it
	 * is also part of the cache key.
	 */
	protected int option;
	protected final ImportedDataProcessor importedProcessor;
	protected RmesPropagationHelperStockpileScoped stockpileHelper;
	protected RmesPropagationHelperRedundantScoped redundantHelper;
	private final RmesFailureCreator creator;

	/**
	 * Wires the scope-specific failure creator and unit provider, so both imported data and helper
	 * results are built as scope failures.
	 */
	public PropagationVisitorScoped() {
		scope1 = new Scope();
		scope2 = new Scope();
		importedProcessor = new ImportedDataProcessor();
		creator = new RmesFailureCreatorScope();
		importedProcessor.setProvider(new FailureUnitProviderScope());
		stockpileHelper = new RmesPropagationHelperStockpileScoped();
		redundantHelper = new RmesPropagationHelperRedundantScopedV0();
	}

	public void setContext(PropagationContext context) {
		this.context = context;
	}

	public void setOption(int option) {
		this.option = option;
	}

	@Override
	public void visit(IMesNode node) throws VisitException {
		nodeAux = node;
		// setContext must be called before visit, since the interval, filter and cache all come
		// from the context.
		process(option == 0 ? null : context.getTupleFilter());// option 0 is production traces
	}

	protected void process(TupleFilter filter) throws VisitException {
		/*
		 * Process imported data to get filtered imported results and fill data cache for
		 * use of machine processes
		 */
		importedDataAux = new PropagationData();
		// Fills importedDataAux with the node's imported failures inside the context interval,
		// applying the filter when it is not null.
		importedProcessor.processImportedData(nodeAux, importedDataAux, context.getInterval(), filter);
		if (nodeAux.getMesNodeType().isEquipment()) {
			// If a equipment, just put imported results to cache
			context.putCache(nodeAux, option, importedDataAux);
		} else {
			// If not a equipment
			machineDataAux = new PropagationData();
			// By default processMachine removes the children's cache entries before the parent's
			// own result is cached.
			processMachine();
			context.putCache(nodeAux, option, machineDataAux);
		}
	}

	protected void processMachine() {
		processMachine(true);
	}

	/**
	 * With clearCache false, the children's cached data is kept after the parent is computed.
	 */
	protected void processMachine(boolean clearCache) {
		// A TreeSet sorts and deduplicates the boundaries, so consecutive elements define
		// non-overlapping slices.
		TreeSet<Integer> dates = new TreeSet<>();
		/*
		 * fill inner struc
		 */
		PropagationUtils.fillDates(dates, importedDataAux);
		for (IMesNode child : nodeAux.getChilds()) {
			PropagationUtils.fillDates(dates, context.getCache(child, option));
		}
		// At least two dates are needed to form a slice; for example {10, 20, 35} yields slices 10
		// to 20 and 20 to 35, while zero or one date leaves machineDataAux empty and never touches
		// the stockpile helper.
		if (dates.size() > 1) {
			Iterator<Integer> itDates = dates.iterator();
			int from = itDates.next();
			// Prepares the stockpile helper for the span from the interval start to the first
			// boundary.
			stockpileHelper.reset(nodeAux, context.getInterval().getFrom(), from);
			while (itDates.hasNext()) {
				int to = itDates.next();
				MesNodeType type = nodeAux.getMesNodeType();
				// The first matching type test wins; a type that matches none produces no failure
				// for the slice.
				if (type.isRedundantClass()) {
					processRedundant(from, to);
				} else if (type.isFraction()) {
					processFraction(from, to);
				} else if (type.isLinear()) {

					processLinear(from, to);
				} else if (type.isStockpile()) {
					processStockpile(from, to);
				}
				from = to;
			}
			// Completes stockpile handling from the last boundary to the interval end.
			stockpileHelper.fillStockpile(nodeAux, from, context.getInterval().getTo());
		}
		if (clearCache) {
			// clear cache 
			for (IMesNode child : nodeAux.getChilds()) {
				context.removeCache(child, option);
			}
		}
	}

	protected void processRedundant(int from, int to) {
		/*
		 * get failures from data imported
		 */
		scope1.reset(from, to);
		scope1.fill(importedDataAux);

		// An imported failure on the node itself decides the slice and children are ignored, even
		// when its impact is 0 and nothing is added.
		if (scope1.getFailCount() > 0) {
			IFailure fail = scope1.toFail();
			// Add fail only if impact is greater than 0
			if (fail.getImpactInt() > 0) {
				machineDataAux.add(fail);
			}
			return;
		}
		/*
		 * get failbreakcount
		 */
		int fbc = PropagationUtils.getRedundantFailBreakCount(nodeAux);
		int childCount = nodeAux.getChilds().size();
		List<IFailure> units = new ArrayList<>(childCount);
		/*
		 * accum failures with enought impact in units 
		 */
		for (int i = 0; i < childCount; i++) {
			IMesNode child = (IMesNode) nodeAux.getChilds().get(i);
			scope1.reset(from, to);
			scope1.fill(context.getCache(child, option));
			if (scope1.getFailCount() > 0) {
				IFailure fail = scope1.toFail();
				if (fail.getImpactInt() > 0) {
					units.add(fail);
				}
			}
		}
		// Only children with a positive-impact failure count; for example, with fbc 2 and three
		// children of which two fail, the helper receives 2 units and may select one.
		int failCount = units.size();
		if (failCount >= fbc) {
			/*
			 * select maximal priority failure
			 */
			IFailure fSel = redundantHelper.process(units, failCount, fbc);
			if (fSel != null) {
				// selected failure takes the full impact
				fSel.setImpactInt(1000000);
				machineDataAux.add(fSel);
			}
		}
	}

	protected void processFraction(int from, int to) {
		/*
		 * get failures from data imported
		 */
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		// As in the redundant case, the node's own imported failure overrides its children for
		// this slice.
		if (scope1.getFailCount() > 0) {
			IFailure fail = scope1.toFail();
			// Add fail only if impact is greater than 0
			if (fail.getImpactInt() > 0) {
				machineDataAux.add(fail);
			}
			return;
		}
		/*
		 * get failures from children
		 */
		List<IFailure> fails = new ArrayList<>(); //fail/child failures
		for (IMesNode child : nodeAux.getChilds()) {
			scope2.reset(from, to);
			// Each child's failures are weighted by the child's impact and collected into a
			// composite.
			scope2.fill(context.getCache(child, option), child.getImpact());
			ICompositeFailure composite = scope2.toComposite();
			// Add composite only if has fail unit
			if (composite.getElementCount() > 0) {
				// A single-element composite is unwrapped so the helper receives the plain
				// failure.
				if (composite.getElementCount() == 1) {
					fails.add(composite.getElementAt(0));
				} else {
					fails.add(composite);
				}
			}
		}

		double overcapacity = PropagationUtils.getFractionOvercapacity(nodeAux);
		// The fraction helper belongs to the context and is shared, so its overcapacity and
		// creator are set again before every slice.
		RmesPropagationHelperFractionLegacy helperFraction = context.getHelperFraction();
		helperFraction.setOvercapacity(overcapacity);
		helperFraction.setCreator(creator);
		IFailure fail = helperFraction.process(fails);
		if (fail != null) {
			machineDataAux.add(fail);
		}
	}

	protected void processLinear(int from, int to) {
		/*
		 * get failure from data imported
		 */
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		/*
		 * if any failure from data imported
		 */
		if (scope1.getFailCount() > 0) {
			IFailure fail = scope1.toFail();
			// Add fail only if impact is greater than 0
			if (fail.getImpactInt() > 0) {
				machineDataAux.add(fail);
			}
			return;
		}
		// Only children with a positive-impact failure in the slice go to the linear helper.
		int n = nodeAux.getChildCount();
		List<IFailure> fails = new ArrayList<IFailure>(n);
		for (int i = 0; i < n; i++) {
			scope1.reset(from, to);
			IMesNode child2 = (IMesNode) nodeAux.getChilds().get(i);
			scope1.fill(context.getCache(child2, option));
			if (scope1.getFailCount() > 0) {
				IFailure fail = scope1.toFail();
				// Add fail only if impact is greater than 0
				if (fail.getImpactInt() > 0) {
					fails.add(fail);
				}
			}
		}
		// The linear helper is also shared through the context, so slice bounds, node and creator
		// are reset before each process call.
		context.getHelperLinear().setFrom(from);
		context.getHelperLinear().setTo(to);
		context.getHelperLinear().setNode(nodeAux);
		context.getHelperLinear().setCreator(creator);
		IFailure fSel = context.getHelperLinear().process(fails);
		if (fSel != null) {
			machineDataAux.add(fSel);
		}
	}
	
	protected void processStockpile(int from, int to) {
		// A stockpile-typed node must implement Stockpile for this cast to succeed.
		Stockpile sp = (Stockpile) nodeAux;
		/*
		 * get failures from imported data
		 */
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		// The node's own imported failure updates the stockpile directly, and child data is not
		// read.
		if (scope1.getFailCount() > 0) {
			IFailure failFromSp = scope1.toFail();
			stockpileHelper.updateStockpile(sp, failFromSp, machineDataAux);
		} else {
			/*
			 * get failures from upstream and downstream
			 */
			int up = sp.getUpSubsystemIndex();
			// The downstream index is the other of 0 and 1; for example, up 1 gives down 0, so
			// exactly two children are expected.
			int dw = 1 - sp.getUpSubsystemIndex();

			scope1.reset(from, to);
			IMesNode childUp = (IMesNode) nodeAux.getChilds().get(up);
			scope1.fill(context.getCache(childUp, option));
			IFailure failUp = scope1.toFail();

			scope1.reset(from, to);
			IMesNode childDown = (IMesNode) nodeAux.getChilds().get(dw);
			scope1.fill(context.getCache(childDown, option), 1.);
			IFailure failDown = scope1.toFail();
			// Here toFail may return null because no fail count is checked; with no failure on
			// either side the slice is simply filled.
			if (failUp == null && failDown == null) {
				stockpileHelper.fillStockpile(sp, from, to);
			} else {
				stockpileHelper.updateStockpile(sp, failUp, failDown, machineDataAux);
			}
		}
	}

}
