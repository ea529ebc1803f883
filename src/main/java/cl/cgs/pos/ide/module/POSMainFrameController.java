package cl.cgs.pos.ide.module;

import cl.cgs.pos.core.main.POSTreeNode;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;

/**
 * Gives workspaces and actions access to the main frame's desktop, window menu and menu state.
 */
public interface POSMainFrameController {

    /**
     * Retorna escritorio principal
     *
     * @return Escritorio principal
     */
    JDesktopPane getDesktop();

    /**
     * Retorna menu ventanas
     *
     * @return Menu de ventanas
     */
    JMenu getWindowsMenu();

    /**
     * Actualiza menues del escritorio principal
     *
     * @param node Workspace seleccionado
     */
    void updateMenus(final POSTreeNode node);

    /**
     * Elimina el frame
     */
    void dispose();

}
