/*
 * Subsystem visitor whose visit method does nothing with the node it receives.
 */
package cl.cgs.opm.budget.calculate.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class RealVisitor implements IMesNodeVisitor<Subsystem> {

	@Override
	public void visit(Subsystem node) {
	}

}
