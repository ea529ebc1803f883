/*
 * Swing action that expands or collapses the tree from the selected path, or from the root when
 * nothing is selected. It works either one level deep or recursively through every non-leaf
 * descendant, and its label comes from Keys according to the depth.
 */
package cl.cgs.rmes.utilities.components.tree;

import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Expande o colapsa el arbol desde el nodo seleccionado (o desde la raiz sin seleccion): todos los
 * niveles bajo el, o solo el primero.
 */
public class ChangeDeepAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final JTree tree;
	private final boolean expand;
	private final boolean allLevels;

	public ChangeDeepAction(JTree tree, boolean expand, boolean allLevels) {
		super(allLevels ? Keys.get("Todos_los_niveles") : Keys.get("Un_nivel"));
		this.tree = tree;
		this.expand = expand;
		this.allLevels = allLevels;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TreePath path = tree.getSelectionPath();
		if (path == null) {
			Object root = tree.getModel().getRoot();
			if (root == null) {
				return;
			}
			path = new TreePath(root);
		}
		if (expand) {
			expand(path, allLevels);
		} else {
			collapse(path, allLevels);
		}
	}

	/**
	 * The path is expanded before its children are visited, and leaves are skipped because they
	 * have nothing to expand.
	 */
	private void expand(TreePath path, boolean deep) {
		tree.expandPath(path);
		if (!deep) {
			return;
		}
		TreeModel model = tree.getModel();
		Object node = path.getLastPathComponent();
		for (int i = 0; i < model.getChildCount(node); i++) {
			Object child = model.getChild(node, i);
			if (!model.isLeaf(child)) {
				expand(path.pathByAddingChild(child), true);
			}
		}
	}

	/**
	 * Children are collapsed first and the path last, because JTree's collapsePath makes the path
	 * viewable by expanding its parents, which would reopen a parent collapsed earlier. A
	 * one-level collapse leaves the descendants' own expanded state as it was.
	 */
	private void collapse(TreePath path, boolean deep) {
		if (deep) {
			TreeModel model = tree.getModel();
			Object node = path.getLastPathComponent();
			for (int i = 0; i < model.getChildCount(node); i++) {
				Object child = model.getChild(node, i);
				if (!model.isLeaf(child)) {
					collapse(path.pathByAddingChild(child), true);
				}
			}
		}
		tree.collapsePath(path);
	}
}
