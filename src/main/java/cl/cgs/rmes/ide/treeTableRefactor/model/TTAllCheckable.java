package cl.cgs.rmes.ide.treeTableRefactor.model;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Todos los nodos se pueden chequear.
 */
public class TTAllCheckable implements ITTCheckable {

	@Override
	public boolean isCheckeable(IMesNode node) {
		return true;
	}

	@Override
	public boolean showCheck() {
		return true;
	}
}
