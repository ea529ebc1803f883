/*
 * One row in the day view for a single OPMAppointment, with a one-pixel black top line over a
 * coloured centre that holds a text label. The constructor builds the components first, then
 * formatText fills the label and colorPanel picks the colours, because both of those methods use
 * the components built there. A right-click runs ModificarAction on the appointment and then
 * refreshes the calendar.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.view;

import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.opm.ide.dialog.modificar.planner.menu.modificar.ModificarAction;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.awt.Color;
import java.text.SimpleDateFormat;

import javax.swing.SwingUtilities;

public class OpmDayViewItem extends javax.swing.JPanel {

    private final SimpleDateFormat df;
    private final OPMAppointment app; 
    private final OPMCalendar calendar;
    /**
     * Creates new form OpmDayViewItem
     */
    public OpmDayViewItem(OPMAppointment app, OPMCalendar calendar) {
        // This must run before formatText and colorPanel, which write to textLabel, topGap and
        // centerPanel.
        initComponents();
        this.calendar = calendar;
        this.app=app;
        
        
        // df is assigned before formatText, which reads it to format both dates.
        df = new SimpleDateFormat("dd/MM/yy");
        formatText();
        colorPanel();
    }

    
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        topGap = new javax.swing.JPanel();
        centerPanel = new javax.swing.JPanel();
        textLabel = new javax.swing.JLabel();

        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
        });
        setLayout(new java.awt.BorderLayout());

        // The height is held at one pixel while the width may grow to Integer.MAX_VALUE, so the
        // black gap stretches across the row as a divider.
        topGap.setMaximumSize(new java.awt.Dimension(2147483647, 1));
        topGap.setMinimumSize(new java.awt.Dimension(0, 1));
        topGap.setName(""); // NOI18N
        topGap.setPreferredSize(new java.awt.Dimension(0, 1));
        topGap.setLayout(new java.awt.BorderLayout());
        add(topGap, java.awt.BorderLayout.NORTH);

        // The label is centred with 10-pixel horizontal and vertical gaps, which gives each row a
        // padded band of colour.
        centerPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        // This placeholder text is replaced by formatText in the constructor.
        textLabel.setText("jLabel1");
        centerPanel.add(textLabel);

        add(centerPanel, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void formMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseClicked
        // Other buttons are ignored, and the action is run directly with a null event.
        if(SwingUtilities.isRightMouseButton(evt)){
            ModificarAction action = new ModificarAction(this.app, this.calendar, true);
            action.actionPerformed(null);
            // The refresh runs after the action returns and passes whether the current view code
            // equals 1, the same call CalendarTree makes.
            calendar.updateCalendar(calendar.getCurrentView()==1);
             
        }
    }//GEN-LAST:event_formMouseClicked

    private void formatText() {
        // The label reads as the header text, a space, the from date, a dash and the to date, with
        // each date written as two-digit day, month and year joined by slashes.
        String formatedTxt= this.app.getHeaderText()+" "+
                           df.format(this.app.getFija().getFromAsDate())+"-"+
                            df.format(this.app.getFija().getToAsDate());
      
        textLabel.setText(formatedTxt);
    }
    
    private void colorPanel(){
        Color color  = Color.WHITE;
        this.setOpaque(true);
        TupleType tt = this.app.getFija().getTupleType();
        // The tuple type checks run in order and the first match wins; a type matching none of
        // them leaves the centre white.
        if(tt.isDo()){
               color = Color.YELLOW;
        }else if(tt.isMp()){
               color = Color.GREEN;
        }else if(tt.isDonp()){
               color = Color.BLUE;
        }else if(tt.isMc()){
               color = Color.RED;
        }
        topGap.setBackground(Color.BLACK);
        centerPanel.setBackground(color);
        
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel centerPanel;
    private javax.swing.JLabel textLabel;
    private javax.swing.JPanel topGap;
    // End of variables declaration//GEN-END:variables
}
