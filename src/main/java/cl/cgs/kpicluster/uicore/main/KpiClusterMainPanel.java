/*
 * Builds the main panel of the cluster KPI tool: a menu bar on top, and a split pane with the
 * cluster tree on the left and a workspace panel plus a Calculate button on the right. The tree's
 * model wraps the context's root node. Each selection change is stored here and in the context,
 * then fired as a "MAIN"/"SELECTION" event through the context's notifier, which the workspace
 * panel listens to. Calculating asks for intervals in a dialog, runs two propagators over the
 * chain's root subsystem, fills a new KpiClusterCalculatorData, runs KpiClusterCalculator, stores
 * the result in the context and fires "CALCULATE" then "SELECTION". Report menu items do no work
 * themselves; they only fire "SHOW" events carrying the report id, the last data, the selected
 * nodes, the selected KPIs and a window size.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleAction;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleAction;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculator;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterCalculatorData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterKpiManager;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMainAddClusterDialogBean;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterRootNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitType;
import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Administra el menubar y el workspace de la ventana principal. Contiene el Jtree donde se muestran los nodos (cluster).
 * Al seleccionar nodos de los cluster, los kpis de estos nodos se muestran en el workspace. Los cluster se pueden
 * agregar desde un dialogo (KpiClusterMainAddClusterDialog). El menubar contiene una lista de acciones a desarrollar, en
 * esta lista se encuentra agregar/quitar nodos desde el arbol y realizar el pedido al calculador.
 *
 */
public class KpiClusterMainPanel extends JPanel {
	/**
	 * Used only by process, to log propagation and calculation failures before they are shown to
	 * the user.
	 */
	private static final Logger LOG=Logger.getLogger(KpiClusterMainPanel.class);
	
	/**
	 * Owner of every dialog this panel opens. During a calculation it also shows the wait cursor.
	 */
	private final Window window;
	/**
	 * Shared state for the whole tool: root node, chain, options, KPI manager, HR manager, last
	 * calculated data and the event notifier. The inner actions read this field each time they
	 * run.
	 */
	private KpiClusterContext context;

	/**
	 * Created in initValues and registered with the notifier, so it receives every event fired
	 * from this panel.
	 */
	private KpiClusterMainWorkspacePanel workspacePanel;
	// menubar
	
	private JMenuBar menubar = new JMenuBar();
	
	/**
	 * The texts given here are overwritten once initMenus calls setAction, because Swing copies
	 * the action's name onto the item.
	 */
	private JMenu menuFile = new JMenu(Keys.get("Archivo"));
	private JMenuItem menuitemAddClusters = new JMenuItem(Keys.get("Agregar_Cluster"));
	private JMenuItem menuitemRemoveNode = new JMenuItem(Keys.get("Quitar_nodo"));
	
	private JMenu menuTools = new JMenu(Keys.get("Herramientas"));
	private JMenuItem menuitemCalculate = new JMenuItem(Keys.get("Calcular"));
	private JMenuItem menuitemColapseAll = new JMenuItem(Keys.get("Contraer_todo"));
	private JMenuItem menuitemExpandAll = new JMenuItem(Keys.get("Expandir_todo"));
	private JMenuItem menuitemIntervalsManager = new JMenuItem(Keys.get("Intervalos"));
	private JMenuItem menuitemKpiManager = new JMenuItem(Keys.get("Indicadores"));
	private JMenuItem menuitemOptions = new JMenuItem(Keys.get("Opciones"));
	
	private JMenu menuGeneral = new JMenu(Keys.get("General"));
	private JMenuItem menuitemReportResume = new JMenuItem(Keys.get("Resumen"));
	private JMenuItem menuitemReportPlot = new JMenuItem(Keys.get("Graficar"));
	private JMenuItem menuitemReportTrend = new JMenuItem(Keys.get("Tendencia"));
	
	private JMenu menuCluster = new JMenu(Keys.get("Cluster"));
	private JMenuItem menuitemReportLosDetails = new JMenuItem(Keys.get("Detalles"));
	private JMenuItem menuitemReportLosHistogram = new JMenuItem(Keys.get("Histograma"));
	private JMenuItem menuitemReportLosBarPlot = new JMenuItem(Keys.get("Grafico_Barras"));
	private JMenuItem menuitemReportLosRel = new JMenuItem(Keys.get("Confiabilidad"));
	private JMenuItem menuitemReportLosMix = new JMenuItem(Keys.get("Mix_de_Mantencion"));
	private JMenuItem menuitemReportLosPareto = new JMenuItem(Keys.get("Pareto"));
	private JMenuItem menuitemReportLosOee = new JMenuItem(Keys.get("OEE"));
	private JMenuItem menuitemReportLosFm = new JMenuItem(Keys.get("Modos_de_Falla"));
	private JMenuItem menuitemReportLosJk = new JMenuItem(Keys.get("Jack_Knife"));
	private JMenuItem menuitemReportLosEpm = new JMenuItem(Keys.get("Efectividad_PM"));
	
