/*
 * Form for one goal row with a start-date chooser, an end-date chooser and a goal value field.
 * setGoalRow copies a GoalRow's millisecond dates into the choosers and formats its value,
 * multiplied by 100 when percentual. getGoalRow parses and checks the inputs into the current
 * fields, then builds a new GoalRow from them. The current fields are scratch state that each
 * getGoalRow call overwrites, and they hold a complete row only after a call that did not throw.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.FLPanel;
import cl.cgs.rmes.utilities.components.RmesPanelDateTimeChooser;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class RmesGoalManagerPanelGoalRowPanel extends JPanel {

    private RmesPanelDateTimeChooser calendarFrom, calendarTo;
    private JTextField textGoal;
    // currents
    private Date currentFrom = null, currentTo = null;
    private Double currentGoalValue = null;

    public RmesGoalManagerPanelGoalRowPanel() {
        initComponents();
        initValues();
    }

    private void initValues() {
        EmptyBorder border = new EmptyBorder(1, 10, 1, 10);
        // desde
        calendarFrom = new RmesPanelDateTimeChooser("dd-MM-yyyy");
        calendarFrom.getChooser().setPreferredSize(new Dimension(150, 20));
        calendarFrom.setBorder(new TitledBorder(border, Keys.get("Fecha_Inicio")));
        panelGoalRowFrom.add(calendarFrom);
        // hasta
        calendarTo = new RmesPanelDateTimeChooser("dd-MM-yyyy");
        calendarTo.getChooser().setPreferredSize(new Dimension(150, 20));
        calendarTo.setBorder(new TitledBorder(border, Keys.get("Fecha_Termino")));
        panelGoalRowTo.add(calendarTo);
        // meta
        textGoal = new JTextField();
        // The field starts at zero, so an untouched form passes the non-negative check.
        textGoal.setText(RmesNumberFormat.format(2, 0.0d));
        textGoal.setHorizontalAlignment(JTextField.RIGHT);
        textGoal.setColumns(10);
        // Zero gaps keep the text field flush inside its titled border.
        FLPanel flpanel = new FLPanel().addComp(textGoal);
        ((FlowLayout) flpanel.getLayout()).setHgap(0);
        ((FlowLayout) flpanel.getLayout()).setVgap(0);
        flpanel.setBorder(new TitledBorder(border, Keys.get("Meta")));
        flpanel.setPreferredSize(new Dimension(200, 45));
        panelGoalRowGoalValue.add(flpanel);
    }

    /**
     * Checks run in a fixed order (start date, end date, interval, value), and the first failure
     * is thrown as an RmesException with a localized message.
     */
    private void updateCurrentValues(boolean percentual) throws RmesException {
        try {
            currentFrom = calendarFrom.getDate();
        } catch (ParseException ex) {
            throw new RmesException(Keys.Error_de_parseo + ": " + Keys.get("Fecha_Inicio"));
        }
        try {
            currentTo = calendarTo.getDate();
        } catch (ParseException ex) {
            throw new RmesException(Keys.Error_de_parseo + ": " + Keys.get("Fecha_Termino"));
        }

        // Equal instants are rejected too, so a start and end on the same day fail as a
        // zero-length interval.
        if (currentFrom.getTime() >= currentTo.getTime()) {
            throw new RmesException(Keys.get("Intervalo_incorrecto") + ". " + Keys.get("Inicio_mayor_o_igual_a_Termino"));
        }

        try {
            String text = textGoal.getText();
            currentGoalValue = RmesNumberFormat.parse(text);
            // verify value
            if (currentGoalValue < 0.0d) {
                throw new RmesException(Keys.get("La_Meta_debe_ser_mayor_o_igual_a_cero"));
            }
            if (percentual) {
                // In percent mode, "85" becomes 0.85 and is accepted, "100" becomes 1.0 and is
                // accepted, and "150" becomes 1.5 and is rejected.
                currentGoalValue = currentGoalValue / 100.0D;
                if (currentGoalValue > 1.0d) {
                    throw new RmesException(Keys.get("La_Meta_debe_ser_menor_o_igual_a_100"));
                }
            }
        } catch (ParseException ex) {
            throw new RmesException(Keys.Error_de_parseo + ": " + Keys.get("Meta"));
        }
    }

    /**creates GoalRow with not percentual values*/
    public GoalRow getGoalRow() throws RmesException {
        return getGoalRow(false);
    }

    /**@param percentual indicate if the input value will be divided by 100 and if the value must be verify within 0-100*/
    public GoalRow getGoalRow(boolean percentual) throws RmesException {
        updateCurrentValues(percentual);
        // Dates are stored as epoch milliseconds.
        return new GoalRow(currentFrom.getTime(), currentTo.getTime(), currentGoalValue);
    }

    /**sets input values for not percentual goal*/
    public void setGoalRow(GoalRow goalrow) {
        setGoalRow(goalrow, false);
    }

    /**sets input values; a percentual goal value is shown multiplied by 100*/
    public void setGoalRow(GoalRow goalrow, boolean percentual) {
        // One Calendar is reused for both dates, because getTime returns a new Date on each call.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(goalrow.getFechaInicio());
        calendarFrom.setDate(c.getTime());
        c.setTimeInMillis(goalrow.getFechaTermino());
        calendarTo.setDate(c.getTime());
        double value = goalrow.getMeta();
        // A stored 0.85 is shown as 85 in percent mode, matching the division in
        // updateCurrentValues.
        value = percentual ? value * 100.0 : value;
        textGoal.setText(RmesNumberFormat.format(value));
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        panelGoalRowFrom = new JPanel();
        panelGoalRowTo = new JPanel();
        panelGoalRowGoalValue = new JPanel();

        // The maximum heights stop BoxLayout from stretching the three rows vertically, while
        // 32767 leaves their width unbounded.
        setMaximumSize(new Dimension(32767, 200));
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        panelGoalRowFrom.setMaximumSize(new Dimension(32767, 60));
        panelGoalRowFrom.setLayout(new FlowLayout(FlowLayout.LEFT));
        add(panelGoalRowFrom);

        panelGoalRowTo.setMaximumSize(new Dimension(32767, 60));
        panelGoalRowTo.setLayout(new FlowLayout(FlowLayout.LEFT));
        add(panelGoalRowTo);

        panelGoalRowGoalValue.setMaximumSize(new Dimension(32767, 60));
        panelGoalRowGoalValue.setLayout(new FlowLayout(FlowLayout.LEFT));
        add(panelGoalRowGoalValue);
    }//GEN-END:initComponents

    private JPanel panelGoalRowFrom;
    private JPanel panelGoalRowGoalValue;
    private JPanel panelGoalRowTo;
}
