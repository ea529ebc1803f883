package cl.cgs.rmes.loginSuite;

/**
 * Guarda la sesion del usuario de la aplicacion.
 */
public class LoginSuiteManager {

	/**
	 * Created when the class loads, so getInstance always returns this one instance without
	 * locking.
	 */
	private static final LoginSuiteManager instance = new LoginSuiteManager();

	/**
	 * One session for the whole application; authorize calls overwrite it.
	 */
	private final LoginSuite loginRmes = new LoginSuite();

	private LoginSuiteManager() {
	}

	public static LoginSuiteManager getInstance() {
		return instance;
	}

	public LoginSuite getLoginRmes() {
		return loginRmes;
	}
}
