/*
 * Draws the first column by building a new tree panel for each cell the table paints, with or
 * without a selection checkbox.
 */
package cl.cgs.typesconfigurator.ide.models.treeTableModel;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TreeRenderer implements TableCellRenderer {
    
    static transient PluginLogger logger = PluginServices.getLogger(
	    TreeRenderer.class.getName());    
    protected boolean useCheckBox;
 

    public TreeRenderer (boolean useCheckBox){	
	this.useCheckBox = useCheckBox;
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){	
	// Focus and column are ignored; because the panel is rebuilt on every paint, it always
	// reflects the node's current flags.
	return new TreePanel(table, value, isSelected, row, useCheckBox).getPanel(); 	 
    }          
}
