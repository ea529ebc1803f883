/*
 * Tree-only table model over any IMesNode root. It declares no data columns, so its hooks give
 * constant answers for any index.
 */
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.utilities.Keys;

/**
 * Tree table de nodos que solo muestra el arbol, sin columnas de datos.
 */
public class SimpleMesNodeTTModel extends ATTModel<IMesNode> {

	private static final long serialVersionUID = 1L;

	public SimpleMesNodeTTModel(IMesNode root) {
		super(root, Keys.get("Subsistema"), 350);
	}

	@Override
	public Object getModelValueAt(IMesNode node, int shiftedColumn) {
		return null;
	}

	@Override
	public String getModelColumnName(int shiftedColumn) {
		return "";
	}

	@Override
	public int getModelColumnWidth(int shiftedColumn) {
		// TTDefaultModel answers 0 here, while this model answers 100, but with a count of zero no
		// data column exists to use it.
		return 100;
	}

	@Override
	public int getModelColumnCount() {
		return 0;
	}
}
