/*
 * Shows a localized not-available notice with an Aceptar button that disposes the dialog. The
 * constructor sizes, centers and displays it straight away.
 */
package cl.cgs.mrbm.gui.modal;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tells the user the function is not available yet; it shows itself when built.
 */
public class ModalAlertNoFunction extends JDialog {

    private static final long serialVersionUID = 1L;

    public ModalAlertNoFunction(Frame parent, boolean modal) {
        super(parent, modal);
        setTitle(Keys.Aviso);
        JLabel label = new JLabel(Keys.get("Funcion_no_disponible"));
        // The empty border pads the message by 15 pixels above and below and by 20 on each side.
        label.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));
        JButton button = new JButton(Keys.Aceptar);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(button);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(label, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
        // When modal is true, execution waits here until the dialog is dismissed, so callers need
        // not call anything else.
        setVisible(true);
    }
}
