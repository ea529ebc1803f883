/*
 * Middle level of the LOS tree: one node per ListOfSubsystems. The constructor builds a
 * SubsystemTreeNode child for each Subsystem in los.getData(). Name and nickname both come from
 * the list name. Subsystem metrics do not apply here, so they return null or 0. The traversals
 * visit this node before or after its children, and each child recurses further. In the Safe
 * variants, the first VisitException propagates and skips the nodes that have not been visited
 * yet.
 */
package cl.cgs.rmes.utilities.components.tree;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Un nodo para el arbol de LOS. Cada uno de estos Nodos
 * representa una LOS y tiene como hijos todos
 * los subsistemas de esa lista
 */
public class LosTreeNode implements IMesNode{
    private ListOfSubsystems los;
    private LosRootTreeNode parent;
    
    /**
     * Built once in the constructor and never changed afterwards; getChildAt, getIndex and
     * children all read this same list.
     */
    private List<SubsystemTreeNode> childs;

    public LosTreeNode(ListOfSubsystems los){
        this.los=los;
        childs=new ArrayList<SubsystemTreeNode>();

        // The child order follows the iteration order of getData, and each subsystem gets its own
        // wrapper node.
        for(Subsystem ss:los.getData()){
            childs.add(new SubsystemTreeNode(ss));
        }
    }
    public List<? extends IMesNode> getChilds() {
        return childs;
    }

    public TreeNode getChildAt(int childIndex) {
        return childs.get(childIndex);
    }

    public int getChildCount() {
        return childs.size();
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getIndex(TreeNode node) {
        return childs.indexOf(node);
    }

    public boolean getAllowsChildren() {
        return false;
    }

    public boolean isLeaf() {
        return false;
    }

    public Enumeration children() {
        return Collections.enumeration(childs);
    }

    /**
     * The list node is visited before any of its subsystems, so a visitor can set up per-list
     * state before it sees the subsystems.
     */
    public void preOrden(IMesNodeVisitor visitor) {
        visitor.visit(this);
        for(SubsystemTreeNode child:childs){
            child.preOrden(visitor);
        }
    }

    public void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
        visitor.visit(this);
        for(SubsystemTreeNode child:childs){
            child.preOrdenSafe(visitor);
        }
    }

    /**
     * Children come first, so a visitor has seen every subsystem of this list by the time it
     * reaches the list node itself.
     */
    public void postOrden(IMesNodeVisitor visitor) {
        for(SubsystemTreeNode child:childs){
            child.postOrden(visitor);
        }
        visitor.visit(this);
    }

    public void postOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
        for(SubsystemTreeNode child:childs){
            child.postOrdenSafe(visitor);
        }
        visitor.visit(this);
    }

    /**
     * The answer depends only on whether the parent field holds a reference.
     */
    public boolean isRoot() {
        return parent==null;
    }
    
    public List<Tuple> getTuples() {
        return null;
    }
    public MesNodeType getMesNodeType() {
        return null;
    }
    public double getImpact() {
        return 0;
    }
    public int getMinToWork() {
        return 0;
    }
    public String getNickname() {
        // Both getters return the list name, so the same text is used for display and for
        // identification.
        return los.getNameOfList();
    }
    public String getName() {
        return los.getNameOfList();
    }
    public boolean isSimpleMachine() {
        return false;
    }


}
