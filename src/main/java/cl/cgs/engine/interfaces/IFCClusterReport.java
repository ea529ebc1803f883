/*
 * Remote contract for cluster reports. createClusterReport takes the plant data, quest and user
 * ids, a list of unit strings and the chosen metric and unit kinds. The two setters take per-plant
 * values keyed by idPlanta: a boolean flag, or a metric and unit pair.
 */
package cl.cgs.engine.interfaces;

import cl.cgs.engine.cluster.KpiClusterMetricTypeServer;
import cl.cgs.engine.cluster.KpiClusterUnitTypeServer;
import cl.cgs.engine.transportadores.EngineNode;

import java.util.List;

import javax.ejb.Remote;

@Remote
public interface IFCClusterReport {

    void testClusterReprot();

    void createClusterReport(EngineNode plantaData, String rmesIdQuest, String rmesIdUser, List<String> lsUnitWithChildren,
            KpiClusterMetricTypeServer metricType, KpiClusterUnitTypeServer unitType);

    void setNeedClusterReport(int idPlanta, boolean clusterReport);

    void configureReportClusterConfig(int idPlanta, KpiClusterMetricTypeServer metricType, KpiClusterUnitTypeServer unitType);
}
