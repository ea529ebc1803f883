/*
 * Scrollable vertical list of BudgetDayViewItem rows. addItem builds a row for an appointment and
 * appends it to listItems, which a BoxLayout stacks top to bottom inside a scroll pane.
 * removeAllItems empties that list before it is filled again.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.view;

import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;

public class BudgetDayViewPanel extends javax.swing.JPanel {
	
    public BudgetDayViewPanel() {
        initComponents();
    }
    
    /**
     * Each call creates a new row, so adding the same appointment twice shows it twice.
     */
    public void addItem(BudgetAppointment app, ForecastCalendar calendar) {
    	BudgetDayViewItem item = new BudgetDayViewItem(app, calendar);
    	listItems.add(item);
    }
    
    public void removeAllItems() {
    	// Removes only the rows; the scroll pane and layout stay in place.
    	listItems.removeAll();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        listItems = new javax.swing.JPanel();

        setLayout(new java.awt.BorderLayout());

        // PAGE_AXIS stacks rows in insertion order from top to bottom.
        listItems.setLayout(new javax.swing.BoxLayout(listItems, javax.swing.BoxLayout.PAGE_AXIS));
        // listItems is the viewport view, so rows that overflow the panel can be scrolled to.
        jScrollPane1.setViewportView(listItems);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPanel listItems;
    // End of variables declaration//GEN-END:variables
}
