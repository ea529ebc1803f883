/*
 * Modal dialog, titled with the report name and the root subsystem of the context's chain, whose
 * only content is an RDCMainPanelNew built with this dialog and the context. showMe gives it a
 * fixed size, centres it on the screen and blocks until it is closed.
 */
package cl.cgs.rdc.ui;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * Modal dialog hosting the RDC main panel (calculation and report cards) for one chain.
 */
public class RDCMainDialogNew extends JDialog {

    public RDCMainDialogNew(Window window, RDCContext context) {
        super(window, Keys.get("Reporte_Mensual_de_Confiabilidad") + ": " + context.getChain().getRootSubsystem().getName(),
                Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));
        add(new RDCMainPanelNew(this, context));
    }

    public void showMe() {
        setSize(Utilities.get1024x720());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
