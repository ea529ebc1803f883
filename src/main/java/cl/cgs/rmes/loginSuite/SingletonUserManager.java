package cl.cgs.rmes.loginSuite;

/**
 * Identificador en el servidor del usuario con sesion; 0 sin sesion.
 */
public class SingletonUserManager {

	private static final SingletonUserManager instance = new SingletonUserManager();

	/**
	 * Written by LoginSuite.apply after a successful login. Nothing here resets it to 0, and
	 * access is not synchronized.
	 */
	private int userId = 0;

	private SingletonUserManager() {
	}

	public static SingletonUserManager getInstance() {
		return instance;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
