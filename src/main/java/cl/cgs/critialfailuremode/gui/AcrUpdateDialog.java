/*
 * A modal dialog that gathers the parameters for a calculation: a historic calendar panel supplied
 * by the caller, either a tree selection or a top-N count of equipment, whether to include closed
 * plans, and a sort order. The constructor builds the generated form and puts the caller's
 * calendar panel into its placeholder. It then groups the two selection radios and replaces the
 * generated texts with values from Keys. The caller calls showMe, which blocks until Accept or
 * Cancel disposes the dialog. After that, isOk reports whether Accept was pressed, and the getters
 * read the chosen values from the disposed but still existing components.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AcrUpdateDialog extends JDialog {

    /**
     * The caller's own panel, shown inside panelCalendar. getCalendarPanel returns this same
     * instance, so the caller reads the chosen dates from the object it passed in.
     */
    private final HistoricCalendarPanel calendarPanel;
    private final Chain chain;
    /**
     * Set to true only by the Accept handler. Cancel and closing the window both leave it false,
     * and isOk reports it.
     */
    private boolean calculate = false;

    /**
     * Creates new form AcrUpdateDialog
     */
    public AcrUpdateDialog(Window parent, Chain chain, HistoricCalendarPanel calendar) {
        // Application modality makes setVisible(true) in showMe block until the dialog is
        // disposed.
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        // Must run first, because panelCalendar and every other component field stays null until
        // initComponents assigns it.
        initComponents();
        this.calendarPanel = calendar;
        this.chain = chain;
        // Clears the placeholder so that the caller's panel is its only child.
        panelCalendar.removeAll();
        panelCalendar.add(calendarPanel);
        Utilities.updateComponent(panelCalendar);
        // Runs after initComponents, so its grouping and selection override the generated state in
        // which Top is preselected.
        initMyComponents();
        // Runs last, so the translated texts replace the literals set by the generated code.
        i18n();
    }

    /**
     * Relabels the generated components through Keys. The Top radio is not relabeled, so it keeps
     * its generated text.
     */
    private void i18n() {
        setTitle(Keys.Calcular);
        buttonAccept.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);
        Utilities.setTitledBorderText(panelFilter, Keys.get("Equipos_de_la_tabla"));
        Utilities.setTitledBorderText(jPanel2, Keys.get("Ordenar_por"));

        radioSelectionTree.setText(Keys.get("Arbol"));
        checkIncludeClosePlans.setText(Keys.get2("Incluir Vulnerabilidades de planes Cerrados"));
        radioConsec.setText(Keys.get("Consecuencia"));
        radioInoper.setText(Keys.get("Inoperatividad"));
        radioUnavail.setText(Keys.get("Indisponibilidad"));
        labelEquipos.setText(Keys.get("Equipos"));
    }

    public JRadioButton getRadioTree() {
        return radioSelectionTree;
    }

    public JRadioButton getRadioTop() {
        return radioSelectionTop;
    }

    /**
     * The cast holds because the model was built with an Integer value. The minimum of 1 keeps the
     * result at 1 or more, and there is no upper bound.
     */
    public int getSpinnerBlocks() {
        return (Integer)spinnerRiskBlocks.getValue();
    }

    private void initMyComponents() {
        // The generated code adds only the sort radios to buttonGroup1, so this separate group is
        // what makes Top and Tree exclusive.
        ButtonGroup tableButtons = new ButtonGroup();
        tableButtons.add(radioSelectionTop);
        tableButtons.add(radioSelectionTree);
        // Selecting Tree through the group deselects the Top button that the generated code
        // preselected.
        radioSelectionTree.setSelected(true);
    }

    /**
     * The spinner count only matters in top mode, so the spinner is enabled exactly when Top is
     * selected. Both selection radios call this from their action handlers.
     */
    private void radioButtonsAction() {
        spinnerRiskBlocks.setEnabled(radioSelectionTop.isSelected());
    }

    public HistoricCalendarPanel getCalendarPanel() {
        return calendarPanel;
    }

    /**
     * The fixed 730x320 size replaces the size computed by pack(). A null relative component
     * centres the dialog on the screen, and because the dialog is modal this call returns only
     * after Accept, Cancel or a window close.
     */
    public void showMe() {
        Dimension dimension = new Dimension(730, 320);
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Returns the state of the closed-plans checkbox.
     */
    public boolean IsIncludeClosedPan() {
        return checkIncludeClosePlans.isSelected();
    }

    public boolean isOk() {
        return calculate;
    }

    /**
     * Maps the sort radios to codes. Consecuencia is 0, Inoperatividad is 1, and anything else is
     * 2. For example, choosing Indisponibilidad finds neither of the first two selected and
     * returns 2. Because buttonGroup1 starts with Consecuencia selected, the value is 0 unless the
     * user changes it.
     */
    public int getOrderBy() {
        if (radioConsec.isSelected()) {
            return 0;
        } else if (radioInoper.isSelected()) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Groups only the three sort-order radios. The Tree and Top radios are grouped in
        // initMyComponents instead.
        buttonGroup1 = new ButtonGroup();
        panelCenter = new JPanel();
        panelCalendar = new JPanel();
        panelFilter = new JPanel();
        jPanel1 = new JPanel();
        radioSelectionTree = new JRadioButton();
        radioSelectionTop = new JRadioButton();
        spinnerRiskBlocks = new JSpinner();
        labelEquipos = new JLabel();
        checkIncludeClosePlans = new JCheckBox();
        jPanel2 = new JPanel();
        radioConsec = new JRadioButton();
        radioInoper = new JRadioButton();
        radioUnavail = new JRadioButton();
        panelSouth = new JPanel();
        buttonAccept = new JButton();
        buttonCancel = new JButton();

        // Closing the window disposes it without going through the Accept handler, so it behaves
        // like Cancel.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.Y_AXIS));

        panelCalendar.setLayout(new BoxLayout(panelCalendar, BoxLayout.LINE_AXIS));
        panelCenter.add(panelCalendar);

        panelFilter.setBorder(BorderFactory.createTitledBorder("Equipos de la tabla"));
        panelFilter.setLayout(new BoxLayout(panelFilter, BoxLayout.Y_AXIS));

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        radioSelectionTree.setText("Arbol");
        radioSelectionTree.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioSelectionTreeActionPerformed(evt);
            }
        });
        jPanel1.add(radioSelectionTree);

        radioSelectionTop.setSelected(true);
        radioSelectionTop.setText("Top");
        radioSelectionTop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioSelectionTopActionPerformed(evt);
            }
        });
        jPanel1.add(radioSelectionTop);

        // The spinner starts at 5, has a minimum of 1, no maximum, and steps by 1.
        spinnerRiskBlocks.setModel(new SpinnerNumberModel(5, 1, null, 1));
        spinnerRiskBlocks.setMaximumSize(new Dimension(50, 20));
        spinnerRiskBlocks.setMinimumSize(new Dimension(50, 20));
        spinnerRiskBlocks.setPreferredSize(new Dimension(50, 20));
        spinnerRiskBlocks.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                spinnerRiskBlocksStateChanged(evt);
            }
        });
        jPanel1.add(spinnerRiskBlocks);

        labelEquipos.setText("Equipos");
        jPanel1.add(labelEquipos);

        // This angle-bracketed text is only a default; i18n overwrites it.
        checkIncludeClosePlans.setText("<Incluir Vulnerabilidades de planes Cerrados>");
        checkIncludeClosePlans.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                checkIncludeClosePlansStateChanged(evt);
            }
        });
        checkIncludeClosePlans.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkIncludeClosePlansActionPerformed(evt);
            }
        });
        jPanel1.add(checkIncludeClosePlans);

        panelFilter.add(jPanel1);

        jPanel2.setBorder(BorderFactory.createTitledBorder("Ordenar por"));
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        buttonGroup1.add(radioConsec);
        radioConsec.setSelected(true);
        radioConsec.setText("Consecuencia");
        jPanel2.add(radioConsec);

        buttonGroup1.add(radioInoper);
        radioInoper.setText("Inoperatividad");
        jPanel2.add(radioInoper);

        buttonGroup1.add(radioUnavail);
        radioUnavail.setText("Indisponibilidad");
        jPanel2.add(radioUnavail);

        panelFilter.add(jPanel2);

        panelCenter.add(panelFilter);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // As with the checkbox, i18n replaces this text with the Keys value.
        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        panelSouth.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        panelSouth.add(buttonCancel);

        getContentPane().add(panelSouth, BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void radioSelectionTreeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioSelectionTreeActionPerformed
        radioButtonsAction();
    }//GEN-LAST:event_radioSelectionTreeActionPerformed

    private void radioSelectionTopActionPerformed(ActionEvent evt) {//GEN-FIRST:event_radioSelectionTopActionPerformed
        radioButtonsAction();
    }//GEN-LAST:event_radioSelectionTopActionPerformed

    private void spinnerRiskBlocksStateChanged(ChangeEvent evt) {//GEN-FIRST:event_spinnerRiskBlocksStateChanged
    }//GEN-LAST:event_spinnerRiskBlocksStateChanged

    private void checkIncludeClosePlansStateChanged(ChangeEvent evt) {//GEN-FIRST:event_checkIncludeClosePlansStateChanged
    }//GEN-LAST:event_checkIncludeClosePlansStateChanged

    private void checkIncludeClosePlansActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkIncludeClosePlansActionPerformed
    }//GEN-LAST:event_checkIncludeClosePlansActionPerformed

    /**
     * Disposes without touching calculate, so isOk stays false.
     */
    private void buttonCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    /**
     * The flag is set before dispose so that it is already true when the blocked showMe call
     * returns to the caller.
     */
    private void buttonAcceptActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        calculate = true;
        dispose();
    }//GEN-LAST:event_buttonAcceptActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAccept;
    private JButton buttonCancel;
    private ButtonGroup buttonGroup1;
    private JCheckBox checkIncludeClosePlans;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel labelEquipos;
    private JPanel panelCalendar;
    private JPanel panelCenter;
    private JPanel panelFilter;
    private JPanel panelSouth;
    private JRadioButton radioConsec;
    private JRadioButton radioInoper;
    private JRadioButton radioSelectionTop;
    private JRadioButton radioSelectionTree;
    private JRadioButton radioUnavail;
    private JSpinner spinnerRiskBlocks;
    // End of variables declaration//GEN-END:variables
}
