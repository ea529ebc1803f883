/*
 * Instance-level wrappers around the remote KPI services bean. One method triggers the suite's
 * automatic data update and calculation, and the other forces a report for a plant up to a given
 * date. Both look the bean up on every call and return the server's boolean, where false can also
 * mean a communication error.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCServicesKPI;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.Date;

import org.apache.log4j.PropertyConfigurator;

public class BeanServicesKpi {

    private static final transient PluginLogger LOG = PluginServices.getLogger(ClientCliente.class.getName());
    private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCServicesKPI!cl.cgs.engine.interfaces.IFCServicesKPI";

    /**
     * Manual check that loads log4j settings from log4j.properties in the working directory and
     * calls the bean's test method.
     */
    public static void main(String[] args) {
        PropertyConfigurator.configure("log4j.properties");
        IFCServicesKPI bean;
        try {
            bean = (IFCServicesKPI) BeanConnection.getBean(BEAN_NAME);
            bean.test();
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
    }

    //Solicita al servidor la actualización automática de datos y el cálculo para la suite.
    public boolean performAutomaticDataUpdateAndCalculateForSuite() {
        // Stays false if the lookup or call fails, so false also covers an unreachable server.
        boolean ok = false;
        try {
            IFCServicesKPI bean = (IFCServicesKPI) BeanConnection.getBean(BEAN_NAME);
            ok = bean.performAutomaticDataUpdateAndCalculateForSuite();
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
        return ok;
    }

    public boolean forceReport(EngineNode plant, Date to){
        boolean ok = false;
        try {
            IFCServicesKPI bean = (IFCServicesKPI) BeanConnection.getBean(BEAN_NAME);
            ok = bean.forceReport(plant, to);
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
        return ok;
        
    }

}
