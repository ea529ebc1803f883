/*
 * Turns mouse activity on the throughput parameter table into actions on the simulation input. A
 * single click on the value cell of row 4, which is the seed row in the table model, opens a seed
 * dialog, and the pointer becomes a hand over that cell. The same instance must be registered as
 * both a mouse listener and a mouse-motion listener, because clicks and moves arrive through
 * separate registrations.
 */
package cl.cgs.pos.ide.model.throwput;

import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.ide.model.simulation.POSSimulationSeedDialog;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class POSThrowputMouseListener extends MouseAdapter
            implements IPOSThrowputConstants {
    
    private Window parent;
    private JTable table;
    private IPOSSimulationInput input;
    
    public POSThrowputMouseListener(Window parent, JTable table, IPOSSimulationInput input) {
        this.parent = parent;
        this.table  = table;
        this.input  = input;
    }
    
    public void mouseClicked(MouseEvent e) {
        // Only the first click of a sequence acts; double clicks are ignored.
        if (e.getClickCount() == 1) { //single-click
            int col = table.getSelectedColumn();
            int row = table.getSelectedRow();
            
            if (col == 1) {
                boolean ok = false;
                if (row == 4) {
                    new POSSimulationSeedDialog(parent, input).showMe();
                } 
                
                if (ok) {
                    AbstractTableModel model = (AbstractTableModel) table.getModel();
                    model.fireTableDataChanged();
                }
            }
        }
    }
    
    public void mouseMoved(MouseEvent e) {
        Point point = e.getPoint();
        int col = table.columnAtPoint(point);
        int row = table.rowAtPoint(point);
        
        // The hand cursor marks the one clickable cell. Every other cell gets the default cursor,
        // including the column 1 cells outside row 4.
        if (col == 1) {
            if (row == 4) {
                table.setCursor(new Cursor(Cursor.HAND_CURSOR));
            } else     
                table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } else
                table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * Resets the cursor when the pointer leaves the table, so the hand does not stay if the
     * pointer left from the seed cell.
     */
    public void mouseExited(MouseEvent e) {
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    
}
