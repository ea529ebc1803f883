/*
 * Swing action, labelled with the POSKey.Cerrar text, that disposes the dialog passed to its
 * constructor when it is triggered.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.utilities.POSKey;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

public class POSCloseDialogAction extends AbstractAction {

    private final JDialog dialog;
    public POSCloseDialogAction(JDialog dialog) {
        this.dialog = dialog;
        putValue(AbstractAction.NAME, POSKey.Cerrar);
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }

}
