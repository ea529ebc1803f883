/*
 * Opens the repository manager dialog for the open workspace directly with showMe, unlike the
 * sibling actions that publish a panel through a property change. No workspace leads to an alert
 * and user profile 1 to a permission warning. getValue gives the tooltip and the configure icon
 * for both icon keys.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.dialog.RepositoryManagerDialog;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class ActionConfigurationRepositoriesSuite extends ControlledAction {
    private static final String name = Utilities.getString("Repositorios");
    private static final Icon icon = IconManagerFactory.getIconManager().getIcon("configuracion_general.png");
    /**
     * May be null; checked first in actionPerformed.
     */
    private final Workspace ws;

    public ActionConfigurationRepositoriesSuite(Workspace ws) {
        super(name, icon);
        this.ws = ws;
    }

    @Override
    public String getName() {
         // Fixed key shared with the properties and server actions.
         return "Services";
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        if (ws != null) {
            LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
            if (login.getUserPerfil() == 1) {
                ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
                return;
            }
            // A new dialog is built on each click, with a null first argument and the current
            // workspace.
            RepositoryManagerDialog rm = new RepositoryManagerDialog(null, ws);
            rm.showMe();
        } else {
            ModalSuite.showAlert(Utilities.getString("Debe_abrir_un_espacio_de_trabajo"));
        }        
    }

    public Object getValue(String key) {
        // Every branch returns, so exactly one answer is produced; other keys go to the
        // superclass.
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Repositorios_de_planta");
        } else if (key.equals(AbstractAction.SMALL_ICON)) {
            return IconManagerFactory.getIconManager(1).getIcon("configure64f.png");
        } else if (key.equals(AbstractAction.LARGE_ICON_KEY)) {
            return IconManagerFactory.getIconManager(1).getIcon("configure64f.png");
        } else {
            return super.getValue(key);
        }
    }
}
