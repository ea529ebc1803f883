/*
 * Holds the root LinearMachine of a subsystem tree, along with chain-level economic figures
 * (annual billing, impact, man-hour cost, productivity), managers for repository, periods, Simoca
 * data and a cost model, and a string-keyed map of plugin data. Ci and getChainFailureCost combine
 * billing and impact into an hourly cost and scale it by unavailability. persist always writes the
 * version 1 layout. restore reads a "version" attribute, treats a missing one as 0, and dispatches
 * to restoreV0 or restoreV1; both also reload deprecated goal data and rebuild the Simoca manager.
 * The no-arg constructor leaves the tree, list, repository, periods and workday time null until
 * restore fills them.
 */
package cl.cgs.rmes.common;

import cl.cgs.lcc.data.LccContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAux;
import cl.cgs.rmes.common.manager.PeriodsManager;
import cl.cgs.rmes.common.simoca.SimocaManager;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.GoalContainer;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.tupleManagment.repository.DefaultRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.RepositoryManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.resources.Utilities;
import cl.garvonix.odb.binary.ODBBinaryElement;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Modela la cadena
 */
public class Chain implements ChainConstants, ODBPersistent, Serializable, IMesChain<ListOfSubsystems> {

	static final long serialVersionUID = 1L;

	protected static Logger logger = Logger.getLogger(Chain.class.getName());

	protected static int serialNumber = 0;
	protected final static String serialName = Utilities.getString("Sistema_");

	
	/**
	 * Neither persistV0 nor persistV1 writes this field, so a restored chain has a null workspace
	 * until setWorkspace is called.
	 */
	private Workspace workspace;

	/**
	 * Exposed as ICV through getICV/setICV, and used by Ci as the fraction (1 - impact) of billing
	 * that still counts.
	 */
	private double impact;
	
	/**
	 * The configuration default applies only to new objects; on restore a missing attribute yields
	 * 0, not this default.
	 */
	private double anualBilling = Configuration.getInstance().getConfigurationGeneral().getDefaultAnnualBilling();
	private double mhCost;
	
	/**
	 * May stay null until getInvestmentData creates one lazily, so both persist methods can pass
	 * null to setReference.
	 */
	private Investment investmentData;
	
	private double productivity = 0.0d;
	private String productivityUnit = Utilities.getString("productivityUnit");

	
	
	protected LinearMachine theSystem;
	private List<ListOfSubsystems> losList;
	private IRepositoryManager repositoryManager; 
	private PeriodsManager periodsManager;
	private WorkdayTime workdayTime;
	private SimocaManagerNew simocaManagerNew;
	/**
	 * Only persistV1 and restoreV1 touch this map; after restoreV0 it keeps the empty map from
	 * this initializer.
	 */
	private Map<String, ODBPersistent> pluginData = new HashMap<>();
	
	/**
	 * La lista de metas.
	 * Deprecado: se usa ahora pluginData.
	 * Debe mantenerse para compatibilidad con archivos antiguos.
	 */
	@Deprecated
	private List<Goal> listGoals = new ArrayList<>();
	/**
	 * El mapa de subsistemas a metas.
	 * Deprecado: se usa ahora pluginData.
	 * Debe mantenerse para compatibilidad con archivos antiguos.
	 */
	@Deprecated
	private Map<Subsystem, GoalContainer> mapSsToGoalContainer = new HashMap<>();
	
	/** Identificador propio del grafo dentro del modelo */
	private int idGraph = -1;
	/** Identificador comun de la Chain dentro del modelo */
	private int idChain = -1;
	
	/** Modelo de costo asociado a la cadena */
	private LccContext contextLcc;

	/** Metas de kpi cluster guardadas con la cadena */
	private KpiClusterGoalsAux kpiClusterGoalsAux;
	/** Orden de columnas de los reportes de microeventos */
	private String microeventosColumnOrderPropagation = "";
	private String microeventosColumnOrderEvents = "";


	/**
	 * c_tor requerido para poder hacer restore
	 */
	public Chain() {
		// contextLcc is never read back by restore, so this is the only place a restored chain
		// gets one; simocaManagerNew is replaced later by restoreSimocaManager.
		simocaManagerNew = new SimocaManagerNew(this);
		contextLcc = new LccContext(this);
	}


	public Chain(String rootName) {
		// The name is used for both of the first two LinearMachine arguments, and the call
		// delegates to the Subsystem constructor so the same checks and setup apply.
		this(new LinearMachine(rootName, rootName, true));
	}
	
