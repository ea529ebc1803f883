/*
 * Hands each affected equipment node's delay to its MC-type TBFs: for an equipment node whose
 * nickname is in both afectados and the TBF map, generarReserva is called on every TBF whose tuple
 * type is MC, with the node's afectados value.
 */
package cl.cgs.pos.core.estocastico.visitor;

import cl.cgs.pos.core.estocastico.tbf.TBF;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.HashMap;
import java.util.List;

public class DelayVisitor implements IMesNodeVisitor<POSTreeNode> {

	private final HashMap<String, List<TBF>> tbfMap;
	private final HashMap<String, Integer> afectados;

	public DelayVisitor(HashMap<String, List<TBF>> tbfs, HashMap<String, Integer> afectados) {
		this.tbfMap = tbfs;
		this.afectados = afectados;
	}

	@Override
	public void visit(POSTreeNode node) {
		if (node.getMesNodeType().isEquipment()) {
			// A node missing from either map is skipped.
			if (afectados.get(node.getNickname()) != null && tbfMap.containsKey(node.getNickname())) {
				List<TBF> tbf = tbfMap.get(node.getNickname());
				for (TBF t : tbf) {
					if (t.getTupleType().isMc()) {
						t.generarReserva(afectados.get(node.getNickname()));
					}
				}
			}
		}

	}

}
