/*
 * Edits a subsystem's nick, which must be non-empty and not used by another subsystem found by
 * searching from the top of its parent chain. Each check writes its reason into the warning label
 * or clears it. apply then stores the trimmed nick and refreshes the navigation tree when it
 * changed.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.FindByNickCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Nick de un subsistema: no vacio y unico en su cadena. El motivo del rechazo se muestra en la
 * etiqueta de aviso.
 */
public class NickVerifier extends SubsystemFieldVerifier {

    private final WorkspaceFormInterface wsf;
    private final Subsystem ss;
    private final JLabel labelWarning;

    public NickVerifier(WorkspaceFormInterface wsf, Subsystem ss, JTextField field, JLabel labelWarning) {
        super(field);
        this.wsf = wsf;
        this.ss = ss;
        this.labelWarning = labelWarning;
    }

    @Override
    protected boolean isValid(String text) {
        String nick = text == null ? "" : text.trim();
        if (nick.isEmpty()) {
            labelWarning.setText(Keys.get("El_nick_no_puede_ser_vacio"));
            return false;
        }
        // The subsystem's current nick is skipped, so keeping it does not count as a clash with
        // itself.
        if (!nick.equals(ss.getNickname()) && findInChain(nick) != null) {
            labelWarning.setText(Keys.get("El_nick_ya_existe"));
            return false;
        }
        labelWarning.setText("");
        return true;
    }

    /**
     * Climbs parents until one has no parent and searches from there, so the check covers the
     * whole tree and not only this subsystem's descendants.
     */
    private Subsystem findInChain(String nick) {
        Subsystem root = ss;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root.search(new FindByNickCriteria(nick));
    }

    @Override
    protected void apply(String text) {
        String nick = text.trim();
        if (!nick.equals(ss.getNickname())) {
            ss.setNickname(nick);
            wsf.updateNavigationTree();
        }
    }

    @Override
    protected String currentText() {
        return ss.getNickname();
    }
}
