/*
 * Wraps an editable parameters table in a panel, with the table model and the mouse behaviour both
 * supplied by the IPOSSensitizeInput given at construction. The constructor sets the layout first,
 * then builds the table and adds it inside a POSTablePanel. The later calls for enabling, updating
 * and stopping edits all act on that table or its model, so they need the constructor to have
 * finished.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.ide.model.table.POSTablePanel;

import java.awt.Window;
import java.awt.event.MouseAdapter;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;

public class POSSensitizeParametersPanel extends JPanel
{
    private Window parent;
    private POSTable table;
    private IPOSSensitizeInput input;
    private APOSTableModel model;

    public POSSensitizeParametersPanel(Window parent, IPOSSensitizeInput input) {
        this.parent = parent;
        this.input = input;
        
        initComponents(); 
        initValues();
    }
    
    private void initValues() {
        // get the table model that corresponds to the implementation of IPOSSensitizeInput
        model = input.getParametersTableModel();

        table = new POSTable(model);
        table.setEditorClickCount(1); // one click to edit a cell
        table.setRowHeight(25);

        // The same adapter is registered for clicks and for motion, so the input's handler
        // receives both kinds of event.
        MouseAdapter adapter = input.getMouseAdapter(parent, table);
        table.addMouseListener(adapter);
        table.addMouseMotionListener(adapter);
        
        add(new POSTablePanel(table));
    }
    
    public void setComponentesEnabled(boolean status) {
        table.setEnabled(status);
    }

    public JTable getTable() {
        return table;
    }
    
    // updates the table after its data has changed
    public void updateTable() {
        // Fires on the model supplied by the input, so any JTable showing that model redraws all
        // of its rows.
        model.fireTableDataChanged();
    }
    
    public void stopCellEditing() {
        table.stopCellEditing();
    }

    
    public void setComponentsEnabled(boolean status) {
        table.setEnabled(status);
    }
    
    private void initComponents() {
        setLayout(new BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
    }
}
