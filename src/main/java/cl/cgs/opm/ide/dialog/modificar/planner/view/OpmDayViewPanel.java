package cl.cgs.opm.ide.dialog.modificar.planner.view;

import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;

/**
 * Scrollable panel that stacks OpmDayViewItem rows from top to bottom in the order they are added.
 * addItem builds one row for each appointment, and removeAllItems clears every row. Rows are only
 * added or removed here; nothing in this class calls revalidate or repaint.
 */
public class OpmDayViewPanel extends javax.swing.JPanel {

    /**
     * Creates new form OpmDayViewPanel
     */
    public OpmDayViewPanel() {
        initComponents();
        
    }

    public void addItem( OPMAppointment app, OPMCalendar calendar){
        // The row is built from the appointment and calendar given here, so its text and colour
        // are fixed at the moment it is added.
        OpmDayViewItem item = new OpmDayViewItem(app, calendar);
        listItems.add(item);
    }
    
    public void  removeAllItems(){
        // This removes the child rows from the inner list, while the scroll pane stays in place.
        listItems.removeAll();
    }
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        listItems = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // The Y_AXIS BoxLayout places each new row beneath the earlier ones.
        listItems.setLayout(new javax.swing.BoxLayout(listItems, javax.swing.BoxLayout.Y_AXIS));
        // Because listItems is the viewport view, the list scrolls once its rows grow taller than
        // the visible area.
        jScrollPane1.setViewportView(listItems);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel listItems;
    // End of variables declaration//GEN-END:variables
}
