/*
 * Node of the model tree, built on Swing's TreeNode, exposing its tuples, type, impact,
 * minimum-to-work count and children. Traversal runs in pre-order or post-order with a visitor,
 * and the Safe variants let VisitException propagate.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Interfaz de Nodo del modelo.
 * 
 */
public interface IMesNode extends TreeNode {

	void preOrden(IMesNodeVisitor visitor);

	void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException;

	void postOrden(IMesNodeVisitor visitor);

	void postOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException;

	boolean isRoot();

	List<Tuple> getTuples();

	MesNodeType getMesNodeType();

	double getImpact();

	int getMinToWork();

	String getNickname();

	String getName();

	List<? extends IMesNode> getChilds();

	/**
	 * Indica si la maquina es simple o secuencial.
	 */
	boolean isSimpleMachine();
}
