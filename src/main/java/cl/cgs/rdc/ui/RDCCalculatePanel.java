/*
 * A Swing panel where the user assembles the settings for an RDC report and then starts the
 * calculation. Each selection is written onto the shared RDCContext as it is made: the main
 * subsystem, the stop types, the goals, the OEE report, and the mean-time algorithm and metric
 * type. The equipment list, title and Pareto option are written only when calculate() runs
 * updateData(). calculate() checks the selection, asks for a date interval in a calendar dialog
 * and runs RDCCalculator on the context. It returns a new RDCMainReportPanel, or null on any
 * failure or cancel. The constructor must build the components before initI18nResources and
 * initValues, because both use fields that initComponents creates.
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
import cl.cgs.rmes.main.core.MainConfig;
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

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.border.TitledBorder;

/**
 * The panel owns no report data itself: the tree model, the stop-type array and its selection map
 * are its only state beyond the widgets and the shared context.
 */
public class RDCCalculatePanel extends JPanel {

    /**
     * Used only in calculate(), to record why a calculation stopped.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(RDCCalculatePanel.class);
    /**
     * Shared with the rest of the RDC flow. calculate() hands this same object to RDCCalculator
     * and then to RDCMainReportPanel, so everything set here is what the report sees.
     */
    private RDCContext context;

    /**
     * Loaded once in the constructor for the context's chain and passed to every goal selector
     * opened from the four goal checkboxes.
     */
    private RmesGoalManager goalManager;
    /**
     * Built over the chain's root subsystem. Its checked nodes are the only source of the
     * equipment list in updateData, and setTitle also reads them.
     */
    private TTSsModel treeModel;
    private MesNodeTTPanel ttPanel;
    private final Window window;
    /**
     * Holds one entry per ParetoFailureType, in the same order as ParetoFailureType.values();
     * initValues fills it.
     */
    private MesTupleType[] mtts;
    /**
     * Every key starts as true. The same map is passed to every TypeSelectionDialog this panel
     * creates.
     */
    private Map<MesTupleType, Boolean> mttToSelected;
    /**
     * Replaced by a new dialog each time the types button is pressed; see
     * buttonTypesActionPerformed.
     */
    private TypeSelectionDialog typesDialog;

    /**
     * The window is used as the owner of every dialog opened from this panel, and the context must
     * already hold a chain and a main subsystem, since initValues reads both without null checks.
     */
    public RDCCalculatePanel(Window window, RDCContext context) {
        this.window = window;
        this.context = context;
        RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
        // The goals must exist before any goal checkbox can be clicked, so they are loaded ahead
        // of building the components.
        this.goalManager = loader.loadGoals(context.getChain());
        initComponents();
        initI18nResources();
        initValues();
        // The calendar area stays hidden; the interval is picked in a separate dialog inside
        // calculate() instead.
        this.panelCalendar.setVisible(false);
    }

    /**
     * Replaces the placeholder texts that initComponents sets with localized titles, and paints
     * all four goal labels as unset.
     */
    private void initI18nResources() {
        checkGoalsAccumAvail.setText(TitleGetter.getTitle("A"));
        checkGoalsSysAvail.setText(TitleGetter.getTitle("A"));

        // The effective-usage checkboxes get the "U" title under the Toquepala flavor and "UE"
        // otherwise. The availability boxes always use "A".
        if (MainConfig.getInstance().getActualFlavor().isToquepala()) {
            checkGoalsSysEffUsage.setText(TitleGetter.getTitle("U"));
            checkGoalsAccumEffUsage.setText(TitleGetter.getTitle("U"));
        } else {
            checkGoalsSysEffUsage.setText(TitleGetter.getTitle("UE"));
            checkGoalsAccumEffUsage.setText(TitleGetter.getTitle("UE"));
        }

        buttonOee.setText(Keys.get("OEE"));
        buttonMainSubsystem.setText(Keys.Seleccionar);
        buttonTypes.setText(Keys.Seleccionar);

        // Only a placeholder; initValues overwrites it with the context's current main subsystem
        // name.
        labelSelectedMainSubsystem.setText("...");

        checkParetoSysSubsystems.setText(Keys.get("Incluir_solo_equipos_seleccionados"));
        labelParetoSysSubsystemsInfo.setText(Keys.get("(no_se_incluiran_configuraciones)"));
        // Passing null shows "..." in red on each label, which marks that no goal has been chosen
        // yet.
        updateGoalsLabel(null, labelGoalsSysAvail);
        updateGoalsLabel(null, labelGoalsSysEffUsage);
        updateGoalsLabel(null, labelGoalsAccumAvail);
        updateGoalsLabel(null, labelGoalsAccumEffUsage);
    }

