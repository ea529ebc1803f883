package cl.cgs.rmes.loginSuite;

import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.engine.transportadores.UserRmes;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.server.BeanServiceUser;
import cl.cgs.rmes.server.LdapServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Properties;

/**
 * Sesion del usuario en el servidor RMES: host y puerto de la conexion y, tras autorizarse, su
 * login y perfil. Sin sesion el login es null y el perfil 0.
 */
public class LoginSuite {

	private static transient PluginLogger logger = PluginServices.getLogger(LoginSuite.class.getName());

	/** Espera maxima al probar el servidor, en milisegundos. */
	private static final int CONNECT_TIMEOUT = 5000;

	private String host;
	private String port;
	private String login;
	private String password;
	private String userName;
	private String email;
	private String perfilDesc;
	private int userPerfil = 0;
	private int userRegisterCo = 0;
	private UserRmes node;
	private String messageError;

	/**
	 * Prueba que el servidor responda en host:port (los que da la configuracion del servidor) y los
	 * guarda para la sesion.
	 */
	public boolean initConnection(String host, String port) {
		this.host = host;
		this.port = port;
		this.messageError = null;
		// Only opens and closes a TCP connection; nothing is sent. A port that is not a number
		// throws NumberFormatException, which is caught here and reported as an unavailable
		// server.
		try (Socket socket = new Socket()) {
			// Waits at most 5000 ms instead of the system's default connect timeout.
			socket.connect(new InetSocketAddress(host, Integer.parseInt(port.trim())), CONNECT_TIMEOUT);
			return true;
		} catch (IOException | RuntimeException ex) {
			logger.error("Servidor no disponible " + host + ":" + port + ": " + ex.getMessage());
			this.messageError = "Servidor no disponible: " + host + ":" + port;
			return false;
		}
	}

	/**
	 * Autoriza al usuario con su clave en el servidor.
	 */
	public boolean authorize(String login, String password, String host, String port) {
		// host and port are kept even when authorization fails.
		this.host = host;
		this.port = port;
		try {
			ServerResponseObject response = new ClienteLoginSuite().checkLogin(login, password);
			return apply(response, login, password);
		} catch (PluginException ex) {
			logger.error("Error al autorizar: " + ex.getMessage());
			messageError = ex.getMessage();
			return false;
		}
	}

	/**
	 * Autoriza al usuario contra el directorio (LDAP) de la institucion; el servidor y dominio del
	 * directorio se leen de las propiedades del servidor (ldap_server, ldap_domain).
	 */
	public boolean authorizeLdap(String login, String password, String host, String port, String[] controllers) {
		this.host = host;
		this.port = port;
		Properties prop = LdapServer.getServerProperties();
		String ldapServerName = prop.getProperty("ldap_server", "");
		String ldapDomainName = prop.getProperty("ldap_domain", "");
		try {
			ServerResponseObject response = new LdapLoginSuite().checkLoginLdap(login, password, ldapServerName,
					ldapDomainName, controllers);
			return apply(response, login, password);
		} catch (PluginException ex) {
			logger.error("Error al autorizar por LDAP: " + ex.getMessage());
			messageError = ex.getMessage();
			return false;
		}
	}

	/**
	 * Toma la respuesta del servidor: si autoriza, la sesion queda con los datos del usuario; si no,
	 * con el mensaje de error.
	 */
	private boolean apply(ServerResponseObject response, String login, String password) {
		// Needs a response, authorize true and a user. On rejection, fields from an earlier
		// session stay as they were.
		if (response == null || !response.isAuthorize() || response.getUser() == null) {
			messageError = response != null ? response.getMessage() : "Sin respuesta del servidor";
			return false;
		}
		UserRmes user = response.getUser();
		this.node = user;
		this.login = login;
		this.password = password;
		this.userName = user.getUserName();
		this.email = user.getEmail();
		this.userPerfil = user.getIdPerfil();
		this.perfilDesc = user.getPerfilDesc();
		// Takes the server message even on success, so it may be non-null after a valid login.
		this.messageError = response.getMessage();
		// Set before registerLogin is called.
		SingletonUserManager.getInstance().setUserId(user.getIdUser());
		// el ingreso queda registrado en el servidor; su id se usa al registrar la salida
		this.userRegisterCo = new BeanServiceUser().registerLogin(login);
		return true;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public String getLogin() {
		return login;
	}

	public String getPassword() {
		return password;
	}

	public String getUserName() {
		return userName;
	}

	public String getEmail() {
		return email;
	}

	public String getPerfilDesc() {
		return perfilDesc;
	}

	/**
	 * Perfil del usuario; 0 sin sesion.
	 */
	public int getUserPerfil() {
		return userPerfil;
	}

	/**
	 * Verdadero con una sesion autorizada.
	 */
	public boolean isAuthorized() {
		// Stays true after the first successful login; a later failed authorize does not reset it.
		return login != null;
	}

	/**
	 * Usuario autorizado tal como lo entrega el servidor; null sin sesion.
	 */
	public UserRmes getNode() {
		return node;
	}

	/**
	 * Id del registro de ingreso en el servidor, con el que se registra la salida.
	 */
	public int getUserRegisterCo() {
		return userRegisterCo;
	}

	public String getMessageError() {
		return messageError;
	}
}
