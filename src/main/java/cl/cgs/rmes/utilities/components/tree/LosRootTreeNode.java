/*
 * Root of the list-of-subsystems tree. Its constructor wraps each ListOfSubsystems in a
 * LosTreeNode child, and the node answers TreeNode and IMesNode queries with fixed values: no
 * parent, not a leaf, and the name "Raiz". Pre-order traversals visit this node before its
 * children and post-order traversals visit it after them. The recursion is delegated to each
 * LosTreeNode, which carries it on to its SubsystemTreeNode children. In the Safe variants, a
 * VisitException thrown anywhere propagates out and the remaining nodes are not visited.
 */
package cl.cgs.rmes.utilities.components.tree;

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
 * Representa el nodo Raíz de la vista de LOS. Tiene a cada LOS
 * como hijo.
 */
public class LosRootTreeNode implements IMesNode{
    /**
     * Keeps the children in the order of the list given to the constructor; no method adds or
     * removes children afterwards.
     */
    private List<LosTreeNode> childs;

    public LosRootTreeNode(List<ListOfSubsystems> losList){
        childs=new ArrayList<LosTreeNode>();
        for(ListOfSubsystems los:losList){
            childs.add(new LosTreeNode(los));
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
        return null;
    }

    public int getIndex(TreeNode node) {
        // indexOf compares with equals and returns -1 when the node is not a direct child.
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
     * Depth-first: the visitor sees the root first, then each list node followed by all of that
     * list's subsystems, before moving on to the next list.
     */
    public void preOrden(IMesNodeVisitor visitor) {
        visitor.visit(this);
        for(LosTreeNode child:childs){
            child.preOrden(visitor);
        }
    }

    public void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
        visitor.visit(this);
        for(LosTreeNode child:childs){
            child.preOrdenSafe(visitor);
        }
    }

    /**
     * Children are visited first, so the root is always the last node the visitor sees.
     */
    public void postOrden(IMesNodeVisitor visitor) {
        for(LosTreeNode child:childs){
            child.postOrden(visitor);
        }
        visitor.visit(this);
    }

    public void postOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
        for(LosTreeNode child:childs){
            child.postOrdenSafe(visitor);
        }
        visitor.visit(this);
    }


    public boolean isRoot() {
        return true;
    }
    
    /**
     * The root wraps no subsystem, so the subsystem-specific getters return null or 0 instead of
     * data.
     */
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
        return "Raiz";
    }
    public String getName() {
        return "Raiz";
    }
    public boolean isSimpleMachine() {
        return false;
    }

}
