package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Procesador que la propagacion llama tras propagar cada tramo (chunk) de un nodo, con los datos
 * propagados del nodo y el intervalo del tramo.
 */
public interface RmesPropagationChunkProcessor {

	/**
	 * Called once per chunk of a node. The implementations shown keep their totals across calls,
	 * so the number and order of calls change the results.
	 */
	void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv);
}
