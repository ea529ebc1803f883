/*
 * Hosts the throughput parameter table in a horizontal box. It builds the table model over the
 * shared simulation input, wraps the table in a table panel, and wires one listener for both
 * clicks and pointer moves. Callers refresh the view with updateTable after they change the input,
 * and they commit a pending edit with stopCellEditing.
 */
package cl.cgs.pos.ide.model.throwput;

import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.ide.model.table.POSDefaultTableCellEditor;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.ide.model.table.POSTablePanel;

import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class POSThrowputParametersPanel extends JPanel {
    
    private Window parent; 
    private IPOSSimulationInput input;
    private POSTable table;
    private POSThrowputTableModel model;
    
    public POSThrowputParametersPanel(Window parent, IPOSSimulationInput input) {
        this.parent = parent;
        this.input = input;
        // initComponents must run first, so that the box layout is in place before initValues adds
        // the table panel.
        initComponents();
        initValues();
    }
    
    private void initValues() {
        model = new POSThrowputTableModel(input);
        table = new POSTable(model);
        table.setEditorClickCount(1);
        table.setRowHeight(18);
        
        POSThrowputMouseListener listener = new POSThrowputMouseListener(parent, table, input);
        table.addMouseListener(listener);
        table.addMouseMotionListener(listener);
        add(new POSTablePanel(table));
    }
    
    public void setComponentsEnabled(boolean status) {
        table.setEnabled(status);
    }
    
    public JTable getTable() {
        return table;
    }
    
    public void updateTable() {
        model.fireTableDataChanged();
    }
    
    public void stopCellEditing() {
        // The cast assumes that the table's default editor for Object is a
        // POSDefaultTableCellEditor; any other editor makes it throw ClassCastException.
        TableCellEditor defaultEditor = table.getDefaultEditor(Object.class);
        POSDefaultTableCellEditor editor = (POSDefaultTableCellEditor) defaultEditor;
        editor.stopCellEditing();
    }
    
    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }
    
}
