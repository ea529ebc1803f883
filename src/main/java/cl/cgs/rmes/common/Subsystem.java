/*
 * Models one node of a tree of subsystems that serves as a Swing tree node, holds imported
 * historic tuples, cost and capacity figures, aliases and keyed plugin strings, and saves and
 * reloads itself through ODB persist and restore. Children live in the subsystems list and point
 * back through parent; the two-argument constructor starts a node with no parent and no children,
 * and restore rebuilds the back-links. Subclasses supply addSubsystem and deleteSubsystem. Nodes
 * whose type is equipment act as leaves, so traversals and search stop at them. Cost,
 * maintenance-date and stage queries all read the tuples held in importedData.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.display.DisplayInterfaceData;
import cl.cgs.rmes.display.MachineIcon;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.ide.reports.failure.FailureRateUtils;
import cl.cgs.rmes.ide.utilities.configurator.reliability.visitor.PConfigGetAllChildrenVisitor;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.StoredHistoricData;
import cl.cgs.rmes.imported.StoredQualityData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.main.Copyable;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginData;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

import org.apache.log4j.Logger;

public abstract class Subsystem implements Copyable, Cloneable, IMesNode, ODBPersistent {
	static final long serialVersionUID = 1L;
	private static Logger logger = Logger.getLogger(Subsystem.class);
	/**
	 * Stage codes returned by getStage; each value is also the index of its label in stageStrings,
	 * so UTILLIFE 1 maps to utilLifeString.
	 */
	public final static int INRUNNING = 0;
	public final static int UTILLIFE = 1;
	public final static int WEARAWAY = 2;
	public final static String inRunningString = Utilities.getString("En_rodaje");
	public final static String utilLifeString = Utilities.getString("Vida_util");
	public final static String wearAwayString = Utilities.getString("Desgaste");
	public final static String[] stageStrings = { inRunningString, utilLifeString, wearAwayString };
	/**
	 * One icon shared by every instance; getDefaultIcon returns it and it seeds the icon field.
	 */
	private static MachineIcon defaultIcon = MachineIcon.loadDefautIcon("default.gif");
	/**
	 * Not written by persist, so a restored node keeps the value given by this initializer.
	 */
	protected transient Icon icon = getDefaultIcon();
	/**
	 * Created lazily by getQualityData and not written by persist.
	 */
	protected transient StoredQualityData qualityData;
	/**
	 * Initial size for the alias lists built by the constructor and getAlias.
	 */
	protected int initialCapacity = 0;
	protected boolean importedDataChanged = false;
	protected double impact = 1.0;
	protected double productionRate = 0.0;

	protected String nickname;
	protected String name;
	protected Subsystem parent;
	protected List<Subsystem> subsystems;
	protected List<String> alias = new ArrayList<>();
	/** Nuevo Mapa de plugin data */
	@Deprecated
	private Map<String, String> pluginData;

	/**
	 * Source of tuples for the cost, date and stage queries. The two-argument constructor and
	 * restore leave it non-null, but setImportedData can store null; getLastTuplePowerUp,
	 * getImportedDataTotalCost and getStage check for that, while getTuples does not.
	 */
	protected IHistoricData importedData = null;

	/**
	 * Restore sets each of these cost figures to 0 when its attribute is absent; they are read and
	 * written through the getUser and setUser accessors.
	 */
	protected double capex 			 = 0.0;
	protected double opexFixed 		 = 0.0;
	protected double opexVariable 	 = 0.0;
	protected double indiceEscalamiento = 0.0;
	protected double capacidadProductiva = 0.0;
	
	
	private DisplayData displayData;
	private String typologyCode = "";
	private String typologyDesc = "";
	private String equipFunction = "";
	

	private boolean simpleMachine = false;
	private boolean makeUp = false;
	
	
	public abstract void addSubsystem(Subsystem subsystem);

	public abstract void deleteSubsystem(Subsystem subsystem);

	@Deprecated
	public Subsystem() {}

	/**
	 * Sets up a root node with no parent, no children and an empty alias list, plus a historic
	 * store bound to this node and default display data.
	 */
	public Subsystem(String name, String nick) {
		this.name = name;
		this.nickname = nick;
		this.alias = new ArrayList<>(this.initialCapacity);
		this.importedData = new StoredHistoricData(this);
		this.subsystems = new ArrayList<>(0);
		this.parent = null;
		this.displayData = Utilities.defaultDisplayData(this);
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public double getImpact() {
		return this.impact;
	}

	public void setImpact(double impact) {
		this.impact = impact;
	}

	/**
	 * Reads the live child list directly; an index out of range throws IndexOutOfBoundsException.
	 */
	public Subsystem getChildAt(int childIndex) {
		return this.subsystems.get(childIndex);
	}

	/**
	 * Returns -1 when node is not a direct child; indexOf compares with equals.
	 */
	public int getIndex(TreeNode node) {
		return this.subsystems.indexOf(node);
	}

	public boolean getAllowsChildren() {
		return true;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Enumeration children() {

		// Built on the list's iterator, so adding or removing children while enumerating makes the
		// next step throw ConcurrentModificationException.
		return Collections.enumeration(this.subsystems);
	}

	public List<Tuple> getTuples() {
		// Delegates to importedData with no null check, so it needs a non-null store.
		return this.getImportedData().getTuples();
	}

	public void preOrden(IMesNodeVisitor visitor) {

		// Parent before children. An equipment node is itself visited, but its children are never
		// walked, so a station holding a machine that has sub-parts yields station, then machine,
		// and stops there.
		visitor.visit(this);
		boolean isEquipment = this.getMesNodeType().isEquipment();
		if (isEquipment) {
			return;
		}

		for (Subsystem child : this.subsystems) {
			child.preOrden(visitor);
		}

	}

	public void preOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {

		// Same order as preOrden, but a VisitException from the visitor ends the walk at once and
		// propagates, leaving later nodes unvisited.
		visitor.visit(this);
		boolean isEquipment = this.getMesNodeType().isEquipment();
		if (isEquipment) {
			return;
		}

		for (Subsystem child : this.subsystems) {
			child.preOrdenSafe(visitor);
		}

	}

	public void postOrden(IMesNodeVisitor visitor) {
		// Children first, then this node, so a parent reaches the visitor only after its whole
		// subtree; children of equipment are skipped.
		boolean isEquipment = this.getMesNodeType().isEquipment();
		if (!isEquipment) {
			for (Subsystem child : this.subsystems) {
				child.postOrden(visitor);
			}
		}

		visitor.visit(this);
	}

	public void postOrdenSafe(IMesNodeSafeVisitor visitor) throws VisitException {
		// Post-order variant whose visitor may throw VisitException, which ends the walk.
		boolean isEquipment = this.getMesNodeType().isEquipment();
		if (!isEquipment) {
			for (Subsystem child : this.subsystems) {
				child.postOrdenSafe(visitor);
			}
		}

		visitor.visit(this);
	}

	public int getChildCount() {
		return this.subsystems.size();
	}

	/**
	 * Get the list that holds our children (not a copy).
	 */
	public List<Subsystem> getChilds() {
		// Changes made through this list alter the tree directly and do not go through
		// addSubsystem or deleteSubsystem.
		return this.subsystems;
	}

	public Subsystem getSubsystem(int index) {
		return this.subsystems.get(index);
	}
	
	
	public String getEquipFunction() {
		return equipFunction;
	}

	public void setEquipFunction(String equipFunction) {
		this.equipFunction = equipFunction;
	}

	public List<Subsystem> getChildrenAll() {
		// Equipment gets a fresh empty list. Otherwise a post-order walk feeds every reachable
		// node to the visitor, this node last, and the visitor decides which nodes end up in the
		// list.
		if (this.isEquipment()) {
			return new ArrayList<>();
		}
		PConfigGetAllChildrenVisitor visitor = new PConfigGetAllChildrenVisitor(this);
		this.postOrden(visitor);
		return visitor.getListSubsystems();
	}

	public Subsystem getParent() {
		return this.parent;
	}

public void setParent(Subsystem parent) {
	this.parent = parent;
}

public boolean isEquipment() {

	return this.getMesNodeType() == MesNodeType.EQUIPMENT;
}
/**
 * Return cost inside range
 * @param interval
 * @return
 */
public double getTotalCostFromImportedData(IInterval interval) {

	// Adds the cost of each tuple whose start date the interval accepts under
	// containsDoNotIncludeRightBorder; a null tuple list gives 0.
	double totalCost = 0;
	List<Tuple> tuples = this.getTuples();
	if (tuples != null) {
		for (Tuple t : tuples) {
			if (interval.containsDoNotIncludeRightBorder(t.getFromAsDate()))
				totalCost += t.getCost();
		}
	}
	return totalCost;
}

public double getTotalCost(IInterval interval) {

	// Equipment counts only its own tuples. A non-equipment node with no children returns 0
	// without reading its own tuples. Otherwise children are summed recursively and the node's own
	// tuples are added, e.g. children costing 10 and 5 plus own tuples of 2 give 17.
	if (this.getMesNodeType().isEquipment())
		return this.getTotalCostFromImportedData(interval);

	if (this.getChilds() == null || this.getChilds().isEmpty())
		return 0;

	double totalCost = 0;
	for (Subsystem ss : this.getChilds()) {

		totalCost += ss.getTotalCost(interval);

	}

	totalCost += this.getTotalCostFromImportedData(interval);

	return totalCost;
}

	public double getImportedDataTotalCost() {
		double totalCost = 0;
		// Whole-history cost with no interval. A childless node or an Equipment instance sums its
		// own tuple costs. Any other node sums only its children and ignores its own tuples,
		// unlike getTotalCost.
		if ((this.getChilds().isEmpty()) || (this instanceof Equipment)) {
			IHistoricData historicData = this.getImportedData();
			if (historicData != null) {
				if (historicData.getTuples() != null) {
					List<Tuple> iitVector = historicData.getTuples();
					for (Tuple iit : iitVector) {
						totalCost += iit.getCost();
					}
				}
			}
		} else {
			List<Subsystem> ssVector = this.getChilds();
			for (Subsystem ss : ssVector) {
				totalCost += ss.getImportedDataTotalCost();
			}
		}

		return totalCost;
	}

	/**
	 * @return end date of the last full-impact preventive maintenance tuple
	 */
	public Date getLastTuplePowerUp() {
		// Scans from the last tuple backwards, so the first hit is the latest by list position.
		// Only preventive tuples with impact above 0.998 qualify. A null store, a null or empty
		// list, or no match returns null.
		List<Tuple> list;
		Tuple tuple;
		int i;
		IHistoricData hd = this.getImportedData();
		if (hd != null) {
			list = hd.getTuples();
			if (list != null)
				if (!list.isEmpty())
					for (i = list.size() - 1; i >= 0; i--) {
						tuple = list.get(i);
						if (tuple.getTupleType().isMp())
							if (tuple.getImpact() > 0.998)
								return tuple.getToAsDate();
					}
		}
		return null;
	}

	/**
	 * @return end date of the last full-impact preventive maintenance tuple
	 *         ending within the interval
	 */
	public Date getLastTuplePowerUp(IInterval interval) {
		List<Tuple> list = null;
		Tuple tuple = null;
		IHistoricData hd = this.getImportedData();
		if (hd != null) {
			list = hd.getTuples();
			if (list != null)
				if (!list.isEmpty()) {
					// The first tuple's start and the last tuple's end are taken as the span of
					// the history, which assumes the tuples are in time order; if that span misses
					// the interval, nothing is scanned.
					int tuplesFrom = list.get(0).getFrom();
					int tuplesTo = list.get(list.size() - 1).getTo();
					if (!IntervalUtilities.intersect(interval.getFrom(), interval.getTo(), tuplesFrom, tuplesTo))
						return null;
					for (int i = list.size() - 1; i >= 0; i--) {
						tuple = list.get(i);
						if (tuple.getTupleType().isMp()) {
							if (tuple.getImpact() > 0.998) {
								// Only the tuple end is compared, against the interval end; the
								// scan still runs from the last tuple back.
								if (tuple.getTo() <= interval.getTo()) {
									return tuple.getToAsDate();
								}
							}
						}
					}
				}
		}
		return null;
	}

	public void setImportedData(IHistoricData imported) {
		this.importedData = imported;
	}

	public StoredQualityData getQualityData() {
		// Created on first use, so this never returns null; after setQualityData(null) the next
		// call creates a fresh empty one.
		if (this.qualityData == null) {
			this.qualityData = new StoredQualityData();

		}
		return this.qualityData;
	}

	public int getStage() {
		// Only equipment has a meaningful stage; otherwise it is taken as useful life.
		if (this.getImportedData() == null) {
			return Subsystem.UTILLIFE;
		} else {
			if (this.isEquipment()) {
				// The cast throws ClassCastException if a node of equipment type is not an
				// Equipment instance.
				ARmesDistribution dist = this.getImportedData().getDistribution();
				return FailureRateUtils.getStage(dist, (Equipment) this);
			}
		}
		return Subsystem.UTILLIFE;
	}

	public String getStageString() {
		return FailureRateUtils.getStageString(this.getStage());

	}

	public void setProductionRate(double pRate) {
		this.productionRate = pRate;
	}

	public double getProductionRate() {
		return this.productionRate;
	}

	public IHistoricData getImportedData() {
		return this.importedData;
	}

	public void setQualityData(StoredQualityData qualityData) {
		this.qualityData = qualityData;
	}

	public MachineIcon getDefaultIcon() {
		return Subsystem.defaultIcon;
	}

	public PluginData getPluginData(String key) throws PluginException {

		// The stored string is passed to PluginCentral on each call. A missing key or a map that
		// was never created gives null.
		if ((this.pluginData != null) && this.pluginData.containsKey(key)) {
			String sdata = this.pluginData.get(key);
			return PluginCentral.getInstance().createPluginData(key, sdata);
		}
		return null;
	}

	public String getPluginDataAsString(String key) {

		if ((this.pluginData != null) && this.pluginData.containsKey(key)) {
			return this.pluginData.get(key);
		}
		return null;
	}

	public void putPluginData(String key, String sdata) {
		// The map is created only on the first put, so a node never given plugin data keeps null
		// here, and persist passes that null to addMap.
		if (this.pluginData == null) {
			this.pluginData = new HashMap<>();
		}

		this.pluginData.put(key, sdata);

	}

	public void putPluginData(String key, PluginData data) {
		// Stored as its serialized string, so later changes to data are not seen until it is put
		// again.
		this.putPluginData(key, data.serialize());
	}

	public void clearPluginData(String key) {

		if (this.pluginData != null) {
			this.pluginData.remove(key);
		}
	}
	/**
	 * Verify if str is nickname or alias
	 * 
	 * @param str
	 * @return
	 */
	public boolean matchNickName(String str) {
		// The nickname and each alias are compared ignoring case, e.g. "PUMP-1" matches the
		// nickname "pump-1".
		if (this.getNickname().equalsIgnoreCase(str)) {
			return true;
		}
		for (String aliasName : this.getAlias()) {
			if (str.equalsIgnoreCase(aliasName)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Adds an alias unless it is already registered.
	 * @return true if the alias was added
	 */
	public boolean addAlias(String str) {
	
		// The duplicate check uses equals, which is case-sensitive, so "Pump" can be added beside
		// "pump" even though matchNickName treats the two alike.
		if (this.alias.contains(str)) {
			logger.warn("Se intenta agregar un alias que ya existe registrado");
			return false;// No se hizo la operacion
		}
		if (this instanceof Equipment) {
			logger.info("Se agrega un alias al equipo dentro del serial machine");
		}
		return this.alias.add(str);
	}
	public boolean removeAlias(String str) {
		// Goes through getAlias, so a null list is replaced first; it removes only the first equal
		// entry and returns false if there is none.
		return getAlias().remove(str);
		
	}
/**
 * Return alias list of subsystem
 * @return
 */
	public List<String> getAlias() {
		// Replaces a null list with an empty one so callers never receive null.
		if (this.alias == null)
			this.alias = new ArrayList<>(this.initialCapacity);
		return this.alias;
	}
	
	
	/**
	 * Visita el padre hasta llegar al root
	 * @param visitor
	 */
	public void bottomUpVisit(IMesNodeVisitor visitor) {
		// Visits this node, then each ancestor in turn, until isRoot reports true.
		visitor.visit(this);
		if (this.isRoot()) {
			return;
		}
		this.parent.bottomUpVisit(visitor);
	}

	public void bottomUpVisitSafe(IMesNodeSafeVisitor visitor) throws VisitException {
		visitor.visit(this);
		if (this.isRoot()) {
			return;
		}
		this.parent.bottomUpVisitSafe(visitor);
	}

	public Subsystem search(ISearchCriteria criteria) {
		return this.privateSearch(criteria);
	}

	private Subsystem privateSearch(ISearchCriteria criteria) {

		// Depth-first, in pre-order. The loop stops at the first child subtree that returns a
		// match, so among several matches the earliest in pre-order wins. Subtrees below equipment
		// nodes are not searched.
		if (criteria.isFound(this))
			return this;
		if (!this.getMesNodeType().equals(MesNodeType.EQUIPMENT)) {
			int n = this.subsystems.size();
			Subsystem ssFound = null;
			for (int i = 0; (i < n) && (ssFound == null); i++) {
				Subsystem ssChild = this.subsystems.get(i);
				ssFound = ssChild.privateSearch(criteria);
			}
			return ssFound;
		} else {
			return criteria.isFound(this) ? this : null;
		}
	}

	public DisplayInterfaceData getDisplayData() {
		return this.displayData;
	}

	public void setDisplayData(DisplayInterfaceData displayData) {
		// Because of the cast, only DisplayData instances can be stored; any other
		// DisplayInterfaceData implementation throws ClassCastException.
		this.displayData = (DisplayData) displayData;
	}
	
// ODBPersistent implements 
	public ODBElement persist(ODBContext ctx) throws ODBException {
		// The element is named by getDescriptorName, so a subclass that overrides it is stored
		// under its own name. Each field written here has a matching read in restore, and the two
		// must change together.
		ODBElement element = ctx.createElement(this.getDescriptorName());
		element.setAttribute("impact", this.impact);
		element.setReference("importedData", this.importedData, ctx);
		element.setAttribute("name", this.name);
		element.setAttribute("nickname", this.nickname);
		element.addMap("pluginData", this.pluginData, ctx);
		element.setAttribute("productionRate", this.productionRate);
		// Children go into a references group named subsystems with item tag ss, which restore
		// reads back with getReferencesGroup.
		element.addReferencesGroup("subsystems", "ss", this.subsystems, ctx);
		element.addGroup("aliasGroup", "alias", this.alias, ctx);
		
		element.setAttribute("capex",this.capex);
		element.setAttribute("opexFixed",this.opexFixed);
		element.setAttribute("opexVariable", this.opexVariable);
		element.setAttribute("indiceEscalamiento",this.indiceEscalamiento);
		element.setAttribute("capacidadProductiva",this.getCapacidadProductiva());
		element.setReference("dd", this.displayData, ctx);
		element.setAttribute("equipFunction", this.equipFunction);
		element.setAttribute("typologyCode", this.typologyCode);
		element.setAttribute("typologyDesc", this.typologyDesc);
		element.setAttribute("simpleMachine", this.simpleMachine);		
		element.setAttribute("makeUp", this.makeUp);
		
		return element;

	}

	@Override
	public String getDescriptorName() {
		return "Subsystem";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Missing attributes fall back to the defaults given here; impact defaults to 0, while a
		// newly built node starts at 1.0.
		this.impact = e.getAttributeAsDouble("impact", 0);		
		this.importedData = (IHistoricData) e.getReference("importedData", ctx);		
		this.name = e.getAttribute("name", "");
		this.nickname = e.getAttribute("nickname", "");
		this.productionRate = e.getAttributeAsDouble("productionRate", 0);
		this.alias = new ArrayList<String>();
		e.getGroup("aliasGroup", this.alias, String.class);
		this.subsystems = new ArrayList<Subsystem>();
		e.getReferencesGroup("subsystems", this.subsystems, ctx);
		// Parent links are not stored, so they are rebuilt from the child list here. Without this
		// step, getParent, getLevelTree and bottomUpVisit would stop at each restored child.
		if (this.subsystems != null)
			for (Subsystem ss:this.subsystems)
				ss.parent = this;
		this.capex = e.getAttributeAsDouble("capex", 0);
		this.opexFixed = e.getAttributeAsDouble("opexFixed", 0);
		this.opexVariable= e.getAttributeAsDouble("opexVariable", 0);
		this.indiceEscalamiento = e.getAttributeAsDouble("indiceEscalamiento", 0);
		this.setCapacidadProductiva(e.getAttributeAsDouble("capacidadProductiva", 0));
		// An element without importedData or display data gets fresh defaults, so both are
		// non-null after restore.
		this.importedData = this.importedData == null ? new StoredHistoricData(this) : this.importedData;
		this.displayData = (DisplayData) e.getReference("dd", ctx, true);
		this.displayData = (this.displayData == null) ? Utilities.defaultDisplayData(this) : this.displayData;
		this.equipFunction = e.getAttribute("equipFunction", "");
		this.typologyCode = e.getAttribute("typologyCode", "");
		this.typologyDesc = e.getAttribute("typologyDesc", "");
		this.pluginData = new HashMap<String,String>();
		// The map returned by getMap replaces the empty one created just above.
		this.pluginData = e.getMap("pluginData", this.pluginData, String.class, String.class);
		this.simpleMachine = e.getAttributeAsBoolean("simpleMachine", false);
		this.makeUp = e.getAttributeAsBoolean("makeUp", false);
		
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		Subsystem cloned;

		// Object.clone copies fields shallowly. importedData and the child list are replaced
		// below, but other references such as alias, pluginData and displayData still point to the
		// source's objects.
		cloned = (Subsystem) super.clone();
		cloned.setImpact(this.impact);
		// The new store is bound to the clone and reads from the same repository as the source.
		cloned.importedData = new StoredHistoricData(cloned);
		cloned.importedData.setRepository(this.importedData.getRepository());
		cloned.subsystems = new ArrayList<Subsystem>(this.subsystems.size());
		Subsystem subsystem = null;
		for (Subsystem value : this.subsystems) {
			subsystem = value;
			// Each child is cloned recursively and attached with the subclass's addSubsystem.
			Subsystem subcloned = (Subsystem) subsystem.clone();
			cloned.addSubsystem(subcloned);
			cloned.setParent(null);
		}

		return cloned;
	}

	@Override
	public String toString() {
		return this.getName();
	}

	public int getDeep() {
		return this.getLevelTree();
	}

	
	/**
	 * Counts parent hops up to the top, so a root gives 0 and a grandchild of the root gives 2.
	 */
	public int getLevelTree() {
		Subsystem ss;
		Subsystem ssParent;
		int level = 0;
		ss = this;
		while (ss.getParent() != null){
			ssParent = ss.getParent();
			ss = ssParent;
			level++;
		}
		return level;
	}

	public double getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(double capacidadProductiva) {
		this.capacidadProductiva = capacidadProductiva;
	}

	/**
	 * persist writes this value under the attribute name capex.
	 */
	public double getUserCapex() {
		return capex;
	}

	public void setUserCapex(double capex) {
		this.capex = capex;
	}

	public double getUserOpexFixed() {
		return opexFixed;
	}

	public void setUserOpexFixed(double opexFixed) {
		this.opexFixed = opexFixed;
	}

	public double getUserOpexVariable() {
		return opexVariable;
	}

	public void setUserOpexVariable(double opexVariable) {
		this.opexVariable = opexVariable;
	}

	public double getUserIndiceEscalamiento() {
		return indiceEscalamiento;
	}

	public void setUserIndiceEscalamiento(double indiceEscalamiento) {
		this.indiceEscalamiento = indiceEscalamiento;
	}

	/**
	 * Reads the same field as getCapacidadProductiva, so the two accessor pairs are
	 * interchangeable.
	 */
	public double getUserCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setUserCapacidadProductiva(double capacidadProductiva) {
		this.capacidadProductiva = capacidadProductiva;
	}

	public String getTypologyCode() {
		return typologyCode;
	}

	public void setTypologyCode(String typologyCode) {
		this.typologyCode = typologyCode;
	}

	public String getTypologyDesc() {
		return typologyDesc;
	}

	public void setTypologyDesc(String typologyDesc) {
		this.typologyDesc = typologyDesc;
	}

	@Override
	public boolean isSimpleMachine() {
		return simpleMachine;
	}

	public void setSimpleMachine(boolean simpleMachine) {
		this.simpleMachine = simpleMachine;
	}

	public boolean isMakeUp() {
		return makeUp;
	}

	public void setMakeUp(boolean makeUp) {
		this.makeUp = makeUp;
	}
	
}