	public Chain(Subsystem ssRoot) {
		
		// These checks run before any field is set, and the cast to LinearMachine further down
		// relies on the LINEAR type check.
		Utilities.throwsRunEx(ssRoot == null, "root nulo");
		Utilities.throwsRunEx(ssRoot.getMesNodeType() != MesNodeType.LINEAR, "el root debe ser linar machine");
						
		repositoryManager = new DefaultRepositoryManager("");
		periodsManager = new PeriodsManager("");
		simocaManagerNew = new SimocaManagerNew(this);
		contextLcc = new LccContext(this);
		//
		theSystem = (LinearMachine) ssRoot;
		// Clears any previous parent so the given node becomes the top of the tree, then points
		// its chain back at this object.
		theSystem.setParent(null);
		theSystem.setChain(this);

		// Taken from the general configuration at construction time; later changes come only
		// through setWorkdayTime or restore.
		workdayTime = Configuration.getInstance().getConfigurationGeneral().getWorkdayTime();
		//
		losList = new ArrayList<>();
	}
	
	public Workspace getWorkspace() {
		return workspace;
	}

	/**
	 * @param workspace the workspace to set
	 */
	public void setWorkspace(Workspace workspace) {
		this.workspace = workspace;
	}


	public double getICV() {
		return impact;
	}

	public void setICV(double icv) {
		impact = icv;
	}

	public double getAnnualBilling() {
		return anualBilling;
	}

	public void setAnnualBilling(double anualBilling) {
		this.anualBilling = anualBilling;
	}

	public double getMhCost() {
		return mhCost;
	}

	public void setMhCost(double mhCost) {
		this.mhCost = mhCost;
	}
	
	public double getProductivity() {
		return productivity;
	}
	
	public void setProductivity(double prod) {
		this.productivity = prod;
	}

	public String getProductivityUnit() {
		return productivityUnit;
	}
	
	public void setProductivityUnit(String unit) {
		this.productivityUnit = unit;
	}

	
	/**
	 * @param iData the investmentData to set
	 */
	public void setInvestmentData(Investment iData) {
		this.investmentData = iData;
	}
	
	/**
	 * @return the investmentData
	 */
	public Investment getInvestmentData() {
		// Creates an empty Investment on first read so callers never get null; persisting before
		// any read still writes the null field.
		if (investmentData == null)
			investmentData = new Investment();
		return investmentData;
	}
	
	public void setListOfSubsystems(List<ListOfSubsystems> list) {
		// Keeps the caller's list reference; persist writes whatever that list holds at that
		// moment.
		this.losList = list;
	}
	
	@Override
	public List<ListOfSubsystems> getListOfSubsystems() {
		return losList;
	}
		
	public IRepositoryManager getRepositoryManager() {
		return repositoryManager;
	}
	
	/**
	 * @param repositoryManager the repositoryManager to set
	 */
	public void setRepositoryManager(IRepositoryManager repositoryManager) {
		this.repositoryManager = repositoryManager;
	}


	public double Ci() {
		// Hourly cost = billing × (1 − impact) ÷ configured annual operating hours, e.g. 8,760,000
		// × 0.8 ÷ 8,760 = 800; zero operating hours gives Infinity or NaN under double division.
		return (anualBilling * (1d - impact))/Configuration.getInstance().getAnnualOpHours();
	}

	/**
	 * Calcula el costo total de falla (cft) por horas indisponible
	 * @param chainAvail disponibilidad
	 * @param hoursToAnalize cantidad de horas
	 * @return el valor cft
	 */
	public double getChainFailureCost(double chainAvail, double hoursToAnalize) {
		// Cost grows with unavailability: with availability 0.95, Ci 800 and 100 hours, 0.05 × 800
		// × 100 = 4,000; full availability gives 0.
		double ineff = (1d - chainAvail) * Ci() * hoursToAnalize;

		return ineff;
	}

	/**
	 * Entrega el numero de subsistemas
	 * @return el numero de subsistemas
	 */
	public int getNumberOfSubsystems() {
		
		// Needs theSystem, which is null on a chain built with the no-arg constructor and not yet
		// restored.
		return theSystem.getSubsystemsCount();
	}

	/**
	 * Siempre retorna null.
	 */
	public IHistoricData getHdDetention() {
		return null;
	}

	public SimocaManagerNew getSimocaManager() {
		return this.simocaManagerNew;
	}

