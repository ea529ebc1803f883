/*
 * Document-modal dialog that collects one alias name and checks it against the given master
 * manager before accepting it. The caller opens it with showMe, which blocks until the dialog is
 * disposed, and then reads isOk and getMasterName. The name is set only when OK succeeds, so it
 * stays null after Close or after closing the window frame. Pressing Enter in the text field runs
 * the same check as the OK button. A rejected name keeps the dialog open and shows an error
 * message.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class POSAliasAddDialog extends JDialog {

    private POSMasterManager manager;

    /**
     * Stays false unless buttonOkActionPerformed accepted a name, so closing through the window
     * frame also reports false.
     */
    private boolean ok = false;

    private String masterName;
            
    public POSAliasAddDialog(Window parent, POSMasterManager manager) {
        // Document modality makes setVisible in showMe block the caller until dispose runs.
        super(parent, POSKey.Agregar, ModalityType.DOCUMENT_MODAL);
        this.manager = manager;
        initComponents();
        // Runs after initComponents so that the localized texts replace the placeholder texts set
        // there.
        initI18NResources();
    }

    private void initI18NResources() {
        labelName.setText(POSKey.Nombre);
        buttonOk.setText(POSKey.Aceptar);
        buttonClose.setText(POSKey.Cerrar);
    }

    public void showMe() {
        pack();
        // A null reference centers the dialog on the screen rather than on the parent window.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public String getMasterName() {
        return masterName;
    }

    private void initComponents() {

        panelCenter = new JPanel();
        labelName = new JLabel();
        textName = new JTextField();
        panelButtons = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Placeholder text, replaced by initI18NResources.
        labelName.setText("<Nombre>");
        labelName.setMaximumSize(new Dimension(100, 14));
        labelName.setMinimumSize(new Dimension(100, 14));
        labelName.setPreferredSize(new Dimension(100, 14));
        panelCenter.add(labelName);

        textName.setColumns(20);
        textName.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                textNameKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                textNameKeyReleased(evt);
            }
        });
        panelCenter.add(textName);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        ok = false;
        dispose();
    }

    private void buttonOkActionPerformed(ActionEvent evt) {
        String name = textName.getText();
        // Rejects an empty name or one the manager reports as existing. The error leaves the
        // dialog open so the user can edit the name and try again.
        if (name.isEmpty() || manager.exists(name)) {
            String message = Utilities.getString("El_nombre_ya_existe_o_es_erroneo");
            Utilities.showError(this, message);
        } else {
            this.masterName = name;
            ok = true;
            dispose();
        }
    }

    private void textNameKeyReleased(KeyEvent evt) {
    }

    private void textNameKeyPressed(KeyEvent evt) {
        if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
            // Passes a null event, which buttonOkActionPerformed never reads.
            buttonOkActionPerformed(null);
        }
    }

    private JButton buttonClose;
    private JButton buttonOk;
    private JLabel labelName;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JTextField textName;

}
