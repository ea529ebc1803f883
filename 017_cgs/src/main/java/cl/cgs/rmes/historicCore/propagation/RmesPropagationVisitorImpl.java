/*
 * Computes failure data for each node of a tree that is visited one node at a time, and keeps the
 * results in a map keyed by node. Simple machines build their data from tuples supplied by a
 * helper. Equipment keeps its imported data as it is. Other subsystems combine their children's
 * cached data by type, over every sub-interval bounded by failure start and end dates. The
 * children's entries are removed from the cache once their parent is done, so each child must be
 * visited before its parent, as in a post-order walk. importedDataAux and subsystemDataAux hold
 * the state of the node being visited, so one visit must finish before the next starts.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.SimpleMachineHelper;
import cl.cgs.rmes.common.SimpleMachineHelperFactory;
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

public class RmesPropagationVisitorImpl implements RmesPropagationVisitor, PropagationConstants {
	/*
	 * Entidades localizadas
	 */
	private Configuration configuration;
	/**
	 * Stays null until setChunkInterval is called; the helpers read it, and processSubsystem uses
	 * its end to fill a stockpile, so it must be set before the first visit.
	 */
	private IInterval chunkInterval;
	/**
	 * Starts as a TupleFilterDefault and is passed to every import call, so replacing it changes
	 * which tuples any later visit imports.
	 */
	private TupleFilter tupleFilter;
	/**
	 * Each processor runs, in insertion order, on the cached data of every visited node.
	 */
	private List<RmesPropagationChunkProcessor> processors;
	
	/*
	 * Entidades calculadas y temporales
	 */
	private RmesPropagationData importedDataAux;
	/**
	 * Both fields are replaced at the start of each visit; the process methods read
	 * importedDataAux and write their combined failures into subsystemDataAux.
	 */
	private RmesPropagationData subsystemDataAux;
	
	/*
	 * Helper's
	 */
	private RmesPropagationHelperDataImporter dataImporterHelper;
	private RmesPropagationHelperLinear helperLinear;
	private RmesPropagationHelperFraction helperFraction;
	private RmesPropagationHelperRedundant helperRedundant;
	private RmesPropagationHelperStockpile helperStockpile;
	private SimpleMachineHelper helperSimpleMachine;
	
	/**
	 * Holds the data of visited nodes that no parent has consumed yet, including the most recently
	 * visited node; clearCache empties it between runs.
	 */
	private final Map<IMesNode, RmesPropagationData> cache;
	
	public RmesPropagationVisitorImpl(Configuration conf) {
		helperSimpleMachine = SimpleMachineHelperFactory.get();
		
		this.configuration = conf;
		cache = new HashMap<IMesNode, RmesPropagationData>();
		processors = new ArrayList<RmesPropagationChunkProcessor>();
		tupleFilter = new TupleFilterDefault();
		
		dataImporterHelper = new RmesPropagationHelperDataImporterDefault();

		// These default helpers receive the configuration and can be swapped through the setters
		// before visiting.
		helperLinear = new RmesPropagationHelperLinearV1(conf);
		helperFraction = new RmesPropagationHelperFractionV1(conf);
		helperRedundant = new RmesPropagationHelperRedundantV1(conf);
		helperStockpile = new RmesPropagationHelperStockpileV2(conf);
	}
	
	@Override
	public void setChunkInterval(IInterval chunkInterval) {
		this.chunkInterval = chunkInterval;
	}

	@Override
	public void setTupleFilter(TupleFilter tupleFilter) {
		this.tupleFilter = tupleFilter;
	}
	
	@Override
	public void addProcessors(RmesPropagationChunkProcessor...processors) {
		// Appends and does not deduplicate, so a processor added twice runs twice for each node.
		this.processors.addAll( Arrays.asList(processors) );
	}
	
	@Override
	public void addProcessors(List<RmesPropagationChunkProcessor> processors) {
		this.processors.addAll(processors);
	}
	
	@Override
	public List<RmesPropagationChunkProcessor> getProcessors() {
		// Returns the live list, so changes made through it affect later visits.
		return processors;
	}
	
	@Override
	public RmesPropagationHelperLinear getHelperLinear() {
		return helperLinear;
	}
	
	@Override
	public void setHelperLinear(RmesPropagationHelperLinear helperLinear) {
		this.helperLinear = helperLinear;
	}
	
	@Override
	public RmesPropagationHelperFraction getHelperFraction() {
		return helperFraction;
	}

	@Override
	public void setHelperFraction(RmesPropagationHelperFraction helperFraction) {
		this.helperFraction = helperFraction;
	}

	@Override
	public RmesPropagationHelperRedundant getHelperRedundant() {
		return helperRedundant;
	}

	@Override
	public void setHelperRedundant(RmesPropagationHelperRedundant helperRedundant) {
		this.helperRedundant = helperRedundant;
	}

	@Override
	public RmesPropagationHelperStockpile getHelperStockpile() {
		return helperStockpile;
	}
	
	@Override
	public void setHelperStockpile(RmesPropagationHelperStockpile helperStockpile) {
		this.helperStockpile = helperStockpile;
	}
	
	@Override
	public void setDataImporterHelper(RmesPropagationHelperDataImporter dataImporterHelper) {
		this.dataImporterHelper = dataImporterHelper;
	}
	
	@Override
	public void visit(IMesNode node) throws VisitException {
		importedDataAux = new RmesPropagationData(node);
		
		if ( node.isSimpleMachine() ) {
			subsystemDataAux = new RmesPropagationData(node);
			processSimpleMachine(node);
			putCache(node, subsystemDataAux);
		}
		else {
			// Passes null instead of a tuple list, unlike the simple machine path, which passes
			// the tuples it computed itself.
			dataImporterHelper.processImportedData(node, null, chunkInterval, tupleFilter, importedDataAux);
			
			// Equipment takes its imported data as the final result and does no combining of
			// children.
			if ( node.getMesNodeType().isEquipment() ) {
				putCache(node, importedDataAux);
			}
			else {
				// For a subsystem, importedDataAux keeps the node's own failures, which override
				// the children's failures in any sub-interval where one exists.
				subsystemDataAux = new RmesPropagationData(node);
				processSubsystem(node);
				putCache(node, subsystemDataAux);
			} // importedDataAux or subsystemDataAux
		} // /SM
		
		/*
		 * Sea o un nodo simple o un subsistema ya procesado se procesa con el/los processor/s.
		 * Los datos se recuperan desde la cache (getCache(node)), por lo que los cambios
		 * realizados por los procesadores quedan sobre el mismo RmesPropagationData.
		 */
		
		for ( RmesPropagationChunkProcessor processor : processors )
			processor.processChunk(node, getCache(node), chunkInterval);
	}
	
	private void processSimpleMachine(IMesNode node) throws VisitException {
		// The tuples come from the simple machine helper for this chunk and are imported into
		// subsystemDataAux; importedDataAux stays empty for this node.
		List<Tuple> tuples = helperSimpleMachine.process(node, chunkInterval);
		dataImporterHelper.processImportedData(node, tuples, chunkInterval, tupleFilter, subsystemDataAux);

		// The children's cached entries are discarded, because the node's data was built from its
		// own tuples.
		for (IMesNode child : node.getChilds())
			removeCache(child);
	}
	
	private void processSubsystem(IMesNode node) {
		// Sorted, unique boundaries of every failure in the node's own data and its children's
		// data; for example, failures [10,20] and [15,30] give {10,15,20,30}, so the node is
		// combined over [10,15], [15,20] and [20,30].
		TreeSet<Integer> dates = new TreeSet<Integer>();
		
		fillDates(dates, importedDataAux);
		// getCache(child) must return data for every child, or fillDates fails, so each child must
		// already have been visited.
		for ( IMesNode child : node.getChilds() )
			fillDates(dates, getCache(child));
		
		// With fewer than two dates there are no failures and no sub-interval, so nothing is
		// added, and a stockpile is not filled either.
		if ( dates.size() > 1 ) {
			Iterator<Integer> itDates = dates.iterator();
			int from = itDates.next();
			
			while ( itDates.hasNext() ) {
				int to = itDates.next();
				MesNodeType type = node.getMesNodeType();
				
				// Redundant is tested first, then fraction, linear and stockpile; a type matching
				// none of these adds nothing for the sub-interval.
				if ( type.isRedundantClass() ) {
					int failBreakCount = PropagationUtils.getRedundantFailBreakCountNoEx(node);
					processRedundant(node, failBreakCount, from, to);
				}
				else if ( type.isFraction() ) {
					double overcapacity = PropagationUtils.getFractionOvercapacity(node);
					processFraction(node, overcapacity, from, to);
				}
				else if ( type.isLinear() ) {
					processLinear(node, from, to);
				}
				else if ( type.isStockpile() ) {
					processStockpile(node, from, to);
				}
				
				// Consecutive sub-intervals share an endpoint, so together they cover the span
				// from the first date to the last with no gap.
				from = to;
			} // while
			
			// After the loop, from holds the last date, so a stockpile is filled from that point
			// to the end of the chunk.
			if ( node.getMesNodeType().isStockpile() ) {
				helperStockpile.fillStockpile((Stockpile)node, from, chunkInterval.getTo());
			}
		} // Hay varias fechas
		
		/*
		 * Se eliminan los child's de la cache y luego se inserta y retorna los datos 
		 * recien ingresados del subsitema (node). La logica es similar al procesamiento
		 * SimpleMachine.
		 */
		for (IMesNode child : node.getChilds())
			removeCache(child);
	}
	
	private void processRedundant(IMesNode nodeAux, int failBreakCount, int from, int to) {
		if (nodeAux.getNickname().equals("Bombas-Retorno-de-agua"))
			System.out.println("uwu");
		
		// The node's own imported failure for [from,to], when it exists, is used directly and the
		// children are not combined; the same rule opens each process method.
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if ( cfFromNode != null ) {
			subsystemDataAux.add(cfFromNode);
			return; // Si el nodo importo una Rf no es necesario calcularlo
		}
		
		int childCount = nodeAux.getChilds().size();
		List<RmesFailureComposite> units = new ArrayList<RmesFailureComposite>(childCount);
		
		for (int i = 0; i < childCount; i++) {
			IMesNode child = nodeAux.getChilds().get(i);
			RmesFailureComposite cf2 = getCache(child).create(from, to);
			if ( cf2 != null )
				units.add(cf2);
		}
		int failCount = units.size();
		
		// The node fails only when at least failBreakCount children failed in the sub-interval;
		// for example, with three children and failBreakCount 2, one failing child adds nothing,
		// while two failing children go to helperRedundant.
		if ( failCount >= failBreakCount ) {
			RmesFailureComposite fail = helperRedundant.process(units, nodeAux, failBreakCount);
			subsystemDataAux.add( fail );
		}
	}
	
	private void processFraction(IMesNode nodeAux, double overcapacity, int from, int to) {
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if ( cfFromNode != null ) {
			subsystemDataAux.add(cfFromNode);
			return; // Si el nodo importo una Rf no es necesario calcularlo
		}
		
		List<RmesFailureComposite> fails = new ArrayList<RmesFailureComposite>();
		
		for ( IMesNode child : nodeAux.getChilds() ) {
			// Each child's failure is weighted by its impact, and composites with no units are
			// left out of the list.
			RmesFailureComposite comp = getCache(child).create(from, to, child.getImpact());
			if ( comp != null && !comp.getUnits().isEmpty() )
				fails.add(comp);
		}
		
		// The helper keeps from, to and overcapacity as state, so all three are set before each
		// process call.
		helperFraction.setFrom(from);
		helperFraction.setTo(to);
		helperFraction.setOvercapacity(overcapacity);
		RmesFailureComposite fail = helperFraction.process(fails);
		if ( fail != null ) // el helper puede retornar null
			subsystemDataAux.add( fail );
	}
	
	private void processLinear(IMesNode nodeAux, int from, int to) {
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if ( cfFromNode != null ) {
			subsystemDataAux.add(cfFromNode);
			return; // Si el nodo importo una Rf no es necesario calcularlo
		}
		
		int n = nodeAux.getChildCount();
		
		List<IFailure> fails = new ArrayList<IFailure>(n);
		
		for (int i = 0; i < n; i++) {
			IMesNode child = nodeAux.getChilds().get(i);
			RmesPropagationData data = getCache(child);

			RmesFailureComposite cf = data.create(from, to);
			if ( cf != null )
				fails.add(cf);
		}
		
		if ( !fails.isEmpty() ) { // solo se calcula si algun hijo fallo
			helperLinear.setFrom(from);
			helperLinear.setTo(to);
			helperLinear.setNode(nodeAux);
			// The helper returns an IFailure, which is cast back to the composite type that
			// subsystemDataAux stores.
			RmesFailureComposite fail = (RmesFailureComposite) helperLinear.process(fails);
			subsystemDataAux.add( fail );
		}
	}
	
	private void processStockpile(IMesNode nodeAux, int from, int to) {
		// Only nodes whose type is stockpile reach this method, and the cast requires that they
		// also implement Stockpile.
		Stockpile sp = (Stockpile) nodeAux;
		
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if ( cfFromNode != null ) {
			// An imported failure goes through the single-composite overload of updateStockpile,
			// which writes into subsystemDataAux.
			helperStockpile.updateStockpile(sp, cfFromNode, subsystemDataAux);
			return; // Si el nodo importo una Rf no es necesario calcularlo
		}
		
		int up = sp.getUpSubsystemIndex();
		// The up index is 0 or 1 and the down child is the other one: up 0 gives down 1, up 1
		// gives down 0. The node therefore needs at least two children.
		int dw = 1 - sp.getUpSubsystemIndex();

		IMesNode childUp = nodeAux.getChilds().get(up);
		IMesNode childDw = nodeAux.getChilds().get(dw);

		RmesFailureComposite failUp = getCache(childUp).create(from, to);
		RmesFailureComposite failDown = getCache(childDw).create(from, to);

		// When neither side failed, the stockpile is only filled; otherwise updateStockpile gets
		// both sides, and one of them may be null.
		if (failUp == null && failDown == null) 
			helperStockpile.fillStockpile(sp, from, to);
		else
			helperStockpile.updateStockpile(sp, failUp, failDown, subsystemDataAux);
	}
	
	/********************************************************************************************** 
	 * 
	 * Metodos privados
	 * 
	 **********************************************************************************************/

	private void putCache(IMesNode node, RmesPropagationData data) {
		cache.put(node, data);
	}
	
	/**
	 * Returns null for a node that was never visited or whose entry its parent has already
	 * consumed.
	 */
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
	
	private void fillDates(TreeSet<Integer> dates, RmesPropagationData data) {
		// Adds the start and the end of each failure; the TreeSet drops duplicates.
		Iterator<RmesFailureComposite> itFails = data.getFailures().iterator();
		
		while ( itFails.hasNext() ) {
			RmesFailureComposite fail = itFails.next();
			dates.add( fail.getFrom() );
			dates.add( fail.getTo() );
		}
	}
}
