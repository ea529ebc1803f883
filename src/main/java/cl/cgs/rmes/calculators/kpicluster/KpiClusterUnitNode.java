/*
 * Leaf of the KPI cluster tree standing for one subsystem of a list; its name, nickname and
 * make-up flag come straight from the subsystem. Indicator values come from the data set on it, so
 * setData must run before getKpiValue. The TreeNode methods report no children, and the parent is
 * the list node set by that node's addNode.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.common.Subsystem;

import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

/**
 * A subsystem of a list in the KPI cluster tree, with the values computed for it.
 */
public class KpiClusterUnitNode implements KpiClusterNode, cl.cgs.rmes.calculators.kpicluster.makeup.KpiClusterMakeUp {

    private final Subsystem subsystem;
    private KpiClusterLosNode parent;
    private KpiClusterNodeData data;

    public KpiClusterUnitNode(Subsystem subsystem) {
        this.subsystem = subsystem;
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    /**
     * Set by the list node's addNode and cleared by its removeNode.
     */
    void setParent(KpiClusterLosNode parent) {
        this.parent = parent;
    }

    @Override
    public String getName() {
        return subsystem.getName();
    }

    @Override
    public String getNickname() {
        return subsystem.getNickname();
    }

    @Override
    public boolean isLosNode() {
        return false;
    }

    @Override
    public KpiClusterNodeData getData() {
        return data;
    }

    @Override
    public boolean isMakeUp() {
        return subsystem.isMakeUp();
    }

    /**
     * Value of the indicator in the interval of the given index.
     */
    @Override
    public double getKpiValue(cl.cgs.rmes.historicCore.indicator.IIndicator indicator, int index) {
        // Looks the value up in the data given to setData; with no data set, the call throws
        // NullPointerException.
        return data.getValue(indicator, index);
    }

    public void setData(KpiClusterNodeData data) {
        this.data = data;
    }

    @Override
    public TreeNode getChildAt(int childIndex) {
        // No index is valid here, since getChildCount is 0.
        throw new IndexOutOfBoundsException("Nodo sin hijos");
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public KpiClusterLosNode getParent() {
        return parent;
    }

    @Override
    public int getIndex(TreeNode node) {
        // No node is ever a child, so every lookup gives -1.
        return -1;
    }

    @Override
    public boolean getAllowsChildren() {
        return false;
    }

    @Override
    public boolean isLeaf() {
        return true;
    }

    @Override
    public Enumeration<? extends TreeNode> children() {
        return Collections.emptyEnumeration();
    }

    @Override
    public String toString() {
        return getName();
    }
}
