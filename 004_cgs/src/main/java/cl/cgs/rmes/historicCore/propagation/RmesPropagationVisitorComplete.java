/*
 * Propagates failures up the equipment tree one chunk at a time; each machine reads its children's
 * cached results and then drops them, so children must be visited before their parent. Equipment
 * nodes cache their imported failures. Machine nodes split the chunk at every failure boundary
 * from their own and their children's data and build one failure per slice according to whether
 * the node is redundant, fraction, linear or stockpile. Stockpile levels go through the shared
 * RmesPropagationHelperStockpile. Every registered chunk processor then receives the node's cached
 * result.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.historicCore.util.TupleFilterDefault;
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class RmesPropagationVisitorComplete implements RmesPropagationVisitor, PropagationConstants {

	private Configuration conf;

	private IInterval chunkInterval;
	private TupleFilter tupleFilter;
	private List<RmesPropagationChunkProcessor> processors;
	/**
	 * Per-visit state: the node being visited, its redundant break count, its imported data and
	 * the result built for it; the process methods read these fields instead of taking parameters.
	 */
	private IMesNode nodeAux;
	private int failBreakCount;
	private RmesPropagationData importedDataAux, machineDataAux;
	private RmesPropagationHelperDataImporter dataImporterHelper;

	private final RmesPropagationHelperStockpile stockpileHelper;
	/**
	 * Propagation result per node; an entry lives until its parent machine removes it after use or
	 * clearCache runs.
	 */
	private final Map<IMesNode, RmesPropagationData> cache;

	public RmesPropagationVisitorComplete(Configuration conf) {
		this.conf = conf;
		this.cache = new HashMap<>();
		this.processors = new ArrayList<>();

		this.tupleFilter = new TupleFilterDefault();
		this.dataImporterHelper = new RmesPropagationHelperDataImporterDefault();

		this.stockpileHelper = new RmesPropagationHelperStockpile();
	}

	@Override
	public void setChunkInterval(IInterval chunkInterval) {this.chunkInterval = chunkInterval;}

	@Override
	public void setTupleFilter(TupleFilter tupleFilter) {this.tupleFilter = tupleFilter;}

	@Override
	public void addProcessors(RmesPropagationChunkProcessor... processors) {
		this.processors.addAll(Arrays.asList(processors));
	}

	@Override
	public void addProcessors(List<RmesPropagationChunkProcessor> processors) {
		this.processors.addAll(processors);
	}

	@Override
	public List<RmesPropagationChunkProcessor> getProcessors() {return processors;}

	/**
	 * The helper getters return null and the helper setters keep nothing; merging is done in
	 * processRedundant, processFraction and processLinear.
	 */
	public RmesPropagationHelperLinear getHelperLinear() {
		return null;
	}

	@Override
	public void setHelperLinear(RmesPropagationHelperLinear linearHelper) {}

	public RmesPropagationHelperFraction getHelperFraction() {
		return null;
	}

	@Override
	public void setHelperFraction(RmesPropagationHelperFraction helperFraction) {}

	@Override
	public void setHelperRedundant(RmesPropagationHelperRedundant helperRedundant) {}

	public RmesPropagationHelperRedundant getRedundantHelper() {
		return null;
	}

	@Override
	public void setRedundantHelper(RmesPropagationHelperRedundant redundantHelper) {}

	@Override
	public RmesPropagationHelperStockpile getStockpileHelper() {return stockpileHelper;}

	@Override
	public void setDataImporterHelper(RmesPropagationHelperDataImporter dataImporterHelper) {
		this.dataImporterHelper = dataImporterHelper;
	}


	@Override
	public void visit(IMesNode node) throws VisitException {
		nodeAux = node;
		// Minimum number of failing children that makes a redundant node fail in a slice.
		failBreakCount = PropagationUtils.getRedundantFailBreakCountNoEx(nodeAux);
		// Simple machines get no imported data and no new cache entry, so processors receive
		// whatever getCache returns for them.
		if(!node.isSimpleMachine()) {
			importedDataAux = new RmesPropagationData();
			// Fills importedDataAux with the node's own failures for the chunk, filtered by the
			// current tuple filter.
			dataImporterHelper.processImportedData(node, null, chunkInterval, tupleFilter, importedDataAux);

			if(nodeAux.getMesNodeType().isEquipment()) {
				putCache(nodeAux, importedDataAux);
			} else {
				machineDataAux = new RmesPropagationData();
				processMachine();
				putCache(nodeAux, machineDataAux);

			}
		}

		for(RmesPropagationChunkProcessor processor : processors) {
			processor.processChunk(node, getCache(nodeAux), chunkInterval);
		}
	}

	private void processMachine() {
		// Sorted, duplicate-free slice boundaries; example: failures [10,30] and [20,40] give
		// slices [10,20], [20,30] and [30,40].
		TreeSet<Integer> dates = new TreeSet<>();

		fillDates(dates, importedDataAux);

		for(IMesNode child : nodeAux.getChilds()) {
			fillDates(dates, getCache(child));
		}

		// Before the first boundary, or over the whole chunk when there is none, the stockpile is
		// filled at normal flows.
		if(nodeAux.getMesNodeType().isStockpile()) {
			int firstDate = dates.isEmpty() ? chunkInterval.getTo() : dates.first();
			// Skipped when the first boundary lies at or before the chunk start.
			if(firstDate > chunkInterval.getFrom()) {
				stockpileHelper.fillStockpile((StockpileMachine)nodeAux, chunkInterval.getFrom(), firstDate);
			}
		}


		// A single boundary yields no slice, so no failure is built and no trailing fill is done.
		if(dates.size() > 1) {
			Iterator<Integer> itDates = dates.iterator();
			int from = itDates.next();
			while(itDates.hasNext()) {
				int to = itDates.next();
				MesNodeType type = nodeAux.getMesNodeType();

				// A node matching none of the four types adds no failure for any slice.
				if(type.isRedundantClass()) {
					processRedundant(from, to);
				} else if(type.isFraction()) {
					processFraction(from, to);
				} else if(type.isLinear()) {
					processLinear(from, to);
				} else if(type.isStockpile()) {
					processStockpile(from, to);
				}

				from = to;
			}

			if(nodeAux.getMesNodeType().isStockpile()) {
				// Fills from the last boundary to the chunk end at normal flows.
				stockpileHelper.fillStockpile((StockpileMachine)nodeAux, from, chunkInterval.getTo());
			}
		}

		// Children's results are dropped once the parent has built its own.
		for(IMesNode child : nodeAux.getChilds()) {
			removeCache(child);
		}
	}

	private void processRedundant(int from, int to) {
		// A failure imported for the node itself covers the slice and takes precedence over the
		// children.
		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if (cfFromNode != null) {
			machineDataAux.add(cfFromNode);
			return;
		}

		int childCount = nodeAux.getChilds().size();
		List<RmesFailureComposite> failsFromChildren = new ArrayList<>(childCount);

		for(int i=0 ; i<childCount ; i++) {
			IMesNode child = nodeAux.getChilds().get(i);
			RmesFailureComposite failFromChild = getCache(child).create(from, to);
			// Only non-empty child failures count toward failBreakCount.
			if(failFromChild != null && !failFromChild.isEmpty()) {
				failsFromChildren.add(failFromChild);
			}
		}


		// Example: with failBreakCount 2 and three children, two failing children make the node
		// fail with all their units combined, while one failing child does not.
		if(failsFromChildren.size() >= failBreakCount) {
			RmesFailureComposite fail = new RmesFailureComposite(from, to);
			for(RmesFailureComposite f : failsFromChildren) {
				fail.addUnits(f);
			}


			machineDataAux.add(fail);
		}
	}

	private void processFraction(int from, int to) {

		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if (cfFromNode != null) {
			machineDataAux.add(cfFromNode);
			return;
		}


		RmesFailureComposite fail = new RmesFailureComposite(from, to);
		List<? extends IMesNode> childs = nodeAux.getChilds();
		for(IMesNode child : childs) {
			RmesPropagationData data = getCache(child);

			// Every child's result for the slice is passed to addUnits, weighted by
			// child.getImpact(); processLinear follows the same steps.
			RmesFailureComposite failFromChild = data.create(from, to, child.getImpact());
			fail.addUnits(failFromChild);
		}

		machineDataAux.add(fail);
	}

	private void processLinear(int from, int to) {

		RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
		if (cfFromNode != null) {
			machineDataAux.add(cfFromNode);
			return;
		}

		RmesFailureComposite fail = new RmesFailureComposite(from, to);
		List<? extends IMesNode> childs = nodeAux.getChilds();
		for(IMesNode child : childs) {
			RmesPropagationData data = getCache(child);

			RmesFailureComposite failFromChild = data.create(from, to, child.getImpact());
			fail.addUnits(failFromChild);
		}

		machineDataAux.add(fail);
	}

	private void processStockpile(int from, int to) {

		Stockpile sp = (Stockpile) nodeAux;
		RmesFailureComposite failFromNode = importedDataAux.create(from, to);
		if(failFromNode != null) {
			stockpileHelper.updateStockpile(sp, failFromNode, machineDataAux);
			return;
		}

		// getUpSubsystemIndex selects the upstream child among indexes 0 and 1 and the other is
		// downstream, so a stockpile uses exactly its first two children.
		int up = sp.getUpSubsystemIndex();
		int dw = 1 - sp.getUpSubsystemIndex();
		IMesNode childUp = nodeAux.getChilds().get(up);
		RmesFailureComposite failUp = getCache(childUp).create(from, to);

		IMesNode childDown = nodeAux.getChilds().get(dw);
		RmesFailureComposite failDown = getCache(childDown).create(from, to);

		// With no failure on either side the slice just fills at normal flows.
		if(failUp != null || failDown != null) {
			stockpileHelper.updateStockpile(sp, failUp, failDown, machineDataAux);
		} else {
			stockpileHelper.fillStockpile(sp, from, to);
		}
	}

	private void putCache(IMesNode node, RmesPropagationData data) {cache.put(node, data);}
	public RmesPropagationData getCache(IMesNode node) {return cache.get(node);}
	private RmesPropagationData removeCache(IMesNode node) {return cache.remove(node);}
	@Override public void clearCache() {cache.clear();}

	/**
	 * Adds both ends of every failure in data as slice boundaries.
	 */
	private void fillDates(TreeSet<Integer> dates, RmesPropagationData data) {
		Iterator<RmesFailureComposite> itFails = data.getFailures().iterator();
		while(itFails.hasNext()) {
			RmesFailureComposite fail = itFails.next();
			dates.add(fail.getFrom());
			dates.add(fail.getTo());
		}
	}

}
