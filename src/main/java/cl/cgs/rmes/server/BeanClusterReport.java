/*
 * Forwards cluster-report requests to the remote cluster-report bean. It can request a report over
 * a date range and a list of subsystem lists, flag whether a plant needs a report, and set a
 * plant's metric and unit configuration. Each call looks the bean up again through BeanConnection.
 * The two methods that take client metric and unit types first convert them to the server's types
 * with UtilKPICluster. Communication errors are logged and swallowed, and only createClusterReport
 * reports success back; the other methods give the caller no sign of failure.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.cluster.KpiClusterMetricTypeServer;
import cl.cgs.engine.cluster.KpiClusterUnitTypeServer;
import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCClusterReport;
import cl.cgs.engine.transportadores.EngineNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BeanClusterReport {

    private static final PluginLogger LOG = PluginServices.getLogger(BeanClusterReport.class.getName());
    /**
     * Lookup name of the cluster-report bean, in application/module/bean!interface form.
     */
    private static final String BEAN_NAME = "ear-rmes-server-suite/ejb-rmes-server-engine/FCClusterReportBean!cl.cgs.engine.interfaces.IFCClusterReport";
    
    /**
     * Crea un reporte de cluster
     * 
     * @param planta
     * @param fromDate fecha inicial
     * @param toDate fecha final
     * @param idSubsystemLists lista de los namesListALF
     * @param clusterMetricType
     * @param clusterUnitType
     * @return {@code true} si se solicitó el reporte, {@code false} en otro caso.
     */
    public static boolean createClusterReport(
            EngineNode planta,
            String fromDate,
            String toDate,
            List<String> idSubsystemLists,
            KpiClusterMetricType clusterMetricType,
            KpiClusterUnitType clusterUnitType
    ){
        // A null or empty subsystem list is rejected before any lookup; for example, an empty list
        // returns false without contacting the server.
        if(idSubsystemLists == null || idSubsystemLists.isEmpty()){
            LOG.info("La lista del cluster es nula o está vacía");
            return false;
        }
        try{
         IFCClusterReport bean = 
                    (IFCClusterReport) BeanConnection.getBean(BEAN_NAME);
       // The bean accepts only the server-side metric and unit types, so the client values are
       // converted before the call.
       KpiClusterMetricTypeServer clusterMetricTypeserver = UtilKPICluster.getKpiClusterMetricTypeServer(clusterMetricType);
       KpiClusterUnitTypeServer clusterUnitTypeServer = UtilKPICluster.getKpiClusterUnitTypeServer(clusterUnitType);
       bean.createClusterReport(planta, fromDate, toDate, idSubsystemLists, clusterMetricTypeserver, clusterUnitTypeServer);
       // True only means the remote call returned without a communication exception; the date
       // strings are passed on without being checked here.
       return true;
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
            return false;
        }
    }
    /**
     * Indica al servidor si la planta necesita un reporte de cluster
     * @param idPlanta
     * @param needClusterReport 
     */
    public static final void setNeedClusterReport(int idPlanta, boolean needClusterReport){
    try {
            IFCClusterReport bean = (IFCClusterReport) BeanConnection.getBean(BEAN_NAME);
            // A failed call is only logged, so callers cannot tell whether the flag was stored.
            bean.setNeedClusterReport(idPlanta, needClusterReport);
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
    }

    /**
     * Configura los reportes de cluster de la planta
     * @param idPlanta
     * @param clusterMetricType
     * @param clusterUnitType
     */
    public static final void configureReportClusterConfig(int idPlanta, KpiClusterMetricType clusterMetricType, KpiClusterUnitType clusterUnitType) {
        try {
            IFCClusterReport bean = (IFCClusterReport) BeanConnection.getBean(BEAN_NAME);
            KpiClusterMetricTypeServer clusterMetricTypeserver = UtilKPICluster.getKpiClusterMetricTypeServer(clusterMetricType);
            KpiClusterUnitTypeServer clusterUnitTypeServer = UtilKPICluster.getKpiClusterUnitTypeServer(clusterUnitType);

            // The configuration is sent in the server's types, converted the same way as in
            // createClusterReport.
            bean.configureReportClusterConfig(idPlanta, clusterMetricTypeserver, clusterUnitTypeServer);
        } catch (EngineComunicationException ex) {
            LOG.error(ex);
        }
    }

    /**
     * Manual check that runs the bean's test routine and logs failures through java.util.logging
     * rather than the plugin logger.
     */
    public static final void main(String[] args){
        try {
            IFCClusterReport bean;
            bean = (IFCClusterReport) BeanConnection.getBean(BEAN_NAME);
            bean.testClusterReprot();
        } catch (EngineComunicationException ex) {
            Logger.getLogger(BeanClusterReport.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