    /**
     * Mounts the subsystem tree table, adds the two ways to mark a main subsystem, and seeds the
     * stop-type selection so the context starts with every type selected.
     */
    private void initValues() {

        // Checked by default. The value is read only in updateData, so it only reaches the context
        // at calculate time.
        this.checkParetoSysSubsystems.setSelected(true);

        treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        ttPanel = new MesNodeTTPanel(this, treeModel, true);
        ttPanel.getTreeTable().setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Fills the tree table from the chain; the user's checked nodes later become the equipment
        // list.
        ttPanel.showList(context.getChain());
        panelTree.add(ttPanel);
        // The tree table must already carry a popup menu, since it is used here without a null
        // check.
        JPopupMenu popup = ttPanel.getTreeTable().getComponentPopupMenu();
        // Inserted at index 0, with a separator at index 1, so that marking a main subsystem is
        // the first entry above the menu's existing items.
        popup.add(new JMenuItem(new SimpleAction(Keys.get2("Marcar como Principal")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                setMainSubsystem();
            }
        }), 0);
        popup.add(new JSeparator(), 1);

        panelSettingsMainSs.setBorder(new TitledBorder(Keys.get("Subsistema_principal")));
        panelSettingsTypes.setBorder(new TitledBorder(Keys.get("Tipos_de_Detencion")));

        // getName is called directly, so the context must hold a non-null main subsystem when the
        // panel is built.
        labelSelectedMainSubsystem.setText(context.getSelectedMainSubsystem().getName());
        // The star button does the same thing as the popup entry, acting on the row currently
        // selected in the tree table.
        JButton button = new JButton(new SimpleAction("") {
            @Override
            public void actionPerformed(ActionEvent e) {
                setMainSubsystem();
            }
        });
        button.setIcon(IconLoader.load("/icons/star.png"));
        button.setToolTipText(Keys.get("Marcar_el_subsistema_seleccionado_como_Subsistema_Principal"));
        button.setMargin(new Insets(2, 4, 2, 4));
        ttPanel.getPanelButtonsAreaRight().add(button);

