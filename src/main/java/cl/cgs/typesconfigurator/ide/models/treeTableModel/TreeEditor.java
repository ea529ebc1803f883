/*
 * Edits the first column by giving the table a new tree panel drawn in the selection colour; the
 * panel's own listeners change the node and the model.
 */
package cl.cgs.typesconfigurator.ide.models.treeTableModel;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class TreeEditor extends AbstractCellEditor implements TableCellEditor{

    private boolean useCheckBox;
    private transient PluginLogger logger = PluginServices.getLogger(
	    TreeEditor.class);
    
    public TreeEditor(boolean useCheckBox){
	this.useCheckBox = useCheckBox;
    }
    
    public Object getCellEditorValue(){
	// The models here don't override setValueAt, and AbstractTableModel's version does nothing, so
	// this value is discarded.
	return false;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column){
	isSelected = true;
	return new TreePanel(table, value, isSelected, row, this.useCheckBox).getPanel();
    }
}
