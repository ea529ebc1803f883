package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialogo para elegir tipos de evento con un TypesSelectorPanel. Quien lo abre escucha el boton
 * Aceptar (getButtonAccept) y lee los tipos elegidos; Cerrar solo cierra.
 */
public class TypesSelectorDialogCustom extends JDialog {

    private static final long serialVersionUID = 1L;

    private final TypesSelectorPanel panel;
    private final JButton buttonAccept = new JButton(Keys.Aceptar);
    private final JButton buttonClose = new JButton(Keys.Cerrar);

    /**
     * @param possibleTimeTypes tipos base (puede ser null: ninguno)
     * @param selectedTypes tipos marcados al abrir (puede ser null: ninguno)
     */
    public TypesSelectorDialogCustom(Window owner, String message, Set<String> possibleTimeTypes,
            Set<String> selectedTypes) {
        // Application-modal, so setVisible in showMe blocks until the dialog is disposed; the
        // caller reads the selection after that call returns.
        super(owner, Keys.get("Tipos"), ModalityType.APPLICATION_MODAL);
        // Null sets are replaced by empty ones, giving an empty table. Truncation is off, so each
        // FailureType among the possible types gets its own row and no combined "MC" row appears.
        panel = new TypesSelectorPanel(possibleTimeTypes != null ? possibleTimeTypes : new HashSet<String>(),
                selectedTypes != null ? selectedTypes : new HashSet<String>(), false);
        setLayout(new BorderLayout());
        add(new JLabel(message), BorderLayout.NORTH);
        add(panel, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonAccept);
        buttons.add(buttonClose);
        add(buttons, BorderLayout.SOUTH);
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only disposes. Accept has no listener here, so whatever listens on
                // getButtonAccept decides whether to close.
                dispose();
            }
        });
        UtilitiesGUI.registerCloseKey(this);
    }

    public JButton getButtonAccept() {
        return buttonAccept;
    }

    /**
     * Builds a new set from the current checks, so it still works after the dialog is disposed.
     */
    public Set<String> getSelectedTypes() {
        return panel.getSelectedTypes();
    }

    /**
     * Sizing comes before setLocationRelativeTo so that centering on the owner uses the final 450
     * by 500 size.
     */
    public void showMe() {
        setSize(450, 500);
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
