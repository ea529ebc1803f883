package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorDefault2;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class RmesPropagation {
	

	private static final Logger LOG = Logger.getLogger(RmesPropagation.class);

	private Configuration conf;
	
	private RmesPropagationVisitor visitor;

	private RmesListenerManager manager = new RmesListenerManager();
	
	public RmesPropagation() {
		this(Configuration.getInstance());
	}

	public RmesPropagation(Configuration conf) {
		this.conf = conf;
		this.visitor = new RmesPropagationVisitorImpl(conf);
	}

	public final RmesPropagationVisitor getVisitor() {
		return visitor;
	}

	public final void setVisitor(RmesPropagationVisitor visitor) {
		this.visitor = visitor;
	}

	public void propagate(final IMesNode root, IInterval interval) 
			throws RmesPropagationException {
		propagate(root, interval, new RmesPropagationInput(), 
				new RmesPropagationChunkProcessor[]{});
	}

	public void propagate(final IMesNode root, IInterval interval, 
			RmesPropagationChunkProcessor... processors) 
					throws RmesPropagationException {
		propagate(root, interval, new RmesPropagationInput(), processors);
	}

	public void propagate(final IMesNode root, IInterval interval,
			RmesPropagationInput input) throws RmesPropagationException {
		propagate(root, interval, input, new RmesPropagationChunkProcessor[]{});
	}

	public void propagate(final IMesNode root, IInterval interval,
			RmesPropagationInput input, 
			RmesPropagationChunkProcessor... processors) 
					throws RmesPropagationException {
		IInterval[] chunks = RmesPropagationUtils.createChunks(interval, input);
		propagate(root, interval, chunks, processors);
	}
	
	/**
	 * Inicia la propagacion de eventos determinadores desde la raiz 'root'
	 * en un periodo de tiempo continuo, acumulativo desde el instante 
	 * 'interval.from' hasta el instante 'interval.to'.
	 * 
	 * La propagacion se realiza en chunks (sub periodos del periodo total), de tal
	 * forma de procesar los eventos determinadores en perodos temporales.
	 * 
	 * Es responsabilidad del Tarea RmesPropagationChunkProcessor el almacenar la
	 * historia de eventos en el periodo total 'interval'.
	 * 
	 * @param root nodo raiz del arbol donde se aplica la propagacion
	 * @param interval periodo total de propagacion
	 * @param chunks lista de chunks de tiempo, estos intervalos se encuentran
	 * 		en el periodo total
	 * @param processors tareas para poblar el historico de eventos.
	 * 
	 * @throws RmesPropagationException error en la propagacion
	 */
	public void propagate(final IMesNode root, IInterval interval, 
			IInterval[] chunks, RmesPropagationChunkProcessor... processors) 
					throws RmesPropagationException {
		// Elapsed time covers the whole run, including helper setup and every chunk, and is
		// reported in seconds.
		long mark = System.currentTimeMillis();
		LOG.info(String.format("<> Propagacion iniciada, Planta '%s', Chunks: '%s'", 
				root.getName(), chunks.length));
		LOG.info(conf.getConfigurationPropagation().toString());
		// Checked before any helper is built, so a failing check stops the run before the visitor
		// is touched.
		RmesPropagationUtils.checkRedundant(root);
		
		// Processors are added to the shared visitor on each call; whether earlier ones are
		// dropped depends on the visitor.
		visitor.addProcessors(processors);
		
		boolean odcActive = conf.getConfigurationPropagation().isOdcActive();
		// Helpers are rebuilt from the configuration on every call, so each run starts with fresh
		// helper state.
		RmesPropagationHelperLinear helperLinear = RmesPropagationHelperLinearFactory.get(conf);
		helperLinear.setOdcActive(odcActive);
		visitor.setHelperLinear(helperLinear);
		visitor.setHelperFraction(RmesPropagationHelperFractionFactory.get(conf));
		visitor.setHelperRedundant(RmesPropagationHelperRedundantFactory.get(conf));
		visitor.setHelperStockpile(RmesPropagationHelperStockpileFactory.get(conf));
		// Stockpile levels are reset to their initial quantity at the start of the total interval,
		// not of the first chunk.
		visitor.getHelperStockpile().init(root, interval.getFrom());
		
		try {
			
			// Chunks are visited in array order; stockpile levels carry over from one chunk to the
			// next, so the order must be chronological.
			for (IInterval intv : chunks) {
				visitor.setChunkInterval(intv);
				// Post-order means children are processed before their parent within each chunk.
				root.postOrdenSafe(visitor);
				// The cache is cleared between chunks so values from one chunk are not reused in
				// the next.
				visitor.clearCache();
				// Listeners are notified only after the chunk has been fully propagated and the
				// cache cleared.
				fireChunkFinished(intv);
			}
			
		} catch (VisitException ex) {
			// A visit failure stops the remaining chunks; chunks already fired stay fired.
			throw new RmesPropagationException(ex);
		}
		double time = (System.currentTimeMillis() - mark) /1000.; 
		LOG.info(String.format("<> Propagacion terminada, Tiempo '%s [s]' ", time));
	}
	
	/**
	 * Utilizar para saber cuando una parte de los eventos ha sido propagado
	 * para la parte de historicidad.
	 */
	private void fireChunkFinished(IInterval chunk) {
		manager.fire(this, "chunk.finished", chunk);
	}
	
	public void addChunkFinishedListener(RmesListener listener) {
		manager.addListener("chunk.finished", listener);
	}
		
	/**
	 * Returns the map filled by the default processor across all chunks of the interval.
	 */
	public <T extends IMesNode> Map<T, RmesPropagationData> propagateDefault(
			T ss, IInterval intv) throws RmesPropagationException {
		RmesPropagationChunkProcessorDefault2 task = 
				new RmesPropagationChunkProcessorDefault2<T>();
		propagate(ss, intv, task);
		return task.getMap();
	}
	
	
}
