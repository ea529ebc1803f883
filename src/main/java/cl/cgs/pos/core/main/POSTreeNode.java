/*
 * Abstract node of the production simulation tree, usable as a Swing TreeNode, persisted through
 * ODB and walked both by MES visitors and by POSSinglePropagationVisitor propagation methods. A
 * node is built from a Subsystem (name, tuples lasting at least 1000, cost figures), from a name
 * pair with fixed defaults, or empty as duplicate does, and children point back through parent,
 * kept in step by addChild, insertChild and deleteChild. Which impact share and which tuple list
 * callers get depends on the POSMainSystem singleton's simulation flag and calculation type and on
 * the parent fraction's impact mode. The propagation walks rely on the visited flag and on
 * setConstructor having been called first.
 */
package cl.cgs.pos.core.main;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.core.algoritmo.Constructor;
import cl.cgs.pos.core.algoritmo.IDuracion;
import cl.cgs.pos.core.calculator.POSSinglePropagationVisitor;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.util.IPOSSearchCriteria;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;
import cl.cgs.rmes.utilities.historic.TupleUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

public abstract class POSTreeNode implements TreeNode, ODBPersistent, IPOSSimulable, IMesNode
{
	public abstract boolean isMachine();
	public abstract boolean isEquipment();

	/**
	 * Null until setConstructor runs, so simularTFuncionamiento, simularTDetencion and verEstado
	 * need setConstructor first.
	 */
	protected Constructor constructor		;
	/**
	 * Set by the recorrido walks so each node reaches simularTDetencion at most once per
	 * propagation; it is neither persisted nor copied by duplicate.
	 */
	protected boolean visited = false		;

	protected String name					;
	protected String nickname				;
	protected int minToWork					;
	/**
	 * One impact share per mode: getImpactSafe picks manual or flow by the parent fraction's mode,
	 * and getImpact returns the time share while a TIME calculation is being simulated.
	 */
	private Probability impactManualSafe		;
	private Probability impactFlowSafe		;
	private Probability impactTimeSafe		;

	/**
	 * Imported tuples; while the simulation flag is set, getTuples returns simulatedTuples
	 * instead.
	 */
	protected List<Tuple> orTuples			;
	protected List<POSTreeNode> childs	;
	protected POSTreeNode parent		;

	protected double orOpexFixed			;
	protected double orOpexVariable			;
	protected double orCapex				;
	protected double scalingFactor			;

	protected double quality		;
	protected double performance	;

	protected POSFailureModeModel failureModeModel ;

	protected List<Tuple> simulatedTuples;
	
	public POSTreeNode() {
	}

	/**
	 * Defaults for a node not built from a subsystem: full impacts, no tuples, zero capex, scaling
	 * factor and both opex at 1.0, quality and performance at 1.0; minToWork stays 0.
	 */
	public POSTreeNode( String name, String nick )
	{
		childs = new ArrayList<POSTreeNode>();
		this.name     	= name;
		this.nickname 	= nick;
		impactManualSafe = Probability.max();
		impactFlowSafe = Probability.max();
		impactTimeSafe = Probability.max();
		orTuples 		= new ArrayList<Tuple>();

		orCapex = 0.0;
		scalingFactor = 1.0;
		orOpexFixed = 1.0;
		orOpexVariable = 1.0;

		quality = 1.0;
		performance = 1.0;

		failureModeModel = new POSFailureModeModel(); // Modelo por defecto
	}

	/**
	 * minToWork is not read from the subsystem and stays 0.
	 */
	public POSTreeNode(Subsystem ss) {
		childs = new ArrayList<POSTreeNode>();
		name = ss.getName();
		nickname = ss.getNickname();
		impactManualSafe = Probability.max();
		impactFlowSafe = Probability.max();
		impactTimeSafe = Probability.max();
		// The subsystem's tuples are used only when its imported data has any; otherwise the node
		// starts with an empty list.
		boolean hasTuples = TupleUtilities.hasTuples(ss.getImportedData());
		orTuples = hasTuples ? ss.getTuples() :new ArrayList<Tuple>();

		//Se des-incluyen las tuples de duración menor a 1000
		int i = 0, size = orTuples.size();
		// On removal i is not advanced because later elements shift down into position i, and size
		// shrinks to match. Example: durations [500, 2000, 800] lose 500 with i staying 0, keep
		// 2000 with i becoming 1, then lose 800, leaving [2000].
		while(i < size) {
			Tuple t = orTuples.get(i);
			if(t.getDuration() < 1000) {
				orTuples.remove(t);
				size--;
			}
			else {
				i++;
			}
		}
        
		// Negative capex becomes 0.0 and a scaling factor of exactly 0.0 becomes 1.0; both opex
		// values are kept as given.
		orCapex = getUserCapex(ss);
		orCapex = orCapex < 0.0 ? 0.0 : orCapex;
		
		scalingFactor = getUserIndiceEscalamiento(ss);
		scalingFactor = scalingFactor == 0.0 ? 1.0 : scalingFactor;
		orOpexFixed = getUserOpexFixed(ss);
		orOpexVariable = getUserOpexVariable(ss);
		
		quality = 1.0;
		performance = 1.0;
		
		failureModeModel = new POSFailureModeModel();

	}
	
