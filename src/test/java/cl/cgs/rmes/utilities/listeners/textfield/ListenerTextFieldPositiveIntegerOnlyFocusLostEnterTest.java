/*
 * Shows a frame holding one field with the positive-integer listener at minimum 5 and waits for
 * the field to own focus. It then dispatches '1' and '2' as KEY_TYPED events on the event thread
 * and expects the text "12". A partial entry below the minimum must therefore not be rejected
 * while typing.
 */
package cl.cgs.rmes.utilities.listeners.textfield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * A focused field with a minimum of 5 takes 12 typed digit by digit: its first digit 1 is below the
 * minimum, but the whole number is not.
 */
class ListenerTextFieldPositiveIntegerOnlyFocusLostEnterTest {

    @Test
    void aNumberAboveTheMinimumStartingWithASmallDigitCanBeTyped() throws Exception {
        JFrame frame = new JFrame();
        JTextField field = new JTextField(6);
        try {
            // The listener, frame and focus request are set up on the event dispatch thread, and
            // invokeAndWait returns only after this block has run.
            EventQueue.invokeAndWait(() -> {
                field.addKeyListener(new ListenerTextFieldPositiveIntegerOnlyFocusLostEnter(5));
                frame.add(field);
                frame.pack();
                frame.setVisible(true);
                field.requestFocusInWindow();
            });
            // Focus arrives asynchronously, so this polls up to 50 times at 100 ms, 5 s at most,
            // before asserting.
            for (int i = 0; i < 50 && !field.isFocusOwner(); i++) {
                Thread.sleep(100);
            }
            assertTrue(field.isFocusOwner());

            for (char c : "12".toCharArray()) {
                // Each character is a separate KEY_TYPED event with VK_UNDEFINED and the character
                // as keyChar, which is how typed events carry text.
                EventQueue.invokeAndWait(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED,
                        System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c)));
            }

            assertEquals("12", field.getText());
        } finally {
            // The frame is disposed on the event thread even when an assertion above fails.
            EventQueue.invokeAndWait(frame::dispose);
        }
    }
}
