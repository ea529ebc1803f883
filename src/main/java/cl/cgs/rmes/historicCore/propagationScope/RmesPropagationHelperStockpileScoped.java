package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.List;

/**
 * Implementations track the stockpile level across the contiguous segments that the visitor walks
 * in time order.
 */
public interface RmesPropagationHelperStockpileScoped {

	/**
	 *  Actualizar un stockpile en un nuevo rango [from,to]
	 *  
	 * 
	 * @param node
	 * @param from
	 * @param to
	 */
	void reset(IMesNode node, int from, int to);
	
	
	/**
	 * Avanza el llenado de un stockpile sin fallas en el rango [from,to]
	 * @param node
	 * @param from
	 * @param to
	 *
	 */
	void fillStockpile(IMesNode node, int from, int to);
	
	
	/**
	 * Avanza el llenado de un stockpile, alimentado por una Fail ( y de esta crea la falla correspondiente si la hay )
	 * 
	 * @param sp
	 * @param failFromSp
	 * @param data
	 * */
	void updateStockpile(Stockpile sp, IFailure failFromSp, PropagationData data);
	
	/**
	 * Genera las sub-fallas a partir de la conexion entre fallas upstream & downstream y genera los puntos del stockpile
	 * 
	 * @param sp
	 * @param failUp
	 * @param failDown
	 * @param data
	 * */
	void updateStockpile(Stockpile sp, IFailure failUp, IFailure failDown, PropagationData data);
	

	/**
	 * entrega la serie de puntos en el stockpile, para ser graficado posteriormente
	 * 
	 * @param sp
	 * @return
	 * */
	public List<StockpilePoint> getPoints(Stockpile sp); 

	
}
