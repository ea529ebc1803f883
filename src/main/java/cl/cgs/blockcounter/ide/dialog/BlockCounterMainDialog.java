/*
 * Shows the block counter panel of one chain in an application-modal window whose title comes from
 * the resource bundle; the window is sized to the compatibility size, centred on the parent and
 * disposed on close.
 */
package cl.cgs.blockcounter.ide.dialog;

import cl.cgs.blockcounter.ui.BlockCounterMainPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * Modal dialog hosting the block counter panel of one chain.
 */
public class BlockCounterMainDialog extends JDialog {

    public BlockCounterMainDialog(Window parent, Chain chain) {
        super(parent, Utilities.getString("Contador_de_Bloques"), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The panel gets this dialog as well as the chain.
        add(new BlockCounterMainPanel(this, chain));
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(parent);
    }
}