	/**
	 * Reads from a MultipleMachine, otherwise casts to Equipment, so any other Subsystem type
	 * throws ClassCastException; the three helpers below follow the same rule.
	 */
	private double getUserCapex(Subsystem ss) {
        if(ss instanceof MultipleMachine) {
            return ((MultipleMachine)ss).getUserCapex();
        }
        else {
            Equipment eq = (Equipment) ss;
            return eq.getUserCapex();
        }
    }
    
    private double getUserIndiceEscalamiento(Subsystem ss) {
    		
    		if(ss instanceof MultipleMachine) {
    			return ((MultipleMachine)ss).getUserIndiceEscalamiento();
    		}
    		else {
    			Equipment eq = (Equipment) ss;
    			return eq.getUserIndiceEscalamiento();
    		}
    }
    
    private double getUserOpexFixed(Subsystem ss) {
        if(ss instanceof MultipleMachine) {
            return ((MultipleMachine)ss).getUserOpexFixed();
        }
        else {
            Equipment eq = (Equipment) ss;
            return eq.getUserOpexFixed();
        }
    }
    
    private double getUserOpexVariable(Subsystem ss) {
        if(ss instanceof MultipleMachine) {
            return ((MultipleMachine)ss).getUserOpexVariable();
        }
        else {
            Equipment eq = (Equipment) ss;
            return eq.getUserOpexVariable();
        }
    }

	/**
	 * Appends at the end and points the node's parent here; the node is not taken out of any
	 * previous parent's list.
	 */
	public void addChild( POSTreeNode node ) {
		node.setParent( this );
		int index = childs.size();
		childs.add(index, node);
	}

	/**
	 * index must lie between 0 and getChildCount(), otherwise List.add throws
	 * IndexOutOfBoundsException after the parent has already been set.
	 */
	public void insertChild( POSTreeNode node, int index   ) {
		node.setParent( this );
		childs.add(index, node);
	}
	
	/**
	 * The parent link is cleared even when node was not in this list.
	 */
	public void deleteChild(POSTreeNode node) {
		childs.remove(node);
		node.setParent(null);
	}

	void setParent( POSTreeNode parent ) {
		this.parent = parent;
	}
	
	public POSTreeNode getNodeAt(int childIndex) {
		return childs.get(childIndex);
	}

	public POSTreeNode getPOSParent() {
		return parent;
	}

	public List<POSTreeNode> getChilds() {
		return childs;
	}

	/*********************************
	*****					   ********
	****   IMPLEMENTACION INTERFAZ TreeNode
	****					    ********
	********************************** */

	public TreeNode getChildAt(int childIndex) {
		return (TreeNode) childs.get(childIndex);
	}

	public int getChildCount() {
		return childs.size();
	}

	public TreeNode getParent()	{
		return parent;
	}

	public int getIndex( TreeNode node ) {
		return childs.indexOf(node);
	}

	public boolean getAllowsChildren() 	{
		return false;
	}

	/**
	 * The enumeration reads childs live, so children added or removed during enumeration change
	 * what it returns.
	 */
	public Enumeration children() {
		return new Enumeration<POSTreeNode>() {
			private int i = 0;
			public boolean hasMoreElements() {
				return i < childs.size();
			}

			public POSTreeNode nextElement() {
				return childs.get(i++);
			}

		};
	}

	public double getOriginalOpexFixed() {
		return orOpexFixed;
	}

	public void setOriginalOpexFixed(double orOpexFixed) {
		this.orOpexFixed = orOpexFixed;
	}

	public double getOriginalOpexVariable() {
		return orOpexVariable;
	}

	public void setOriginalOpexVariable(double orOpexVariable) {
		this.orOpexVariable = orOpexVariable;
	}

