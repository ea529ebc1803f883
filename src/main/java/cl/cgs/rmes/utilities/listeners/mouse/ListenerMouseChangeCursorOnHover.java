/*
 * Gives a component a link-like hover. mouseEntered sets the chosen cursor and, when underline is
 * on, saves the current font in originalFont and swaps in an underlined copy; mouseExited restores
 * the default cursor and the saved font.
 */
package cl.cgs.rmes.utilities.listeners.mouse;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/**
 * Cambia el cursor del componente mientras el mouse esta sobre el y, si se pide, subraya su texto
 * (como un enlace).
 */
public class ListenerMouseChangeCursorOnHover extends MouseAdapter {

    private final Component component;
    private final int cursorType;
    private final boolean underline;
    private Font originalFont;

    public ListenerMouseChangeCursorOnHover(Component component, int cursorType) {
        this(component, cursorType, false);
    }

    public ListenerMouseChangeCursorOnHover(Component component, int cursorType, boolean underline) {
        this.component = component;
        this.cursorType = cursorType;
        this.underline = underline;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        component.setCursor(Cursor.getPredefinedCursor(cursorType));
        if (underline) {
            // The font is saved on each entry, so exit restores whatever font the component had
            // just before, even if it changed between hovers.
            originalFont = component.getFont();
            if (originalFont != null) {
                // Adding UNDERLINE to the font's attributes and deriving from them gives an
                // underlined font that is otherwise the same.
                Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>(originalFont.getAttributes());
                attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
                component.setFont(originalFont.deriveFont(attributes));
            }
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        component.setCursor(Cursor.getDefaultCursor());
        if (underline && originalFont != null) {
            component.setFont(originalFont);
        }
    }
}
