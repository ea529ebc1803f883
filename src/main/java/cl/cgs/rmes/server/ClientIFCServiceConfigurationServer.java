/*
 * Reads and sets the server-side silent plant update switch through the remote configuration bean,
 * which is looked up on every call. Reads fall back to false and writes are dropped when the bean
 * cannot be reached; both cases are only logged.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCServiceConfigurationServer;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import org.apache.log4j.PropertyConfigurator;

public class ClientIFCServiceConfigurationServer {

    private static final PluginLogger LOG = PluginServices.getLogger(ClientIFCServiceConfigurationServer.class.getName());
    private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCServiceConfigurationServer!cl.cgs.engine.interfaces.IFCServiceConfigurationServer";

    /**
     * Manual check that configures log4j and logs the current switch at debug level.
     */
    public static void main(String[] args) {
        PropertyConfigurator.configure("log4j.properties");

        new ClientIFCServiceConfigurationServer();

        boolean isSilentPlantUpdateActive= ClientIFCServiceConfigurationServer.isSilentPlantUpdateActive();
        LOG.debug("isSilentPlantUpdateActive: "+isSilentPlantUpdateActive);
    }

    public static boolean isSilentPlantUpdateActive() {
        // Default returned when the lookup or call fails, so callers cannot tell a switched-off
        // setting from an unreachable server.
        boolean isSilentPlantUpdateActive = false;
        IFCServiceConfigurationServer bean;
        try {
            bean = (IFCServiceConfigurationServer) BeanConnection.getBean(BEAN_NAME);
            isSilentPlantUpdateActive = bean.isSilentPlantUpdateActive();
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
        return isSilentPlantUpdateActive;
    }

    public static void setIsSilentPlantUpdateActive(boolean isActive) {
        IFCServiceConfigurationServer bean;
        try {
            bean = (IFCServiceConfigurationServer) BeanConnection.getBean(BEAN_NAME);
            // Nothing is returned, so a failed write is visible only in the log.
            bean.setIsSilentPlantUpdateActive(isActive);
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
    }

}
