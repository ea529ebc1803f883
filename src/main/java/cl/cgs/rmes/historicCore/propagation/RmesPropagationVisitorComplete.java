/*
 * Computes, for one chunk interval, the failures of each node in a tree and keeps each node's
 * result in a cache keyed by node. Children must be visited before their parent, because
 * processMachine reads each child's cached data and then removes those entries. An equipment
 * node's imported data is its result. Any other node that is not a simple machine splits the chunk
 * at every failure boundary of itself and its children, and applies a per-type rule to each span.
 * Registered processors then receive the node's result. The per-visit fields are shared across
 * calls, so visits must run one at a time.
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
 *
 * Implementación del contrato RmesPropagationVisitor que permite propagar fallas y calcular disponibilidad.
 * <p>Permite configurar distintos helpers.</p>
 * <p></p>
 *  @see RmesPropagationHelperStockpile
 *  @see RmesPropagationHelperDataImporter
 * </p>
 * <p>Permite especificar un intervalo de tiempo acotado para visitar el nodo.</p>
 * <p>Soporta registrar distintos procesadores {@link RmesPropagationChunkProcessor} que permite tener comportamientos
 * distintos en cada nodo del arbol en ejecutar el metodo de propagacion visit.</p>
 * <p>Se integra con la clase {@link cl.cgs.rmes.historicCore.util.PropagationUtils} para obtener informacion de los nodos.</p>
 * <p>Partiendo desde el objetivo hasta un subsistema, el metodo visit procesa primero sus hijos.
 * Desde ese subsistema se propagan fallas y se calcula disponibilidad para despues propagar aguas arriba.
 * Una vez procesado el subsistema se elimina su data de hijos para liberar memoria dentro del arbol.
 * En un arbol se deberia instanciar solo una vez asi todos los nodos comparten
 * el mismo IInterval chunkInterval.</p>
 * <p>Despues de procesar la maquina RmesPropagationChunkProcessor processors se ejecutan en secuencia su metodo processChunk.</p>
 */
public class RmesPropagationVisitorComplete implements RmesPropagationVisitor, PropagationConstants {

    private Configuration conf;

    /**
     * Bounds for importing data and for filling stockpiles; it must be set before the first visit.
     */
    private IInterval chunkInterval;

    /**
     * Passed to the data importer on every visit. It starts as a TupleFilterDefault until
     * replaced.
     */
    private TupleFilter tupleFilter;
    /**
     * Run in insertion order after each visit. The two addProcessors overloads append and never
     * replace.
     */
    private List<RmesPropagationChunkProcessor> processors;

    /**
     * Per-visit state, overwritten by each visit and read by the private process methods instead
     * of parameters.
     */
    private IMesNode nodeAux;
    /**
     * Minimum number of failing children that makes a redundant node fail in a span.
     */
    private int failBreakCount;
    private RmesPropagationData importedDataAux;
    private RmesPropagationData machineDataAux;

    private RmesPropagationHelperDataImporter dataImporterHelper;
    private final RmesPropagationHelperStockpile stockpileHelper;


