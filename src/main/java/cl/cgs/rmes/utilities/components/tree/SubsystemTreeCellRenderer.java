package cl.cgs.rmes.utilities.components.tree;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Dibuja los nodos del arbol de subsistemas con el icono de su tipo y su nombre.
 */
public class SubsystemTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 1L;

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		// Super sets the selection colours, default icon and text first; non-IMesNode values keep
		// that default look.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		if (value instanceof IMesNode) {
			IMesNode node = (IMesNode) value;
			setText(node.getName());
			// los nodos sin tipo (listas) quedan con el icono por defecto
			if (node.getMesNodeType() != null) {
				setIcon(SubsystemTreeIconManager.getIcon(node));
			}
		}
		return this;
	}
}
