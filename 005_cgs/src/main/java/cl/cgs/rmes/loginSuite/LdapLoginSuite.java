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

import com.sun.jndi.ldap.LdapCtxFactory;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

public class LdapLoginSuite {

	
	private static transient PluginLogger logger = PluginServices.getLogger(LdapLoginSuite.class.getName());
	
	public static final String lookupClienteRemote = "ear-rmes-server-suite/"
			+ "ejb-rmes-server-engine/" + "FCClienteBean"
			+ "!cl.cgs.engine.interfaces.IFCClienteRemote";

	private String login = new String(); // usuario
	private String password = new String(); // password

	
	// Bean remoto del cliente obtenido por JNDI
	IFCClienteRemote clienteRemote;
	
	
	// Donde está levantado el servidor jndi
	private URLSuite url;
	
	public LdapLoginSuite(){
		Properties serverProp = ConfigServer.getServerProperties();
		// Sin jndiUser/jndiPassword en la configuracion se usa la cuenta de servicio incorporada.
		login = serverProp.getProperty("jndiUser", "user");
		password = serverProp.getProperty("jndiPassword", "test_user1234");
		
		
		// Obtengo el servidor y la dirección donde está publicado
	
		this.url = new URLSuite();
		// Hash para el servicio de publicación
		Properties prop = ConfigServer.getServerProperties();

		this.url.setHost(prop.getProperty("host"));
		this.url.setPort(prop.getProperty("port"));
		this.url.setProviderURL(prop.getProperty("providerURL"));
		
	}
	
	
	/**
	 * Método que permite crear un InitialContext para obtener variables
	 * remotas por medio de JNDI usando como Factoria una "InitialContextFactory"
	 * Invoca por Lookup al beand cliente para el uso de sus objetos remotos
	 * Utiliza la URL del servicio de publicación y el login con el que se encuentra creado 
	 * la clase que invoca a este método.
	 * 
	 * @throws EngineComunicationException
	 */
	@SuppressWarnings("restriction")
	private void initContext() throws EngineComunicationException
	{
		InitialContext jndiContext;
		Properties prop = new Properties();
		try {
			prop.put(Context.INITIAL_CONTEXT_FACTORY,
							"org.jboss.naming.remote.client.InitialContextFactory");

			// Seteo el fragmento del propertie del detalle del proveedor del
			// servicio de publicación
			prop.put(Context.PROVIDER_URL, url.getProviderURL());

			// Inyecto el usuario que accede al servicio
			prop.put(Context.SECURITY_PRINCIPAL, this.login);

			// Inyecto la password del usuario que accede al servicio
			prop.put(Context.SECURITY_CREDENTIALS, this.password);
			prop.put("jboss.naming.client.ejb.context", true);
			
			//Get InitialContext
			jndiContext = new InitialContext(prop);
			
			//Get IFCClienteRemote
			clienteRemote = (IFCClienteRemote) jndiContext.lookup(lookupClienteRemote);
			
		} catch (NamingException e) {
			throw new RuntimeException(e);
		}
		
	}

	private void loginLdap(String username, String password, String ldapServerName, String ldapDomainName)
            throws EngineComunicationException, AuthenticationException, NamingException{

		logger.info("Authenticating " + username + "@" + ldapDomainName + " through " + ldapServerName + "." + ldapDomainName);

		if (password == null || password.length() == 0) {
			throw new AuthenticationException("Empty password");
		}

		String principalName = username + "@" + ldapServerName + "." + ldapDomainName;

		if (Utilities.runningCandelaria()) {
			principalName = username + "@" + ldapDomainName;
		}

		Hashtable props = new Hashtable();
		props.put(Context.SECURITY_PRINCIPAL, principalName);
		props.put(Context.SECURITY_CREDENTIALS, password);
		// Follow referral is used to traverse url subtrees, used with a referral object or
		// an objectclass with a referral reference in it.
		props.put(Context.REFERRAL, "follow");
		boolean ldaps = "1".equals(LdapServer.getServerProperties().getProperty("ldaps"));
		String url = (ldaps ? "ldaps://" : "ldap://") + ldapServerName + "." + ldapDomainName + (ldaps ? ":636" : "") + '/';

		DirContext context = null;

		try {
			// Bind to the directory, validating the credentials
			context = LdapCtxFactory.getLdapCtxInstance(url, props);
			logger.info("Authentication succeeded!");
		} catch (AuthenticationException authenticationException) {
			throw authenticationException;
		} catch (NamingException namingException) {
			throw namingException;
		} finally {
			if (context != null) {
				context.close();
			}
		}
	}

	public ServerResponseObject checkLoginLdap(String loginRmes, String passwordRmes, String ldapServerName, String ldapDomainName) throws PluginException{
		// Ejecutar con el ClassLoader del contexto
		try {

			ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();

			PCRBeanCliente pcrBeanCliente = new PCRBeanCliente(){
				@Override
				public void run(){
					try {
						initContext();
						serverResponseObject = new ServerResponseObject();
						try {
							loginLdap(loginRmes,passwordRmes,ldapServerName,ldapDomainName);
							serverResponseObject = clienteRemote.loginRmes(loginRmes,null);

							if (serverResponseObject.getUser() == null) {
								// Usuario válido en LDAP pero sin cuenta en el sistema: se entra como observador
								serverResponseObject = clienteRemote.loginRmes("observador", null);
							}

						} catch (AuthenticationException authException) {
							logger.error("Authentication failed: " + authException);
							serverResponseObject = new ServerResponseObject();
							serverResponseObject.setAuthorize(false);
							serverResponseObject.setMessage("Usuario no encontrado en LDAP/Active Directory");
						} catch (NamingException e) {
							logger.error("Failed to bind to LDAP / get account information: " + e);
							serverResponseObject = new ServerResponseObject();
							serverResponseObject.setAuthorize(false);
							serverResponseObject.setMessage("Usuario no encontrado en LDAP/Active Directory");
						} catch(Exception ex){
							error = new PluginException("Usuario sin acceso a LDAP",ex);
							serverResponseObject = new ServerResponseObject();
							serverResponseObject.setAuthorize(false);
							serverResponseObject.setMessage("Usuario no encontrado en LDAP/Active Directory");
						}
					} catch (EngineComunicationException e) {
						error = new PluginException("No es posible loguearse en el sistema(No es posible inicializar contexto)", e);
					}
				}
			};

			PluginContextCLRunner.runWithContextCL(pcrBeanCliente, classLoader);

			return pcrBeanCliente.serverResponseObject;

		} catch (PluginException e) {
			throw e;
		}
	}
	
	//Métodos get y set
	public String getLogin() {
		return this.login;
	}

	public String getPassword() {
		return this.password;
	}

	public void setLogin(String usuario) {
		this.login = usuario;
	}

    private static String toDC(String domainName) {
        StringBuilder buf = new StringBuilder();
        for (String token : domainName.split("\\.")) {
            if (token.length() == 0) {
                continue;   // defensive check
            }
            if (buf.length() > 0) {
                buf.append(",");
            }
            buf.append("DC=").append(token);
        }
        return buf.toString();
    }


	private class PCRBeanCliente implements PluginContextCLRunnable {

		PluginException	error;

		boolean	loginIsValid	= false;
		boolean	uploadIsValid	= false;
		boolean	isAvailable		= false;
		boolean	changePassword	= false;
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
