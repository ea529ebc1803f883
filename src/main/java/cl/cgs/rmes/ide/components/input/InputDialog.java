/*
 * Modal dialog that asks for one line of text, optionally checked by a TextInputVerifier, and
 * hands the result back to its caller. The constructor builds the Swing components, fills in the
 * labels and default text, then binds Enter to okActionImpl and Escape to closeActionImpl on the
 * content pane, and again through a key listener on the text field. okActionImpl stores the text
 * and closes only when validateForm passes, while closeActionImpl clears the result; both dispose
 * the dialog. Callers call showMe, which blocks while the dialog is open, and then read isOk and
 * getValue.
 */
package cl.cgs.rmes.ide.components.input;

import cl.cgs.rmes.ide.components.ComponentUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

/**
 * Dialogo de ingreso de texto
 */
public class InputDialog extends javax.swing.JDialog {

    /**
     * Text shown in labelName; the constructor checks it for null before anything else is set up.
     */
    private String name;
    private String defValue;
    private TextInputVerifier verifier;
    /**
     * ok and value are written only by okActionImpl and closeActionImpl, so closing from the title
     * bar (DISPOSE_ON_CLOSE, no listener) leaves them at false and null.
     */
    private boolean ok = false;
    private String value = null;

    public InputDialog(Window parent, String name) {
        this(parent, name, Keys.get("Ingreso"), null, null);
    }

    public InputDialog(Window parent, String name, String title, String defValue) {
        this(parent, name, title, defValue, null);
    }

    public InputDialog(Window parent, String name, TextInputVerifier verifier) {
        this(parent, name, Keys.get("Ingreso"), null, verifier);
    }

    /**
     * A null title falls back to the "Ingreso" key; APPLICATION_MODAL makes setVisible(true) in
     * showMe block until the dialog is disposed.
     */
    public InputDialog(Window parent, String name, String title, String defValue, TextInputVerifier verifier) {
        super(parent, title != null ? title : Keys.get("Ingreso"), ModalityType.APPLICATION_MODAL);
        // The null-name check runs before any component is built or any field is assigned.
        ComponentUtils.throwCRE(name == null, "Nombre del campo nulo");
        this.name = name;
        this.defValue = defValue;
        this.verifier = verifier;
        // Order matters: initComponents creates the widgets that initI18NResources and initValues
        // then fill in.
        initComponents();
        initI18NResources();
        initValues();
        // The action supplies its accelerator and command name by overriding getValue instead of
        // calling putValue, so addShortcut can read Enter and the "ok" command from it.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                okActionImpl();
            }

