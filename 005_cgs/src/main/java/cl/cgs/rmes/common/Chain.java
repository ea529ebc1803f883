package cl.cgs.rmes.common;

import cl.cgs.lcc.data.LccContext;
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
import cl.cgs.rmes.resources.Utilities;
import cl.garvonix.odb.binary.ODBBinaryElement;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Contiene información sobre la cadena completa. La clase que maneja la información
 * del modelo de negocio de cada cadena a analizar, maneja la información del sistema por medio de
 * variables de instancia simples y Strings que definen cada aspecto de la información del sistema.
 * Ésta contiene una máquina linear conformada por una representación de todos los subsistemas que
 * contenga la máquina (Jerárquicamente), sin embargo, la máquina está asociada a solo una cadena y
 * una cadena solo puede tener una máquina linear.
 */

public class Chain implements ChainConstants, ODBPersistent, Serializable, IMesChain<ListOfSubsystems>
{
	static final long serialVersionUID = 1L;

	protected static Logger logger = Logger.getLogger(Chain.class.getName());

	/**
	 * Número para crear nombres por defecto.
	 */
	protected static int serialNumber = 0;

	/**
	 * Prefijo para crear nombres por defecto.
	 */
	protected static final String serialName = Utilities.getString("Sistema_");

	/**
	 * Para organizar las cadenas de un mismo proyecto.
	 */
	private Workspace workspace;

	/**
	 * Impacto operativo de la cadena.
	 */
	private double impact;

	/**
	 * Facturación anual de la cadena
	 */
	private double anualBilling =
		Configuration.getInstance().getConfigurationGeneral().getDefaultAnnualBilling();

	/**
	 * Costo de la mano de obra.
	 */
	private double mhCost;

	/**
	 * Datos para cálculo de inversión
	 */
	private Investment investmentData;

	/**
	 * Así se define la productividad de la cadena (Valor numérico).
	 */
	private double productivity = 0;

	/**
	 * Así se define la productividad de la cadena (Base del Valor numérico).
	 */
	private String productivityUnit = Utilities.getString("productivityUnit");

	/**
	 * La máquina linear que define la secuencia de subsistemas (Estaciones para el usuario) que
	 * existe en la cadena.
	 */
	protected LinearMachine theSystem;

	
	private List<ListOfSubsystems> losList;
	private IRepositoryManager repositoryManager;
	private PeriodsManager periodsManager;
	private SimocaManagerNew simocaManagerNew;
	
	private Map<String,ODBPersistent> pluginData = new HashMap<String,ODBPersistent>();
	
	/**
	 * Almacena los objetivos de la cadena.
	 */
	@Deprecated
	private List<Goal> listGoals = new ArrayList<Goal>();        
	
	/**
	 * Mapa de objetivos por máquina, que pueden ser valores o colores, de tal forma que
	 * este dato se guarda por subsistema y no por cadena.
	 * Se guardan dos datos por cada objetivo que exista en la cadena:
	 * 1. El objetivo en tanto a su valor
	 * 2. El objetivo en tanto a su color.
	 */
	@Deprecated
	private Map<Subsystem,GoalContainer> mapSsToGoalContainer = new HashMap<Subsystem,GoalContainer>();
	
	private int idGraph = -1;
	private int idChain = -1;

	private LccContext contextLcc;

	//////////////////////////
	// Constructores        //
	//////////////////////////
	/**
	 * Crea una nueva Cadena vacía.
	 */
	public Chain()
	{
		// This constructor leaves theSystem, repositoryManager and periodsManager null; they are
		// expected to be filled by restore.
		simocaManagerNew = new SimocaManagerNew(this);
		contextLcc = new LccContext( this ); 
	}

	/**
	 * Crea una cadena cuyo root es una máquina linear con el nombre <b>rootName</b>, que
	 * representará el root de los subsistemas de la cadena.
	 * 
	 * @param rootName
	 *            nombre de la máquina linear root
	 */
	public Chain(String rootName)
	{
		this(new LinearMachine(rootName,rootName,true));
	}