	public double getOriginalCapex() {
		return orCapex;
	}

	public void setOriginalCapex(double orCapex) {
		this.orCapex = orCapex;
	}

	public double getScalingFactor() {
		return scalingFactor;
	}

	public void setScalingFactor(double sf) {
		scalingFactor = sf;
	}

	/**
	 * @return the quality
	 */
	public double getQuality() {
		return quality;
	}

	/**
	 * @param q the quality to set
	 */
	public void setQuality(double q) {
		// Values outside [0,1] are rejected through Utilities.throwsRunEx before assignment;
		// setPerformance applies the same range.
		Utilities.throwsRunEx(q < 0.0 || q > 1.0, "Calidad fuera de rango [0,1]");
		quality = q;
	}

	public double getPerformance() {
		return performance;
	}

	public void setPerformance(double p) {
		Utilities.throwsRunEx(p < 0.0 || p > 1.0, "Calidad fuera de rango [0,1]");
		performance = p;
	}

	/**
	 * @return the failureModeModel
	 */
	public POSFailureModeModel getFailureModeModel() {
		return failureModeModel;
	}


	public String toString() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNick() {
		return nickname;
	}

	public int getMinToWork() {
		return minToWork;
	}
	/**
	 * Visits this node and then each ancestor up to the root; from a grandchild of the root the
	 * visitor sees three nodes.
	 */
	public void bottomUpOrden(IMesNodeVisitor visitor) {
		visitor.visit(this);
		if ( getPOSParent() != null)
			getPOSParent().bottomUpOrden(visitor);
	}

	
	public void preOrden( IMesNodeVisitor visitor ) {
		visitor.visit(this);
		for( POSTreeNode child : childs )
			child.preOrden(visitor);
	}

	public void preOrdenSafe( IMesNodeSafeVisitor visitor ) throws VisitException {
		visitor.visit(this);
		for( IMesNode child : childs )
			child.preOrdenSafe(visitor);
	}
	
	/**
	 * Children come before the node, so a visitor sees every subtree finished before its root;
	 * postOrdenSafe keeps the same order.
	 */
	public void postOrden( IMesNodeVisitor visitor ) 
	{
		for( IMesNode child : childs )
			child.postOrden(visitor);
		visitor.visit(this);
	}
	
	public void postOrdenSafe( IMesNodeSafeVisitor visitor ) throws VisitException {
		for( IMesNode child : childs )
			child.postOrdenSafe(visitor);
		visitor.visit(this);
	}
	
	/**
	 * The time share is used only when the simulation flag is set and the calculation type is
	 * TIME; otherwise the share follows the parent's impact mode.
	 */
	public double getImpact() {
		POSMainSystem ms = POSMainSystem.getInstance();
		if ( ms.getSimulationFlag() && ms.getCalculatationType() == POSCalculationType.TIME )
			return impactTimeSafe.doubleValue();
		else
			return getImpactSafe().doubleValue();
	}

	public Probability getImpactSafe() {
		POSImpactMode imodeParent = POSImpactMode.MANUAL;
		// A root, or a child of a non-fraction node, uses MANUAL; a fraction parent supplies its
		// own mode.
		if ( parent != null && parent.getMesNodeType().isFraction()) {
			POSFraction fraction = (POSFraction) parent;
			imodeParent = fraction.getImpactMode();
		}
		return getImpactSafe( imodeParent );
		
	}

	public Probability getImpactSafe( POSImpactMode impactMode ) {
		if ( impactMode == POSImpactMode.MANUAL )
			return impactManualSafe;
		
		if ( impactMode == POSImpactMode.FLOW )
			return impactFlowSafe;
		
		// Any mode other than MANUAL or FLOW, null included, ends in this exception.
		throw new RuntimeException("ImpactMode desconocido o no aceptado: " + impactMode);
	}

	
	public Probability getImpactManualSafe() {
		return impactManualSafe;
	}

	public void setImpactManualSafe(Probability impactSafe) {
		this.impactManualSafe = impactSafe;
	}

	public Probability getImpactFlowSafe() {
		return impactFlowSafe;
	}

	public void setImpactFlowSafe(Probability impactFlowSafe) {
		this.impactFlowSafe = impactFlowSafe;
	}

	public Probability getImpactTimeSafe() {
		return impactTimeSafe;
	}

	public void setImpactTimeSafe(Probability impactTimeSafe) {
		this.impactTimeSafe = impactTimeSafe;
	}
	

	public boolean isRoot() {
		return parent == null;
	}

