/*
 * Modal Swing dialog where the user ticks any of eight indicators, with a select-all box, and can
 * optionally edit an IInterval in an embedded IntervalPanel. Each constructor builds the widgets
 * with initComponents, relabels them in initI18NResources, then copies a MixSelectedIndicators
 * into the boxes in initValues. initValues also adds the interval panel when an interval was
 * given. The caller then calls showMe, which blocks until the dialog is disposed, and reads isOk,
 * getSelectedIndicators and getInterval. verifyCheckboxStatus and checkAllActionPerformed keep
 * isAllSelected and the select-all box in step with the eight boxes.
 */
package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

public class MixSelectionDialog extends javax.swing.JDialog {

    /**
     * Becomes true only when OK passes validation and the interval is read. Close and the window's
     * title-bar close both leave it false.
     */
    private boolean ok;
    /**
     * Stays null until OK is pressed with at least one box checked.
     */
    private MixSelectedIndicators selectedIndicators;
    /**
     * Mirrors checkAll. checkAllActionPerformed branches on this flag, not on the checkbox, to
     * know the state before the user's click.
     */
    private boolean isAllSelected;
    /**
     * Created only when interval is non-null at initValues time; OK reads it only under that same
     * condition.
     */
    private IntervalPanel intervalPanel;
    private IInterval interval = null;
    /**
     * Read from the global configuration before any constructor body runs, so the four-argument
     * constructor can replace it before initValues passes it to IntervalPanel.
     */
    private cl.cgs.rmes.properties.values.WorkdayTime workdayTime = cl.cgs.rmes.properties.Configuration.getInstance().getConfigurationGeneral().getWorkdayTime();
    /**
     * Creates the dialog with the interval panel hidden.
     *
     * @param parent
     * @param indicators
     */
    public MixSelectionDialog(final Window parent, final MixSelectedIndicators indicators) {
        super(parent, Keys.Opciones, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        initI18NResources();
        initValues(indicators);

        // No interval panel is created on this path, so the empty interval area is hidden and
        // takes no space.
        disableInterval();
        

    }

    public MixSelectionDialog(final Window parent, final MixSelectedIndicators indicators, IInterval interval) {
        super(parent, Keys.Opciones, Dialog.ModalityType.APPLICATION_MODAL);
        // interval must be assigned before initValues, which builds the IntervalPanel from it. The
        // interval area stays visible on this path.
        this.interval = interval;
        initComponents();
        initI18NResources();
        initValues(indicators);

    }
    

    /**
     * As the two-argument one, with the workday time the interval is shown with.
     */
    public MixSelectionDialog(final Window parent, final MixSelectedIndicators indicators, cl.cgs.rmes.properties.values.WorkdayTime workdayTime) {
        this(parent, indicators);
        this.workdayTime = workdayTime;
    }

    /**
     * As the three-argument one, with the workday time of the interval panel.
     */
    public MixSelectionDialog(final Window parent, final MixSelectedIndicators indicators, IInterval interval,
            cl.cgs.rmes.properties.values.WorkdayTime workdayTime) {
        super(parent, Keys.Opciones, Dialog.ModalityType.APPLICATION_MODAL);
        this.interval = interval;
        // Both fields are set before initValues, which uses them to build the IntervalPanel.
        this.workdayTime = workdayTime;
        initComponents();
        initI18NResources();
        initValues(indicators);
    }

    /**
     * Must run after initComponents, because it replaces the placeholder texts set there with
     * localized labels, tooltips and the panel title.
     */
    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar); 
       
        checkAll.setText(Keys.Todos);
        buttonOk.setToolTipText(Keys.Aceptar);
        buttonClose.setToolTipText(Keys.Cerrar);
        
