/*
 * A Swing card that collects settings for a reliability calculation over a subsystem and hands the
 * result to its card manager. A subsystem tree fills the left side of a split pane, and the right
 * side holds dialogs for production, consequence, mean times and OEE, three top-N spinners, and
 * checkboxes for optional reports. Calculate needs the mean-times calendar configured and a
 * subsystem selected. It then asks for a period in a calendar dialog, stores the periods and
 * options in the shared RelProContext, runs RelProCalculator and switches to "CARD_REPORT". Save
 * writes the three spinner maxima into the root subsystem's "mes.relpro" plugin data, the same
 * data that readData loads at construction.
 */
package cl.cgs.relpro.ui;

import cl.cgs.relpro.model.RelProCalculator;
import cl.cgs.relpro.model.RelProCalculatorData;
import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.model.RelproRmesDataServiceProvider;
import cl.cgs.relpro.plugin.RelProData;
import cl.cgs.relpro.ui.crit.RelProOptionsConsecuenceDialog;
import cl.cgs.relpro.ui.optionalReports.RelProOptionalConfigDialog;
import cl.cgs.relpro.ui.paretotopn.RelProMeanTimesEditDialog;
import cl.cgs.relpro.ui.production.RelProProductionDialog;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.common.dialog.OeeConfigDialog;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.SimpleSubsystemTTModel;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.SimpleIntervalListDialog;
import cl.cgs.rmes.utilities.date.CgsUtilHistoricPeriods;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

public class RelProMainCardCalculate extends JPanel implements RelProMainCard {

    private static final PluginLogger LOG = PluginServices
            .getLogger(RelProMainCardCalculate.class);

    private final Window window;
    private final RelProContext context;
    private final RelProMainCardManager manager;
    private RelProProductionDialog productionDialog;
    /**
     * Plugin data loaded from or saved to the root subsystem. It stays null when readData skips
     * loading because the context already has real production; Save then creates a fresh instance.
     */
    private RelProData relproData;
    private SimpleIntervalListDialog meantimesCalendarDialog;
    private MesNodeTTPanel panelTree;
    /**
     * Start date returned by the calendar's setPreviousIntervals on each Calculate; it replaces
     * the start of the full interval.
     */
    private Date fromDate;
    /**
     * Both mean-times values stay null until the mean-times calendar dialog has been shown.
     * Calculate refuses to run while either is null.
     */
    private IInterval fullIntervalMeanTimes;
    private List<IInterval> intervalListMeanTimes;
    private JButton buttonCalculate;
    private JButton buttonCalendarMeanTimes;
    private JButton buttonGuardar;
    private JButton buttonMeanTimes;
    private JButton buttonOeeConfig;
    private JButton buttonOptionsConseq;
    private JButton buttonProduction;
    private JButton buttonRmesDataConf;
    private JCheckBox checkBadActors;
    private JCheckBox checkCriticalEquip;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private Box.Filler filler4;
    private Box.Filler filler5;
    private Box.Filler filler6;
    private Box.Filler filler7;
    private Box.Filler filler8;
    private Box.Filler filler9;
    private JPanel jPanel1;
    private JLabel labeltopN;
    private JLabel labeltopN1;
    private JLabel labeltopN2;
    private JPanel panelCalculateButtons;
    private JPanel panelCalendar;
    private JPanel panelCalendarSub;
    private JPanel panelLeft;
    private JPanel panelMainCalculate;
    private JPanel panelRight;
    private JPanel panelSettingMeanTSub;
    private JPanel panelSettingProdSub;
    private JPanel panelSettingTopNCrit;
    private JPanel panelSettingTopNMant;
    private JPanel panelSettingTopNpareto;
    private JPanel panelSettingsMeantimes;
    private JPanel panelSettingsOptionalReports;
    private JPanel panelSettingsProduccion;
    private JPanel panelSettingsSubOptional;
    private JPanel panelSettingsTopN;
    private JPanel panelsettingsSubTopnCrit;
    private JPanel panelsettingsSubTopnMant;
    private JPanel panelsettingsSubTopnPareto;
    private JSpinner spinnerTopNCrit;
    private JSpinner spinnerTopNMant;
    private JSpinner spinnerTopNPareto;
    private JSplitPane split;