	/**
	 * The nodes of the production simulator are never simple (sequential) machines.
	 */
	@Override
	public boolean isSimpleMachine() {
		return false;
	}

	public POSTreeNode search(IPOSSearchCriteria criteria) {
		return privateSearch ( criteria );
	}

	/**
	 * Depth-first preorder: this node is tested first, then the children in order, stopping at the
	 * first match.
	 */
	private POSTreeNode privateSearch ( IPOSSearchCriteria criteria ) {
		//Verifico en el mismo nodo
		if ( criteria.isFound( this )  )
			return this;


		// Equipment nodes are treated as leaves, so their children are never searched.
		if (getMesNodeType().equals(MesNodeType.EQUIPMENT) == false) {

			int n = childs.size();
			POSTreeNode ssFound = null;
			for(int i = 0 ; i < n && ssFound == null ; i++ ) {
				POSTreeNode ssChild = childs.get(i);
				ssFound = ssChild.privateSearch(criteria);
			}
			return ssFound;
		}
		else {
			return criteria.isFound(this) ? this : null;
		}
	}

	public List<Tuple> getTuples() {
		// While simulating, this returns simulatedTuples, which stays null until
		// setSimulatedTuples is called.
		if ( POSMainSystem.getInstance().getSimulationFlag() )
			return simulatedTuples;
		else
			return orTuples;
	}

	public void setSimulatedTuples(List<Tuple> simulatedTuples) {
		this.simulatedTuples = simulatedTuples;
	}
	
	public List<Tuple> getOrTuples() {
		return orTuples;
	}

	public void setOrTuples(List<Tuple> tuples) {
		orTuples = tuples;
	}

	/**
	 * Deep copy of this subtree. Each original and its clone are registered with POSDuplicateTool
	 * before the children are copied. The clone starts from the no-argument constructor, so
	 * simulatedTuples, constructor and visited are not copied.
	 */
	public POSTreeNode duplicate()
	{
		// createClon gives the clone the same concrete subclass as this node, chosen by
		// MesNodeType.
		POSTreeNode clon = createClon();
		POSDuplicateTool ds = POSDuplicateTool.getInstance();
		ds.put(this, clon);
		if ( ds.isChangeName() ) {
			String[] nameAndNick = POSUtilities.getDefaultNameAndNick(name + "_", nickname + "_" );
			clon.name = nameAndNick[0];
			clon.nickname = nameAndNick[1];
		}
		else {
			clon.name = name;
			clon.nickname = nickname;
		}
		clon.minToWork = minToWork;
		clon.impactManualSafe = impactManualSafe.duplicate();
		clon.impactFlowSafe = impactFlowSafe.duplicate();
		clon.impactTimeSafe = impactTimeSafe.duplicate();
		
		// Each tuple is rebuilt through TupleFactory with the same start and end dates instead of
		// reusing the original list.
		clon.orTuples = new ArrayList<Tuple>( orTuples.size() );
		for( Tuple iit : orTuples )
		{
			Tuple clTuple = TupleFactory.create(iit, iit.getDate(), iit.getEndDate());
			clon.orTuples.add(clTuple);
		}
		clon.childs = new ArrayList<POSTreeNode>(childs.size());
		for( POSTreeNode orChild : childs )
		{
			// addChild sets each child clone's parent to clon, while the top clone's parent stays
			// null, so the copy is a detached subtree.
			POSTreeNode clonChild = orChild.duplicate( );
			clon.addChild( clonChild );
		}
		clon.orOpexFixed = orOpexFixed;
		clon.orOpexVariable = orOpexVariable;
		clon.orCapex = orCapex;
		clon.scalingFactor = scalingFactor;
		clon.quality = quality;
		clon.performance = performance;
		clon.failureModeModel = failureModeModel.duplicate();

		return clon;
	}

	/**
	 * Same type mapping as POSSubsystemDuplicator.create, but through the no-argument
	 * constructors; unknown types throw.
	 */
	private POSTreeNode createClon() {
		MesNodeType type = getMesNodeType();
		switch(type) {
		case EQUIPMENT: return new POSEquipment();
		case FRACTION: return new POSFraction();
		case LINEAR : return new POSLinear();
		case PARALLEL : return new POSParallel();
		case REDUNDANT : return new POSRedundant();
		case STANDBY : return new POSStandby();
		case STOCKPILE : return new POSStockpile();
		default :
			throw new RuntimeException("Tipo desconocido: " + type);
		}
	}

