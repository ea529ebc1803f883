package cl.cgs.rmesdata.transform.core.login;

import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;

/**
 * Usuario con que RMESdata firma las modificaciones de detenciones, novedades y rendimientos.
 */
public class RMDCredentialManager {

	/** Perfil de administrador de la suite */
	public static final int PERFIL_ADMINISTRADOR = 5;

	/** Usuario con que firman los servicios que corren sin sesion (extraccion programada) */
	public static final String SERVER_USERNAME = "RMESdata";

	/** Usuario actual: el de la sesion de la suite o, sin sesion, el del sistema operativo */
	public static String USERNAME = System.getProperty("user.name");

	private RMDCredentialManager() {
	}

	/**
	 * Toma el usuario de la sesion abierta en la suite, si la hay.
	 */
	public static void setSessionCredentials() {
		LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
		// With no session or no user name, USERNAME keeps its current value. That is the
		// operating-system user at startup, or SERVER_USERNAME if setServerCredentials ran first.
		if (login != null && login.getUserName() != null) {
			USERNAME = login.getUserName();
		}
	}

	/**
	 * Los servicios del servidor firman con el usuario del servidor.
	 */
	public static void setServerCredentials() {
		USERNAME = SERVER_USERNAME;
	}

	/**
	 * Si el usuario de la sesion de la suite tiene perfil de administrador.
	 */
	public static boolean runningAdministrador() {
		LoginSuite login = LoginSuiteManager.getInstance().getLoginRmes();
		// Without an open session this returns false.
		return login != null && login.getUserPerfil() == PERFIL_ADMINISTRADOR;
	}
}
