package cl.cgs.rmes.utilities.components;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Panel con FlowLayout al que se le agregan componentes encadenando addComp.
 */
public class FLPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public FLPanel() {
        this(FlowLayout.CENTER);
    }

    public FLPanel(int align) {
        super(new FlowLayout(align));
    }

    /**
     * Returning this allows chaining, e.g. new FLPanel().addComp(a).addComp(b).
     */
    public FLPanel addComp(Component component) {
        add(component);
        return this;
    }
}
