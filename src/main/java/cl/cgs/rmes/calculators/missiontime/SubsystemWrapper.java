/*
 * Presents a Subsystem as an IMesNode by forwarding each method unchanged to the wrapped instance.
 * Traversals, TreeNode navigation and node attributes are all answered by that subsystem. The
 * wrapper keeps no state besides the reference. Child, parent and child-list calls return the
 * subsystem's own nodes, not new wrappers, so only the node that was wrapped directly is seen
 * through this class.
 */
package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.imported.Tuple;

import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

public class SubsystemWrapper implements IMesNode {
	/**
	 * Never checked for null; a null subsystem makes every forwarded call fail.
	 */
	private Subsystem ss;
	
	public SubsystemWrapper(Subsystem ss) {
		this.ss = ss;
	}

	/**
	 * The walk is run by the wrapped subsystem, so the visitor receives whatever nodes Subsystem
	 * passes to it, not this wrapper.
	 */
	@Override
	public void preOrden(IMesNodeVisitor visitor) {
		ss.preOrden(visitor);
	}

	/**
	 * A VisitException thrown during the subsystem's walk reaches the caller unchanged.
	 */
	@Override
	public void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
		ss.preOrdenSafe(visitor);		
	}

	@Override
	public void postOrden(IMesNodeVisitor visitor) {
		ss.postOrden(visitor);
	}

	@Override
	public void postOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
		ss.postOrdenSafe(visitor);
	}

	@Override
	public boolean isRoot() {
		return ss.isRoot();
	}

	@Override
	public List<Tuple> getTuples() {
		return ss.getTuples();
	}

	@Override
	public MesNodeType getMesNodeType() {
		return ss.getMesNodeType();
	}

	@Override
	public double getImpact() {
		return ss.getImpact();
	}

	@Override
	public int getMinToWork() {
		return ss.getMinToWork();
	}

	@Override
	public String getNickname() {
		return ss.getNickname();
	}

	@Override
	public String getName() {
		return ss.getName();
	}

	@Override
	public List<? extends IMesNode> getChilds() {
		// The returned list comes straight from the subsystem; its elements are not wrapped.
		return ss.getChilds();
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		return ss.getChildAt(childIndex);
	}

	@Override
	public int getChildCount() {
		return ss.getChildCount();
	}

	@Override
	public TreeNode getParent() {
		return ss.getParent();
	}

	@Override
	public int getIndex(TreeNode node) {
		return ss.getIndex(node);
	}

	@Override
	public boolean getAllowsChildren() {
		return ss.getAllowsChildren();
	}

	@Override
	public boolean isLeaf() {
		return ss.isLeaf();
	}

	@Override
	public Enumeration children() {
		return ss.children();
	}

	@Override
	public boolean isSimpleMachine() {
		return ss.isSimpleMachine();
	}
}
