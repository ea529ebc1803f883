/*
 * Builds a form with one label and one text field per parameter of a continuous distribution,
 * filled from the parameters it holds now. Apply parses every field, lets the distribution check
 * the whole array, and only then sets it. Whatever the outcome, the fields are reloaded from the
 * distribution, so a rejected entry is replaced by the values it still holds. The panel keeps the
 * reference it was given, so an accepted change is seen by every other holder of that distribution
 * object.
 */
package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.pos.utilities.POSNumberFormat;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the parameters of a parametric continuous distribution in place: one field per parameter;
 * Apply checks them with the distribution and keeps them only if they are valid.
 */
@SuppressWarnings("serial")
public class POSDistributionConfPanel extends JPanel {

    private final Window parent;
    private final IContinuousDistribution dist;
    /**
     * One field per parameter, in the order used by getOrdererParameterNames and getParameters;
     * its length is the parameter count.
     */
    private final JTextField[] fields;

    public POSDistributionConfPanel(Window parent, IContinuousDistribution dist) {
        super(new BorderLayout());
        this.parent = parent;
        this.dist = dist;
        String[] names = dist.getOrdererParameterNames();
        int n = dist.getParametersCount();
        fields = new JTextField[n];
        // A distribution with zero parameters still gets a one-row grid, and the loop then adds
        // nothing to it.
        JPanel panelParams = new JPanel(new GridLayout(Math.max(n, 1), 2, 5, 5));
        for (int i = 0; i < n; i++) {
            // A missing or shorter names array leaves the label blank instead of indexing past its
            // end.
            panelParams.add(new JLabel(names != null && i < names.length ? names[i] : ""));
            fields[i] = new JTextField(10);
            panelParams.add(fields[i]);
        }
        add(panelParams, BorderLayout.NORTH);
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonApply = new JButton(Utilities.getString("Aplicar"));
        buttonApply.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                apply();
            }
        });
        panelButtons.add(buttonApply);
        add(panelButtons, BorderLayout.SOUTH);
        load();
    }

    private void load() {
        double[] pars = dist.getParameters();
        for (int i = 0; i < fields.length; i++) {
            // A field with no matching parameter value, because the array is null or too short, is
            // shown empty.
            fields[i].setText(pars != null && i < pars.length ? POSNumberFormat.format(pars[i]) : "");
        }
    }

    private void apply() {
        double[] pars = new double[fields.length];
        try {
            for (int i = 0; i < fields.length; i++) {
                // One unparsable field throws ParseException and leaves the loop, so neither
                // checkParameters nor setParameters runs.
                pars[i] = POSNumberFormat.parse(fields[i].getText());
            }
            // The check comes first so that an invalid array is rejected by its exception and the
            // distribution keeps its old parameters.
            dist.checkParameters(pars);
            dist.setParameters(pars);
        } catch (ParseException ex) {
            Utilities.showWarn(parent, Utilities.getString("Error_de_parseo"));
        } catch (ParametersException ex) {
            Utilities.showWarn(parent, ex.getMessage());
        }
        // Runs after success and after either warning, so the fields always show what the
        // distribution really holds; for example, a rejected 5 typed over 2 goes back to 2.
        load();
    }
}
