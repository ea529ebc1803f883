package cl.cgs.rmes.ide.treeTableRefactor.model;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

/**
 * Decide que nodos del tree table muestran casilla de chequeo.
 */
public interface ITTCheckable {

	/** Whether the node shows a check box. */
	boolean isCheckeable(IMesNode node);

	/** Whether the table offers checking at all (check menu items enabled). */
	boolean showCheck();
}
