/*
 * Tree-only model like SimpleMesNodeTTModel, typed to Subsystem so it fits where an
 * ATTModel<Subsystem> is needed. It has no data columns.
 */
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.model.ATTModel;
import cl.cgs.rmes.utilities.Keys;

/**
 * Tree table de subsistemas que solo muestra el arbol, sin columnas de datos.
 */
public class SimpleSubsystemTTModel extends ATTModel<Subsystem> {

	private static final long serialVersionUID = 1L;

	public SimpleSubsystemTTModel(Subsystem root) {
		super(root, Keys.get("Subsistema"), 350);
	}

	@Override
	public Object getModelValueAt(Subsystem node, int shiftedColumn) {
		return null;
	}

	@Override
	public String getModelColumnName(int shiftedColumn) {
		return "";
	}

	@Override
	public int getModelColumnWidth(int shiftedColumn) {
		return 100;
	}

	@Override
	public int getModelColumnCount() {
		return 0;
	}
}
