/*
 * Lets the user tick up to max of the mean-time indicators in an application-modal dialog, with
 * one checkbox per indicator in the registry's order. Every toggle re-runs limit, which disables
 * the unticked boxes once max are ticked. Accept rebuilds the selection from the ticked boxes and
 * closes the dialog; Cancel and the window close only dispose it, leaving the list that was passed
 * in. Call showMe, which blocks until the dialog closes, then read getSelectedIndicators.
 */
package cl.cgs.rmes.ide.selector.meantimes;

import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistRelProIndicators;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Choice of the mean time indicators shown, at most the given number. getSelectedIndicators
 * gives the new choice after Accept and the one given otherwise.
 */
public class MeanTimesSelectorDialog extends JDialog {

    private final int max;
    /**
     * Insertion follows the registry's order, so the accepted list keeps that order rather than
     * the order in which boxes were ticked.
     */
    private final Map<PluginIndicator, JCheckBox> checks = new LinkedHashMap<PluginIndicator, JCheckBox>();
    /**
     * Holds the caller's list, unmodified, until accept replaces it with a new list.
     */
    private List<PluginIndicator> selected;

    public MeanTimesSelectorDialog(Window window, List<PluginIndicator> selected, int max) {
        super(window, Keys.get("Tiempos_Medios"), ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.selected = selected;
        this.max = max;

        JPanel panelChecks = new JPanel();
        panelChecks.setLayout(new BoxLayout(panelChecks, BoxLayout.PAGE_AXIS));
        panelChecks.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        for (PluginIndicator pi : MeanTimesHistRelProIndicators.getInstance().getOrderIndicatorsArray()) {
            // A box starts ticked when its indicator is already selected. Selected indicators
            // missing from the registry get no box and are dropped on Accept.
            JCheckBox check = new JCheckBox(pi.getName(), selected.contains(pi));
            check.addActionListener(e -> limit());
            checks.put(pi, check);
            panelChecks.add(check);
        }
        // Applied once at start so that a starting selection of max or more already disables the
        // other boxes.
        limit();

        JButton buttonAccept = new JButton(Keys.Aceptar);
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonAccept.addActionListener(e -> accept());
        buttonCancel.addActionListener(e -> dispose());
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonAccept);
        panelButtons.add(buttonCancel);

        getContentPane().add(panelChecks, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    /**
     * Once max boxes are checked the others are disabled.
     */
    private void limit() {
        int count = 0;
        for (JCheckBox check : checks.values()) {
            if (check.isSelected()) {
                count++;
            }
        }
        for (JCheckBox check : checks.values()) {
            // A ticked box stays enabled so it can still be unticked. Example: with max = 3 and 3
            // ticked, every unticked box is disabled; unticking one brings the count to 2 and
            // enables them all again.
            check.setEnabled(check.isSelected() || count < max);
        }
    }

    private void accept() {
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        for (Map.Entry<PluginIndicator, JCheckBox> e : checks.entrySet()) {
            if (e.getValue().isSelected()) {
                list.add(e.getKey());
            }
        }
        // Only Accept replaces the selection; the new list is empty when no box is ticked.
        selected = list;
        dispose();
    }

    public List<PluginIndicator> getSelectedIndicators() {
        return selected;
    }

    public void showMe() {
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
