package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.SimpleMachineHelper;
import cl.cgs.rmes.common.SimpleMachineHelperFactory;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.historicCore.util.TupleFilterDefault;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Visits nodes one at a time and keeps each visited node's result in a cache until its parent has
 * consumed it. The cache is keyed by node, so a parent's visit reads its children's entries, which
 * means children must be visited before their parent.
 */
public class RmesPropagationVisitorImpl 
		implements RmesPropagationVisitor, PropagationConstants{
	
	private Configuration configuration;
		
	private IInterval chunkInterval;
	private TupleFilter tupleFilter;
	private List<RmesPropagationChunkProcessor> processors;
	
	private RmesPropagationData importedDataAux;
	private RmesPropagationData subsystemDataAux;

	private RmesPropagationHelperDataImporter dataImporterHelper;
	private RmesPropagationHelperLinear helperLinear;
	private RmesPropagationHelperFraction helperFraction;
	// Composicion de helpers (solo unidades redundantes).
	private RmesPropagationHelperRedundant helperRedundant;
	private RmesPropagationHelperStockpile helperStockpile;
	
	/**
	 * Keyed by node with HashMap semantics. Entries for children are removed once the parent is
	 * processed, so after a visit the cache holds only nodes whose parent has not yet been
	 * visited.
	 */
	private final Map<IMesNode, RmesPropagationData> cache;

	private SimpleMachineHelper helperSimpleMachine = SimpleMachineHelperFactory.get();

	/*********************************************************************************
	 *                    CONSTRUCTORES
	 *********************************************************************************/
	/**
	 * Constructor con parametros de implementacion
	 * @param conf
	 */
	public RmesPropagationVisitorImpl(Configuration conf) {
		configuration = conf;
		
		cache = new HashMap<>();
		processors = new ArrayList<>();
		
		tupleFilter = new TupleFilterDefault();
		dataImporterHelper = new RmesPropagationHelperDataImporterDefault();
		helperLinear = new RmesPropagationHelperLinearV1(conf);
		helperFraction = new RmesPropagationHelperFractionV1(conf);
		helperRedundant = new RmesPropagationHelperRedundantV1(conf);
		helperStockpile = new RmesPropagationHelperStockpile();
	}
	
	
	/*********************************************************************************
	 *                    OVERRIDE
	 *********************************************************************************/
	@Override
	public void setChunkInterval(IInterval chunkInterval) {
		this.chunkInterval = chunkInterval;
	}

	@Override
	public void setTupleFilter(TupleFilter tupleFilter) {
		this.tupleFilter = tupleFilter;
	}

	@Override
	public void addProcessors(RmesPropagationChunkProcessor... processors) {
		this.processors.addAll(Arrays.asList(processors));
	}
	
	@Override
	public void addProcessors(List<RmesPropagationChunkProcessor> processors) {
		this.processors.addAll(processors);
	}
	
	@Override
	public List<RmesPropagationChunkProcessor> getProcessors() {
		return processors;
	}
	
	public RmesPropagationHelperLinear getHelperLinear() {
		return helperLinear;
	}
	
	@Override
	public void setHelperLinear(RmesPropagationHelperLinear helperLinear) {
		this.helperLinear = helperLinear;
	}
	
	public RmesPropagationHelperFraction getHelperFraction() {
		return helperFraction;
	}

	@Override
	public void setHelperRedundant(RmesPropagationHelperRedundant helperRedundant){
		this.helperRedundant = helperRedundant;
	}

	public RmesPropagationHelperRedundant getHelperRedundant() {return helperRedundant;}

	@Override
	public void setHelperFraction(RmesPropagationHelperFraction helperFraction) {
		this.helperFraction = helperFraction;
	}
	
	public RmesPropagationHelperRedundant getRedundantHelper() {
		return helperRedundant;
	}
	
	@Override
	public void setRedundantHelper(RmesPropagationHelperRedundant redundantHelper) {
		this.helperRedundant = redundantHelper;
	}
	
	@Override
	public RmesPropagationHelperStockpile getStockpileHelper() {
		return helperStockpile;
	}

	@Override
	public void setDataImporterHelper(
			RmesPropagationHelperDataImporter dataImporterHelper) {
		this.dataImporterHelper = dataImporterHelper;
	}

	/**
	 * Procesa el nodo, guarda su resultado en el cache y lo entrega a los procesadores.
	 * @param node
	 * @throws VisitException 
	 */
	@Override
	public void visit(IMesNode node) throws VisitException {
		// Caso general, que se usa tambien en StockpileMachine y SimpleMachine
		importedDataAux = new RmesPropagationData();
		// A simple machine takes its result straight from the tuples produced by
		// helperSimpleMachine. It never calls processSubsystem, so it does not merge its
		// children's failures by date.
		if (node.isSimpleMachine()) {
			subsystemDataAux = new RmesPropagationData();
			processSimpleMachine(node);
			putCache(node, subsystemDataAux);
		}else {
			// A null tuple list is passed here, whereas processSimpleMachine passes its own
			// tuples.
			dataImporterHelper.processImportedData(node, null, chunkInterval, tupleFilter, importedDataAux);
			if (node.getMesNodeType().isEquipment()) {
				putCache(node, importedDataAux);	
			}else {
				// Si es subsystem necesito el importedDataAux una vez para llenar la tabla de splits y despues va a ser reemplazado por subsystemDataAux (el resultado del subsystem)
				subsystemDataAux = new RmesPropagationData();
				processSubsystem(node);	
				putCache(node, subsystemDataAux);
			}
		}
		
		// Processors run after the cache is updated, so getCache(node) returns this visit's
		// result. For a subsystem that is subsystemDataAux, not the imported data.
		for (RmesPropagationChunkProcessor processor : processors) {
			processor.processChunk(node, getCache(node), chunkInterval);
		}
	}

	/*********************************************************************************
	 *                  AUXILIARES
	 *********************************************************************************/
	private void processSimpleMachine(IMesNode node) throws VisitException {
		
		List<Tuple> tuples = helperSimpleMachine.process(node, chunkInterval);
		// Si es SimpleMachine pongo el resultado de la máquina simple directamente
		// en subsystemDataAux, no tengo failures que sumar del proceso normal
		dataImporterHelper.processImportedData(node, tuples, chunkInterval, tupleFilter, subsystemDataAux);
		
		// Necesario para que el cache no crezca sin control
		for (IMesNode child : node.getChilds()) {
			removeCache(child);
		}
	}

	/*
	 * Combina las fallas propias del nodo y las de sus hijos en cada intervalo
	 * entre fechas consecutivas, segun el tipo de nodo.
	 */
	private void processSubsystem(IMesNode node) {

		// The sorted union of every failure's start and end, from the node itself and from each
		// child. Consecutive pairs split the chunk into intervals inside which no failure begins
		// or ends. For example, own failure [10,30] and child failure [20,40] give dates
		// {10,20,30,40} and intervals [10,20], [20,30] and [30,40].
		TreeSet<Integer> dates = new TreeSet<>();
		fillDates(dates, importedDataAux);
		for (IMesNode child : node.getChilds()) {
			// getCache(child) must be non-null here, so every child has to have been visited
			// first, or fillDates fails on a null data.
			fillDates(dates, getCache(child));
		}
		// A stockpile also splits at the chunk bounds, so failure-free spans are filled too.
		if (node.getMesNodeType().isStockpile()) {
			dates.add(chunkInterval.getFrom());
			dates.add(chunkInterval.getTo());
		}
		
		// With zero or one date there are no intervals, so nothing is combined.
		if (dates.size() > 1) {
			Iterator<Integer> itDates = dates.iterator();
			int from = itDates.next();
			while (itDates.hasNext()) {
				int to = itDates.next();

				MesNodeType type = node.getMesNodeType();
				if (type.isRedundantClass()) {
					int failBreakCount = PropagationUtils.getRedundantFailBreakCountNoEx(node);
					processRedundant(node, failBreakCount, from, to);
				} else if (type.isFraction()) {
					final double overcapacity = PropagationUtils.getFractionOvercapacity(node);
					processFraction(node, overcapacity, from, to);
				} else if (type.isLinear()) {
					processLinear(node, from, to);
				}else if (type.isStockpile()) {
					processStockpile(node, from, to);
				}

				// Each interval's end becomes the next one's start, so intervals are contiguous
				// and none overlap.
				from = to;
			}

			if (node.getMesNodeType().isStockpile()) {
				// After the loop, from holds the last date. This fills the stockpile from there up
				// to the end of the chunk. It assumes chunkInterval was set and that a
				// stockpile-type node is a StockpileMachine.
				helperStockpile.fillStockpile((StockpileMachine)node, from, chunkInterval.getTo());
			}
		}
		
		// Necesario para que el cache no crezca sin control
		for (IMesNode child : node.getChilds()) {
			removeCache(child);
		}
	}

	/**
	 * Intervals where fewer than failBreakCount children are failed add no failure. For example,
	 * with failBreakCount 2, one failed child out of three leaves the subsystem up.
	 */
	private void processRedundant(IMesNode nodeAux, int failBreakCount, int from, int to) {
		// Si existe una falla equipo-propia que coincida con [from,to], no evaluo
		// las fallas de los nodos del SS mismo y directamente agrego la falla propia y retorno
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if (cfFromNode != null) {
			subsystemDataAux.add(cfFromNode);
			return;
		}
				
		// Recoleccion de bloques de falla eq negros de cada equipo (child)
		int childCount = nodeAux.getChilds().size();
		List<RmesFailureComposite> units = new ArrayList<>(childCount);
		for (int i = 0; i < childCount; i++) {
			IMesNode child = nodeAux.getChilds().get(i);
			RmesFailureComposite cf2 = getCache(child).create(from, to);
			if (cf2 != null) {
				units.add(cf2); 
			}
		}
		int failCount = units.size();
		
		// Validacion FailBreakCount
		if (failCount >= failBreakCount) {
			RmesFailureComposite fail = helperRedundant.process(units, nodeAux, failBreakCount);
			subsystemDataAux.add(fail);
		}
	}
	
	private void processFraction(IMesNode nodeAux, double overcapacity, int from, int to) {
		// Si existe una falla equipo-propia que coincida con [from,to], no evaluo
		// las fallas de los nodos del SS mismo y directamente agrego la falla propia y retorno		
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if (cfFromNode != null) {
			subsystemDataAux.add(cfFromNode);
			return;
		}
					
		// Recoleccion de bloques de falla eq negros de cada equipo (child)
		List<RmesFailureComposite> fails = new ArrayList<>();
		for (IMesNode child : nodeAux.getChilds()) {
			// The child's impact is passed in, and composites with no units are dropped, so only
			// children that actually contribute reach the fraction helper.
			RmesFailureComposite comp = getCache(child).create(from, to, child.getImpact());
			if (comp != null && !comp.getUnits().isEmpty()) {
				fails.add(comp);
			}
		}
		
		// The helper is shared and stateful. from, to and overcapacity must be set before every
		// process call, or values from the previous interval leak in.
		helperFraction.setFrom(from);
		helperFraction.setTo(to);
		helperFraction.setOvercapacity(overcapacity);
		RmesFailureComposite fail = helperFraction.process(fails);
		// The fraction helper may return null, meaning the combined loss adds no failure for this
		// interval.
		if (fail != null) {
			subsystemDataAux.add(fail);
		}
	}
	
	private void processLinear(IMesNode nodeAux, int from, int to) {
		// Si existe una falla equipo-propia que coincida con [from,to], no evaluo
		// las fallas de los nodos del SS mismo y directamente agrego la falla propia y retorno
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if (cfFromNode != null) {
			subsystemDataAux.add(cfFromNode);
			return;
		}
		
		int n = nodeAux.getChildCount();
		List<IFailure> fails = new ArrayList<>(n);
		for (int i = 0; i < n; i++) {
			IMesNode child = nodeAux.getChilds().get(i);
			RmesPropagationData data = getCache(child);
			RmesFailureComposite cf = data.create(from, to);
			if (cf != null) {
				fails.add(cf);
			}
		}
		
		// The linear helper is only called when at least one child failed in the interval. An
		// empty interval adds nothing.
		if (fails.size()>0) {
			helperLinear.setFrom(from);
			helperLinear.setTo(to);
			helperLinear.setNode(nodeAux);
			RmesFailureComposite fail = (RmesFailureComposite) helperLinear.process(fails);
			subsystemDataAux.add(fail);
		}
	}
	
	private void processStockpile(IMesNode nodeAux, int from, int to) {
		
		Stockpile sp = (Stockpile)nodeAux;
		// Si existe una falla equipo-propia que coincida con [from,to], no evaluo
		// las fallas de los nodos del SS mismo y directamente agrego la falla propia y retorno
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if (cfFromNode != null) {
			// LLenar Stockpile
			helperStockpile.updateStockpile(sp, cfFromNode, subsystemDataAux);
			return;
		}

		int up = sp.getUpSubsystemIndex();
		// Assumes exactly two children indexed 0 and 1, so the downstream index is the other one.
		// For example, up=0 gives dw=1.
		int dw = 1 - sp.getUpSubsystemIndex();
		IMesNode childUp = nodeAux.getChilds().get(up);
		IMesNode childDw = nodeAux.getChilds().get(dw);

		RmesFailureComposite failUp   = getCache(childUp).create(from, to);
		RmesFailureComposite failDown = getCache(childDw).create(from, to);
		// When neither side has failed, the stockpile is only filled and no failure is recorded
		// for the interval.
		if (failUp==null && failDown==null) {
			helperStockpile.fillStockpile(sp, from, to);
		}else {
			helperStockpile.updateStockpile(sp, failUp, failDown, subsystemDataAux);
		}
	}

	private void putCache(IMesNode node, RmesPropagationData data) {
		cache.put(node, data);
	}
	
	public RmesPropagationData getCache(IMesNode node) {
		return cache.get(node);
	}
	
	private RmesPropagationData removeCache(IMesNode node) {
		return cache.remove(node);
	}
	
	@Override
	public void clearCache() {
		cache.clear();
	}
	
	/**
	 * Adds both endpoints of every failure. The set removes duplicates, so shared boundaries
	 * produce a single split.
	 */
	private void fillDates(TreeSet<Integer> dates, RmesPropagationData data) {
		for (Iterator<RmesFailureComposite> itFails = data.getFailures().iterator(); 
				itFails.hasNext();) {
			RmesFailureComposite fail = itFails.next();
			dates.add(fail.getFrom());
			dates.add(fail.getTo());
		}
	}
	
}