	public LccContext getLccContext() {
		return this.contextLcc;
	}

	public PeriodsManager getPeriodsManager() {
		return periodsManager;
	}

	/////////////////////////
	// workday time
	/////////////////////////
	
	public WorkdayTime getWorkdayTime() {
		return workdayTime;
	}

	public void setWorkdayTime(WorkdayTime workdayTime) {
		this.workdayTime = workdayTime;
	}

	
	@Override
	public Subsystem getRootSubsystem() {
		return theSystem;
	}
	

	//
	// plugins
	//
	public ODBPersistent getPluginData(String key) {
		// Returns null when no value is stored under the key.
		return pluginData.get(key);
	}
	
	public void putPluginData(String key, ODBPersistent value) {
		// A second put with the same key replaces the earlier value.
		pluginData.put(key, value);
	}

	public void removePluginData(String key) {
		pluginData.remove(key);
	}

	
	
	//
	// ODB
	//

	public ODBElement persist(ODBContext ctx) throws ODBException {

		ODBElement e = ctx.createElement(this.getDescriptorName());

		// Always writes the version 1 layout; persistV0 is not called from here.
		persistV1(e, ctx);

		return e;
	}
	

	//
	// VERSIONES
	//

	/**
	 * version 0
	 */
	public void persistV0(ODBElement e, ODBContext ctx)
			throws ODBException {
	
		// Writes no "version" attribute, so restore reads an element from this method as version 0
		// and uses restoreV0, which expects the "repository" key written here.
		e.setReference("theSystem", theSystem, ctx);
		e.setAttribute("anualBilling", anualBilling);
		e.setAttribute("impact", impact);
		e.setAttribute("mhCost", mhCost);
		e.setAttribute("productivity", productivity);
		e.setAttribute("productivityUnit", productivityUnit);
		e.setReference("investmentData", investmentData, ctx);
		
		e.setReference("repository", repositoryManager, ctx);
		e.addReferencesGroup("customizedList", "list", losList, ctx);
		e.setReference("periodsManager", periodsManager, ctx);
		e.setReference("simocaManagerNew", simocaManagerNew, ctx);
		e.setAttribute("workdayTime", WorkdayTime.format(workdayTime));
	}		


	/**
	 * version 1
	 * - Se usa simocaNew si el objeto e es binario
	 * - se guarda repositoryManager
	 * - pluginData
	 */
	public void persistV1(ODBElement e, ODBContext ctx)
			throws ODBException {
	
		// restore dispatches on this value; a new layout needs a new number and a matching
		// restoreVn branch.
		e.setAttribute("version", 1); // version actual
		
		e.setReference("theSystem", theSystem, ctx);
		e.setAttribute("anualBilling", anualBilling);
		e.setAttribute("impact", impact);
		e.setAttribute("mhCost", mhCost);
		e.setAttribute("productivity", productivity);
		e.setAttribute("productivityUnit", productivityUnit);
		e.setReference("investmentData", investmentData, ctx);
		// Stored under its own key so restoreV1 can read it back directly as an
		// IRepositoryManager.
		e.setReference("repositoryManager", repositoryManager, ctx);
		e.addReferencesGroup("customizedList", "list", losList, ctx);
		e.setReference("periodsManager", periodsManager, ctx);
		//
		if (e instanceof ODBBinaryElement) {
			// formato nuevo solo si es binario
			e.setReference("simocaManagerNew", simocaManagerNew, ctx);
		} else {
			// formato viejo si no lo es
			e.setReference("simocaManager", simocaManagerNew.exportOldSimocaData(this), ctx);
		}
		//
		e.addRefValueMap("pluginData", pluginData, ctx);
		
		// Writes a new RepositoryManager with an empty name under the "repository" key that
		// restoreV0 reads; the live repositoryManager is stored only under "repositoryManager".
		e.setReference("repository", new RepositoryManager(""), ctx);
		e.setAttribute("idGraph", idGraph);
		e.setAttribute("idChain", idChain);
		// Stored as text; both restore versions parse it back and fall back to the configured
		// default if it is empty or unparseable.
		e.setAttribute("workdayTime", WorkdayTime.format(workdayTime));
		e.setReference("kpiClusterGoalsAux", kpiClusterGoalsAux, ctx);
		e.setAttribute("microeventosColumnOrderPropagation", microeventosColumnOrderPropagation);
		e.setAttribute("microeventosColumnOrderEvents", microeventosColumnOrderEvents);
	}		

	
	@Override
	public String getDescriptorName() {
		
		// Element name that persist passes to ctx.createElement.
		return "Chain";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx)
			throws ODBException {
		
		// A missing attribute counts as 0, so elements from persistV0 go to restoreV0; any value
		// other than 0 or 1 throws ODBException.
		int version = e.getAttributeAsInt("version", 0);
		
		if (version == 0)
			restoreV0(e, ctx);
		else if (version == 1)
			restoreV1(e, ctx);
		else
			throw new ODBException("Version no soportada: " + version);
	}

