/*
 * Runs a modal dialog that edits the minimum-to-work count of a POSRedundant. It shows the current
 * value, and on OK it parses the text and accepts only a value from 0 to the node's child count.
 * An accepted value is written to the node and the dialog closes; otherwise a warning is shown and
 * the dialog stays open. Close and the window's close box discard the input.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSRedundant;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class POSEditMinToWorkDialog extends JDialog {
    /**
     * Node edited in place; only buttonOkActionPerformed writes to it, after the range check.
     */
    private POSRedundant red;

    /**
     * initComponents must run first, because the later steps set texts on the widgets it creates.
     */
    public POSEditMinToWorkDialog(Window parent, POSRedundant red) {
        super(parent, POSKey.Editar_Redundancia, Dialog.ModalityType.APPLICATION_MODAL);
        this.red = red;

        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelMinToWork.setText(POSKey.MinToWork);

        buttonOk.setText(POSKey.Aceptar);
        buttonClose.setText(POSKey.Cerrar);
    }

    private void initValues() {
        int minToWork = red.getMinToWork();
        textMinToWork.setText(Integer.toString(minToWork));
    }

    /**
     * Packs, centers on the screen and shows the dialog; as it is modal, this blocks until the
     * dialog is disposed.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        panelCenter = new JPanel();
        labelMinToWork = new JLabel();
        textMinToWork = new JTextField();
        panelSouth = new JPanel();
        buttonOk = new JButton();
        buttonClose = new JButton();

        // Closing the window behaves like Close: the node is left unchanged.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        panelCenter.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelMinToWork.setText("<MinToWork>");
        labelMinToWork.setMaximumSize(new Dimension(90, 14));
        labelMinToWork.setMinimumSize(new Dimension(90, 14));
        labelMinToWork.setPreferredSize(new Dimension(90, 14));
        panelCenter.add(labelMinToWork);

        textMinToWork.setColumns(5);
        panelCenter.add(textMinToWork);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelSouth.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("<Aceptar>");
        buttonOk.setMaximumSize(new Dimension(90, 23));
        buttonOk.setMinimumSize(new Dimension(90, 23));
        buttonOk.setPreferredSize(new Dimension(90, 23));
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelSouth.add(buttonOk);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new Dimension(90, 23));
        buttonClose.setMinimumSize(new Dimension(90, 23));
        buttonClose.setPreferredSize(new Dimension(90, 23));
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelSouth.add(buttonClose);

        getContentPane().add(panelSouth, BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Parses the field and validates it against the node's current child count before writing.
     */
    private void buttonOkActionPerformed(ActionEvent evt) {
        String text = textMinToWork.getText();

        try {
            int minToWork = Integer.parseInt(text);
            int n = red.getChildCount();

            // Both bounds are inclusive. With 3 children, 0 through 3 are stored, while 4 or -1
            // are rejected with the range "[0, 3]" in the message.
            if (0 <= minToWork && minToWork <= n) {
                red.setMinToWork(minToWork);
                dispose();
            } else {
                Utilities.showWarn(this, POSKey.MinToWork_fuera_de_rango + ": [0, " + n + "]");
            }
        } catch (NumberFormatException e) {
            Utilities.showWarn(this, POSKey.Error_de_parseo);
        }
    }

    private JButton buttonClose;
    private JButton buttonOk;
    private JLabel labelMinToWork;
    private JPanel panelCenter;
    private JPanel panelSouth;
    private JTextField textMinToWork;
}
