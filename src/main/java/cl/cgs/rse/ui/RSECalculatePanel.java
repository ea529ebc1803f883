/*
 * Swing panel that gathers the inputs for an indicator calculation and then runs it. The left side
 * of a split pane holds a checkable tree of the chain's subsystems. The right side stacks one row
 * per setting, each a select button with a label, and every button opens a dialog whose result is
 * written into the shared RSEContext. calculate() copies the checked subsystems and the Pareto
 * flags into that context and hands it to a new RSECalculator. The constructor builds the widgets
 * first, then replaces their placeholder texts, then fills the tree and labels from the context,
 * and each step relies on the one before it.
 */
package cl.cgs.rse.ui;

import cl.cgs.production.model.manager.ProductionManagerContainer;
import cl.cgs.production.model.manager.ProductionManagerSelectorDialog;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.dialog.OeeConfigDialog;
import cl.cgs.rmes.ide.goals.RmesGoalContainer;
import cl.cgs.rmes.ide.goals.RmesGoalContainerSelectionDialog;
import cl.cgs.rmes.ide.selector.meantimes.MeanTimesSelectorDialog;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.TypesSelectorDialogCustom;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 *
 * Panel de calculo de indicadores
 */
public class RSECalculatePanel extends javax.swing.JPanel {
    
    /**
     * Owner window passed to every selector dialog that this panel opens.
     */
    private final Window window;
    /**
     * Shared state for the whole calculation: each button handler writes its choice here, and
     * calculate() passes the whole object to RSECalculator.
     */
    private final RSEContext context;
    /**
     * Built in initValues from the chain's root subsystem; its checked nodes are the source for
     * both getSsList and calculate.
     */
    private TTSsModel treeModel;
    
    /**
     * Tree-table view over treeModel, placed inside panelTreeArea by initValues.
     */
    private MesNodeTTPanel ttPanel;
    
    /**
     * Crea el panel de calculo de indicadores
     * @param window
     * @param context
     */
    public RSECalculatePanel(Window window, RSEContext context) {
        // The fields are assigned before any init call because initValues reads context to build
        // the tree and labels.
        this.window = window;
        this.context = context;
        // initComponents must run first: the next two methods dereference the widgets it creates
        // and would throw NullPointerException without them.
        initComponents();
        initI18NResources();
        initValues();
    }   
    
    /**
     * Replaces the placeholder texts set in initComponents with localized ones from Keys.
     */
    private void initI18NResources() {
        buttonMetasProduccion.setText(Keys.Seleccionar);
        buttonSelectGoals.setText(Keys.Seleccionar);
        buttonMeanTimes.setText(Keys.Seleccionar);
        buttonPeriods.setText(Keys.Seleccionar);
        buttonOee.setText(Keys.Seleccionar);
        buttonParetoTypes.setText(Keys.Seleccionar);
        
        checkParetoHours.setText(Keys.get("incluir_Pareto_Horas"));
        checkParetoCount.setText(Keys.get("incluir_Pareto_Cantidad"));
        checkUseRmesData.setText(Keys.get2("Usar datos de Rmes Data"));
        
        // Defaults are hours Pareto on and count Pareto off; getparetoOptions reads exactly these
        // two boxes.
        checkParetoHours.setSelected(true);
        checkParetoCount.setSelected(false);
    }
    
