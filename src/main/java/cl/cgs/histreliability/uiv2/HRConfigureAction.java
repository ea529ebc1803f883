/*
 * Opens the configuration dialog for the context's chain and current configuration manager. Only
 * when the user confirms does it replace the context's manager with the one from the dialog;
 * otherwise the context keeps its previous manager.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigDialog;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class HRConfigureAction extends AbstractAction {

    private Window window;
    private HRContext context;

    public HRConfigureAction(Window window, HRContext context) {
        this.window = window;
        this.context = context;
        putValue(NAME, Keys.get("Configurar"));
    }

    public void actionPerformed(ActionEvent e) {
        HRConfigDialog configDialog = new HRConfigDialog(window, context.getChain(), context.getManager());
        configDialog.setTitle(Keys.get("Opciones_y_Configuracion"));
        configDialog.showMe();
        if (configDialog.isOk()) {
            HRConfigManager manager = configDialog.getManager();
            context.setManager(manager);
        }
    }

}
