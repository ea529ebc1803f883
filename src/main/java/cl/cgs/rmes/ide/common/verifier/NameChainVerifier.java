/*
 * Edits a chain's name, which is the name of its root subsystem. Blank or whitespace-only text is
 * rejected. A changed trimmed name is written to the root, then the navigation tree is refreshed
 * and the panel repainted.
 */
package cl.cgs.rmes.ide.common.verifier;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;

import java.awt.Component;

import javax.swing.JTextField;

/**
 * Nombre de la cadena (el de su subsistema raiz): no puede quedar vacio; al cambiarlo se actualiza
 * el arbol.
 */
public class NameChainVerifier extends SubsystemFieldVerifier {

	private final WorkspaceFormInterface wsf;
	private final Component panel;
	private final Chain chain;

	public NameChainVerifier(WorkspaceFormInterface wsf, Component panel, Chain chain, JTextField field) {
		super(field);
		this.wsf = wsf;
		this.panel = panel;
		this.chain = chain;
	}

	@Override
	protected boolean isValid(String text) {
		return text != null && !text.trim().isEmpty();
	}

	@Override
	protected void apply(String text) {
		String name = text.trim();
		// An unchanged name is skipped, so adding only surrounding blanks does not rebuild the
		// tree.
		if (!name.equals(chain.getRootSubsystem().getName())) {
			chain.getRootSubsystem().setName(name);
			wsf.updateNavigationTree();
			panel.repaint();
		}
	}

	@Override
	protected String currentText() {
		return chain.getRootSubsystem().getName();
	}
}
