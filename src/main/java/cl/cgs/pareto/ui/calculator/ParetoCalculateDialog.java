/*
 * Modal dialog where the user sets the interval and the stop types for a Pareto calculation. The
 * constructor takes the interval from the context, or the root subsystem's limits when the context
 * has none. It then builds the widgets in initComponents and fills texts, the interval panel and
 * the type selector in initValues, which needs those widgets to exist. Accept checks that at least
 * one type is chosen, stores the interval in the dialog and the type selection in the context
 * input, sets isOk and closes. The caller reads isOk, getInterval and getResumeMc after showMe
 * returns.
 */
package cl.cgs.pareto.ui.calculator;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.rmes.calculators.TypeSelectionDialog;
import cl.cgs.rmes.calculators.pareto.ParetoFailureType;
import cl.cgs.rmes.calculators.pareto.ParetoFailureTypeUtils;
import cl.cgs.rmes.calculators.pareto.ParetoUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.SingleSelectionDialog;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;

public class ParetoCalculateDialog extends JDialog {

    ParetoContext context;
    private final Chain chain;
    private IntervalPanel intervalPanel;
    private javax.swing.JLabel labelMainSubsystem;
    private final java.awt.Window window;
    /**
     * Last known interval: the starting value, one passed to setInterval, or the one read on
     * accept. getInterval falls back to it when the panel cannot build an interval.
     */
    private IInterval interval;
    /**
     * Becomes true only after a successful accept; cancel, closing the window or an accept error
     * all leave it false.
     */
    private boolean isOk = false;
    private TypeSelectionDialog typesDialog;
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JButton buttonselectTPP;
    private javax.swing.JLabel labelSelectedSs; 
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCalendarArea;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelSsMain;
    private javax.swing.JPanel paneltypesArea;
    
    public ParetoCalculateDialog(java.awt.Window window, ParetoContext context) {
        // Application modality blocks the rest of the application while the dialog is visible, so
        // setVisible(true) in showMe returns only after the dialog is disposed.
        super(window, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;
        this.chain = context.getChain();
        this.interval = context.getInterval() == null ? DateUtilities.getLimitsInterval(chain.getRootSubsystem())
                : context.getInterval();

        initComponents();
        initValues();
    }

    private void initValues() {
        this.setTitle(Keys.Opciones);
        buttonselectTPP.setText(Keys.Seleccionar);
        labelSelectedSs.setText(Keys.get("Subsistema_Principal_para_TEPP") + ": ");
        buttonAccept.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);

        // The interval panel combines the starting interval with the chain's workday time.
        intervalPanel = new IntervalPanel(interval, context.getChain().getWorkdayTime());
        panelCalendarArea.add(intervalPanel);

        // tipos de detencion
        ParetoFailureType[] pfts = ParetoFailureTypeUtils.getFlavorParetoTypes();
        // Builds a tuple type array in the same order as the flavor's Pareto types, plus a map
        // from each tuple type to the selection stored in the context. If two Pareto types share a
        // tuple type, the later one's selection wins in the map.
        MesTupleType[] mtts = new MesTupleType[pfts.length];
        Map<MesTupleType, Boolean> mttToSelected = new HashMap<MesTupleType, Boolean>();
        for (int i = 0; i < pfts.length; i++) {
            ParetoFailureType pft = pfts[i];
            mtts[i] = pft.getFailureType().getMesTupleType();
            mttToSelected.put(mtts[i], context.getInput().getPftToSelected().get(pft));
        }
        typesDialog = new TypeSelectionDialog(window, mtts, mttToSelected, context.getInput().isResumeMc());
        // The resume option is shown only for context version 1, but its current value is always
        // passed to the selector.
        typesDialog.setCheckResumeMcsVisible(context.getVersion() == 1);

        paneltypesArea.add(typesDialog.getPanelCenterArea());
        
        //se oculta la seleccion del subsistema TPP
        panelSsMain.setVisible(false);
    }

    public void showMe() {
        // The size is fixed at 490×650, and the dialog is centered on screen because the location
        // is relative to null.
        this.setSize(490, 650);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Reads the interval currently entered in the panel, which can differ from the stored one
     * until accept. On a CalendarException it logs and returns the stored interval.
     */
    public IInterval getInterval() {

        try {
            return intervalPanel.getInterval();
        } catch (CalendarException ex) {
            Logger.getLogger(ParetoCalculateDialog.class.getName()).log(Level.SEVERE, null, ex);
            return interval;
        }
    }

    public void setInterval(IInterval newInterval) {
        //se actualiza el panel de intervalo y el intervalo guardado
        this.intervalPanel.setInterval(newInterval);
        this.interval = newInterval;

    }

    /**
     * Read live from the selector. Accept does not copy this flag into the context, so the caller
     * must fetch it here.
     */
    public boolean getResumeMc() {
        return typesDialog.isResumeMc();
    }

    public boolean isOk() {
        return isOk;
    }
 
    private void initComponents() {
        panelMain = new javax.swing.JPanel();
        panelCalendarArea = new javax.swing.JPanel();
        paneltypesArea = new javax.swing.JPanel();
        panelSsMain = new javax.swing.JPanel();
        labelSelectedSs = new javax.swing.JLabel();
        buttonselectTPP = new javax.swing.JButton();
        panelButtons = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        // Closing with the window button disposes the dialog without setting isOk, the same as
        // cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.PAGE_AXIS));
        panelMain.add(panelCalendarArea);

        paneltypesArea.setLayout(new javax.swing.BoxLayout(paneltypesArea, javax.swing.BoxLayout.LINE_AXIS));
        panelMain.add(paneltypesArea);

        // These placeholder texts are replaced in initValues.
        labelSelectedSs.setText("<subsistema: >");
        panelSsMain.add(labelSelectedSs);

        buttonselectTPP.setText("<seleccionar>");
        buttonselectTPP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonselectTPPActionPerformed(evt);
            }
        });
        panelSsMain.add(buttonselectTPP);

        panelMain.add(panelSsMain);

        getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelButtons.add(buttonAccept);

        buttonCancel.setText("<cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelButtons.add(buttonCancel);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }  

    /**
     * Lets the user pick one node under the root subsystem and stores it as the TEPP
     * configuration, casting the picked node to Subsystem. Its panel is hidden in initValues, so
     * this button is not reachable in the dialog as built.
     */
    private void buttonselectTPPActionPerformed(java.awt.event.ActionEvent evt) {
        SingleSelectionDialog dialog =
                new SingleSelectionDialog(window, context.getChain().getRootSubsystem());
        dialog.showMe();
        if (dialog.isOk()) {
            Subsystem selected = (Subsystem) dialog.getSelectedNode();
            context.setSelectedTEPPConfiguration(selected);
            labelMainSubsystem.updateUI();
        }
    }

    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The selection is converted to a type-to-selected map. A null or empty map shows a
            // warning and keeps the dialog open with isOk false.
            if (ParetoUtils.getPtfToSelected(typesDialog.getSelection()) == null
                    || ParetoUtils.getPtfToSelected(typesDialog.getSelection()).isEmpty()) {
                ModalSuite.showWarn(this, Keys.get("Seleccione_al_menos_un_tipo"));
                return;
            }
            // If the panel cannot build an interval, the CalendarException skips the rest: nothing
            // is stored, isOk stays false and the dialog stays open.
            interval = intervalPanel.getInterval();
            context.getInput().setPftToSelected(ParetoUtils.getPtfToSelected(typesDialog.getSelection()));
            isOk = true;
            this.dispose();
        } catch (CalendarException ex) {
            Logger.getLogger(ParetoCalculateDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }  
}
