/*
 * Contract for tracking stockpile levels during propagation. RmesPropagation calls init with the
 * interval start; fill and update calls then advance each level across gaps and failures,
 * recording the points that getPoints returns.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.List;

public interface RmesPropagationHelperStockpile {

	void init(IMesNode root, int from);
	
	void fillStockpile(Stockpile sp, int from, int to);
	
	void updateStockpile(Stockpile sp, RmesFailureComposite failFromSp, 
			RmesPropagationData data);
	
	void updateStockpile(Stockpile sp, RmesFailureComposite failUp, 
			RmesFailureComposite failDown, RmesPropagationData data);
	
	List<StockpilePoint> getPoints(Stockpile sp);
	
}
