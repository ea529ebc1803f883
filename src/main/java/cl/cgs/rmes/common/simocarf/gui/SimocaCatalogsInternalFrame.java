package cl.cgs.rmes.common.simocarf.gui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JInternalFrame;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * The failure catalogues panel of a chain as an internal frame, to be placed in a desktop or,
 * without its title bar, inside a dialog.
 */
public class SimocaCatalogsInternalFrame extends JInternalFrame {

    private static final long serialVersionUID = 1L;

    private final SimocaCatalogsMainPanel panelCatalogs;

    public SimocaCatalogsInternalFrame(Window window, Chain chain) {
        // The four flags make the frame resizable, closable, maximizable and iconifiable.
        super(Utilities.getString("Catalogo_de_Fallas"), true, true, true, true);
        panelCatalogs = new SimocaCatalogsMainPanel(window, chain);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panelCatalogs, BorderLayout.CENTER);
        pack();
    }

    public SimocaCatalogsMainPanel getPanelCatalogs() {
        return panelCatalogs;
    }

    /**
     * Shows the frame filling the dialog it was added to, without its own title bar.
     */
    public void showMeForDialog() {
        // Only BasicInternalFrameUI exposes the title bar as its north pane. Under other UIs the
        // title bar stays.
        if (getUI() instanceof BasicInternalFrameUI) {
            ((BasicInternalFrameUI) getUI()).setNorthPane(null);
        }
        setBorder(null);
        setVisible(true);
    }
}
