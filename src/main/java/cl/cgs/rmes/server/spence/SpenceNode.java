/*
 * A mutable tree node that serves both as a propagation node and as a stockpile, so that tree
 * walkers and the propagation code can use it. Trees are built with addChild or addChildren, which
 * link each child back to its parent, or with the fluent setters and build. Pre-order and
 * post-order walks hand each node to a visitor. The post-order walk visits children before their
 * parent, which is the order the propagation visitor's cache depends on.
 */
package cl.cgs.rmes.server.spence;

import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * Every node carries the stockpile fields; on a node that is not a stockpile they keep their zero
 * defaults and an empty point list.
 */
public class SpenceNode implements IMesNode, Stockpile {

	/*
	 * Caracteristicas propias de Planta
	 */
	private Integer id;
	/**
	 * Captures the parent's id at the moment the child is added, so the parent's id should be set
	 * before children are added.
	 */
	private Integer idParent;
	
	private String name;
	private String nick;
	private MesNodeType type;
	
	private double impact = 0;
	private int mtw = 0;
	private boolean simpleMachine = false;
	
	/*
	 * Caracteristicas de planta, comunes a todas las operaciones
	 */
	private int stockpileUpSubsystemIndex = 0;
	private double stockpileInStream = 0;
	private double stockpileOutStream = 0;
	private double stockpileQ0 = 0;
	private double stockpileQMax = 0;
	private double stockpileQInst = 0;
	private List<StockpilePoint> stockpilePoints = new ArrayList<>();
	
	/*
	 * Atributo transversal para todas las operaciones
	 */
	private SpenceNode parent = null;
	private List<SpenceNode> children = new ArrayList<>();
	
	/**
	 * getTuples and getDetentions both return this list, and setDetentions replaces it for both.
	 */
	private List<Tuple> detentions = new ArrayList<Tuple>();
	
	/*
	 * Metodos unicamente para construccion
	 */
	public void addChild(SpenceNode child) {
		// Does not detach the child from a previous parent, and a child added twice appears twice
		// in the list.
		children.add(child);
		
		child.setIdParent( getId() );
		child.setParent(this);
	}
	
	public void addChildren(SpenceNode... children) {
		for ( SpenceNode child : children ) {
			this.children.add(child);
			
			child.setIdParent( getId() );
			child.setParent(this);
		}
	}
	
