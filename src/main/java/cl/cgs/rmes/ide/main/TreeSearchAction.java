/*
 * A Ctrl+F search action over a chain's subsystem tree: it reads the chain through its interface
 * on each run, asks the user for text, matches it case-insensitively, and selects and scrolls to
 * the match. Listeners learn the result through a "search" property change.
 */
package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ISearchCriteria;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

/**
 * Pide un texto y selecciona en el arbol el primer subsistema (en preorden) cuyo nick, alias o
 * nombre lo contiene. Avisa el hallazgo con un cambio de propiedad cuyo valor nuevo es
 * {subsistema, TreePath}.
 */
public class TreeSearchAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final Component parent;
	private final TreeSearchActionInterface wsf;
	private final JTree tree;

	public TreeSearchAction(Component parent, TreeSearchActionInterface wsf, JTree tree) {
		super(Utilities.getString("Buscar"));
		this.parent = parent;
		this.wsf = wsf;
		this.tree = tree;
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Chain chain = wsf.getChain();
		if (chain == null) {
			return;
		}
		String text = JOptionPane.showInputDialog(parent, Utilities.getString("Buscar"));
		if (text == null || text.trim().isEmpty()) {
			return;
		}
		// The text is trimmed and lowercased once, and each field is lowercased before the
		// contains test, so "  Pump " finds a nickname "PUMP-01".
		final String key = text.trim().toLowerCase();
		Subsystem found = chain.getRootSubsystem().search(new ISearchCriteria() {
			@Override
			public boolean isFound(Subsystem ss) {
				if (ss.getNickname() != null && ss.getNickname().toLowerCase().contains(key)) {
					return true;
				}
				for (String alias : ss.getAlias()) {
					if (alias.toLowerCase().contains(key)) {
						return true;
					}
				}
				return ss.getName() != null && ss.getName().toLowerCase().contains(key);
			}
		});
		if (found == null) {
			// The warning quotes the text as typed, not the trimmed key.
			Utilities.showWarn(parent, Utilities.getString("Buscar") + ": " + text);
			return;
		}
		LinkedList<Object> nodes = new LinkedList<>();
		// This walks from the match up to the root and adds each node at the front, so the path
		// runs root first, as TreePath expects.
		for (Subsystem ss = found; ss != null; ss = ss.getParent()) {
			nodes.addFirst(ss);
		}
		TreePath path = new TreePath(nodes.toArray());
		tree.setSelectionPath(path);
		tree.scrollPathToVisible(path);
		// The old value is null, so the change is always fired.
		firePropertyChange("search", null, new Object[] { found, path });
	}
}
