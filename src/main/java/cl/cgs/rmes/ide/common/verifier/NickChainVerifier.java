/*
 * Edits the nick of a chain's root subsystem. isValid both decides and reports: it writes the
 * reason for a rejection into the warning label, or clears the label on success, so the label
 * matches the last check. apply stores a changed trimmed nick and refreshes the navigation tree.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.FindByNickCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.utilities.Keys;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Nick de la cadena (el de su subsistema raiz): no vacio y unico en la cadena. El motivo del
 * rechazo se muestra en la etiqueta de aviso.
 */
public class NickChainVerifier extends SubsystemFieldVerifier {

	private final WorkspaceFormInterface wsf;
	private final Chain chain;
	private final JLabel labelWarning;

	public NickChainVerifier(WorkspaceFormInterface wsf, Chain chain, JTextField field, JLabel labelWarning) {
		super(field);
		this.wsf = wsf;
		this.chain = chain;
		this.labelWarning = labelWarning;
	}

	@Override
	protected boolean isValid(String text) {
		String nick = text == null ? "" : text.trim();
		if (nick.isEmpty()) {
			labelWarning.setText(Keys.get("El_nick_no_puede_ser_vacio"));
			return false;
		}
		Subsystem root = chain.getRootSubsystem();
		// The root's own nick is exempt from the uniqueness search, so entering the current nick
		// again passes; any other nick is rejected when the search from the root finds a match.
		if (!nick.equals(root.getNickname()) && root.search(new FindByNickCriteria(nick)) != null) {
			labelWarning.setText(Keys.get("El_nick_ya_existe"));
			return false;
		}
		// Clearing the label here removes a warning left by an earlier rejected attempt.
		labelWarning.setText("");
		return true;
	}

	@Override
	protected void apply(String text) {
		String nick = text.trim();
		Subsystem root = chain.getRootSubsystem();
		if (!nick.equals(root.getNickname())) {
			root.setNickname(nick);
			wsf.updateNavigationTree();
		}
	}

	@Override
	protected String currentText() {
		return chain.getRootSubsystem().getNickname();
	}
}
