/*
 * Modal dialog for the seed in a simulation input. A check box sets whether the seed is active and
 * a text field holds its value; the field is enabled only while the box is checked. OK parses the
 * field and replaces the input's seed with a new POSSeed. After showMe returns, isOk tells the
 * caller whether that happened.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog for the seed of the random numbers of a simulation: whether a fixed seed is used
 * (repeatable results) and its value. Changes are written back to input only on OK.
 */
@SuppressWarnings("serial")
public class POSSimulationSeedDialog extends JDialog {

    private IPOSSimulationInput input;
    /**
     * Stays false unless OK succeeds, so closing with Close or the window frame reports that the
     * input is unchanged.
     */
    private boolean ok = false;
    private JCheckBox checkActive;
    private JTextField textSeed;

    public POSSimulationSeedDialog(Window parent, IPOSSimulationInput input) {
        super(parent, POSKey.Semilla, Dialog.ModalityType.APPLICATION_MODAL);
        this.input = input;
        initComponents();
        // initValues writes into checkActive and textSeed, so it must follow initComponents.
        initValues();
    }

    private void initValues() {
        POSSeed seed = input.getSeed();
        // With no seed in the input the box starts unchecked, the field shows 0 and it is
        // disabled.
        boolean active = seed != null && seed.isActive();
        checkActive.setSelected(active);
        textSeed.setText(Long.toString(seed == null ? 0 : seed.getLongSeed()));
        // A disabled field keeps its text, and OK still parses and saves it with active set to
        // false.
        textSeed.setEnabled(active);
    }

    public void showMe() {
        // The layout is packed here, after the values are already filled in.
        pack();
        setLocationRelativeTo(null);
        // Blocks until the dialog is disposed because it is modal.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel panelCenter = new JPanel(new FlowLayout(FlowLayout.LEFT));
        checkActive = new JCheckBox(POSKey.Semilla);
        checkActive.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Toggling the box only enables or disables the field; the text stays.
                textSeed.setEnabled(checkActive.isSelected());
            }
        });
        panelCenter.add(checkActive);
        textSeed = new JTextField(12);
        panelCenter.add(textSeed);
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton buttonOk = new JButton(POSKey.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed();
            }
        });
        panelButtons.add(buttonOk);
        JButton buttonClose = new JButton(POSKey.Cerrar);
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ok = false;
                dispose();
            }
        });
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    /**
     * The seed must be a whole number; text that does not parse shows a warning and keeps the
     * dialog open.
     */
    private void buttonOkActionPerformed() {
        try {
            // The field is parsed even when the box is unchecked, so it must always hold a whole
            // number. " 42 " becomes 42, while "abc" or "9223372036854775808" (beyond the long
            // range) goes to the catch.
            long value = Long.parseLong(textSeed.getText().trim());
            // A new POSSeed replaces the old one, so a cancelled dialog leaves the previous seed
            // untouched.
            input.setSeed(new POSSeed(value, checkActive.isSelected()));
            ok = true;
            dispose();
        } catch (NumberFormatException ex) {
            Utilities.showWarn(this, POSKey.Error_de_parseo);
        }
    }
}