	/**
	 * Crea la chain con el subsistema root indicado, que debe ser una máquina linear.
	 * 
	 * @param ssRoot
	 *            subsistema root de la cadena
	 */
	public Chain(Subsystem ssRoot)
	{
		Utilities.throwsRunEx(ssRoot == null,"root nulo");
		Utilities.throwsRunEx(ssRoot.getMesNodeType() != MesNodeType.LINEAR,"el root debe ser linar machine");	
		// Repository and periods managers start with an empty name so a new chain has usable
		// managers before anything is restored.
		this.repositoryManager = new DefaultRepositoryManager("");
		this.periodsManager = new PeriodsManager("");
		this.simocaManagerNew = new SimocaManagerNew(this);
		contextLcc = new LccContext( this );
		theSystem = (LinearMachine)ssRoot;
		// The root is detached from any previous parent and bound to this chain, so the machine
		// and the chain point at each other.
		theSystem.setParent(null); // Evito cualquier inconsistencia previa
		theSystem.setChain(this); // La máquina debe saber a qué cadena pertenece
	}

	/**
	 * Obtiene el workspace en el que se encuentra la cadena.
	 * 
	 * @return el workspace de la cadena.
	 */
	public Workspace getWorkspace()
	{
		return (workspace);
	}

	/**
	 * Asigna el workspace en el cual se almacenará la cadena.
	 * 
	 * @param workspace
	 *            el Workspace.
	 */
	public void setWorkspace(Workspace workspace)
	{
		this.workspace = workspace;
	}

	/**
	 * Obtiene el Impacto operativo de la cadena.
	 */
	public double getICV()
	{
		return impact;
	}

	/**
	 * Asigna el impacto operativo de la cadena.
	 */
	public void setICV(double icv)
	{
		this.impact = icv;
	}

	/**
	 * Obtiene el valor de la facturación anual.
	 */
	public double getAnnualBilling()
	{
		return anualBilling;
	}

	/**
	 * Asigna la facturación anual.
	 */
	public void setAnnualBilling(double anualBilling)
	{
		this.anualBilling = anualBilling;
	}

	/**
	 * Obtiene el costo de la mano de obra.
	 */
	public double getMhCost()
	{
		return mhCost;
	}

	/**
	 * Asigna el costo de la mano de obra.
	 */
	public void setMhCost(double mhCost)
	{
		this.mhCost = mhCost;
	}

	/**
	 * Obtiene la productividad de la cadena.
	 */
	public double getProductivity()
	{
		return productivity;
	}

	/**
	 * Asigna la productividad de la cadena.
	 */
	public void setProductivity(double prod)
	{
		productivity = prod;
	}

	/**
	 * Obtiene la unidad de la productividad de la cadena.
	 */
	public String getProductivityUnit()
	{
		return productivityUnit;
	}

	/**
	 * Asigna la unidad de la productividad de la cadena.
	 */
	public void setProductivityUnit(String unit)
	{
		productivityUnit = unit;
	}

	
	
	
	/**
	 * Asigna los datos para el cálculo de inversión
	 * @param iData
	 */
	public void setInvestmentData(Investment iData)
	{
		this.investmentData = iData;
	}
	
	/**
	 * Método para acceder a los datos para el cálculo de inversión; los crea si no existen.
	 */
	public Investment getInvestmentData()
	{
		if(this.investmentData == null)
			this.investmentData = new Investment();
		return this.investmentData;
	}
	
	
	public void setListOfSubsystems( List<ListOfSubsystems> list )
	{
		losList = list;
	}

	@Override
	public List<ListOfSubsystems> getListOfSubsystems()
	{
		return losList;
	}
	
	
	public IRepositoryManager getRepositoryManager()
	{
		return repositoryManager;
	}
	
	public void setRepositoryManager( IRepositoryManager repositoryManager )
	{
		this.repositoryManager = repositoryManager;
	}

	/**
	 * Coste individual de la chain por hora de operación.
	 */
	public double Ci()
	{
		// Hourly cost: annual billing reduced by the impact fraction, spread over the configured
		// annual operating hours. Billing 8760000, impact 0.25, 8760 hours gives 750 per hour.
		return (this.anualBilling * (1.0 - this.impact) )
			/ Configuration.getInstance().getAnnualOpHours();
	}
	
	public double getChainFailureCost( double chainAvail, double hoursToAnalize )
	{
		// Unavailability fraction times hourly cost times the period. Availability 0.9, Ci 750,
		// 100 hours gives 7500.
		double ineff = (1.0 - chainAvail) * Ci() * hoursToAnalize;

		return ineff;
	}
	
	

	public int getNumberOfSubsystems()
	{
		return theSystem.getSubsystemsCount();
	}
	
	public IHistoricData getHdDetention(){return null;}
	
