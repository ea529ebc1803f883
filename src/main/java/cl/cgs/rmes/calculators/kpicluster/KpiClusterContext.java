/*
 * Holds the shared state of a KPI cluster session: the chain, the configuration, the root of the
 * LOS/unit tree, the KPI and goals managers, a notifier, the options and the current node
 * selection. addLos grows the tree with one LOS node per call and one unit node per subsystem in
 * that list. data and selectedNodes stay null until their setters run, while the remaining
 * collaborators are created once in the constructor and never replaced.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.listReportSelector.models.ListOfSubsystems;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;

import java.util.List;

public class KpiClusterContext {

	private final Chain                      chain;
	private final Configuration              configuration;

	private final KpiClusterRootNode          root;

	private final KpiClusterKpiManager        kpiManager;
	private final KpiClusterGoalsManager      goalsManager;
	private final RmesNotifierManager         notifier;

	private final KpiClusterOptions           options;
	private       KpiClusterNode[]            selectedNodes;
	private       KpiClusterCalculatorData    data;
	private       KpiClusterKpis              kpis;
    /**
     * isoCurves starts true and disableLogN false; both are plain flags read and written only
     * through their getters and setters.
     */
    private       boolean                     isoCurves = true; 
    private       boolean                     disableLogN = false;
	public KpiClusterContext(Chain chain){
	// Falls back to the shared Configuration.getInstance() when no configuration is given.
	this(chain,Configuration.getInstance());
	}
	
	public KpiClusterContext(Chain chain, Configuration conf) {
		this.chain        = chain;
		configuration   = conf;
		this.root         = new KpiClusterRootNode();
		this.goalsManager = new KpiClusterGoalsManager();
		this.notifier     = new RmesNotifierManager();
		this.options      = new KpiClusterOptions(chain);
		// kpis must be assigned before kpiManager, because the manager is seeded with kpis'
		// default KPIs.
		kpis              = new KpiClusterKpis(conf);
		kpiManager        = new KpiClusterKpiManager(kpis.getDefaultKpis());
	}

	public Chain getChain() {
		return chain;
	}

	public KpiClusterRootNode getRoot() {
		return root;
	}

	public KpiClusterKpiManager getKpiManager() {
		return kpiManager;
	}
	
	public KpiClusterGoalsManager getGoalsManager(){
		return this.goalsManager;
	}


	public RmesNotifierManager getNotifier() {
		return notifier;
	}

	public KpiClusterCalculatorData getData() {
		return data;
	}

	public void setData(KpiClusterCalculatorData data) {
		this.data = data;
	}
	
	/**
	 * Takes the LOS chosen in the add-cluster dialog bean and hands it to
	 * addLos(ListOfSubsystems).
	 */
	public void addLos(KpiClusterMainAddClusterDialogBean bean){
		ListOfSubsystems los  = bean.getLos();
		this.addLos(los);
	}
	
	/**
	 * Appends a new LOS node to the root, then one unit node per subsystem in the order
	 * los.getData() returns them; a list of three subsystems gives one LOS node with three unit
	 * children.
	 */
	public void addLos(ListOfSubsystems los){
		KpiClusterLosNode losNode = new KpiClusterLosNode(los);
		this.root.addNode(losNode);
		List<Subsystem> ssList = los.getData();
		for(Subsystem ss:ssList){
			losNode.addNode(new KpiClusterUnitNode(ss));
		}
	}
	
	public KpiClusterNode[] getSelectedNodes() {
		return selectedNodes;
	}

	public void setSelectedNodes(KpiClusterNode[] selectedNodes) {
		this.selectedNodes = selectedNodes;
	}
	
	/**
	 * Delegates to the options object, which was built from the same chain.
	 */
	public HRConfigManager getHrManager(){
		return this.options.getHrManager();
	}

	public KpiClusterOptions getOptions() {
		return options;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public KpiClusterKpis getKpis() {
		return kpis;
	}

	public boolean isIsoCurves(){
		return this.isoCurves;
	}
	public void setIsoCurves(boolean isoCurves){
		this.isoCurves = isoCurves;
	}
	
	public boolean isDisableLogN() {
		return disableLogN;
	}
	
	public void setDisableLogN(boolean disableLogN) {
		this.disableLogN = disableLogN;
	}


}