    /**
     * Order matters: initResources needs the spinners built by initComponents, and initValues runs
     * last so that maxima stored in plugin data override the spinner values taken from the
     * context.
     */
    public RelProMainCardCalculate(Window window, RelProContext context,
                                   RelProMainCardManager manager) {
        this.window = window;
        this.context = context;
        this.manager = manager;
        initComponents();
        initResources();
        initValues();
    }

    // *** INTIALIZATION* //

    private void initResources() {

        // These titles and button texts replace the placeholder texts set in initComponents. The
        // top-N panel title changes from "Controles" to the maximum-equipment key.
        panelSettingsMeantimes
                .setBorder(BorderFactory.createTitledBorder(Keys.get("Indicadores")));
        panelSettingsProduccion
                .setBorder(BorderFactory.createTitledBorder(Keys.get("Controles")));

        panelSettingsTopN.setBorder(BorderFactory
                .createTitledBorder(Keys.get("Maximo_Numero_de_Equipos")));

        buttonCalculate.setText(Keys.Actualizar);
        buttonProduction.setText(Keys.Produccion);
        buttonMeanTimes.setText(Keys.Tiempos_Medios);
        buttonCalendarMeanTimes
                .setText(Utilities.getString("Conf._Calendario_T._Medios"));
        buttonRmesDataConf.setText(Keys.get("DataFill"));
        buttonOptionsConseq.setText(Keys.get("Consecuencia"));

        // Each spinner allows 3 to 20 in steps of 1 and starts at the context's value.
        // SpinnerNumberModel throws IllegalArgumentException if that initial value lies outside
        // 3..20. Because the arguments are ints, the spinner values are Integer, which the later
        // casts rely on.
        spinnerTopNMant.setModel(new SpinnerNumberModel(context.getTopNMant(), 3, 20, 1));
        spinnerTopNCrit.setModel(new SpinnerNumberModel(context.getTopNCrit(), 3, 20, 1));
        spinnerTopNPareto.setModel(new SpinnerNumberModel(context.getTopNPareto(), 3, 20, 1));

        labeltopN.setText(Keys.get("Mant_Op_PPR"));
        labeltopN1.setText(Keys.get("Consecuencia"));
        labeltopN2.setText(Keys.Pareto);

        buttonGuardar.setText(Keys.Guardar);
        checkCriticalEquip.setText(Keys.get("Incluir_Analisis_de_Equipos_Criticos"));
        checkBadActors.setText(Keys.get("Incluir_Analisis_de_Malos_Actores"));
        buttonOeeConfig.setText(Keys.get("OEE"));
    }

