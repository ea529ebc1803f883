/*
 * Supplies three columns for each visible row: the node itself, its description and its cause
 * name, under localized headers. Column 0 reports PairNode as its class, so the table draws and
 * edits that column with the tree panel.
 */
package cl.cgs.typesconfigurator.ide.models.treeTableModel;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.typesconfigurator.utilities.TupleCauseUtils;

public class PairNodeTreeTableModel extends AbstractTreeModel {

    public PairNodeTreeTableModel(PairNode root) {
	super(root);
    }

    @Override
    public Object getValueAt(Object node, int columnIndex) {
	switch (columnIndex) {
	    case 0:
		// Returns the node itself so the PairNode renderer and editor receive the whole node.
		return  node;		   
	    case 1:
		return ((PairNode)node).getDescription();
	    case 2:
		// Cause "D" shows as blank; TupleCauseUtils turns any other code into a name.
		if (((PairNode)node).getCause().equals("D"))
		    return "";
		else 
		    return new TupleCauseUtils().getName(((PairNode)node).getCause());
	    default:
		return null;
	}
    }

    @Override
    public int getColumnCount() {
	return 3;
    }

    @Override
    public String getColumnName(int columnIndex) {
	switch (columnIndex) {
	case 0:
	    return Utilities.getString("Sigla");
	case 1:
	    return Utilities.getString("Descripcion");	    
	case 2:
	    return Utilities.getString("Subtipo");
	default:
	    return null;
	}
    }

    @Override
    public Class getColumnClass(int columnIndex) {
	switch (columnIndex) {
	case 0:
	    return PairNode.class;
	case 1:
	    return String.class;
	case 2:
	    return String.class;
	default:
	    return null;
	}
    }
}