	/**
	 * Counts ancestors: 0 for the root, 2 for a grandchild of the root.
	 */
	public int getLevel() {
		return recursiveLevel ( this, 0 );
	}

	private int recursiveLevel ( POSTreeNode node, int level ) {
		POSTreeNode parentNode = node.getPOSParent();
		if ( parentNode != null )
			return recursiveLevel(parentNode, level + 1 );
		return level;
	}

	public boolean isNodeChild( POSTreeNode node ) {
		return childs.contains(node);
	}


	public boolean isDescendent( POSTreeNode node ) {
		return recursiveIsDescendent( this, node );
	}

	/**
	 * Walks up from node's parent, comparing each ancestor with equals, so node itself never
	 * counts and a root node gives false.
	 */
	private boolean recursiveIsDescendent( POSTreeNode parent, POSTreeNode node ) {
		POSTreeNode actualParent = node.getPOSParent();
		if ( actualParent != null ) {
			if ( parent.equals(actualParent) )
				return true;
			return recursiveIsDescendent(parent, actualParent);
		}

		return false;
	}

	public Constructor getConstructor() {
		return constructor;
	}

	public void setConstructor()
	{
		constructor = Constructor.create(this);
	}

	public void simularTFuncionamiento()
	{
		constructor.simularTFuncionamiento();
	}

	public void simularTDetencion( POSTreeNode nodoRestrictivo ) {
		constructor.simularTDetencion( nodoRestrictivo );
	}

	/**
	 * Unvisited nodes get simularTDetencion once and are then marked. Children are walked even
	 * below a visited node, so an already handled subtree is still traversed.
	 */
	public void recorridoHaciaAbajo(POSSinglePropagationVisitor visitor, POSTreeNode nodoRestrictivo) throws VisitException {
		if (!this.isVisited())
		{
			visitor.simularTDetencion(this, nodoRestrictivo);
			this.setVisited(true);
		}
		for (POSTreeNode child : this.getChilds())
		{
			child.recorridoHaciaAbajo(visitor, nodoRestrictivo);
		}
	}

	/**
	 * Handles this node, walks down every child of the parent (this node included, with visited
	 * flags preventing repeats), then repeats one level up; climbing to the root this way reaches
	 * the whole tree.
	 */
	public void recorridoHaciaArriba(POSSinglePropagationVisitor visitor, POSTreeNode nodoRestrictivo) throws VisitException {
		if (!this.isVisited())
		{
			visitor.simularTDetencion(this, nodoRestrictivo);
			this.setVisited(true);
		}
		if (!this.isRoot())
		{
			for (POSTreeNode child : this.parent.getChilds())
			{
				child.recorridoHaciaAbajo(visitor, nodoRestrictivo);
			}
			this.parent.recorridoHaciaArriba(visitor, nodoRestrictivo);
		}
	}

	/**
	 * Marks this node first so it is never passed to simularTDetencion itself, then spreads
	 * through its siblings and its own children and upward. Nodes still marked from an earlier
	 * walk are skipped, so the flags must be false at the start. On the root, parent is null and
	 * this throws NullPointerException.
	 */
	public void recorridoSistemico(POSSinglePropagationVisitor visitor) throws VisitException {
		this.setVisited(true);
		for (POSTreeNode child : this.parent.getChilds())
		{
			child.recorridoHaciaAbajo(visitor, this);
		}
		this.parent.recorridoHaciaArriba(visitor, this);
	}

	/**
	 * Post-order: each node's children reach simularTFuncionamiento before the node itself;
	 * recorridoVisitado and recorridoInicial below use the same order.
	 */
	public void recorridoTFuncionamiento(POSSinglePropagationVisitor visitor)  throws VisitException {
		for (POSTreeNode child : childs)
		{
			child.recorridoTFuncionamiento(visitor);
		}
		visitor.simularTFuncionamiento(this);
	}
	public void recorridoVisitado(POSSinglePropagationVisitor visitor)  throws VisitException {
		for (POSTreeNode child : childs)
		{
			child.recorridoVisitado(visitor);
		}
		visitor.resetearVisitados(this);
	}
	public void recorridoInicial(POSSinglePropagationVisitor visitor)  throws VisitException {
		for (POSTreeNode child : childs)
		{
			child.recorridoInicial(visitor);
		}
		visitor.inicializar(this);
	}

