/*
 * Runs one propagation over a SpenceNode tree using a single chunk equal to the requested
 * interval. It then walks the failures recorded for the root's direct children and adds each
 * unit's impact-weighted duration to its tuple. Null arguments and propagation errors are reported
 * as SpenceProcessorException with distinct codes.
 */
package cl.cgs.rmes.server.spence;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorDefault;
import cl.cgs.rmes.properties.Configuration;

import java.util.List;

public class SpenceProcessor {

	/**
	 * Propaga las fallas del arbol y acumula la duracion equivalente en las tuplas
	 * de los hijos directos de la raiz.
	 * 
	 * @param root nodo raiz
	 * @param setts configuracion de propagacion
	 * @param intv fecha de inicio y termino
	 */
	public void process(SpenceNode root, Configuration setts, IInterval intv) throws SpenceProcessorException {
		// The checks run in order, so only the first null argument is reported.
		verify(root == null, "'root' nulo", SpenceProcessorException.ERRORCODE01);
		verify(setts == null, "'setts' nulo", SpenceProcessorException.ERRORCODE02);
		verify(intv == null, "'intv' nulo", SpenceProcessorException.ERRORCODE03);
		
		try {

			RmesPropagationChunkProcessorDefault task = new RmesPropagationChunkProcessorDefault(); 
			
			RmesPropagation pr = new RmesPropagation(setts);
			// The whole interval is passed as the only chunk, so the task's map ends with one
			// entry per node processed in that chunk.
			pr.propagate( root, intv, new IInterval[] {intv}, task);
			
			SpenceTuple stuple;
			List<? extends IMesNode> children = root.getChilds();
			for ( final IMesNode child : children ) {
				// Only the root's direct children are read, and an entry is expected for each of
				// them.
				RmesPropagationData pdata = task.getMap().get(child);
				List<RmesFailureComposite> events = pdata.getFailures();
				for ( RmesFailureComposite event : events ) {
					double dur = event.getDurInHours();
					
					for (RmesFailureUnit mevent : event.getUnits()) {
						stuple = SpenceUtils.toSpenceTuple( mevent.getTuple() );

						// For example, a 5-hour failure with a unit impact of 0.4 adds 2.0 to that
						// unit's tuple.
						double durEq = dur * mevent.getImpact();
						stuple.accumDuracionEquivalente(durEq);
					}
				} // for events
			} // for children
			
		} catch (RmesPropagationException ex) {
			// The propagation exception is kept as the cause, under code 4.
			throw new SpenceProcessorException(SpenceProcessorException.ERRORCODE04, "Error de propagacion", ex);
		}
	}
	
	private void verify(boolean condition, String errorMsg, int errorCode) throws SpenceProcessorException {
		if ( condition ) throw new SpenceProcessorException(errorCode, errorMsg);
	}
	
}
