/*
 * Base for tree nodes that wrap one Subsystem together with a checked flag. It builds the leaf
 * test, the child enumeration and the four traversals on top of getChilds, which it does not
 * define itself. The descriptive getters forward to the wrapped subsystem and toString shows its
 * name. isRoot asks whether the subsystem has a parent, so root status follows the subsystem
 * hierarchy and not any link between nodes.
 */
package cl.cgs.rmes.utilities.components.tree;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.imported.Tuple;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * modela un nodo para cualquier Arbol de RMES, asociado a un
 * subsistema. No es un nodo que hereda de MutableTreeNode.
 */
public abstract class RmesTreeNode implements IMesNode {
    private Subsystem ss;

    /**
     * The checked state lives in the node, not in the subsystem; the one-argument constructor
     * starts it as false.
     */
    private boolean checked;

    public RmesTreeNode(Subsystem ss){
        this(ss,false);
    }
    public RmesTreeNode(Subsystem ss, boolean checked){
        this.ss=ss;
        this.checked=checked;
    }
    public Subsystem getSubsystem() {
        return ss;
    }
    public boolean isChecked() {
        return checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    public boolean getAllowsChildren() {
        return false;
    }
    public boolean isLeaf(){
        // Leaf status comes from the current children, so any node whose getChilds list is empty
        // counts as a leaf.
        return getChilds().isEmpty();
    }
    public Enumeration children() {
        return Collections.enumeration(getChilds());
    }
    /**
     * Depth-first pre-order: this node is visited, then each child runs its own preOrden, so every
     * ancestor is seen before its descendants.
     */
    public void preOrden(IMesNodeVisitor visitor){
    	visitor.visit(this);
    	List<? extends IMesNode> childs = getChilds();
    	for(IMesNode child: childs){
    		child.preOrden(visitor);
    	}
    }
    public void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
    	visitor.visit(this);
    	List<? extends IMesNode> childs = getChilds();
    	for(IMesNode child: childs){
    		child.preOrdenSafe(visitor);
    	}
    }
    public void postOrden(IMesNodeVisitor visitor){
    	List<? extends IMesNode> childs = getChilds();
    	for(IMesNode child: childs){
    		child.postOrden(visitor);
    	}
    	visitor.visit(this);
    }
    /**
     * A VisitException from any child ends the loop early, and in that case this node itself is
     * never visited.
     */
    public void postOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException{
    	List<? extends IMesNode> childs = getChilds();
    	for(IMesNode child: childs){
    		child.postOrdenSafe(visitor);
    	}
    	visitor.visit(this);
    }
    public boolean isRoot(){
    	// Root status is decided by the wrapped subsystem having no parent, whatever tree this
    	// node sits in.
    	return ss.getParent()==null;
    }
    public List<Tuple> getTuples(){
    	return ss.getTuples();
    }
    public MesNodeType getMesNodeType(){
    	return ss.getMesNodeType();
    }
    public double getImpact(){
    	return ss.getImpact();
    }
    public int getMinToWork(){
    	return ss.getMinToWork();
    }
    public String getNickname(){
    	return ss.getNickname();
    }
    public String getName(){
    	return ss.getName();
    }
    public boolean isSimpleMachine(){
    	return ss.isSimpleMachine();
    }
	public String toString() {
		return ss.getName();
	}
}
