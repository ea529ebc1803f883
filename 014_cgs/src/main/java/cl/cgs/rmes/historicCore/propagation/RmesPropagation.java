/*
 * Runs a propagation over a node tree one chunk of time at a time. Every propagate overload ends
 * in the one that takes an explicit chunk array. The others build chunks from an input, using a
 * fresh default input when none is given, and pass an empty processor array when none are given.
 * That final method prepares the shared visitor with processors, the stockpile start state and the
 * linear, fraction and redundant helpers from configuration. It then visits the tree in post order
 * once per chunk and notifies "chunk.finished" listeners after each chunk.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;

import org.apache.log4j.Logger;

public class RmesPropagation {
	private static final Logger LOG = Logger.getLogger(RmesPropagation.class);
	private Configuration conf;
	/**
	 * Built from the configuration in the constructor; replacing it through setVisitor only
	 * affects later propagate calls.
	 */
	private RmesPropagationVisitor visitor;
	/**
	 * Holds the listeners for the "chunk.finished" event, which is fired once per completed chunk.
	 */
	private RmesListenerManager manager = new RmesListenerManager();
	
	public RmesPropagation(){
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

	/* Usa chunks por defecto */
	public void propagate(IMesNode root, IInterval interval) throws RmesPropagationException{
		this.propagate(root, interval, new RmesPropagationInput(),new RmesPropagationChunkProcessor[]{});
	}
	
	/* Usa chunks por defecto con procesadores agregados */
	public void propagate(IMesNode root, IInterval interval, RmesPropagationChunkProcessor ... processors) throws RmesPropagationException{
		this.propagate(root, interval, new RmesPropagationInput(),processors);
	}
	
	
	/* Usa los chunks definidos por la entrada */
	public void propagate(IMesNode root, IInterval interval, RmesPropagationInput input ) throws RmesPropagationException {
		this.propagate(root, interval, input ,new RmesPropagationChunkProcessor[]{});
	}
	
	/* Permite agregar nuevos procesadores de chunks */
	public void propagate(IMesNode root, IInterval interval, RmesPropagationInput input, RmesPropagationChunkProcessor ... processors) throws RmesPropagationException {
		IInterval[]  chunks = RmesPropagationUtils.createChunks(interval,input);
		this.propagate(root, interval, chunks, processors);
	}
	
	/* Permite usar cualquier chunk con procesadores agregados */
	public void propagate(IMesNode root, IInterval interval, IInterval[]  chunks, RmesPropagationChunkProcessor ... processors) throws RmesPropagationException {
		long mark = System.currentTimeMillis();					
		LOG.info(String.format("<> Propagacion iniciada, Planta '%s', Chunks: '%s'",root.getName(),chunks.length)); 
		LOG.info(conf.getConfigurationPropagation().toString());			
		// The redundancy check and helper setup run once before any chunk, so every chunk is
		// visited with the same helpers, and the stockpile state starts at the beginning of the
		// whole interval rather than of the first chunk.
		RmesPropagationUtils.checkRedundant(root);		
		this.visitor.addProcessors(processors);
		this.visitor.getStockpileHelper().init(root,interval.getFrom());	
		
		boolean odcActive = conf.getConfigurationPropagation().isOdcActive();		
		RmesPropagationHelperLinear helperLinear = RmesPropagationHelperLinearFactory.get(conf);		
		helperLinear.setOdcActive(odcActive);
		this.visitor.setHelperLinear(helperLinear);
		this.visitor.setHelperFraction(RmesPropagationHelperFractionFactory.get(conf));
		this.visitor.setHelperRedundant(RmesPropagationHelperRedundantFactory.get(conf));
		
		try {
			// Chunks run in array order. The cache is cleared between chunks so values from one
			// chunk are not reused in the next, and listeners hear about a chunk only after its
			// traversal has finished.
			for (IInterval intv : chunks) {
				visitor.setChunkInterval(intv);				
				root.postOrdenSafe(visitor);
				visitor.clearCache();
				this.fireChunkFinished(intv);
			}	
		} catch (VisitException ex) {
			throw new  RmesPropagationException(ex);
		}			
		
		// Elapsed milliseconds divided by 1000.0 give seconds with a fraction; for example, 2500
		// ms is logged as 2.5.
		double time =  (System.currentTimeMillis()-mark) / 1000.0;
		LOG.info(String.format("<> Propagacion terminada, Tiempo '%s [s]' ",time)); 
	}
	
	private void fireChunkFinished(IInterval chunk){
		this.manager.fire(this, "chunk.finished", chunk);
	}
	
	public void addChunkFinishedListener(RmesListener listener){
		this.manager.addListener("chunk.finished", listener);
	}

}
