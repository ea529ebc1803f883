/*
 * Builds a production report from user choices. The user checks exactly one subsystem in a tree,
 * sets an interval and metric in a calendar, and can also pick availability and usage goals,
 * production data and failure tuple types. calculate() checks these inputs and bundles them into a
 * RapUiData. It runs two Pareto chunk processors in one propagation pass over the context interval
 * and then a subsystem propagator over the calendar's full interval. It stores the Pareto results
 * on the shared context and returns a RapReportPanel, or null when any step stops. The dialogs and
 * the type-selection map are created once in the constructor and reused on every calculate call.
 */
package cl.cgs.rap.ui;

import cl.cgs.rap.gui.RAPContext;
import cl.cgs.rap.gui.RapCKPICustomMainDialog;
import cl.cgs.rap.gui.RapException;
import cl.cgs.rap.gui.RapProductionDialog;
import cl.cgs.rap.gui.RapTupleSummaryDialog;
import cl.cgs.rap.gui.RapUiData;
import cl.cgs.rap.gui.paretofm.RapParetoFMConfig;
import cl.cgs.rap.plugin.RapData;
import cl.cgs.rmes.calculators.TypeSelectionDialog;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessorParetoFm;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.ide.goals.tablemodel.UtilitiesGoals;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class RapCalculatePanel extends JPanel {

    private static final PluginLogger log = PluginServices.getLogger(RapCalculatePanel.class);
    private final Window window;
    private final RAPContext context;
    /**
     * Loaded once from the context's chain and passed to the goal selector each time a goal
     * checkbox is clicked.
     */
    private final RmesGoalManager goalManager;
    private cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel calendar;
    private cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel treeModel;
    private cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject treeTable;
    private cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel ttPanel;
    private RapProductionDialog rapProductionDialog;
    private RapCKPICustomMainDialog rapKPICustomMainDialog;
    private RapParetoFMConfig rapParetoFMConfig;
    private RapTupleSummaryDialog rapTupleSummaryDialog;
    /**
     * Stay null until the matching goal checkbox is used; they are passed to the report as they
     * stand.
     */
    private Goal goalAvail, goalUsage;
    /**
     * Replaced by the checked tree rows on each getSelectedSubsystem call.
     */
    private List<Subsystem> ssList;
    /**
     * Holds one tuple type per ParetoFailureType, in enum order, as the choices offered in the
     * Pareto type dialog.
     */
    private cl.cgs.rmes.historicCore.interfacesRf.MesTupleType[] mtts;
    /**
     * Selection flag per tuple type; it starts with every type set to true and is replaced when
     * the Pareto type dialog is confirmed.
     */
    private Map<MesTupleType, Boolean> mttToSelected;
    private RapData rapdata;
    private javax.swing.JButton buttonCKPICustom;
    private javax.swing.JButton buttonOee;
    private javax.swing.JButton buttonParetoDetentionsTypes;
    private javax.swing.JButton buttonProduction;
    private javax.swing.JButton buttonTupleSummary;
    private javax.swing.JCheckBox checkGoalsAvail;
    private javax.swing.JCheckBox checkGoalsUsage;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JPanel panelCalendar;
    private javax.swing.JPanel panelControls;
    private javax.swing.JPanel panelGoals;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelSettings;
    private javax.swing.JPanel panelTree;

    /**
     * Creates new form
     *
     * @param window2
     * @param context
     * @param rapdata
     */
    public RapCalculatePanel(final Window window2, final RAPContext context, final RapData rapdata) {
        // Order matters: the goal manager is loaded first, initComponents then creates the
        // widgets, and only after that can the text and value setup write to them without a
        // NullPointerException.
        this.window = window2;
        this.context = context;
        this.rapdata = rapdata;
        final RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
        this.goalManager = loader.loadGoals(context.getChain());
        initComponents();
        initI18nResources();
        initValues();
    }

    private void initI18nResources() {
        // Replaces the placeholder texts that initComponents gives these controls.
        checkGoalsAvail.setText(Keys.Disponibilidad);
        checkGoalsUsage.setText(Keys.Utilizacion);
        buttonProduction.setText(Keys.Produccion);
        buttonCKPICustom.setText(Utilities.getString("WTD_MTD_YTD"));
        buttonTupleSummary.setText(Keys.Tabla_Resumen);
        buttonParetoDetentionsTypes.setText(Keys.get("Tipos_Detencion"));
        buttonOee.setText(Keys.get("OEE"));
    }

    private void initValues() {
        // The calendar and the tree are built here rather than in initComponents because both need
        // the context's chain.
        calendar = new cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel(context.getChain());
        panelCalendar.add(calendar);
        Utilities.updateComponent(panelCalendar);

        treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        treeTable = new TTObject(treeModel, true);
        // Every row can be checked, but getSelectedSubsystem later accepts only one checked row.
        treeTable.setAllCheckableModel();
        ttPanel = new TTPanel(window, treeTable);
        panelTree.add(ttPanel);
        // Lets the tree table update itself when the model's checked data changes.
        treeModel.addTableModelListener(treeTable);

        // fall back to the data interval, or to the last 24 hours, when the calendar has no valid interval
        IInterval fullInterval;
        try {
            final IIntervalCutter cutter = calendar.getIntervalCutter();
            fullInterval = cutter.getFullInterval();
        } catch (final CalendarException ex) {
            fullInterval = Utilities.getDataInterval(context.getChain().getRootSubsystem());
            if (fullInterval == null) {
                fullInterval = IntervalFactory.create(new Date(), 24.0);
            }
        }
        // This interval is the one calculate later uses for the Pareto propagation; it is set only
        // here, when the panel is built.
        context.setInterval(fullInterval);

        this.rapProductionDialog = new RapProductionDialog(this.context, this.rapdata);
        this.rapKPICustomMainDialog = new RapCKPICustomMainDialog(this.context, this.rapdata);
        this.rapParetoFMConfig = new RapParetoFMConfig();
        this.rapTupleSummaryDialog = new RapTupleSummaryDialog((Frame) this.getParent(), true);
        final ParetoFailureType[] pfts = ParetoFailureType.values();
        // Array and map are filled in the same loop, so mtts[i] is the tuple type of the i-th
        // ParetoFailureType; if two failure types share one tuple type, the array holds it twice
        // and the map keeps a single entry.
        this.mtts = new MesTupleType[pfts.length];
        this.mttToSelected = new EnumMap<MesTupleType, Boolean>(MesTupleType.class);
        for (int i = 0; i < pfts.length; i++) {
            final MesTupleType mtt = pfts[i].getFailureType().getMesTupleType();
            this.mtts[i] = mtt;
            this.mttToSelected.put(mtt, true); // default: all selected
        }
    }

    private void tupleSummaryControls() {
        this.rapTupleSummaryDialog.showMe();
    }

    /**
     * Returns null without a report when real production is missing, the selection or calendar is
     * invalid, the cutter gives no periods, or a propagation fails. The first three cases show a
     * message to the user; propagation failures are only logged.
     */
    public RapReportPanel calculate() {
        try {

            //si no se ha definio la produccion real, NO SE CALCULA
            if (this.rapdata.getRealProduction() == null || this.rapdata.getRealProduction().isEmpty()) {
                Utilities.showInfo(this, Keys.get("No_se_ha_definido_una_produccion_real"));
                return null;
            }

            // Throws RapException unless exactly one row is checked; the outer catch shows its
            // user message as a warning.
            final Subsystem ss = getSelectedSubsystem();
            final RapUiData rapUidata = getRapUidata(ss);

            // Stops here when the cutter splits the interval into no periods at all, because the
            // report would have no rows.
            if (warningGoalsPeriods(rapUidata.getCutter())) {
                Utilities.showInfo(this, Keys.get("La_actual_configuracion_de_fechas_no_genera_periodos"));
                return null;
            }
            TupleType.values();

            // Splits the selected tuple types by name into one set for the MC or MP kinds and one
            // for the DO or DONP kinds; a type that passes both tests goes into both sets.
            final Set<String> setTTMCMP = new HashSet<String>();
            final Set<String> setTTDoDonp = new HashSet<String>();
            final Set<MesTupleType> keys = rapUidata.getMttToSelectedSet();
            for (final MesTupleType tt : keys) {
                if (tt.isMc() || tt.isMp()) {
                    setTTMCMP.add(tt.name());
                }
                if (tt.isDo() || tt.isDonp()) {
                    setTTDoDonp.add(tt.name());
                }
            }

            // Both processors walk the same chain; the first gathers Pareto data for the MC/MP set
            // and the second for the DO/DONP set.
            final RmesPropagationChunkProcessorParetoFm processorFM = new RmesPropagationChunkProcessorParetoFm(this.context.getChain(), setTTMCMP);
            final RmesPropagationChunkProcessorParetoFm processorFD = new RmesPropagationChunkProcessorParetoFm(this.context.getChain(), setTTDoDonp);
            final RmesPropagation propagation = new RmesPropagation();
            // Registering both processors on one visitor lets a single propagation pass feed both
            // of them.
            propagation.getVisitor().addProcessors(new RmesPropagationChunkProcessor[]{processorFM, processorFD});
            // Uses the context interval set when the panel was built, not the cutter's current
            // full interval that the next propagation uses.
            propagation.propagate(this.context.getChain().getRootSubsystem(), this.context.getInterval());

            final ISsPropagator propagator = PropagatorFactory.createPropagator();
            try {
                // A PropagationException here skips storing the Pareto data and building the
                // report.
                propagator.propagate(this.context.getChain().getRootSubsystem(), rapUidata.getCutter().getFullInterval());
                // The Pareto maps are put on the context before the report panel is built with
                // that same context.
                this.context.setSsToParetoMC(processorFM.getSsToParetoData());
                this.context.setSsToParetoDO(processorFD.getSsToParetoData());
                return new RapReportPanel(this.window, rapUidata, propagator, this.context);
            } catch (final PropagationException ex) {
                // Logged only; the method then falls through to return null.
                Logger.getLogger(RapCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
            }
        } catch (final RapException ex) {
            Utilities.showWarn(this, ex.getUserMessage());
        } catch (final RmesPropagationException ex) {
            // Thrown by the first propagation; logged, and the method returns null.
            Logger.getLogger(RapCalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     *
     * @return cutter
     * @throws RapException
     */
    private IIntervalCutter getCutter() throws RapException {
        // Turns both calendar failures into RapException so that calculate can show the message as
        // a warning.
        try {
            final IIntervalCutter cutter = calendar.getIntervalCutter();
            try {
                // Called only to probe whether the list can be built; the result is dropped, and
                // any exception becomes a RapException about a null or empty interval list.
                cutter.getIntervalList();
            } catch (final Exception e) {
                throw new RapException(Keys.get("La_lista_de_intervalos_es_nula_o_vacia"));
            }
            return cutter;
        } catch (final CalendarException e) {
            throw new RapException(Keys.get("Debe_ingresar_un_intervalo_y_metrica_validos"), e);
        }
    }

    /**
     *
     * @return subsystem
     * @throws RapException
     */
    private Subsystem getSelectedSubsystem() throws RapException {
        // Exactly one checked row is accepted; for example, two checked equipments or none both
        // raise the same RapException.
        this.ssList = treeModel.getCheckedData();
        if (ssList.size() != 1) {
            throw new RapException(Keys.get("Solo_puede_generar_el_reporte_con_un_equipo_o_configuracion_seleccionado"));
        }
        return ssList.get(0);
    }

    /**
     *
     * @param ss
     * @return equipment list
     * @throws RapException
     */
    private List<Equipment> getReportsEquipments(final Subsystem ss) throws RapException {
        List<Equipment> eqList = new ArrayList<Equipment>();
        // A selected configuration expands to every equipment the tree model finds under it; a
        // selected equipment gives a one-element list.
        if (!(ss instanceof Equipment)) {
            eqList = treeModel.getAllEquipmentsInTreeFromParentConfiguration(ss);
        } else {
            eqList.add((Equipment) ss);
        }
        return eqList;
    }

    /**
     *
     * @param ssSelected
     * @return reports information
     * @throws RapException
     */
    public RapUiData getRapUidata(final Subsystem ssSelected) throws RapException {
        // The cutter is fetched first, so an invalid calendar fails before any equipment lookup.
        final IIntervalCutter cutter = getCutter();
        final List<Equipment> eqList = getReportsEquipments(ssSelected);

        final RapUiData uiData = new RapUiData();
        uiData.setReportTitle(Keys.get("Reporte_de_Produccion"));
        uiData.setChain(this.context.getChain());
        uiData.setCutter(cutter);
        uiData.setSelectedSubsystem(ssSelected);
        uiData.setEqList(eqList);
        // Goals may still be null here if their checkboxes were never used.
        uiData.setGoalAvail(goalAvail);
        uiData.setGoalUsage(goalUsage);
        uiData.setCalendar(calendar);

        // The report gets the same dialog instances this panel shows, so data entered in them
        // reaches the report.
        uiData.setRapParetoFMConfig(rapParetoFMConfig);
        uiData.setRapProductionDialog(rapProductionDialog);
        uiData.setRapTupleSummaryDialog(rapTupleSummaryDialog);
        uiData.setRapKPICustomMainDialog(rapKPICustomMainDialog);

        // Passes the map held at this moment; a later confirmed Pareto selection replaces the
        // field but not the map stored in this object.
        uiData.setMttToSelected(this.mttToSelected);

        return uiData;
    }

    private boolean warningGoalsPeriods(final IIntervalCutter ic) {
        // Returns true when the cutter yields no periods, which makes calculate stop with an info
        // message.
        final List<IInterval> intervalList = ic.getIntervalList();
        return intervalList.isEmpty();
    }

    public void saveProductionData() {
        // Delegates to the production dialog, which holds the entered production data.
        this.rapProductionDialog.saveData();
    }

    private void actionOeeConfig() {
        // mostramos un dialogo modal
        // para seleccionar un reporte
        final cl.cgs.rmes.ide.common.dialog.OeeConfigDialog dialogOee = new cl.cgs.rmes.ide.common.dialog.OeeConfigDialog(this.window, this.context.getChain());
        // The context's OEE report changes only when the dialog ends with OK; a cancel keeps the
        // previous report.
        dialogOee.showMe();
        if (dialogOee.isOk()) {
            // obtenemos y guardamos el reporte seleccionado
            context.setOeeReport(dialogOee.getSelectedReport());
        }

    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds a split pane with the subsystem tree on the left and, on the right, a vertical
        // stack of the goal checkboxes, the control buttons and a scrolling calendar area. The
        // bracketed texts are placeholders that initI18nResources replaces.
        panelMain = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        panelTree = new javax.swing.JPanel();
        panelControls = new javax.swing.JPanel();
        panelGoals = new javax.swing.JPanel();
        checkGoalsAvail = new javax.swing.JCheckBox();
        checkGoalsUsage = new javax.swing.JCheckBox();
        panelSettings = new javax.swing.JPanel();
        buttonProduction = new javax.swing.JButton();
        buttonCKPICustom = new javax.swing.JButton();
        buttonTupleSummary = new javax.swing.JButton();
        buttonParetoDetentionsTypes = new javax.swing.JButton();
        buttonOee = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        panelCalendar = new javax.swing.JPanel();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        panelMain.setMinimumSize(new java.awt.Dimension(800, 600));
        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.X_AXIS));

        panelTree.setMinimumSize(new java.awt.Dimension(350, 350));
        panelTree.setLayout(new javax.swing.BoxLayout(panelTree, javax.swing.BoxLayout.X_AXIS));
        jSplitPane1.setLeftComponent(panelTree);

        panelControls.setLayout(new javax.swing.BoxLayout(panelControls, javax.swing.BoxLayout.PAGE_AXIS));

        panelGoals.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas")));
        // The small maximum heights for this panel and the settings panel keep those rows thin, so
        // the vertical box layout gives the rest of the height to the calendar scroll pane.
        panelGoals.setMaximumSize(new java.awt.Dimension(100000, 47));
        panelGoals.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkGoalsAvail.setText("<Disponibilidad>");
        checkGoalsAvail.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                checkGoalsAvailActionPerformed(evt);
            }
        });
        panelGoals.add(checkGoalsAvail);

        checkGoalsUsage.setText("<Utilizacion>");
        checkGoalsUsage.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                checkGoalsUsageActionPerformed(evt);
            }
        });
        panelGoals.add(checkGoalsUsage);

        panelControls.add(panelGoals);

        panelSettings.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Controles")));
        panelSettings.setMaximumSize(new java.awt.Dimension(1000000, 50));

        buttonProduction.setText("<Produccion>");
        buttonProduction.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                buttonProductionActionPerformed(evt);
            }
        });
        panelSettings.add(buttonProduction);

        buttonCKPICustom.setText("<KPI_Custom>");
        buttonCKPICustom.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                buttonCKPICustomActionPerformed(evt);
            }
        });
        panelSettings.add(buttonCKPICustom);

        buttonTupleSummary.setText("<Tabla_Resumen>");
        buttonTupleSummary.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                buttonTupleSummaryActionPerformed(evt);
            }
        });
        panelSettings.add(buttonTupleSummary);

        buttonParetoDetentionsTypes.setText("<Pareto>");
        buttonParetoDetentionsTypes.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                buttonParetoDetentionsTypesActionPerformed(evt);
            }
        });
        panelSettings.add(buttonParetoDetentionsTypes);

        buttonOee.setText("<OEE>");
        buttonOee.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                buttonOeeActionPerformed(evt);
            }
        });
        panelSettings.add(buttonOee);

        panelControls.add(panelSettings);

        panelCalendar.setMinimumSize(new java.awt.Dimension(10, 100));
        panelCalendar.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        jScrollPane1.setViewportView(panelCalendar);

        panelControls.add(jScrollPane1);

        jSplitPane1.setRightComponent(panelControls);

        panelMain.add(jSplitPane1);

        add(panelMain);
    }// </editor-fold>//GEN-END:initComponents

    private void checkGoalsAvailActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsAvailActionPerformed

        // The checkbox itself is passed to the goal selector, and the goal it returns replaces
        // goalAvail for the next report.
        final JCheckBox check = (JCheckBox) evt.getSource();
        this.goalAvail = UtilitiesGoals.getGoalFromSelectorSingle(this.window, check, this.context.getChain(), this.goalManager);
    }//GEN-LAST:event_checkGoalsAvailActionPerformed

    private void checkGoalsUsageActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkGoalsUsageActionPerformed

        final JCheckBox check = (JCheckBox) evt.getSource();
        // Same flow as the availability checkbox, but the result goes to goalUsage.
        this.goalUsage = UtilitiesGoals.getGoalFromSelectorSingle(this.window, check, this.context.getChain(), this.goalManager);
    }//GEN-LAST:event_checkGoalsUsageActionPerformed

    private void buttonProductionActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonProductionActionPerformed
        // The same dialog instance is shown on every click, so values entered earlier are still
        // there.
        this.rapProductionDialog.showMe();
    }//GEN-LAST:event_buttonProductionActionPerformed

    private void buttonCKPICustomActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCKPICustomActionPerformed
        this.rapKPICustomMainDialog.showMe();
    }//GEN-LAST:event_buttonCKPICustomActionPerformed

    private void buttonTupleSummaryActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonTupleSummaryActionPerformed

        tupleSummaryControls();

    }//GEN-LAST:event_buttonTupleSummaryActionPerformed

    private void buttonParetoDetentionsTypesActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonParetoDetentionsTypesActionPerformed

        // The dialog starts from the current selection; only OK replaces the map, so a cancel
        // keeps the previous choices.
        final TypeSelectionDialog dialog = new TypeSelectionDialog(this.window, this.mtts, this.mttToSelected);
        dialog.showMe();
        if (dialog.isOk()) {
            this.mttToSelected = dialog.getSelection();
        }

    }//GEN-LAST:event_buttonParetoDetentionsTypesActionPerformed

    private void buttonOeeActionPerformed(final java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOeeActionPerformed
        actionOeeConfig();
    }//GEN-LAST:event_buttonOeeActionPerformed
}
