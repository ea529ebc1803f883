package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * Root cause analysis (critical failure modes) dialog of the program: the main panel on the
 * chain, whose data is read and saved with the plugin's class loader. Closing the window saves
 * through the panel, as its close button does.
 */
public class CfmMainDialog extends JDialog {

    private final Chain chain;
    private final AcrGuiContext acrContext;
    private final CfmMainPanel cfmMainPanel;

    public CfmMainDialog(Window owner, Chain chain, ClassLoader classLoader) {
        // Application-modal, so showMe blocks until the dialog is disposed.
        super(owner, Dialog.ModalityType.APPLICATION_MODAL);
        this.chain = chain;
        setTitle(Keys.get("RCA"));
        java.net.URL icon = getClass().getResource("/icons/mes-logo-64.png");
        if (icon != null) {
            setIconImage(new ImageIcon(icon).getImage());
        }
        // the panel saves and disposes the dialog itself when the window is closed
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The context is built before the panel, because the panel's constructor reads the chain
        // and the manager from it.
        acrContext = new AcrGuiContext(this, chain);
        // The class loader is set on the manager before the panel is created.
        acrContext.getCfmManager().setClassLoader(classLoader);
        cfmMainPanel = new CfmMainPanel(acrContext);
        // The context receives the panel only after the panel is fully built.
        acrContext.setCfmMainPanel(cfmMainPanel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(cfmMainPanel, BorderLayout.CENTER);
    }

    public Chain getChain() {
        return chain;
    }

    public CfmMainPanel getCfmMainPanel() {
        return cfmMainPanel;
    }

    public void showMe() {
        setSize(Utilities.get1280x680());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