        checkAll.setToolTipText(Keys.get("Seleccionar_todos_los_tipos"));
        checkMC.setText(Keys.getTypeDesc("MC"));
        checkMP.setText(Keys.getTypeDesc(TupleType.MP));
        checkMPO.setText(Keys.getTypeDesc(TupleType.MPO));
        checkMI.setText(Keys.getTypeDesc(TupleType.MI));
        checkMPC.setText(Keys.getTypeDesc(TupleType.MPC));
        checkMO.setText(Keys.getTypeDesc(TupleType.MCH));
        checkMGP.setText(Keys.getTypeDesc(TupleType.MCG));
        checkMCA.setText(Keys.getTypeDesc(TupleType.MCA));
        panelCheckstypes.setBorder(BorderFactory.createTitledBorder(Keys.get("Seleccion_de_Indicadores")));
        panelCheckstypes.setBorder(BorderFactory.createTitledBorder(Keys.get("Seleccion_de_Indicadores")));
        
       
        
        
    }

    private void initValues(final MixSelectedIndicators indicators) {  
        // With null indicators, every box keeps the unchecked state it was created with. Selecting
        // checkMC, checkMP or checkMPO here already fires their change listeners and
        // verifyCheckboxStatus.
        if (indicators != null) {
            
            checkMC.setSelected(indicators.isMcSelected());
            checkMP.setSelected(indicators.isMpSelected());
            checkMPO.setSelected(indicators.isMpoSelected());
            checkMI.setSelected(indicators.isMiSelected());
            checkMPC.setSelected(indicators.isMpcSelected());
            checkMO.setSelected(indicators.isMoSelected());
            checkMGP.setSelected(indicators.isMgpSelected());
            checkMCA.setSelected(indicators.isMcaSelected());
          
        }        
        // The select-all box starts checked only when all eight boxes are; otherwise it stays
        // unchecked and isAllSelected stays false.
        if (checkMC.isSelected() 
                && checkMP.isSelected() 
                && checkMPO.isSelected()
                && checkMI.isSelected()
                && checkMPC.isSelected()
                && checkMO.isSelected()
                && checkMGP.isSelected()
                && checkMCA.isSelected()                             
                ) {
            isAllSelected = true;
            checkAll.setSelected(true);
        }
        if (interval!=null){
            // The panel goes into panelInterval, which sits above the checkbox panel in panelMain.
            intervalPanel = new IntervalPanel(interval, false, workdayTime);
            panelInterval.add(intervalPanel);
      
        }
    }
    
    private void disableInterval(){
        panelInterval.setVisible(false);
    }

    public boolean isOk() {
        return ok;
    }

    public void showMe() {
        // A fixed 500 by 500 size replaces the packed size, and a null relative component centres
        // the dialog on the screen. Because the dialog is application-modal, setVisible blocks
        // until dispose, so results can be read as soon as this method returns.
        setSize(500, 500);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * Returns the edited interval after a successful OK; otherwise it returns what the constructor
     * received, which is null for the constructors without one.
     */
    public IInterval getInterval(){
        return interval;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelMain = new javax.swing.JPanel();
        panelInterval = new javax.swing.JPanel();
        panelCheckstypes = new javax.swing.JPanel();
        panelCheckMC = new javax.swing.JPanel();
        checkMC = new javax.swing.JCheckBox();
        panelCheckMP = new javax.swing.JPanel();
        checkMP = new javax.swing.JCheckBox();
        panelCheckMPO = new javax.swing.JPanel();
        checkMPO = new javax.swing.JCheckBox();
        panelCheckMI = new javax.swing.JPanel();
        checkMI = new javax.swing.JCheckBox();
        panelCheckMPC = new javax.swing.JPanel();
        checkMPC = new javax.swing.JCheckBox();
        panelCheckMO = new javax.swing.JPanel();
        checkMO = new javax.swing.JCheckBox();
        panelCheckMGP = new javax.swing.JPanel();
        checkMGP = new javax.swing.JCheckBox();
        panelCheckMCA = new javax.swing.JPanel();
        checkMCA = new javax.swing.JCheckBox();
        panelCheckAll = new javax.swing.JPanel();
        checkAll = new javax.swing.JCheckBox();
        panelSouth = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the title bar disposes the dialog without setting ok, so callers see it as
        // cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Vertical stack with the interval area on top and the checkbox panel below. The stack
        // goes to PAGE_START and the buttons to SOUTH.
        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.PAGE_AXIS));
        panelMain.add(panelInterval);

        panelCheckstypes.setLayout(new javax.swing.BoxLayout(panelCheckstypes, javax.swing.BoxLayout.PAGE_AXIS));

        panelCheckMC.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMC.setText("checkMC");
        // Only checkMC, checkMP and checkMPO get change listeners. Toggling any of the other five
        // boxes does not re-evaluate the select-all box.
        checkMC.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                checkMCStateChanged(evt);
            }
        });
        panelCheckMC.add(checkMC);

        panelCheckstypes.add(panelCheckMC);

        panelCheckMP.setToolTipText("");
        panelCheckMP.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMP.setText("checkMP");
        checkMP.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                checkMPStateChanged(evt);
            }
        });
        panelCheckMP.add(checkMP);

        panelCheckstypes.add(panelCheckMP);

        panelCheckMPO.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMPO.setText("checkMPO");
        checkMPO.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                checkMPOStateChanged(evt);
            }
        });
        panelCheckMPO.add(checkMPO);

        panelCheckstypes.add(panelCheckMPO);

        panelCheckMI.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMI.setText("checkMI");
        panelCheckMI.add(checkMI);

        panelCheckstypes.add(panelCheckMI);

        panelCheckMPC.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMPC.setText("checkMI");
        panelCheckMPC.add(checkMPC);

        panelCheckstypes.add(panelCheckMPC);

        panelCheckMO.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMO.setText("checkMI");
        panelCheckMO.add(checkMO);

        panelCheckstypes.add(panelCheckMO);

        panelCheckMGP.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMGP.setText("checkMI");
        panelCheckMGP.add(checkMGP);

        panelCheckstypes.add(panelCheckMGP);

        panelCheckMCA.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkMCA.setText("checkMI");
        panelCheckMCA.add(checkMCA);

        panelCheckstypes.add(panelCheckMCA);

        panelCheckAll.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        checkAll.setText("<Todos>");
        // An ActionListener fires on user clicks, not on setSelected, so the code's own updates to
        // checkAll do not re-enter this handler.
        checkAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        panelCheckAll.add(checkAll);

        panelCheckstypes.add(panelCheckAll);

        panelMain.add(panelCheckstypes);

        getContentPane().add(panelMain, java.awt.BorderLayout.PAGE_START);

        panelSouth.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelSouth.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelSouth.add(buttonClose);

        getContentPane().add(panelSouth, java.awt.BorderLayout.SOUTH);

        // pack gives the preferred size; showMe later overrides it with a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonOkActionPerformed
        // If no box is checked, a warning is shown and the dialog stays open with ok unchanged.
        if (!checkMC.isSelected()
                && !checkMP.isSelected() 
                && !checkMPO.isSelected()
                && !checkMI.isSelected()                    
                && !checkMPC.isSelected()
                && !checkMO.isSelected()
                && !checkMGP.isSelected()
                && !checkMCA.isSelected()                
                ) {
            Utilities.showWarn(this, Utilities.getString("Se_debe_seleccionar_al_menos_un_indicador"));
        } else {
            try {
                // ok is set only after the interval is read, so if getInterval throws
                // CalendarException, ok stays false while the dialog stays open, although
                // selectedIndicators is already set.
                selectedIndicators = MixSelectedIndicatorsFactory.get(checkMC.isSelected(),
                        checkMP.isSelected(),
                        checkMPO.isSelected(),
                        checkMI.isSelected(),
                        checkMPC.isSelected(),
                        checkMO.isSelected(),
                        checkMGP.isSelected(),
                        checkMCA.isSelected()
                );
                // intervalPanel exists exactly when interval was non-null in initValues, so this
                // guard keeps the call off a null panel.
                if (interval!=null){
                    interval=intervalPanel.getInterval();
                }
                ok = true;
                // dispose ends the modal wait in showMe, so ok and the results must be set before
                // it.
                dispose();

            } catch (CalendarException ex) {
                Logger.getLogger(MixSelectionDialog.class.getName()).log(Level.SEVERE, null, ex);
            }

        }


    }//GEN-LAST:event_buttonOkActionPerformed
    /**
     * Returns null unless OK was pressed with at least one box checked.
     */
    public MixSelectedIndicators getSelectedIndicators() {
        return selectedIndicators;
    }    
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed

        // Marks the dialog as cancelled; selectedIndicators and interval keep whatever values they
        // already had.
        ok = false;
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void checkAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkAllActionPerformed
        // The click has already flipped checkAll itself, so the flag holds the state before the
        // click and decides whether to select or clear all.
        if (!isAllSelected) {
            // Each setSelected on the first three boxes fires verifyCheckboxStatus while later
            // boxes may still be unchecked, which resets the flag and checkAll to false. The last
            // two lines of this branch set them back.
            checkMC.setSelected(true);
            checkMP.setSelected(true);
            checkMPO.setSelected(true);
            checkMI.setSelected(true);
            checkMPC.setSelected(true);
            checkMO.setSelected(true);
            checkMGP.setSelected(true);
            checkMCA.setSelected(true);            
            isAllSelected = true;
            checkAll.setSelected(true);
        } else {
            // Clearing the first three boxes already makes their listeners clear checkAll. The
            // flag is cleared again at the end so it matches.
            checkMC.setSelected(false);
            checkMP.setSelected(false);
            checkMPO.setSelected(false);
            checkMI.setSelected(false);
            checkMPC.setSelected(false);
            checkMO.setSelected(false);
            checkMGP.setSelected(false);
            checkMCA.setSelected(false);            
            isAllSelected = false;
        }

    }//GEN-LAST:event_checkAllActionPerformed

    private void verifyCheckboxStatus() {
        // The flag and checkAll become true only when every box is checked; any unchecked box
        // makes both false. updateUI then refreshes the select-all panel.
        if (checkMC.isSelected()
                && checkMP.isSelected()
                && checkMPO.isSelected()
                && checkMPO.isSelected()
                && checkMI.isSelected()
                && checkMPC.isSelected()
                && checkMO.isSelected()
                && checkMGP.isSelected()
                && checkMCA.isSelected() 
            ) {
            isAllSelected = true;
            checkAll.setSelected(true);
            panelCheckAll.updateUI();
        } else {
            isAllSelected = false;
            checkAll.setSelected(false);
            panelCheckAll.updateUI();
        }
    }

    /**
     * Like the MP and MC handlers below, any change of this box re-syncs the select-all state.
     */
    private void checkMPOStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_checkMPOStateChanged
        verifyCheckboxStatus();
    }//GEN-LAST:event_checkMPOStateChanged

    private void checkMPStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_checkMPStateChanged
        verifyCheckboxStatus();
    }//GEN-LAST:event_checkMPStateChanged

    private void checkMCStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_checkMCStateChanged
        verifyCheckboxStatus();
    }//GEN-LAST:event_checkMCStateChanged
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JCheckBox checkAll;
    private javax.swing.JCheckBox checkMC;
    private javax.swing.JCheckBox checkMCA;
    private javax.swing.JCheckBox checkMGP;
    private javax.swing.JCheckBox checkMI;
    private javax.swing.JCheckBox checkMO;
    private javax.swing.JCheckBox checkMP;
    private javax.swing.JCheckBox checkMPC;
    private javax.swing.JCheckBox checkMPO;
    private javax.swing.JPanel panelCheckAll;
    private javax.swing.JPanel panelCheckMC;
    private javax.swing.JPanel panelCheckMCA;
    private javax.swing.JPanel panelCheckMGP;
    private javax.swing.JPanel panelCheckMI;
    private javax.swing.JPanel panelCheckMO;
    private javax.swing.JPanel panelCheckMP;
    private javax.swing.JPanel panelCheckMPC;
    private javax.swing.JPanel panelCheckMPO;
    private javax.swing.JPanel panelCheckstypes;
    private javax.swing.JPanel panelInterval;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelSouth;
    // End of variables declaration//GEN-END:variables
}
