/*
 * Shows a modal critical-analysis dialog over the subsystem tree of one chain, with a date-range
 * calendar, a tree table and groups of report buttons. The constructor builds the Swing layout
 * first, then swaps the placeholder texts for localized ones, then fills the calendar, the tree
 * columns and the risk-block spinner. Calculate runs a task for the chosen interval and walks the
 * tree pre-order with a visitor that writes the results into the shared columns, which then
 * enables the plot, risk, failure-mode, export and risk-block controls. The dates and CFH are
 * static, so they outlive one dialog and carry into the next.
 */
package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.criticalanalysis.ide.model.CAConstansts;
import cl.cgs.criticalanalysis.ide.model.CriticalAnalysisVisitor;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.exported.ExporterReportData;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.treeTableRefactor.export.TTExportContainer;
import cl.cgs.rmes.ide.treeTableRefactor.export.TTExporterDialog;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.riskblock.RiskBlock;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class CriticalAnalysisMainDialog
        extends JDialog
        implements CAConstansts {

    private static final transient PluginLogger logger =
            PluginServices.getLogger(CriticalAnalysisMainDialog.class.getName());
    private HistoricIntervalCalendarPanel calendarPanel;
    private TTPanel treePanel;
    private TTSsModel treeModel;
    private final Chain chain;
    /**
     * Static, so a later dialog opens on the range last set here; initValues reads it and the
     * Calculate handler overwrites it.
     */
    private static Date from;
    private static Date to;
    /**
     * Public and static: each constructor overwrites it with the new chain's Ci() value, so it
     * always holds the value of the most recently built dialog.
     */
    public static double CFH;
    private TTSsColumn[] columns;
    /**
     * One list instance reused for every failure-mode chart dialog; it is cleared right before
     * each one opens, so entries from an earlier dialog don't carry over.
     */
    private final List<FailureModeRf> listFailureModeRfs = new ArrayList<FailureModeRf>();
    /**
     * Stays null until Calculate gets data back from its task; the plot and risk-block report both
     * consume it, and both are disabled until then.
     */
    private PluginCalculatorSimpleData pluginData;
    private JButton buttonCalculate;
    private JButton buttonClose;
    private JButton buttonCosts;
    private JButton buttonExport;
    private JButton buttonFailureMode;
    private JButton buttonPlot;
    private JButton buttonRisk;
    private JButton buttonRiskBlocksReport;
    private JCheckBox checkCorrective;
    private JLabel labelRiskBlocks;
    private JPanel panelButtons;
    private JPanel panelButtonsBlocks;
    private JPanel panelButtonsCSA;
    private JPanel panelButtonsMain;
    private JPanel panelCalendarContainer;
    private JPanel panelCenter;
    private JPanel panelParameters;
    private JPanel panelReport;
    private JPanel panelUnAvailMcContainer;
    private JSpinner spinnerRiskBlocks;

    /**
     * Creates new form CriticalAnalysisMainDialog
     */
    public CriticalAnalysisMainDialog(Window window, Chain chain) {
        // APPLICATION_MODAL means the setVisible call in showMe blocks the caller until this
        // dialog is closed.
        super(window, Utilities.getString("Critical_Analysis"),
                Dialog.ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        // Set before the components are built, so it is already updated by the time any child
        // dialog is opened from here.
        CFH = chain.Ci();
        // Order matters: initComponents creates every widget and border, and the two calls after
        // it dereference those fields, so swapping them would throw a NullPointerException.
        initComponents();
        initI18NResources();
        initValues();
        UtilitiesGUI.registerCloseKey(this,
                new ListenerDialogCloseActionListener(this));
    }

    private void initI18NResources() {
        buttonCalculate.setText(Utilities.getString("Calcular"));
        buttonExport.setText(Utilities.getString("Exportar"));
        buttonPlot.setText(Utilities.getString("Graficar"));
        buttonClose.setText(Utilities.getString("Cerrar"));
        buttonCosts.setText(Utilities.getString("Costos"));
        buttonRisk.setText(Utilities.getString("Reporte"));
        checkCorrective.setText(
                Utilities.getString("Utilizar_Indisponibilidad_Correctiva"));
        buttonRiskBlocksReport.setText(Utilities.getString("Reporte"));
        ((TitledBorder) panelParameters.getBorder()).setTitle(Keys.Parametros);
    }

    private void initValues() {
        calendarPanel = new HistoricIntervalCalendarPanel(chain);
        // Only the first dialog in the JVM takes the calendar's default range; later ones push the
        // remembered static range back into the new calendar.
        from = from == null ? calendarPanel.getFrom() : from;
        to = to == null ? calendarPanel.getTo() : to;
        calendarPanel.setFrom(from);
        calendarPanel.setTo(to);
        panelCalendarContainer.add(calendarPanel);
        //tree panel
        int n = COL_NAMES.length;
        // Columns are built in parallel from COL_NAMES, COL_WIDTHS and COL_MANAGERS, so the last
        // two must have at least as many entries as COL_NAMES.
        columns = new TTSsColumn[n];
        for (int i = 0; i < n; i++) {
            columns[i] = new TTSsColumn();
            columns[i].setName(COL_NAMES[i]);
            columns[i].setWidth(COL_WIDTHS[i]);
            columns[i].setDefaultManager(COL_MANAGERS[i]);
        }
        Subsystem ssRoot = chain.getRootSubsystem();
        treeModel = new TTSsModel(ssRoot);
        // Each column is registered in the model and given a back reference to it; these same
        // column objects are later handed to the visitor and to the chart dialogs.
        for (int i = 0; i < n; i++) {
            treeModel.addColumn(columns[i]);
            columns[i].setModel(treeModel);
        }
        TTObject treeTable = new TTObject(treeModel, true);
        treePanel = new TTPanel(this, treeTable);
        panelReport.add(treePanel);
        // Plot and export have nothing to show before a calculation, so they start disabled; the
        // Calculate handler turns them on.
        buttonPlot.setEnabled(false);
        buttonExport.setEnabled(false);
        checkCorrective.setSelected(false);
        //blocks risky spinner init
        BlockCounter bc = new BlockCounter();
        // A post-order walk over the whole tree, counting every equipment node as one block.
        ssRoot.postOrden(bc);
        int count = bc.getBlockCount();
        // The default is the smaller of count and 5, e.g. 12 equipment nodes give 5 and 3 give 3;
        // the spinner range is 1 to count in steps of 1.
        int value = count >= 5 ? 5 : count;
        SpinnerNumberModel model =
                new SpinnerNumberModel(value, 1, count, 1);
        spinnerRiskBlocks.setModel(model);
        // The label shows the allowed range, e.g. "[1, 12]: " for 12 equipment nodes.
        String rbStr =
                Keys.Bloques + " [1, " + Integer.toString(count) + "]: ";
        labelRiskBlocks.setText(rbStr);
        // The risk-block report needs pluginData, so its controls stay off until a calculation
        // succeeds.
        enableRiskBlocksComponents(false);
    }

    //
    //private inner classes
    //
    private class BlockCounter implements ISubsystemVisitor {

        /**
         * Running total across visits; the visitor is built fresh for each count, so it starts at
         * zero.
         */
        int count = 0;

        @Override
        public void visit(Subsystem node) {
            // Subsystem is assignable to IMesNode without a cast, so every tree node carries a
            // node type.
            IMesNode mesNode = node;
            MesNodeType mesNodeType = mesNode.getMesNodeType();
            // Only equipment-type nodes count as blocks; intermediate subsystems are walked but
            // not counted.
            if (mesNodeType.isEquipment()) {
                count++;
            }
        }

        public int getBlockCount() {
            return count;
        }
    }
    //
    //private methods
    //

    private void showFailureModeRfsDialog() {
        // Uses the rows the user has checked in the tree table, not the highlighted row.
        List<Subsystem> listSelected = treeModel.getCheckedData();

        if (listSelected == null || listSelected.isEmpty()) {
            Utilities.showInfo(this,
                    Utilities.getString("Debe_seleccionar_un_equipo"));
        } else {
            // Only the first checked subsystem is charted; any further checked rows are ignored.
            Subsystem selected = listSelected.get(0);
            listFailureModeRfs.clear();
            // Gets the static from/to range, which is the one last set by Calculate or restored
            // from an earlier dialog.
            RiskDispersionFMChartDialog dialog =
                    new RiskDispersionFMChartDialog(chain, this,
                    selected,
                    true,
                    from, to,
                    listFailureModeRfs,
                    true,
                    LabelType.NAME, columns);
            dialog.showMe();
        }
    }

    /**
     * Builds report metadata with the static range and a blank subtitle, wraps the tree model in a
     * single export container and opens the exporter dialog on it.
     */
    private void export() {
        ExporterReportData reportData = new ExporterReportData();
        reportData.setReportHeader(Utilities.getString("Critical_Analysis"));
        reportData.setReportTitle(Utilities.getString("Critical_Analysis"));
        reportData.setReportSubtitle("");
        reportData.setReportFrom(from);
        reportData.setReportTo(to);
        // The exporter takes an array of containers; this dialog always supplies exactly one,
        // backed by the live tree model.
        TTExportContainer[] expContArray = new TTExportContainer[1];
        TTExportContainer expCont = new TTExportContainer();
        expCont.setName(Utilities.getString("Critical_Analysis"));
        expCont.setModel(treeModel);
        expContArray[0] = expCont;
        TTExporterDialog expDialog = new TTExporterDialog(this, reportData,
                expContArray);
        expDialog.showMe();
    }

    //
    //public methods
    //
    public void showMe() {
        // Overrides the size that pack() chose in initComponents; a null reference centers the
        // dialog on the screen.
        Dimension dimension = Utilities.getLargeSizeForPluginDialog();
        setSize(dimension);
        setLocationRelativeTo(null);
        // Blocks here until the dialog closes, since the dialog is application-modal.
        setVisible(true);
    }


    /**
     * Toggles the spinner and its report button together so they never get out of step.
     */
    private void enableRiskBlocksComponents(boolean enable) {
        spinnerRiskBlocks.setEnabled(enable);
        buttonRiskBlocksReport.setEnabled(enable);
    }

    //
    //generated code
    //
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Generated layout: the tree table sits at the center, the parameters panel below it, and
        // three titled button groups along the bottom, right-aligned.
        panelCenter = new JPanel();
        panelReport = new JPanel();
        panelParameters = new JPanel();
        panelCalendarContainer = new JPanel();
        panelUnAvailMcContainer = new JPanel();
        checkCorrective = new JCheckBox();
        panelButtons = new JPanel();
        panelButtonsBlocks = new JPanel();
        labelRiskBlocks = new JLabel();
        spinnerRiskBlocks = new JSpinner();
        buttonRiskBlocksReport = new JButton();
        panelButtonsCSA = new JPanel();
        buttonFailureMode = new JButton();
        buttonCosts = new JButton();
        buttonRisk = new JButton();
        panelButtonsMain = new JPanel();
        buttonCalculate = new JButton();
        buttonPlot = new JButton();
        buttonExport = new JButton();
        buttonClose = new JButton();

        // Closing the window disposes the dialog; the static dates and CFH still keep their values
        // for the next one.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setPreferredSize(new Dimension(1000, 410));
        panelCenter.setLayout(new BorderLayout());

        panelReport.setPreferredSize(new Dimension(700, 400));
        panelReport.setLayout(new BoxLayout(panelReport, BoxLayout.LINE_AXIS));
        panelCenter.add(panelReport, BorderLayout.CENTER);

        // The angle-bracket texts here are placeholders that initI18NResources or initValues
        // replace with localized strings.
        panelParameters.setBorder(BorderFactory.createTitledBorder("<Parametros>"));
        panelParameters.setLayout(new BorderLayout());
        panelParameters.add(panelCalendarContainer, BorderLayout.CENTER);

        checkCorrective.setText("<Utilizar Indisponibilidad Correctiva>");
        panelUnAvailMcContainer.add(checkCorrective);

        panelParameters.add(panelUnAvailMcContainer, BorderLayout.SOUTH);

        panelCenter.add(panelParameters, BorderLayout.SOUTH);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setPreferredSize(new Dimension(1000, 70));
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        panelButtonsBlocks.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Bloques_Criticos")));
        panelButtonsBlocks.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Replaced in initValues with the real equipment count.
        labelRiskBlocks.setText("<Bloques [0,count]: >");
        panelButtonsBlocks.add(labelRiskBlocks);

        spinnerRiskBlocks.setMaximumSize(new Dimension(80, 20));
        spinnerRiskBlocks.setMinimumSize(new Dimension(80, 20));
        spinnerRiskBlocks.setPreferredSize(new Dimension(80, 20));
        panelButtonsBlocks.add(spinnerRiskBlocks);

        buttonRiskBlocksReport.setText("<Reporte>");
        buttonRiskBlocksReport.setMargin(new Insets(1, 1, 1, 1));
        buttonRiskBlocksReport.setMaximumSize(new Dimension(100, 21));
        buttonRiskBlocksReport.setMinimumSize(new Dimension(10, 21));
        buttonRiskBlocksReport.setPreferredSize(new Dimension(80, 21));
        buttonRiskBlocksReport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRiskBlocksReportActionPerformed(evt);
            }
        });
        panelButtonsBlocks.add(buttonRiskBlocksReport);

        panelButtons.add(panelButtonsBlocks);

        panelButtonsCSA.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Seguridad_Ambiental")));
        panelButtonsCSA.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // This label is not among the texts localized in initI18NResources, so it stays as written
        // here.
        buttonFailureMode.setText("Modos Falla");
        // Starts disabled, like the risk report button below; both are enabled only after a
        // successful calculation.
        buttonFailureMode.setEnabled(false);
        buttonFailureMode.setMargin(new Insets(1, 1, 1, 1));
        buttonFailureMode.setMaximumSize(new Dimension(110, 21));
        buttonFailureMode.setMinimumSize(new Dimension(10, 21));
        buttonFailureMode.setPreferredSize(new Dimension(110, 21));
        buttonFailureMode.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonFailureModeActionPerformed(evt);
            }
        });
        panelButtonsCSA.add(buttonFailureMode);

        // Costs stays enabled from the start because its handler needs only the chain, not
        // calculation results.
        buttonCosts.setText("<Costos>");
        buttonCosts.setMargin(new Insets(1, 1, 1, 1));
        buttonCosts.setMaximumSize(new Dimension(100, 21));
        buttonCosts.setMinimumSize(new Dimension(10, 21));
        buttonCosts.setPreferredSize(new Dimension(80, 21));
        buttonCosts.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCostsActionPerformed(evt);
            }
        });
        panelButtonsCSA.add(buttonCosts);

        buttonRisk.setText("<Reporte>");
        buttonRisk.setEnabled(false);
        buttonRisk.setMargin(new Insets(1, 1, 1, 1));
        buttonRisk.setMaximumSize(new Dimension(80, 21));
        buttonRisk.setMinimumSize(new Dimension(10, 21));
        buttonRisk.setPreferredSize(new Dimension(80, 21));
        buttonRisk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonRiskActionPerformed(evt);
            }
        });
        panelButtonsCSA.add(buttonRisk);

        panelButtons.add(panelButtonsCSA);

        panelButtonsMain.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Reporte_Principal")));
        panelButtonsMain.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonCalculate.setText("<Calcular>");
        buttonCalculate.setMargin(new Insets(1, 1, 1, 1));
        buttonCalculate.setMaximumSize(new Dimension(100, 21));
        buttonCalculate.setMinimumSize(new Dimension(10, 21));
        buttonCalculate.setPreferredSize(new Dimension(80, 21));
        buttonCalculate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });
        panelButtonsMain.add(buttonCalculate);

        buttonPlot.setText("<Graficar>");
        buttonPlot.setMargin(new Insets(1, 1, 1, 1));
        buttonPlot.setMaximumSize(new Dimension(100, 21));
        buttonPlot.setMinimumSize(new Dimension(10, 21));
        buttonPlot.setPreferredSize(new Dimension(80, 21));
        buttonPlot.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonPlotActionPerformed(evt);
            }
        });
        panelButtonsMain.add(buttonPlot);

        buttonExport.setText("<Exportar>");
        buttonExport.setMargin(new Insets(1, 1, 1, 1));
        buttonExport.setMaximumSize(new Dimension(100, 21));
        buttonExport.setMinimumSize(new Dimension(10, 21));
        buttonExport.setPreferredSize(new Dimension(80, 21));
        buttonExport.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });
        panelButtonsMain.add(buttonExport);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMargin(new Insets(1, 1, 1, 1));
        buttonClose.setMaximumSize(new Dimension(100, 21));
        buttonClose.setMinimumSize(new Dimension(10, 21));
        buttonClose.setPreferredSize(new Dimension(80, 21));
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtonsMain.add(buttonClose);

        panelButtons.add(panelButtonsMain);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        // Packs to the preferred sizes above; showMe then resizes the dialog anyway.
        pack();
    }// </editor-fold>                        

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Reads the interval from the calendar, stores it in the static dates, runs the calculation
     * task, and on data fills the tree and enables the result-dependent controls.
     */
    private void buttonCalculateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCalculateActionPerformed

        try {
            // An invalid calendar selection surfaces as CalendarException, which is shown as a
            // warning below without touching the tree or the buttons.
            IInterval interval = calendarPanel.getSimpleInterval();
            // The static dates are updated before the task runs, so they change even when the task
            // returns no data.
            from = interval.getFromAsDate();
            to = interval.getToAsDate();
            boolean useAvailMc = checkCorrective.isSelected();
            CriticalAnalysisTask task = new CriticalAnalysisTask(this,
                    chain, interval, useAvailMc);
            Utilities.runIndeterminateTask(this, task);
            // The result is read right after runIndeterminateTask returns; a null result skips the
            // tree update and the button enabling.
            pluginData = task.getData();
            if (pluginData != null) {
                Subsystem ssRoot = chain.getRootSubsystem();
                CriticalAnalysisVisitor visitor = new CriticalAnalysisVisitor(
                        interval, pluginData, columns);
                // Pre-order walk in which the visitor writes each subsystem's results into the
                // shared column objects; the table is then told to redraw and its column widths
                // are refit.
                ssRoot.preOrden(visitor);
                treeModel.fireTableDataChanged();
                treePanel.updateColumnWidths();
                buttonPlot.setEnabled(true);
                buttonRisk.setEnabled(true);
                buttonFailureMode.setEnabled(true);
                buttonExport.setEnabled(true);
                // The risk-block spinner and report become usable only now that pluginData is set.
                enableRiskBlocksComponents(true);
            }
        } catch (CalendarException ex) {
            Utilities.showWarn(this, ex.getMessage());
        }
    }

    private void buttonPlotActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonPlotActionPerformed
        // Plotting needs at least one checked subsystem; with none, a warning is shown instead.
        List<Subsystem> selected = treeModel.getCheckedData();
        if (selected != null && selected.size() > 0) {
            int limitSsShow = -1;
            // All checked subsystems and the current calculation data are passed to the plot
            // dialog.
            CriticalAnalysisPlotDialog plotDialog = new CriticalAnalysisPlotDialog(
                    this, pluginData,
                    selected,
                    limitSsShow);
            plotDialog.showMe();
        } else {
            String message = Utilities.getString(
                    "Debe_seleccionar_subsistemas");
            Utilities.showWarn(this, message);
        }
    }

    private void buttonCostsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCostsActionPerformed
        // Opens the costs dialog for the chain; it doesn't depend on any calculation result.
        CostsDialog dialog = new CostsDialog(this, chain);
        dialog.showMe();
    }

    private void buttonRiskActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonRiskActionPerformed
        List<Subsystem> selected = treeModel.getCheckedData();
        // With no checked subsystems this shows an error, whereas the plot handler shows only a
        // warning for the same case.
        if (!selected.isEmpty()) {
            // The chart gets the checked subsystems, the filled columns and the static date range.
            RiskChartDialog dialog = new RiskChartDialog(chain, this, selected,
                    columns,
                    from, to);
            dialog.showMe();
        } else {
            String message =
                    Utilities.getString("Debe_seleccionar_subsistemas");
            Utilities.showError(this, message);
        }
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        // Export always covers the whole tree model, not just the checked rows.
        export();
    }

    private void buttonFailureModeActionPerformed(ActionEvent evt) {
        // Delegates to the failure-mode chart flow, which requires at least one checked subsystem.
        showFailureModeRfsDialog();
    }

    /**
     * Runs the risk-block task for the top N equipment blocks and shows the result dialog only
     * when the task reports no exception.
     */
    private void buttonRiskBlocksReportActionPerformed(ActionEvent evt) {
        try {
            Subsystem ssRoot = chain.getRootSubsystem();
            // The spinner model was built from ints, so its value is an Integer between 1 and the
            // equipment count.
            int n = ((Integer) spinnerRiskBlocks.getValue()).intValue();
            // The dialog is created before the task because the task receives it; it is shown only
            // after the risk list has been attached.
            CriticalAnalysisRiskBlocksDialog dialog =
                    new CriticalAnalysisRiskBlocksDialog(this, from, to);
            CriticalAnalysisRiskBlocksTask task = new CriticalAnalysisRiskBlocksTask(dialog,
                    ssRoot, pluginData, n, from, to, chain);
            Utilities.runIndeterminateTask(this, task);
            // Failures inside the task are stored and read back through getEx rather than thrown,
            // so they are checked here.
            Exception ex = task.getEx();
            if (ex == null) {
                List<RiskBlock> riskList = task.getRiskList();
                dialog.setRiskList(riskList);
                dialog.showMe();
            } else {
                Utilities.showException(this, ex);
            }
        } catch (Exception ex) {
            // Catches anything thrown while building or starting the task, for example a failure
            // before the task captures its own exception.
            Utilities.showException(this, ex);
        }
    }

}