    private void initValues() {
        
        // The check area is hidden, so the user cannot toggle the Pareto boxes, and calculate()
        // uses the defaults from initI18NResources: count false, hours true.
        panelParetoCheckArea.setVisible(false);
        
        // The tree is rooted at the chain's root subsystem, so every subsystem below it can be
        // checked.
        treeModel = new TTSsModel(context.getChain().getRootSubsystem());
        ttPanel = new MesNodeTTPanel(panelTreeArea, treeModel, true);
        ttPanel.getTreeTable().setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Fills the tree-table from the context's chain before the panel is added to its
        // container.
        ttPanel.showList(context.getChain());  
        panelTreeArea.add(ttPanel);
        
        // Puts the divider at 25% of the width; the resize weight of .25 gives the tree a quarter
        // of any extra space when the panel is resized.
        splitPane.setDividerLocation(.25);
        splitPane.setResizeWeight(.25);

        // Replaces the titled borders created in initComponents with ones titled from Keys; for
        // this row the title changes from the "Controles" string to "Produccion".
        panelSettingsMetasProduccion.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), Keys.get("Produccion")));
        panelSettinsGoals.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), 
                Keys.get("Metas_de_Disponibilidad")));
        panelSettingsPeriods.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), 
                Keys.get("Periodos")));
        panelSettingsMeanTimes.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), 
                Keys.get("Tiempos_Medios")));
        panelSettingsOee.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), 
                Keys.get("OEE")));
        panelPareto.setBorder(new TitledBorder(new EmptyBorder(10, 10, 10, 10), 
                Keys.get("Tipos_Pareto_Modos_de_Falla")));
        
        labelSelectedProductionContainer.setText("...");
        labelSelectedGoals.setText("...");
        // If the context already holds mean times, the label shows their count, e.g. three
        // selected gives "3 " followed by the localized mean-times text; otherwise it shows "...".
        labelMeanTimes.setText(context.getSelectedIndicatorsMeanTimes() != null 
                ? (context.getSelectedIndicatorsMeanTimes().size() + " " + Keys.get("Tiempos_Medios")) : "...");
        // The intervals label starts in red and is switched to blue only after the intervals
        // dialog returns OK in buttonPeriodsActionPerformed.
        labelSelectedIntervals.setText(Keys.get("Seleccione_Intervalos"));
        // Shows the OEE report that was already selected in the context, or "..." when none is
        // set.
        labelSelectedOee.setText(
                context.getSelectedOeeReport() != null 
                ? context.getSelectedOeeReport().getName() 
                : "...");
        labelSelectedParetoTypes.setText("...");
        
        labelSelectedProductionContainer.setForeground(Color.blue);
        labelSelectedGoals.setForeground(Color.blue);
        labelMeanTimes.setForeground(Color.blue);
        labelSelectedIntervals.setForeground(Color.red);
        labelSelectedOee.setForeground(Color.blue);
        
        // The checkbox starts from the context's flag; checkUseRmesDataActionPerformed writes each
        // later toggle back to the context.
        checkUseRmesData.setSelected(context.useRmesData());
    }    
    
    /**
     * Genera los indicadores
     */
    public void calculate() {
        // Clearing first makes the context hold only the current checks, not those left over from
        // an earlier call to calculate.
        try {
            context.getSelectedSubsystems().clear();
            // Copies whatever treeModel.getCheckedData returns at this moment; if nothing is
            // checked, the context list stays empty.
            context.getSelectedSubsystems().addAll(treeModel.getCheckedData());            
            
            // The Pareto flags must be stored before the calculator is built, because the
            // calculator receives only the context.
            context.setParetoChecks(getparetoOptions());
            
            // A new calculator is created on every call, so it reads the context's state as it
            // stands now.
            RSECalculator calculator = new RSECalculator(context);
            calculator.calculate();
            
        } catch (RSECalculatorException ex) {
            // Only RSECalculatorException is caught; it is logged at SEVERE and not rethrown, so
            // the caller gets no sign of failure. Other exceptions propagate to the caller.
            Logger.getLogger(RSECalculatePanel.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    
    /**
     * Retorna el split del panel
     * @return split del panel
     */
    public JSplitPane getSplitPane() {
        // Gives callers direct access to the split pane that initComponents created.
        return splitPane;
    }
    
    /**
     * Retorna los subsistemas que han sido seleccionados para calcular sus indicadores
     * @return lista de subsistemas
     */
    public List<Subsystem> getSsList() {
        // Reads the checks straight from the tree model; unlike calculate, it does not store them
        // in the context.
        return treeModel.getCheckedData();
    }
    
    /**
     * Permite configurar que Paretos sera generados
     * @return 
     */
    public boolean[] getparetoOptions() {
        // The order is fixed: index 0 is the count Pareto and index 1 is the hours Pareto. With
        // the defaults this returns {false, true}.
        return new boolean[] {checkParetoCount.isSelected(), checkParetoHours.isSelected()};
    }
    
    /**
     * Opens the type selector preset with the context's current type string. Only the accept
     * listener added here writes back to the context, so closing the dialog any other way leaves
     * the selection unchanged.
     */
    private void showTypesDialogAction() {
        TypesSelectorDialogCustom dialog = new TypesSelectorDialogCustom(
                window, Keys.get("Seleccione_los_tipos_para_el_reporte"), 
            null, context.getSelectedTtsString());

        // The listener captures the local dialog variable, which must stay effectively final for
        // the anonymous class to use it.
        dialog.getButtonAccept().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Stores the chosen types in the context and disposes the dialog in the same
                // handler, so the dialog is released once the user accepts.
                context.setSelectedTtsString(dialog.getSelectedTypes());
                dialog.dispose();
            }
        });           

        // The accept listener is attached before showMe, so it is in place as soon as the dialog
        // is shown.
        dialog.showMe();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the widget tree. Texts and borders set below are placeholders that
        // initI18NResources and initValues overwrite.
        splitPane = new javax.swing.JSplitPane();
        panelTreeArea = new javax.swing.JPanel();
        panelOptionsArea = new javax.swing.JPanel();
        panelSettingsMetasProduccion = new javax.swing.JPanel();
        buttonMetasProduccion = new javax.swing.JButton();
        labelSelectedProductionContainer = new javax.swing.JLabel();
        checkUseRmesData = new javax.swing.JCheckBox();
        panelSettinsGoals = new javax.swing.JPanel();
        buttonSelectGoals = new javax.swing.JButton();
        labelSelectedGoals = new javax.swing.JLabel();
        panelSettingsPeriods = new javax.swing.JPanel();
        buttonPeriods = new javax.swing.JButton();
        labelSelectedIntervals = new javax.swing.JLabel();
        panelSettingsMeanTimes = new javax.swing.JPanel();
        buttonMeanTimes = new javax.swing.JButton();
        labelMeanTimes = new javax.swing.JLabel();
        panelSettingsOee = new javax.swing.JPanel();
        buttonOee = new javax.swing.JButton();
        labelSelectedOee = new javax.swing.JLabel();
        panelPareto = new javax.swing.JPanel();
        buttonParetoTypes = new javax.swing.JButton();
        labelSelectedParetoTypes = new javax.swing.JLabel();
        panelParetoCheckArea = new javax.swing.JPanel();
        panelParetoCountArea = new javax.swing.JPanel();
        checkParetoCount = new javax.swing.JCheckBox();
        panelParetoHourArea = new javax.swing.JPanel();
        checkParetoHours = new javax.swing.JCheckBox();

        // The panel lays out its only child, the split pane, along the horizontal axis.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        panelTreeArea.setLayout(new javax.swing.BoxLayout(panelTreeArea, javax.swing.BoxLayout.LINE_AXIS));
        splitPane.setLeftComponent(panelTreeArea);

        // The right side stacks the setting rows vertically in the order they are added below.
        panelOptionsArea.setLayout(new javax.swing.BoxLayout(panelOptionsArea, javax.swing.BoxLayout.PAGE_AXIS));

        panelSettingsMetasProduccion.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Controles")));
        // A maximum height of 60 with a very large width keeps each row short in the vertical
        // BoxLayout while letting it stretch to full width.
        panelSettingsMetasProduccion.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsMetasProduccion.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Placeholder text; initI18NResources replaces it with Keys.Seleccionar.
        buttonMetasProduccion.setText("<Seleccionar>");
        buttonMetasProduccion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonMetasProduccionActionPerformed(evt);
            }
        });
        panelSettingsMetasProduccion.add(buttonMetasProduccion);

        labelSelectedProductionContainer.setText("...");
        panelSettingsMetasProduccion.add(labelSelectedProductionContainer);

        checkUseRmesData.setText("<Usar datos de Rmes Data>");
        checkUseRmesData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkUseRmesDataActionPerformed(evt);
            }
        });
        panelSettingsMetasProduccion.add(checkUseRmesData);

        panelOptionsArea.add(panelSettingsMetasProduccion);

        panelSettinsGoals.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Metas")));
        panelSettinsGoals.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettinsGoals.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonSelectGoals.setText("<Seleccionar>");
        buttonSelectGoals.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSelectGoalsActionPerformed(evt);
            }
        });
        panelSettinsGoals.add(buttonSelectGoals);

        labelSelectedGoals.setText("...");
        panelSettinsGoals.add(labelSelectedGoals);

        panelOptionsArea.add(panelSettinsGoals);

        panelSettingsPeriods.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Periodos")));
        panelSettingsPeriods.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsPeriods.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonPeriods.setText("<Seleccionar>");
        buttonPeriods.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPeriodsActionPerformed(evt);
            }
        });
        panelSettingsPeriods.add(buttonPeriods);

        labelSelectedIntervals.setText("...");
        panelSettingsPeriods.add(labelSelectedIntervals);

        panelOptionsArea.add(panelSettingsPeriods);

        panelSettingsMeanTimes.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Tiempos_Medios")));
        panelSettingsMeanTimes.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsMeanTimes.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonMeanTimes.setText("<Seleccionar>");
        buttonMeanTimes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonMeanTimesActionPerformed(evt);
            }
        });
        panelSettingsMeanTimes.add(buttonMeanTimes);

        labelMeanTimes.setText("...");
        panelSettingsMeanTimes.add(labelMeanTimes);

        panelOptionsArea.add(panelSettingsMeanTimes);

        panelSettingsOee.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("OEE")));
        panelSettingsOee.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelSettingsOee.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonOee.setText("<Seleccionar>");
        buttonOee.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOeeActionPerformed(evt);
            }
        });
        panelSettingsOee.add(buttonOee);

        labelSelectedOee.setText("...");
        panelSettingsOee.add(labelSelectedOee);

        panelOptionsArea.add(panelSettingsOee);

        panelPareto.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Tipos_Pareto_Modos_de_Falla")));
        panelPareto.setMaximumSize(new java.awt.Dimension(1000000, 60));
        panelPareto.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        buttonParetoTypes.setText("<Seleccionar>");
        buttonParetoTypes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonParetoTypesActionPerformed(evt);
            }
        });
        panelPareto.add(buttonParetoTypes);

        labelSelectedParetoTypes.setText("...");
        panelPareto.add(labelSelectedParetoTypes);

        panelOptionsArea.add(panelPareto);

        // Count checkbox in the north slot and hours checkbox in the center; the whole area is
        // hidden by initValues.
        panelParetoCheckArea.setLayout(new java.awt.BorderLayout());

        // Left-aligned flow with a 15-pixel horizontal gap and a 5-pixel vertical gap.
        panelParetoCountArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 15, 5));

        checkParetoCount.setText("<pareto Count>");
        panelParetoCountArea.add(checkParetoCount);

        panelParetoCheckArea.add(panelParetoCountArea, java.awt.BorderLayout.NORTH);

        panelParetoHourArea.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 15, 5));

        checkParetoHours.setText("<pareto Hour>");
        panelParetoHourArea.add(checkParetoHours);

        panelParetoCheckArea.add(panelParetoHourArea, java.awt.BorderLayout.CENTER);

        panelOptionsArea.add(panelParetoCheckArea);

        // The tree goes on the left and the settings on the right; initValues later sets where the
        // divider sits.
        splitPane.setRightComponent(panelOptionsArea);

        add(splitPane);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The dialog is preset with the chain and the context's production manager. Only on OK are the
     * context and the label updated; on cancel both keep their previous values.
     */
    private void buttonMetasProduccionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonMetasProduccionActionPerformed
        ProductionManagerSelectorDialog dialog = new ProductionManagerSelectorDialog(
                window, context.getChain(), 
                context.getProductionManager());
        
        dialog.showMe();
        if (dialog.isOk()) {
            ProductionManagerContainer productionContainer = 
                    dialog.getSelectedProductionContainer();
            context.setSelectedProductionContainer(productionContainer);
            // Shows the name of the container just stored, so the label and the context match.
            labelSelectedProductionContainer.setText(productionContainer.getName());
        }
    }//GEN-LAST:event_buttonMetasProduccionActionPerformed

    /**
     * The warning is shown every time, before the dialog opens and whether or not the user later
     * cancels.
     */
    private void buttonPeriodsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPeriodsActionPerformed
        JOptionPane.showMessageDialog(this, Keys.get("RSE_PERIODS_WARNING_MSG"), 
                Keys.Advertencia, JOptionPane.WARNING_MESSAGE);
        
        RSEIntervalsDialog intvDialog = new RSEIntervalsDialog(window, context);
        intvDialog.showMe();
        // After OK the label reads the interval count back from the context, e.g. four intervals
        // gives "4 " followed by the localized "intervalos" text, and turns blue.
        if (intvDialog.isOk()) {
            labelSelectedIntervals.setText(String.format("%s %s", context.getIntervals().size(),
                    Keys.get("intervalos")));
            labelSelectedIntervals.setForeground(Color.blue);
        }
    }//GEN-LAST:event_buttonPeriodsActionPerformed

    /**
     * The dialog is preset with the current selection and the context's maximum number of mean
     * times.
     */
    private void buttonMeanTimesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonMeanTimesActionPerformed
        MeanTimesSelectorDialog dialog = new MeanTimesSelectorDialog(
                window, context.getSelectedIndicatorsMeanTimes(),
                context.getMaxSelectedMeanTimes());
        dialog.showMe();
        // Unlike the other handlers, this one checks no OK flag: whatever the dialog returns after
        // showMe is stored in the context.
        context.setSelectedIndicatorsMeanTimes(dialog.getSelectedIndicators());
    }//GEN-LAST:event_buttonMeanTimesActionPerformed

    /**
     * The dialog receives the OEE manager's report list and the currently selected index.
     */
    private void buttonOeeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOeeActionPerformed
        OeeConfigDialog dialogOee = new OeeConfigDialog(window,
                context.getOeeManager().getReports(), 
                context.getSelectedOeeReportIndex());
        
        dialogOee.showMe();       
        if (dialogOee.isOk()) {
            EffectivenessReport selectedReport = dialogOee.getSelectedReport();
            int reportIndex = dialogOee.getSelectedReportIndex();
            context.setSelectedOeeReport(selectedReport);
            // The index is stored together with the report, so the next time the dialog opens it
            // preselects the same entry.
            context.setSelectedOeeReportIndex(reportIndex);
            // The name is read back from the context with a null check, showing "..." if the
            // dialog returned no report.
            labelSelectedOee.setText(
                    context.getSelectedOeeReport() != null 
                    ? context.getSelectedOeeReport().getName() 
                    : "...");
        }        
    }//GEN-LAST:event_buttonOeeActionPerformed

    /**
     * The dialog is preset with the chain and the context's goal manager; the context is updated
     * only when the dialog returns OK.
     */
    private void buttonSelectGoalsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSelectGoalsActionPerformed
        RmesGoalContainerSelectionDialog dialog = 
                new RmesGoalContainerSelectionDialog(
                        window, context.getChain(), 
                        context.getGoalManager());
        dialog.showMe();
        if (dialog.isOk()){
            RmesGoalContainer goalContainer = dialog.getContainer();
            context.setSelectedGoalContainerAvail(goalContainer);
        }
        
        // The label is refreshed even after a cancel and always shows the context's current goal
        // container, or "..." when none is set.
        labelSelectedGoals.setText(
                context.getSelectedGoalContainerAvail() != null 
                ? context.getSelectedGoalContainerAvail().getName() 
                : "...");
    }//GEN-LAST:event_buttonSelectGoalsActionPerformed

    private void buttonParetoTypesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonParetoTypesActionPerformed
        // Delegates to showTypesDialogAction, which holds the type-selection logic.
        showTypesDialogAction();
    }//GEN-LAST:event_buttonParetoTypesActionPerformed

    private void checkUseRmesDataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkUseRmesDataActionPerformed
        // Writes the checkbox state to the context on every toggle, so the context always matches
        // the box.
        context.setUseRmesData(checkUseRmesData.isSelected());
    }//GEN-LAST:event_checkUseRmesDataActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonMeanTimes;
    private javax.swing.JButton buttonMetasProduccion;
    private javax.swing.JButton buttonOee;
    private javax.swing.JButton buttonParetoTypes;
    private javax.swing.JButton buttonPeriods;
    private javax.swing.JButton buttonSelectGoals;
    private javax.swing.JCheckBox checkParetoCount;
    private javax.swing.JCheckBox checkParetoHours;
    private javax.swing.JCheckBox checkUseRmesData;
    private javax.swing.JLabel labelMeanTimes;
    private javax.swing.JLabel labelSelectedGoals;
    private javax.swing.JLabel labelSelectedIntervals;
    private javax.swing.JLabel labelSelectedOee;
    private javax.swing.JLabel labelSelectedParetoTypes;
    private javax.swing.JLabel labelSelectedProductionContainer;
    private javax.swing.JPanel panelOptionsArea;
    private javax.swing.JPanel panelPareto;
    private javax.swing.JPanel panelParetoCheckArea;
    private javax.swing.JPanel panelParetoCountArea;
    private javax.swing.JPanel panelParetoHourArea;
    private javax.swing.JPanel panelSettingsMeanTimes;
    private javax.swing.JPanel panelSettingsMetasProduccion;
    private javax.swing.JPanel panelSettingsOee;
    private javax.swing.JPanel panelSettingsPeriods;
    private javax.swing.JPanel panelSettinsGoals;
    /**
     * Left side of the split pane; initValues adds ttPanel into it.
     */
    private javax.swing.JPanel panelTreeArea;
    private javax.swing.JSplitPane splitPane;
    // End of variables declaration//GEN-END:variables
}
