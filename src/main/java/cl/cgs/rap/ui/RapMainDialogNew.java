/*
 * Opens an application-modal dialog titled with the production report name and the chain's root
 * subsystem name. showMe sizes it with Utilities.get1024x720, centres it on the screen and shows
 * it; closing the dialog disposes it.
 */
package cl.cgs.rap.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

public class RapMainDialogNew extends javax.swing.JDialog {

    private static final PluginLogger log = PluginServices.getLogger(RapMainDialogNew.class);

    /**
     *
     * @param window
     * @param chain
     */
    public RapMainDialogNew(final Window window, final Chain chain) {
        // The chain must have a root subsystem, because its name is read to build the title.
        super(window, Keys.get("Reporte_de_Produccion") + ": " + chain.getRootSubsystem().getName(), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
    }

    public void showMe() {
        // This size replaces the one set by pack in initComponents; it is set before centring so
        // the centring uses the final size, and setVisible blocks until the modal dialog closes.
        this.setSize(Utilities.get1024x720());
        this.setLocationRelativeTo(null);
        setVisible(true);
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        pack();
    }// </editor-fold>//GEN-END:initComponents
}