            @Override
            public Object getValue(String key) {
                if (key.equals(ACCELERATOR_KEY)) {
                    return KeyStroke.getKeyStroke("ENTER");
                } else if (key.equals(ACTION_COMMAND_KEY)) {
                    return "ok";
                }
                return super.getValue(key);
            }
        });
        // Same pattern for Escape, reported as the "cancel" command and routed to closeActionImpl.
        UtilitiesGUI.addShortcut((JComponent) getContentPane(), new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                closeActionImpl();
            }

            @Override
            public Object getValue(String key) {
                if (key.equals(ACCELERATOR_KEY)) {
                    return KeyStroke.getKeyStroke("ESCAPE");
                } else if (key.equals(ACTION_COMMAND_KEY)) {
                    return "cancel";
                }
                return super.getValue(key);
            }
        });
    }

    private void initI18NResources() {
        buttonOk.setText(Keys.Aceptar);
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        setResizable(false);
        labelName.setText(name);
        // A null default becomes an empty field, replacing the initial text set in initComponents.
        textValue.setText(defValue != null ? defValue : "");
        // With a verifier the default text is checked at once, so an invalid default shows its
        // message in red when the dialog opens; without one the info label is simply blanked.
        if (verifier != null) {
            validateForm();
        } else {
            labelInfo.setText("");
            labelInfo.setForeground(Color.BLACK);
        }
        // Focusing or typing in the field clears the info message, so an earlier error does not
        // stay visible while the user edits.
        textValue.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
                labelInfo.setText("");
            }
        });
        textValue.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent e) {
                labelInfo.setText("");
            }

            // Enter and Escape are also handled on key release inside the text field, going
            // through the same okActionImpl and closeActionImpl as the buttons.
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    okActionImpl();
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    closeActionImpl();
                }
            }
        });
    }

    /**
     * Returns true when there is no verifier or verifier.validate accepts the current field text;
     * otherwise writes verifier.getInvalidMessage(text) into labelInfo in red and returns false.
     * The label is cleared first so a passing check leaves no stale message.
     */
    private boolean validateForm() {
        labelInfo.setText("");
        // without a verifier any text is accepted
        if (verifier == null) {
            return true;
        }
        String text = textValue.getText();
        if (verifier.validate(text)) {
            return true;
        } else {
            labelInfo.setText(verifier.getInvalidMessage(text));
            labelInfo.setForeground(Color.RED);
        }
        return false;
    }

    /**
     * The fixed 400 by 130 size replaces the one computed by pack; a null argument to
     * setLocationRelativeTo centers the dialog on screen.
     */
    public void showMe() {
        setSize(400, 130);
        setLocationRelativeTo(null);
        // Blocks here until okActionImpl, closeActionImpl or the window close button disposes the
        // dialog.
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public String getValue() {
        return value;
    }

    /**
     * A failing check leaves the dialog open with the error shown, and value and ok unchanged.
     */
    private void okActionImpl() {
        if (validateForm()) {
            value = textValue.getText();
            ok = true;
            dispose();
        }
    }

    private void closeActionImpl() {
        value = null;
        ok = false;
        dispose();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        oanelCenter = new javax.swing.JPanel();
        panelCentral = new javax.swing.JPanel();
        labelName = new javax.swing.JLabel();
        textValue = new javax.swing.JTextField();
        panelInfo = new javax.swing.JPanel();
        labelInfo = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        oanelCenter.setLayout(new java.awt.BorderLayout());

        panelCentral.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // These initial texts are overwritten by initI18NResources and initValues before the
        // dialog is shown.
        labelName.setText("<name>");
        labelName.setMaximumSize(new java.awt.Dimension(200, 17));
        labelName.setMinimumSize(new java.awt.Dimension(20, 17));
        labelName.setPreferredSize(new java.awt.Dimension(100, 17));
        panelCentral.add(labelName);

        textValue.setColumns(20);
        textValue.setText("<default>");
        panelCentral.add(textValue);

        oanelCenter.add(panelCentral, java.awt.BorderLayout.CENTER);

        labelInfo.setText("<info>");
        panelInfo.add(labelInfo);

        oanelCenter.add(panelInfo, java.awt.BorderLayout.SOUTH);

        getContentPane().add(oanelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setMaximumSize(new java.awt.Dimension(400, 100));
        panelButtons.setMinimumSize(new java.awt.Dimension(400, 100));
        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        closeActionImpl();
    }

    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
        okActionImpl();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Switches to the Nimbus look and feel when it is installed; if it is absent the loop ends
        // with no change, and any failure is logged while the default look and feel stays.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(InputDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(InputDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(InputDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(InputDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Demo dialog whose verifier accepts only the exact text "pashala".
                InputDialog dialog = new InputDialog(new javax.swing.JFrame(), "Nombre", new TextInputVerifier() {

                    public boolean validate(String text) {
                        return text.equals("pashala");
                    }

                    public String getInvalidMessage(String text) {
                        return "El nombre NO es 'pashala";
                    }

                    public String getSuccessfulMessage() {
                        return "Excelente! El nombre SI es 'pashala'";
                    }
                });
                dialog.showMe();
                // Reached only after showMe returns, that is once the modal dialog is disposed; it
                // ends the JVM, including the hidden JFrame parent.
                System.exit(0);
            }
        });
    }

    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JLabel labelInfo;
    private javax.swing.JLabel labelName;
    private javax.swing.JPanel oanelCenter;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCentral;
    private javax.swing.JPanel panelInfo;
    private javax.swing.JTextField textValue;
}
