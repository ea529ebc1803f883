/*
 * Asks for text in an input dialog, finds a matching node in the workspace tree and selects it.
 * actionPerformed reads the text and passes it to search. On a hit it selects the node in the
 * workspace and scrolls the tree to the current selection path; a miss shows a warning that
 * repeats the text. search is static, so it can be called without the action.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Pide un texto y selecciona en el arbol del espacio de trabajo el primer nodo (en preorden) cuyo
 * nombre o nick lo contiene, sin distinguir mayusculas.
 */
public class POSWorkspaceSearchAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    private final POSWorkspace workspace;

    public POSWorkspaceSearchAction(POSWorkspace workspace) {
        super(Utilities.getString("Buscar"));
        this.workspace = workspace;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String text = JOptionPane.showInputDialog(workspace.getTree(), Utilities.getString("Buscar"));
        // Cancel returns null, and input made only of whitespace is treated the same as cancel.
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        POSTreeNode found = search(workspace.getRootNode(), text);
        if (found == null) {
            Utilities.showWarn(workspace.getTree(), Utilities.getString("Buscar") + ": " + text);
            return;
        }
        workspace.setSelectedNode(found);
        workspace.getTree().scrollPathToVisible(workspace.getTree().getSelectionPath());
    }

    /**
     * Primer nodo en preorden cuyo nombre o nick contiene el texto; null si ninguno.
     */
    public static POSTreeNode search(POSTreeNode root, String text) {
        // The key is trimmed and lower-cased once, and contains lower-cases each node value, so "
        // Pump" finds a node named "MAIN PUMP".
        final String key = text.trim().toLowerCase();
        final List<POSTreeNode> found = new ArrayList<POSTreeNode>();
        root.preOrden(new IMesNodeVisitor<POSTreeNode>() {
            @Override
            public void visit(POSTreeNode node) {
                // The isEmpty check keeps the first match in visit order and ignores every later
                // one.
                if (found.isEmpty() && (contains(node.getName(), key) || contains(node.getNick(), key))) {
                    found.add(node);
                }
            }
        });
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean contains(String value, String key) {
        // A null name or nick never matches.
        return value != null && value.toLowerCase().contains(key);
    }
}
