/*
 * Offers the server configuration panel, built on the ConfigServer URL, to listeners through a
 * SERVER property change. It needs no workspace; the current flavour is tested first and, when its
 * test passes, the action only warns that the report is unavailable. Otherwise a profile of at
 * least 4 is required. getValue gives the tooltip and the services icon for both icon keys.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.storage.StorageSuiteServerPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Accion de configuración de la suite
 */
public class ActionConfigurationServerSuite extends ControlledAction {
    private static final String name = Utilities.getString("Services");
    private static final Icon icon = IconManagerFactory.getIconManager().getIcon("configuracion_general.png");

    public ActionConfigurationServerSuite() {
        super(name, icon);
    }

    public String getName() {
         return "Services";
    }
    
    public void actionPerformed(ActionEvent e) {
        // The flavour test runs before the login is read, so under that flavour no permission
        // check happens.
        if(MainConfig.getInstance().getActualFlavor().isAndina())
        {
            Utilities.showWarn(null, Keys.get("Reporte_no_disponible_en_esta_version"));                
            return;
        }
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        // Only profiles of 4 or more pass: a profile of 3 gets the warning, 4 or 5 get the panel.
        if (loginRmes.getUserPerfil() >= 4) {
            StorageSuiteServerPanel panel = new StorageSuiteServerPanel(null, ConfigServer.getServerURL());
            panel.getButtonClose().setVisible(false);
			// Close button hidden before publishing; the null old value keeps the event from being
			// suppressed.
			firePropertyChange("SERVER", null, panel);
        } else {
            ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));
        }
    }

    public Object getValue(String key) {
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Configurar_Servidor");
        } else if (key.equals(AbstractAction.SMALL_ICON)) {
            return IconManagerFactory.getIconManager(1).getIcon("services64f.png");
        } else if (key.equals(AbstractAction.LARGE_ICON_KEY)) {
            return IconManagerFactory.getIconManager(1).getIcon("services64f.png");
        } else {
            return super.getValue(key);
        }
    }
}
