/*
 * Wraps the remote repository-services bean. It exposes the bean's automatic-import repository
 * update, plus a main that calls the bean's test routine after configuring log4j.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCServicesRepository;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import org.apache.log4j.PropertyConfigurator;

public class BeanServicesRepository {

    private static final transient PluginLogger LOG = PluginServices.getLogger(ClientCliente.class.getName());
    private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCServicesRepository!cl.cgs.engine.interfaces.IFCServicesRepository";

    public static void main(String[] args) {

        try {
            PropertyConfigurator.configure("log4j.properties");
            IFCServicesRepository bean;
            bean = (IFCServicesRepository) BeanConnection.getBean(BEAN_NAME);
            bean.test();
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }

    }

    //Solicita al servidor la actualización del repositorio por importación automática.
    public boolean testUpdateRepositoryByAutomaticImport(){
        // Stays false when the lookup or call raises EngineComunicationException, so false covers
        // both a negative answer and a failed connection.
        boolean ok = false;
        try {
            IFCServicesRepository bean = (IFCServicesRepository) BeanConnection.getBean(BEAN_NAME);
            ok = bean.testUpdateRepositoryByAutomaticImport();
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
        return ok;
        
    }
}