	/**
	 * Added to the menu bar only when the active flavor check in initMenus passes, but its items
	 * get their actions in every case.
	 */
	private JMenu menuAutoReport = new JMenu(Keys.get("Reporte"));
	private JMenuItem menuitemAutoReportSingle = new JMenuItem(Keys.get("Flota_unica"));	
	private JMenuItem menuitemAutoReportMultiple = new JMenuItem(Keys.get("Conjunto_de_flotas"));	

	
	// actions
	private ExpandAllAction expandAllAction;
	/**
	 * One instance of each action is shared by the popup menu, the buttons, the menu items and the
	 * keyboard shortcuts, so they all stay in step.
	 */
	private ColapseAllAction colapseAllAction;
	private AddClusterAction addClusterAction;
	private RemoveNodeAction removeNodeAction;

	// export selected node
	private KpiClusterNode[] selectedNodes;

	// message dialog
	private boolean showCalculationFinished = true;

	// BUILD FORM
	
    private JButton buttonAddCluster;
    private JButton buttonCalculate;
    private JButton buttonRemoveCluster;
    private JPanel panelCenter;
    private JPanel panelNorth;
    private JPanel panelRightArea;
    private JPanel panelTree;
    private JPanel panelTreeButtonsArea;
    private JPanel panelWorkspace;
    private JPanel panelWorkspaceButtons;
    private JScrollPane scrollTree;
    private JSplitPane split;
    /**
     * Its model is set in initValues, not here. Until then it shows the default content of a new
     * JTree.
     */
    private JTree tree;

    // END COMPONENTS
       
	public KpiClusterMainPanel(Window window, KpiClusterContext context) {
		// Order matters. initComponents creates the panels and buttons that initI18NResources and
		// initValues use, and initMenus uses actions created in initValues, so a different order
		// would hit null fields.
		this.window = window;
		setContext(context);
		initComponents();
		initI18NResources();
		initValues();
		initMenus();
		
	}	

	
	/**
	 * Only the field changes. The tree model and the workspace panel built in initValues keep the
	 * context they were given, while the actions pick up the new one on their next run.
	 */
	public final void setContext(KpiClusterContext context) {
		this.context = context;
	}

	/**
	 * Replaces the placeholder titles and button text that initComponents sets (such as
	 * "<Clusters>") with translated texts from Keys.
	 */
	private void initI18NResources() {
		menuFile.setText(Keys.get("Archivo"));
		menuTools.setText(Keys.get("Herramientas"));
		menuGeneral.setText(Keys.get("General"));
		menuCluster.setText(Keys.get("Cluster"));
		
		buttonAddCluster.setToolTipText(Keys.get("Agregar_clusters"));
		buttonRemoveCluster.setToolTipText(Keys.get("Quitar_clusters"));
		
		Utilities.setTitledBorderText(panelTree, Keys.get("Clusters"));
		Utilities.setTitledBorderText(panelWorkspace, Keys.get("Espacio_de_trabajo"));
		
		buttonCalculate.setText(Keys.Calcular);
	}