        // Maps each Pareto failure type to its tuple type and marks it selected. For three failure
        // types, mtts gets three entries and the map three true values. If two failure types share
        // a tuple type, mtts repeats it while the map keeps a single key.
        ParetoFailureType[] pfts = ParetoFailureType.values();
        mtts = new MesTupleType[pfts.length];
        // Keyed by the MesTupleType enum, so iteration follows the enum's declaration order.
        mttToSelected = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);
        for (int i = 0; i < pfts.length; i++) {
            MesTupleType mtt = pfts[i].getFailureType().getMesTupleType();
            mtts[i] = mtt;
            mttToSelected.put(mtt, true);
        }
        // This dialog is built but never shown. It only supplies the initial type list below, so
        // the context holds every type before the user opens the types dialog.
        typesDialog = new TypeSelectionDialog(window, mtts, mttToSelected);

        context.setSelectedTuples(typesDialog.getTypeList());
    }

    /**
     * Reached from the popup entry and the star button. The label and the context are always
     * updated together, so the shown name matches what the report will use.
     */
    public void setMainSubsystem() {
        // With no row selected, the user is warned and the current main subsystem is kept.
        if (ttPanel.getTreeTable().getSelectedNode() == null) {
            Utilities.showWarn(window, Keys.get("Seleccione_primero_un_subsistema_de_la_tabla"));
            return;
        }
        // The cast assumes every node in the tree table is a Subsystem. Any selected node,
        // equipment or not, is accepted here; descent is checked later in verifyEquimentParent.
        Subsystem ss = (Subsystem) ttPanel.getTreeTable().getSelectedNode();
        labelSelectedMainSubsystem.setText(ss.getName());
        context.setSelectedMainSubsystem(ss);
    }

    /**
     * Always returns a fresh list [0, 2], which updateData stores as the mean-times indicator
     * list.
     */
    private List<Integer> getIndicatorsMeanTimes() {
        List<Integer> list = new ArrayList<Integer>();
        list.add(0);
        list.add(2);
        return list;
    }

    /**
     * Keeps only the nodes whose isEquipment() is true, in the order the tree model returns them.
     * Other checked nodes are dropped. For example, a checked group plus two checked machines
     * gives a list of just the two machines.
     */
    private List<Subsystem> getEquimentList(List<Subsystem> checkedData) throws RDCReportException {
        List<Subsystem> eqList = new ArrayList<Subsystem>();
        for (int i = 0; i < checkedData.size(); i++) {
            Subsystem selected = checkedData.get(i);
            if (selected.isEquipment()) {
                eqList.add(selected);
            }
        }
        return eqList;
    }

    /**
     * Checks the selection and then writes the derived report settings onto the context. The
     * checks run in this order: main subsystem set, at least one equipment checked, every
     * equipment under the main subsystem, and each accumulated goal having a single interval.
     * Every throw comes before the first setter, so a failed check leaves these context values as
     * they were.
     */
    private void updateData() throws RDCReportException {

        // verifica si se selecciono un subsistema principal
        if (context.getSelectedMainSubsystem() == null) {
            // The message is shown to the user by calculate(), which catches RDCReportException.
            throw new RDCReportException(Utilities.getString("Debe_seleccionar_una_configuracion_como_Subsistema_Principal_para_generar_el_reporte"));
        }
        List<Subsystem> eqList = getEquimentList(treeModel.getCheckedData());
        if (eqList == null || eqList.isEmpty()) {
            throw new RDCReportException(Utilities.getString("Debe_seleccionar_al_menos_un_equipo"));
        }
        // This runs after the empty check, so an empty list never reaches the descent check.
        verifyEquimentParent(context.getSelectedMainSubsystem(), eqList);

        // create ss list
        List<Subsystem> ssList = new ArrayList<Subsystem>();
        // The main subsystem always comes first, followed by the equipment in tree order. For main
        // M and checked E1, E2, ssList is [M, E1, E2].
        ssList.add(context.getSelectedMainSubsystem());
        ssList.addAll(eqList);

        // indicadores
        List<Integer> indList = getIndicatorsMeanTimes();

        // Warn when more than one target has been selected for accumulate goals
        if (warnGoalsAcum(context.getGoalAvailAccum())) {
            // An accumulated goal with two or more rows is refused. The message names the
            // availability title here and the effective-usage title in the next check.
            throw new RDCReportException(String.format(Keys.get("La_meta_de_%s_acumulada_selecionada_solo_debe_contener_un_intervalo"), TitleGetter.getTitle("A")));
        }

        if (warnGoalsAcum(context.getGoalEffUsageAccum())) {
            throw new RDCReportException(String.format(Keys.get("La_meta_de_%s_acumulada_selecionada_solo_debe_contener_un_intervalo"), TitleGetter.getTitle("UE")));
        }

        // set data
        context.setReportTitle(setTitle(eqList));
        // The trailing ": " is part of the stored list name.
        context.setListName(Keys.get("Reporte_de_confiabilidad_extendido") + ": ");
        context.setEquipmentList(eqList);
        context.setMeanTimesIndList(indList);
        context.setSsList(ssList);
        // This is the only place the Pareto checkbox reaches the context.
        context.setIncludeOnlySelectedSubsystemsOnParetoSys(checkParetoSysSubsystems.isSelected());
    }

    /**
     * Stops at the first equipment that Utilities.isParent does not place under configSelected, so
     * at most one error is reported per call.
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
     * Shows the goal's name in blue, or "..." in red when the goal is null. The colour is chosen
     * from the resulting text, so a goal whose name is exactly "..." also shows red.
     */
    private void updateGoalsLabel(Goal goal, JLabel label) {
        label.setText(goal != null ? goal.getName() : "...");
        label.setForeground(label.getText().equals("...") ? Color.red : Color.blue);
    }

    /**
     * Returns true only when both lists have the same size and each position holds the very same
     * object, compared with != and not equals. For example, [A, B] against [B, A] gives false, and
     * two empty lists give true.
     */
    private boolean compareSsLists(List<Subsystem> ssList, List<Subsystem> listData) {
        if (ssList.size() != listData.size()) {
            return false;
        }
        for (int i = 0; i < listData.size(); i++) {
            Subsystem subsystemManual = listData.get(i);
            Subsystem subsystemList = ssList.get(i);
            if (subsystemManual != subsystemList) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result is decided by treeModel.getCheckedData() alone. A null result gives the main
     * subsystem's name; any list, even an empty one, gives the generic multiple-equipment title.
     */
    private String setTitle(List<Subsystem> ssList) {
        String titulo = "";
        if (treeModel.getCheckedData() == null) {
            titulo = context.getSelectedMainSubsystem().getName();
        } else {
            titulo = Keys.get("Seleccion_de_multiples_equipos");
        }
        return titulo;

    }

    /**
     * The dialog opens on the context's report list and its currently selected index. On OK, the
     * report and its index are written back together so they stay consistent; on cancel, both are
     * left untouched.
     */
    private void actionOeeConfig() {
        OeeConfigDialog dialogOee = new OeeConfigDialog(window, context.getEffectivenessReports(), context.getSelectedEffectivenessReportIndex());
        dialogOee.showMe();
        if (dialogOee.isOk()) {
            context.setSelecteEffectivenesReport(dialogOee.getSelectedReport());
            context.setSelectedEffectivenessReportIndex(dialogOee.getSelectedReportIndex());
        }
    }

    /**
     * Returns true only for a non-null goal with more than one row. A null goal, meaning none
     * chosen, passes. A goal with two rows returns true and makes updateData throw.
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
     * Returns the report panel on success, and null after validation errors, a cancelled or closed
     * calendar, a bad interval or a null calculation result. Each of these cases except the cancel
     * shows a message first. Only RDCReportException and CalendarException are caught; anything
     * else thrown propagates to the caller.
     */
    public RDCMainReportPanel calculate() {
        try {
            // Validation runs before the calendar opens, so a bad selection is reported without
            // asking the user for dates.
            updateData();
            // Dialogo de calendario
            HistoricFullCalendarPanel calendar = new HistoricFullCalendarPanel(window, context.getChain());
            // A new calendar is built on every call. Closing the dialog returns CLOSED_OPTION,
            // which is handled the same as cancel.
            int r = JOptionPane.showConfirmDialog(window, calendar, Keys.Calcular, JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE);

            // verifica si selecciono un intervalo correcto
            if (r == JOptionPane.OK_OPTION) {
                // A calendar that fails its own check is logged and warned about here. A
                // CalendarException raised while reading the calendar gets the same warning in the
                // catch below.
                if (calendar.checkCalendarData()) {
                    context.setIntervalCutter(calendar.getIntervalCutter());
                } else {
                    LOG.error("Error al calcular RDC, intervalo incorrecto");
                    Utilities.showWarn(this, Keys.get2("Intervalo incorrecto"));
                    return null;
                }
            } else {
                return null;
            }
            //Genera reporte RDC
            RDCCalculator calculator = new RDCCalculator();
            // A fresh calculator is used each time. The result is stored on the context before the
            // report panel is built, because that panel receives the same context.
            RDCInputData rid = calculator.calculate(context);
            if (rid != null) {
                context.setRid(rid);
                return new RDCMainReportPanel(window, context);
            } else {
                // A null result is not treated as an error: nothing is logged, and the user is
                // asked to generate the report again.
                Utilities.showInfo(this, Keys.get2("Genere nuevamente el reporte por favor"));
                return null;
            }
        } catch (RDCReportException ex) {
            // The exception's user message, not its log text, is what the user sees.
            LOG.error("Error al calcular RDC", ex);
            Utilities.showWarn(this, ex.getUserMessage());
            return null;
        } catch (CalendarException ex) { // si el rango de fecha es incorrecto
            LOG.error("Error al calcular RDC", ex);
            Utilities.showWarn(this, Keys.get2("Intervalo incorrecto"));
            return null;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each button group makes its two radio buttons mutually exclusive: buttonGroup1 holds the
        // algorithm pair and buttonGroup2 the metric pair.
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
        // The filler is added last to panelControls, so it takes the leftover vertical space and
        // keeps the settings panels at the top.
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 32767));

        setMinimumSize(new java.awt.Dimension(50, 50));
        // The split pane is the panel's only child: the tree goes on the left and the controls on
        // the right.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        jSplitPane1.setMinimumSize(new java.awt.Dimension(50, 50));

        panelTree.setMinimumSize(new java.awt.Dimension(350, 350));
        panelTree.setLayout(new BoxLayout(panelTree, BoxLayout.X_AXIS));
        jSplitPane1.setLeftComponent(panelTree);

        panelControls.setLayout(new BoxLayout(panelControls, BoxLayout.PAGE_AXIS));

        // A placeholder border; initValues replaces it with a localized titled border.
        panelSettingsMainSs.setBorder(javax.swing.BorderFactory.createTitledBorder("<Subsistema_Principal>"));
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

        // This placeholder also gets replaced in initValues, with the stop-types title.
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

        // This panel is hidden by the constructor and receives no children in this class.
        panelCalendar.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Parametros")));
        panelCalendar.setMaximumSize(new java.awt.Dimension(32767, 250));
        panelCalendar.setMinimumSize(new java.awt.Dimension(200, 200));
        panelCalendar.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        panelControls.add(panelCalendar);

        // Groups the two systemic goal rows. Each row pairs a checkbox that opens a goal selector
        // with a label that shows the chosen goal.
        panelGoalsForPlot.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas_sistemicas")));
        panelGoalsForPlot.setMaximumSize(new java.awt.Dimension(10000, 90));
        panelGoalsForPlot.setPreferredSize(new java.awt.Dimension(137, 80));
        panelGoalsForPlot.setLayout(new BoxLayout(panelGoalsForPlot, BoxLayout.PAGE_AXIS));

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

        panelOeeAndParetoSysArea.setMaximumSize(new java.awt.Dimension(32767, 100));
        panelOeeAndParetoSysArea.setLayout(new BoxLayout(panelOeeAndParetoSysArea, BoxLayout.LINE_AXIS));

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
        panelParetoSysArea.setLayout(new BoxLayout(panelParetoSysArea, BoxLayout.PAGE_AXIS));

        checkParetoSysSubsystems.setText("<Incluir solo equipos seleccionados>");
        panelParetoSysArea.add(checkParetoSysSubsystems);

        labelParetoSysSubsystemsInfo.setText("(este reporte no considera subsistemas)");
        panelParetoSysArea.add(labelParetoSysSubsystemsInfo);

        panelOeeAndParetoSysArea.add(panelParetoSysArea);

        panelControls.add(panelOeeAndParetoSysArea);

        // Groups the accumulated goal rows. Their goals must have a single interval, which is
        // checked in updateData.
        panelGoalsAccum.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas_Acumulado")));
        panelGoalsAccum.setMaximumSize(new java.awt.Dimension(100000, 90));
        panelGoalsAccum.setPreferredSize(new java.awt.Dimension(137, 80));
        panelGoalsAccum.setLayout(new BoxLayout(panelGoalsAccum, BoxLayout.PAGE_AXIS));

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

        // Holds the two radio pairs whose handlers write the mean-time algorithm and the metric
        // type onto the context.
        panelSettingsClusterMt.setBorder(javax.swing.BorderFactory.createTitledBorder(Keys.get2("Algoritmo_Tiempos_Medios")+" ("+ Keys.get2("Grafico_y_Tabla_Indicadores") +")"));
        panelSettingsClusterMt.setMaximumSize(new java.awt.Dimension(1000000, 120));
        panelSettingsClusterMt.setLayout(new BoxLayout(panelSettingsClusterMt, BoxLayout.Y_AXIS));

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Usar algoritmo:");
        jPanel1.add(jLabel1);

        buttonGroup1.add(checkMtSystemic);
        // Selecting a button in code fires no action event, and the listener is attached only
        // below. The context is therefore not told of this default; it gets a value only once the
        // user clicks one of the pair.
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
        // As with the algorithm pair, this default reaches the context only after the user clicks
        // Flota or Promedio.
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
        panelControls.add(filler1);

        jSplitPane1.setRightComponent(panelControls);

        add(jSplitPane1);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The goal selector receives the clicked checkbox. Whatever it returns, including null, is
     * shown on the label and stored, so a null result clears the previous systemic availability
     * goal.
     */
    private void checkGoalsSysAvailActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsSysAvailActionPerformed
        JCheckBox check = (JCheckBox) evt.getSource();
        Goal goalSysAvail = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(), goalManager);
        updateGoalsLabel(goalSysAvail, labelGoalsSysAvail);
        context.setGoalAvailSys(goalSysAvail);
    }//GEN-LAST:event_checkGoalsSysAvailActionPerformed

    /**
     * Stores the result even when it is null, replacing any earlier systemic effective-usage goal.
     */
    private void checkGoalsSysEffUsageActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsSysEffUsageActionPerformed
        JCheckBox check = (JCheckBox) evt.getSource();
        Goal goalEffUsage = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(), goalManager);
        labelGoalsSysEffUsage.setText(goalEffUsage != null ? goalEffUsage.getName() : "...");
        updateGoalsLabel(goalEffUsage, labelGoalsSysEffUsage);
        context.setGoalEffUsageSys(goalEffUsage);
    }//GEN-LAST:event_checkGoalsSysEffUsageActionPerformed

    /**
     * The goal is stored right away; whether it has a single interval is checked only later, in
     * updateData.
     */
    private void checkGoalsAccumAvailActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsAccumAvailActionPerformed
        JCheckBox check = (JCheckBox) evt.getSource();
        Goal goalAvailAcum = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(), goalManager);
        updateGoalsLabel(goalAvailAcum, labelGoalsAccumAvail);
        context.setGoalAvailAccum(goalAvailAcum);
    }//GEN-LAST:event_checkGoalsAccumAvailActionPerformed

    /**
     * A goal with more than one row is accepted here, but calculate() will then refuse to run
     * until a different goal is picked.
     */
    private void checkGoalsAccumEffUsageActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsAccumEffUsageActionPerformed
        JCheckBox check = (JCheckBox) evt.getSource();
        Goal goalUsageAcum = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(), goalManager);
        updateGoalsLabel(goalUsageAcum, labelGoalsAccumEffUsage);
        context.setGoalEffUsageAccum(goalUsageAcum);
    }//GEN-LAST:event_checkGoalsAccumEffUsageActionPerformed

    private void buttonOeeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOeeActionPerformed
        actionOeeConfig();
    }//GEN-LAST:event_buttonOeeActionPerformed

    /**
     * An alternative to the tree's star button: it opens a single-selection tree over the chain's
     * root subsystem. Only on OK are the label and the context updated together; the selected node
     * is cast to Subsystem.
     */
    private void buttonMainSubsystemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonMainSubsystemActionPerformed
        SingleSelectionDialog dialog =
                new SingleSelectionDialog(window, context.getChain().getRootSubsystem());
        dialog.showMe();
        if (dialog.isOk()) {
            Subsystem ss = (Subsystem) dialog.getSelectedNode();
            labelSelectedMainSubsystem.setText(ss.getName());
            context.setSelectedMainSubsystem(ss);
        }
    }//GEN-LAST:event_buttonMainSubsystemActionPerformed

    /**
     * A new dialog is built on each press over the same mtts array and mttToSelected map. The
     * context's tuples change only when the user confirms.
     */
    private void buttonTypesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonTypesActionPerformed
        typesDialog = new TypeSelectionDialog(window, mtts, mttToSelected);
        typesDialog.showMe();
        if (typesDialog.isOk()) {
            context.setSelectedTuples(typesDialog.getTypeList());
        }
    }//GEN-LAST:event_buttonTypesActionPerformed

    /**
     * Both algorithm handlers read checkMtCluster, so either click writes the pair's current
     * state. A click on Sistémico stores false, and a click on Cluster stores true.
     */
    private void checkMtSystemicActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkMtSystemicActionPerformed
        context.setUseClusterMeanTimes(checkMtCluster.isSelected());
    }//GEN-LAST:event_checkMtSystemicActionPerformed

    private void checkMtClusterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkMtClusterActionPerformed
        context.setUseClusterMeanTimes(checkMtCluster.isSelected());
    }//GEN-LAST:event_checkMtClusterActionPerformed

    /**
     * Both metric handlers derive the value from checkClusterFleet alone: FLEET when it is
     * selected, MEAN otherwise.
     */
    private void checkClusterFleetActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkClusterFleetActionPerformed
        context.setType(checkClusterFleet.isSelected() ? KpiClusterMetricType.FLEET : KpiClusterMetricType.MEAN);
    }//GEN-LAST:event_checkClusterFleetActionPerformed

    private void checkClusterMeanActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkClusterMeanActionPerformed
        context.setType(checkClusterFleet.isSelected() ? KpiClusterMetricType.FLEET : KpiClusterMetricType.MEAN);
    }//GEN-LAST:event_checkClusterMeanActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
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
     * Read only in updateData, where it sets whether the systemic Pareto includes only the
     * selected equipment.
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
     * Shows the name of the current main subsystem. setMainSubsystem and the main-subsystem button
     * keep it in step with the context.
     */
    private javax.swing.JLabel labelSelectedMainSubsystem;
    /**
     * Hidden from construction onward; the interval is chosen in calculate() instead.
     */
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
    /**
     * Receives the tree table panel in initValues and sits on the left side of the split pane.
     */
    private javax.swing.JPanel panelTree;
    // End of variables declaration//GEN-END:variables
}
