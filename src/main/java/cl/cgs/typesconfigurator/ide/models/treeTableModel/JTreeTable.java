/*
 * Table that shows a PairNodeTreeTableModel and draws and edits each PairNode-class column with
 * tree panels; the flag chooses whether rows get a selection checkbox.
 */
package cl.cgs.typesconfigurator.ide.models.treeTableModel;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import javax.swing.JTable;

@SuppressWarnings("serial")
public class JTreeTable extends JTable {

    static transient PluginLogger logger = PluginServices.getLogger(
	    JTreeTable.class.getName());
    private AbstractTreeModel tableModel;

    // Crea la tabla
    public JTreeTable(PairNodeTreeTableModel model, boolean useCheck) { 	
	this.tableModel = model;
	setModel(model);
	setRowSelectionAllowed(true);		
	// These are registered by column class, and the model gives PairNode only for column 0.
	setDefaultRenderer(PairNode.class, new TreeRenderer(useCheck));
	setDefaultEditor(PairNode.class, new TreeEditor(useCheck));
    }
}
