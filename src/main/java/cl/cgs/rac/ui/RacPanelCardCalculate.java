/*
 * Lets the user choose an interval on a historic calendar, a set of equipment in a checkable tree,
 * two mean-time indicators and optional Pareto reports, then hands these choices to the shared
 * RacContext. Use is two-step: checkData validates the inputs and keeps the results in the aux
 * fields, and updateData then copies those fields and the checkbox states into the context. Call
 * updateData only after checkData has passed, because before that the aux fields are null or hold
 * an earlier selection. The constructor loads the chain's goals, which the availability-goal
 * checkbox uses.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.HistoricFullCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.ide.goals.tablemodel.UtilitiesGoals;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class RacPanelCardCalculate extends JPanel {

	/**
	 * Parent window for every dialog this panel opens.
	 */
	private final Window window;
	/**
	 * Shared state that receives the validated selection and the settings chosen in the dialogs.
	 */
	private final RacContext context;
	/**
	 * Goals loaded once for the context's chain and reused on every availability-goal selection.
	 */
	private final RmesGoalManager goalManager;

	private HistoricFullCalendarPanel calendar;
	private TTSsModel treeModel;
	private TTObject treeTable;
	private TTPanel ttPanel;

	// interm values
	private RacConsecuenceOptionsDialog critOptionsDialog;
	/**
	 * Interval cutter taken from the calendar by checkData and pushed to the context by
	 * updateData.
	 */
	private IIntervalCutter auxCutter;
	/**
	 * Selected equipment with an empty alias, filled by checkData.
	 */
	private List<Equipment> auxEqNoAliasList;
	/**
	 * Indicator codes filled by checkData, in checkbox order (see getIndicatorsMeanTimes).
	 */
	private List<Integer> auxMeanTimesIndList;

	/**
	 * Crea el panel de cálculo.
	 * 
	 * @param window
	 * @param context
	 */
	public RacPanelCardCalculate(final Window window, final RacContext context) {
		this.window = window;
		this.context = context;
		// Goals are loaded before the components are built because the availability checkbox
		// handler needs them.
		this.goalManager = new RmesGoalManagerLoader().loadGoals(context
				.getChain());
		// initComponents must run first: initValues and initI18N use the Swing fields it creates.
		initComponents();
		this.initValues();
		initI18N();

	}

	/**
	 * Replaces the placeholder texts set in initComponents with localized labels.
	 */
	private void initI18N() {
		this.checkMtbf.setText(Keys.MTBF);
		this.checkMttr.setText(Keys.MTTR);
		this.checkMtbs.setText(Keys.MTBS);
		this.checkMtti.setText(Keys.MTTI);
		this.checkParetoCauses.setText(Keys.get("Pareto_Causas"));
		this.checkParetoSymptoms.setText(Keys.get("Pareto_Sintomas"));
		this.buttonSettingsMIssionTime.setText(Keys.get("Mission_Time"));
		this.buttonSettingsCrit.setText(Keys.Consecuencia);
		this.checkGoalsAvail.setText(Keys.get("Disponibilidad"));
	}

	private void initValues() {
		// The calendar and tree are built here, not in initComponents, because they need the
		// window and the context's chain.
		this.calendar = new HistoricFullCalendarPanel(window, context.getChain(), true);
		this.panelCalendar.add(calendar);

		// Inicializacion de tree table
		this.treeModel = new TTSsModel(context.getChain().getRootSubsystem());
		this.treeTable = new TTObject(treeModel, true);
		// Every tree node can be checked, so a MultipleMachine configuration or single equipment
		// can be chosen.
		this.treeTable.setAllCheckableModel();
		this.ttPanel = new TTPanel(this, this.treeTable);
		this.panelTree.add(ttPanel);

		// MTBF and MTTR start selected, so the default state already has the two indicators that
		// checkData requires.
		this.checkMtbf.setSelected(true);
		this.checkMttr.setSelected(true);
	}

	/**
	 * Checks the calendar, the tree and the indicators in that order and throws a RacException
	 * with a localized message at the first rule that fails.
	 */
	public void checkData() throws RacException {
		// 1. Calendar data
		if (!calendar.checkCalendarData()) {
			throw new RacException(
					Keys.get("Debe_ingresar_un_intervalo_y_metrica_validos"));
		}
		// Cleared first so that a failed getIntervalCutter leaves null rather than an earlier
		// cutter.
		this.auxCutter = null;
		try {
			this.auxCutter = calendar.getIntervalCutter();
		} catch (CalendarException ex) {
			throw new RacException(Keys.get("Intervalo_incorrecto"));
		}
		// 2. Tree data (una configuracion multiple maquina o bien 3 o mas
		// equipos, no ambas cosas)
		List<Subsystem> checkedData = treeModel.getCheckedData();
		// Null means the checked nodes match neither accepted shape (see getEquimentList).
		List<Equipment> eqList = this.getEquimentList(checkedData);
		if (eqList == null) {
			throw new RacException(
					Keys.get("Debe_seleccionar_una_configuracion_con_mas_de_2_equipos_o_mas_de_dos_equipos"));
		}
		// Only equipment with an empty alias is counted. Example: four equipment with one alias
		// leaves three and passes; with two aliases it leaves two and fails.
		this.auxEqNoAliasList = new ArrayList<Equipment>();
		for (Equipment eq : eqList) {
			if (eq.getAlias().isEmpty()) {
				this.auxEqNoAliasList.add(eq);
			}
		}
		if (auxEqNoAliasList.size() < 3) {
			throw new RacException(
					Keys.get("La_seleccion_de_contener_al_menos_3_equipos_que_no_sean_alias"));
		}
		// 3. Indicadores
		this.auxMeanTimesIndList = this.getIndicatorsMeanTimes();
		// Exactly two indicators are required: one or three selected both fail.
		if (auxMeanTimesIndList.size() != 2) {
			throw new RacException(Keys.get("Debe_seleccionar_2_indicadores"));
		}
	}

	/**
	 * Writes the values validated by checkData and the current checkbox states into the context.
	 */
	public void updateData() {
		// If either mission-time date is missing, both are reset to the current time, so the
		// context never holds only one of them.
		if (context.getMissionTimeDateNextDetention() == null
				|| context.getMissionTimeDateRunningTime() == null) {
			context.setMissionTimeRunningTime(new Date());
			context.setMissionTimeNextDetention(new Date());
		}
		// Created on first use so that consequence options exist even if the user never opened the
		// consequence dialog.
		if (critOptionsDialog == null) {
			critOptionsDialog = new RacConsecuenceOptionsDialog(window, context);
		}

		// Always set to true, whatever the user selected.
		context.setDisableJkLogN(true);
		context.setIntervalCutter(auxCutter);
		context.setEqNoAliasList(auxEqNoAliasList);
		context.setMeanTimesIndList(auxMeanTimesIndList);
		context.setUseParetoCauses(this.checkParetoCauses.isSelected());
		context.setUseParetoSymptoms(this.checkParetoSymptoms.isSelected());
		context.setOptionsConsecuence(critOptionsDialog.getOptions());
	}

	/**
	 * Accepts either one checked MultipleMachine with at least three equipment below it, or three
	 * or more checked nodes that are all Equipment. Otherwise it returns null. Example: two
	 * checked equipment fall through to the final null.
	 */
	private List<Equipment> getEquimentList(List<Subsystem> checkedData) {
		if (checkedData.size() == 1
				&& checkedData.get(0) instanceof MultipleMachine) {
			Subsystem ssMain = checkedData.get(0);
			List<Equipment> eqList = this.treeModel
					.getAllEquipmentsInTreeFromParentConfiguration(ssMain);
			// Records the chosen configuration in the context before the size check, so it is set
			// even when null is returned.
			context.setOneConfigSelected(ssMain);
			return eqList.size() >= 3 ? eqList : null;
		} else if (checkedData.size() >= 3) {
			// Clears any configuration recorded by an earlier call, since this is a selection of
			// individual equipment.
			context.setOneConfigSelected(null);
			List<Equipment> eqList = new ArrayList<Equipment>();
			for (Subsystem ss : checkedData) {
				if (ss instanceof Equipment) {
					eqList.add((Equipment) ss);
				} else {
					// One checked node that is not Equipment rejects the whole selection.
					return null;
				}
			}
			return eqList.size() >= 3 ? eqList : null;
		}
		return null;
	}

	/**
	 * Returns the codes of the selected indicators in checkbox order, not code order. Example:
	 * MTTR and MTBS selected give [2, 1].
	 */
	private List<Integer> getIndicatorsMeanTimes() {
		/*
		 * MTBF: 0 MTBS: 1 MTTR: 2 MTTI: 3
		 */
		List<Integer> auxMeanTimesIndList = new ArrayList<Integer>();
		if (checkMtbf.isSelected())
			auxMeanTimesIndList.add(0);
		if (checkMttr.isSelected())
			auxMeanTimesIndList.add(2);
		if (checkMtbs.isSelected())
			auxMeanTimesIndList.add(1);
		if (checkMtti.isSelected())
			auxMeanTimesIndList.add(3);
		return auxMeanTimesIndList;
	}

	/**
	 * Builds a new mission-time dialog on each call. The dialog works on the context directly.
	 */
	private void missionTimeControls() {
		RacMissionTimeDialog dialog = new RacMissionTimeDialog(this.window,
				this.context);
		dialog.showMe();
	}

	//@formatter:off
	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

    // Lays out a split pane with the tree on the left and, on the right, a vertical stack of
    // goals, settings buttons, indicators, optional reports and the scrolled calendar.
    panelMain = new javax.swing.JPanel();
    splitMain = new javax.swing.JSplitPane();
    panelTree = new javax.swing.JPanel();
    panelControls = new javax.swing.JPanel();
    panelGoals = new javax.swing.JPanel();
    checkGoalsAvail = new javax.swing.JCheckBox();
    panelSettings = new javax.swing.JPanel();
    buttonSettingsMIssionTime = new javax.swing.JButton();
    // Gap of 30 to 35 pixels between the two settings buttons.
    filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(30, 0), new java.awt.Dimension(35, 0));
    buttonSettingsCrit = new javax.swing.JButton();
    panelCheckbox = new javax.swing.JPanel();
    panelChecBoxInner = new javax.swing.JPanel();
    checkMtbf = new javax.swing.JCheckBox();
    checkMttr = new javax.swing.JCheckBox();
    checkMtbs = new javax.swing.JCheckBox();
    checkMtti = new javax.swing.JCheckBox();
    jPanel1 = new javax.swing.JPanel();
    jPanel2 = new javax.swing.JPanel();
    checkParetoCauses = new javax.swing.JCheckBox();
    checkParetoSymptoms = new javax.swing.JCheckBox();
    scrollCalendar = new javax.swing.JScrollPane();
    panelCalendar = new javax.swing.JPanel();

    this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

    panelMain.setMinimumSize(new java.awt.Dimension(800, 600));
    panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.X_AXIS));

    // Divider starts 400 pixels from the left, giving the tree that width.
    splitMain.setDividerLocation(400);

    panelTree.setMaximumSize(new java.awt.Dimension(3000, 3000));
    panelTree.setLayout(new javax.swing.BoxLayout(panelTree, javax.swing.BoxLayout.X_AXIS));
    splitMain.setLeftComponent(panelTree);

    panelControls.setLayout(new javax.swing.BoxLayout(panelControls, javax.swing.BoxLayout.PAGE_AXIS));

    panelGoals.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas")));
    // The small maximum heights stop the vertical BoxLayout from stretching these bordered panels;
    // spare height goes to the calendar scroll pane.
    panelGoals.setMaximumSize(new java.awt.Dimension(100000, 47));
    panelGoals.setLayout(new javax.swing.BoxLayout(panelGoals, javax.swing.BoxLayout.X_AXIS));

    checkGoalsAvail.setText("Disponibilidad");
    checkGoalsAvail.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        checkGoalsAvailActionPerformed(evt);
      }
    });
    panelGoals.add(checkGoalsAvail);

    panelControls.add(panelGoals);

    panelSettings.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Controles")));
    panelSettings.setMaximumSize(new java.awt.Dimension(1000000, 50));
    panelSettings.setLayout(new javax.swing.BoxLayout(panelSettings, javax.swing.BoxLayout.LINE_AXIS));

    buttonSettingsMIssionTime.setText("Mission Time");
    buttonSettingsMIssionTime.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonSettingsMIssionTimeActionPerformed(evt);
      }
    });
    panelSettings.add(buttonSettingsMIssionTime);
    panelSettings.add(filler1);

    buttonSettingsCrit.setText("<Consecuencia>");
    buttonSettingsCrit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        buttonSettingsCritActionPerformed(evt);
      }
    });
    panelSettings.add(buttonSettingsCrit);

    panelControls.add(panelSettings);

    panelCheckbox.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Indicadores")));
    panelCheckbox.setMaximumSize(new java.awt.Dimension(32851, 150));
    panelCheckbox.setMinimumSize(new java.awt.Dimension(130, 10));
    panelCheckbox.setPreferredSize(new java.awt.Dimension(300, 150));
    panelCheckbox.setLayout(new javax.swing.BoxLayout(panelCheckbox, javax.swing.BoxLayout.X_AXIS));

    panelChecBoxInner.setMaximumSize(new java.awt.Dimension(200000, 20000));
    panelChecBoxInner.setLayout(new javax.swing.BoxLayout(panelChecBoxInner, javax.swing.BoxLayout.Y_AXIS));

    // Placeholder texts like this one are replaced in initI18N.
    checkMtbf.setText("<checkMtbf>");
    checkMtbf.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        checkMtbfActionPerformed(evt);
      }
    });
    panelChecBoxInner.add(checkMtbf);

    checkMttr.setText("<checkMttr>");
    checkMttr.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        checkMttrActionPerformed(evt);
      }
    });
    panelChecBoxInner.add(checkMttr);

    checkMtbs.setText("<checkMtbs>");
    checkMtbs.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        checkMtbsActionPerformed(evt);
      }
    });
    panelChecBoxInner.add(checkMtbs);

    checkMtti.setText("<checkMtti>");
    checkMtti.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        checkMttiActionPerformed(evt);
      }
    });
    panelChecBoxInner.add(checkMtti);

    panelCheckbox.add(panelChecBoxInner);

    panelControls.add(panelCheckbox);

    jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Reportes_opcionales")));
    jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2, javax.swing.BoxLayout.Y_AXIS));

    checkParetoCauses.setText("<Pareto Causas>");
    checkParetoCauses.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        checkParetoCausesActionPerformed(evt);
      }
    });
    jPanel2.add(checkParetoCauses);

    checkParetoSymptoms.setText("<Paerto Sintomas>");
    checkParetoSymptoms.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        checkParetoSymptomsActionPerformed(evt);
      }
    });
    jPanel2.add(checkParetoSymptoms);

    jPanel1.add(jPanel2);

    panelControls.add(jPanel1);

    panelCalendar.setLayout(new javax.swing.BoxLayout(panelCalendar, javax.swing.BoxLayout.LINE_AXIS));
    // The calendar panel stays empty here; initValues adds the calendar to it.
    scrollCalendar.setViewportView(panelCalendar);

    panelControls.add(scrollCalendar);

    splitMain.setRightComponent(panelControls);

    panelMain.add(splitMain);

    this.add(panelMain);
  }

  /**
   * Runs on every click and stores in the context whatever goal the selector returns for this
   * checkbox.
   */
  private void checkGoalsAvailActionPerformed(ActionEvent evt) {
	  final JCheckBox check = (JCheckBox)evt.getSource();
	  this.context.setGoalAvail(UtilitiesGoals.getGoalFromSelectorSingle(this.window, check, this.context.getChain(), this.goalManager));
  }

	private void buttonSettingsMIssionTimeActionPerformed(ActionEvent evt) {
		this.missionTimeControls();
	}

	/**
	 * The indicator and Pareto checkboxes have empty handlers: their states are read later by
	 * getIndicatorsMeanTimes and updateData.
	 */
	private void checkMtbfActionPerformed(ActionEvent evt) {
	}

	private void checkMttrActionPerformed(ActionEvent evt) {
	}

	private void checkMtbsActionPerformed(ActionEvent evt) {
	}

	private void checkMttiActionPerformed(ActionEvent evt) {
	}

	private void checkParetoCausesActionPerformed(ActionEvent evt) {
	}

	private void checkParetoSymptomsActionPerformed(ActionEvent evt) {
	}

	/**
	 * Replaces any earlier dialog, so updateData takes its options from the most recently opened
	 * one.
	 */
	private void buttonSettingsCritActionPerformed(ActionEvent evt) {
		critOptionsDialog = new RacConsecuenceOptionsDialog(this.window,
				this.context);
		critOptionsDialog.showMe();
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton buttonSettingsCrit;
	private javax.swing.JButton buttonSettingsMIssionTime;
	private javax.swing.JCheckBox checkGoalsAvail;
	private javax.swing.JCheckBox checkMtbf;
	private javax.swing.JCheckBox checkMtbs;
	private javax.swing.JCheckBox checkMtti;
	private javax.swing.JCheckBox checkMttr;
	private javax.swing.JCheckBox checkParetoCauses;
	private javax.swing.JCheckBox checkParetoSymptoms;
	private javax.swing.Box.Filler filler1;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel panelCalendar;
	private javax.swing.JPanel panelChecBoxInner;
	private javax.swing.JPanel panelCheckbox;
	private javax.swing.JPanel panelControls;
	private javax.swing.JPanel panelGoals;
	private javax.swing.JPanel panelMain;
	private javax.swing.JPanel panelSettings;
	private javax.swing.JPanel panelTree;
	private javax.swing.JScrollPane scrollCalendar;
	private javax.swing.JSplitPane splitMain;
	// End of variables declaration//GEN-END:variables
}
