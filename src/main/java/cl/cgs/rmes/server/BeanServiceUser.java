/*
 * Registers logins, logouts and upload permission checks against a remote user-service bean. Login
 * registration and the permission check run their bean call through PluginContextCLRunner with
 * this class's class loader, passing the result out through a holder object or a field of the
 * runnable. Logout calls the bean directly and retries when communication fails.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCServiceUser;
import cl.cgs.rmes.loginSuite.LoginSuite;
import cl.cgs.rmes.loginSuite.LoginSuiteManager;
import cl.cgs.rmes.plugins.PluginContextCLRunnable;
import cl.cgs.rmes.plugins.PluginContextCLRunner;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.util.RmesInfoUtil;

import org.apache.log4j.PropertyConfigurator;

public class BeanServiceUser {

	private static final PluginLogger LOG = PluginServices.getLogger(BeanServiceUser.class.getName());

	private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCServiceUserImpl!cl.cgs.engine.interfaces.IFCServiceUser";

	public int registerLogin(String login) {
		// The anonymous runnable cannot assign a local variable, so the user code from the server
		// is stored in this holder; if the lookup or call fails it stays 0, which the method then
		// returns.
		final UserTransporter userTransporter = new UserTransporter();
		try {
			final ClassLoader classLoader = BeanServiceUser.class.getClassLoader();
			PCRBeanServiceUser pCRBeanServiceUser = new PCRBeanServiceUser() {
				public void run() {
					try {
						LOG.debug("Registrando LOGIN ------------------------------------------------------------>");
						IFCServiceUser bean = (IFCServiceUser) BeanConnection.getBean(BEAN_NAME);
						userTransporter.setUserCo(bean.registerLoginFromApp(login, RmesInfoUtil.getInfo()));
					} catch (EngineComunicationException ex) {
						LOG.error(ex);
					}
				}
			};
			PluginContextCLRunner.runWithContextCL(pCRBeanServiceUser, classLoader);
		} catch (PluginException e) {
			LOG.error(e);
		}

		return userTransporter.getUserCo();
	}

	public void registerLogout(int userCo) {
		// Nothing is sent unless the current RMES login is authorized.
		if (!LoginSuiteManager.getInstance().getLoginRmes().isAuthorized()) {
			return;
		}
		try {
			LOG.debug("Registrando LOGOUT ------------------------------------------------------------>");
			IFCServiceUser bean = (IFCServiceUser) BeanConnection.getBean(BEAN_NAME);
			bean.registerLogoutFromApp(userCo);
		} catch (EngineComunicationException ex) {
			// Up to three attempts in all: the first failure leads to one retry, a second failure
			// to another, and a third is only logged.
			try {
				LOG.error("Primer reintento");
				IFCServiceUser bean = (IFCServiceUser) BeanConnection.getBean(BEAN_NAME);
				bean.registerLogoutFromApp(userCo);
			} catch (EngineComunicationException ex1) {
				try {
					LOG.error("Segundo reintento");
					IFCServiceUser bean = (IFCServiceUser) BeanConnection.getBean(BEAN_NAME);
					bean.registerLogoutFromApp(userCo);
				} catch (EngineComunicationException ex2) {
					LOG.error(ex);
				}
			}
		}
	}

	/**
	 * Base for the anonymous runnables above; run does nothing here, and flag carries a boolean
	 * result back to the caller.
	 */
	private static class PCRBeanServiceUser implements PluginContextCLRunnable {
		PluginException error;
		boolean flag = false;

		public void run() {
		}

		public PluginException getErrorOnJoin() {
			return error;
		}
	}

	/**
	 * Método que indica si un usuario tiene privilegios para subir plantas al
	 * servidor.
	 *
	 * @param userId
	 *            id de usuario en el servidor
	 * @return true si & solo si existe un login válido y se tienen los
	 *         privilegios necesarios para subir una nueva planta
	 */
	public static boolean isAuthorizedToUploadPlant(final int userId) {
		final LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
		// Without a login the server is not asked and the answer is false.
		if (loginRmes.getLogin() == null) {
			LOG.info("No existe un login válido.No existe autorizacion para subir plantas.");
			return false;
		}

		try {
			final ClassLoader classLoader = BeanServiceUser.class.getClassLoader();
			final PCRBeanServiceUser pCRBeanServiceUser = new PCRBeanServiceUser() {
				@Override
				public void run() {
					try {
						IFCServiceUser bean = (IFCServiceUser) BeanConnection.getBean(BEAN_NAME);
						if (bean == null) {
							LOG.info("IFCServiceUser nulo, sin autorización para subir plantas");
							flag = false;
						} else {
							flag = bean.isAuthorizedToUploadPlant(userId);
						}
					} catch (EngineComunicationException ex) {
						LOG.error(ex.getMessage());
					}

				}
			};
			PluginContextCLRunner.runWithContextCL(pCRBeanServiceUser, classLoader);
			// The answer is read from flag once runWithContextCL returns; it stays false if the
			// bean call throws, and a PluginException also yields false.
			return pCRBeanServiceUser.flag;
		} catch (PluginException e) {
			LOG.error(e);
		}
		return false;
	}

	public static void main(String[] args) {
		PropertyConfigurator.configure("log4j.properties");
		LOG.debug(isAuthorizedToUploadPlant(13));

	}

	/**
	 * Mutable holder for the user code, needed because locals captured by the anonymous class must
	 * be effectively final.
	 */
	private class UserTransporter {
		int userCo;

		public int getUserCo() {
			return userCo;
		}

		public void setUserCo(int userCo) {
			this.userCo = userCo;
		}

	}

}
