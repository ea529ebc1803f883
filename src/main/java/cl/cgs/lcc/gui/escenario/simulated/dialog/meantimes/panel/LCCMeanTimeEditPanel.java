/*
 * One-row Swing panel showing a subsystem name, a time label, a type label, a spinner for a
 * percentage change and a numeric field for an inversion amount. The constructor builds the
 * widgets first, then fills the labels, swaps in the spinner model and sets the field value.
 * Callers read the spinner back as a fraction and the field back as a double.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes.panel;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.rmes.common.Subsystem;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class LCCMeanTimeEditPanel extends JPanel {

    private final SpinnerNumberModel mejoraModel;
    private JLabel descripcionLabel;
    private JSpinner difSpinner;
    private JFormattedTextField inversionValue;
    private JLabel systemLabel;
    private JLabel typeLabel;

    public LCCMeanTimeEditPanel(Subsystem ss, String time, String type, LCCSimulatedScenario scenario, double inversion ) {

        // This must run first, because the label, spinner and field references stay null until
        // initComponents creates them.
        initComponents();

        systemLabel.setText(ss.getName());
        descripcionLabel.setText(time);
        typeLabel.setText(type);
        // The spinner starts at 0.0 and runs from -1000 to 1000 in steps of 5. Its values are
        // percentages, which getPorcentajeMejora divides by 100.
        mejoraModel = new SpinnerNumberModel(0.0, -1000.0, 1000.0, 5.0);
        difSpinner.setModel(mejoraModel);

        inversionValue.setValue(new Double(inversion));
    }

    private void initComponents() {
        {
            systemLabel = new JLabel();
            descripcionLabel = new JLabel();
            typeLabel = new JLabel();
            difSpinner = new JSpinner();
            // The field is seeded with a Double, so it starts as a numeric field showing zero
            // until the constructor sets the real inversion.
            inversionValue = new JFormattedTextField(new Double(0));

            //======== this ========
            setMaximumSize(new Dimension(32767, 25));
            // GridLayout with 1 row, 5 columns and a 10-pixel horizontal gap. It holds the five
            // components in the order they are added below.
            setLayout(new GridLayout(1,5, 10,0));

            //---- systemLabel ----
            systemLabel.setText("jLabel1");
            add(systemLabel);

            //---- descripcionLabel ----
            descripcionLabel.setText("jLabel1");
            add(descripcionLabel);

            //---- typeLabel ----
            typeLabel.setText("jLabel1");
            add(typeLabel);

            //---- difSpinner ----
            add(difSpinner);
            add(inversionValue);
        }
    }

    public double getPorcentajeMejora(){
        // The cast relies on the double-valued SpinnerNumberModel set in the constructor. For
        // example, a spinner value of 25.0 returns 0.25.
        return (Double) difSpinner.getValue() / 100;
    }

    public double getInversion(){
        // Returns the field's current value cast to Double.
        return (Double) inversionValue.getValue();
    }

}
