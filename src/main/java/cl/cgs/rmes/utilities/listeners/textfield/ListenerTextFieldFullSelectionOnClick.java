package cl.cgs.rmes.utilities.listeners.textfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Al entrar al campo (con un clic o con el teclado) se selecciona todo su texto.
 */
public class ListenerTextFieldFullSelectionOnClick extends FocusAdapter {

    @Override
    public void focusGained(FocusEvent e) {
        // Components that are not text components are ignored, so the listener can be added to any
        // component.
        if (e.getSource() instanceof JTextComponent) {
            final JTextComponent text = (JTextComponent) e.getSource();
            // Later, so the caret placed by the click does not undo the selection.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    text.selectAll();
                }
            });
        }
    }
}
