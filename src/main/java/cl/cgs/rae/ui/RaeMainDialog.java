/*
 * Application-modal dialog holding a RaeMainPanel built on a fresh RaeContext for the given chain.
 * The constructor fixes the close behaviour and layout before adding the panel, and showMe sizes,
 * centres and opens it.
 */
package cl.cgs.rae.ui;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JDialog;

/**
 * Report executive main dialog. Holds the main panel built from a new
 * context for the given chain.
 *
 */
public class RaeMainDialog extends JDialog {

    public RaeMainDialog(Window window, Chain chain) {
        super(window, Keys.get("Reporte_Automatico_Ejecutivo"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        RaeContext context = new RaeContext(chain);
        RaeMainPanel panel = new RaeMainPanel(this, context);
        this.add(panel);
    }

    public void showMe() {
        // Fixed size overrides the earlier pack; as the dialog is modal, setVisible blocks until
        // it closes.
        Dimension dimension = new Dimension(1182, 678);
        setSize(dimension);
        this.setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();
    }

}