	/**
	 * version 0
	 * @param e
	 * @param ctx
	 * @throws ODBException
	 */
	public void restoreV0(ODBElement e, ODBContext ctx) throws ODBException {
	
		// The stored reference must be a LinearMachine, otherwise the cast throws
		// ClassCastException.
		theSystem = (LinearMachine) e.getReference("theSystem", ctx);
		// Missing numeric attributes become 0, not the configuration defaults used by the field
		// initializers.
		anualBilling = e.getAttributeAsDouble("anualBilling", 0d);
		impact = e.getAttributeAsDouble("impact", 0d);
		mhCost = e.getAttributeAsDouble("mhCost", 0d);
		productivity = e.getAttributeAsDouble("productivity", 0d);
		productivityUnit = e.getAttribute("productivityUnit", "");
		// Guards against a null from getAttribute so productivityUnit is never null after restore.
		productivityUnit = productivityUnit == null ? "" : productivityUnit;

		
		
		investmentData = (Investment) e.getReference("investmentData", ctx);

		//
		RepositoryManager rm = (RepositoryManager) e.getReference("repository", ctx);
		// Version 0 stores a concrete RepositoryManager, which is wrapped here to fit the
		// IRepositoryManager field.
		repositoryManager = new DefaultRepositoryManager(rm);
		//
		losList = new ArrayList<>();
		// A fresh list is filled from the "customizedList" group, matching the group both persist
		// methods write.
		e.getReferencesGroup("customizedList", losList, ctx);
		//
		periodsManager = (PeriodsManager) e.getReference("periodsManager", ctx);
		//
		// goals se leen del formato antiguo
		restoreGoals(e, ctx);	
		//
		restoreSimocaManager(e, ctx);
		//	
		String wtStr = e.getAttribute("workdayTime", "");
		WorkdayTime workdayTimeDef = Configuration.getInstance().getConfigurationGeneral().getWorkdayTime();
		try {
			// An empty string or a ParseException both fall back to the configured workday time;
			// the parse error is not reported.
			workdayTime = wtStr.isEmpty() ? workdayTimeDef : WorkdayTime
					.parse(wtStr);
		} catch (ParseException ex) {
			workdayTime = workdayTimeDef;
		}
	}		


	/**
	 * version 1
	 * - Se lee simocaNew si existe, si no se convierte desde simocaManager
	 * - se lee repositoryManager
	 * - pluginData
	 */
	public void restoreV1(ODBElement e, ODBContext ctx) throws ODBException {
		
		theSystem = (LinearMachine) e.getReference("theSystem", ctx);
		anualBilling = e.getAttributeAsDouble("anualBilling", 0d);
		impact = e.getAttributeAsDouble("impact", 0d);
		mhCost = e.getAttributeAsDouble("mhCost", 0d);
		productivity = e.getAttributeAsDouble("productivity", 0d);
		productivityUnit = e.getAttribute("productivityUnit", "");
		productivityUnit = productivityUnit == null ? "" : productivityUnit;
		investmentData = (Investment) e.getReference("investmentData", ctx);
		//
		//
		repositoryManager = (IRepositoryManager) e.getReference("repositoryManager", ctx);
		//
		losList = new ArrayList<>();
		e.getReferencesGroup("customizedList", losList, ctx);
		//
		//
		periodsManager = (PeriodsManager) e.getReference("periodsManager", ctx);

		//
		// goals se leen del formato antiguo
		restoreGoals(e, ctx);	

		restoreSimocaManager(e, ctx);
				
		// Starts from an empty map so entries left by the no-arg constructor or an earlier restore
		// do not survive; keys are read as String.
		pluginData = new HashMap<>();
		e.getRefValueMap("pluginData", pluginData, String.class, ctx);
		//
		idGraph = e.getAttributeAsInt("idGraph", -1);
		idChain = e.getAttributeAsInt("idChain", -1);
		kpiClusterGoalsAux = (KpiClusterGoalsAux) e.getReference("kpiClusterGoalsAux", ctx, true);
		// Missing column orders default to "", the same as the field initializers.
		microeventosColumnOrderPropagation = e.getAttribute("microeventosColumnOrderPropagation", "");
		microeventosColumnOrderEvents = e.getAttribute("microeventosColumnOrderEvents", "");
		//
		String wtStr = e.getAttribute("workdayTime", "");
		WorkdayTime workdayTimeDef = Configuration.getInstance().getConfigurationGeneral().getWorkdayTime();
		try {
			workdayTime = wtStr.isEmpty() ? workdayTimeDef : WorkdayTime
					.parse(wtStr);
		} catch (ParseException ex) {
			workdayTime = workdayTimeDef;
		}
	}

