/*
 * Opens an application-modal dialog holding a ProductionManagerPanel for one chain and its
 * production manager; closing it disposes it. The constructor builds and packs the content, and
 * showMe must be called afterwards to size, center and show it.
 */
package cl.cgs.production.model.manager;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * Ventana modal con el panel de administracion de la produccion de una cadena.
 */
public class ProductionManagerDialog extends JDialog {

    public ProductionManagerDialog(Window window, Chain chain, ProductionManager manager) {
        super(window, Keys.get("Produccion"), Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        add(new ProductionManagerPanel(this, chain, manager));
        pack();
    }

    /**
     * Runs after pack, so the plugin's large dialog size replaces the packed size; setVisible
     * blocks here until the modal dialog is closed.
     */
    public void showMe() {
        setSize(Utilities.getLargeSizeForPluginDialog());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