    private void initValues() {

        // The tree is rooted at the chain's root subsystem, and its selected node is what
        // Calculate runs on.
        panelTree = new MesNodeTTPanel(this,
                new SimpleSubsystemTTModel(context.getChain().getRootSubsystem()));
        panelTree.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        panelLeft.add(panelTree);

        // readData runs before the production dialog is built so that dialog receives whichever
        // RelProData instance readData chose.
        readData();

        try {
            // Both dialogs are created once and reused by their buttons. A PluginException here is
            // only logged.
            meantimesCalendarDialog = new SimpleIntervalListDialog(window, context.getChain());
            productionDialog = new RelProProductionDialog(window, context, relproData);
            productionDialog.loadMaps();
        } catch (PluginException ex) {
            Logger.getLogger(RelProMainCardCalculate.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void readData() {
        // Stored data is loaded only when the context has no real production yet. Otherwise the
        // spinners keep the context values and relproData stays null.
        if (context.getRealProduction() == null || context.getRealProduction().isEmpty()) {
            try {
                // Same plugin-data key that buttonGuardarActionPerformed writes.
                RelProData data = (RelProData) context.getChain().getRootSubsystem()
                        .getPluginData("mes.relpro");
                if (data != null) {
                    relproData = data;
                    // maximos keys: 0 = maintenance, 1 = consequence, 2 = pareto
                    if (data.getData().getMaximos().containsKey(1)) {
                        // Each maximum is applied only if its key is present, so a partially
                        // filled map leaves the other spinners at their context values.
                        spinnerTopNCrit.setValue(data.getData().getMaximos().get(1));
                    }
                    if (data.getData().getMaximos().containsKey(0)) {
                        spinnerTopNMant.setValue(data.getData().getMaximos().get(0));
                    }
                    if (data.getData().getMaximos().containsKey(2)) {
                        spinnerTopNPareto.setValue(data.getData().getMaximos().get(2));
                    }
                    // Stored real production is pushed into the context. Once it is non-empty,
                    // later calls to readData skip loading.
                    if (data.getData().getRealProduction() != null) {
                        context.setRealProduction(data.getData().getRealProduction());
                    }

                } else {
                    // No stored data yields an empty RelProData, so the production dialog and Save
                    // have an instance to work with.
                    relproData = new RelProData();
                }
            } catch (PluginException ex) {
                Logger.getLogger(RelProProductionDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    // *** ACCESSORS** //

    @Override
    public void updateForm() {

    }

    private Subsystem getSelectedSubsystem() throws RelProException {
        // Throwing RelProException with a localized message lets Calculate show it as a warning
        // instead of continuing without a subsystem.
        IMesNode selectedNode = panelTree.getTreeTable().getSelectedNode();
        if (selectedNode == null) {
            throw new RelProException(Keys.get("Seleccione_un_subsistema"));
        }
        // The cast relies on every node of the subsystem tree model being a Subsystem.
        return (Subsystem) selectedNode;
    }

    /**
     * Builds the calculation interval from the calendar and, as a side effect, stores every
     * selected period in the context. It returns null when the calendar raises CalendarException
     * outside the inner fallback.
     */
    private IInterval getSelectedInterval(HistoricCalendarPanelVertical calendar)
            throws RelProException {
        try {
            // setPreviousIntervals yields the start date that overrides the start of the cutter's
            // full interval. Only the start is replaced there.
            fromDate = calendar.setPreviousIntervals();
            IInterval fullInterval;

            try {
                IIntervalCutter cutter = calendar.getIntervalCutter();
                fullInterval = cutter.getFullInterval();
                fullInterval.setFromAsDate(fromDate);
            } catch (CalendarException ex) {
                /*  get the interval from subsystem */
                fullInterval = Utilities
                        .getDataIntervalOrDefault(context.getChain().getRootSubsystem());
            }

            // Sub-periods are derived from the last main period only. This assumes
            // createPeriodsDataList returns at least one period, because get(size - 1) on an empty
            // list throws IndexOutOfBoundsException.
            List<HistoricPeriodData> periods = calendar.createPeriodsDataList(
                    true);
            List<HistoricPeriodData> subPeriods = calendar
                    .createSubPeriodsDataList(periods.get(periods.size() - 1));

            // The context receives the main periods followed by the sub-periods of the last one.
            // For example, three months plus that last month's days give 3 + n entries.
            List<HistoricPeriodData> allPeriods = new ArrayList<>();
            allPeriods.addAll(periods);
            allPeriods.addAll(subPeriods);
            context.setPeriods(allPeriods);

            return fullInterval;
        } catch (CalendarException ex) {
            Logger.getLogger(RelProMainCardCalculate.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    // *** ACCESS* //

    public void resetInterval(HistoricCalendarPanelVertical calendar) {
        // Clears whatever was in the calendar area, either the initial placeholder or a calendar
        // from an earlier Calculate, before adding the new one.
        panelCalendar.removeAll();
        // Limits the calendar to day resolution and clears its from-date before it is shown.
        calendar.changeSmallestMetric(HistoricMetricType.DAY);
        calendar.removeFromDate();
        panelCalendar.add(calendar);
        // The empty panel fills the second cell of the one-row, two-column grid so the calendar
        // takes only half the width.
        panelCalendar.add(new JPanel());
    }

    /**
     * The checkbox states reach the context only here, at Calculate time, not when the boxes are
     * toggled.
     */
    private void checkOptionalReports() {
        context.setIncludeCritEquip(checkCriticalEquip.isSelected());
        context.setIncludedBadActors(checkBadActors.isSelected());
    }

    /**
     * Returns the south button panel built in initComponents, holding Save and Calculate.
     */
    public javax.swing.JPanel getbuttonPanel() {
        return panelCalculateButtons;
    }

    public javax.swing.JButton getbutton() {
        return buttonCalculate;
    }

    public javax.swing.JButton getSaveButton() {
        return buttonGuardar;
    }

    /**
     * Opens the OEE configuration dialog and stores the selected report.
     */
    private void actionOeeConfig() {
        OeeConfigDialog dialogOee = new OeeConfigDialog(window, context.getChain());
        dialogOee.showMe();
        if (dialogOee.isOk()) { // aceptaron los cambios
            context.setOeeReport(dialogOee.getSelectedReport());
        }
    }

    /**
     * Builds the widget tree: a horizontal split with the subsystem tree on the left and, on the
     * right, stacked settings panels, the optional-report checkboxes and the calendar area. The
     * Save and Calculate buttons sit along the bottom. The angle-bracket texts are placeholders
     * that initResources overwrites.
     */
    private void initComponents() {

        panelMainCalculate = new JPanel();
        split = new JSplitPane();
        panelLeft = new JPanel();
        panelRight = new JPanel();
        panelSettingsProduccion = new JPanel();
        panelSettingProdSub = new JPanel();
        buttonProduction = new JButton();
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(30, 0),
                new Dimension(32767, 0));
        buttonOptionsConseq = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(30, 0),
                new Dimension(32767, 0));
        buttonRmesDataConf = new JButton();
        panelSettingsTopN = new JPanel();
        panelSettingTopNMant = new JPanel();
        filler3 = new Box.Filler(new Dimension(50, 0), new Dimension(40, 0),
                new Dimension(50, 32767));
        panelsettingsSubTopnMant = new JPanel();
        labeltopN = new JLabel();
        filler4 = new Box.Filler(new Dimension(20, 0), new Dimension(20, 0),
                new Dimension(20, 32767));
        spinnerTopNMant = new JSpinner();
        panelSettingTopNCrit = new JPanel();
        filler7 = new Box.Filler(new Dimension(50, 0), new Dimension(40, 0),
                new Dimension(50, 32767));
        panelsettingsSubTopnCrit = new JPanel();
        labeltopN1 = new JLabel();
        filler8 = new Box.Filler(new Dimension(20, 0), new Dimension(20, 0),
                new Dimension(20, 32767));
        spinnerTopNCrit = new JSpinner();
        panelSettingTopNpareto = new JPanel();
        filler5 = new Box.Filler(new Dimension(50, 0), new Dimension(40, 0),
                new Dimension(50, 32767));
        panelsettingsSubTopnPareto = new JPanel();
        labeltopN2 = new JLabel();
        filler6 = new Box.Filler(new Dimension(20, 0), new Dimension(20, 0),
                new Dimension(20, 32767));
        spinnerTopNPareto = new JSpinner();
        panelSettingsMeantimes = new JPanel();
        panelSettingMeanTSub = new JPanel();
        buttonMeanTimes = new JButton();
        filler9 = new Box.Filler(new Dimension(0, 0), new Dimension(30, 0),
                new Dimension(32767, 0));
        buttonCalendarMeanTimes = new JButton();
        jPanel1 = new JPanel();
        buttonOeeConfig = new JButton();
        panelSettingsOptionalReports = new JPanel();
        panelSettingsSubOptional = new JPanel();
        checkCriticalEquip = new JCheckBox();
        checkBadActors = new JCheckBox();
        panelCalendar = new JPanel();
        panelCalendarSub = new JPanel();
        panelCalculateButtons = new JPanel();
        buttonGuardar = new JButton();
        buttonCalculate = new JButton();

        setLayout(new BorderLayout());

        panelMainCalculate.setLayout(new BoxLayout(panelMainCalculate, BoxLayout.LINE_AXIS));

        // The initial divider position gives the tree about 400 pixels.
        split.setDividerLocation(400);

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.LINE_AXIS));
        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.PAGE_AXIS));

        panelSettingsProduccion.setBorder(
                BorderFactory.createTitledBorder(Utilities.getString("Controles")));
        // The large width and 50-pixel height cap keep this panel from stretching vertically in
        // the page-axis box, while it can still widen.
        panelSettingsProduccion.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsProduccion.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingProdSub.setLayout(new BoxLayout(panelSettingProdSub, BoxLayout.LINE_AXIS));

        buttonProduction.setText("<Producción>");
        buttonProduction.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonProductionActionPerformed(evt);
            }
        });
        panelSettingProdSub.add(buttonProduction);
        panelSettingProdSub.add(filler1);

        buttonOptionsConseq.setText("<Consecuencia>");
        buttonOptionsConseq.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOptionsConseqActionPerformed(evt);
            }
        });
        panelSettingProdSub.add(buttonOptionsConseq);
        panelSettingProdSub.add(filler2);

        buttonRmesDataConf.setText("<Rmes Data>");
        buttonRmesDataConf.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRmesDataConfActionPerformed(evt);
            }
        });
        panelSettingProdSub.add(buttonRmesDataConf);

        panelSettingsProduccion.add(panelSettingProdSub);

        panelRight.add(panelSettingsProduccion);

        panelSettingsTopN.setBorder(
                BorderFactory.createTitledBorder(Utilities.getString("Controles")));
        panelSettingsTopN.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsTopN.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingTopNMant.setLayout(new BoxLayout(panelSettingTopNMant, BoxLayout.LINE_AXIS));
        panelSettingTopNMant.add(filler3);

        panelsettingsSubTopnMant.setLayout(
                new BoxLayout(panelsettingsSubTopnMant, BoxLayout.LINE_AXIS));

        labeltopN.setText("<top N>");
        panelsettingsSubTopnMant.add(labeltopN);
        panelsettingsSubTopnMant.add(filler4);
        panelsettingsSubTopnMant.add(spinnerTopNMant);

        panelSettingTopNMant.add(panelsettingsSubTopnMant);

        panelSettingsTopN.add(panelSettingTopNMant);

        panelSettingTopNCrit.setLayout(new BoxLayout(panelSettingTopNCrit, BoxLayout.LINE_AXIS));
        panelSettingTopNCrit.add(filler7);

        panelsettingsSubTopnCrit.setLayout(
                new BoxLayout(panelsettingsSubTopnCrit, BoxLayout.LINE_AXIS));

        labeltopN1.setText("<top N>");
        panelsettingsSubTopnCrit.add(labeltopN1);
        panelsettingsSubTopnCrit.add(filler8);
        panelsettingsSubTopnCrit.add(spinnerTopNCrit);

        panelSettingTopNCrit.add(panelsettingsSubTopnCrit);

        panelSettingsTopN.add(panelSettingTopNCrit);

        panelSettingTopNpareto.setLayout(new BoxLayout(panelSettingTopNpareto, BoxLayout.LINE_AXIS));
        panelSettingTopNpareto.add(filler5);

        panelsettingsSubTopnPareto.setLayout(
                new BoxLayout(panelsettingsSubTopnPareto, BoxLayout.LINE_AXIS));

        labeltopN2.setText("<top N>");
        panelsettingsSubTopnPareto.add(labeltopN2);
        panelsettingsSubTopnPareto.add(filler6);
        panelsettingsSubTopnPareto.add(spinnerTopNPareto);

        panelSettingTopNpareto.add(panelsettingsSubTopnPareto);

        panelSettingsTopN.add(panelSettingTopNpareto);

        panelRight.add(panelSettingsTopN);

        panelSettingsMeantimes.setBorder(
                BorderFactory.createTitledBorder(Utilities.getString("Controles")));
        panelSettingsMeantimes.setMaximumSize(new Dimension(1000000, 50));
        panelSettingsMeantimes.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingMeanTSub.setLayout(new BoxLayout(panelSettingMeanTSub, BoxLayout.LINE_AXIS));

        buttonMeanTimes.setText("<tiempos Medios>");
        buttonMeanTimes.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonMeanTimesActionPerformed(evt);
            }
        });
        panelSettingMeanTSub.add(buttonMeanTimes);
        panelSettingMeanTSub.add(filler9);

        buttonCalendarMeanTimes.setText("<Conf. Calendario T. Medios>");
        buttonCalendarMeanTimes.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalendarMeanTimesActionPerformed(evt);
            }
        });
        panelSettingMeanTSub.add(buttonCalendarMeanTimes);

        panelSettingsMeantimes.add(panelSettingMeanTSub);

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.LINE_AXIS));

        buttonOeeConfig.setText("<OEE>");
        buttonOeeConfig.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonOeeConfigActionPerformed(evt);
            }
        });
        jPanel1.add(buttonOeeConfig);

        panelSettingsMeantimes.add(jPanel1);

        panelRight.add(panelSettingsMeantimes);

        panelSettingsOptionalReports.setBorder(
                BorderFactory.createTitledBorder(Keys.get("Reportes_opcionales")));
        panelSettingsOptionalReports.setLayout(new FlowLayout(FlowLayout.LEFT));

        panelSettingsSubOptional.setLayout(
                new BoxLayout(panelSettingsSubOptional, BoxLayout.Y_AXIS));

        checkCriticalEquip.setText("<Incluir Equipos Críticos>");
        checkCriticalEquip.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkCriticalEquipActionPerformed(evt);
            }
        });
        panelSettingsSubOptional.add(checkCriticalEquip);

        checkBadActors.setText("<Incluir malos actores>");
        checkBadActors.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkBadActorsActionPerformed(evt);
            }
        });
        panelSettingsSubOptional.add(checkBadActors);

        panelSettingsOptionalReports.add(panelSettingsSubOptional);

        panelRight.add(panelSettingsOptionalReports);

        // One row with two columns, so resetInterval's calendar and its filler panel share the
        // width equally.
        panelCalendar.setLayout(new GridLayout(1, 2));
        panelCalendar.add(panelCalendarSub);

        panelRight.add(panelCalendar);

        split.setRightComponent(panelRight);

        panelMainCalculate.add(split);

        add(panelMainCalculate, BorderLayout.CENTER);

        panelCalculateButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonGuardar.setText("<Guardar>");
        buttonGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonGuardarActionPerformed(evt);
            }
        });
        panelCalculateButtons.add(buttonGuardar);

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelCalculateButtons.add(buttonCalculate);

        add(panelCalculateButtons, BorderLayout.SOUTH);
    }

    /**
     * Calculate flow: check the mean-times setup, get the selected subsystem, confirm a period in
     * a calendar dialog, build the interval and periods, then run the calculator. Only a non-null
     * result updates the context and switches the card.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt) {
        try {
            // Mean-times periods must be configured through the calendar button first; otherwise
            // only a warning is shown.
            if (fullIntervalMeanTimes == null || intervalListMeanTimes == null) {
                Utilities.showWarn(window, Keys.get("Configure_periodos_para_tiempos_medios"));
                return;
            }

            Subsystem ss = getSelectedSubsystem();

            HistoricCalendarPanelVertical calendar = new HistoricCalendarPanelVertical(
                    context.getChain(), true);

            // A new calendar is built on every press and also placed in the calendar area through
            // resetInterval.
            resetInterval(calendar);

            int r = JOptionPane.showConfirmDialog(window, calendar, Keys.Calcular,
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            // Cancel or closing the dialog aborts without calculating. The finally block still
            // resets the cursor.
            if (r != JOptionPane.OK_OPTION) {
                return;
            }

            // *** CALCULATE RELIABILITY* //
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The period must be read before the calculator runs, because this call stores the
            // periods in the context that RelProCalculator receives.
            IInterval interval = getSelectedInterval(calendar);
            checkOptionalReports();

            RelProCalculator calculator = new RelProCalculator(context, ss, interval);
            RelProCalculatorData data = calculator.calculate();

            // The spinner values, selected subsystem and calendar are copied into the context only
            // when the calculator returned data. On null the card stays as it is.
            if (data != null) {
                context.setData(data);
                context.setSsSelected(ss);
                context.setTopNMant((Integer) spinnerTopNMant.getValue());
                context.setTopNCrit((Integer) spinnerTopNCrit.getValue());
                context.setTopNPareto((Integer) spinnerTopNPareto.getValue());
                context.setCalendar(calendar);
                // The report card is assumed to read the data just placed in the context.
                manager.showCard("CARD_REPORT");
            }
        } catch (RelProException ex) {
            LOG.error(ex);
            Utilities.showWarn(this, ex.getMessage());
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
    }

    private void buttonMeanTimesActionPerformed(ActionEvent evt) {
        RelProMeanTimesEditDialog dialog = new RelProMeanTimesEditDialog(window, context);
        dialog.showMe();
    }

    /**
     * Reuses the dialog built in initValues, so edits persist between openings.
     */
    private void buttonProductionActionPerformed(ActionEvent evt) {
        productionDialog.showMe();
    }

    private void buttonOptionsConseqActionPerformed(ActionEvent evt) {
        RelProOptionsConsecuenceDialog dialog = new RelProOptionsConsecuenceDialog(window, context);
        dialog.showMe();
    }

    /**
     * A PluginException from starting the data configuration is only logged, with nothing shown to
     * the user.
     */
    private void buttonRmesDataConfActionPerformed(ActionEvent evt) {
        try {
            RelproRmesDataServiceProvider serviceProvider = new RelproRmesDataServiceProvider();
            serviceProvider.StartRmesDataConf(context.getChain());
        } catch (PluginException ex) {
            Logger.getLogger(RelProMainCardCalculate.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * showMe is followed directly by reading the dialog's intervals, so this expects showMe to
     * return only after the user is done. The values read here gate Calculate.
     */
    private void buttonCalendarMeanTimesActionPerformed(ActionEvent evt) {
        meantimesCalendarDialog.showMe();
        fullIntervalMeanTimes = meantimesCalendarDialog.getFullUserInterval();
        intervalListMeanTimes = meantimesCalendarDialog.getIntervalList();

        context.setFullIntervalMeanTimes(fullIntervalMeanTimes);
        context.setIntervalListMeanTimes(intervalListMeanTimes);
        // Converts the selected interval list into period data used for the mean-times
        // calculation.
        List<HistoricPeriodData> hpdList = CgsUtilHistoricPeriods
                .createPeriods(intervalListMeanTimes);
        context.setMeanTimesPeriods(hpdList);

    }

    /**
     * Persists the top-N maxima under the keys readData expects: 0 maintenance, 1 consequence, 2
     * pareto. The spinner values are Integer because their models were built from ints.
     */
    private void buttonGuardarActionPerformed(ActionEvent evt) {

        HashMap<Integer, Integer> maxMap = new HashMap<>();
        int critValue = (Integer) spinnerTopNCrit.getValue();
        int mantvalue = (Integer) spinnerTopNMant.getValue();
        int paretovalue = (Integer) spinnerTopNPareto.getValue();

        maxMap.put(1, critValue);
        maxMap.put(2, paretovalue);
        maxMap.put(0, mantvalue);
        // Creates the data holder when readData skipped loading, so saving works in that case too.
        if (relproData == null) {
            relproData = new RelProData();
        }
        relproData.setMaximos(maxMap);

        // Replaces the "mes.relpro" plugin data on the root subsystem, then confirms with an
        // information message.
        context.getChain().getRootSubsystem().putPluginData("mes.relpro", relproData);
        Utilities.showInfo(window, Keys.get("Datos_guardados_correctamente"));
    }

    /**
     * Checking the box opens the critical-equipment configuration (type 0), and the box stays
     * checked only if that dialog was accepted. Unchecking opens nothing.
     */
    private void checkCriticalEquipActionPerformed(ActionEvent evt) {
        if (checkCriticalEquip.isSelected()) {
            RelProOptionalConfigDialog dialog = new RelProOptionalConfigDialog(window, context,
                    0, Keys.get("Configuracion_Analisis_de_Equipos_Criticos"));
            dialog.showMe();
            checkCriticalEquip.setSelected(dialog.isOk());
        }
    }

    /**
     * Same pattern as the critical-equipment box, with type 1 for the bad-actors configuration.
     */
    private void checkBadActorsActionPerformed(ActionEvent evt) {
        if (checkBadActors.isSelected()) {
            RelProOptionalConfigDialog dialog = new RelProOptionalConfigDialog(window, context,
                    1, Keys.get("Configuracion_Analisis_de_Malos_Actores"));
            dialog.showMe();
            checkBadActors.setSelected(dialog.isOk());
        }
    }

    private void buttonOeeConfigActionPerformed(ActionEvent evt) {
        actionOeeConfig();
    }

}
