/*
 * Tree model whose in-place edits rename the edited POSTreeNode instead of replacing the node.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSTreeNode;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class POSTreeModel extends DefaultTreeModel {

	POSTreeModel(POSTreeNode rootNode) {
		super(rootNode);
	}
	
	@Override
	public void valueForPathChanged(TreePath path, Object newValue) {

		// A null edit value leaves the node unchanged; any other value is cast to String.
		if (newValue != null) {
			
			String name = (String)newValue;
			
			POSTreeNode node = (POSTreeNode)path.getLastPathComponent();
			node.setName(name);
			
		}
		
	}

}