	/**
	 * Administrador de la simoca
	 */
	public SimocaManagerNew getSimocaManager(){return simocaManagerNew;}
	
	
	/**
	 * Retorna el contexto relacionado al lcc de la chain 
	 */
	public LccContext getLccContext(){return contextLcc;}
	
	/**
	 * Gerenciador de los períodos de tiempo -> Aqui las personas pueden definir de que horas a que horas son los periodos.
	 */
	public PeriodsManager getPeriodsManager(){return this.periodsManager;}
	
	
	@Override
	public Subsystem getRootSubsystem()
	{
		return theSystem;
	}
	
	public ODBPersistent getPluginData( String key )
	{
		return pluginData.get( key );
	}
	
	public void putPluginData( String key, ODBPersistent value )
	{
		pluginData.put( key, value );
	}
	
	public void removePluginData( String key )
	{
		pluginData.remove(key);
	}

// ////////////////////////////////
// Métodos Persistencia
// /////////////////////////////
	
	public ODBElement persist(ODBContext ctx) throws ODBException
	{
		// New saves always use the version 1 layout; restore reads the version attribute to pick
		// the matching reader.
		ODBElement e = ctx.createElement( getDescriptorName() );		
		persistV1( e, ctx );
		return e;
	}
	
	public void persistV0(ODBElement e, ODBContext ctx) throws ODBException
	{
		e.setReference( "theSystem", theSystem, ctx );
		e.setAttribute( "anualBilling", anualBilling );
		e.setAttribute( "impact", impact );
		e.setAttribute( "mhCost", mhCost );
		e.setAttribute( "productivity", productivity );
		e.setAttribute( "productivityUnit", productivityUnit );
		e.setReference("investmentData", investmentData, ctx);
		e.setReference("repository", repositoryManager, ctx);
		e.addReferencesGroup( "customizedList", "list", losList, ctx );
		e.setReference("periodsManager", periodsManager, ctx);
		e.setReference("simocaManagerNew", simocaManagerNew, ctx );
	}
	
	public void persistV1(ODBElement e, ODBContext ctx) throws ODBException
	{
		// Readers without this attribute treat the element as version 0.
		e.setAttribute("version", 1);
		e.setReference( "theSystem", theSystem, ctx );
		e.setAttribute( "anualBilling", anualBilling );
		e.setAttribute( "impact", impact );
		e.setAttribute( "mhCost", mhCost );
		e.setAttribute( "productivity", productivity );
		e.setAttribute( "productivityUnit", productivityUnit );
		e.setReference("investmentData", investmentData, ctx);
		e.setReference("repositoryManager", repositoryManager, ctx);
		e.addReferencesGroup( "customizedList", "list", losList, ctx );
		e.setReference("periodsManager", periodsManager, ctx);
		// Solo el formato binario guarda el manager nuevo; el resto guarda los datos en formato antiguo
		if( e instanceof ODBBinaryElement )
		{
			e.setReference("simocaManagerNew", simocaManagerNew, ctx );
		}
		else
		{
			// Non-binary formats keep the old simoca layout, which restoreSimocaManager converts
			// back when simocaManagerNew is absent.
			e.setReference("simocaManager", simocaManagerNew.exportOldSimocaData(this), ctx );
		}
		e.addRefValueMap( "pluginData", pluginData, ctx );
		// A fresh empty RepositoryManager is written under the version 0 key "repository"; the
		// real manager is stored under "repositoryManager".
		e.setReference( "repository", new RepositoryManager(""), ctx );
		e.setAttribute( "idGraph", idGraph );
		e.setAttribute( "idChain", idChain );
	}

