package cl.cgs.rmes.utilities.listeners.textfield;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Al hacer clic en el campo se selecciona todo su texto.
 */
public class ListenerTextFieldFullSelectionOnClick extends MouseAdapter {

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getSource() instanceof JTextComponent) {
            final JTextComponent text = (JTextComponent) e.getSource();
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    text.selectAll();
                }
            });
        }
    }
}
