/*
 * Top node of the KPI cluster tree, holding the list nodes in the order they were added; addNode
 * and removeNode keep each list node's parent link in step with the child list. It has no parent
 * and no data, and its fixed name also serves as its nickname.
 */
package cl.cgs.rmes.calculators.kpicluster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Root of the KPI cluster tree; its children are the lists of subsystems being compared.
 */
public class KpiClusterRootNode implements KpiClusterNode {

    private final List<KpiClusterLosNode> childs = new ArrayList<KpiClusterLosNode>();

    public void addNode(KpiClusterLosNode node) {
        childs.add(node);
        node.setParent(this);
    }

    public void removeNode(KpiClusterLosNode node) {
        // Clears the parent only for a node that was actually a child.
        if (childs.remove(node)) {
            node.setParent(null);
        }
    }

    /**
     * Returns the live child list; adding to it directly leaves the list node's parent unset.
     */
    public List<KpiClusterLosNode> getChilds() {
        return childs;
    }

    @Override
    public String getName() {
        return "KPI Cluster";
    }

    @Override
    public String getNickname() {
        return getName();
    }

    @Override
    public boolean isLosNode() {
        return false;
    }

    /**
     * The root holds no values.
     */
    @Override
    public KpiClusterNodeData getData() {
        return null;
    }

    @Override
    public TreeNode getChildAt(int childIndex) {
        return childs.get(childIndex);
    }

    @Override
    public int getChildCount() {
        return childs.size();
    }

    @Override
    public TreeNode getParent() {
        // Always null, which makes this node the tree root.
        return null;
    }

    @Override
    public int getIndex(TreeNode node) {
        return childs.indexOf(node);
    }

    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    @Override
    public boolean isLeaf() {
        // Shows as a leaf until the first list node is added.
        return childs.isEmpty();
    }

    @Override
    public Enumeration<? extends TreeNode> children() {
        return Collections.enumeration(childs);
    }

    @Override
    public String toString() {
        return getName();
    }
}