    /**
     * Holds results of visited nodes whose parent is not yet processed. Once a parent is computed,
     * its children's entries are removed, so the map holds roughly one frontier of the tree.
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
        return processors;
    }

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

    @Override
    public void setHelperRedundant(RmesPropagationHelperRedundant redundantHelper) {
    }

    public RmesPropagationHelperRedundant getRedundantHelper() {
        return null;
    }

    @Override
    public void setRedundantHelper(RmesPropagationHelperRedundant redundantHelper) {

    }

    @Override
    public RmesPropagationHelperStockpile getStockpileHelper() {
        return stockpileHelper;
    }

    @Override
    public void setDataImporterHelper(RmesPropagationHelperDataImporter dataImporterHelper) {
        this.dataImporterHelper = dataImporterHelper;
    }

    @Override
    public void visit(IMesNode node) throws VisitException {
        this.nodeAux = node;

        // Read for every node, but only processRedundant uses it.
        failBreakCount = PropagationUtils.getRedundantFailBreakCountNoEx(nodeAux);

        // A simple machine gets no computed or cached data here. Processors then receive whatever
        // the cache holds for it, which is null if nothing was ever put.
        if (!node.isSimpleMachine()) {
            importedDataAux = new RmesPropagationData(node);
            dataImporterHelper.processImportedData(node, null, chunkInterval, tupleFilter, importedDataAux);

            if (nodeAux.getMesNodeType().isEquipment()) {
                putCache(nodeAux, importedDataAux);
            } else {
                machineDataAux = new RmesPropagationData(node);
                processMachine();
                putCache(nodeAux, machineDataAux);
            }
        }

        for (RmesPropagationChunkProcessor processor : processors) {
            // Passes the result just stored for this node, so processors see the same object the
            // parent will later read.
            processor.processChunk(node, getCache(nodeAux), chunkInterval);
        }
    }

    /**
     * Example: imported failure [10,20] and a child failure [15,30] give dates {10,15,20,30}.
     * These produce the spans [10,15], [15,20] and [20,30], each combined by the node-type rule.
     */
    private void processMachine() {
        TreeSet<Integer> dates = new TreeSet<>();
        fillDates(dates, importedDataAux);

        for (IMesNode child : nodeAux.getChilds()) {
            // Each child needs a cache entry from an earlier visit. A missing one makes fillDates
            // fail with a NullPointerException.
            fillDates(dates, getCache(child));
        }

        // Before the first boundary, or over the whole chunk when there is none, the stockpile is
        // filled at normal flows.
        if (nodeAux.getMesNodeType().isStockpile()) {
            int firstDate = dates.isEmpty() ? chunkInterval.getTo() : dates.first();
            if (firstDate > chunkInterval.getFrom()) {
                stockpileHelper.fillStockpile((Stockpile) nodeAux, chunkInterval.getFrom(), firstDate);
            }
        }

        // At least two dates are needed to form a span. With a single date nothing is added, and
        // the closing stockpile fill below is skipped as well.
        if (dates.size() > 1) {
            Iterator<Integer> itDates = dates.iterator();
            int from = itDates.next();

            while (itDates.hasNext()) {
                int to = itDates.next();

                MesNodeType type = nodeAux.getMesNodeType();
                // Checked in this order, and the first match decides. A type matching none adds
                // nothing for the span.
                if (type.isRedundantClass()) {
                    processRedundant(from, to);
                } else if (type.isFraction()) {
                    processFraction(from, to);
                } else if (type.isLinear()) {
                    processLinear(from, to);
                } else if (type.isStockpile()) {
                    processStockpile(from, to);
                }

                // Consecutive spans share endpoints, so the spans cover from the first date to the
                // last date without gaps.
                from = to;
            }

            if (nodeAux.getMesNodeType().isStockpile()) {
                // Fills from the last boundary to the chunk end, the counterpart of the fill
                // before the first boundary.
                stockpileHelper.fillStockpile((Stockpile) nodeAux, from, chunkInterval.getTo());
            }
        }
        // Children are no longer needed once this node's result exists. Freeing them keeps the
        // cache small.
        for (IMesNode child : nodeAux.getChilds()) {
            removeCache(child);
        }
    }

