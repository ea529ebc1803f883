/*
 * A single-row form for the rate of a Poisson distribution: a label taken from the distribution's
 * first parameter name, a text field and an Apply button. Apply parses the text and passes it as a
 * one-element parameter array. Afterwards the field is always refilled from getLambda, so after a
 * parse or parameter failure it shows the rate still in force. The panel edits the given
 * distribution object directly.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.integer;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.distributions.integer.Poisson;
import cl.cgs.pos.utilities.POSNumberFormat;
import cl.cgs.rmes.resources.Utilities;

import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits in place the rate (lambda) of the Poisson distribution of the occurrences of an exogenous
 * process; Apply keeps the value only if the distribution accepts it.
 */
@SuppressWarnings("serial")
public class POSPoissonConfPanel extends JPanel {

    private final Window parent;
    private final Poisson dist;
    private final JTextField textLambda = new JTextField(10);

    public POSPoissonConfPanel(Window parent, Poisson dist) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.parent = parent;
        this.dist = dist;
        String[] names = dist.getOrdererParameterNames();
        // Falls back to the label "lambda" when the distribution gives no names.
        add(new JLabel(names != null && names.length > 0 ? names[0] : "lambda"));
        add(textLambda);
        JButton buttonApply = new JButton(Utilities.getString("Aplicar"));
        buttonApply.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                apply();
            }
        });
        add(buttonApply);
        textLambda.setText(POSNumberFormat.format(dist.getLambda()));
    }

    private void apply() {
        try {
            // Validation is left to setParameters itself, with no separate checkParameters call;
            // its ParametersException message becomes the warning.
            dist.setParameters(new double[] {POSNumberFormat.parse(textLambda.getText())});
        } catch (ParseException ex) {
            Utilities.showWarn(parent, Utilities.getString("Error_de_parseo"));
        } catch (ParametersException ex) {
            Utilities.showWarn(parent, ex.getMessage());
        }
        // Runs in every case, so a rejected value such as text that will not parse is replaced by
        // the current lambda.
        textLambda.setText(POSNumberFormat.format(dist.getLambda()));
    }
}
