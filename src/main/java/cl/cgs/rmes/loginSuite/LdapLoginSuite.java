/*
 * Authenticates a user against a directory service with LDAP simple binds, then asks a remote
 * engine bean for that user's login data. checkLoginLdap drives the flow inside a PCRBeanCliente
 * runnable handed to PluginContextCLRunner. initContext opens a JNDI context with the instance's
 * own login and password and stores the remote client. loginLdap then tries each candidate LDAP
 * URL through connectLdap until one bind succeeds, and only then is clienteRemote.loginRmes
 * called. The jndiContext and clienteRemote fields are shared state, so initContext must run
 * before any remote call, and the context is closed once the runnable ends.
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
import cl.cgs.rmes.server.LdapServer;
import cl.cgs.rmes.server.URLSuite;

import javax.naming.directory.InitialDirContext;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

public class LdapLoginSuite {

    private static transient PluginLogger logger = PluginServices.getLogger(LdapLoginSuite.class.getName());
    /**
     * JNDI name looked up in initContext to obtain the remote client bean.
     */
    public static final String lookupClienteRemote = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";
    private String login = new String();
    private String password = new String();
    /**
     * Set by initContext and used only inside the runnable built by checkLoginLdap.
     */
    IFCClienteRemote clienteRemote;
    /**
     * Opened by initContext and closed in the finally block of the runnable's run method.
     */
    private InitialContext jndiContext;
    private URLSuite url;

    /**
     * The fixed login and password set here become the JNDI security principal and credentials in
     * initContext, not the end user's credentials. Host, port and provider URL come from the
     * server properties.
     */
    public LdapLoginSuite() {
        this.login = "user";
        this.password = "<PASSWORD>";
        this.url = new URLSuite();

        Properties prop = ConfigServer.getServerProperties();
        this.url.setHost(prop.getProperty("host"));
        this.url.setPort(prop.getProperty("port"));
        this.url.setProviderURL(prop.getProperty("providerURL"));
    }


    /**
     * Builds a remote-naming JNDI environment for the provider URL from the constructor and looks
     * up the client bean. A lookup failure is rethrown wrapped in a RuntimeException.
     */
    private void initContext() throws EngineComunicationException {
        Properties prop = new Properties();

        try {
                prop.put("java.naming.factory.initial",
				"org.jboss.naming.remote.client.InitialContextFactory");
                prop.put("java.naming.provider.url", this.url.getProviderURL());
                prop.put("java.naming.security.principal",this.login);
                prop.put("java.naming.security.credentials",this.password);
                prop.put("jboss.naming.client.ejb.context", true);

                jndiContext =  new InitialContext(prop);
                this.clienteRemote = (IFCClienteRemote) jndiContext.lookup(
                                            lookupClienteRemote);

            } catch (NamingException e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Either returns normally after one successful bind or throws. The caller treats a normal
     * return as proof that the directory accepted the password.
     */
    private void loginLdap(String username,
                           String password,
                           String ldapServerNameRaw,
                           String ldapDomainName,
                           String[] controllers) throws Exception {

        // An empty password is rejected before any bind, because many directory servers accept a
        // simple bind with an empty password as an anonymous bind.
        if (password == null || password.isEmpty()) {
            throw new AuthenticationException("RMES - Contrasena vacia para '" + username + "'");
        }
        // A null ldapServerNameRaw throws NullPointerException here, which the runnable's catch
        // turns into an unauthorized response.
        String[] ldapServerNamesArray = ldapServerNameRaw.split(",");
        String principal = username + "@" + (Utilities.runningCandelaria() ?
                                             ldapDomainName :
                                             ldapServerNamesArray[0].trim() + "." + ldapDomainName);
        String ldaps = LdapServer.getServerProperties().getProperty("ldaps");
        // Only when the ldaps property is exactly "1" do the domain URLs use ldaps with port 636.
        // Otherwise they use plain ldap on its default port.
        String port = ldaps!=null && ldaps.equals("1")?":636":"";
        String prefix = ldaps!=null && ldaps.equals("1")?"ldaps":"ldap";

        List<String> urls = new ArrayList<>();
        for (int i = 0; i < ldapServerNamesArray.length; i++) {
            String url = prefix+"://" + ldapServerNamesArray[i].trim() + "." + ldapDomainName +port+ '/';
            urls.add(url);
        }
        for (String controller : controllers) {
            // Controller URLs come after the domain URLs and never get the port suffix, only the
            // scheme.
            urls.add(prefix + "://" + controller + '/');
        }
        // One environment is shared by every attempt. connectLdap overwrites its provider URL each
        // time.
        Hashtable env = createEnv(principal, password);

        //create context
        boolean success = false;
        String successUrl = "";
        // Stops at the first URL that binds, so later servers are contacted only when earlier ones
        // fail.
        for (String url : urls) {
            if (connectLdap(url, env)) {
                success = true;
                successUrl = url;
                break;
            }
        }
        if (success) {
            logger.info("RMES - ***** Conexion exitosa para '" + principal + "' at '" + successUrl + "'");
        } else {
            // Lists every attempted URL, for example "'a/' , 'b/' ".
            String msg = "RMES - Sin conexion para '" + principal + "' en ";
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                msg += "'" + url + "' ";
                if (i != urls.size() - 1) {
                    msg += ", ";
                }
            }
            throw new Exception(msg);
        }
    }

    /**
     * Uses the JDK LDAP provider with simple authentication and referral following. The password
     * is sent as given, so confidentiality depends on the ldaps scheme.
     */
    private Hashtable createEnv(String principal, String pass) {
        //set security credentials, note using simple cleartext authentication
        Hashtable env = new Hashtable();
        env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
        env.put("java.naming.security.principal", principal);
        env.put("java.naming.security.credentials", pass);
        env.put("java.naming.referral", "follow");
        env.put("java.naming.security.authentication", "simple");

        return env;
    }

    /**
     * A bind succeeds exactly when InitialDirContext constructs without exception. The context is
     * then closed in finally, so only the yes or no result is kept.
     */
    private boolean connectLdap(String url, Hashtable env) {
        env.put("java.naming.provider.url", url);
        DirContext context = null;
        String pr = (String) env.get("java.naming.security.principal");
        try {
            System.out.println("RMES - ************************ Iniciando conexion: " + pr + " url: " + url);
            context = new InitialDirContext(env);
            return true;
        } catch (AuthenticationException e) {
            logger.error("RMES - Error: AuthenticationException (Error de autentificacion): '"
                               + pr + "' at '" + url + "'");
            e.printStackTrace();

            return false;
        } catch (NamingException e) {
            logger.error("RMES - Error: NamingException (Host no encontrado): '"
                               + pr + "' at '" + url + "'");
            e.printStackTrace();
            return false;
        } finally {
            if (context != null) {
                try {
                    context.close();
                } catch (NamingException ex) {
                    System.out.println("RMES - Error al cerrar el context!");
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Result and errors cross the runnable boundary through the PCRBeanCliente fields, because run
     * cannot return a value or throw a checked exception.
     */
    public ServerResponseObject checkLoginLdap(String loginRmes, String passwordRmes,
                                               String ldapServerNameRaw, String ldapDomainName,
                                               String[] controllers) throws PluginException {
        ServerResponseObject serverResponseObject;

        try {
            // This class loader is passed to PluginContextCLRunner together with the runnable.
            ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();

            PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
                @Override public void run () {
                    try {
                        initContext();
                        serverResponseObject = new ServerResponseObject();
                        try {


                            System.out.println("LdapLoginSuite: loginLdap");
                            loginLdap(loginRmes, passwordRmes,
                                      ldapServerNameRaw, ldapDomainName,
                                      controllers);

                            // Reached only when loginLdap returned without throwing. The remote
                            // login is requested without a password.
                            serverResponseObject = clienteRemote.loginRmes(loginRmes, null);

                            // A user the engine does not know still gets in with the "observador"
                            // account's response.
                            if (serverResponseObject.getUser() == null) {
                                serverResponseObject = clienteRemote.loginRmes("observador", null);
                            }
                        } catch (AuthenticationException a) {
                            a.printStackTrace();
                            serverResponseObject = new ServerResponseObject();
                            serverResponseObject.setAuthorize(false);
                            serverResponseObject.setMessage(a.getMessage());
                        } catch (NamingException e) {
                            e.printStackTrace();
                            serverResponseObject = new ServerResponseObject();
                            serverResponseObject.setAuthorize(false);
                            serverResponseObject.setMessage(e.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            serverResponseObject = new ServerResponseObject();
                            serverResponseObject.setAuthorize(false);
                            serverResponseObject.setMessage(ex.getMessage());

                        }
                    } catch (EngineComunicationException ex) {
                        // Stored for getErrorOnJoin instead of being thrown, since run cannot
                        // throw it. In that case serverResponseObject is never assigned and stays
                        // null.
                        error = new PluginException(
                                    "No es posible loguearse en el sistema(No es posible inicializar contexto)",
                                    ex);
                    } finally {
                        // clienteRemote is used only above, so its context is closed here.
                        if (jndiContext != null) {
                            try {
                                jndiContext.close();
                            } catch (NamingException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            };
            PluginContextCLRunner.runWithContextCL(pcrBeanCliente,
                                                   classLoader);
            // Reads the value left by run once the runner has returned.
            serverResponseObject = pcrBeanCliente.serverResponseObject;
        } catch (PluginException e) {
            throw e;
        }
        return serverResponseObject;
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
     * Turns a dotted domain into distinguished-name components, for example "corp.local" into
     * "DC=corp,DC=local". Empty segments such as those in "a..b" are skipped.
     */
    private static String toDC(String domainName) {
        StringBuilder buf = new StringBuilder();
        for (String token : domainName.split("\\.")) {
            if (token.length() == 0) {
                continue;
            }            // defensive check
            if (buf.length() > 0) {
                buf.append(",");
            }
            buf.append("DC=").append(token);
        }
        return buf.toString();
    }

    /**
     * Carrier for the outcome of one run. Its run method does nothing, and checkLoginLdap
     * subclasses it anonymously to supply the real work.
     */
    private class PCRBeanCliente implements PluginContextCLRunnable {
        PluginException error;
        boolean loginIsValid = false;
        boolean uploadIsValid = false;
        boolean isAvailable = false;
        boolean changePassword = false;
        ServerResponseObject serverResponseObject;
        UserRmes user;


        @Override public void run () { }

        /**
         * Returns the error that run recorded instead of throwing it.
         */
        @Override public PluginException getErrorOnJoin () {
            return error;
        }
    }
}
