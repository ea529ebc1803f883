package cl.cgs.rmes.utilities.components.tree;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.Collections;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Hoja del arbol de listas de subsistemas (LOS): muestra un subsistema de la lista, sin sus hijos.
 */
public class SubsystemTreeNode extends RmesTreeNode {

	public SubsystemTreeNode(Subsystem ss) {
		super(ss);
	}

	@Override
	public List<? extends IMesNode> getChilds() {
		return Collections.emptyList();
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		// Always throws, because this leaf has no children.
		throw new IndexOutOfBoundsException("Nodo sin hijos: " + childIndex);
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	/**
	 * El nodo de la lista no se enlaza como padre.
	 */
	@Override
	public TreeNode getParent() {
		return null;
	}

	@Override
	public int getIndex(TreeNode node) {
		// -1 for every node, as no node is a child of this one.
		return -1;
	}
}