    /**
     * A failure imported for the node itself in the span wins, and the children are ignored.
     * Otherwise the non-empty child failures are counted. Example: with failBreakCount 2, two of
     * three children failing in [15,20] add one composite holding both children's units, while one
     * failing child adds nothing. With failBreakCount 0, an empty composite is added even when no
     * child fails.
     */
    private void processRedundant(int from, int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
        } else {
            int childCount = nodeAux.getChilds().size();
            List<RmesFailureComposite> failsFromChildren = new ArrayList<>(childCount);

            for (int i = 0; i < childCount; i++) {
                IMesNode child = nodeAux.getChilds().get(i);

                RmesFailureComposite failFromChild = getCache(child).create(from, to);

                if (failFromChild != null && !failFromChild.isEmpty()) {
                    failsFromChildren.add(failFromChild);
                }
            }

            if (failsFromChildren.size() >= failBreakCount) {
                RmesFailureComposite fail = new RmesFailureComposite(from, to);

                //PROPAGACION
                for (RmesFailureComposite failFromChildren : failsFromChildren) {
                    fail.addUnits(failFromChildren);
                }

                machineDataAux.add(fail);
            }
        }
    }

    /**
     * As in processRedundant, the node's own imported failure takes priority. Otherwise every
     * child's span data, weighted by child.getImpact(), is merged into one composite, and it is
     * added even when no child fails.
     */
    private void processFraction(int from, int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
        } else {
            RmesFailureComposite fail = new RmesFailureComposite(from, to);
            List<? extends IMesNode> childs = nodeAux.getChilds();

            for (IMesNode child : childs) {
                RmesPropagationData data = getCache(child);
                RmesFailureComposite failFromChild = data.create(from, to, child.getImpact());
                fail.addUnits(failFromChild);
            }

            machineDataAux.add(fail);
        }
    }

    /**
     * Follows the same steps as processFraction: impact-weighted child failures are merged into
     * one composite for the span.
     */
    private void processLinear(int from, int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            machineDataAux.add(cfFromNode);
        } else {
            RmesFailureComposite fail = new RmesFailureComposite(from, to);
            List<? extends IMesNode> childs = nodeAux.getChilds();

            for (IMesNode child : childs) {
                RmesPropagationData data = getCache(child);
                RmesFailureComposite failFromChild = data.create(from, to, child.getImpact());
                fail.addUnits(failFromChild);
            }

            machineDataAux.add(fail);
        }
    }

    /**
     * A stockpile is treated as exactly two children, indices 0 and 1. getUpSubsystemIndex picks
     * the upstream one and the other is downstream, so up=0 gives dw=1.
     */
    private void processStockpile(int from, int to) {
        Stockpile sp = (Stockpile) nodeAux;

        RmesFailureComposite failFromNode = importedDataAux.create(from, to);

        if (failFromNode != null) {
            // The stockpile's own failure drives the update, and the children are not read.
            stockpileHelper.updateStockpile(sp, failFromNode, machineDataAux);
        } else {
            int up = sp.getUpSubsystemIndex();
            int dw = 1 - sp.getUpSubsystemIndex();

            IMesNode childUp = nodeAux.getChilds().get(up);

            RmesFailureComposite failUp = getCache(childUp).create(from, to);

            IMesNode childDown = nodeAux.getChilds().get(dw);

            RmesFailureComposite failDown = getCache(childDown).create(from, to);

            // When neither side fails, the span is a plain fill. Otherwise updateStockpile
            // receives both sides, either of which may be null.
            if (failUp == null && failDown == null) {
                stockpileHelper.fillStockpile(sp, from, to);
            } else {
                stockpileHelper.updateStockpile(sp, failUp, failDown, machineDataAux);
            }
        }
    }

    private void putCache(IMesNode node, RmesPropagationData data) {
        cache.put(node, data);
    }

    /**
     * Returns null for nodes never cached or already removed after their parent was processed.
     */
    public RmesPropagationData getCache(IMesNode node) {
        return cache.get(node);
    }

    private RmesPropagationData removeCache(IMesNode node) {
        return cache.remove(node);
    }

    /**
     * Drops every entry, including results for nodes whose parent was never visited.
     */
    @Override
    public void clearCache() {
        cache.clear();
    }

    /**
     * Adds the start and end of each failure. The set removes duplicates and keeps the dates
     * sorted for span building.
     */
    private void fillDates(TreeSet<Integer> dates, RmesPropagationData data) {
        Iterator<RmesFailureComposite> itFails = data.getFailures().iterator();

        while (itFails.hasNext()) {
            RmesFailureComposite fail = itFails.next();
            dates.add(fail.getFrom());
            dates.add(fail.getTo());
        }
    }

}
