/*
 * Sets stop once a visited node equals other, comparing nodes with equals rather than by nickname;
 * the flag never resets.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

public class UpDownVisitor implements IMesNodeVisitor<IMesNode> {

	private final Subsystem other;
	private boolean stop = false;
	
	public UpDownVisitor(Subsystem other) {
		super();
		this.other = other;
	}

	@Override
	public void visit(IMesNode node) {
		
		if (node.equals(other)) {
			stop = true;
		}
	}
	
	public boolean isStop(){
		return stop;
	}

}