	/**
	 * Prints one tab-separated line per node, children before parents: name, node type name, then
	 * type and value of the constructor's last duration. Every node needs setConstructor
	 * beforehand.
	 */
	public void verEstado()
	{
		for (POSTreeNode child : childs)
		{
			child.verEstado();
		}
		IDuracion duracion = getConstructor().obtenerUltimaDuracion();
		System.out.println(getName()+"\t"+getMesNodeType().getName()+"\t"+duracion.getTipo()+"\t"+duracion.getValor());
	}

	public boolean isVisited() {
		return visited;
	}

	public void setVisited(boolean visited) {
		this.visited = visited;
	}

	/*********************************
	*****					   ********
	****   	IMPLEMENTACION ODBPersistent
	****					    ********
	********************************** */

	public ODBElement persist( ODBContext odbc ) throws ODBException {
		ODBElement e = odbc.createElement( getDescriptorName() );

		//propiedades
		e.setAttribute( "name", name );
		e.setAttribute( "nickname", nickname );
		e.setAttribute( "minToWork", minToWork );

		// Tuple group name taken from the nickname with spaces turned into underscores, e.g. "Belt
		// 1" gives "stuples___Belt_1"; restore rebuilds it from the restored nickname, so both
		// sides depend on the same nickname.
		String groupName = createGroupName(nickname);


		// tuplas
		e.addSerialReferencesGroup( groupName, "stuple", this.orTuples, odbc );

		// Parent and children are stored as references, so the element links upward as well as
		// down.
		e.setReference( "parent", parent, odbc );

		//hijos
		e.addReferencesGroup( "childList", "child", childs, odbc );

		//impacto
		e.setReference( "impactManualSafe", impactManualSafe, odbc );
		e.setReference( "impactFlowSafe", impactFlowSafe, odbc );
		e.setReference( "impactTimeSafe", impactTimeSafe, odbc );

		e.setAttribute( "orCapex", orCapex );
		e.setAttribute( "scalingFactor", scalingFactor );

		e.setAttribute( "orOpexFixed", orOpexFixed );
		e.setAttribute( "orOpexVariable" ,orOpexVariable );

		//Calidad (disponibilidad) y Performance
		e.setAttribute( "quality", quality );
		e.setAttribute( "performance", performance );

		//Modo de fallo
		e.setReference( "failureModeModel", failureModeModel, odbc );

		return e;
	}

	private String createGroupName( String nick ) {
		String groupName = "stuples___" + nick;
		groupName = groupName.replace(' ', '_');
		return groupName;
	}

	public String getDescriptorName(){
		return "POSTreeNode";
	}

	/**
	 * constructor, visited and simulatedTuples are not part of the stored element, so they keep
	 * whatever this object already held, and setConstructor is needed again before any
	 * propagation. Missing name and nickname read as "" and minToWork as 0.
	 */
	public void restore( ODBElement e, ODBContext odbc ) throws ODBException {
		//propiedades
		name = e.getAttribute( "name", "" );
		nickname = e.getAttribute( "nickname", "" );
		minToWork = e.getAttributeAsInt( "minToWork", 0 );

		// nickname is read first so that this group name matches the one persist wrote.
		String groupName = createGroupName(nickname);
		//recuperar tuplas
		orTuples = new ArrayList<Tuple>();
		e.getSerialReferencesGroup( groupName, orTuples, odbc );

		//padre
		parent = (POSTreeNode)  e.getReference( "parent", odbc );

		//hijo(s)
		childs=new ArrayList<POSTreeNode>();
		e.getReferencesGroup( "childList", childs, odbc );

		//impacto
		impactManualSafe = (Probability) e.getReference( "impactManualSafe", odbc );
		impactFlowSafe = (Probability) e.getReference( "impactFlowSafe", odbc );
		impactTimeSafe = (Probability) e.getReference( "impactTimeSafe", odbc );
		
		// Missing cost figures read as 0.0, the scaling factor included, while missing quality and
		// performance read as 1.0.
		orCapex = e.getAttributeAsDouble( "orCapex", 0.0 );
		scalingFactor = e.getAttributeAsDouble( "scalingFactor", 0.0 );
		orOpexFixed = e.getAttributeAsDouble( "orOpexFixed", 0.0 );
		orOpexVariable = e.getAttributeAsDouble( "orOpexVariable", 0.0 );

		//Calidad (disponibilidad) y Performance
		quality = e.getAttributeAsDouble( "quality", 1.0 );
		performance = e.getAttributeAsDouble( "performance", 1.0 );

		//Modo de fallo
		failureModeModel = (POSFailureModeModel) e.getReference( "failureModeModel", odbc );
	}

}
