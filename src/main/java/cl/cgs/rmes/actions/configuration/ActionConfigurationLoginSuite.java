/*
 * Opens the account dialogs without needing a workspace: a login dialog against the configured
 * server when no one is logged in, otherwise a dialog with the current login's information. Access
 * is refused only for user profile 1, and even that profile is let through when the flavour test
 * in Utilities is true.
 */
package cl.cgs.rmes.actions.configuration;

import cl.cgs.rmes.actions.ControlledAction;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.loginSuite.gui.gui.LoginRmesDialog;
import cl.cgs.rmes.loginSuite.gui.gui.LoginRmesInfoDialog;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.resources.iconLoader.IconManagerFactory;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class ActionConfigurationLoginSuite extends ControlledAction {
    private static final String name = Utilities.getString("Account");    
    private static final Icon icon = IconManagerFactory.getIconManager().getIcon("icon-login.png");
    
    public ActionConfigurationLoginSuite() {
        super(name, icon);
    }
    
    public String getName() {
        return "generalconfiguration";
    }
    
    public void actionPerformed(ActionEvent e) {        
        LoginSuiteManager newInstance = LoginSuiteManager.getInstance();
        LoginSuite login = newInstance.getLoginRmes();
        
        // Either condition suffices: with that flavour active the profile is not consulted;
        // otherwise profile 1 falls to the warning and every other value passes.
        if(Utilities.runningAndina()||(login.getUserPerfil() != 1))
        {        
            // A null login selects the login dialog; any non-null login opens the info dialog
            // instead.
            if(login.getLogin() == null)
            {          
                // The server URL is read from ConfigServer at click time, not when the action is
                // built.
                LoginRmesDialog dialog = new LoginRmesDialog(ConfigServer.getServerURL());
                dialog.showMe();
                
            }else{
                
                LoginRmesInfoDialog dialog = new LoginRmesInfoDialog();
                dialog.showMe();
            }
        }
        else {
            ModalSuite.showWarn(null, Keys.get("No_posee_los_permisos_necesarios_para_realizar_esta_accion"));   
        }
        
    }
    
    public Object getValue(String key) {
        
       if(key.equals(AbstractAction.SHORT_DESCRIPTION))
       {
          // Starts with an html tag so the tooltip can render the br as a line break.
          return Keys.get2("<html>Configuracion<br>de cuenta");
       }else if(key.equals(AbstractAction.SMALL_ICON)){
            return IconManagerFactory.getIconManager(1).getIcon("icon-login.png");
       }else if(key.equals(AbstractAction.LARGE_ICON_KEY)){
            return IconManagerFactory.getIconManager(1).getIcon("icon-login.png");
       }
       else return super.getValue(key);
    }
}
