/*
 * Swing panel that gathers report settings from the user and turns them into a report panel. The
 * left side of a split pane shows a checkable subsystem tree. The right side holds the
 * main-subsystem choice, the stoppage-type selection, a historic calendar, systemic and
 * accumulated goal pickers, the OEE report choice, a Pareto option and the mean-time algorithm
 * radios. Each handler writes its choice straight into the shared RDCContext, which carries the
 * settings between clicks. calculate() validates everything through updateData(), stores the
 * interval cutter, runs RDCCalculator and wraps the result in RDCMainReportPanel, or returns null
 * after telling the user why.
 */
package cl.cgs.rdc.ui;

import cl.cgs.rdc.gui.RDCCalculator;
import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rdc.gui.RDCReportException;
import cl.cgs.rmes.calculators.TypeSelectionDialog;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.ide.common.calendar.HistoricFullCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.common.dialog.OeeConfigDialog;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.GoalRow;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.ide.goals.tablemodel.UtilitiesGoals;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconLoader;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.components.SingleSelectionDialog;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class RDCCalculatePanel extends JPanel {

    /**
     * Used only by calculate(), to log a failed calculation before the user sees the message.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(RDCCalculatePanel.class);
    /**
     * Shared settings object: every handler and updateData() write into it, and RDCCalculator and
     * RDCMainReportPanel read from it.
     */
    private RDCContext context;
    /**
     * Loaded once in the constructor for the context's chain and passed to every goal selector, so
     * goals added elsewhere later are not seen by this panel.
     */
    private RmesGoalManager goalManager;
    /**
     * Supplies the interval checks and the interval cutter; created in initValues(), so it is null
     * until the constructor finishes.
     */
    private HistoricFullCalendarPanel calendar;
    /**
     * Source of the checked tree rows; updateData() filters them down to equipment.
     */
    private TTSsModel treeModel;
    private MesNodeTTPanel ttPanel;
    /**
     * Owner window for every dialog, warning and calendar this panel opens.
     */
    private final Window window;
    /**
     * One entry per ParetoFailureType, in the enum's order; handed to each TypeSelectionDialog as
     * the list of types to offer.
     */
    private MesTupleType[] mtts;
    /**
     * Selection state per tuple type, shared with every TypeSelectionDialog built here; it starts
     * with every type set to true.
     */
    private Map<MesTupleType, Boolean> mttToSelected;
    /**
     * Rebuilt on each press of the types button; the instance from initValues() only supplies the
     * initial type list for the context.
     */
    private TypeSelectionDialog typesDialog;



    /**
     * Creates new form RDCCalculatePanel
     */
    public RDCCalculatePanel(Window window, RDCContext context) {
        // The goal manager is loaded before initComponents() so it exists before any goal check
        // box can fire. initComponents() must run before the other two init methods, because they
        // use the widgets it creates.
        this.window = window;
        this.context = context;
        RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
        this.goalManager = loader.loadGoals(context.getChain());
        initComponents();
        initI18nResources();
        initValues();

    }

    /**
     * Replaces the placeholder texts that initComponents() sets in angle brackets with localized
     * titles. Both availability check boxes share the "A" title and both effective-usage boxes
     * share "UE"; the panel borders tell them apart.
     */
    private void initI18nResources() {       
        this.checkGoalsAccumEffUsage.setText(TitleGetter.getTitle("UE"));
        this.checkGoalsAccumAvail.setText(TitleGetter.getTitle("A"));
        this.checkGoalsSysAvail.setText(TitleGetter.getTitle("A"));
        this.checkGoalsSysEffUsage.setText(TitleGetter.getTitle("UE"));
        this.buttonOee.setText(Keys.get("OEE"));
        this.buttonMainSubsystem.setText(Keys.Seleccionar);
        this.buttonTypes.setText(Keys.Seleccionar);
        this.labelSelectedMainSubsystem.setText("...");
        this.checkParetoSysSubsystems.setText(Keys.get("Incluir_solo_equipos_seleccionados"));
        this.labelParetoSysSubsystemsInfo.setText(Keys.get("(no_se_incluiran_configuraciones)"));
        // Passing null shows "..." in red, so every goal label starts out marked as unset.
        updateGoalsLabel(null, labelGoalsSysAvail);
        updateGoalsLabel(null, labelGoalsSysEffUsage);
        updateGoalsLabel(null, labelGoalsAccumAvail);
        updateGoalsLabel(null, labelGoalsAccumEffUsage);
    }

    /**
     * Builds the parts that need the context: the calendar, the subsystem tree with its extra
     * actions, and the initial stoppage-type selection. It also pushes that selection into the
     * context.
     */
    private void initValues() {
        // The Pareto option starts checked; the context only receives its value when updateData()
        // runs.
        this.checkParetoSysSubsystems.setSelected(true);
        this.calendar = new HistoricFullCalendarPanel(window, context.getChain());
        this.panelCalendar.add(calendar);       
        this.treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        this.ttPanel = new MesNodeTTPanel(this, treeModel, true);
        this.ttPanel.getTreeTable().setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        // The tree lists the context's chain, and its root is the chain's root subsystem, so any
        // node the user picks belongs to the same chain as the goals and calendar.
        this.ttPanel.showList(context.getChain());
        this.panelTree.add(ttPanel);
        // Extends the tree's existing popup menu instead of replacing it, so the tree's own
        // entries stay in place.
        JPopupMenu popup = this.ttPanel.getTreeTable().getComponentPopupMenu();
        // Inserted at index 0 with a separator at index 1, so "mark as main" is the first popup
        // entry and sits above the tree's own items.
        popup.add(new JMenuItem(new SimpleAction(Keys.get2("Marcar como Principal")){

            @Override
            public void actionPerformed(ActionEvent e) {
                setMainSubsystem();
            }

        }), 0);
        popup.add(new JSeparator(), 1);
        // These borders replace the titled borders set in initComponents(), including the
        // placeholder title on the types panel.
        this.panelSettingsMainSs.setBorder(new TitledBorder(Keys.get("Subsistema_principal")));
        this.panelSettingsTypes.setBorder(new TitledBorder(Keys.get("Tipos_de_Detencion")));
        // Dereferences the context's main subsystem, so the context must already hold one when the
        // panel is built; otherwise this throws NullPointerException.
        this.labelSelectedMainSubsystem.setText(context.getSelectedMainSubsystem().getName());

       // A toolbar shortcut that does the same thing as the popup entry: it marks the tree's
       // selected row as the main subsystem.
       JButton button = new JButton(new SimpleAction("") {
            @Override
            public void actionPerformed(ActionEvent e) {
                setMainSubsystem();
            } });
       button.setIcon(IconLoader.load("/icons/star.png"));
       button.setToolTipText(Keys.get("Marcar_el_subsistema_seleccionado_como_Subsistema_Principal"));
       button.setMargin(new Insets(2, 4, 2, 4));
       ttPanel.getPanelButtonsAreaRight().add(button);
       // Maps each Pareto failure type to its tuple type. If two failure types share a tuple type,
       // mtts lists it twice but the EnumMap keeps a single entry for it.
       ParetoFailureType[] pfts = ParetoFailureType.values();
       this.mtts = new MesTupleType[pfts.length];
       // EnumMap needs the key class up front; the raw constructor yields a map keyed by
       // MesTupleType.
       this.mttToSelected = new EnumMap(MesTupleType.class);
         for(int i = 0; i < pfts.length; i++) {
            MesTupleType mtt = pfts[i].getFailureType().getMesTupleType();
            this.mtts[i] = mtt;
            this.mttToSelected.put(mtt, true);
        }
        // The dialog is created without being shown. Its type list, built from the all-true map,
        // becomes the context's starting selection, so a report can run even if the user never
        // opens the types dialog.
        this.typesDialog = new TypeSelectionDialog(window, mtts, mttToSelected);
        context.setSelectedTuples(typesDialog.getTypeList());

    }

    /**
     * Marks the row selected in the tree as the main subsystem, updating both the label and the
     * context. With no row selected it only warns. The selected node is cast to Subsystem, so a
     * node of another type would raise ClassCastException.
     */
    public void setMainSubsystem() {
        if (this.ttPanel.getTreeTable().getSelectedNode() == null) {
            Utilities.showWarn(window, Keys.get("Seleccione_primero_un_subsistema_de_la_tabla"));
        } else {
            Subsystem ss = ((Subsystem) this.ttPanel.getTreeTable().getSelectedNode());
            labelSelectedMainSubsystem.setText(ss.getName());
            context.setSelectedMainSubsystem(ss);
        }

    }
    /**
     * Returns a new list holding the fixed values 0 and 2; updateData() stores it in the context
     * as the mean-times indicator list.
     */
    private List<Integer> getIndicatorsMeanTimes() {
        List<Integer> list = new ArrayList();
        list.add(0);
        list.add(2);
        return list;
    }
    
  /**
   * Keeps only the nodes whose isEquipment() is true, preserving their order. An empty input gives
   * an empty list. A null input fails at size() with NullPointerException rather than with
   * RDCReportException.
   */
  private List<Subsystem> getEquimentList(List<Subsystem> checkedData) throws RDCReportException {

        List<Subsystem> eqList = new ArrayList();
        for (int i = 0; i < checkedData.size(); i++) {
            Subsystem selected = checkedData.get(i);
            if (selected.isEquipment()) {
                eqList.add(selected);
            }
        }
        return eqList;
    }

    /**
     * Validates the user's choices and copies the derived lists into the context. Checks run in
     * this order: main subsystem, calendar data, interval cutter, at least one checked equipment,
     * every equipment under the main subsystem, then one row per accumulated goal. Every check
     * throws before any context setter runs, so a failure leaves the context's previous report
     * data untouched.
     */
    private void updateData() throws RDCReportException {
        if(context.getSelectedMainSubsystem() == null) {
            throw new RDCReportException(Utilities.getString("Debe_seleccionar_una_configuracion_como_Subsistema_Principal_para_generar_el_reporte"));
        }
        if (!calendar.checkCalendarData()) {
            throw new RDCReportException(Utilities.getString("Debe_ingresar_un_intervalo_y_metrica_validos"));
        }
      // The cutter is built only to confirm the interval is usable; its result is discarded here,
      // and calculate() builds it again to store it.
      try {
            this.calendar.getIntervalCutter();
        } catch (CalendarException ex) {
            throw new RDCReportException(Keys.get("Intervalo_incorrecto"));
        }

        List<Subsystem> eqList = this.getEquimentList(treeModel.getCheckedData());

        // The null test is redundant after getEquimentList(), which never returns null; an empty
        // list leads to the error in the else branch.
        if (eqList != null && !eqList.isEmpty()) {
            verifyEquimentParent(context.getSelectedMainSubsystem(), eqList);

            // The main subsystem comes first, followed by the equipment in tree order. For
            // example, main M with checked E1 and E2 gives [M, E1, E2], while the equipment list
            // stays [E1, E2].
            List<Subsystem> ssList = new ArrayList();
            ssList.add(context.getSelectedMainSubsystem());
            ssList.addAll(eqList);
            
            List<Integer> indList = getIndicatorsMeanTimes();
                        
            // Accumulated goals may carry at most one row. An unset (null) goal passes this check.
            if (warnGoalsAcum(context.getGoalAvailAccum())) {
                throw new RDCReportException(String.format(Keys.get("La_meta_de_%s_acumulada_selecionada_solo_debe_contener_un_intervalo"),
                        TitleGetter.getTitle("A")));
            }
            if (warnGoalsAcum(context.getGoalEffUsageAccum())) {
                throw new RDCReportException(String.format(Keys.get("La_meta_de_%s_acumulada_selecionada_solo_debe_contener_un_intervalo"),
                        TitleGetter.getTitle("UE")));

            }
            
            context.setReportTitle(setTitle(eqList));
            context.setListName(Keys.get("Reporte_de_confiabilidad_extendido") + ": ");
            context.setEquipmentList(eqList);
            context.setMeanTimesIndList(indList);
            context.setSsList(ssList);
            // The Pareto option is read at calculation time, so toggling it needs no handler of
            // its own.
            context.setIncludeOnlySelectedSubsystemsOnParetoSys(checkParetoSysSubsystems.isSelected());
        } else {
            throw new RDCReportException(Utilities.getString("Debe_seleccionar_al_menos_un_equipo"));
        }
    }

    /**
     * Stops at the first equipment for which Utilities.isParent(main, equipment) is false. The
     * order of eqList therefore decides which failure is reported, although the message is the
     * same either way.
     */
    private void verifyEquimentParent(Subsystem configSelected, List<Subsystem> eqList) throws RDCReportException {
        for (int i = 0; i < eqList.size(); i++) {
            Subsystem eq = eqList.get(i);
            if (!Utilities.isParent(configSelected, eq)) {
                throw new RDCReportException(Keys.get("Todos_los_equipos_seleccionados_deben_ser_descendientes_del_Subsistema_Principal"));
            }
        }
    }

    /**
     * Shows the goal's name in blue, or "..." in red when the goal is null. Color is chosen from
     * the resulting text, so a goal actually named "..." would also show in red.
     */
    private void updateGoalsLabel(Goal goal, JLabel label) {
        label.setText((goal != null) ? goal.getName() : "...");
        label.setForeground(label.getText().equals("...") ? Color.red : Color.blue);
    }
    private boolean compareSsLists(List<Subsystem> ssList, List<Subsystem> listData) {

        if (ssList.size() == listData.size()) {
            for (int i = 0; i < listData.size(); i++) {
                Subsystem subsystemManual = listData.get(i);
                Subsystem subsystemList = ssList.get(i);
                if (subsystemManual != subsystemList) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Picks the report title from whether the tree's checked data is null: the main subsystem's
     * name if it is, otherwise a fixed "multiple equipment" text.
     */
    private String setTitle(List<Subsystem> ssList) {
        String titulo;
        if (treeModel.getCheckedData() == null) {
            //busqueda simple
            titulo = context.getSelectedMainSubsystem().getName();
        } else {
            //MULTIPLES EQUIPOS SECCIONADOS
            titulo = Keys.get("Seleccion_de_multiples_equipos");
        }
        return titulo;
    }

    /**
     * Opens the OEE dialog on the context's current report list and index. Only on OK are both the
     * chosen report and its index written back, so cancelling keeps the previous choice.
     */
    private void actionOeeConfig() {
        OeeConfigDialog dialogOee = new OeeConfigDialog(window, context.getEffectivenessReports(), context.getSelectedEffectivenessReportIndex());
        dialogOee.showMe();
        if(dialogOee.isOk()) {
            this.context.setSelecteEffectivenesReport(dialogOee.getSelectedReport());
            this.context.setSelectedEffectivenessReportIndex(dialogOee.getSelectedReportIndex());
        }
    }
    
    /**
     * Returns true only for a non-null goal with more than one row. Null and single-row goals both
     * return false.
     */
    private boolean warnGoalsAcum(Goal inputGoal) {
        boolean moreThanOneItem = false;
        if (inputGoal != null) {
            List<GoalRow> goalAvailAcumList = inputGoal.getGoalRowList();
            if (goalAvailAcumList.size() > 1) {
                moreThanOneItem = true;
            }
        }
        return moreThanOneItem;
    }
    
    /**
     * Runs the full calculation and returns a report panel for the caller to display, or null.
     * Null means either that validation failed, in which case the error is logged and its user
     * message shown, or that the calculator produced no data, in which case the user is asked to
     * generate again. Exceptions other than RDCReportException propagate to the caller.
     */
    public RDCMainReportPanel calculate() {
        try {
            this.updateData();
            RDCCalculator calculator = new RDCCalculator();
            try {
                // The cutter is stored only after updateData() has succeeded, so a failed
                // validation never replaces the context's interval.
                this.context.setIntervalCutter(calendar.getIntervalCutter());
            } catch (CalendarException ex) {
                throw new RDCReportException(Keys.get("Intervalo_incorrecto"));
            }
            RDCInputData rid = calculator.calculate(context);
            // The context keeps the new input data, and the report panel is built from the same
            // context, so it sees every setting collected here.
            if (rid != null) {
                context.setRid(rid);
                RDCMainReportPanel reportPanel = new RDCMainReportPanel(window, context);
                return reportPanel;
            }
            Utilities.showInfo(this, Keys.get2("Genere nuevamente el reporte por favor"));
        } catch (RDCReportException ex) {
            LOG.error("Error al calcular RDC", ex);
            Utilities.showInfo(this, ex.getUserMessage());
        }
       
        return null;

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // The two button groups make each radio pair mutually exclusive: algorithm (systemic or
        // cluster) and metric type (fleet or mean).
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jSplitPane1 = new javax.swing.JSplitPane();
        panelTree = new javax.swing.JPanel();
        panelControls = new javax.swing.JPanel();
        panelSettingsMainSs = new javax.swing.JPanel();
        buttonMainSubsystem = new javax.swing.JButton();
        labelSelectedMainSubsystem = new javax.swing.JLabel();
        panelSettingsTypes = new javax.swing.JPanel();
        buttonTypes = new javax.swing.JButton();
        panelCalendar = new javax.swing.JPanel();
        panelGoalsForPlot = new javax.swing.JPanel();
        panelGoalsSysAvail = new javax.swing.JPanel();
        checkGoalsSysAvail = new javax.swing.JCheckBox();
        labelGoalsSysAvail = new javax.swing.JLabel();
        panelGoalsSysEffUsage = new javax.swing.JPanel();
        checkGoalsSysEffUsage = new javax.swing.JCheckBox();
        labelGoalsSysEffUsage = new javax.swing.JLabel();
        panelOeeAndParetoSysArea = new javax.swing.JPanel();
        panelOeeArea = new javax.swing.JPanel();
        buttonOee = new javax.swing.JButton();
        panelParetoSysArea = new javax.swing.JPanel();
        checkParetoSysSubsystems = new javax.swing.JCheckBox();
        labelParetoSysSubsystemsInfo = new javax.swing.JLabel();
        panelGoalsAccum = new javax.swing.JPanel();
        panelGoalsAccumAvail = new javax.swing.JPanel();
        checkGoalsAccumAvail = new javax.swing.JCheckBox();
        labelGoalsAccumAvail = new javax.swing.JLabel();
        panelGoalsAccumEffUsage = new javax.swing.JPanel();
        checkGoalsAccumEffUsage = new javax.swing.JCheckBox();
        labelGoalsAccumEffUsage = new javax.swing.JLabel();
        panelSettingsClusterMt = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        checkMtSystemic = new javax.swing.JRadioButton();
        checkMtCluster = new javax.swing.JRadioButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        checkClusterFleet = new javax.swing.JRadioButton();
        checkClusterMean = new javax.swing.JRadioButton();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 32767));

        // The split pane fills this panel: the tree area on the left, and a vertical stack of
        // setting groups on the right.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // The tree area is kept at least 350 by 350 pixels, which limits how far the divider can
        // squeeze it.
        panelTree.setMinimumSize(new java.awt.Dimension(350, 350));
        panelTree.setLayout(new javax.swing.BoxLayout(panelTree, javax.swing.BoxLayout.LINE_AXIS));
        jSplitPane1.setLeftComponent(panelTree);

        panelControls.setLayout(new javax.swing.BoxLayout(panelControls, javax.swing.BoxLayout.PAGE_AXIS));

        panelSettingsMainSs.setBorder(javax.swing.BorderFactory.createTitledBorder("<Subsistema_Principal>"));
        // Large maximum widths paired with small maximum heights let each settings group stretch
        // sideways but not grow taller in the vertical BoxLayout.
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

        panelControls.add(panelSettingsMainSs);

        // Placeholder title; initValues() replaces it with the stoppage-types title.
        panelSettingsTypes.setBorder(javax.swing.BorderFactory.createTitledBorder("<Subsistema_Principal>"));
        panelSettingsTypes.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsTypes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonTypes.setText("<Seleccionar>");
        buttonTypes.setPreferredSize(new java.awt.Dimension(120, 25));
        buttonTypes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonTypesActionPerformed(evt);
            }
        });
        panelSettingsTypes.add(buttonTypes);

        panelControls.add(panelSettingsTypes);

        // Left empty here; initValues() adds the calendar component.
        panelCalendar.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Parametros")));
        panelCalendar.setMaximumSize(new java.awt.Dimension(32767, 250));
        panelCalendar.setMinimumSize(new java.awt.Dimension(200, 200));
        panelCalendar.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelControls.add(panelCalendar);

        // Systemic goals group: each row pairs a check box that opens a goal selector with a label
        // showing the chosen goal's name.
        panelGoalsForPlot.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas_sistemicas")));
        panelGoalsForPlot.setMaximumSize(new java.awt.Dimension(10000, 90));
        panelGoalsForPlot.setPreferredSize(new java.awt.Dimension(137, 80));
        panelGoalsForPlot.setLayout(new javax.swing.BoxLayout(panelGoalsForPlot, javax.swing.BoxLayout.PAGE_AXIS));

        panelGoalsSysAvail.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        checkGoalsSysAvail.setText("<Disponibilidad>");
        checkGoalsSysAvail.setMaximumSize(new java.awt.Dimension(200, 23));
        checkGoalsSysAvail.setMinimumSize(new java.awt.Dimension(200, 23));
        checkGoalsSysAvail.setPreferredSize(new java.awt.Dimension(200, 23));
        checkGoalsSysAvail.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkGoalsSysAvailActionPerformed(evt);
            }
        });
        panelGoalsSysAvail.add(checkGoalsSysAvail);

        labelGoalsSysAvail.setText("<...>");
        panelGoalsSysAvail.add(labelGoalsSysAvail);

        panelGoalsForPlot.add(panelGoalsSysAvail);

        panelGoalsSysEffUsage.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        checkGoalsSysEffUsage.setText("<Utilizacion Efectiva>");
        checkGoalsSysEffUsage.setMaximumSize(new java.awt.Dimension(200, 23));
        checkGoalsSysEffUsage.setMinimumSize(new java.awt.Dimension(200, 23));
        checkGoalsSysEffUsage.setPreferredSize(new java.awt.Dimension(200, 23));
        checkGoalsSysEffUsage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkGoalsSysEffUsageActionPerformed(evt);
            }
        });
        panelGoalsSysEffUsage.add(checkGoalsSysEffUsage);

        labelGoalsSysEffUsage.setText("<...>");
        panelGoalsSysEffUsage.add(labelGoalsSysEffUsage);

        panelGoalsForPlot.add(panelGoalsSysEffUsage);

        panelControls.add(panelGoalsForPlot);

        // Places the OEE report button and the Pareto option side by side in one row.
        panelOeeAndParetoSysArea.setMaximumSize(new java.awt.Dimension(32767, 100));
        panelOeeAndParetoSysArea.setLayout(new javax.swing.BoxLayout(panelOeeAndParetoSysArea, javax.swing.BoxLayout.LINE_AXIS));

        panelOeeArea.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Seleccion_Reporte_OEE")));
        panelOeeArea.setMaximumSize(new java.awt.Dimension(10000, 90));
        panelOeeArea.setPreferredSize(new java.awt.Dimension(85, 80));
        panelOeeArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonOee.setText("<OEE>");
        buttonOee.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOeeActionPerformed(evt);
            }
        });
        panelOeeArea.add(buttonOee);

        panelOeeAndParetoSysArea.add(panelOeeArea);

        panelParetoSysArea.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get("Pareto_Sist_Subsistemas")));
        panelParetoSysArea.setMaximumSize(new java.awt.Dimension(10000, 90));
        panelParetoSysArea.setPreferredSize(new java.awt.Dimension(85, 80));
        panelParetoSysArea.setLayout(new javax.swing.BoxLayout(panelParetoSysArea, javax.swing.BoxLayout.PAGE_AXIS));

        checkParetoSysSubsystems.setText("<Incluir solo equipos seleccionados>");
        panelParetoSysArea.add(checkParetoSysSubsystems);

        labelParetoSysSubsystemsInfo.setText("(este reporte no considera subsistemas)");
        panelParetoSysArea.add(labelParetoSysSubsystemsInfo);

        panelOeeAndParetoSysArea.add(panelParetoSysArea);

        panelControls.add(panelOeeAndParetoSysArea);

        // Accumulated goals group; updateData() rejects goals chosen here that have more than one
        // row.
        panelGoalsAccum.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas_Acumulado")));
        panelGoalsAccum.setMaximumSize(new java.awt.Dimension(100000, 90));
        panelGoalsAccum.setPreferredSize(new java.awt.Dimension(137, 80));
        panelGoalsAccum.setLayout(new javax.swing.BoxLayout(panelGoalsAccum, javax.swing.BoxLayout.PAGE_AXIS));

        panelGoalsAccumAvail.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        checkGoalsAccumAvail.setText("<Disponibilidad>");
        checkGoalsAccumAvail.setMaximumSize(new java.awt.Dimension(200, 23));
        checkGoalsAccumAvail.setMinimumSize(new java.awt.Dimension(200, 23));
        checkGoalsAccumAvail.setPreferredSize(new java.awt.Dimension(200, 23));
        checkGoalsAccumAvail.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkGoalsAccumAvailActionPerformed(evt);
            }
        });
        panelGoalsAccumAvail.add(checkGoalsAccumAvail);

        labelGoalsAccumAvail.setText("<...>");
        panelGoalsAccumAvail.add(labelGoalsAccumAvail);

        panelGoalsAccum.add(panelGoalsAccumAvail);

        panelGoalsAccumEffUsage.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));

        checkGoalsAccumEffUsage.setText("<Utilizacion Efectiva>");
        checkGoalsAccumEffUsage.setMaximumSize(new java.awt.Dimension(200, 23));
        checkGoalsAccumEffUsage.setMinimumSize(new java.awt.Dimension(200, 23));
        checkGoalsAccumEffUsage.setPreferredSize(new java.awt.Dimension(200, 23));
        checkGoalsAccumEffUsage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkGoalsAccumEffUsageActionPerformed(evt);
            }
        });
        panelGoalsAccumEffUsage.add(checkGoalsAccumEffUsage);

        labelGoalsAccumEffUsage.setText("<...>");
        panelGoalsAccumEffUsage.add(labelGoalsAccumEffUsage);

        panelGoalsAccum.add(panelGoalsAccumEffUsage);

        panelControls.add(panelGoalsAccum);

        // Mean-time algorithm group. Its radios write to the context only when clicked, so the
        // initial selections (systemic, fleet) reach the context only through a click.
        panelSettingsClusterMt.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get2("Algoritmo_Tiempos_Medios") + " (" + Keys.get2("Grafico_y_Tabla_Indicadores") +  ")"));
        panelSettingsClusterMt.setMaximumSize(new java.awt.Dimension(1000000, 120));
        panelSettingsClusterMt.setLayout(new javax.swing.BoxLayout(panelSettingsClusterMt, javax.swing.BoxLayout.PAGE_AXIS));

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Usar algoritmo:");
        jPanel1.add(jLabel1);

        buttonGroup1.add(checkMtSystemic);
        checkMtSystemic.setSelected(true);
        checkMtSystemic.setText("Sist\u00e9mico");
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

        jLabel2.setText("Tipo de m\u00e9trica:");
        jPanel2.add(jLabel2);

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

        panelControls.add(panelSettingsClusterMt);
        // The filler soaks up the leftover vertical space so the capped groups stay packed at the
        // top.
        panelControls.add(filler1);

        jSplitPane1.setRightComponent(panelControls);

        add(jSplitPane1);
    }// </editor-fold>                        

    /**
     * Each goal check box opens the shared single-goal selector for the chain. The result,
     * possibly null, updates the label and is stored in the context as is.
     */
    private void checkGoalsSysAvailActionPerformed(java.awt.event.ActionEvent evt) {                                                   
        JCheckBox check = (JCheckBox) evt.getSource();
        // The check box itself is passed to the selector, which receives the box's current state
        // along with the chain and goal manager.
        Goal goalSysAvail = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(), goalManager);
        updateGoalsLabel(goalSysAvail, labelGoalsSysAvail);
        context.setGoalAvailSys(goalSysAvail);
    }                                                  

    private void checkGoalsSysEffUsageActionPerformed(java.awt.event.ActionEvent evt) {                                                      
        JCheckBox check = (JCheckBox) evt.getSource();
        Goal goalEffUsage = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(), goalManager);
        // The label text is set here and then set again by updateGoalsLabel(), which also sets the
        // colour.
        labelGoalsSysEffUsage.setText((goalEffUsage != null) ? goalEffUsage.getName() : "...");
        updateGoalsLabel(goalEffUsage, labelGoalsSysEffUsage);
        context.setGoalEffUsageSys(goalEffUsage);
    }                                                     

    /**
     * Same flow as the systemic goals, but the stored goal is later checked by warnGoalsAcum() for
     * having a single row.
     */
    private void checkGoalsAccumAvailActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        JCheckBox check = (JCheckBox) evt.getSource();
        Goal goalAvailAcum = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(), goalManager);
        updateGoalsLabel(goalAvailAcum, labelGoalsAccumAvail);
        context.setGoalAvailAccum(goalAvailAcum);
    }                                                    

    private void checkGoalsAccumEffUsageActionPerformed(java.awt.event.ActionEvent evt) {                                                        
        JCheckBox check = (JCheckBox) evt.getSource();
        Goal goalUsageAcum = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(), goalManager);
        updateGoalsLabel(goalUsageAcum, labelGoalsAccumEffUsage);
        context.setGoalEffUsageAccum(goalUsageAcum);
    }                                                       

    /**
     * Delegates to actionOeeConfig(), which keeps the dialog handling in one place.
     */
    private void buttonOeeActionPerformed(java.awt.event.ActionEvent evt) {                                          
        actionOeeConfig();
    }                                         

    /**
     * Picks the main subsystem through a dialog on the chain's root instead of the tree selection.
     * Cancelling leaves both the label and the context unchanged.
     */
    private void buttonMainSubsystemActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        SingleSelectionDialog dialog = new SingleSelectionDialog(window, context.getChain().getRootSubsystem());
        dialog.showMe();
        if(dialog.isOk()) {
            Subsystem ss = (Subsystem) dialog.getSelectedNode();
            this.labelSelectedMainSubsystem.setText(ss.getName());
            context.setSelectedMainSubsystem(ss);
        }
    }                                                   

    /**
     * A fresh dialog is built on the same array and selection map each time. The context's tuples
     * change only on OK.
     */
    private void buttonTypesActionPerformed(java.awt.event.ActionEvent evt) {                                            
        typesDialog = new TypeSelectionDialog(window, mtts, mttToSelected);
        typesDialog.showMe();
        if(typesDialog.isOk()) {
            context.setSelectedTuples(typesDialog.getTypeList());
        }
    }                                           

    /**
     * Both algorithm handlers read the cluster radio. Because the two radios share a button group,
     * choosing systemic clears cluster and stores false, and choosing cluster stores true.
     */
    private void checkMtSystemicActionPerformed(java.awt.event.ActionEvent evt) {                                                
        context.setUseClusterMeanTimes(this.checkMtCluster.isSelected());
    }                                               

    private void checkMtClusterActionPerformed(java.awt.event.ActionEvent evt) {                                               
       context.setUseClusterMeanTimes(this.checkMtCluster.isSelected());
    }                                              

    /**
     * Both metric handlers read the fleet radio: FLEET when it is selected, MEAN otherwise.
     * Clicking "mean" clears fleet through the button group and stores MEAN.
     */
    private void checkClusterFleetActionPerformed(java.awt.event.ActionEvent evt) {                                                  
        context.setType(checkClusterFleet.isSelected() ?  KpiClusterMetricType.FLEET : KpiClusterMetricType.MEAN);
    }                                                 

    private void checkClusterMeanActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        context.setType(checkClusterFleet.isSelected() ?  KpiClusterMetricType.FLEET : KpiClusterMetricType.MEAN);
    }                                                


   
    // Variables declaration                     
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * Groups checkClusterFleet with checkClusterMean, while buttonGroup1 groups checkMtSystemic
     * with checkMtCluster.
     */
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JButton buttonMainSubsystem;
    private javax.swing.JButton buttonOee;
    private javax.swing.JButton buttonTypes;
    private javax.swing.JRadioButton checkClusterFleet;
    private javax.swing.JRadioButton checkClusterMean;
    private javax.swing.JCheckBox checkGoalsAccumAvail;
    private javax.swing.JCheckBox checkGoalsAccumEffUsage;
    private javax.swing.JCheckBox checkGoalsSysAvail;
    private javax.swing.JCheckBox checkGoalsSysEffUsage;
    private javax.swing.JRadioButton checkMtCluster;
    private javax.swing.JRadioButton checkMtSystemic;
    /**
     * Its state is copied into the context only inside updateData(), not when it is clicked.
     */
    private javax.swing.JCheckBox checkParetoSysSubsystems;
    private javax.swing.Box.Filler filler1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JLabel labelGoalsAccumAvail;
    private javax.swing.JLabel labelGoalsAccumEffUsage;
    private javax.swing.JLabel labelGoalsSysAvail;
    private javax.swing.JLabel labelGoalsSysEffUsage;
    private javax.swing.JLabel labelParetoSysSubsystemsInfo;
    /**
     * Shows the main subsystem's name; updated by setMainSubsystem() and by the selection dialog.
     */
    private javax.swing.JLabel labelSelectedMainSubsystem;
    private javax.swing.JPanel panelCalendar;
    private javax.swing.JPanel panelControls;
    private javax.swing.JPanel panelGoalsAccum;
    private javax.swing.JPanel panelGoalsAccumAvail;
    private javax.swing.JPanel panelGoalsAccumEffUsage;
    private javax.swing.JPanel panelGoalsForPlot;
    private javax.swing.JPanel panelGoalsSysAvail;
    private javax.swing.JPanel panelGoalsSysEffUsage;
    private javax.swing.JPanel panelOeeAndParetoSysArea;
    private javax.swing.JPanel panelOeeArea;
    private javax.swing.JPanel panelParetoSysArea;
    private javax.swing.JPanel panelSettingsClusterMt;
    private javax.swing.JPanel panelSettingsMainSs;
    private javax.swing.JPanel panelSettingsTypes;
    private javax.swing.JPanel panelTree;
    // End of variables declaration                   
}
