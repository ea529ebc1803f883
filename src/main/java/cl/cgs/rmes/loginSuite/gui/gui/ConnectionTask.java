/*
 * Runs one login attempt as a task. It first checks that the authentication service at host and
 * port can be reached. It then reads the server properties to choose LDAP or plain authorization,
 * and records the outcome in auth and in a ServerResponseObject. The first constructor supplies
 * the host, credentials and parent window that run reads, and loginRmes is the single collaborator
 * that every connection and authorization call goes through.
 */
package cl.cgs.rmes.loginSuite.gui.gui;

import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.rmes.converter.converter.RmesVersion;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.server.LdapServer;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Window;
import java.io.File;
import java.util.Properties;

public class ConnectionTask extends IndeterminateMesTask {

    File file;
    RmesVersion version;
    Boolean auth ;
   
    String host;
    String port;
    String login;
    String password;

    /**
     * Taken from the LoginSuiteManager instance when the task is built; its getMessageError
     * supplies every error text copied into the response.
     */
    LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
    Window parent;
    ServerResponseObject serverResponse;

    public ConnectionTask(Boolean auth,String host, String port, String login, String password, Window parent) {
        this.auth=auth;
        this.host = host;
        this.port = port;
        this.login = login;
        this.password = password;
        this.parent = parent;
    }
    
    public ConnectionTask(File file, RmesVersion version) {
        this.file = file;
        this.version = version;
    }

    @Override
    public void run() {
        // A new response object on each run keeps a previous attempt's message or reason from
        // carrying over; after a successful authorization the message stays unset.
        serverResponse = new ServerResponseObject();
        boolean isAvailable=loginRmes.initConnection(host, port);
            if(isAvailable){
                Properties prop=LdapServer.getServerProperties();
                // The default "0" keeps LDAP off when the property is absent, and only the exact
                // value "1" turns it on.
                String ldapEnabled=prop.getProperty("ldap_enabled","0");
                
                
                String[] controllers=LdapServer.parseControllers(prop.getProperty("ldap_controllers", ""));
                
                if (ldapEnabled != null && ldapEnabled.equals("1")){
                    auth=loginRmes.authorizeLdap(login, password, host, port, controllers);
                    // LDAP authorization can leave an error message even when it grants access; in
                    // that case the message is cleared, and on a denial the error is copied.
                    if (loginRmes.getMessageError() != null) {
                        if (auth) { //Autorizacio institucional
                            serverResponse.setMessage(null);
                        } else {
                            serverResponse.setMessage(loginRmes.getMessageError());
                        }
                    }
                }else{
                    auth = loginRmes.authorize(login, password, host, port);
                }
                // On a failure in either branch the message is (re)set from loginRmes, so the LDAP
                // and plain paths report denials the same way.
                if (!auth){
                    serverResponse.setMessage(loginRmes.getMessageError());
                }
            } else{
                // The user-facing text comes from Keys, while the reason keeps loginRmes's own
                // error detail; auth keeps the value passed to the constructor in this branch.
                serverResponse.setMessage(Keys.get("El_servicio_de_autentificacion_no_se_encuentra_disponible"));
                serverResponse.setReason(loginRmes.getMessageError());
            }
    }
}
