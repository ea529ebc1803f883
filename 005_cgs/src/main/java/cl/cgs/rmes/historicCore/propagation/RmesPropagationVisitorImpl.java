/*
 * Computes failure data for each visited node, one chunk of time at a time, and passes it to
 * registered chunk processors, delegating the per-segment rules to replaceable helpers. visit
 * imports the node's own failures. Equipment nodes keep those failures. Other nodes split the
 * chunk at every failure bound of their own and of their children, and resolve each segment
 * through the redundant, fraction, linear or stockpile logic chosen by node type. A node-keyed
 * cache carries the children's results to their parent and is pruned once the parent is done, so
 * children must be visited first. The linear and fraction helpers hold segment state that is set
 * just before each process call.
 */
package cl.cgs.rmes.historicCore.propagation;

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
import cl.cgs.rmes.properties.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class RmesPropagationVisitorImpl implements RmesPropagationVisitor,PropagationConstants {
    
    private Configuration configuration;
    
    /**
     * Window of the current chunk. It has no default; visit hands it to the importer and the
     * processors, and stockpile filling runs up to its end.
     */
    private IInterval chunkInterval;
    
    private TupleFilter tupleFilter;
    
    private List<RmesPropagationChunkProcessor> processors;
    
    /**
     * Node of the visit in progress. The process methods read it instead of taking it as a
     * parameter.
     */
    private IMesNode nodeAux;
    
    /**
     * Overcapacity of the current node. It is read on each visit and given to the fraction helper
     * for every segment.
     */
    private double overcapacity;
    
    /**
     * Child-failure threshold for redundant nodes, reloaded on each visit.
     */
    private int failBreakCount;
    
    /**
     * The node's own failures in the chunk. When these cover a segment, they override anything
     * derived from the children.
     */
    private RmesPropagationData importedDataAux;
    
    private RmesPropagationData machineDataAux;
    
    private RmesPropagationHelperDataImporter dataImporterHelper;
    
    /**
     * The constructor installs default helpers; the setters replace them for later visits.
     */
    private RmesPropagationHelperLinear helperLinear;
    
    private RmesPropagationHelperFraction helperFraction;
    
    private RmesPropagationHelperRedundant helperRedundant;
    
    private RmesPropagationHelperStockpile helperStockpile;
    
    /**
     * Propagated data per node. An entry stays until its parent's visit removes it or clearCache
     * runs.
     */
    private final Map<IMesNode,RmesPropagationData> cache;
    
    public RmesPropagationVisitorImpl(Configuration conf) {        
        this.configuration = conf;
        this.cache = new HashMap<>();
        this.processors = new ArrayList<>();
        this.tupleFilter = new TupleFilterDefault();
        this.dataImporterHelper = new RmesPropagationHelperDataImporterDefault();
        this.helperLinear = new RmesPropagationHelperLinearV1();
        this.helperFraction = new RmesPropagationHelperFractionV1(conf);
        this.helperRedundant = new RmesPropagationHelperRedundantV1();
        this.helperStockpile = new RmesPropagationHelperStockpile();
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
    public void addProcessors(RmesPropagationChunkProcessor ... processors) {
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

    public RmesPropagationHelperLinear getHelperLinear() {
        return this.helperLinear;
    }

    @Override
    public void setHelperLinear(RmesPropagationHelperLinear helperLinear) {
        this.helperLinear = helperLinear;
    }

    public RmesPropagationHelperFraction getHelperFraction() {
        return this.helperFraction;
    }

    @Override
    public void setHelperFraction(RmesPropagationHelperFraction helperFraction) {
        this.helperFraction = helperFraction;
    }

    public RmesPropagationHelperRedundant getRedundantHelper() {
        return this.helperRedundant;
    }

    @Override
    public void setRedundantHelper(RmesPropagationHelperRedundant redundantHelper) {
        this.helperRedundant = redundantHelper;
    }

    @Override
    public RmesPropagationHelperStockpile getStockpileHelper() {
        return this.helperStockpile;
    }

    @Override
    public void setDataImporterHelper(RmesPropagationHelperDataImporter dataImporterHelper) {
        this.dataImporterHelper = dataImporterHelper;
    }
    
    @Override
    public void visit(IMesNode node) throws VisitException {
        
        this.nodeAux = node;
        this.overcapacity = PropagationUtils.getFractionOvercapacity(this.nodeAux);
        this.failBreakCount = PropagationUtils.getRedundantFailBreakCountNoEx(this.nodeAux);
        this.importedDataAux = new RmesPropagationData();
        
        this.dataImporterHelper.setNode(nodeAux);
        this.dataImporterHelper.setInterval(chunkInterval);
        this.dataImporterHelper.setFilter(tupleFilter);
        
        // Fills importedDataAux with the node's own failures inside the chunk, filtered by
        // tupleFilter.
        this.dataImporterHelper.processImportedData(importedDataAux);
        
        // An equipment node's imported failures become its result directly.
        if (nodeAux.getMesNodeType().isEquipment()) {            
            
            putCache(nodeAux, importedDataAux);
            
        } else {
            
            this.machineDataAux = new RmesPropagationData();
            
            processMachine();
            
            putCache(nodeAux, machineDataAux);
        }
        
        // Processors run after caching, so they receive the node's final data for the chunk.
        for (RmesPropagationChunkProcessor processor : this.processors) {
            processor.processChunk(node, this.getCache(node), this.chunkInterval);
        }
    }

    private void processMachine() {
        
        // Sorted, duplicate-free split points. Example: failures [5,12] and [8,20] give
        // {5,8,12,20}, which yields the segments [5,8], [8,12] and [12,20].
        TreeSet<Integer> dates = new TreeSet<>();
        
        // Llenamos las fechas con las fallas propias
        fillDates(dates, importedDataAux);
        
        // Llenamos las fechas con las fallas de los hijos
        for (IMesNode child : this.nodeAux.getChilds()) {
            // Each child must be cached already. A child that was not visited first yields null
            // here.
            fillDates(dates, this.getCache(child));
        }
        
        // Split points come only from failure bounds. With fewer than two there is no segment, and
        // a stockpile gets no fill either.
        if (dates.size() > 1) {
            
            Iterator<Integer> itDates = dates.iterator();
            
            int from = itDates.next();
            
            while (itDates.hasNext()) {
                
                int to = itDates.next();
                
                MesNodeType type = nodeAux.getMesNodeType();
                
                if (type.isRedundantClass()) {                    
                    processRedundant(from, to);                    
                } else if (type.isFraction()) {                    
                    processFraction(from, to);          
                } else if (type.isLinear()) {
                    processLinear(from,to);
                } else if (type.isStockpile()) {
                    processStockpile(from,to);
                }
                
                // Each segment starts where the previous one ended.
                from = to;
            }
            
            if (nodeAux.getMesNodeType().isStockpile()) {
                // Fills from the last failure bound to the chunk end, a stretch that the segment
                // loop never covers.
                this.helperStockpile.fillStockpile((StockpileMachine) nodeAux, from, chunkInterval.getTo());
            }
        }
        
        // Removemos la cache de los hijos, porque ya no se necesitan más
        for (IMesNode child : this.nodeAux.getChilds()) {
            // Children are folded into the parent's data, so their entries are dropped.
            removeCache(child);
        }
    }
    
    private void processRedundant(int from,int to) {
        
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
            return;
        }

        int childCount = nodeAux.getChilds().size();
        
        // Every non-null child composite counts here, empty or not.
        List<RmesFailureComposite> units = new ArrayList<>(childCount);
        
        for (int i = 0; i < childCount; i++) {
            IMesNode child = nodeAux.getChilds().get(i);
            RmesFailureComposite cf2 = this.getCache(child).create(from, to);
            if (cf2 != null) {
                units.add(cf2);
            }
        }

        int failCount = units.size();

        // Example: with failBreakCount 2, children A and B that both yield composites are passed
        // together to the helper. If only A yields one, nothing is added.
        if (failCount >= this.failBreakCount) {
            
            RmesFailureComposite fail = helperRedundant.process(units,nodeAux,failBreakCount);
            machineDataAux.add(fail);
        }
    }
    
    private void processFraction(int from, int to) {
        
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
            return;
        }

        List<RmesFailureComposite> fails = new ArrayList<>();

        // Por cada hijo, se verifica cual es su falla en la iteración
        for (IMesNode child : this.nodeAux.getChilds()) {

            // Se obtiene los datos de propagación del hijo
            RmesPropagationData data = this.getCache(child);

            // The child's impact is passed to create, so the child's contribution depends on it.
            RmesFailureComposite comp = data.create(from, to, child.getImpact());

            // Only composites that have units reach the helper.
            if (comp != null) {
                if (!comp.getUnits().isEmpty()) {
                    fails.add(comp);
                }
            }

        }

        // The helper keeps segment state, so its bounds and overcapacity are set before every
        // process call.
        this.helperFraction.setFrom(from);
        this.helperFraction.setTo(to);
        this.helperFraction.setOvercapacity(this.overcapacity);

        RmesFailureComposite fail = this.helperFraction.process(fails);

        // The helper may return null, and then the segment adds nothing.
        if (fail != null) {
            machineDataAux.add(fail);
        }
    }
    
    private void processLinear(int from,int to) {
        
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
            return;
        }
        
        // Linear children are read without impact. The helper runs only when at least one child
        // yields a composite.
        int n = nodeAux.getChildCount();
        
        List<IFailure> fails = new ArrayList<>(n);                
        
        for (int i = 0; i < n; i++) {
            
            IMesNode child = nodeAux.getChilds().get(i);
            
            RmesPropagationData data = this.getCache(child);
            
            RmesFailureComposite cf = data.create(from, to);
            
            if (cf != null) {
                fails.add(cf);
            }
        }
        
        if (fails.size() > 0) {
                                    
            this.helperLinear.setFrom(from);
            this.helperLinear.setTo(to);
            this.helperLinear.setNode(nodeAux);
            
            // process returns an IFailure; this cast needs it to be an RmesFailureComposite.
            RmesFailureComposite fail = (RmesFailureComposite) this.helperLinear.process(fails);

            machineDataAux.add(fail);
        }
    }
    
    private void processStockpile(int from, int to) {
        
        Stockpile sp = (Stockpile) nodeAux;
        
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            // The node's own failure updates the stockpile without reading the children.
            helperStockpile.updateStockpile(sp, cfFromNode, machineDataAux);
            return;
        }
        
        // Children sit at indexes 0 and 1, and dw is whichever index up is not: up 1 gives dw 0.
        int up = sp.getUpSubsystemIndex();
        int dw = 1 - sp.getUpSubsystemIndex();
        
        IMesNode childUp = nodeAux.getChilds().get(up);
        IMesNode childDw = nodeAux.getChilds().get(dw);
        
        RmesFailureComposite failUp = this.getCache(childUp).create(from, to);
        RmesFailureComposite failDown = this.getCache(childDw).create(from, to);
        
        // With neither side failing the stockpile fills over the segment. Otherwise both sides,
        // either of which may be null, update it.
        if(failUp == null && failDown == null) {
            helperStockpile.fillStockpile(sp, from, to);
        } else {
            helperStockpile.updateStockpile(sp, failUp, failDown, machineDataAux);
        }
    }
    
    private void putCache(IMesNode node, RmesPropagationData data) {
        this.cache.put(node, data);
    }

    /**
     * Returns null for a node not visited since the last clear, or already removed by its parent.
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
    private void fillDates(TreeSet<Integer> dates,RmesPropagationData data) {
        
        Iterator<RmesFailureComposite> itFails = data.getFailures().iterator();
        
        while (itFails.hasNext()) {
            RmesFailureComposite fail = itFails.next();
            dates.add(fail.getFrom());
            dates.add(fail.getTo());
        }
    }
}
