/*
 * Edits an equipment's typology description as free text: any non-null text is valid. apply trims
 * it and, only when it differs from the stored description, writes it and repaints the panel.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.Equipment;

import java.awt.Component;

import javax.swing.JTextField;

/**
 * Typology description of the equipment (free text); any text is accepted, surrounding blanks removed.
 */
public class TopologyDescVerifier extends SubsystemFieldVerifier {

    private final Component panel;
    private final Equipment eq;

    public TopologyDescVerifier(Component panel, Equipment eq, JTextField field) {
        super(field);
        this.panel = panel;
        this.eq = eq;
    }

    @Override
    protected boolean isValid(String text) {
        return text != null;
    }

    @Override
    protected void apply(String text) {
        String value = text.trim();
        // A value equal to the stored one after trimming causes no write and no repaint.
        if (!value.equals(eq.getTypologyDesc())) {
            eq.setTypologyDesc(value);
            panel.repaint();
        }
    }

    @Override
    protected String currentText() {
        return eq.getTypologyDesc();
    }
}
