package cl.cgs.rmes.calculators.mixmaint;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.Keys;

import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;

public class MixSelectionDialogPanelV1 extends javax.swing.JPanel {

    private boolean ok;
    /**
     * Mirrors whether checkAll is ticked; checkAllActionPerformed uses it rather than the box's
     * own state to decide whether to tick or clear all eight.
     */
    private boolean isAllSelected;
    private MixSelectedIndicators indicators;
    /**
     * Stays null when no interval was passed in; getInterval tests the interval field, not this
     * one, before using it.
     */
    private IntervalPanel intervalPanel;
    private IInterval interval = null;
    private WorkdayTime wt = null;

    /**
     * selectedIndicators may be null, leaving every box unticked; interval may be null, which
     * leaves the interval editor out.
     */
    public MixSelectionDialogPanelV1(Window owner, MixSelectedIndicators selectedIndicators, IInterval interval, WorkdayTime wt) {
        this.interval = interval;
        this.indicators = selectedIndicators;
        this.wt = wt;


        // initValues needs the check boxes and panelInterval that initComponents creates, so the
        // order of these three calls must be kept.
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        // Replaces the texts set in initComponents with labels looked up through Keys.
        checkAll.setText(Keys.Todos);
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

    private void initValues() {
        if (indicators != null) {
            // Each setSelected here that changes a box fires the change listeners on MC, MP and
            // MPO, so verifyCheckboxStatus already runs during this seeding.
            checkMC.setSelected(indicators.isMcSelected());
            checkMP.setSelected(indicators.isMpSelected());
            checkMPO.setSelected(indicators.isMpoSelected());
            checkMI.setSelected(indicators.isMiSelected());
            checkMPC.setSelected(indicators.isMpcSelected());
            checkMO.setSelected(indicators.isMoSelected());
            checkMGP.setSelected(indicators.isMgpSelected());
            checkMCA.setSelected(indicators.isMcaSelected());


        }

        if (checkMC.isSelected() && checkMP.isSelected() && checkMPO.isSelected()
                && checkMI.isSelected() && checkMPC.isSelected() && checkMO.isSelected()
                && checkMGP.isSelected() && checkMCA.isSelected()) {
            isAllSelected = true;
            checkAll.setSelected(true);
        }



        if (interval != null) {
            // Built only here, so intervalPanel is non-null exactly when interval is.
            intervalPanel = new IntervalPanel(interval, false, wt);
            panelInterval.add(intervalPanel);
        }
    }

    public boolean isOk() {
        return ok;
    }

    public IInterval getInterval() {
        // Returns the edited interval, not the original. A CalendarException from the editor is
        // caught and reported as null, the same as the no-interval case, so callers cannot tell
        // the two apart.
        if (interval != null) {
            try {
                return intervalPanel.getInterval();
            } catch (CalendarException ex) {
                return null;
            }
        }
        return null;
    }

    private void verifyCheckboxStatus() {
        if (checkMC.isSelected() && checkMP.isSelected() && checkMPO.isSelected()
                && checkMPO.isSelected() && checkMI.isSelected() && checkMPC.isSelected()
                && checkMO.isSelected() && checkMGP.isSelected() && checkMCA.isSelected()) {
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
     * True when at least one of the eight boxes is ticked, e.g. only MCA ticked gives true and
     * none ticked gives false.
     */
    public boolean checkSelection() {
        return (checkMC.isSelected()
                || checkMP.isSelected()
                || checkMPO.isSelected()
                || checkMI.isSelected()
                || checkMPC.isSelected()
                || checkMO.isSelected()
                || checkMGP.isSelected()
                || checkMCA.isSelected());
    }

    public MixSelectedIndicators getSelectionIndicators() {
        // Snapshots the current box states in the fixed order MC, MP, MPO, MI, MPC, MO, MGP, MCA;
        // the factory decides which implementation is returned.
        return MixSelectedIndicatorsFactory.get(
                checkMC.isSelected(),
                checkMP.isSelected(),
                checkMPO.isSelected(),
                checkMI.isSelected(),
                checkMPC.isSelected(),
                checkMO.isSelected(),
                checkMGP.isSelected(),
                checkMCA.isSelected());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {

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

        // The interval area is added first and the check-box block second, so the interval editor
        // appears above the indicators.
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.PAGE_AXIS));
        add(panelInterval);

        panelCheckstypes.setLayout(new javax.swing.BoxLayout(panelCheckstypes, javax.swing.BoxLayout.PAGE_AXIS));

        panelCheckMC.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMC.setText("checkMC");
        checkMC.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                checkMCStateChanged(evt);
            }
        });
        panelCheckMC.add(checkMC);

        panelCheckstypes.add(panelCheckMC);

        panelCheckMP.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMP.setText("checkMP");
        checkMP.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                checkMPStateChanged(evt);
            }
        });
        panelCheckMP.add(checkMP);

        panelCheckstypes.add(panelCheckMP);

        panelCheckMPO.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMPO.setText("checkMPO");
        checkMPO.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                checkMPOStateChanged(evt);
            }
        });
        panelCheckMPO.add(checkMPO);

        panelCheckstypes.add(panelCheckMPO);

        panelCheckMI.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMI.setText("checkMI");
        panelCheckMI.add(checkMI);

        panelCheckstypes.add(panelCheckMI);

        panelCheckMPC.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMPC.setText("checkMI");
        panelCheckMPC.add(checkMPC);

        panelCheckstypes.add(panelCheckMPC);

        panelCheckMO.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMO.setText("checkMI");
        panelCheckMO.add(checkMO);

        panelCheckstypes.add(panelCheckMO);

        panelCheckMGP.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMGP.setText("checkMI");
        panelCheckMGP.add(checkMGP);

        panelCheckstypes.add(panelCheckMGP);

        panelCheckMCA.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkMCA.setText("checkMI");
        panelCheckMCA.add(checkMCA);

        panelCheckstypes.add(panelCheckMCA);

        panelCheckAll.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        checkAll.setText("<Todos>");
        // An ActionListener rather than a ChangeListener, so only user clicks or doClick toggle
        // the indicators; the setSelected calls in verifyCheckboxStatus do not re-trigger it.
        checkAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkAllActionPerformed(evt);
            }
        });
        panelCheckAll.add(checkAll);

        panelCheckstypes.add(panelCheckAll);

        add(panelCheckstypes);
    }

    private void checkMCStateChanged(javax.swing.event.ChangeEvent evt) {
        verifyCheckboxStatus();
    }

    private void checkMPStateChanged(javax.swing.event.ChangeEvent evt) {
        verifyCheckboxStatus();
    }

    private void checkMPOStateChanged(javax.swing.event.ChangeEvent evt) {
        verifyCheckboxStatus();
    }

    private void checkAllActionPerformed(java.awt.event.ActionEvent evt) {
        // Branches on isAllSelected, the state recorded before this click, rather than on
        // checkAll's new tick. The flag is assigned last because the setSelected calls above can
        // run verifyCheckboxStatus and change it.
        if (!isAllSelected) {
            checkMC.setSelected(true);
            checkMP.setSelected(true);
            checkMPO.setSelected(true);
            checkMI.setSelected(true);
            checkMPC.setSelected(true);
            checkMO.setSelected(true);
            checkMGP.setSelected(true);
            checkMCA.setSelected(true);
            isAllSelected = true;
        } else {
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
    }    // Variables declaration - do not modify     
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
    // End of variables declaration                   
}
