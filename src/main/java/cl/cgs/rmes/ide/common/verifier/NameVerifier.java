/*
 * Edits a subsystem's name: isValid rejects null, empty and whitespace-only text. apply stores the
 * trimmed name only when it differs, then refreshes the navigation tree so the new name shows
 * there, and repaints the panel.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;

import java.awt.Component;

import javax.swing.JTextField;

/**
 * Nombre de un subsistema: no puede quedar vacio; al cambiarlo se actualiza el arbol.
 */
public class NameVerifier extends SubsystemFieldVerifier {

    private final WorkspaceFormInterface wsf;
    private final Component panel;
    private final Subsystem ss;

    public NameVerifier(WorkspaceFormInterface wsf, Component panel, Subsystem ss, JTextField field) {
        super(field);
        this.wsf = wsf;
        this.panel = panel;
        this.ss = ss;
    }

    @Override
    protected boolean isValid(String text) {
        return text != null && !text.trim().isEmpty();
    }

    @Override
    protected void apply(String text) {
        String name = text.trim();
        // For example, "  Mill " with a stored "Mill" trims to an equal name and triggers no
        // refresh.
        if (!name.equals(ss.getName())) {
            ss.setName(name);
            wsf.updateNavigationTree();
            panel.repaint();
        }
    }

    @Override
    protected String currentText() {
        return ss.getName();
    }
}
