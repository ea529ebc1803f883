package cl.cgs.rmes.ide.common.verifier;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Base de los verificadores de los campos de propiedades: el texto se valida al salir del campo
 * (InputVerifier) y, si es valido, se escribe en el modelo al perder el foco o al presionar Enter.
 * Escape vuelve al valor del modelo.
 */
abstract class SubsystemFieldVerifier extends InputVerifier implements FocusListener, KeyListener {

    protected final JTextField field;

    protected SubsystemFieldVerifier(JTextField field) {
        this.field = field;
    }

    /** @return true si el texto es aceptable para el modelo */
    protected abstract boolean isValid(String text);

    /** Escribe en el modelo el texto ya validado. */
    protected abstract void apply(String text);

    /** @return el texto que muestra el valor actual del modelo */
    protected abstract String currentText();

    @Override
    public boolean verify(JComponent input) {
        // The input must be a JTextField. A failed check beeps, and the false result keeps focus
        // in the field.
        boolean ok = isValid(((JTextField) input).getText());
        if (!ok) {
            Toolkit.getDefaultToolkit().beep();
        }
        return ok;
    }

    /**
     * The text is checked again before writing, because Enter does not go through verify. Invalid
     * text is left as typed and is not written.
     */
    private void commit() {
        String text = field.getText();
        if (isValid(text)) {
            apply(text);
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        commit();
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            commit();
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Escape discards the typed text and leaves the model untouched.
            field.setText(currentText());
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }
}