	/**
	 * Called once by the constructor. Each further call would register another selection listener,
	 * add another workspace panel to panelWorkspace and register it with the notifier again.
	 */
	public final void initValues() {
		// Tree & Workspace
		DefaultTreeModel treeModel = new DefaultTreeModel(context.getRoot());
		tree.setModel(treeModel);
		// With the root hidden, the cluster (los) nodes form the top visible level. That is why
		// expandAll and colapseAll only walk the root's direct children.
		tree.setRootVisible(false);
		tree.setCellRenderer(new TreeRenderer());
		tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				// getSelectedNodes returns null when the selection is cleared, so the context and
				// the SELECTION listeners then get null rather than an empty array. The payload is
				// a flat array of alternating keys and values.
				selectedNodes = getSelectedNodes(tree.getSelectionPaths());
				context.setSelectedNodes(selectedNodes);
				context.getNotifier().fire("MAIN", "SELECTION",
								new Object[]{
									"nodes", selectedNodes}
						);
			}
		});
		// Starts with every cluster collapsed. It must run after setModel, because it builds paths
		// from the same root object.
		colapseAll();

		// TREE POPUP EVENTS
		addClusterAction = new AddClusterAction();
		removeNodeAction = new RemoveNodeAction();
		expandAllAction = new ExpandAllAction();
		colapseAllAction = new ColapseAllAction();
		// The Goals action is reachable only from this popup. It gets no menu item and no
		// shortcut.
		JPopupMenu popup = new JPopupMenu();
		popup.add(addClusterAction);
		popup.add(removeNodeAction);
		popup.add(new GoalsAction());
		popup.add(new JSeparator());
		popup.add(expandAllAction);
		popup.add(colapseAllAction);
		tree.setComponentPopupMenu(popup);

		// MAIN EVENTS BUTTONS
		buttonAddCluster.setAction(addClusterAction);
		buttonAddCluster.setText("+");
		buttonRemoveCluster.setAction(removeNodeAction);
		buttonRemoveCluster.setText("-");

			
		// Built here rather than in initComponents because it needs both the window and the
		// context.
		workspacePanel = new KpiClusterMainWorkspacePanel(window, context);
		panelWorkspace.add(workspacePanel);
		
		context.getNotifier().addListener(workspacePanel);
	}
	
	
	private void initMenus() {
		// Each report action has a fixed id string that reaches listeners in the SHOW event. The
		// three-argument constructor gives a 700x500 size; the others pass 800x550 explicitly.
		CalculateAction calculateAction = new CalculateAction();
		IntervalsManagerAction intervalsManagerAction = new IntervalsManagerAction();
		KpiManagerAction kpiManagerAction=new KpiManagerAction();
		OptionsAction optionsAction=new OptionsAction();

		ReportAction reportResumeAction = new ReportAction(Keys.get("Resumen"), "RESUME", "control shift R");
		ReportAction reportPlotAction=new ReportAction(Keys.get("Graficar"), "PLOT", "control shift G", 800, 550);
		ReportAction reportTrendAction = new ReportAction(Keys.get("Tendencia"), "TREND", "control shift T", 800, 550);
		
		ReportAction reportLosDetailsAction = new ReportAction(Keys.get("Detalles"), "DETAILS", "control shift 1");
		ReportAction reportLosHistogramAction = new ReportAction(Keys.get("Histograma"), "HISTOGRAM", "control shift 2");
		ReportAction reportLosBarPlotAction = new ReportAction(Keys.get("Grafico_Barras"), "BARPLOT", "control shift 3");
		ReportAction reportLosRelAction = new ReportAction(Keys.get("Confiabilidad"), "REL", "control shift 4");
		
		ReportAction reportLosMixAction = new ReportAction(Keys.get("Mix_de_Mantencion"), "MIX", "control shift 5", 800, 550);
		ReportAction reportLosParetoAction = new ReportAction(Keys.get("Pareto"), "PARETO", "control shift 6", 800, 550);
		ReportAction reportLosOeeAction = new ReportAction(Keys.get("OEE"), "OEE", "control shift 7", 800, 550);
		ReportAction reportLosFmAction = new ReportAction(Keys.get("Modos_de_Falla"), "FM", "control shift 8", 800, 550);
		ReportAction reportLosJkAction = new ReportAction(Keys.get("Jack_Knife"), "JK", "control shift 9", 800, 550);
		ReportAction reportLosEpmAction = new ReportAction(Keys.get("Efectividad_PM"), "EPM", "control shift P", 800, 550);


		// The two automatic report actions are built with the current window and context, whether
		// or not their menu is shown.
		KpiClusterReportSingleAction autoReportSingleAction=new KpiClusterReportSingleAction(window, context);
		KpiClusterReportMultipleAction autoReportMultipleAction=new KpiClusterReportMultipleAction(window, context);

		// maximum dimension
		menubar.setMaximumSize(new Dimension(2000, 100));

		// ADD TO panelNorth
		panelNorth.add(menubar);

		// ADD to File menu
		menubar.add(menuFile);
		menuFile.add(menuitemAddClusters);
		menuFile.add(menuitemRemoveNode);

		// ADD to Tools menu
		menubar.add(menuTools);
		menuTools.add(menuitemCalculate);
		menuTools.add(menuitemColapseAll);
		menuTools.add(menuitemExpandAll);
		menuTools.add(menuitemIntervalsManager);
		menuTools.add(menuitemKpiManager);
		menuTools.add(menuitemOptions);

		// ADD to General menu
		menubar.add(menuGeneral);
		menuGeneral.add(menuitemReportResume);
		menuGeneral.add(menuitemReportPlot);
		menuGeneral.add(menuitemReportTrend);

		// ADD to Cluster menu
		menubar.add(menuCluster);
		menuCluster.add(menuitemReportLosDetails);
		menuCluster.add(menuitemReportLosHistogram);
		menuCluster.add(menuitemReportLosBarPlot);
		menuCluster.add(menuitemReportLosRel);
		menuCluster.add(menuitemReportLosMix);
		menuCluster.add(menuitemReportLosPareto);
		menuCluster.add(menuitemReportLosOee);
		menuCluster.add(menuitemReportLosFm);
		menuCluster.add(menuitemReportLosJk);
		menuCluster.add(menuitemReportLosEpm);
		
		// The automatic report menu is added only when MainConfig's active flavor check passes.
		// Otherwise its items exist but are never shown.
		if (MainConfig.getInstance().getActualFlavor().isEscondida()) {
			// Automatic report
			menubar.add(menuAutoReport);
			menuAutoReport.add(menuitemAutoReportSingle);
			menuAutoReport.add(menuitemAutoReportMultiple);
		}

		// File menu
		menuitemAddClusters.setAction(addClusterAction);
		menuitemRemoveNode.setAction(removeNodeAction);

		// Tools menu
		menuitemCalculate.setAction(calculateAction);
		menuitemExpandAll.setAction(expandAllAction);
		menuitemColapseAll.setAction(colapseAllAction);
		menuitemIntervalsManager.setAction(intervalsManagerAction);
		menuitemKpiManager.setAction(kpiManagerAction);
		menuitemOptions.setAction(optionsAction);

		// General menu
		menuitemReportResume.setAction(reportResumeAction);
		menuitemReportPlot.setAction(reportPlotAction);
		menuitemReportTrend.setAction(reportTrendAction);
		
		// Cluster menu
		menuitemReportLosDetails.setAction(reportLosDetailsAction);
		menuitemReportLosHistogram.setAction(reportLosHistogramAction);
		menuitemReportLosBarPlot.setAction(reportLosBarPlotAction);
		menuitemReportLosRel.setAction(reportLosRelAction);

		menuitemReportLosMix.setAction(reportLosMixAction);
		menuitemReportLosPareto.setAction(reportLosParetoAction);
		menuitemReportLosOee.setAction(reportLosOeeAction);
		menuitemReportLosFm.setAction(reportLosFmAction);
		menuitemReportLosJk.setAction(reportLosJkAction);
		menuitemReportLosEpm.setAction(reportLosEpmAction);
		
		
		menuitemAutoReportSingle.setAction(autoReportSingleAction);
		menuitemAutoReportMultiple.setAction(autoReportMultipleAction);

		// TOOL TIPS
		menuitemAddClusters.setToolTipText(Keys.get("Agregar_clusters_al_area_de_trabajo"));
		menuitemRemoveNode.setToolTipText(Keys.get("Eliminar_elemento_del_arbol"));
		menuitemCalculate.setToolTipText(Keys.get("Calcular"));
		menuitemExpandAll.setToolTipText(Keys.get("Expandir_todos_los_nodos_del_arbol"));
		menuitemColapseAll.setToolTipText(Keys.get("Contraer_todos_los_nodos_del_arbol"));
		menuitemKpiManager.setToolTipText(Keys.get("Administrar_KPIs_del_plugin"));
		menuitemOptions.setToolTipText(Keys.get("Opciones"));
		
		menuitemReportResume.setToolTipText(Keys.get("Resultados_para_cada_nodo"));
		menuitemReportPlot.setToolTipText(Keys.get("Graficar"));
		menuitemReportTrend.setToolTipText(Keys.get("Analisis_de_Tendencia"));
		
		menuitemReportLosDetails.setToolTipText(Keys.get("Resultados_por_cluster_y_sus_unidades"));
		menuitemReportLosHistogram.setToolTipText(Keys.get("Histogramas_segun_KPI"));
		menuitemReportLosBarPlot.setToolTipText(Keys.get("Grafico_de_barras"));
		menuitemReportLosRel.setToolTipText(Keys.get("Analisis_de_Confiabilidad"));
		
		menuitemReportLosMix.setToolTipText(Keys.get("Mix_de_Mantencion"));
		menuitemReportLosPareto.setToolTipText(Keys.get("Analisis_de_Pareto"));
		menuitemReportLosOee.setToolTipText(Keys.get("Analisis_OEE/FPN"));
		menuitemReportLosFm.setToolTipText(Keys.get("Analisis_Modos_de_Falla"));
		menuitemReportLosJk.setToolTipText(Keys.get("Analisis_Jack_Knife"));
		menuitemReportLosEpm.setToolTipText(Keys.get("Efectividad_Plan_de_Mantenimiento"));
	
		menuitemAutoReportSingle.setToolTipText(Keys.get("Reporte_automatico_para_flota_unica"));
		menuitemAutoReportMultiple.setToolTipText(Keys.get("Reporte_automatico_para_conjunto_de_flotas"));
		// SHORTCUT KEYS
		UtilitiesGUI.addShortcut(getContentPane(), addClusterAction);
		UtilitiesGUI.addShortcut(getContentPane(), removeNodeAction);
		UtilitiesGUI.addShortcut(getContentPane(), calculateAction);
		UtilitiesGUI.addShortcut(getContentPane(), expandAllAction);
		UtilitiesGUI.addShortcut(getContentPane(), colapseAllAction);
		UtilitiesGUI.addShortcut(getContentPane(), optionsAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportResumeAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosDetailsAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosHistogramAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosBarPlotAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportPlotAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportTrendAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosRelAction);
		
		UtilitiesGUI.addShortcut(getContentPane(), reportLosMixAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosParetoAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosOeeAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosFmAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosJkAction);
		UtilitiesGUI.addShortcut(getContentPane(), reportLosEpmAction);
	}		
	
	public JPanel getPanelNorth() {
		return panelNorth;
	}

	public JMenuBar getMenuBar() {
		return menubar;
	}

	public JMenu getMenuFile() {
		return menuFile;
	}
	
	public JPanel getPanelWorkspaceButtons() {
		return panelWorkspaceButtons;
	}

	/**
	 * Shortcuts bind to this panel itself, since a JPanel has no content pane of its own.
	 */
	private JPanel getContentPane() {
		return this;
	}

	public KpiClusterRootNode getRoot() {
		return context.getRoot();
	}

	public JTree getTree() {
		return tree;
	}
	
	/**
	 * Kept only as a pass-through to the context.
	 */
	@Deprecated
	public Chain getChain() {
		return context.getChain();
	}

	/**
	 * Returns null until the first successful calculation, because process is the only place in
	 * this panel that sets the data.
	 */
	@Deprecated
	public KpiClusterCalculatorData getData() {
		return context.getData();
	}
	
	/**
	 * Maps each selected path to its last component, keeping the selection order. A null array
	 * gives null; an empty array gives an empty array. The cast assumes every tree node is a
	 * KpiClusterNode.
	 */
	private KpiClusterNode[] getSelectedNodes(TreePath[] paths) {
		if (paths != null) {
			KpiClusterNode[] nodes = new KpiClusterNode[paths.length];
			for (int i = 0; i < paths.length; i++) {
				nodes[i] = (KpiClusterNode) paths[i].getLastPathComponent();
			}
			return nodes;
		} else {
			return null;
		}
	}


	/**
	 * Needs at least one cluster under the root; otherwise it only shows a warning. The metric and
	 * unit types are read from the options only after OK is pressed, so changes made in the
	 * Options dialog apply to the next calculation.
	 */
	private void calculate() {
		KpiClusterRootNode root = context.getRoot();
		if (root.getChildCount() > 0) {
			KpiClusterMainCalculateDialog dialog = new KpiClusterMainCalculateDialog(window, context.getChain());
			// Before the first calculation getData is null, so the dialog opens empty. After one,
			// it is pre-filled with the previous interval list and accumulated interval.
			if (context.getData() != null && !(context.getData().getIntervalList().isEmpty())) {
				dialog.loadIntervals(context.getData().getIntervalList(), context.getData().getAcumInterval());
			}
			dialog.showMe();
			if (dialog.isOk()) {
				// get intervals list & selected interval
				List<IInterval> intervalList = dialog.getIntervalList();
				IInterval fullUserInterval = dialog.getFullUserInterval();
				KpiClusterMetricType metricType = context.getOptions().getMetricType();
				KpiClusterUnitType unitType=context.getOptions().getUnitType();
				process(metricType, unitType, intervalList, fullUserInterval);
			}
		} else {
			ModalSuite.showWarn(this, Keys.get("Debe_agregar_clusters"));
		}
	}

	/**
	 * Runs the whole calculation synchronously on the calling thread, so the UI stays blocked
	 * until it ends. The wait cursor is restored in finally, whether the run succeeds or throws.
	 */
	private void process(KpiClusterMetricType metricType, KpiClusterUnitType unitType, List<IInterval> intervalList, IInterval fullUserInterval) {
		// wait cursor
		buttonCalculate.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			KpiClusterRootNode root = context.getRoot();
			KpiClusterKpiManager kpiManager = context.getKpiManager();

			// create propagator
			ISsPropagator propagator = PropagatorFactory.createPropagator();
			// Both propagations cover the same full user interval and the chain's root subsystem.
			// Both run before the data object is filled, because it stores the two propagators.
			propagator.propagate(context.getChain().getRootSubsystem(), fullUserInterval);

			// create hr propagator
			HRPropagator hrpropagator = new HRPropagator(context.getChain(), context.getHrManager());
			hrpropagator.propagate(context.getChain().getRootSubsystem(), fullUserInterval);

			// create calculator
			KpiClusterCalculatorData data = new KpiClusterCalculatorData();
			data.setPropagator(propagator);
			data.setHrpropagator(hrpropagator);
			data.setRootNode(root);
			data.setAcumInterval(fullUserInterval);
			data.setIntervalList(intervalList);
			data.setMetricType(metricType);
			data.setUnitType(unitType);

			// calculate
			KpiClusterCalculator.calculate(data,context);

			// set data
			context.setData(data);

			// update selection
			selectedNodes = getSelectedNodes(tree.getSelectionPaths());

			// fire calculate event
			context.getNotifier().fire("MAIN", "CALCULATE",
							new Object[]{
								"data", data,
								"kpis", kpiManager.getSelectedKpis()}
					);

			// fire selection event
			context.getNotifier().fire("MAIN", "SELECTION",
							new Object[]{
								"nodes", selectedNodes}
					);

			// show message
			if (showCalculationFinished) {
				JPanel panel = new JPanel(new BorderLayout());
				panel.add(new JLabel(Keys.get("Puede_analizar_los_resultados_en_los_reportes")), BorderLayout.CENTER);
				JCheckBox check = new JCheckBox(Keys.get("Mostrar_este_mensaje"), showCalculationFinished);
				panel.add(check, BorderLayout.SOUTH);
				JOptionPane.showMessageDialog(this, panel, Keys.get("Calculo_finalizado"), JOptionPane.INFORMATION_MESSAGE);
				showCalculationFinished = check.isSelected();
			}
		} catch (PropagationException ex) {
			LOG.error("Error de propagacion",ex);
			Utilities.showException(window, ex);
			return;
		} catch(CalculateException ex){
			LOG.error("Error de calculo",ex);
			Utilities.showException(window, ex);
			return;
		}finally{
			// end wait cursor
			buttonCalculate.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Expands only root-to-cluster paths. Deeper levels are not walked, so a unit node with
	 * children of its own keeps its current state.
	 */
	private void expandAll() {
		KpiClusterRootNode root = context.getRoot();
		List<KpiClusterLosNode> losNodes = root.getChilds();
		for (KpiClusterLosNode losNode : losNodes) {
			tree.expandPath(new TreePath(new Object[]{root, losNode}));
		}
	}

	private void colapseAll() {
		KpiClusterRootNode root = context.getRoot();
		List<KpiClusterLosNode> losNodes = root.getChilds();
		for (KpiClusterLosNode losNode : losNodes) {
			tree.collapsePath(new TreePath(new Object[]{root, losNode}));
		}
	}
	
	/**
	 * Nothing is read back here. The options are read from the context at the next calculation.
	 */
	private void showOptions(){
		KpiClusterMainOptionsDialog dialog=new KpiClusterMainOptionsDialog(window, context);
		dialog.showMe();
	}

	/**
	 * The dialog starts from the KPIs currently selected. Only on OK does the new list replace
	 * them and a KPIS_CHANGED event get fired; cancelling changes nothing.
	 */
	private void showKpiSelector() {
		KpiClusterKpiManager kpiManager = context.getKpiManager();
		KpiClusterMainKpiManagerDialog dialog = new KpiClusterMainKpiManagerDialog(window, context, kpiManager.getSelectedKpis());
		dialog.showMe();
		if (dialog.isOk()) {
			List<IIndicator> kpis = dialog.getSeletedKpis();
			kpiManager.setSelectedKpis(kpis);

			// fire kpis changed
			context.getNotifier().fire("MAIN", "KPIS_CHANGED",
							new Object[]{
								"kpis", kpis
							}
					);
		}
	}
	
	/**
	 * Needs calculated data. Before the first calculation it warns and returns without opening the
	 * dialog.
	 */
	private void showIntervalsManager() {
		if (context.getData() == null) {
			ModalSuite.showWarn(this, Keys.Sin_datos);
			return;
		}
		KpiClusterMainIntervalsManagerDialog dialog=new KpiClusterMainIntervalsManagerDialog(window, context);
		dialog.showMe();
		if (dialog.isOk()) {
		}
	}
	
	KpiClusterContext getContext() {
		return context;
	}

	/**
	 * Shows each node's name, with its child count in parentheses when it is not a leaf. Cluster
	 * nodes get one icon and every other node gets the unit icon.
	 */
	private class TreeRenderer extends DefaultTreeCellRenderer {
		private static final String path = "/icons/";
		private ImageIcon los;
		private ImageIcon unit;

		public TreeRenderer() {
			// An absent icon file would make the ImageIcon constructor throw and the panel fail to
			// build, so both name icons the resources ship.
			los = new ImageIcon(getClass().getResource(path + "los.png"));
			unit = new ImageIcon(getClass().getResource(path + "treeTableIcons/closeSubsystem.gif"));
		}

		@Override
		public Component getTreeCellRendererComponent(JTree tree,Object value, boolean selected, boolean expanded, 
				boolean leaf, int row, boolean hasFocus) {
			JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
			KpiClusterNode node = (KpiClusterNode) value;
			// For example, a cluster named "Line A" with 3 units shows "Line A (3)". The node's
			// own isLeaf decides this, not the leaf flag that JTree passes in.
			int count = node.getChildCount();
			String strValue = node.isLeaf() ? node.getName() : node.getName() + " (" + count + ")";
			label.setText(strValue);
			label.setIcon(getIcon(node));
			return label;
		}

		/**
		 * Any node whose isLosNode is false, including the root, gets the unit icon.
		 */
		private Icon getIcon(KpiClusterNode node) {
			if (node.isLosNode()) {
				return los;
			} else {
				return unit;
			}
		}
	}

	/**
	 * Adds every cluster chosen in the dialog, then expands all clusters, not just the new ones.
	 * Nothing happens if the dialog is cancelled.
	 */
	private class AddClusterAction extends SimpleAction {
		public AddClusterAction() {
			super(Keys.get("Agregar_Cluster"), "add_clusters", "control shift A");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			KpiClusterRootNode root = context.getRoot();
			KpiClusterMainAddClusterDialog dialog = new KpiClusterMainAddClusterDialog(window, context);
			dialog.showMe();
			if (dialog.isOk()) {
				List<KpiClusterMainAddClusterDialogBean> beans = dialog.getSelectedLosList();
				for (KpiClusterMainAddClusterDialogBean bean : beans) {
					// context.addLos changes the node tree directly. No model event is fired here,
					// which is why updateUI is called below to refresh the tree.
					context.addLos(bean);
				}
				List<KpiClusterLosNode> childs = root.getChilds();
				for (KpiClusterLosNode child : childs) {
					tree.expandPath(new TreePath(new Object[]{root, child}));
				}
				// Called only on OK, after all additions and expansions, so the tree is refreshed
				// once per dialog.
				tree.updateUI();
			}
		}
	}

	/**
	 * Removes every selected node. A removed cluster takes its units with it. A removed unit also
	 * removes its cluster once that cluster has no units left.
	 */
	private class RemoveNodeAction extends SimpleAction {
		public RemoveNodeAction() {
			super(Keys.get("Quitar"), "remove_node", "control shift DELETE");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			KpiClusterRootNode root = context.getRoot();
			KpiClusterNode[] nodes = getSelectedNodes(tree.getSelectionPaths());
			if (nodes != null) {
				for (KpiClusterNode node : nodes) {
					// One level: a cluster node hangs directly from the root, so the root removes
					// it.
					if (node.isLosNode()) {
						// one level data
						root.removeNode((KpiClusterLosNode) node);
					} else {
						// two level data
						KpiClusterUnitNode unit = (KpiClusterUnitNode) node;
						KpiClusterLosNode parent = unit.getParent();
						parent.removeNode(unit);
						if (parent.getChilds().isEmpty()) {
							root.removeNode(parent);
						}
					}
				}
				tree.updateUI();
			}
		}
	}

	/**
	 * Works on the first selected path only, and only when that path ends at a cluster node. The
	 * dialog gets the KPIs selected in the KPI manager at that moment.
	 */
	private class GoalsAction extends SimpleAction {
		public GoalsAction() {
			super(Keys.get("Metas"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			TreePath path = tree.getSelectionPath();
			if (path != null) {
				Object lastPathComponent = path.getLastPathComponent();
				if (lastPathComponent instanceof KpiClusterLosNode) {
					KpiClusterLosNode losNode = (KpiClusterLosNode) lastPathComponent;
					List<IIndicator> kpis = context.getKpiManager().getSelectedKpis();
					showDialog(window, context, losNode, kpis);
				}
			}
		}
	}

	/**
	 * The same instance serves the Tools menu item and its shortcut. The Calculate button reaches
	 * calculate through its own listener instead.
	 */
	private class CalculateAction extends SimpleAction {
		public CalculateAction() {
			super(Keys.get("Calcular"), "calculate", "control shift C");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			calculate();
		}
	}

	/**
	 * Expands only the cluster level; see expandAll.
	 */
	private class ExpandAllAction extends SimpleAction {
		public ExpandAllAction() {
			super(Keys.get("Expandir_todo"), "tree_expand_all", "control shift Z");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			expandAll();
		}
	}

	private class ColapseAllAction extends SimpleAction {
		public ColapseAllAction() {
			super(Keys.get("Contraer_todo"), "tree_contract_all", "control shift X");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			colapseAll();
		}
	}

	/**
	 * Opens the KPI selector; see showKpiSelector for when the KPI list changes.
	 */
	private class KpiManagerAction extends SimpleAction {
		public KpiManagerAction() {
			super(Keys.get("Indicadores"), "kpimanager", "control shift K");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			showKpiSelector();
		}
	}
	
	/**
	 * Built without a shortcut string, unlike the other menu actions here.
	 */
	private class IntervalsManagerAction extends SimpleAction {
		public IntervalsManagerAction() {
			super(Keys.get("Intervalos"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			showIntervalsManager();
		}
	}
	
	/**
	 * Only opens the options dialog. The options it edits take effect at the next calculation.
	 */
	private class OptionsAction extends SimpleAction {
		public OptionsAction() {
			super(Keys.get("Opciones"), "options", "control shift O");
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			showOptions();
		}
	}

	/**
	 * A dialog is built and disposed, then a second one is built with the same arguments, and only
	 * that second one is shown.
	 */
	private void showDialog(Window window, KpiClusterContext context, KpiClusterLosNode losNode, List<IIndicator> kpis) {
		KpiClusterMainGoalsManagerDialog dialog = new KpiClusterMainGoalsManagerDialog(window, context, losNode, kpis);
		dialog.dispose();
		dialog = new KpiClusterMainGoalsManagerDialog(window, context, losNode, kpis);
		dialog.showMe();
	}

	/**
	 * Fires a SHOW event instead of building a report. Name, action command and accelerator are
	 * served by overriding getValue, not stored with putValue, so every Swing component that asks
	 * for them gets the constructor's values.
	 */
	private class ReportAction extends AbstractAction {
		
		private final String reportName;
		private final String reportId;
		private final String shortcut;
		/**
		 * Width and height sent with the SHOW event, such as 800 and 550 for the plot report.
		 */
		private final int w, h;
				
		ReportAction(String reportName, String reportId, String shortcut, int w, int h) {
			this.reportName = reportName;
			this.reportId = reportId;
			this.shortcut = shortcut;
			this.w = w;
			this.h = h;
		}
		
		ReportAction(String reportName, String reportId, String shortcut) {
			this(reportName, reportId, shortcut, 700, 500);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Before the first calculation "data" is null, and with nothing selected "nodes" is
			// null. Listeners receive whatever the panel holds when the action runs.
			KpiClusterKpiManager kpiManager = context.getKpiManager();
			context.getNotifier().fire("MAIN", "SHOW",new Object[]{
							"reportId", this.reportId,
							"data", context.getData(),
							"nodes", selectedNodes,
							"kpis", kpiManager.getSelectedKpis(),
							"w", w,
							"h", h}
				);
		}
		
		@Override
		public Object getValue(String key) {
			// "Name", "ActionCommandKey" and "AcceleratorKey" are the values of Action.NAME,
			// Action.ACTION_COMMAND_KEY and Action.ACCELERATOR_KEY.
			if (key.equals("Name")) {
				return reportName;
			} else if (key.equals("ActionCommandKey")) {
				return this.reportId;
			}else if (key.equals("AcceleratorKey")) {
				// KeyStroke.getKeyStroke parses strings like "control shift 1" into Ctrl+Shift+1.
				// It returns null for a string it cannot parse, and then the item shows no
				// accelerator.
				return KeyStroke.getKeyStroke(shortcut);
			}else{
				return super.getValue(key);
			}
		}
	}
	
	
        /**
         * Lays out the panel: the menu area north, then a split pane with the titled tree panel
         * and its +/- buttons on the left, and the workspace with the Calculate button on the
         * right. Texts in angle brackets are placeholders that initI18NResources replaces.
         */
        private void initComponents() {

        panelNorth = new JPanel();
        panelCenter = new JPanel();
        split = new JSplitPane();
        panelTree = new JPanel();
        scrollTree = new JScrollPane();
        tree = new JTree();
        panelTreeButtonsArea = new JPanel();
        buttonAddCluster = new JButton();
        buttonRemoveCluster = new JButton();
        panelRightArea = new JPanel();
        panelWorkspace = new JPanel();
        panelWorkspaceButtons = new JPanel();
        buttonCalculate = new JButton();

        setLayout(new BorderLayout());

        panelNorth.setLayout(new BoxLayout(panelNorth, BoxLayout.LINE_AXIS));
        add(panelNorth, BorderLayout.NORTH);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));

        split.setBorder(null);
        // The divider starts 250 px from the left, which is the initial width of the tree panel.
        split.setDividerLocation(250);
        split.setOneTouchExpandable(true);

        panelTree.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Clusters>"));
        panelTree.setLayout(new BorderLayout());

        scrollTree.setViewportView(tree);

        panelTree.add(scrollTree, BorderLayout.CENTER);

        panelTreeButtonsArea.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonAddCluster.setText("+");
        buttonAddCluster.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddClusterActionPerformed(evt);
            }
        });
        panelTreeButtonsArea.add(buttonAddCluster);

        buttonRemoveCluster.setText("-");
        // Only the remove button gets a fixed 44x25 size. The add button keeps its default size.
        buttonRemoveCluster.setMaximumSize(new Dimension(44, 25));
        buttonRemoveCluster.setMinimumSize(new Dimension(44, 25));
        buttonRemoveCluster.setPreferredSize(new Dimension(44, 25));
        buttonRemoveCluster.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonRemoveClusterActionPerformed(evt);
            }
        });
        panelTreeButtonsArea.add(buttonRemoveCluster);

        panelTree.add(panelTreeButtonsArea, BorderLayout.SOUTH);

        split.setLeftComponent(panelTree);

        panelRightArea.setLayout(new BorderLayout());

        panelWorkspace.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1), "<Espacio_de_trabajo>"));
        panelWorkspace.setLayout(new BoxLayout(panelWorkspace, BoxLayout.LINE_AXIS));
        panelRightArea.add(panelWorkspace, BorderLayout.CENTER);

        panelWorkspaceButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonCalculate.setText("<Calcular>");
        // The Calculate button gets no Action, so its text comes only from initI18NResources, and
        // clicks reach calculate through this listener.
        buttonCalculate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelWorkspaceButtons.add(buttonCalculate);

        panelRightArea.add(panelWorkspaceButtons, BorderLayout.SOUTH);

        split.setRightComponent(panelRightArea);

        panelCenter.add(split);

        add(panelCenter, BorderLayout.CENTER);
    }

    private void buttonAddClusterActionPerformed(ActionEvent evt) {
        
    }

    private void buttonRemoveClusterActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Same path as the Calculate menu item and its shortcut: calculate checks for clusters, asks
     * for intervals and then runs process.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt) {
        calculate();
    }
    
}
