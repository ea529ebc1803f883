/*
 * Modal dialog that lets the user edit the consequence options held in a RelProContext: an
 * absolute-or-relative consequence choice and a set of types for real inoperativity. The
 * constructor builds the Swing frame, stores the context, localizes the texts, and only then
 * builds the inner option panel, which reads the current values from the context. Accept copies
 * the panel's choice and selected types back into the context's consequence options and closes.
 * Cancel or the window's close button disposes the dialog without writing anything.
 */
package cl.cgs.relpro.ui.crit;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.critical.CriticalOptionsTypesPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RelProOptionsConsecuenceDialog extends javax.swing.JDialog {

    /**
     * Shared with the caller and changed in place on Accept. Because the dialog is
     * APPLICATION_MODAL, the caller can read the new values once setVisible in showMe returns.
     */
    private final RelProContext context;
    private CalculateOptionPanel panel;
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel panelMain;

    /** Creates new form RelProOptionsConsecuenceDialog */
    public RelProOptionsConsecuenceDialog(java.awt.Window parent, RelProContext context) {
        super(parent, ModalityType.APPLICATION_MODAL);
        initComponents();
        // The context must be set before init, because the inner panel reads it in its
        // constructor. initComponents runs first so that i18n finds the buttons already created.
        this.context = context;
        i18n();
        init();
    }

    private void init() {
        panel = new CalculateOptionPanel();
        panelMain.add(panel);
    }

    private final class CalculateOptionPanel extends JPanel {

        private final JRadioButton radioAbsolute;
        private final JRadioButton radioRelative;
        private final CriticalOptionsTypesPanel panelConsecuence;

        public CalculateOptionPanel() {
            super();
            radioAbsolute = new JRadioButton(Keys.get("Consecuencia_Absoluta"));
            radioRelative = new JRadioButton(Keys.get("Consecuencia_Relativa"));
            // Option 0 selects absolute and option 1 selects relative. Any other value leaves both
            // unselected, and getConsecuenceOption would then report 1.
            radioAbsolute.setSelected(context.getOptionsConsecuence().getConsecuenceOption() == 0);
            radioRelative.setSelected(context.getOptionsConsecuence().getConsecuenceOption() == 1);
            radioAbsolute.setAlignmentX(Component.LEFT_ALIGNMENT);
            radioRelative.setAlignmentX(Component.LEFT_ALIGNMENT);
            // The group keeps at most one radio selected, so the two buttons act as a single
            // choice.
            ButtonGroup g = new ButtonGroup();
            g.add(radioAbsolute);
            g.add(radioRelative);

            JPanel panelConsecuenceOption = new JPanel();
            // BoxLayout aligns children by alignmentX, so each child here is set to LEFT_ALIGNMENT
            // to keep the labels, radios and type panel flush on the left edge.
            panelConsecuenceOption.setAlignmentX(Component.LEFT_ALIGNMENT);
            panelConsecuenceOption.setLayout(new BoxLayout(panelConsecuenceOption, BoxLayout.PAGE_AXIS));
            panelConsecuenceOption.add(radioAbsolute);
            panelConsecuenceOption.add(radioRelative);
            // The type panel gets both the possible types and the currently selected ones from the
            // context. getSelectedTypes reads its state back on Accept.
            panelConsecuence = new CriticalOptionsTypesPanel(context.getOptionsConsecuence().getPossibleTypes(), context.getOptionsConsecuence().getSelectedTypes());
            panelConsecuence.setAlignmentX(javax.swing.JComponent.LEFT_ALIGNMENT);
            this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
            this.add(Box.createVerticalStrut(20));
            this.add(new JLabel(Keys.get("Tipo_de_Consecuencia")));
            this.add(panelConsecuenceOption);
            this.add(Box.createVerticalStrut(20));
            this.add(new JLabel(Keys.get("Tipos_para_Inoperatividad_Real")));
            this.add(panelConsecuence);
        }

        private int getConsecuenceOption() {
            // Maps the radios back to the context's encoding: 0 when absolute is selected,
            // otherwise 1.
            return radioAbsolute.isSelected() ? 0 : 1;
        }

        private Set<String> getSelectedTypes() {
            return panelConsecuence.getSelectedTypes();
        }
    }

    private void i18n() {
        setTitle(Keys.get("Opciones_Modos_de_Falla_Detencion"));
        buttonAccept.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);
    }

    public void showMe() {
        // The fixed 450x500 size replaces the size computed by pack in initComponents. Passing
        // null centers the dialog on the screen.
        this.setSize(new Dimension(450, 500));
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        panelMain = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        // Closing with the window button disposes the dialog without saving, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.LINE_AXIS));

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.Y_AXIS));
        jPanel1.add(panelMain);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }
        });
        jPanel2.add(buttonAccept);

        buttonCancel.setText("<Cancelar>");
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCancelActionPerformed(evt);
            }
        });
        jPanel2.add(buttonCancel);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAcceptActionPerformed
        // Writes the panel's current state into the context's options object and then disposes the
        // dialog, which ends the modal wait in showMe.
        context.getOptionsConsecuence().setSelectedTypes(panel.getSelectedTypes());
        context.getOptionsConsecuence().setConsecuenceOption(panel.getConsecuenceOption());
        dispose();
    }//GEN-LAST:event_buttonAcceptActionPerformed

    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed
        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

}
