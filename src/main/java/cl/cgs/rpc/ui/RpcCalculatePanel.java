/*
 * Swing panel that sets up an Rpc calculation: the left side shows a tree table of the context
 * chain's subsystems, and the right side stacks one row per setting (main subsystem, OEE report,
 * periods, goals, columns, mean-time algorithm, metric type). Each setting button opens a dialog
 * with showMe, checks isOk, and only on acceptance writes the choice into the shared RpcContext
 * and refreshes that row's label. The constructor must run initComponents before initValues,
 * because initValues configures the widgets the former creates. calculate runs RpcCalculator over
 * the same context and stores the resulting per-subsystem indicators back in it, while
 * getSelectedSs exposes the subsystems checked in the tree model.
 */
package cl.cgs.rpc.ui;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.dialog.OeeConfigDialog;
import cl.cgs.rmes.ide.goals.RmesGoalContainer;
import cl.cgs.rmes.ide.goals.RmesGoalContainerSelectionDialog;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.components.SimpleIntervalListDialog;
import cl.cgs.rmes.utilities.components.SingleSelectionDialog;
import cl.cgs.rpc.ui.model.RpcIndicators;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * Keeps no calculation settings of its own: every accepted choice is written into the context
 * passed to the constructor, so code that holds the same RpcContext sees the same values that
 * RpcCalculator reads in calculate.
 */
public class RpcCalculatePanel extends javax.swing.JPanel {

	// data
	private final RpcContext context;
	/**
	 * Built in initValues from the chain's root subsystem, so it stays null until the constructor
	 * returns; getSelectedSs reads its checked rows.
	 */
	private TTSsModel treeModel;

	// swing
	private final Window window;

	/**
	 * Neither argument is checked here; initValues dereferences context at once (chain, main
	 * subsystem, selected effectiveness report), so a context lacking any of these fails during
	 * construction.
	 */
	public RpcCalculatePanel(Window window, RpcContext context) {

		this.window = window;
		this.context = context;

		// initComponents creates every form field; initValues then sets texts, borders and colours
		// on them, so calling the two in the other order would throw NullPointerException.
		this.initComponents();
		this.initValues();

	}

