/*
 * Sets the flag once any visited node has buscado's nickname; the flag never resets, so each
 * visitor serves one search.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class LinearStopVisitor implements IMesNodeVisitor<Subsystem> {

	private boolean linear = false;
	private Subsystem buscado;

	public LinearStopVisitor(Subsystem buscado) {
		this.buscado = buscado;
	}

	@Override
	public void visit(Subsystem node) {
		if (node.getNickname().equals(buscado.getNickname())) {
			linear = true;
		}
	}

	public boolean isLinear() {
		return linear;
	}

}
