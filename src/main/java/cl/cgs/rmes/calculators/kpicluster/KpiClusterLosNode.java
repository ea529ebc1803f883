/*
 * Tree node for one list of subsystems in the KPI cluster tree, sitting below the root and holding
 * one unit node per subsystem. addNode and removeNode keep the child list and each unit's parent
 * link in step, and the root sets this node's parent in the same way. The computed data, the
 * distribution and tf are set from outside and only stored here. The TreeNode methods answer from
 * the child list, so the tree shows the units in the order they were added.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * A list of subsystems in the KPI cluster tree: the values computed for the whole list, the
 * distribution fitted to it with its time, and one unit node per subsystem below it.
 */
public class KpiClusterLosNode implements KpiClusterNode {

    private final ListOfSubsystems los;
    private final List<KpiClusterUnitNode> childs = new ArrayList<KpiClusterUnitNode>();
    private KpiClusterRootNode parent;
    private KpiClusterNodeData data;
    private ARmesDistribution distribution;
    private double tf;

    public KpiClusterLosNode(ListOfSubsystems los) {
        this.los = los;
    }

    public ListOfSubsystems getLos() {
        return los;
    }

    public void addNode(KpiClusterUnitNode node) {
        childs.add(node);
        node.setParent(this);
    }

    public void removeNode(KpiClusterUnitNode node) {
        // The parent is cleared only if the node was a child, so removing a node that is not a
        // child leaves its parent alone.
        if (childs.remove(node)) {
            node.setParent(null);
        }
    }

    /**
     * Returns the live list; adding to it directly instead of through addNode leaves the unit's
     * parent unset.
     */
    public List<KpiClusterUnitNode> getChilds() {
        return childs;
    }

    /**
     * The subsystems of the unit nodes, in order.
     */
    public List<Subsystem> getSubsystems() {
        List<Subsystem> list = new ArrayList<Subsystem>(childs.size());
        for (KpiClusterUnitNode unit : childs) {
            list.add(unit.getSubsystem());
        }
        return list;
    }

    /**
     * Package-private; the root's addNode and removeNode set and clear it.
     */
    void setParent(KpiClusterRootNode parent) {
        this.parent = parent;
    }

    @Override
    public String getName() {
        return los.getNameOfList();
    }

    /**
     * The list's code, or its name when it has none.
     */
    @Override
    public String getNickname() {
        String code = los.getCodeOfList();
        // A null or empty code falls back to the name, so a list with code "" named "Line A" shows
        // "Line A".
        return (code != null && !code.isEmpty()) ? code : getName();
    }

    @Override
    public boolean isLosNode() {
        return true;
    }

    @Override
    public KpiClusterNodeData getData() {
        return data;
    }

    public void setData(KpiClusterNodeData data) {
        this.data = data;
    }

    public ARmesDistribution getDistribution() {
        return distribution;
    }

    public void setDistribution(ARmesDistribution distribution) {
        this.distribution = distribution;
    }

    public double getTf() {
        return tf;
    }

    public void setTf(double tf) {
        this.tf = tf;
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
    public KpiClusterRootNode getParent() {
        return parent;
    }

    @Override
    public int getIndex(TreeNode node) {
        // Gives -1 for a node that is not one of the units.
        return childs.indexOf(node);
    }

    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    @Override
    public boolean isLeaf() {
        // A list with no units shows as a leaf, though it still allows children.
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