	/**
	 * Reads the deprecated goal keys for both versions; neither persist method writes "listGoals"
	 * or "mapSsToGoalContainer".
	 */
	private void restoreGoals(ODBElement e, ODBContext ctx) throws ODBException {
		listGoals = new ArrayList<>();
		e.getReferencesGroup("listGoals", listGoals, ctx);
		mapSsToGoalContainer = new HashMap<>();
		e.getRefMap("mapSsToGoalContainer", mapSsToGoalContainer, ctx);

	}
	
	/**
	 * @param e
	 * @param ctx
	 * @throws ODBException
	 */
	private void restoreSimocaManager(ODBElement e, ODBContext ctx)
			throws ODBException {
		//
		// usa simocaManagerNew si existe; si no, convierte el simocaManager antiguo
		cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew simocaNewTemp = 
				(cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew) 
				e.getReference("simocaManagerNew", ctx, true);
		// persistV1 writes "simocaManagerNew" only for ODBBinaryElement and otherwise writes
		// "simocaManager" from exportOldSimocaData, so this branch restores either form.
		if (simocaNewTemp != null) {
			simocaManagerNew = simocaNewTemp;
		} else {
			SimocaManager simocaManagerOld = (SimocaManager) e.getReference("simocaManager", ctx, true);
			simocaManagerNew = new SimocaManagerNew(simocaManagerOld, this);
		}
		// Runs on both branches so the manager points back to this chain, and removeNulls is
		// applied to freshly read and converted data alike.
		simocaManagerNew.setChain(this);
		simocaManagerNew.removeNulls();
	}

	public final int getIdGraph() {
		return idGraph;
	}
	public final void setIdGraph(int idGraph) {
		this.idGraph = idGraph;
	}

	public final int getIdChain() {
		return idChain;
	}
	public final void setIdChain(int idChain) {
		this.idChain = idChain;
	}
	
	
	/**
	 * Se usa ahora pluginData.
	 * Debe mantenerse para compatibilidad con archivos antiguos.
	 */
	public List<Goal> getGoalsList() {
		// Returns the live list, so changes made by callers alter this chain's goals.
		return this.listGoals;
	}

	/**
	 * Se usa ahora pluginData.
	 * Debe mantenerse para compatibilidad con archivos antiguos.
	 */
	public Map<Subsystem, GoalContainer> getGoalsMap() {
		return this.mapSsToGoalContainer;
	}
	
	/**
	 * Se usa ahora pluginData.
	 * Debe mantenerse para compatibilidad con archivos antiguos.
	 */
	public void setGoalList(List<Goal> goalList) {
		this.listGoals = goalList;
	}

	/**
	 * Se usa ahora pluginData.
	 * Debe mantenerse para compatibilidad con archivos antiguos.
	 */
	public void setGoalsMap(Map<Subsystem, GoalContainer> map) {
		this.mapSsToGoalContainer = map;
	}

	public KpiClusterGoalsAux getKpiClusterGoalsAux() {
		return kpiClusterGoalsAux;
	}

	public void setKpiClusterGoalsAux(KpiClusterGoalsAux kpiClusterGoalsAux) {
		this.kpiClusterGoalsAux = kpiClusterGoalsAux;
	}

	public String getMicroeventosColumnOrderPropagation() {
		return microeventosColumnOrderPropagation;
	}

	public void setMicroeventosColumnOrderPropagation(String order) {
		this.microeventosColumnOrderPropagation = order;
	}

	public String getMicroeventosColumnOrderEvents() {
		return microeventosColumnOrderEvents;
	}

	public void setMicroeventosColumnOrderEvents(String order) {
		this.microeventosColumnOrderEvents = order;
	}

}
