package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps conflict containers only for nodes that have conflicts, plus a bad-trace flag for every
 * node in the tree.
 */
public class POSConflictManager {

	private Map<POSTreeNode, POSConflictContainer> nodeToConflicts = new HashMap<>();// Mapea cada nodo con su conjunto de conflictos
	private Map<POSTreeNode, Boolean> nodeToBadTrace = new HashMap<>();// Mapea cada nodo con un booleano que indica si existe un conflicto en el o en alguno de sus descendientes

	public POSConflictManager(POSTreeNode rootNode) {

		rootNode.preOrden(new IMesNodeVisitor<POSTreeNode>() {

			@Override
			public void visit(POSTreeNode node) {
				nodeToBadTrace.put(node, false);// Todos por defecto no tienen conflictos
			}
		});
	}

	/**
	 * Rechecks one node, folds in its children's bad-trace flags and then walks every ancestor up
	 * to the root. Children must already have an entry, or unboxing a missing value throws
	 * NullPointerException.
	 */
	public void udpateConflicts(POSTreeNode node) {

		boolean exists = checkNodeConflicts(node);
		boolean badTrace = false;

		// Only machine nodes take on their children's bad traces.
		if (node.isMachine()) {
                    List<POSTreeNode> childs = node.getChilds();

                    for (POSTreeNode child : childs) {
                        badTrace = badTrace || nodeToBadTrace.get(child);
                    }

		}
                
		exists = exists || badTrace;
		nodeToBadTrace.put(node, exists);

		checkParentsConflicts(node, exists);
	}

	private boolean checkNodeConflicts(POSTreeNode node) {
		POSConflictContainer conflicts = new POSConflictContainer();
		conflicts.check(node);
		boolean exists = conflicts.existsConflicts();
		if (exists) {
			nodeToConflicts.put(node, conflicts);
		} else {
			nodeToConflicts.remove(node);
		}
		return exists;
	}

	/**
	 * Each ancestor's flag is its own conflict OR'd with the flag carried up from below and the
	 * flags of all its children.
	 */
	private void checkParentsConflicts(POSTreeNode node, boolean childExists) {

		POSTreeNode parent = node.getPOSParent();
		if (parent != null) {
                    boolean exists = checkNodeConflicts(parent);
                    for (POSTreeNode child : parent.getChilds()) {
                        exists = exists || Boolean.TRUE.equals(nodeToBadTrace.get(child));
                    }
                    childExists = exists || childExists;
                    nodeToBadTrace.put(parent, childExists);
                    checkParentsConflicts(parent, childExists);
		}
	}

	void add(POSTreeNode node) {
		nodeToBadTrace.put(node, false);
	}

	void remove(POSTreeNode node) {
		nodeToBadTrace.remove(node);
	}

	/**
	 * Throws NullPointerException for a node never added, since the map returns null.
	 */
	boolean getBadTraceActive(POSTreeNode node) {
		return nodeToBadTrace.get(node);
	}

	POSConflictContainer getConflicts(POSTreeNode node) {
		return nodeToConflicts.get(node);
	}

	/**
	 * True when any node in the tree has its own conflict; bad traces alone do not count. A removed
	 * node keeps its container, which counts again if the node is added back (a moved node).
	 */
	public boolean existsConflicts() {
		for (POSTreeNode node : nodeToConflicts.keySet()) {
			if (nodeToBadTrace.containsKey(node)) {
				return true;
			}
		}
		return false;
	}

	boolean contains(POSTreeNode node) {
		return nodeToBadTrace.containsKey(node);
	}
}
