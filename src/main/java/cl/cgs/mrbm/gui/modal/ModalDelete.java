/*
 * Reports how many table rows were deleted. The dialog is built and centered in the constructor
 * and displayed only through showMe.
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
 * Confirms to the user that the selected rows were deleted.
 */
public class ModalDelete extends JDialog {

    private static final long serialVersionUID = 1L;

    public ModalDelete(Frame parent, boolean modal, int[] rowsSelected) {
        super(parent, modal);
        setTitle(Keys.Aviso);
        // rowsSelected must not be null, and only its length is used. For example, an array of
        // three indices gives the count 3 after the localized label.
        JLabel label = new JLabel(Keys.get("Filas_eliminadas") + ": " + rowsSelected.length);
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
    }

    /**
     * Blocks until the dialog is disposed when it was created modal.
     */
    public void showMe() {
        setVisible(true);
    }
}
