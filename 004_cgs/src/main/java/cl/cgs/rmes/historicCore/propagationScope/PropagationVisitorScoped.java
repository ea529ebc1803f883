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

/**
 * Visits one node and stores its propagated failures in the context cache under (node, option);
 * children must already be cached, since their data is read here.
 */
public class PropagationVisitorScoped implements IMesNodeSafeVisitor<IMesNode> {

	private static final PluginLogger LOG = PluginServices.getLogger(PropagationVisitorScoped.class);

	protected PropagationContext context;
	protected IMesNode nodeAux;
	protected final Scope scope1 = new Scope();
	protected final Scope scope2 = new Scope();
	protected PropagationData importedDataAux;
	protected PropagationData subsystemDataAux;
	protected int option;
	protected final ImportedDataProcessor importedProcessor = new ImportedDataProcessor();
	
	protected RmesPropagationHelperStockpileScoped stockpileHelper;
	protected SimpleMachineHelper helperSimpleMachine = SimpleMachineHelperFactory.get();
	private final RmesFailureCreator creator = new RmesFailureCreatorScope();

	public PropagationVisitorScoped() {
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
		// Option 0 runs with no tuple filter; any other option uses the filter of the context.
		process(option == 0 ? null : context.getTupleFilter());
	}

	protected void process(TupleFilter filter) throws VisitException {
		importedDataAux = new PropagationData();
		// Las maquinas simples son un caso especial
		if (nodeAux.isSimpleMachine()) {
			subsystemDataAux = new PropagationData();
			processSimpleMachine(filter);
			// Simple machines take their tuples from the helper instead of combining their
			// children.
			context.putCache(nodeAux, option, subsystemDataAux);
		} else {
			// Datos importados
			importedProcessor.processImportedData(nodeAux, importedDataAux, context.getInterval(), filter);
			// Ok, si es Equipo, la tarea termina aqui
			if (nodeAux.getMesNodeType().isEquipment()) {
				// Equipment stores only its imported data; only subsystems and machines combine
				// their children.
				context.putCache(nodeAux, option, importedDataAux);
			}
			// Si es Subsystem o Machine
			else {
				subsystemDataAux = new PropagationData();
				processSubsystem();
				context.putCache(nodeAux, option, subsystemDataAux);
			}
		}
	}

	protected void processSimpleMachine(TupleFilter filter) throws VisitException {
		processSimpleMachine(filter, true);
	}

	/**
	 * When clearCache is true, the children's cache entries for this option are removed once read,
	 * so they cannot be read again by a later parent.
	 */
	protected void processSimpleMachine(TupleFilter filter, boolean clearCache) throws VisitException {
		List<Tuple> tuples = helperSimpleMachine.process(nodeAux, context.getInterval());
		/* Ingresa dataImported de SimpleMachineHelper */
		importedProcessor.processImportedData(nodeAux, subsystemDataAux, context.getInterval(), filter, tuples);
		if (clearCache) {
			// Mantenimiento de cache
			for (IMesNode child : nodeAux.getChilds()) {
				context.removeCache(child, option);
			}
		}
	}

	protected void processSubsystem() {
		processMachine(true);
	}

	protected void processMachine(boolean clearCache) {
		/*
		 * Se debe procesar la 'maquina'. Dentro, su sistema se descompone en una
		 * sumatoria de intervalos, de acuerdo a los cambios en los padres y su
		 * composicion. Por cada intervalo se hacen distintos calculos segun el tipo
		 * de nodo: lineal, redundante, fraction o stockpile.
		 */

		/*
		 * En el caso del stockpile, el sistema subsystemDataAux actua igual a como
		 * actuaria una maquina simple, por cuanto el stockpileHelper debe ejercer un
		 * control total de la funcion Qt.
		 */

		// primero, se deben saber donde los padres cambian su condicion (falla)
		TreeSet<Integer> dates = new TreeSet<>();
		// primero los de mi propia maquina
		PropagationUtils.fillDates(dates, importedDataAux);
		// y luego con mis nodos hijos
		for (IMesNode child : nodeAux.getChilds()) {
			PropagationData dataChild = context.getCache(child, option);
			PropagationUtils.fillDates(dates, dataChild);
		}

		/*
		 * Ahora, preprocesamos las fallas en todos los intervalos generados de acuerdo
		 * a las dates.
		 */
		if (dates.size() > 1) {
			Iterator<Integer> itDates = dates.iterator();
			int from = itDates.next();
			// The stockpile level is set back to Q0 at the start of the analysis and filled up to
			// the first date, before any interval is processed.
			stockpileHelper.reset(nodeAux, context.getInterval().getFrom(), from);
			// se itera entre ambos
			while (itDates.hasNext()) {
				// Each pair of consecutive dates is a half-open interval [from, to) inside which
				// no parent or child changes state.
				int to = itDates.next();

				MesNodeType type = nodeAux.getMesNodeType();
				if (type.isRedundantClass()) {
					processRedundant(from, to);
				} else if (type.isFraction()) {
					processFraction(from, to);
				} else if (type.isLinear()) {
					processLinear(from, to);
				} else if (type.isStockpile()) {
					processStockpile(from, to);
				}
				// actualiza 'from'
				from = to;
			}

			// completa el stockpile hasta el final del intervalo
			stockpileHelper.fillStockpile(nodeAux, from, context.getInterval().getTo());
		}
		if (clearCache) {
			// Mantenimiento de cache
			for (IMesNode child : nodeAux.getChilds()) {
				context.removeCache(child, option);
			}
		}
	}

