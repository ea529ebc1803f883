/*
 * Looks up a remote bean for each call, building the naming context from the provider URL that
 * ConfigServer gives at that moment. A failed lookup is logged and rethrown as
 * EngineComunicationException.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Busca los beans remotos del servidor de la suite por su nombre JNDI, en la direccion guardada
 * en config_server.properties (ConfigServer).
 */
public final class BeanConnection {

    private static final transient PluginLogger LOG = PluginServices.getLogger(BeanConnection.class.getName());

    private BeanConnection() {
    }

    public static Object getBean(String beanName) throws EngineComunicationException {
        // Read on every call, so a changed server address applies to the next lookup.
        String providerURL = ConfigServer.getServerURL().getProviderURL();
        Properties prop = new Properties();
        prop.put(Context.INITIAL_CONTEXT_FACTORY, "org.jboss.naming.remote.client.InitialContextFactory");
        prop.put(Context.PROVIDER_URL, providerURL);
        // Lets the JBoss remote naming client return EJB proxies from lookup.
        prop.put("jboss.naming.client.ejb.context", true);
        try {
            return new InitialContext(prop).lookup(beanName);
        } catch (NamingException ex) {
            LOG.error("No fue posible la realizacion del lookup de :" + beanName + " (PROVIDER_URL: " + providerURL + ")");
            // Callers only handle EngineComunicationException, which keeps the NamingException as
            // its cause.
            throw new EngineComunicationException(ex);
        }
    }
}
