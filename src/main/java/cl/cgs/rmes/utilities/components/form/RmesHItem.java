package cl.cgs.rmes.utilities.components.form;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * Un elemento de una fila RmesHPanel: un componente (o un texto) con un espacio a su izquierda y
 * un ancho fijo (o el propio del componente si el ancho es 0 o menos).
 */
public class RmesHItem {

    private final int gap;
    private final Component component;
    private final int width;

    /**
     * Titulo de seccion, en negrita.
     */
    public RmesHItem(String title) {
        // A section title: a bold label with no gap of its own and its natural width, so the row's
        // gap and the label's own width apply.
        this(0, createLabel(title, true), 0);
    }

    public RmesHItem(Component component) {
        this(0, component, 0);
    }

    public RmesHItem(int gap, Component component) {
        this(gap, component, 0);
    }

    public RmesHItem(Component component, int width) {
        this(0, component, width);
    }

    public RmesHItem(int gap, String text, int width) {
        this(gap, createLabel(text, false), width);
    }

    /**
     * A gap of 0 or less makes the row use its own gap. A width of 0 or less keeps the component's
     * own width.
     */
    public RmesHItem(int gap, Component component, int width) {
        this.gap = gap;
        this.component = component;
        this.width = width;
    }

    private static JLabel createLabel(String text, boolean bold) {
        JLabel label = new JLabel(text);
        if (bold) {
            label.setFont(label.getFont().deriveFont(Font.BOLD));
        }
        return label;
    }

    public int getGap() {
        return gap;
    }

    public Component getComponent() {
        return component;
    }

    public int getWidth() {
        return width;
    }
}
