/*
 * For each stockpile node visited, copies its instantaneous quantity into Q0; nodes of other types
 * are left untouched.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

public class StockPileUpdateVisitor implements IMesNodeVisitor<IMesNode> {

  @Override
  public void visit(IMesNode node) {
    if (node.getMesNodeType().isStockpile()) {
      StockpileMachine sp = (StockpileMachine)node;
      sp.setQ0(sp.getQInst());
    }
  }

}