	/*
	 * Propio gestor
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIdParent() {
		return idParent;
	}

	public void setIdParent(Integer idParent) {
		this.idParent = idParent;
	}

	@Override
	public boolean isRoot() {
		// A node is root only while it has no parent; build does not set a parent, so a copied
		// node starts as root.
		return parent == null;
	}
	
	@Override
	public List<Tuple> getTuples() {
		return detentions;
	}
	
	public List<Tuple> getDetentions() {
		return detentions;
	}

	public void setDetentions(List<Tuple> detentions) {
		this.detentions = detentions;
	}

	//
	// Propias de IMesNode
	//
	
	@Override
	public MesNodeType getMesNodeType() {
		return type;
	}

	@Override
	public double getImpact() {
		return impact;
	}

	@Override
	public int getMinToWork() {
		return mtw;
	}

	@Override
	public String getNickname() {
		return nick;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<? extends IMesNode> getChilds() {
		// Returns the live child list, so callers see later additions.
		return children;
	}

	@Override
	public boolean isSimpleMachine() {
		return simpleMachine;
	}

	//
	// TreeNode
	//
	
	@Override
	public TreeNode getChildAt(int childIndex) {
		return children.get(childIndex);
	}

	@Override
	public int getChildCount() {
		return children.size();
	}

	@Override
	public TreeNode getParent() {
		return parent;
	}
	
	public void setParent(SpenceNode node) {
		parent = node;
	}

	@Override
	public int getIndex(TreeNode node) {
		// Returns -1 when the node is not a child.
		return children.indexOf(node);
	}

	@Override
	public boolean getAllowsChildren() {
		return true; // Nunca va a ser una hoja por acceso a datos
	}

	@Override
	public boolean isLeaf() {
		return children.isEmpty();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Enumeration children() {
		return Collections.enumeration(children);
	}
	
	//
	// Propagation
	//

	@Override
	public void preOrden(IMesNodeVisitor visitor) {
		// Visits the node before its children; the unchecked and safe variants differ only in
		// whether the visitor may throw VisitException, which stops the walk at the first failure.
		visitor.visit(this);
		for ( SpenceNode child : children )
			child.preOrden(visitor);
	}
	
	@Override
	public void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
		visitor.visit(this);
		for ( SpenceNode child : children )
			child.preOrdenSafe(visitor);
	}
	
	@Override
	public void postOrden(IMesNodeVisitor visitor) {
		// Visits every child before the parent, so a visitor that reads its children's results
		// finds them already computed.
		for ( SpenceNode child : children )
			child.postOrden(visitor);
		visitor.visit(this);
	}
	
	@Override
	public void postOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
		for ( SpenceNode child : children )
			child.postOrdenSafe(visitor);
		visitor.visit(this);
	}
	
	//
	// Builder
	//
	
	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setType(MesNodeType type) {
		this.type = type;
	}

	public void setImpact(double impact) {
		this.impact = impact;
	}

	public void setMtw(int mtw) {
		this.mtw = mtw;
	}

	public void setSimpleMachine(boolean simpleMachine) {
		this.simpleMachine = simpleMachine;
	}
	
	public void setStockpileUpSubsystemIndex(int stockpileUpSubsystemIndex) {
		this.stockpileUpSubsystemIndex = stockpileUpSubsystemIndex;
	}

	public void setStockpileInStream(double stockpileInStream) {
		this.stockpileInStream = stockpileInStream;
	}

	public void setStockpileOutStream(double stockpileOutStream) {
		this.stockpileOutStream = stockpileOutStream;
	}

	public void setStockpileQ0(double stockpileQ0) {
		this.stockpileQ0 = stockpileQ0;
	}

	public void setStockpileQMax(double stockpileQMax) {
		this.stockpileQMax = stockpileQMax;
	}

	public void setStockpileQInst(double stockpileQInst) {
		this.stockpileQInst = stockpileQInst;
	}

	public void setStockpilePoints(List<StockpilePoint> stockpilePoints) {
		this.stockpilePoints = stockpilePoints;
	}

	//
	// Stockpile
	//
	
	@Override
	public int getUpSubsystemIndex() {
		return stockpileUpSubsystemIndex;
	}

	@Override
	public void setUpSubsystemIndex(int upSubsystemIndex) {
		stockpileUpSubsystemIndex = upSubsystemIndex;
	}

	@Override
	public double getInStream() {
		return stockpileInStream;
	}

	@Override
	public void setInStream(double inStream) {
		stockpileInStream = inStream;
	}

	@Override
	public double getOutStream() {
		return stockpileOutStream;
	}

	@Override
	public void setOutStream(double outStream) {
		stockpileOutStream = outStream;
	}

	@Override
	public double getQ0() {
		return stockpileQ0;
	}

	@Override
	public void setQ0(double q0) {
		stockpileQ0 = q0;
	}

	@Override
	public double getQMax() {
		return stockpileQMax;
	}

	@Override
	public void setQMax(double qMax) {
		stockpileQMax = qMax;
	}

	@Override
	public double getQInst() {
		return stockpileQInst;
	}

	@Override
	public void setQInst(double qinst) {
		stockpileQInst = qinst;
	}

	@Override
	public IMesNode getUp() {
		// With an index of 1, getUp returns the second child and getDown returns the first.
		return children.get(stockpileUpSubsystemIndex);
	}

	@Override
	public IMesNode getDown() {
		return children.get(1 - stockpileUpSubsystemIndex);
	}

	@Override
	public void clearPoints() {
		stockpilePoints.clear();
	}

	@Override
	public List<StockpilePoint> getStockpilePoints() {
		return stockpilePoints;
	}

	@Override
	public void addPoint(StockpilePoint point) {
		stockpilePoints.add(point);
	}
	
	/**
	 * Copies only the scalar attributes and the stockpile settings, and the stockpile settings
	 * only when the source implements Stockpile; children, parent, idParent, detentions and
	 * stockpile points are not copied.
	 */
	public static SpenceNode build(int id, IMesNode node) {
		SpenceNode e = new SpenceNode();
		
		e.id = id;
		
		e.name = node.getName();
		e.nick = node.getNickname();
		e.type = node.getMesNodeType();
		e.impact = node.getImpact();
		e.mtw = node.getMinToWork();
		e.simpleMachine = node.isSimpleMachine();
		
		if ( node instanceof Stockpile ) {
			Stockpile sp = (Stockpile) node;
			
			e.stockpileUpSubsystemIndex = sp.getUpSubsystemIndex();
			e.stockpileInStream = sp.getInStream();
			e.stockpileOutStream = sp.getOutStream();
			e.stockpileQ0 = sp.getQ0();
			e.stockpileQMax = sp.getQMax();
			e.stockpileQInst = sp.getQInst();
		}

		return e;
	}
	
	/**
	 * These fluent setters return this so that calls can be chained.
	 */
	public SpenceNode name(String name) {
		this.name = name;
		return this;
	}
	
	public SpenceNode nick(String nick) {
		this.nick = nick;
		return this;
	}
	
	public SpenceNode type(MesNodeType type) {
		this.type = type;
		return this;
	}
	
	public SpenceNode impact(double impact) {
		this.impact = impact;
		return this;
	}
	
	public SpenceNode mtw(int mtw) {
		this.mtw = mtw;
		return this;
	}
	
	public SpenceNode simpleMachine(boolean simpleMachine) {
		this.simpleMachine = simpleMachine;
		return this;
	}
}
