/*
 * Computes failure data for each node of a tree, one chunk of time at a time, and hands the result
 * to registered chunk processors. visit imports the node's own failures through the data-importer
 * helper. Equipment nodes keep those failures as they are. Other nodes split the chunk at every
 * failure bound of their own and of their children, then resolve each segment inline by node type:
 * redundant, fraction, linear or stockpile. Results pass between visits through a node-keyed
 * cache, so children must be visited before their parent, and the parent's visit drops the
 * children's entries.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorDetention;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.historicCore.util.TupleFilterDefault;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.RmesProject;
import cl.cgs.rmes.storage.StorageManagerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class RmesPropagationVisitorComplete implements RmesPropagationVisitor, PropagationConstants {

    private Configuration conf;

    /**
     * Window of the current chunk. It starts as null and has no default, yet visit passes it to
     * the importer and the processors, and stockpiles use its bounds as split points.
     */
    private IInterval chunkInterval;

    private TupleFilter tupleFilter;

    private List<RmesPropagationChunkProcessor> processors;

    /**
     * Node of the visit in progress. visit sets it and every process method reads it, so an
     * instance carries one visit at a time.
     */
    private IMesNode nodeAux;

    /**
     * Minimum number of failing children at which a redundant node counts as failed in a segment.
     * It is reloaded on each visit.
     */
    private int failBreakCount;

    /**
     * The node's own failures in the chunk. Whenever these yield a composite for a segment, it
     * takes precedence over anything derived from children.
     */
    private RmesPropagationData importedDataAux;

    /**
     * Failures derived for a non-equipment node. It is rebuilt on each visit and cached in place
     * of the children's entries.
     */
    private RmesPropagationData machineDataAux;

    private RmesPropagationHelperDataImporter dataImporterHelper;

    private final RmesPropagationHelperStockpile stockpileHelper;

    /**
     * Propagated data per node. An entry stays until its parent's visit removes it or clearCache
     * runs.
     */
    private final Map<IMesNode, RmesPropagationData> cache;

    public RmesPropagationVisitorComplete() {
        this(Configuration.getInstance());
    }

    public RmesPropagationVisitorComplete(Configuration conf) {
        this.conf = conf;
        this.cache = new HashMap<>();
        this.processors = new ArrayList<>();
        this.tupleFilter = new TupleFilterDefault();
        this.dataImporterHelper = new RmesPropagationHelperDataImporterDefault();
        this.stockpileHelper = new RmesPropagationHelperStockpile();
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
    public void addProcessors(RmesPropagationChunkProcessor... processors) {
        this.processors.addAll(Arrays.asList(processors));
    }

    @Override
    public void addProcessors(List<RmesPropagationChunkProcessor> processors) {
        this.processors.addAll(processors);
    }

    @Override
    public List<RmesPropagationChunkProcessor> getProcessors() {
        return this.processors;
    }

    /**
     * Returns null. This visitor computes linear, fraction and redundant segments inline and holds
     * no helper for them, so the matching setters ignore their argument.
     */
    public RmesPropagationHelperLinear getHelperLinear() {
        return null;
    }

    @Override
    public void setHelperLinear(RmesPropagationHelperLinear linearHelper) {

    }

    public RmesPropagationHelperFraction getHelperFraction() {
        return null;
    }

    @Override
    public void setHelperFraction(RmesPropagationHelperFraction helperFraction) {

    }

    public RmesPropagationHelperRedundant getRedundantHelper() {
        return null;
    }

    @Override
    public void setRedundantHelper(RmesPropagationHelperRedundant redundantHelper) {

    }

    @Override
    public RmesPropagationHelperStockpile getStockpileHelper() {
        return this.stockpileHelper;
    }

    @Override
    public void setDataImporterHelper(RmesPropagationHelperDataImporter dataImporterHelper) {
        this.dataImporterHelper = dataImporterHelper;
    }

    @Override
    public void visit(IMesNode node) throws VisitException {
        this.nodeAux = node;
        this.failBreakCount = PropagationUtils.getRedundantFailBreakCountNoEx(nodeAux);
        this.importedDataAux = new RmesPropagationData();
        this.dataImporterHelper.setNode(node);
        this.dataImporterHelper.setInterval(chunkInterval);
        this.dataImporterHelper.setFilter(tupleFilter);
        // Fills importedDataAux with the node's own failures inside the chunk, passed through
        // tupleFilter.
        this.dataImporterHelper.processImportedData(importedDataAux);
        
        // An equipment node's imported failures are its result; no child data is merged.
        if (nodeAux.getMesNodeType().isEquipment()) {
            putCache(nodeAux, importedDataAux);
        } else {

            this.machineDataAux = new RmesPropagationData();
            
            processMachine();

            putCache(nodeAux, machineDataAux);
        }

        // Processors run after the cache is updated, so each one sees the node's final data for
        // this chunk.
        for (RmesPropagationChunkProcessor processor : this.processors) {
            processor.processChunk(node, this.getCache(nodeAux), chunkInterval);
        }
    }
    
    private void processMachine() {
        
        // Sorted, duplicate-free split points; each consecutive pair becomes one segment. Example:
        // an own failure [10,20] and a child failure [15,30] give {10,15,20,30}, which yields the
        // segments [10,15], [15,20] and [20,30].
        TreeSet<Integer> dates = new TreeSet<>();
        
        // Llenamos las fechas con las fallas propias
        fillDates(dates, importedDataAux);
        
        // Llenamos las fechas con las fallas de los hijos
        for (IMesNode child : nodeAux.getChilds()) {
            // Each child must already be cached from its own visit. For a missing child, getCache
            // returns null and fillDates cannot read its failures.
            fillDates(dates, this.getCache(child));
        }
        
        // A stockpile fills across the whole chunk, so its bounds are always split points
        if (nodeAux.getMesNodeType().isStockpile()) {
            dates.add(chunkInterval.getFrom());
            dates.add(chunkInterval.getTo());
        }
        
        // With fewer than two split points there is no segment, so the node gets no failures for
        // this chunk.
        if (dates.size() > 1) {
            
            Iterator<Integer> itDates = dates.iterator();
            
            int from = itDates.next();
            
            while (itDates.hasNext()) {
                
                int to = itDates.next();
                
                MesNodeType type = nodeAux.getMesNodeType();
                
                // The type checks run in this order. A type that matches none of them adds nothing
                // for the segment.
                if (type.isRedundantClass()) {    
                    processRedundant(from, to);                    
                } else if (type.isFraction()) {                    
                    processFraction(from, to);          
                } else if (type.isLinear()) {
                    processLinear(from,to);
                } else if (type.isStockpile()) {
                    processStockpile(from,to);
                }
                
                // Segments share endpoints: each one starts where the previous one ended.
                from = to;
            }
            
            if (nodeAux.getMesNodeType().isStockpile()) {
                // After the loop, from holds the last split point. Because the chunk end was added
                // as a split point, this fill covers a zero-length stretch unless some failure
                // ends after the chunk.
                this.stockpileHelper.fillStockpile((StockpileMachine) nodeAux, from, chunkInterval.getTo());
            }
        }
        
        // Removemos la cache de los hijos, porque ya no se necesitan más
        for (IMesNode child : nodeAux.getChilds()) {
            // The children's data is now folded into machineDataAux, so their entries are no
            // longer kept.
            removeCache(child);
        }
    }
    
    private void processRedundant(int from,int to) {
        
        // When the node's own data yields a composite for the segment, that composite is stored as
        // it is and the children are not read.
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);

        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
            return;
        }
        
        int childCount = nodeAux.getChilds().size();
        
        List<RmesFailureComposite> failsFromChildren = new ArrayList<>(childCount);
        
        // Only child composites that are non-null and non-empty count toward the threshold.
        for (int i = 0; i < childCount; i++) {
            IMesNode child = nodeAux.getChilds().get(i);
            RmesFailureComposite failFromChild = this.getCache(child).create(from, to);
            if (failFromChild != null) {
                if (!failFromChild.isEmpty()) {
                    failsFromChildren.add(failFromChild);
                }
            }
        }                
        
        // Example: with failBreakCount 2 and three children, two failing children give one
        // composite holding both sets of units. A single failing child adds nothing.
        if (failsFromChildren.size() >= failBreakCount) {
            
            RmesFailureComposite fail = new RmesFailureComposite(from, to);

            for (RmesFailureComposite failFromChildren : failsFromChildren) {
                fail.addUnits(failFromChildren);
            }

            machineDataAux.add(fail);
        }
    }
    
    /**
     * Steps are the same as in processLinear. The node's own failure wins; otherwise one composite
     * gathers each child's units for the segment, with the child's impact passed to create.
     */
    private void processFraction(int from ,int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
            return;
        }
        
        RmesFailureComposite fail = new RmesFailureComposite(from, to);
        
        List<? extends IMesNode> childs = nodeAux.getChilds();

        for (IMesNode child : childs) {
            RmesPropagationData data = this.getCache(child);
            RmesFailureComposite failFromChild = data.create(from, to, child.getImpact());
            fail.addUnits(failFromChild);
        }

        // The composite is added even when no child contributed units.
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
        
        for (IMesNode child : childs) {
            RmesPropagationData data = this.getCache(child);
            RmesFailureComposite failFromChild = data.create(from, to, child.getImpact());
            fail.addUnits(failFromChild);
        }
        
        machineDataAux.add(fail);
    }
    
    private void processStockpile(int from, int to) {
        
        Stockpile sp = (Stockpile) nodeAux;
        
        RmesFailureComposite failFromNode = importedDataAux.create(from, to);
        
        if (failFromNode != null) {
            // The node's own failure updates the stockpile, and the children are not consulted.
            this.stockpileHelper.updateStockpile(sp, failFromNode, machineDataAux);
            return;
        }
        
        // Two children are addressed, at indexes 0 and 1, and dw is the other index: up 0 gives dw
        // 1, and up 1 gives dw 0.
        int up = sp.getUpSubsystemIndex();
        int dw = 1 - sp.getUpSubsystemIndex();
        
        IMesNode childUp = nodeAux.getChilds().get(up);
        
        RmesFailureComposite failUp = this.getCache(childUp).create(from, to);
        
        IMesNode childDown = nodeAux.getChilds().get(dw);
        
        RmesFailureComposite failDown = this.getCache(childDown).create(from, to);
        // With no failure on either side the stockpile fills over the segment. Otherwise the
        // helper updates it from both sides, and either side may be null.
        if(failUp == null && failDown == null) {
            this.stockpileHelper.fillStockpile(sp, from, to);
        } else {
            this.stockpileHelper.updateStockpile(sp, failUp, failDown, machineDataAux);
        }
    }
    
    private void putCache(IMesNode node, RmesPropagationData data) {
        this.cache.put(node, data);
    }

    /**
     * Returns null for a node not visited since the last clear, or already removed by its parent's
     * visit.
     */
    public RmesPropagationData getCache(IMesNode node) {
        return this.cache.get(node);
    }
    
    private RmesPropagationData removeCache(IMesNode node) {
        return this.cache.remove(node);
    }
    
    @Override
    public void clearCache() {        
        this.cache.clear();
    }

    /**
     * Adds both bounds of every failure in data to the split points.
     */
    private void fillDates(TreeSet<Integer> dates, RmesPropagationData data) {

        Iterator<RmesFailureComposite> itFails = data.getFailures().iterator();

        while (itFails.hasNext()) {
            RmesFailureComposite fail = itFails.next();
            dates.add(fail.getFrom());
            dates.add(fail.getTo());
        }
    }

    /**
     * Runs a full propagation over one project's root subsystem, across its data interval, with a
     * detention processor attached. Any exception is printed and not rethrown.
     */
    public static void main(String[] args) {
        try {
            RmesProject project = StorageManagerUtils.openProject("flota_camiones");
            
            Workspace ws = project.getWorkspace();
            
            Subsystem ssRoot = ws.getChain().getRootSubsystem();
            
            IInterval interval = Utilities.getDataInterval(ssRoot);
            
            RmesPropagationChunkProcessorDetention pdetention = new RmesPropagationChunkProcessorDetention(ssRoot);
            
            RmesPropagationVisitorComplete visitor = new RmesPropagationVisitorComplete();
            
            visitor.addProcessors(pdetention);
            
            RmesPropagation propagation = new RmesPropagation();
            
            propagation.setVisitor(visitor);
            
            propagation.propagate(ssRoot, interval);
            
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
