/*
 * Propagates failures bottom-up through the node tree, one node per visit, and stores each node's
 * result in the context cache under the current option. Simple machines are built from
 * helper-generated tuples and equipment from its own imported data. Other nodes slice the interval
 * at every failure boundary of the node and its children, then combine the children's cached
 * failures per slice according to the node type. Children's cache entries are read and then
 * removed, so each child must be visited before its parent and its data serves only that parent.
 * scope1, scope2 and the Aux fields are overwritten on every visit.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.common.SimpleMachineHelper;
import cl.cgs.rmes.common.SimpleMachineHelperFactory;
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
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacy;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class PropagationVisitorScoped implements IMesNodeSafeVisitor<IMesNode> {
	private final static PluginLogger LOG = PluginServices.getLogger(PropagationVisitorScoped.class);

	protected PropagationContext context;

	// Nodo que actualmente esta siendo procesado
	protected IMesNode nodeAux;

	// Mantiene la informacion de las fallas de cada hijo del nodo que se esta procesando
	protected final Scope scope1;
	protected final Scope scope2;

	// Mantiene la información de las fallas propias del nodo.
	// Este conjunto de fallas es el resultado del procesamiento de ImportedData
	protected PropagationData importedDataAux;

	// Mantiene la información resultante de la propagación del subsistema o máquina simple en proceso
	protected PropagationData subsystemDataAux;

	// Opción de propagación (con 0 no se aplica filtro de tuplas)
	protected int option;

	protected final ImportedDataProcessor importedProcessor;
	protected RmesPropagationHelperStockpileScoped stockpileHelper;

	protected SimpleMachineHelper helperSimpleMachine = SimpleMachineHelperFactory.get();

	private final RmesFailureCreator creator;

	public PropagationVisitorScoped() {
		this.scope1 = new Scope();
		this.scope2 = new Scope();
		this.creator = new RmesFailureCreatorScope();

		importedProcessor = new ImportedDataProcessor();
		importedProcessor.setProvider(new FailureUnitProviderScope());

		stockpileHelper = new RmesPropagationHelperStockpileScoped();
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
		// Option 0 propagates with no tuple filter; any other option uses the context's filter.
		process(option == 0 ? null : context.getTupleFilter(), node);
	}

	protected void process(TupleFilter filter, IMesNode node) throws VisitException {
		importedDataAux = new PropagationData(node);
		// Simple machines and subsystems cache subsystemDataAux, while equipment caches its
		// imported data directly.
		if (nodeAux.isSimpleMachine()) {
			subsystemDataAux = new PropagationData(node);
			processSimpleMachine(filter);
			context.putCache(nodeAux, option, subsystemDataAux);
		} else {
			importedProcessor.processImportedData(nodeAux, importedDataAux, context.getInterval(), filter);
			if (nodeAux.getMesNodeType().isEquipment()) {
				context.putCache(nodeAux, option, importedDataAux);
			} else {
				subsystemDataAux = new PropagationData(node);
				processSubsystem();
				context.putCache(nodeAux, option, subsystemDataAux);
			}
		}
	}

	protected void processSimpleMachine(TupleFilter filter) throws VisitException {
		processSimpleMachine(filter, true);
	}

	protected void processSimpleMachine(TupleFilter filter, boolean clearCache) throws VisitException {
		List<Tuple> tuples = helperSimpleMachine.process(nodeAux, context.getInterval());
		// The helper's tuples go through the imported-data processor and are written straight into
		// subsystemDataAux rather than importedDataAux.
		importedProcessor.processImportedData(nodeAux, subsystemDataAux, context.getInterval(), filter, tuples);

		if (clearCache) {
			for (IMesNode child : nodeAux.getChilds()) {
				context.removeCache(child, option);
			}
		}
	}

	protected void processSubsystem() {
		processMachine(true);
	}

	protected void processMachine(boolean clearCache) {
		// A sorted, duplicate-free set of boundaries whose consecutive pairs become the slices
		// processed below. For example, dates {5, 10, 20} give the slices 5-10 and 10-20.
		TreeSet<Integer> dates = new TreeSet<Integer>();

		// Adiciona las fechas que son de importantes
		PropagationUtils.fillDates(dates, importedDataAux);

		for (IMesNode child : nodeAux.getChilds()) {
			PropagationUtils.fillDates(dates, context.getCache(child,option));
		}

		// Recorre el conjunto completo de todas las fallas
		if (dates.size() > 1) {
			// This runs only with at least two dates. With fewer, no slice exists, nothing is
			// added to subsystemDataAux and the stockpile helper is not touched.
			Iterator<Integer> itDates = dates.iterator();
			int from = itDates.next();

			// The stockpile helper is primed for the stretch from the interval start to the first
			// boundary, and after the loop it is filled from the last boundary to the interval
			// end.
			stockpileHelper.reset(nodeAux, context.getInterval().getFrom(), from);

			while (itDates.hasNext()) {
				int to = itDates.next();

				MesNodeType type = nodeAux.getMesNodeType();

				// The type checks run in this order and the first match wins; a type matching none
				// of them adds nothing for the slice.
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

			stockpileHelper.fillStockpile(nodeAux, from, context.getInterval().getTo());
		}

		if (clearCache) {
			for (IMesNode child : nodeAux.getChilds()) {
				context.removeCache(child,option);
			}
		}
	}

	protected void processRedundant(int from, int to) {
		RmesPropagationHelperRedundantLegacy helperRedundant;
		int fbc;
		scope1.reset(from, to);
		scope1.fill(importedDataAux);

		// A failure of the node itself within the slice takes precedence. It is added when its
		// impact is positive, and the children are not consulted.
		if (scope1.getFailCount() > 0) {
			IFailure fail = scope1.toFail();
			if (fail.getImpactInt() > 0) {
				subsystemDataAux.add(fail);
			}
			return;
		}

		// The helper picks a failure only when at least fbc children have a positive-impact
		// failure in the slice. For example, with fbc 2 a single failed child adds nothing.
		fbc = PropagationUtils.getRedundantFailBreakCount(nodeAux);

		int childCount = nodeAux.getChilds().size();
		List<IFailure> units = new ArrayList<IFailure>(childCount);

		for (int i = 0; i < childCount; i++) {
			IMesNode child = nodeAux.getChilds().get(i);

			scope1.reset(from, to);

			scope1.fill(context.getCache(child,option));

			if (scope1.getFailCount() > 0) {
				// Supone que todos los arcos que apuntan a este nodo tienen impacto = 1.00
				IFailure fail = scope1.toFail();

				if (fail.getImpactInt() > 0) {
					units.add(fail);
				}
			}
		}

		int failCount = units.size();
		if (failCount >= fbc) {
			helperRedundant = context.getHelperRedundant();
			helperRedundant.setCreator(creator);
			IFailure fSel = helperRedundant.process(units, fbc);
			if (fSel != null) {
				fSel.setImpactInt(1000000);
				subsystemDataAux.add(fSel);
			}
		}

	}

	protected void processFraction(int from, int to) {
		scope1.reset(from, to);
		scope1.fill(importedDataAux);

		// Own failures take precedence here exactly as in processRedundant and processLinear.
		if (scope1.getFailCount() > 0) {
			IFailure fail = scope1.toFail();
			if (fail.getImpactInt() > 0) {
				subsystemDataAux.add(fail);
			}
			return;
		}

		List<IFailure> fails = new ArrayList<IFailure>();

		for (IMesNode child : nodeAux.getChilds()) {
			scope2.reset(from, to);
			// Unlike the other types, each child's failures are weighted by that child's impact
			// and kept as a composite instead of being merged into one failure.
			scope2.fill(context.getCache(child,option), child.getImpact());
			ICompositeFailure composite = scope2.toComposite();
			if (composite.getElementCount() > 0) {
				// A single element is passed unwrapped and an empty composite is left out, so
				// fails holds one entry per child that failed in the slice.
				if (composite.getElementCount() == 1) {
					fails.add(composite.getElementAt(0));
				} else {
					fails.add(composite);
				}
			}
		}

		// The context's helper is shared across visits, so the node's overcapacity and the creator
		// are set on it before every call.
		double overcapacity = PropagationUtils.getFractionOvercapacity(nodeAux);
		RmesPropagationHelperFractionLegacy helperFraction = context.getHelperFraction();
		helperFraction.setOvercapacity(overcapacity);
		helperFraction.setCreator(creator);

		IFailure fail = helperFraction.process(fails);

		if (fail != null) {
			subsystemDataAux.add(fail);
		}
	}

	protected void processLinear(int from, int to) {
		scope1.reset(from, to);
		scope1.fill(importedDataAux);

		if (scope1.getFailCount() > 0) {
			IFailure fail = scope1.toFail();
			if (fail.getImpactInt() > 0) {
				subsystemDataAux.add(fail);
			}
			return;
		}

		int n = nodeAux.getChildCount();

		List<IFailure> fails = new ArrayList<IFailure>(n);

		for (int i = 0; i < n; i++) {
			scope1.reset(from, to);

			IMesNode child2 = nodeAux.getChilds().get(i);

			scope1.fill(context.getCache(child2,option));

			if (scope1.getFailCount() > 0) {
				IFailure fail = scope1.toFail();
				if (fail.getImpactInt() > 0) {
					fails.add(fail);
				}
			}
		}

		// The shared linear helper is reconfigured with this slice and node before every call.
		context.getHelperLinear().setFrom(from);
		context.getHelperLinear().setTo(to);
		context.getHelperLinear().setNode(nodeAux);
		context.getHelperLinear().setCreator(creator);

		IFailure fSel = context.getHelperLinear().process(fails);

		if (fSel != null) {
			subsystemDataAux.add(fSel);
		}
	}

	protected void processStockpile(int from, int to) {
		Stockpile sp;

		// Se obtiene el subsistema que esta siendo procesado
		sp = (Stockpile) nodeAux;

		// 1 Primero se verifican las fallas propias del stockpile
		scope1.reset(from, to);
		scope1.fill(importedDataAux);

		// Own stockpile failures go to updateStockpile along with the node's output data, and the
		// children are ignored for this slice.
		if (scope1.getFailCount() > 0) {
			IFailure failFromSp = scope1.toFail();
			stockpileHelper.updateStockpile(sp, failFromSp, subsystemDataAux);
			return;
		}

		// The code needs exactly two children, at indices 0 and 1, with dw as the other index; for
		// example, up 1 gives dw 0.
		int up = sp.getUpSubsystemIndex();
		int dw = 1 - sp.getUpSubsystemIndex();

		scope1.reset(from, to);

		IMesNode childUp = nodeAux.getChilds().get(up);
		scope1.fill(context.getCache(childUp,option));
		IFailure failUp = scope1.toFail();

		scope1.reset(from, to);
		IMesNode childDown = nodeAux.getChilds().get(dw);
		// The downstream child is filled with an explicit weight of 1.0, whereas the upstream
		// child uses the default fill.
		scope1.fill(context.getCache(childDown,option), 1.0);
		IFailure failDown = scope1.toFail();

		// falla upstream y downstream es nula
		if (failUp == null && failDown == null) {
			// With no failure on either side the stockpile is filled for the whole slice.
			// Otherwise the helper combines both sides, either of which may be null.
			stockpileHelper.fillStockpile(sp, from, to);
		} else {
			stockpileHelper.updateStockpile(sp, failUp, failDown, subsystemDataAux);
		}
	}
}
