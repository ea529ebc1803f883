/*
 * Logs a user in and changes passwords through a remote engine bean looked up over JBoss remote
 * JNDI. checkLogin and changePass each wrap their remote call in a PCRBeanCliente runnable, which
 * PluginContextCLRunner executes with SimocaManagerNew's class loader. The runnable calls
 * initContext, which rebuilds the context and caches the bean in clienteRemote. It then makes one
 * remote call and leaves its result, or a PluginException, in its own fields for the method to
 * return.
 */
package cl.cgs.rmes.loginSuite;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCClienteRemote;
import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.engine.transportadores.UserRmes;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.plugins.PluginContextCLRunnable;
import cl.cgs.rmes.plugins.PluginContextCLRunner;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.URLSuite;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

@SuppressWarnings("unused")
public class ClienteLoginSuite {
    private static transient PluginLogger logger = PluginServices.getLogger(ClienteLoginSuite.class.getName());
    public static final String lookupClienteRemote = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";
    /**
     * These are the principal and credentials for the JNDI connection, not the RMES user being
     * checked; setLogin and setPassword change them for the next call.
     */
    private String login = new String();
    private String password = new String();
    IFCClienteRemote clienteRemote;
    private URLSuite url;

    public ClienteLoginSuite() {
        login = "user";
        password = "CHANGE_ME";
        url = new URLSuite();
        Properties prop = ConfigServer.getServerProperties();
        url.setHost(prop.getProperty("host"));
        url.setPort(prop.getProperty("port"));
        url.setProviderURL(prop.getProperty("providerURL"));
    }

    /**
     * Each call builds a new context from login, password and the configured provider URL, so
     * changed credentials take effect on the next lookup. A NamingException comes out unchecked as
     * a RuntimeException.
     */
    private void initContext()
        throws EngineComunicationException {
        Properties prop = new Properties();
        try {
            prop.put("java.naming.factory.initial", "org.jboss.naming.remote.client.InitialContextFactory");
            prop.put("java.naming.provider.url", url.getProviderURL());
            prop.put("java.naming.security.principal", login);
            prop.put("java.naming.security.credentials", password);
            // Bounds the connection attempt of the remote naming client.
            prop.put("jboss.naming.client.connect.timeout", 10000);
            prop.put("jboss.naming.client.ejb.context", true);
            InitialContext jndiContext = new InitialContext(prop);
            clienteRemote = (IFCClienteRemote)jndiContext.lookup("ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote");
        } catch (NamingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the engine's response to the given login and password, which the server checks. A
     * RuntimeException from initContext is not caught inside run. On an
     * EngineComunicationException the response stays null, and error holds a PluginException that
     * getErrorOnJoin exposes.
     */
    public ServerResponseObject checkLogin(String loginRmes, String passwordRmes)
        throws PluginException {
        try {
            ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();
            PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
                @Override
                public void run() {
                    try {
                        initContext();
                        this.serverResponseObject =
                                clienteRemote.loginRmes(loginRmes, passwordRmes);
                    } catch (EngineComunicationException ex) {
                        this.error =
                                new PluginException("No es posible loguearse en el sistema(No es posible " +
                                                    "inicializar contexto)", ex);
                    }
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, classLoader);
            return pcrBeanCliente.serverResponseObject;
        } catch (PluginException e) {
            throw e;
        }
    }

    /**
     * Returns the engine's answer to a password change for loginRmes, or the default false when
     * the run ends with the error field set instead.
     */
    public boolean changePass(String loginRmes, String passwordRmes)
        throws PluginException {
        try {
            ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();
            PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
                @Override
                public void run() {
                    try {
                        initContext();
                        this.changePassword =
                                clienteRemote.changePassword(loginRmes, passwordRmes);
                        // Prints the runnable's changePassword field, the same value that
                        // changePass returns.
                        System.out.println("cambio? " + changePassword);
                    } catch (EngineComunicationException ex) {
                        this.error =
                                new PluginException("No es posible loguearse en el sistema(No es posible " +
                                                    "inicializar contexto)", ex);
                    }
                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, classLoader);
            return pcrBeanCliente.changePassword;
        } catch (PluginException e) {
            throw e;
        }
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * Carries one remote call's outcome. Anonymous subclasses override the empty run, and the
     * enclosing method reads serverResponseObject or changePassword after the runner returns.
     * getErrorOnJoin hands back any stored PluginException.
     */
    private class PCRBeanCliente implements PluginContextCLRunnable{
        PluginException error;
        boolean loginIsValid = false;
        boolean uploadIsValid = false;
        boolean isAvailable = false;
        boolean changePassword = false;
        ServerResponseObject serverResponseObject;
        UserRmes user;
        @Override
        public void run() {
        }

        @Override
        public PluginException getErrorOnJoin() {
            return error;
        }
    }
}
