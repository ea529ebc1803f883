package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Revisa la consistencia de las redundancias antes de propagar: cada nodo redundante (m:n) debe
 * tener hijos y un minimo para operar m entre 1 y su numero de hijos n.
 */
public class RedundantCondition {

	private RedundantCondition() {
	}

	public static void check(IMesNode node) throws RedundantConditionException {
		// A node with no type is not checked itself, but its children still are.
		if (node.getMesNodeType() != null && node.getMesNodeType().isRedundant()) {
			int n = node.getChilds().size();
			int m = node.getMinToWork();
			if (n == 0) {
				throw new RedundantConditionException(String.format(
						"El nodo redundante '%s' no tiene hijos", node.getName()));
			}
			// A 2:3 node (m 2, n 3) passes; m 0 or m 4 throws.
			if (m < 1 || m > n) {
				throw new RedundantConditionException(String.format(
						"El nodo redundante '%s' requiere %d de %d hijos para operar", node.getName(), m, n));
			}
		}
		// Recursion stops at equipment, so nothing below an equipment node is checked.
		if (node.getMesNodeType() != null && node.getMesNodeType().isEquipment()) {
			return;
		}
		for (IMesNode child : node.getChilds()) {
			check(child);
		}
	}
}