	/**
	 * A failure of the node's own imported data overrides all children; otherwise a failure is
	 * recorded only when at least the fail break count of children fail together.
	 */
	protected void processRedundant(int from, int to) {
		/*
		 * El IF de datos Imported debe reemplazar a cualquier hijo si falla.
		 */
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		if (scope1.getFailCount() > 0) {
			IFailure fail = scope1.toFail();
			if (fail.getImpactInt() > 0)
				subsystemDataAux.add(fail);
			return;
		}
		// Para redundantes, solo se graba cuando se superan los limites de
		// redundancias caidas
		int fbc = PropagationUtils.getRedundantFailBreakCount(nodeAux);
		int childCount = nodeAux.getChilds().size();
		List<IFailure> units = new ArrayList<>(childCount);
		// Anota las fallas de cada hijo
		for (int i = 0; i < childCount; i++) {
			IMesNode child = nodeAux.getChilds().get(i);
			PropagationData dataAux = context.getCache(child, option);
			scope1.reset(from, to);
			scope1.fill(dataAux);
			if (scope1.getFailCount() > 0) {
				IFailure fail = scope1.toFail();
				if (fail.getImpactInt() > 0)
					units.add(fail);
			}
		}
		int failCount = units.size();
		if (failCount >= fbc) {
			RmesPropagationHelperRedundantLegacy helperRedundant = context.getHelperRedundant();
			helperRedundant.setCreator(creator);
			IFailure fSel = helperRedundant.process(units, fbc);
			if (fSel != null) {
				// The failure chosen for a redundancy break is forced to an impact of 1000000 on
				// the integer scale.
				fSel.setImpactInt(1000000);
				subsystemDataAux.add(fSel);
			}
		}
	}

	/**
	 * The children are gathered by scope2, weighted by each child's own impact; a single element
	 * is passed as is and several are passed as one composite.
	 */
	protected void processFraction(int from, int to) {
		/*
		 * El IF de datos Imported debe reemplazar a cualquier hijo si falla.
		 */
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		if (scope1.getFailCount() > 0) {
			IFailure fail = scope1.toFail();

			if (fail.getImpactInt() > 0) {
				subsystemDataAux.add(fail);

			}
			return;
		}
		// Si no hubo falla importada, se procede normalmente
		List<IFailure> fails = new ArrayList<>();

		for (IMesNode child : nodeAux.getChilds()) {
			PropagationData childData = context.getCache(child, option);

			scope2.reset(from, to);
			scope2.fill(childData, child.getImpact());
			ICompositeFailure composite = scope2.toComposite();

			if (composite.getElementCount() > 0) {
				if (composite.getElementCount() == 1) {
					fails.add(composite.getElementAt(0));
				} else {
					fails.add(composite);
				}
			}
		}

		double overcapacity = PropagationUtils.getFractionOvercapacity(nodeAux);
		RmesPropagationHelperFractionLegacy helperFraction = context.getHelperFraction();
		helperFraction.setOvercapacity(overcapacity);
		helperFraction.setCreator(creator);
		// The fraction helper decides from the overcapacity whether the joined child failures give
		// a failure, and may return null.
		IFailure fail = helperFraction.process(fails);
		if (fail != null) {
			subsystemDataAux.add(fail);
		}
	}

	protected void processLinear(int from, int to) {
		/*
		 * El IF de datos Imported debe reemplazar a cualquier hijo si falla.
		 */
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
		List<IFailure> fails = new ArrayList<>(n);

		// Se carga la lista de fallas ordenadas por hijos
		for (int i = 0; i < n; i++) {
			scope1.reset(from, to);
			IMesNode child = nodeAux.getChilds().get(i);
			PropagationData dataAux = context.getCache(child, option);
			scope1.fill(dataAux);
			if (scope1.getFailCount() > 0) {
				IFailure fail = scope1.toFail();
				if (fail.getImpactInt() > 0)
					fails.add(fail);
			}
		}
		// The shared linear helper from the context is set up again for every interval, because it
		// holds per-call from, to, node and creator.
		context.getHelperLinear().setFrom(from);
		context.getHelperLinear().setTo(to);
		context.getHelperLinear().setNode(nodeAux);
		context.getHelperLinear().setCreator(creator);

		IFailure fSel = context.getHelperLinear().process(fails);
		if (fSel != null)
			subsystemDataAux.add(fSel);
	}

	/**
	 * A stockpile always has exactly two children; the up index is 0 or 1 and the down index is
	 * the other one.
	 */
	protected void processStockpile(int from, int to) {
		Stockpile sp = (Stockpile) nodeAux;
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		// LOGICA: Si en la definicion del mismo hay punto Impact>0
		if (scope1.getFailCount() > 0) {
			IFailure failFromSp = scope1.toFail();
			stockpileHelper.updateStockpile(sp, failFromSp, subsystemDataAux);
			return;
		}

		// indices de los hijos aguas arriba y aguas abajo
		int up = sp.getUpSubsystemIndex();
		// With an up index of 0, the down index is 1, and the reverse.
		int dw = 1 - sp.getUpSubsystemIndex();
		// para esto, son siempre 2 maquinas
		scope1.reset(from, to);
		IMesNode childUp = nodeAux.getChilds().get(up);
		scope1.fill(context.getCache(childUp, option));
		IFailure failUp = scope1.toFail();

		scope1.reset(from, to);
		IMesNode childDown = nodeAux.getChilds().get(dw);
		// The down child is filled with a weight of 1.0, while the up child uses the default fill.
		scope1.fill(context.getCache(childDown, option), 1.0);
		IFailure failDown = scope1.toFail();

		// se analiza la disponibilidad
		if (failUp == null && failDown == null) {
			// With neither side failing, the level only changes at the net rate of inStream minus
			// outStream.
			stockpileHelper.fillStockpile(sp, from, to);
		} else {
			// ambos up/down, pueden ser nulos
			stockpileHelper.updateStockpile(sp, failUp, failDown, subsystemDataAux);
		}
	}
}
