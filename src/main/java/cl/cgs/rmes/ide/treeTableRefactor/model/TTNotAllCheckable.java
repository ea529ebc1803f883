/*
 * Both answers are constant false and ignore the node argument, null included.
 */
package cl.cgs.rmes.ide.treeTableRefactor.model;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Ningun nodo se puede chequear.
 */
public class TTNotAllCheckable implements ITTCheckable {

	@Override
	public boolean isCheckeable(IMesNode node) {
		return false;
	}

	@Override
	public boolean showCheck() {
		return false;
	}
}
