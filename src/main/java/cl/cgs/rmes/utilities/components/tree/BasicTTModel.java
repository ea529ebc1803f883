/*
 * Tree-table model with no model columns: the column count and width are zero and the name and
 * value are empty. The table therefore shows only the tree column whose name and width are passed
 * to the ATTModel constructor.
 */
package cl.cgs.rmes.utilities.components.tree;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;

/**
 * Modelo de arbol-tabla con solo la columna del arbol (para seleccionar nodos).
 */
public class BasicTTModel<T extends IMesNode> extends ATTModel<T> {

	private static final long serialVersionUID = 1L;

	public BasicTTModel(T root, String firstColName, int firstColWidth) {
		super(root, firstColName, firstColWidth);
	}

	@Override
	public Object getModelValueAt(T node, int shiftedColumn) {
		return null;
	}

	@Override
	public String getModelColumnName(int shiftedColumn) {
		return "";
	}

	@Override
	public int getModelColumnWidth(int shiftedColumn) {
		return 0;
	}

	@Override
	public int getModelColumnCount() {
		return 0;
	}
}
