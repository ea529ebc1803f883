package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;

/**
 * Drives a chunked post-order propagation over the plant tree and notifies listeners after each
 * chunk.
 */
public class RmesPropagation {

    private Configuration conf;
    private RmesPropagationVisitor visitor;
    private RmesListenerManager manager = new RmesListenerManager();

    /**
     * Crea una instancia de Propagacion Rmes
     */
    public RmesPropagation() {
        this(Configuration.getInstance());
    }

    /**
     * Crea una instancia de Propagacion RMes
     *
     * @param conf configuracion de propagacion
     */
    public RmesPropagation(Configuration conf) {
        this.conf = conf;
        visitor = new RmesPropagationVisitorImpl(conf);
    }

    /**
     * Retorna el visitor usado en la propagacion
     *
     * @return visitor
     */
    public final RmesPropagationVisitor getVisitor() {
        return visitor;
    }

    /**
     * Esteblece el visitor usado en la propagacion
     *
     * @param visitor el visitor
     */
    public final void setVisitor(RmesPropagationVisitor visitor) {
        this.visitor = visitor;
    }

    /**
     * Realiza la propagacion en un intervalo
     *
     * @param root nodo raiz, planta
     * @param interval intervalo de propagacion
     * @throws RmesPropagationException error producido en la propagacion
     */
    public void propagate(IMesNode root, IInterval interval) throws RmesPropagationException {
        propagate(root, interval, new RmesPropagationInput(), new RmesPropagationChunkProcessor[0]);
    }

    /**
     * Realiza la propagacion en un intervalo desde un nodo raiz
     *
     * @param root nodo raiz, planta
     * @param interval intervalo de propagacion
     * @param processors por cada chunk esta post Ddepropagacion. Insertar stock
     * maintenance o guardar resultados parciales
     * @throws RmesPropagationException error producido en la propagacion
     */
    public void propagate(IMesNode root, IInterval interval, RmesPropagationChunkProcessor... processors) throws RmesPropagationException {
        propagate(root, interval, new RmesPropagationInput(), processors);
    }

    /**
     * Realiza la propagacion en un intervalo desde un nodo raiz
     *
     * @param root nodo raiz, planta
     * @param interval intervalo de propagacion
     * @param input input con parametros para setear propagacion.
     * @throws RmesPropagationException error producido en la propagacion
     */
    public void propagate(IMesNode root, IInterval interval, RmesPropagationInput input) throws RmesPropagationException {
        propagate(root, interval, input, new RmesPropagationChunkProcessor[0]);
    }

    /**
     * Realiza la propagacion en un intervalo desde un nodo raiz
     *
     * @param root nodo raiz, planta
     * @param interval intervalo de propagacion
     * @param input input con parametros para setear propagacion.
     * @param processors por cada chunk esta post Ddepropagacion. Insertar stock
     * maintenance o guardar resultados parciales
     * @throws RmesPropagationException error producido en la propagacion
     */
    public void propagate(IMesNode root, IInterval interval, RmesPropagationInput input, RmesPropagationChunkProcessor... processors) throws RmesPropagationException {
        IInterval[] chunks = RmesPropagationUtils.createChunks(interval, input);
        propagate(root, interval, chunks, processors);
    }

    /**
     * The chunks are processed in array order. The overall interval is used only to start the
     * stockpile helper at its start.
     */
    public void propagate(IMesNode root, IInterval interval, IInterval[] chunks, RmesPropagationChunkProcessor... processors) throws RmesPropagationException {

        long mark = System.currentTimeMillis();
        System.out.println(String.format("<> Propagacion iniciada, Planta '%s', Chunks: '%s'", root.getName(), chunks.length));

        // 1. check redundantes
        RmesPropagationUtils.checkRedundant(root);
        // 2. inicializando
        visitor.addProcessors(processors);
        // Helpers are installed on every call, so a visitor set through setVisitor gets them
        // replaced at this point.
        visitor.getStockpileHelper().init(root, interval.getFrom());

        boolean odcActive = conf.getConfigurationPropagation().isOdcActive();
        RmesPropagationHelperLinear helperLinear = RmesPropagationHelperLinearFactory.get(conf);
        helperLinear.setOdcActive(odcActive);
        
        visitor.setHelperLinear(helperLinear);
        visitor.setHelperFraction(RmesPropagationHelperFractionFactory.get(conf));
        visitor.setHelperRedundant(RmesPropagationHelperRedundantFactory.get(conf));

        // 3. propagando!!

        try {
            for (IInterval intv : chunks) {
                visitor.setChunkInterval(intv);
                // Children are visited before parents, so each node combines failures its children
                // have already propagated.
                root.postOrdenSafe(visitor);
                // The cache is cleared between chunks so results from one chunk don't leak into
                // the next. The listener fires only after this.
                visitor.clearCache();
                fireChunkFinished(intv);
            }

        } catch (VisitException ex) {
            // A visit failure stops the remaining chunks, and listeners for chunks already
            // finished have been notified.
            throw new RmesPropagationException(ex);
        }

        double time = (System.currentTimeMillis() - mark) / 1000d;
        System.out.println(String.format("<> Propagacion terminada, Tiempo '%s [s]' ", time));
    }

    private void fireChunkFinished(IInterval chunk) {
        manager.fire(this, "chunk.finished", chunk);
    }

    public void addChunkFinishedListener(RmesListener listener) {
        manager.addListener("chunk.finished", listener);
    }
}
