package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityDefault;

import java.util.Collections;
import java.util.List;

/**
 * Un equipo esta en un solo estado a la vez: cuando varios eventos propios se superponen en un
 * tramo, queda el de mayor prioridad (y, a igual tipo, el de mayor impacto).
 */
public class EquipmentProcessor {

	public void process(IMesNode node, List<List<IFailure>> failsInReldate) {
		for (List<IFailure> failList : failsInReldate) {
			// Lists with zero or one failure are left as they are.
			if (failList.size() > 1) {
				// Sorts the caller's list in place. Only the first failure after sorting survives
				// and the rest are removed.
				Collections.sort(failList, FailureComparatorPriorityDefault.getInstance());
				IFailure selected = failList.get(0);
				failList.clear();
				failList.add(selected);
			}
		}
	}
}
