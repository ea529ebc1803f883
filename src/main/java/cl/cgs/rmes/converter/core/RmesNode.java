/*
 * Builds a tree node whose scalar fields are read once, in the constructor, from tags of an
 * XmlNode, and are afterwards exposed through getters. Children are linked through add, which
 * appends to the child list and sets the child's parent pointer, so the links stay consistent in
 * both directions. Four depth-first walks share that list: pre-order visits a node before its
 * subtree, post-order after it, and the Safe variants do the same but let a VisitException end the
 * walk. The TreeNode-style accessors read the same list, so indices follow insertion order.
 */
package cl.cgs.rmes.converter.core;

import cl.cgs.rmes.converter.formaters.FormatterManager;
import cl.cgs.rmes.converter.xml.XmlNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

public abstract class RmesNode implements IMesNode {

	/**
	 * Insertion-ordered children; getChilds returns this same list object, so elements added
	 * through it directly get no parent link.
	 */
	private List<RmesNode> childs;
	/**
	 * Set only from the constructor argument, not derived from whether a parent exists.
	 */
	private boolean root;
	/**
	 * Null until add or setParent is called on this node.
	 */
	private RmesNode parent;
	private String name;
	private String nick;
	private String dataSource;
	private double impact;
	private boolean importedDataChecked;
	private double productionRate;
	private double capex;
	private double opexFixed;
	private double opexVariable;
	private double indiceEscalamiento;
	private double capacidadProductiva;
	private List<String> alias;
	/**
	 * Null until setDiplayDataRestored is called.
	 */
	private DisplayDataRestored ddr;
	private boolean simpleMachine = false;

	/**
	 * Missing tags do not fail: text fields become null, numbers 0.0 and importedDataChecked true.
	 * A tag that appears more than once anywhere under the element makes construction throw a
	 * RuntimeException.
	 */
	public RmesNode(XmlNode xmlNode, FormatterManager formatterManager,
			boolean root) {
		this.root = root;
		this.childs = new ArrayList<RmesNode>();
		name = xmlNode.getAttributeAsText("name");
		nick = xmlNode.getAttributeAsText("nickname");
		dataSource = xmlNode.getAttributeAsText("dataSource");
		impact = xmlNode.getAttributeAsDouble("impact", formatterManager);
		importedDataChecked = xmlNode.getAttributeAsBoolean(
				"importedDataChecked", formatterManager);
		productionRate = xmlNode
				.getAttributeAsDouble("productionRate", formatterManager);
		// Must be a new empty list, because fillGroup throws on a non-empty one.
		alias = new ArrayList<String>();
		xmlNode.fillGroup("aliasGroup", alias, String.class, formatterManager);
		capex = xmlNode.getAttributeAsDouble("capex", formatterManager);
		opexFixed = xmlNode.getAttributeAsDouble("opexFijo", formatterManager);
		opexVariable = xmlNode.getAttributeAsDouble("opexVariable",
				formatterManager);
		indiceEscalamiento = xmlNode.getAttributeAsDouble("indiceEscalamiento",
				formatterManager);
		capacidadProductiva = xmlNode.getAttributeAsDouble(
				"capacidadProductiva", formatterManager);
	}

	/**
	 * Método de recorrida en Preorden, agregando lógica para realizar.
	 */
	@Override
	public void preOrden(IMesNodeVisitor visitor) {
		// Visits this node, then each child's subtree in insertion order.
		visitor.visit(this);
		for (RmesNode child : this.childs) {
			child.preOrden(visitor);
		}
	}

	/**
	 * A VisitException from any visit ends the walk at once, so nodes later in pre-order are not
	 * visited.
	 */
	@Override
	public void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
		visitor.visit(this);
		for (RmesNode child : this.childs) {
			child.preOrdenSafe(visitor);
		}
	}

	/**
	 * Método de recorrida en Postorden, agregando lógica para realizar.
	 */
	@Override
	public void postOrden(IMesNodeVisitor visitor) {
		// Children's subtrees are visited before this node.
		for (RmesNode child : this.childs) {
			child.postOrden(visitor);
		}
		visitor.visit(this);
	}

	/**
	 * Children are visited first, so an exception thrown in a subtree means this node is never
	 * visited.
	 */
	@Override
	public void postOrdenSafe(IMesNodeSafeVisitor visitor)
			throws VisitException {
		for (RmesNode child : this.childs) {
			child.postOrdenSafe(visitor);
		}
		visitor.visit(this);
	}

	@Override
	public boolean isRoot() {
		return this.root;
	}

	@Override
	public int getChildCount() {
		return this.childs.size();
	}

	/**
	 * Returns null at this level.
	 */
	@Override
	public List<Tuple> getTuples() {
		return null;
	}

	@Override
	public double getImpact() {
		return this.impact;
	}

	@Override
	public String getNickname() {
		return this.nick;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public RmesNode getChildAt(int childIndex) {
		return this.childs.get(childIndex);
	}

	@Override
	public int getIndex(TreeNode node) {
		// Uses indexOf, which compares with equals; it gives -1 when the node is not a direct
		// child.
		return this.childs.indexOf(node);
	}

	@Override
	public boolean getAllowsChildren() {
		// Returns false for every node, independent of how many children the list holds.
		return false;
	}

	@Override
	public Enumeration children() {
		return Collections.enumeration(this.childs);
	}

	@Override
	public RmesNode getParent() {
		return this.parent;
	}

	@Override
	public List<RmesNode> getChilds() {
		return this.childs;
	}

	/**
	 * Lógica para añadir elementos al arbol, hijo y padre
	 */
	public void add(RmesNode ns) {
		// The child is not removed from a previous parent's list, so adding it under two parents
		// leaves it in both lists, with its parent pointer set to the last one.
		this.childs.add(ns);
		ns.setParent(this);
	}

	/**
	 * Lógica para setear un puntero al padre dentro del nodo
	 */
	public void setParent(RmesNode ns) {
		this.parent = ns;
	}

	/**
	 * Lógica para ver si un elemento del arbol es un nodo máquina o no
	 */
	public boolean isEquipment() {
		return this.getMesNodeType().isEquipment();
	}
	
	public List<String> getAlias() {
		return alias;
	}

	public double getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public double getCapex() {
		return capex;
	}

	public String getDataSource() {
		return dataSource;
	}

	public boolean isImportedDataChecked() {
		return importedDataChecked;
	}

	public double getIndiceEscalamiento() {
		return indiceEscalamiento;
	}

	/**
	 * Returns the same value as getNickname.
	 */
	public String getNick() {
		return nick;
	}

	public double getOpexFixed() {
		return opexFixed;
	}

	public double getOpexVariable() {
		return opexVariable;
	}

	public double getProductionRate() {
		return productionRate;
	}

	public DisplayDataRestored getDiplayDataRestored() {
		return ddr;
	}

	public void setDiplayDataRestored(DisplayDataRestored ddr) {
		this.ddr = ddr;
	}

	@Override
	public boolean isSimpleMachine() {
		return this.simpleMachine;
	}

	public void setSimpleMachine(boolean simpleMachine) {
		this.simpleMachine = simpleMachine;
	}
}
