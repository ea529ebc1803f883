/*
 * Swing row for one BudgetAppointment, showing its header text and the tuple's from and to dates
 * on a background colored by tuple type. A black strip of height 1 sits above the content. A right
 * click opens ModificarAction for the appointment and then asks the calendar to refresh which
 * items are visible.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.view;

import cl.cgs.opm.budget.data.BudgetDataManager;
import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.options.modificar.ModificarAction;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.awt.Color;
import java.text.SimpleDateFormat;

import javax.swing.SwingUtilities;

public class BudgetDayViewItem extends javax.swing.JPanel {
	
	private final SimpleDateFormat df;
	private final BudgetAppointment app;	
	private final ForecastCalendar calendar;

    public BudgetDayViewItem(BudgetAppointment appointment, ForecastCalendar calendar) {
        // Must run first, since formatText and colorPanel write into textLabel, topGap and
        // centerPanel, which initComponents creates.
        initComponents();
        this.calendar = calendar;
        app = appointment;
        // Day, month and two-digit year, used for both ends of the date range.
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

        // Every click reaches formMouseClicked, which ignores all but the right button.
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                formMouseClicked(evt);
            }
        });
        setLayout(new java.awt.BorderLayout());

        // Full width but fixed at height 1, which turns topGap into a thin separator once
        // colorPanel paints it.
        topGap.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 1));
        topGap.setMinimumSize(new java.awt.Dimension(0, 1));
        topGap.setName(""); // NOI18N
        topGap.setPreferredSize(new java.awt.Dimension(0, 1));
        topGap.setLayout(new java.awt.BorderLayout());
        add(topGap, java.awt.BorderLayout.NORTH);

        // Centers the label with gaps of 10 on each side.
        centerPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 10, 10));

        // Placeholder, replaced by formatText during construction.
        textLabel.setText("jLabel1");
        centerPanel.add(textLabel);

        add(centerPanel, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

	private void formMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseClicked
		if (SwingUtilities.isRightMouseButton(evt)){
			// The third argument is the result of BudgetDataManager canEdit for this appointment's
			// tuple; the action is fired with a null event.
			ModificarAction action = new ModificarAction(app, calendar, BudgetDataManager.getInstance().canEdit(app.getTuple()));
			action.actionPerformed(null);
			
			// Passes true only when the calendar's current view equals 1.
			calendar.updateVisibles(calendar.getCurrentView()==1);
		}
	}//GEN-LAST:event_formMouseClicked


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel centerPanel;
    private javax.swing.JLabel textLabel;
    private javax.swing.JPanel topGap;
    // End of variables declaration//GEN-END:variables
	
	private void formatText() {
		// Header, a space, then from-date, a hyphen and to-date with no spaces, e.g. header "Plan"
		// gives "Plan dd/MM/yy-dd/MM/yy" filled from the tuple.
		String text = app.getHeaderText() + " " + df.format(app.getTuple().getFromAsDate()) + "-" +  df.format(app.getTuple().getToAsDate());
		textLabel.setText(text);		
	}

	private void colorPanel() {			
		// White remains when the tuple type matches none of the four checks.
		Color color = Color.WHITE;
		// Without opacity the panel's own background would not be painted.
		setOpaque(true);
		TupleType tt = app.getTt();
		
		// Checks run in this order, so a type answering true to several takes the first match's
		// color.
		if(tt.isDo()) {
			color = Color.YELLOW;
		} else if(tt.isMp()) {
			color = Color.GREEN;
		} else if(tt.isDonp()) {
			color = Color.BLUE;
		}  else if(tt.isMc()) {
			color = Color.RED;
		} 
		
		// Always black, whatever the type, to separate stacked rows.
		topGap.setBackground(Color.BLACK);
		
		// Only centerPanel carries the type color; the outer panel keeps its default background.
		centerPanel.setBackground(color);		
	}	
}
