/*
 * Modal dialog that asks for a name, a code and, when requested, a TupleType picked from all its
 * constants. The constructor builds the layout with initComponents, replaces its placeholder
 * texts, fills the combo and attaches input filters. The caller then calls showMe, which blocks
 * until Accept, Cancel or closing the window disposes the dialog, and afterwards reads isOk and
 * the getters. Accept copies the widget values into name, code and tt; Cancel sets ok to false and
 * empties name and code.
 */
package cl.cgs.rmes.common.simocarf.gui.dialogs;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldRegenFilter;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

public class NewMdfDialog extends JDialog {
    
    /**
     * Hold the values read at Accept; until a button is pressed they stay at their initial empty
     * strings and null.
     */
    private String name = "";
    private String code = "";
    private TupleType tt;

    /**
     * True only after Accept; Cancel and closing the window leave it false.
     */
    private boolean ok = false;

    /**
     * Character class for the two text fields: ASCII letters and digits, backslash, slash,
     * semicolon, hyphen, underscore, equals, colon, parentheses, whitespace, and accented vowels
     * and ñ in both cases, one or more of them, anchored to the whole string.
     */
    private final String REGEN = "^[a-zA-Z0-9\\\\/\\;\\-\\_\\=\\:\\(\\)\\s" + "\\á\\Á\\é\\É\\í\\Í\\ó\\Ó\\ú\\Ú\\ñ\\Ñ" + "]+$";

    public NewMdfDialog(Window daddy, String title, String labelText, boolean useCombobox) {
        // APPLICATION_MODAL makes setVisible in showMe block until the dialog is disposed.
        // initComponents must run first because every widget used below is created there.
        super(daddy, Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        setTitle(title);
        
        // Hiding both panels only hides the type row; the combo still exists and Accept still
        // reads its selection.
        panelCombobox.setVisible(useCombobox);
        panelCombobox2.setVisible(useCombobox);
        
        label.setText(labelText);
        buttonAccept.setText(Keys.Aceptar);
        buttonCancel.setText(Keys.Cancelar);

        labelName.setText(Keys.Nombre);
        labelCode.setText(Keys.Codigo);

        Insets buttonMargin = new Insets(20, 20, 20, 20);
        panelMain.setBorder(new EmptyBorder(buttonMargin));
        
        // Must follow initComponents, since it adds the combo to panelCombobox, which is created
        // there.
        initComboTupleType();
        initListeners();

    }

    public void showMe() {

        // This fixed size replaces the size computed by pack; passing null centres the dialog on
        // the screen.
        Dimension dimension = new Dimension(650, 200);

        setSize(dimension);
        setLocationRelativeTo(null);

        setVisible(true);

    }
    
    private void initListeners() {
        textCode.addKeyListener(new ListenerTextFieldRegenFilter(REGEN));
        textName.addKeyListener(new ListenerTextFieldRegenFilter(REGEN));
    }
    
    private void initComboTupleType() {
        // The combo is created here rather than in initComponents. Adding items to the empty combo
        // selects the first constant, so getTt returns that constant after Accept unless the user
        // picks another.
        comboTupleType = new JComboBox();
        TupleType[] ftValues = TupleType.values();
        
        for (TupleType ft : ftValues) {
            comboTupleType.addItem(ft);
        }
        
        comboTupleType.setRenderer(new ListCellRenderer() {

            // One label is reused for every cell, and its text is reset on each call.
            private final JLabel label = new JLabel();

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                TupleType tt = (TupleType) value;

                String text;

                if (tt != null) {
                    // Shows the display name from TupleTypeUtilities followed by the constant's
                    // name in parentheses; a null value renders as " - ".
                    text = TupleTypeUtilities.getDisplayName(tt, true) + " (" + tt.getName() + ")";
                } else {
                    text = " - ";
                }

                label.setText(text);
                return label;
            }
        });

        panelCombobox.add(comboTupleType);

    }
    
    public String getTextName() {
        return name;
    }

    public String getTextCode() {
        return code;
    }

    /**
     * Null until Accept; Cancel does not reset it.
     */
    public TupleType getTt() {
        return tt;
    }

    public boolean isOk() {
        return ok;
    }

    private void initComponents() {

        panelMain = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        label = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        panelName = new javax.swing.JPanel();
        labelName = new javax.swing.JLabel();
        textName = new javax.swing.JTextField();
        panelCode = new javax.swing.JPanel();
        labelCode = new javax.swing.JLabel();
        textCode = new javax.swing.JTextField();
        panelCombobox2 = new javax.swing.JPanel();
        labelName1 = new javax.swing.JLabel();
        panelCombobox = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        buttonAccept = new javax.swing.JButton();
        buttonCancel = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new javax.swing.BoxLayout(panelMain, javax.swing.BoxLayout.Y_AXIS));

        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // The constructor replaces the placeholder texts in angle brackets with Keys values.
        label.setText("<Ingrese el nuevo nombre>");
        jPanel4.add(label);

        panelMain.add(jPanel4);

        jPanel3.setLayout(new javax.swing.BoxLayout(jPanel3, javax.swing.BoxLayout.LINE_AXIS));

        // Three rows of a label cell and a field cell: name, code, then the type label and the
        // panel that will receive the combo.
        jPanel5.setLayout(new java.awt.GridLayout(3, 2));

        panelName.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelName.setText("<Nombre>");
        panelName.add(labelName);

        jPanel5.add(panelName);

        textName.setColumns(60);
        jPanel5.add(textName);

        panelCode.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelCode.setText("<Codigo>");
        panelCode.add(labelCode);

        jPanel5.add(panelCode);
        jPanel5.add(textCode);

        panelCombobox2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        labelName1.setText(Keys.Tipo);
        panelCombobox2.add(labelName1);

        jPanel5.add(panelCombobox2);

        panelCombobox.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        jPanel5.add(panelCombobox);

        jPanel3.add(jPanel5);

        panelMain.add(jPanel3);

        getContentPane().add(panelMain, java.awt.BorderLayout.CENTER);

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
        ok = true;
        name = textName.getText();
        code = textCode.getText();
        // The cast holds because the combo only contains TupleType constants.
        tt = (TupleType)comboTupleType.getSelectedItem();
        dispose();
    }//GEN-LAST:event_buttonAcceptActionPerformed

    /**
     * Clears name and code but keeps tt, so a caller should check isOk before using any getter.
     */
    private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCancelActionPerformed

        ok = false;
        name = "";
        code = "";

        dispose();
    }//GEN-LAST:event_buttonCancelActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAccept;
    private javax.swing.JButton buttonCancel;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JLabel label;
    private javax.swing.JLabel labelCode;
    private javax.swing.JLabel labelName;
    private javax.swing.JLabel labelName1;
    private javax.swing.JPanel panelCode;
    private javax.swing.JPanel panelCombobox;
    private javax.swing.JPanel panelCombobox2;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelName;
    private javax.swing.JTextField textCode;
    private javax.swing.JTextField textName;
    // End of variables declaration//GEN-END:variables

    private JComboBox comboTupleType;

}
