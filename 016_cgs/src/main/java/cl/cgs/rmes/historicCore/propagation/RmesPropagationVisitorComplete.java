/*
 * Aggregates failures bottom-up over a node tree for one chunk interval. For each non-simple node,
 * visit imports the node's own failures. An equipment keeps these as its result, while any other
 * node splits the chunk at every failure boundary and builds one failure per slice according to
 * its type. Each result stays in cache until the parent consumes it, so children must be visited
 * before their parent. Each registered processor then receives the node's cached data.
 */
package cl.cgs.rmes.historicCore.propagation;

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

/**
 * Propagador de fallas.
 */
public class RmesPropagationVisitorComplete implements RmesPropagationVisitor,
        PropagationConstants {
    private Configuration conf;
    private IInterval chunkInterval;
    private TupleFilter tupleFilter;
    private List<RmesPropagationChunkProcessor> processors;

    /**
     * Set at the start of each visit and read by the process methods, so these four fields hold
     * meaning only during one visit.
     */
    private IMesNode nodeAux;
    private int failBreakCount;
    private RmesPropagationData importedDataAux;
    private RmesPropagationData machineDataAux;

    private RmesPropagationHelperDataImporter dataImporterHelper;

    /**
     * The stockpile helper actually used. setHelperStockpile leaves it unchanged and
     * getHelperStockpile returns null.
     */
    private final RmesPropagationHelperStockpileV1 stockpileHelper;
    /**
     * Result per node, written by visit and removed once the parent has combined it. A node whose
     * parent is never visited keeps its entry until clearCache.
     */
    private final Map<IMesNode, RmesPropagationData> cache;

    /**
     * Defaults are an empty processor list, TupleFilterDefault and the default data importer. The
     * chunk interval stays null until setChunkInterval is called.
     */
    public RmesPropagationVisitorComplete(Configuration conf) {
        this.conf = conf;
        this.cache = new HashMap<IMesNode, RmesPropagationData>();
        this.processors = new ArrayList<RmesPropagationChunkProcessor>();
        this.tupleFilter = new TupleFilterDefault();
        this.dataImporterHelper = new RmesPropagationHelperDataImporterDefault();
        this.stockpileHelper = new RmesPropagationHelperStockpileV1(conf);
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
        // Appends to the processors already registered; nothing is replaced.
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

    /**
     * This and the other linear, fraction and redundant helper accessors are inert: the getters
     * return null and the setters ignore their argument. The process methods do that work
     * themselves.
     */
    @Override
    public RmesPropagationHelperLinear getHelperLinear() {
        return null;
    }

    @Override
    public void setHelperLinear(RmesPropagationHelperLinear linearHelper) {
    }

    @Override
    public RmesPropagationHelperFraction getHelperFraction() {
        return null;
    }

    @Override
    public void setHelperFraction(RmesPropagationHelperFraction helperFraction) {
    }

    @Override
    public void setHelperRedundant(RmesPropagationHelperRedundant helperRedundant) {
    }

    @Override
    public void setHelperStockpile(RmesPropagationHelperStockpile helperStockpile) {
    }

    @Override
    public void setDataImporterHelper(
            RmesPropagationHelperDataImporter dataImporterHelper) {
        this.dataImporterHelper = dataImporterHelper;
    }

    @Override
    public void visit(IMesNode node) throws VisitException {
        this.nodeAux = node;
        // The redundant break count is read for every node, but only processRedundant uses it.
        this.failBreakCount = PropagationUtils
                .getRedundantFailBreakCountNoEx(nodeAux);
        // Simple machines add nothing to the cache here, so the processors receive whatever is
        // already cached for them, which may be null.
        if (!node.isSimpleMachine()) {
            this.importedDataAux = new RmesPropagationData(node);
            dataImporterHelper.processImportedData(node, null, chunkInterval,
                    tupleFilter, importedDataAux);

            // En caso de tener un equipo se guardan directamente sus fallas
            // importadas:
            if (nodeAux.getMesNodeType().isEquipment()) {
                putCache(nodeAux, importedDataAux);
            } else {// subsystem
                // En caso de ser un sistema requerimos hacer un aggregate de
                // las sub-fallas de sus hijos:
                this.machineDataAux = new RmesPropagationData(node);
                // processMachine reads each child's cache entry, so every child must already have
                // been visited.
                processMachine();
                putCache(nodeAux, machineDataAux);
            }
        }

        // Se procesa el cache del nodo:
        for (RmesPropagationChunkProcessor processor : processors) {
            // Processors run in registration order on the node's cached data.
            processor.processChunk(node, getCache(nodeAux), chunkInterval);
        }
    }

    /**
     * Collects every start and end date from the node's own failures and its children's failures,
     * then processes each pair of consecutive dates as one slice. For example, failures [10,20]
     * and [15,35] give dates 10, 15, 20, 35 and slices [10,15], [15,20], [20,35]. With fewer than
     * two dates no slice is built.
     */
    private void processMachine() {
        TreeSet<Integer> dates = new TreeSet<Integer>();
        fillDates(dates, importedDataAux);
        for (IMesNode child : nodeAux.getChilds()) {
            fillDates(dates, getCache(child));
        }
        if (dates.size() > 1) {
            Iterator<Integer> itDates = dates.iterator();
            int from = itDates.next();
            while (itDates.hasNext()) {
                int to = itDates.next();
                // A node type that matches none of the four checks produces nothing for the slice.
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
                from = to;
            }
            // El ciclo se detiene en la última fecha; debemos llenar el
            // stockpile hasta el final del periodo:
            if (nodeAux.getMesNodeType().isStockpile()) {
                // Only the stockpile level is carried forward after the last date; the other types
                // produce nothing for the gap to the chunk end.
                stockpileHelper.fillStockpile((Stockpile) nodeAux, from,
                        chunkInterval.getTo());
            }
        }
        // Limpiamos el cache de los hijos del nodo:
        for (IMesNode child : nodeAux.getChilds()) {
            // Dropping the children's entries after use keeps only results that a parent has yet
            // to consume.
            removeCache(child);
        }
    }

    /**
     * A failure imported for the node itself over the slice wins outright. Otherwise the node
     * fails only when at least failBreakCount children have a non-empty failure in the slice. For
     * example, with a break count of 2 and three children, two failing children produce one
     * composite holding both sets of units, while one failing child produces nothing.
     */
    private void processRedundant(int from, int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
            return;
        }
        int childCount = nodeAux.getChilds().size();
        List<RmesFailureComposite> failsFromChildren = new ArrayList<RmesFailureComposite>(
                childCount);
        for (int i = 0; i < childCount; i++) {
            IMesNode child = nodeAux.getChilds().get(i);
            RmesFailureComposite failFromChild = getCache(child)
                    .create(from, to);
            if ((failFromChild != null) && !failFromChild.isEmpty()) {
                failsFromChildren.add(failFromChild);
            }
        }
        if (failsFromChildren.size() >= failBreakCount) {
            RmesFailureComposite fail = new RmesFailureComposite(from, to);
            for (RmesFailureComposite failFromChildren : failsFromChildren) {
                fail.addUnits(failFromChildren);
            }
            machineDataAux.add(fail);
        }
    }

    /**
     * An imported failure on the node wins. Otherwise every child's slice failure, weighted by
     * that child's impact, is merged into one composite that is always added.
     */
    private void processFraction(int from, int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
            return;
        }
        RmesFailureComposite fail = new RmesFailureComposite(from, to);
        List<? extends IMesNode> childs = nodeAux.getChilds();
        for (IMesNode child : childs) {
            RmesPropagationData data = getCache(child);
            RmesFailureComposite failFromChild = data.create(from, to,
                    child.getImpact());
            fail.addUnits(failFromChild);
        }
        machineDataAux.add(fail);
    }

    /**
     * Same rule as processFraction: the node's own failure wins, otherwise all children's
     * impact-weighted slice failures form one composite.
     */
    private void processLinear(int from, int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);

        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
        } else {
            RmesFailureComposite fail = new RmesFailureComposite(from, to);
            for (IMesNode child : nodeAux.getChilds()) {
                RmesPropagationData data = getCache(child);

                RmesFailureComposite failFromChild = data.create(from, to,
                        child.getImpact());
                fail.addUnits(failFromChild);
            }

            machineDataAux.add(fail);
        }
    }

    private void processStockpile(int from, int to) {
        Stockpile sp = (Stockpile) nodeAux;

        // An imported failure on the stockpile itself is passed on as it is and does not change
        // the level.
        RmesFailureComposite failFromNode = importedDataAux.create(from, to);

        if (failFromNode != null) {
            stockpileHelper.updateStockpile(sp, failFromNode, machineDataAux);
            return;
        }
        // The stockpile's children are indexed 0 and 1, and dw is the other index, so
        // getUpSubsystemIndex must return 0 or 1.
        int up = sp.getUpSubsystemIndex();
        int dw = 1 - sp.getUpSubsystemIndex();
        IMesNode childUp = nodeAux.getChilds().get(up);

        RmesFailureComposite failUp = getCache(childUp).create(from, to);

        IMesNode childDown = nodeAux.getChilds().get(dw);

        RmesFailureComposite failDown = getCache(childDown).create(from, to);
        // With no failure on either side, the level simply moves with the streams. Otherwise the
        // helper decides which failure passes through.
        if ((failUp == null) && (failDown == null)) {
            stockpileHelper.fillStockpile(sp, from, to);
        } else {
            stockpileHelper.updateStockpile(sp, failUp, failDown, machineDataAux);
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
        this.cache.clear();
    }

    /**
     * The TreeSet drops duplicate boundaries and keeps them in ascending order.
     */
    private void fillDates(TreeSet<Integer> dates, RmesPropagationData data) {
        Iterator<RmesFailureComposite> itFails = data.getFailures().iterator();
        while (itFails.hasNext()) {
            RmesFailureComposite fail = itFails.next();
            dates.add(fail.getFrom());
            dates.add(fail.getTo());
        }
    }

    @Override
    public RmesPropagationHelperRedundant getHelperRedundant() {
        return null;
    }

    /**
     * Returns null; the stockpile helper this class uses stays private.
     */
    @Override
    public RmesPropagationHelperStockpile getHelperStockpile() {
        return null;
    }
}
