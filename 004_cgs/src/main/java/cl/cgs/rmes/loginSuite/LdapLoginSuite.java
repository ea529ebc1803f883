/*
 * Authenticates a user against LDAP and then fetches that user's account from a remote engine bean
 * found through JBoss remote JNDI. checkLoginLdap wraps the work in a PCRBeanCliente runnable that
 * PluginContextCLRunner executes with a given class loader. Inside the run, initContext looks up
 * the remote bean with this instance's login and password, and loginLdap tries each LDAP URL in
 * turn through connectLdap. The engine is asked for the account only after a successful bind.
 * Results and errors travel back through the runnable's fields rather than through return values.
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
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.URLSuite;

import com.sun.jndi.ldap.LdapCtxFactory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

@SuppressWarnings("unused")
public class LdapLoginSuite {
    private static transient PluginLogger logger = PluginServices.getLogger(LdapLoginSuite.class.getName());
    public static final String lookupClienteRemote = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";
    private String login = new String();
    private String password = new String();
    IFCClienteRemote clienteRemote;
    /**
     * Built in the constructor from the server properties; initContext reads only its provider
     * URL.
     */
    private URLSuite url;

    /**
     * Reads host, port and provider URL from ConfigServer's properties, so a missing key passes
     * null for that setting.
     */
    public LdapLoginSuite() {
        login = "user";
        password = "CHANGE_ME";
        url = new URLSuite();
        Properties prop = ConfigServer.getServerProperties();
        url.setHost(prop.getProperty("host"));
        url.setPort(prop.getProperty("port"));
        url.setProviderURL(prop.getProperty("providerURL"));
    }

    /**
     * Builds a remote-naming context authenticated as login/password and keeps the looked-up bean
     * in clienteRemote. A NamingException is rethrown unchecked, and the runnable in
     * checkLoginLdap catches it as a RuntimeException.
     */
    private void initContext()
        throws EngineComunicationException {
        Properties prop = new Properties();
        try {
            prop.put("java.naming.factory.initial", "org.jboss.naming.remote.client.InitialContextFactory");
            prop.put("java.naming.provider.url", url.getProviderURL());
            prop.put("java.naming.security.principal", login);
            prop.put("java.naming.security.credentials", password);
            prop.put("jboss.naming.client.ejb.context", true);
            InitialContext jndiContext = new InitialContext(prop);
            clienteRemote = (IFCClienteRemote)jndiContext.lookup("ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote");
        } catch (NamingException e) {
            throw new RuntimeException(e);
        }
    }
 
    private void loginLdap(String username, String password, String ldapServerName, String ldapDomainName, 
                           String[] controllers) throws Exception {    
        /* From PDC */
        String domain = Utilities.runningCandelaria() ? ldapDomainName : ldapServerName + "." + ldapDomainName;
        String principal = username + "@" + domain;
        
        /* From PDC or BDC */
        Hashtable env = createEnv(principal, password);
        // The primary server comes first, then each backup controller in the given order, which is
        // also the order of the attempts.
        List<String> urls = new ArrayList<String>();
        urls.add("ldap://" + ldapServerName + "." + ldapDomainName + '/');
        for (String controller : controllers)
            urls.add("ldap://" + controller + '/');
        
        boolean success = false;
        String successUrl = "";
        // Stops at the first URL that accepts the bind, so later controllers are contacted only
        // when earlier ones fail.
        for (String url : urls) {
            if (connectLdap(url, env)) {
                success = true;
                successUrl = url;
                break;
            }
        }
        
        if (success) {
            logger.info("Conexion exitosa para '" + principal + "' at '" + successUrl + "'");
        } else {
            String msg = "Sin conexion para '" + principal + "' en ";
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                msg += "'" + url + "' ";
                if (i != urls.size() - 1)
                    msg += ", ";
            }
            throw new Exception(msg);
        }
    }

    /**
     * All attempts share this environment, so every URL receives the same principal and password.
     * REFERRAL "follow" makes the JNDI LDAP provider chase referrals instead of throwing on them.
     */
    private Hashtable createEnv(String principal, String pass) {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");        
        env.put(Context.SECURITY_PRINCIPAL, principal);
        env.put(Context.SECURITY_CREDENTIALS, pass);
        env.put(Context.REFERRAL, "follow");
        return env;
    }
    
    /**
     * Returns true only if a bind succeeds. The context is opened just to prove the credentials
     * and is closed in finally, with any close failure ignored. Authentication and other naming
     * failures are logged with the principal and URL and reported as false, so loginLdap moves on
     * to the next URL.
     */
    private boolean connectLdap(String url, Hashtable env) {
        DirContext context = null;
        String pr = (String) env.get(Context.SECURITY_PRINCIPAL);        
        // An empty password makes LDAP fall back to an unauthenticated bind
        String credentials = (String) env.get(Context.SECURITY_CREDENTIALS);
        // A missing password is handled like a failed authentication, and no server is contacted.
        if (credentials == null || credentials.isEmpty()) {
            logger.error("Error: AuthenticationException (Error de autentificacion): '" + pr + "' at '" + url + "'");
            return false;
        }
        try {
            context = LdapCtxFactory.getLdapCtxInstance(url, env);
            return true;
        } catch (AuthenticationException e) {
            logger.error("Error: AuthenticationException (Error de autentificacion): '" + pr + "' at '" + url + "'");
            return false;
        } catch (NamingException e) {
            logger.error("Error: NamingException (Host no encontrado): '" + pr + "' at '" + url + "'");
            return false;
        } finally {
            if (context != null) {
                try {
                    context.close();
                } catch (NamingException e) { }
            }
        }
    }

    public ServerResponseObject checkLoginLdap(String loginRmes, String passwordRmes,
                                               String ldapServerName, String ldapDomainName, String[] controllers) 
        throws PluginException {
        try {
            ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();
            PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
                @Override
                public void run() {
                    try {
                        initContext();
                        this.serverResponseObject = new ServerResponseObject();

                        // Try to login in LDAP and if login is succesful, 
                        // obtain a valid response object from server or
                        // else obtain an "observador" account    
                        try {
                            // The password is passed as null here, so the LDAP bind above is the
                            // only password check on this path. A user the engine does not know
                            // gets the "observador" account's response instead.
                            loginLdap(loginRmes, passwordRmes, ldapServerName, ldapDomainName, controllers);
                            this.serverResponseObject = clienteRemote.loginRmes(loginRmes, null);
                            if (this.serverResponseObject.getUser() == null) {
                                this.serverResponseObject = clienteRemote.loginRmes("observador", null);
                            }
                        } catch (AuthenticationException a) {
                            logger.error("Authentication failed: " + a);
                            this.serverResponseObject = new ServerResponseObject();
                            this.serverResponseObject.setAuthorize(false);
                            this.serverResponseObject.setMessage("Usuario no encontrado en LDAP/Active Directory");
                        } catch (NamingException e) {
                            logger.error("Failed to bind to LDAP / get account information: " + e);
                            this.serverResponseObject = new ServerResponseObject();
                            this.serverResponseObject.setAuthorize(false);
                            this.serverResponseObject.setMessage("Usuario no encontrado en LDAP/Active Directory");
                        } catch (Exception ex) {
                            this.error = new PluginException("Usuario sin acceso a LDAP", ex);
                            this.serverResponseObject = new ServerResponseObject();
                            this.serverResponseObject.setAuthorize(false);
                            this.serverResponseObject.setMessage("Usuario no encontrado en LDAP/Active Directory");
                        }   
                    } catch (EngineComunicationException ex) {
                        this.error = new PluginException("No es posible loguearse en el sistema" + 
                                                         "(No es posible inicializar contexto)", ex);
                    } catch (RuntimeException ex) {
                        this.error = new PluginException("No es posible loguearse en el sistema" + 
                                                         "(No es posible inicializar contexto)", ex);
                    }
                }
            }; 
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente, classLoader);
            return pcrBeanCliente.serverResponseObject;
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
    
    /**
     * Turns a dotted domain into a distinguished-name suffix; for example "corp.local" becomes
     * "DC=corp,DC=local". Empty labels, as in "a..b" or after a trailing dot, are dropped.
     */
    private static String toDC(String domainName) {
        StringBuilder buf = new StringBuilder();
        for (String token : domainName.split("\\.")) {
            if (token.length() == 0) continue;   // defensive check
            if (buf.length() > 0)  buf.append(",");
            buf.append("DC=").append(token);
        }
        return buf.toString();
    }
    
    /**
     * Base runnable whose empty run is overridden by anonymous subclasses. The caller reads
     * serverResponseObject after the runner finishes, and getErrorOnJoin exposes any
     * PluginException that run stored.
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