	/**
	 * Finishes the form with values that need the context, then builds the subsystem tree panel
	 * and adds the star button to it.
	 */
	private void initValues() {

		// model & components
		this.treeModel = new TTSsModel(context.getChain().getRootSubsystem());
		// panelTree is not created by initComponents, so it is built here and then placed into
		// panelTreeArea below; the window is passed so dialogs opened from the tree panel have an
		// owner.
		this.panelTree = new MesNodeTTPanel(window,treeModel,true);
		this.panelTree.getTreeTable().setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
		this.panelTree.showList(context.getChain());

		// Button
		this.buttonMainSubsystem.setText(Keys.Seleccionar);
		this.buttonOeeConfig.setText(Keys.Seleccionar);
		this.buttonPeriods.setText(Keys.Seleccionar);
		this.buttonGoals.setText(Keys.Seleccionar);
		this.buttonColumns.setText(Keys.Seleccionar);

		// panel tree
		this.panelTreeArea.add(this.panelTree);
		// split panel
		this.splitPane.setDividerLocation(0.25);
		// A resize weight of 0.25 hands a quarter of any extra width to the tree side and the rest
		// to the settings side.
		this.splitPane.setResizeWeight(0.25);
		// settings areas
		this.panelSettingsMainSs.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Subsistema_principal")));
		this.panelSettingsOee.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("OEE")));
		this.panelSettingsIntervals.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Periodos")));
		this.panelSettingsGoals.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Metas")));
		this.panelSettingsColumns.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Columnas")));

		// selected areas
		this.labelSelectedMainSubsystem.setText(context.getMainSubsystem().getName());
		this.labelSelectedOee.setText(context.getSelectedEffectivenessReport().getName());
		// Red marks that no periods have been chosen yet; buttonPeriodsActionPerformed turns the
		// label blue once the user accepts an interval list.
		this.labelSelectedIntervals.setText(Keys.get("Seleccione_Intervalos"));
		this.labelSelectedGoals.setText("...");

		this.labelSelectedMainSubsystem.setForeground(Color.BLUE);
		this.labelSelectedOee.setForeground(Color.BLUE);
		this.labelSelectedIntervals.setForeground(Color.RED);
		this.labelSelectedGoals.setForeground(Color.BLUE);

		// agregar botón "selección subsistema"
		JButton button = new JButton(new SimpleAction("") {
			@Override
			public void actionPerformed(ActionEvent e) {
				setMainSubsystem();
			}
		});
		button.setIcon(IconLoader.load("/icons/star.png"));
		button.setToolTipText(Keys.get("Marcar_el_subsistema_seleccionado_como_Subsistema_Principal"));
		button.setMargin(new Insets(2, 4, 2, 4));
		this.panelTree.getPanelButtonsAreaRight().add(button);

	}

	/**
	 * Builds a fresh RpcCalculator for each call, so the result reflects the settings in the
	 * context at call time, and stores the map keyed by Subsystem in the context rather than
	 * returning it.
	 */
	public void calculate() {

		try {

			RpcCalculator calculator = new RpcCalculator(context);
			Map<Subsystem,RpcIndicators> data = calculator.calculate();
			context.setIndicators(data);

		} catch (VisitException ex) {
			// On either exception the error is only logged and setIndicators is skipped, so the
			// context keeps whatever indicators it held before and the caller gets no signal of
			// failure.
			Logger.getLogger(RpcCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
		} catch (PropagationException ex) {
			Logger.getLogger(RpcCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
		}

	}

	public JSplitPane getSplitPane(){
		return this.splitPane;
	}

	/**
	 * Returns the subsystems whose rows are checked in the tree model, which is independent of the
	 * single main subsystem held in the context.
	 */
	public List<Subsystem>getSelectedSs(){
		return this.treeModel.getCheckedData();
	}

	public void setMainSubsystem() {

		// With no row selected there is nothing to promote, so the user is warned and neither the
		// label nor the context changes.
		if (panelTree.getTreeTable().getSelectedNode() == null) {
			Utilities.showWarn(window, Keys.get("Seleccione_primero_un_subsistema_de_la_tabla"));
			return;
		}

		// The cast relies on every node of the tree table being a Subsystem, as the model is built
		// from the chain's root subsystem.
		Subsystem ss = (Subsystem) panelTree.getTreeTable().getSelectedNode();
		this.labelSelectedMainSubsystem.setText(ss.getName());
		this.context.setMainSubsystem(ss);

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        splitPane = new javax.swing.JSplitPane();
        panelTreeArea = new javax.swing.JPanel();
        panelCalculateArea = new javax.swing.JPanel();
        panelSettingsMainSs = new javax.swing.JPanel();
        buttonMainSubsystem = new javax.swing.JButton();
        labelSelectedMainSubsystem = new javax.swing.JLabel();
        panelSettingsOee = new javax.swing.JPanel();
        buttonOeeConfig = new javax.swing.JButton();
        labelSelectedOee = new javax.swing.JLabel();
        panelSettingsIntervals = new javax.swing.JPanel();
        buttonPeriods = new javax.swing.JButton();
        labelSelectedIntervals = new javax.swing.JLabel();
        panelSettingsGoals = new javax.swing.JPanel();
        buttonGoals = new javax.swing.JButton();
        labelSelectedGoals = new javax.swing.JLabel();
        panelSettingsColumns = new javax.swing.JPanel();
        buttonColumns = new javax.swing.JButton();
        panelSettingsClusterMt = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        checkMtSystemic = new javax.swing.JRadioButton();
        checkMtCluster = new javax.swing.JRadioButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        checkClusterFleet = new javax.swing.JRadioButton();
        checkClusterMean = new javax.swing.JRadioButton();

        // A line-axis BoxLayout with the split pane as the only child lets the split pane take the
        // whole panel.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // The initial divider is 250 pixels; initValues later sets it again as a proportion of the
        // width.
        splitPane.setDividerLocation(250);

        panelTreeArea.setLayout(new javax.swing.BoxLayout(panelTreeArea, javax.swing.BoxLayout.LINE_AXIS));
        splitPane.setLeftComponent(panelTreeArea);

        // Page-axis layout stacks the settings rows top to bottom in the order they are added
        // below.
        panelCalculateArea.setLayout(new javax.swing.BoxLayout(panelCalculateArea, javax.swing.BoxLayout.PAGE_AXIS));

        // The huge width lets each row stretch horizontally while the 60-pixel height cap stops
        // the page-axis BoxLayout from growing the rows vertically.
        panelSettingsMainSs.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsMainSs.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonMainSubsystem.setText("<Seleccionar>");
        buttonMainSubsystem.setPreferredSize(new java.awt.Dimension(120, 25));
        buttonMainSubsystem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonMainSubsystemActionPerformed(evt);
            }
        });
        panelSettingsMainSs.add(buttonMainSubsystem);

        labelSelectedMainSubsystem.setText("<ss>");
        panelSettingsMainSs.add(labelSelectedMainSubsystem);

        panelCalculateArea.add(panelSettingsMainSs);

        panelSettingsOee.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsOee.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonOeeConfig.setText("<Seleccionar>");
        buttonOeeConfig.setPreferredSize(new java.awt.Dimension(120, 25));
        buttonOeeConfig.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOeeConfigActionPerformed(evt);
            }
        });
        panelSettingsOee.add(buttonOeeConfig);

        labelSelectedOee.setText("<oee>");
        panelSettingsOee.add(labelSelectedOee);

        panelCalculateArea.add(panelSettingsOee);

        panelSettingsIntervals.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsIntervals.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonPeriods.setText("<Seleccionar>");
        buttonPeriods.setPreferredSize(new java.awt.Dimension(120, 25));
        buttonPeriods.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPeriodsActionPerformed(evt);
            }
        });
        panelSettingsIntervals.add(buttonPeriods);

        labelSelectedIntervals.setText("<intervals>");
        panelSettingsIntervals.add(labelSelectedIntervals);

        panelCalculateArea.add(panelSettingsIntervals);

        panelSettingsGoals.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsGoals.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonGoals.setText("<Seleccionar>");
        buttonGoals.setPreferredSize(new java.awt.Dimension(120, 25));
        buttonGoals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGoalsActionPerformed(evt);
            }
        });
        panelSettingsGoals.add(buttonGoals);

        labelSelectedGoals.setText("<goals>");
        panelSettingsGoals.add(labelSelectedGoals);

        panelCalculateArea.add(panelSettingsGoals);

        panelSettingsColumns.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsColumns.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonColumns.setText("<Seleccionar>");
        buttonColumns.setPreferredSize(new java.awt.Dimension(120, 25));
        buttonColumns.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonColumnsActionPerformed(evt);
            }
        });
        panelSettingsColumns.add(buttonColumns);

        panelCalculateArea.add(panelSettingsColumns);

        panelSettingsClusterMt.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get2("Algoritmo_Tiempos_Medios")));
        // This row gets a 120-pixel cap instead of 60 because it holds two stacked lines of radio
        // buttons.
        panelSettingsClusterMt.setMaximumSize(new java.awt.Dimension(1000000, 120));
        panelSettingsClusterMt.setLayout(new javax.swing.BoxLayout(panelSettingsClusterMt, javax.swing.BoxLayout.Y_AXIS));

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Usar algoritmo:");
        jPanel1.add(jLabel1);

        // buttonGroup1 makes Sistémico and Cluster mutually exclusive; Sistémico starts selected.
        buttonGroup1.add(checkMtSystemic);
        checkMtSystemic.setSelected(true);
        checkMtSystemic.setText("Sistémico");
        checkMtSystemic.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkMtSystemicActionPerformed(evt);
            }
        });
        jPanel1.add(checkMtSystemic);

        buttonGroup1.add(checkMtCluster);
        checkMtCluster.setText("Cluster");
        checkMtCluster.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkMtClusterActionPerformed(evt);
            }
        });
        jPanel1.add(checkMtCluster);

        panelSettingsClusterMt.add(jPanel1);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel2.setText("Tipo de métrica:");
        jPanel2.add(jLabel2);

        // buttonGroup2 makes Flota and Promedio mutually exclusive; Flota starts selected.
        buttonGroup2.add(checkClusterFleet);
        checkClusterFleet.setSelected(true);
        checkClusterFleet.setText("Flota");
        checkClusterFleet.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkClusterFleetActionPerformed(evt);
            }
        });
        jPanel2.add(checkClusterFleet);

        buttonGroup2.add(checkClusterMean);
        checkClusterMean.setText("Promedio");
        checkClusterMean.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkClusterMeanActionPerformed(evt);
            }
        });
        jPanel2.add(checkClusterMean);

        panelSettingsClusterMt.add(jPanel2);

        panelCalculateArea.add(panelSettingsClusterMt);

        splitPane.setRightComponent(panelCalculateArea);

        add(splitPane);
    }// </editor-fold>//GEN-END:initComponents

	/**
	 * Opens the period dialog on the context's chain and, on acceptance, stores both the full user
	 * interval and the list of intervals in the context.
	 */
	private void buttonPeriodsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPeriodsActionPerformed

		// iniciar dialog
		SimpleIntervalListDialog dialog = new SimpleIntervalListDialog(window, this.context.getChain());

		// When intervals were saved before, they are loaded together with the user interval, so
		// reopening shows the previous choice; on first use the list is null and the dialog opens
		// with nothing loaded.
		if (this.context.getIntervals() != null) {
			dialog.loadIntervals(context.getIntervals(), context.getUserInterval());
		}

		// mostrar
		dialog.showMe();

		// procesar información
		if (dialog.isOk()) {

			// leer intervalos
			IInterval fullInterval = dialog.getFullUserInterval();
			List<IInterval> intervals = dialog.getIntervalList();

			// resguardar
			context.setFullInterval(fullInterval);
			context.setIntervals(intervals);

			// actualizar etiqueta
			this.labelSelectedIntervals.setForeground(Color.BLUE);
			// Shows a count plus a localized word: for three accepted intervals the label reads "3
			// " followed by the text Keys gives for "intervalos".
			this.labelSelectedIntervals.setText(String.format("%s %s", intervals.size(), Keys.get("intervalos")));

		}

	}//GEN-LAST:event_buttonPeriodsActionPerformed

	/**
	 * Alternative to the star button: picks the main subsystem from a dialog over the chain's tree
	 * instead of the tree-table selection.
	 */
	private void buttonMainSubsystemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonMainSubsystemActionPerformed

		// iniciar dialog
		SingleSelectionDialog dialog = new SingleSelectionDialog(panelTreeArea, context.getChain().getRootSubsystem());

		// mostrar
		dialog.showMe();

		// procesar seleccion
		if (dialog.isOk()) {
			// The selected node is cast to Subsystem, since the dialog is built from the root
			// subsystem.
			Subsystem ss = (Subsystem) dialog.getSelectedNode();

			// save changes
			this.context.setMainSubsystem(ss);
			labelSelectedMainSubsystem.setText(ss.getName());

		}

	}//GEN-LAST:event_buttonMainSubsystemActionPerformed

	/**
	 * Lets the user pick one effectiveness report from the context's list; cancelling leaves the
	 * earlier report and label unchanged.
	 */
	private void buttonOeeConfigActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOeeConfigActionPerformed

		// iniciar dialofo
		OeeConfigDialog dialogOee = new OeeConfigDialog(this.window, context.getEffReportList(), 0);

		// mostrar
		dialogOee.showMe();

		// leer seleccion
		if (dialogOee.isOk()) {
			EffectivenessReport report = dialogOee.getSelectedReport();

			// save changes
			this.context.setSelectedEffectivenessReport(report);
			this.labelSelectedOee.setText(report.getName());

		}

	}//GEN-LAST:event_buttonOeeConfigActionPerformed

	/**
	 * Chooses a goal container from the context's goal manager for the chain.
	 */
	private void buttonGoalsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGoalsActionPerformed

		// iniciar
		RmesGoalContainerSelectionDialog dialog = new RmesGoalContainerSelectionDialog(window, context.getChain(), context.getGoalManager());


		// mostrar
		dialog.showMe();

		// On cancel the method returns early, keeping the earlier container in the context and the
		// earlier label text.
		if (!dialog.isOk()) {
			return;
		}

		// seleccion
		RmesGoalContainer selectedGoalContainer = dialog.getContainer();

		// resguardar
		this.context.setSelectedGoalContainer(selectedGoalContainer);
		this.labelSelectedGoals.setText(selectedGoalContainer.getName());



	}//GEN-LAST:event_buttonGoalsActionPerformed

	/**
	 * Column choice is stored in the context as one boolean per entry from the dialog; unlike the
	 * other rows, no label is updated.
	 */
	private void buttonColumnsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonColumnsActionPerformed


		RpcColSelectorDialog colDialog = new RpcColSelectorDialog(window, context);
		colDialog.showMe();

		if(colDialog.isOk()){

			// The array comes straight from the dialog and is handed to the context as is.
			boolean[]rows = colDialog.getRows();
			this.context.setColSelection(rows);

		}

	}//GEN-LAST:event_buttonColumnsActionPerformed

    /**
     * Both mean-time handlers read checkMtCluster, so whichever radio fires, the context gets true
     * only when Cluster is selected and false when Sistémico is.
     */
    private void checkMtSystemicActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkMtSystemicActionPerformed

		context.setUseClusterMeanTimes(this.checkMtCluster.isSelected());

    }//GEN-LAST:event_checkMtSystemicActionPerformed

    /**
     * Same expression as the Sistémico handler, so the flag stays consistent whichever radio
     * button the user clicks.
     */
    private void checkMtClusterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkMtClusterActionPerformed

    	context.setUseClusterMeanTimes(this.checkMtCluster.isSelected());

    }//GEN-LAST:event_checkMtClusterActionPerformed

    /**
     * Both metric handlers read checkClusterFleet: selecting Flota stores FLEET and selecting
     * Promedio stores MEAN.
     */
    private void checkClusterFleetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkClusterFleetActionPerformed
		context.setType(this.checkClusterFleet.isSelected() ? KpiClusterMetricType.FLEET : KpiClusterMetricType.MEAN);

    }//GEN-LAST:event_checkClusterFleetActionPerformed

    private void checkClusterMeanActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkClusterMeanActionPerformed
    	// Identical to the Flota handler, since in the group the state of one radio button decides
    	// both cases.
    	context.setType(this.checkClusterFleet.isSelected() ? KpiClusterMetricType.FLEET : KpiClusterMetricType.MEAN);
    }//GEN-LAST:event_checkClusterMeanActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonColumns;
    private javax.swing.JButton buttonGoals;
    /**
     * buttonGroup1 groups the two mean-time algorithm radios and buttonGroup2 the two metric-type
     * radios, set up in initComponents.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JButton buttonMainSubsystem;
    private javax.swing.JButton buttonOeeConfig;
    private javax.swing.JButton buttonPeriods;
    private javax.swing.JRadioButton checkClusterFleet;
    private javax.swing.JRadioButton checkClusterMean;
    private javax.swing.JRadioButton checkMtCluster;
    private javax.swing.JRadioButton checkMtSystemic;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel labelSelectedGoals;
    private javax.swing.JLabel labelSelectedIntervals;
    private javax.swing.JLabel labelSelectedMainSubsystem;
    private javax.swing.JLabel labelSelectedOee;
    private javax.swing.JPanel panelCalculateArea;
    private javax.swing.JPanel panelSettingsClusterMt;
    private javax.swing.JPanel panelSettingsColumns;
    private javax.swing.JPanel panelSettingsGoals;
    private javax.swing.JPanel panelSettingsIntervals;
    private javax.swing.JPanel panelSettingsMainSs;
    private javax.swing.JPanel panelSettingsOee;
    private javax.swing.JPanel panelTreeArea;
    private javax.swing.JSplitPane splitPane;
    // End of variables declaration//GEN-END:variables

	private MesNodeTTPanel panelTree;
}
