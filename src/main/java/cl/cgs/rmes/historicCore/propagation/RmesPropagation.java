package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;

/**
 * Propagador de fallas en arboles.
 *
 */
public class RmesPropagation {

    /**
     * Propagation over a node tree: runs a post-order visitor once per time chunk.
     */
    private Configuration conf;
    private RmesPropagationVisitor visitor;
    private RmesListenerManager manager = new RmesListenerManager();


    public RmesPropagation() {
        this(Configuration.getInstance());
    }


    /**
     * @param conf
     */
    public RmesPropagation(Configuration conf) {
        this.conf    = conf;
        visitor      = new RmesPropagationVisitorImpl(conf);
    }


    /**
     * Obtiene el visitor.
     *
     * @return visitor
     */
    public final RmesPropagationVisitor getVisitor() {
        return visitor;
    }


    /**
     * Define el visitor.
     *
     * @param visitor visitor
     */
    public final void setVisitor(RmesPropagationVisitor visitor) {
        this.visitor = visitor;
    }


    /**
     * Propaga segun los datos necesarios.
     *
     * @param root root
     * @param interval interval
     * @throws RmesPropagationException
     */
    public void propagate(
            IMesNode root, IInterval interval)
            throws RmesPropagationException {
        this.propagate(
                root,
                interval,
                new RmesPropagationInput(),
                new RmesPropagationChunkProcessor[0]);
    }


    /**
     * Propaga segun los datos necesarios.
     *
     * @param root root
     * @param interval interval
     * @throws RmesPropagationException
     */
    public void propagate(
            IMesNode root, IInterval interval,
            RmesPropagationChunkProcessor ... processors)
            throws RmesPropagationException {
        this.propagate(
                root,
                interval,
                new RmesPropagationInput(),
                processors);
    }


    /**
     * Propaga segun los datos necesarios.
     *
     * @param root root
     * @param interval interval
     * @param input input
     * @throws RmesPropagationException
     */
    public void propagate(
            IMesNode root, IInterval interval,
            RmesPropagationInput input)
            throws RmesPropagationException {
        this.propagate(
                root,
                interval,
                input,
                new RmesPropagationChunkProcessor[0]);
    }


    /**
     * Propaga segun los datos necesarios.
     *
     * @param root root
     * @param interval interval
     * @param input input
     * @throws RmesPropagationException
     */
    public void propagate(
            IMesNode root, IInterval interval,
            RmesPropagationInput input,
            RmesPropagationChunkProcessor ... processors)
            throws RmesPropagationException {
        // The interval is split into chunks according to the input; the visitor then runs over
        // every chunk.
        IInterval[] chunks = RmesPropagationUtils.createChunks(
                interval,
                input);

        this.propagate(
                root,
                interval,
                chunks,
                processors);
    }


    /**
     * Propagate the given interval on the given root, using the given chunks.
     *
     * @param root root
     * @param interval interval
     * @param chunks chunks
     * @throws RmesPropagationException
     */
    public void propagate(
            IMesNode root, IInterval interval,
            IInterval[] chunks,
            RmesPropagationChunkProcessor ... processors)
            throws RmesPropagationException {
        long mark = System.currentTimeMillis();
        System.out.println(
                String.format(
                        "<> Propagacion iniciada, Planta '%s', Chunks: '%s'",
                        root.getName(),
                        chunks.length));
        // Redundancy is checked before any visitor state is set.
        RmesPropagationUtils.checkRedundant(root);
        // Processors are added on each call, so reusing this instance may accumulate them on the
        // visitor.
        visitor.addProcessors(processors);
        // Inicializar visitor.
        visitor.getStockpileHelper().init(
                root,
                interval.getFrom());
        // The helpers are rebuilt from the configuration on every run, so they replace any helpers
        // set on the visitor earlier.
        boolean odcActive = conf.getConfigurationPropagation().isOdcActive();
        RmesPropagationHelperLinear helperLinear
                = RmesPropagationHelperLinearFactory.get(conf);
        helperLinear.setOdcActive(odcActive);
        visitor.setHelperLinear(helperLinear);
        visitor.setHelperFraction(
                RmesPropagationHelperFractionFactory.get(conf));
        try {
            for (IInterval intv : chunks) {
                visitor.setChunkInterval(intv);
                // Each chunk needs a full post-order pass so children are processed before their
                // parents.
                root.postOrdenSafe(visitor);
                // The cache is cleared between chunks so results from one chunk do not leak into
                // the next.
                visitor.clearCache();
                fireChunkFinished(intv);
            }
        } catch (VisitException ex) {
            // A visit failure aborts the remaining chunks; listeners have only been notified for
            // the chunks already finished.
            throw new RmesPropagationException(ex);
        }
        // Fin.
        double time = (System.currentTimeMillis() - mark) / 1000.0;
        System.out.println(String.format("<> Propagacion terminada, Tiempo '%s [s]' ", time));
    }


    private void fireChunkFinished(IInterval chunk) {
        manager.fire(this, "chunk.finished", chunk);
    }


    public void addChunkFinishedListener(RmesListener listener) {
        manager.addListener("chunk.finished", listener);
    }
}
