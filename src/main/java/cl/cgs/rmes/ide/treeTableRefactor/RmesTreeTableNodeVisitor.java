package cl.cgs.rmes.ide.treeTableRefactor;

import javax.swing.tree.TreeNode;

/**
 * Interfaz para determinar la función a realizar a TODOS los nodos que se recorren mediante
 * algún algorithm (preorden, inorden, posorden, etc)
 * 
 */
public interface RmesTreeTableNodeVisitor {
	public void visit(TreeNode node);
}
