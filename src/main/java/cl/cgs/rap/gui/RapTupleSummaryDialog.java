/*
 * Offers one checkbox per MesTupleType, all checked at first. getSelectedTypes reads the boxes
 * when it is called. Because the dialog is only hidden, the last choice persists between showings
 * and can be read while it is hidden.
 */
package cl.cgs.rap.gui;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Choice of the stop types listed in the summary table of the production report; all are listed
 * until the user unchecks some.
 */
public class RapTupleSummaryDialog extends JDialog {

    /**
     * EnumMap iterates in enum declaration order, so both the boxes and the returned set follow
     * that order.
     */
    private final Map<MesTupleType, JCheckBox> checks = new EnumMap<MesTupleType, JCheckBox>(MesTupleType.class);

    public RapTupleSummaryDialog(Frame parent, boolean modal) {
        super(parent, Keys.Tabla_Resumen, modal);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        JPanel panelChecks = new JPanel();
        panelChecks.setLayout(new BoxLayout(panelChecks, BoxLayout.PAGE_AXIS));
        for (MesTupleType type : MesTupleType.values()) {
            // The label is the enum constant's name, and every box starts checked.
            JCheckBox check = new JCheckBox(type.name(), true);
            checks.put(type, check);
            panelChecks.add(check);
        }
        JButton buttonClose = new JButton(Keys.Aceptar);
        // Accept only hides the dialog. Toggling a box takes effect at once, since there is
        // nothing to cancel.
        buttonClose.addActionListener(e -> setVisible(false));
        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panelButtons.add(buttonClose);
        getContentPane().add(panelChecks, BorderLayout.CENTER);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    public Set<MesTupleType> getSelectedTypes() {
        // If every box is unchecked, the result is an empty set and not null.
        Set<MesTupleType> set = EnumSet.noneOf(MesTupleType.class);
        for (Map.Entry<MesTupleType, JCheckBox> e : checks.entrySet()) {
            if (e.getValue().isSelected()) {
                set.add(e.getKey());
            }
        }
        return set;
    }

    public void showMe() {
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
