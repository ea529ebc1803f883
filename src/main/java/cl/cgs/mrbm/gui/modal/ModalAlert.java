/*
 * Builds a small dialog with a localized message and an Aceptar button that disposes it. It then
 * packs, centers and shows itself from inside the constructor.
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
 * Tells the user a report needs an open project with its measures configured first; it shows
 * itself when built.
 */
public class ModalAlert extends JDialog {

    private static final long serialVersionUID = 1L;

    public ModalAlert(Frame parent, boolean modal) {
        super(parent, modal);
        setTitle(Keys.Aviso);
        JLabel label = new JLabel(Keys.get("Debe_abrir_un_proyecto_y_configurar_las_mediciones"));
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
        // pack must come first so the dialog has its final size when it is centered on the parent,
        // or on the screen if parent is null.
        pack();
        setLocationRelativeTo(parent);
        // With modal true this call blocks, so the constructor returns only after the dialog is
        // closed.
        setVisible(true);
    }
}
