/*
 * Opens the properties panel for the open workspace and hands it to listeners through a PROPERTIES
 * property change. The permission rule depends on the running flavour: under any of three
 * Utilities flavour checks only the administrator profile constant from RMDCredentialManager is
 * admitted, while otherwise only profile 1 is refused. getValue supplies the tooltip and the
 * properties icon for both icon keys.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.settings.properties.PropertiesPanel;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.storage.StorageManager;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.transform.core.login.RMDCredentialManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Accion de configuración de la suite
 */
public class ActionConfigurationPropertiesSuite extends ControlledAction {
    private static final String name = Utilities.getString("Properties");
    private static final Icon icon = IconManagerFactory.getIconManager().getIcon("configuracion_general.png");
    /**
     * Both final and kept as given; ws may be null and is tested before the login is read.
     */
    private final Workspace ws;
    private final StorageManager storageManager;
    

    public ActionConfigurationPropertiesSuite(Workspace ws, StorageManager storageManager) {
        super(name, icon);
        this.ws = ws;
        this.storageManager = storageManager;
    }

    public String getName() {
         // Same fixed key returned by the repositories and server actions.
         return "Services";
    }
    
    public void actionPerformed(ActionEvent e) {
        if (ws != null) {
            LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
            // Example: a user whose profile is neither 1 nor the administrator constant passes the
            // default branch but is refused when one of these flavour checks is true.
            if(Utilities.runningAndina()||Utilities.runningAmsa()||Utilities.runningCandelaria())
            {
                if (login.getUserPerfil() != RMDCredentialManager.PERFIL_ADMINISTRADOR) {
                    ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
                    return;
                }
            }else{
                if (login.getUserPerfil() == 1) {
                    ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
                    return;
                }
            }
            // The panel receives the storage manager and workspace; its first argument is null.
            PropertiesPanel panel = new PropertiesPanel(null, storageManager, ws);
			// A null old value keeps the event from being suppressed, so listeners get a new panel
			// on every click.
			firePropertyChange("PROPERTIES", null, panel);
        } else {
            ModalSuite.showAlert(Utilities.getString("Debe_abrir_un_espacio_de_trabajo"));
        }        
    }

    public Object getValue(String key) {
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Propiedades_de_Planta");
        } else if (key.equals(AbstractAction.SMALL_ICON)) {
            return IconManagerFactory.getIconManager(1).getIcon("properties64f.png");
        } else if (key.equals(AbstractAction.LARGE_ICON_KEY)) {
            return IconManagerFactory.getIconManager(1).getIcon("properties64f.png");
        } else {
            return super.getValue(key);
        }
    }
}
