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

/**
 *
 * Implementación del contrato RmesPropagationVisitor que permite propagar fallas y calcular disponibilidad.
 * <p>Permite configurar distintos helpers.</p>
 * <p></p>
 *  @see RmesPropagationHelperLinear
 *  @see RmesPropagationHelperFraction
 *  @see RmesPropagationHelperRedundant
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
public class RmesPropagationVisitorImpl implements RmesPropagationVisitor, PropagationConstants {

    private Configuration configuration;

    private IInterval chunkInterval;

    private TupleFilter tupleFilter;
    private List<RmesPropagationChunkProcessor> processors;

    private RmesPropagationData importedDataAux;
    /**
     * Holds the result being built for the current node; it becomes the node's cache entry.
     */
    private RmesPropagationData subsystemDataAux;

    private RmesPropagationHelperDataImporter dataImporterHelper;
    private RmesPropagationHelperLinear helperLinear;
    private RmesPropagationHelperFraction helperFraction;
    private RmesPropagationHelperRedundant helperRedundant;
    private RmesPropagationHelperStockpile helperStockpile;

    /**
     * Keyed by node; a child's entry must be present before its parent is visited and is removed
     * once the parent has used it, so memory holds roughly one level of pending results.
     */
    private final Map<IMesNode, RmesPropagationData> cache;

    private SimpleMachineHelper helperSimpleMachine;

    public RmesPropagationVisitorImpl(Configuration conf) {
        this.helperSimpleMachine = SimpleMachineHelperFactory.get();
        this.configuration = conf;
        this.cache = new HashMap<>();

        this.processors = new ArrayList<>();
        this.tupleFilter = new TupleFilterDefault();

        this.dataImporterHelper = new RmesPropagationHelperDataImporterDefault();
        this.helperLinear = new RmesPropagationHelperLinearV1(conf);
        this.helperFraction = new RmesPropagationHelperFractionV1(conf);
        this.helperRedundant = new RmesPropagationHelperRedundantV1(conf);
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
    public void setHelperRedundant(RmesPropagationHelperRedundant helperRedundant) {
        this.helperRedundant = helperRedundant;
    }

    public RmesPropagationHelperRedundant getHelperRedundant() {
        return helperRedundant;
    }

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
    public void setDataImporterHelper(RmesPropagationHelperDataImporter dataImporterHelper) {
        this.dataImporterHelper = dataImporterHelper;
    }


    @Override
    public void visit(IMesNode node) throws VisitException {
        // Created on every visit, including for simple machines whose imported data is never
        // filled, so processSubsystem never reads data left over from an earlier node.
        importedDataAux = new RmesPropagationData(node);

        if (node.isSimpleMachine()) {
            subsystemDataAux = new RmesPropagationData(node);
            processSimpleMachine(node);
            // Unlike equipment and subsystems, a simple machine gets its data from tuples produced
            // by helperSimpleMachine and not from the default import.
            putCache(node, subsystemDataAux);
        } else {

            //importar datos
            dataImporterHelper.processImportedData(node, null, chunkInterval, tupleFilter, importedDataAux);

            //Si es un equipo solo se coloca su data en el cache.
            if (node.getMesNodeType().isEquipment()) {
                // Equipment is a leaf: its imported data is its result.
                putCache(node, importedDataAux);
            } else { // si no es equipo procesar el subsystem.
                subsystemDataAux = new RmesPropagationData(node);
                processSubsystem(node);
                putCache(node, subsystemDataAux);
            }
        }

        for (RmesPropagationChunkProcessor processor : processors) {
            // Runs after the cache has been filled, so each processor sees the node's final result
            // for this chunk.
            processor.processChunk(node, getCache(node), chunkInterval);

        }
    }

    private void processSimpleMachine(IMesNode node) throws VisitException {

        // The tuples are produced for the whole chunk interval and then passed to the importer in
        // place of null.
        List<Tuple> tuples = helperSimpleMachine.process(node, chunkInterval);

        //importar datos
        dataImporterHelper.processImportedData(node, tuples, chunkInterval, tupleFilter, subsystemDataAux);

        // The children's data is dropped here without being read; the simple-machine result comes
        // from the tuples alone.
        for (IMesNode child : node.getChilds()) {
            removeCache(child);
        }

    }


    /**
     * Splits the chunk at every failure boundary of the node and its children, so that no failure
     * starts or ends inside a slice. With dates {10, 20, 35}, the slices are [10,20] and [20,35].
     */
    private void processSubsystem(IMesNode node) {
        TreeSet<Integer> dates = new TreeSet<>();

        fillDates(dates, importedDataAux);

        for (IMesNode child : node.getChilds()) {
            // Depends on post-order visiting: a child that is not yet cached returns null and
            // fillDates throws.
            fillDates(dates, getCache(child));
        }
        // A stockpile also splits at the chunk bounds, so failure-free spans are filled too.
        if (node.getMesNodeType().isStockpile()) {
            dates.add(chunkInterval.getFrom());
            dates.add(chunkInterval.getTo());
        }

        if (dates.size() > 1) {
            Iterator<Integer> itDates = dates.iterator();
            int from = itDates.next();

            while (itDates.hasNext()) {
                int to = itDates.next();

                MesNodeType type = node.getMesNodeType();
                if (type.isRedundantClass()) {
                    // Read again for every slice; the value depends only on the node.
                    int failBreakCount = PropagationUtils.getRedundantFailBreakCountNoEx(node);
                    processRedundant(node, failBreakCount, from, to);
                } else if (type.isFraction()) {
                    double overcapacity = PropagationUtils.getFractionOvercapacity(node);
                    processFraction(node, overcapacity, from, to);
                } else if (type.isLinear()) {
                    processLinear(node, from, to);
                } else if (type.isStockpile()) {
                    processStockpile(node, from, to);
                }

                from = to;
            }

            if (node.getMesNodeType().isStockpile()) {
                // Fills the stockpile from the last boundary to the end of the chunk, which the
                // slice loop does not cover.
                helperStockpile.fillStockpile((Stockpile) node, from, chunkInterval.getTo());
            }
        }
        // Runs even when there were no slices, so the children's data is released once the parent
        // has used it.
        for (IMesNode child : node.getChilds()) {
            removeCache(child);
        }
    }

    private void processRedundant(IMesNode nodeAux, int failBreakCount, int from, int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) { //si existe falla para from-to la propago directamente y no busco hijos.
            subsystemDataAux.add(cfFromNode);
            return; //stop
        }

        //si no hay datos para el tramo from-to entonces busco resultados de los hijos.
        int childCount = nodeAux.getChilds().size();
        List<RmesFailureComposite> units = new ArrayList<>(childCount);

        for (int i = 0; i < childCount; i++) {
            IMesNode child = nodeAux.getChilds().get(i);

            //el data del hijo ya esta en el cache. (por esta garantizado por el orden de visita en post-order.
            RmesFailureComposite cf2 = getCache(child).create(from, to);

            if (cf2 != null) { //colocar solo fallas
                units.add(cf2);
            }
        }

        int failCount = units.size();
        // With failBreakCount 2, a single failing child leaves the slice with no failure; two or
        // more failing children are merged by the helper.
        if (failCount >= failBreakCount) { // propagar

            RmesFailureComposite fail = helperRedundant.process(units, nodeAux, failBreakCount);

            subsystemDataAux.add(fail);

        }
    }

    private void processFraction(IMesNode nodeAux, double overcapacity, int from, int to) {
        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {
            subsystemDataAux.add(cfFromNode);
            return; //stop
        }

        List<RmesFailureComposite> fails = new ArrayList<>();

        for (IMesNode child : nodeAux.getChilds()) {

            //Obtengo la data asociada al hijo.
            RmesFailureComposite comp = getCache(child).create(from, to, child.getImpact());

            //solo se deben considerar hijos con data.
            //Si comp es vacío, esto quiere decir que r.n es al 100%.
            if (comp != null) {
                if (!comp.getUnits().isEmpty()) { //si hay fallas se agrega sino se omite:
                    fails.add(comp);
                }
            }
        }
        // The helper is configured through setters and then processed, so the set and process
        // calls must stay together in this order.
        helperFraction.setFrom(from);
        helperFraction.setTo(to);
        helperFraction.setOvercapacity(overcapacity);

        // Only children with at least one failure unit are passed in; the overcapacity read from
        // the node decides whether these failures show up in the parent.
        RmesFailureComposite fail = helperFraction.process(fails);//solo con fallas

        if (fail != null) { //fail=null quiere decir r.n=100% para todos los hijos.
            subsystemDataAux.add(fail);
        }

    }

    private void processLinear(IMesNode nodeAux, int from, int to) {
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
            //calcula las intersecciones y retorna nuevo RmesFailureComposite

            RmesFailureComposite cf = data.create(from, to);

            if (cf != null) {
                fails.add(cf);
            }
        }

        // With no failing child the slice gets no entry, rather than an empty composite.
        if (fails.size() > 0) {
            helperLinear.setFrom(from);
            helperLinear.setTo(to);
            helperLinear.setNode(nodeAux);
            // Casts the helper's result to RmesFailureComposite; the helper has to return that
            // type.
            RmesFailureComposite fail = (RmesFailureComposite) helperLinear.process(fails);
            subsystemDataAux.add(fail);
        }

    }

    private void processStockpile(IMesNode nodeAux, int from, int to) {
        Stockpile sp = (Stockpile) nodeAux;

        RmesFailureComposite cfFromNode = importedDataAux.create(from, to);
        if (cfFromNode != null) {

            helperStockpile.updateStockpile(sp, cfFromNode, subsystemDataAux);

        } else {
            // Assumes exactly two children, the up one at index up and the down one at 1 - up.
            int up = sp.getUpSubsystemIndex();
            //una vez fijado el índice del subsistema
            //si el subsistema tiene datos se manipula todo el tiempo
            //si el subsistema no tiene datos en ningún angulo, las chancadoras podrían coincidir en alguna zona down al mismo tiempo.
            int dw = 1 - sp.getUpSubsystemIndex(); //down

            IMesNode childUp = nodeAux.getChilds().get(up);
            IMesNode childDw = nodeAux.getChilds().get(dw);

            RmesFailureComposite failUp = getCache(childUp).create(from, to);
            RmesFailureComposite failDown = getCache(childDw).create(from, to);

            if ((failUp == null) && (failDown == null)) { //ambos suelos limpios
                //la misma acopiadora desde from-to y vaciado master
                helperStockpile.fillStockpile(sp, from, to);

            } else {
                //se calcula el delta
                helperStockpile.updateStockpile(sp, failUp, failDown, subsystemDataAux);
            }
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


    private void fillDates(TreeSet<Integer> dates, RmesPropagationData data) {
        Iterator<RmesFailureComposite> itFails = data.getFailures().iterator();

        while (itFails.hasNext()) {
            RmesFailureComposite fail = itFails.next();
            dates.add(fail.getFrom());
            dates.add(fail.getTo());
        }
    }

}
