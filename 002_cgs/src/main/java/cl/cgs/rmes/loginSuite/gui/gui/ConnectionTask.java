/*
 * Runs a login attempt as a background task with an indeterminate progress indicator. It first
 * checks that the server at host and port can be reached. If it can, it authenticates through LDAP
 * or the standard login, chosen by the server properties. The result is left in auth, and any
 * error text is placed in serverResponse.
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
    Boolean auth;
    String host;
    String port;
    String login;
    String password;
    LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
    Window parent;
    /**
     * Created anew by each run; its message stays unset when login succeeds.
     */
    ServerResponseObject serverResponse;

    public ConnectionTask(Boolean auth,String host,String port,String login, String password, Window parent){
        this.auth = auth;
        this.host = host;
        this.port = port;
        this.login = login;
        this.password = password;
        this.parent= parent;
    }

    /**
     * Sets only file and version, leaving host, port, login and password null for run.
     */
    public ConnectionTask (File file,RmesVersion version){
        this.file = file;
        this.version = version;
    }

    @Override
    public void run(){

        this.serverResponse = new ServerResponseObject();
        boolean isAvailable = this.loginRmes.initConnection(this.host, this.port);

        if(isAvailable){
            Properties prop = LdapServer.getServerProperties();
            // A missing ldap_enabled reads as "0", so LDAP is used only when the value is exactly
            // "1".
            String ldapEnabled = prop.getProperty("ldap_enabled", "0");
            String[] controllers = LdapServer.parseControllers(prop.getProperty("ldap_controllers", ""));
            System.out.println("ConnectionTask: authorizeLdap");
            if(ldapEnabled!=null && ldapEnabled.equals("1")) {
                this.auth = this.loginRmes.authorizeLdap(login, password, this.host, this.port, controllers);
                // When auth is true, any message is cleared; otherwise the LDAP error is copied.
                if(this.loginRmes.getMessageError()!=null) {
                    if (this.auth) {
                        this.serverResponse.setMessage(null);
                    } else {
                        this.serverResponse.setMessage(this.loginRmes.getMessageError());
                    }
                }
            } else{
                this.auth = this.loginRmes.authorize(login, password, this.host, this.port);
            }

            // Covers both branches, so a failed standard login also reports its error.
            if(!auth) this.serverResponse.setMessage(loginRmes.getMessageError());
        }else{
            // When the server cannot be reached, auth is left unchanged and the connection error
            // goes into reason.
            this.serverResponse.setMessage(Keys.get("El_servicio_de_autentificacion_no_se_encuentra_disponible"));
            this.serverResponse.setReason(this.loginRmes.getMessageError());
        }
    }
}
