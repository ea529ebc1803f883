/*
 * Asks the remote engine whether a user may upload plants, but only when the suite currently has a
 * login. The bean lookup and call run inside a callback object that is handed, with this class's
 * class loader, to PluginContextCLRunner. The callback stores the answer in its own flag field,
 * and the caller reads that field once the runner returns. A missing login, a missing bean, a
 * communication error or a plugin error all yield false.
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

import org.apache.log4j.PropertyConfigurator;

public class BeanServiceUser {

    private static final PluginLogger LOG = PluginServices.getLogger(BeanServiceUser.class.getName());
    /**
     * Lookup name in application/module/bean!interface form, resolved by BeanConnection.getBean.
     */
    private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCServiceUserImpl!cl.cgs.engine.interfaces.IFCServiceUser";

    /**
     * Indica si el usuario tiene autorización para subir plantas a la suite
     *
     * @param userId Id del usuario.
     * @return {@code true} si el usuario tiene autorización para subir plantas,
     * {@code false} en otro caso.
     */
    public static boolean isAuthorizedToUploadPlant(final int userId) {
        LoginSuite loginRmes = LoginSuiteManager.getInstance().getLoginRmes();
        // Without a current login the server is never contacted.
        if (loginRmes.getLogin() == null) {

            LOG.info("No existe un login válido.No existe autorizacion para subir plantas.");
            return false;
        }
        try {
            //Contexto para el plugin
            final ClassLoader originalContextLoader = BeanServiceUser.class.getClassLoader();
            //callback que invocará el método run del plugin

            PCRBeanServiceUser pCRBeanServiceUser = new PCRBeanServiceUser() {
                @Override
                public void run() {
                    try {
                        IFCServiceUser bean;
                        bean = (IFCServiceUser) BeanConnection.getBean(BEAN_NAME);
                        if (bean == null) {
                            LOG.info("IFCServiceUser nulo, sin autorización para subir plantas");
                            flag = false;
                        } else {
                            flag = bean.isAuthorizedToUploadPlant(userId);
                        }
                    } catch (EngineComunicationException ex) {
                        // A communication error leaves flag at its initial false, so the method
                        // then returns false.
                        LOG.error(ex.getMessage());
                    }
                }
            };
            PluginContextCLRunner.runWithContextCL(pCRBeanServiceUser, originalContextLoader);
            // Read only after runWithContextCL returns; the value is whatever run left in flag.
            return pCRBeanServiceUser.flag;
        } catch (PluginException e) {
            // An error raised by the runner is logged and treated as no authorization.
            LOG.error(e);

            return false;
        }
    }

    public static void main(String[] args) {

        PropertyConfigurator.configure("log4j.properties");

        LOG.debug(isAuthorizedToUploadPlant(13));
    }

    /**
     * Result holder for the callback: the base run does nothing, subclasses assign flag, and
     * getErrorOnJoin hands back the error field.
     */
    private static class PCRBeanServiceUser implements PluginContextCLRunnable {

        PluginException error;
        boolean flag = false;

        @Override
        public void run() {

        }

        @Override
        public PluginException getErrorOnJoin() {
            return error;

        }
    }
}