	@Override
	public String getDescriptorName()
	{
		return "Chain";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException
	{
		// A missing version attribute means 0; any version other than 0 or 1 is rejected.
		int version = e.getAttributeAsInt("version", 0);
		if ( version == 0 ) {
			restoreV0( e, ctx );
		}
		else if (version == 1) {
			restoreV1( e, ctx );			
		}
		else {
			throw new ODBException("Version no soportada: "+version);
		}
	}
	
	public void restoreV0(ODBElement e, ODBContext ctx) throws ODBException
	{
		theSystem = (LinearMachine)e.getReference( "theSystem", ctx );
		anualBilling = e.getAttributeAsDouble( "anualBilling", 0 );
		impact = e.getAttributeAsDouble( "impact", 0 );
		mhCost = e.getAttributeAsDouble( "mhCost", 0 );
		productivity = e.getAttributeAsDouble( "productivity", 0 );
		productivityUnit = e.getAttribute( "productivityUnit", "" );
		// Keeps productivityUnit non-null even if the stored attribute is null.
		productivityUnit = (productivityUnit == null)?"":productivityUnit;
		investmentData = (Investment)e.getReference("investmentData", ctx);
		RepositoryManager rm = (RepositoryManager)e.getReference("repository", ctx); 
		// Version 0 stored a concrete RepositoryManager; it is wrapped in a
		// DefaultRepositoryManager to fit the interface field.
		repositoryManager = new DefaultRepositoryManager( rm );
		losList = new ArrayList<ListOfSubsystems>();
		e.getReferencesGroup( "customizedList", losList, ctx );
		periodsManager = (PeriodsManager)e.getReference("periodsManager", ctx);
		restoreGoals( e, ctx );
		restoreSimocaManager( e, ctx );
	}
	
	public void restoreV1(ODBElement e, ODBContext ctx) throws ODBException
	{
		theSystem = (LinearMachine)e.getReference( "theSystem", ctx );
		anualBilling = e.getAttributeAsDouble( "anualBilling", 0 );
		impact = e.getAttributeAsDouble( "impact", 0 );
		mhCost = e.getAttributeAsDouble( "mhCost", 0 );
		productivity = e.getAttributeAsDouble( "productivity", 0 );
		productivityUnit = e.getAttribute( "productivityUnit", "" );
		productivityUnit = (productivityUnit == null)?"":productivityUnit;
		investmentData = (Investment)e.getReference("investmentData", ctx);
		repositoryManager = (IRepositoryManager)e.getReference("repositoryManager", ctx); 
		losList = new ArrayList<ListOfSubsystems>();
		e.getReferencesGroup( "customizedList", losList, ctx );
		periodsManager = (PeriodsManager)e.getReference("periodsManager", ctx);
		restoreGoals( e, ctx );
		restoreSimocaManager( e, ctx );

		// Replaced before reading so entries from an earlier state never mix with the restored
		// map.
		pluginData = new HashMap<String,ODBPersistent>();
		e.getRefValueMap( "pluginData", pluginData, String.class, ctx );
		// Missing ids fall back to -1, the same value a new chain starts with.
		idGraph = e.getAttributeAsInt( "idGraph", -1 );
		idChain = e.getAttributeAsInt( "idChain", -1 );
	}

	private void restoreGoals( ODBElement e, ODBContext ctx ) throws ODBException
	{		
		listGoals = new ArrayList<Goal>();
		e.getReferencesGroup("listGoals", listGoals, ctx);
		mapSsToGoalContainer = new HashMap<Subsystem,GoalContainer>();
		e.getRefMap("mapSsToGoalContainer", mapSsToGoalContainer, ctx);
	}
	
	private void restoreSimocaManager( ODBElement e, ODBContext ctx ) throws ODBException
	{
		SimocaManagerNew simocaNewTemp =
			(SimocaManagerNew)e.getReference( "simocaManagerNew", ctx, true );		
		if( simocaNewTemp != null )
		{			
			this.simocaManagerNew = simocaNewTemp;
		}
		else
		{
			SimocaManager simocaManagerOld = (SimocaManager)e.getReference("simocaManager", ctx, true);
			this.simocaManagerNew = new SimocaManagerNew(simocaManagerOld,this);
		}
		
		// Set in both branches, since a restored manager may not yet point at this chain.
		this.simocaManagerNew.setChain(this);
		this.simocaManagerNew.removeNulls();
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
	 * Obtiene la lista de objetivos de la cadena.
	 */
	public List<Goal> getGoalsList()
	{
		return this.listGoals;
	}
	
	/**
	 * Obtiene un mapa con los objetivos e información de color dependiendo de la máquina
	 */
	public Map<Subsystem,GoalContainer> getGoalsMap() {
		return mapSsToGoalContainer;
	}
	
	/**
	 * Asigna una lista de objetivos a la cadena actual.
	 * @param goalList, la lista que reemplaza a la actual.
	 */
	public void setGoalList(List<Goal> goalList)
	{
		this.listGoals = goalList;		
	}
	
	/**
	 * Asigna un mapa de objetivos para las máquinas en las cadenas.
	 * @param map
	 */
	public void setGoalsMap(Map<Subsystem,GoalContainer> map) {
		this.mapSsToGoalContainer = map;
	}

}
