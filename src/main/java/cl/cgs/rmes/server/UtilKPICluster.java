/*
 * Converts the client and server forms of two cluster enums, one for metric type and one for unit
 * type, and maps between those enums and their display names. The client-to-server and
 * server-to-client pairs are mirror images, so a value converted one way and back returns
 * unchanged.
 */
package cl.cgs.rmes.server;

import cl.cgs.engine.cluster.KpiClusterMetricTypeServer;
import cl.cgs.engine.cluster.KpiClusterUnitTypeServer;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterMetricType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitType;

public class UtilKPICluster {

    public final static KpiClusterMetricTypeServer getKpiClusterMetricTypeServer(
            KpiClusterMetricType clusterMetricType) {
        // Null is rejected explicitly, so callers get a descriptive error instead of a
        // NullPointerException from equals.
        if(clusterMetricType == null) {
            throw new RuntimeException("El parámetro clusterMetricType no puede ser nulo");
        }
        if(clusterMetricType.equals(KpiClusterMetricType.MEAN)) {
            return KpiClusterMetricTypeServer.MEAN;
        }
        else {
            // Every value other than MEAN becomes FLEET, so any new metric constant would silently
            // map to FLEET.
            return KpiClusterMetricTypeServer.FLEET;
        }
    }

    public final static KpiClusterMetricType getKpiClusterMetricTypeClient(KpiClusterMetricTypeServer clusterMetricTypeServer) {
        if(clusterMetricTypeServer == null) {
            throw new RuntimeException("El parámetro clusterMetricTypeServer no puede ser nulo");
        }
        if(clusterMetricTypeServer.equals(KpiClusterMetricTypeServer.MEAN)) {
            return KpiClusterMetricType.MEAN;
        }
        else {
            // This mirrors the client-to-server mapping: every non-MEAN server value becomes
            // FLEET.
            return KpiClusterMetricType.FLEET;
        }
    }



    public final static KpiClusterUnitTypeServer getKpiClusterUnitTypeServer(
            KpiClusterUnitType clusterUnitType) {
        if(clusterUnitType == null) {
            throw new RuntimeException("El parámetro clusterUnitType no puede ser nulo");
        }
        if(clusterUnitType.equals(KpiClusterUnitType.ELEMENT)) {
            return KpiClusterUnitTypeServer.ELEMENT;
        }
        else {
            // Every unit type other than ELEMENT maps to SUBCLUSTER.
            return KpiClusterUnitTypeServer.SUBCLUSTER;
        }
    }

    public final static KpiClusterUnitType getKpiClusterUnitTypeClient(KpiClusterUnitTypeServer clusterUnitTypeServer) {
        if(clusterUnitTypeServer == null) {
            throw new RuntimeException("El parámetro clusterUnitTypeServer no puede ser nulo");
        }
        if(clusterUnitTypeServer.equals(KpiClusterUnitTypeServer.ELEMENT)) {
            return KpiClusterUnitType.ELEMENT;
        }
        else {
            return KpiClusterUnitType.SUBCLUSTER;
        }
    }

    public final static KpiClusterUnitType getKpiClusterUnitTypeByName(
            String name) {
        // The name must match a constant's getName exactly and is case-sensitive; a null name
        // throws NullPointerException.
        if(name.equals( KpiClusterUnitType.ELEMENT.getName() )) {
            return KpiClusterUnitType.ELEMENT;
        }
        else if(name.equals( KpiClusterUnitType.SUBCLUSTER.getName() )) {
            return KpiClusterUnitType.SUBCLUSTER;
        }
        // Reached for any name that matches neither unit constant.
        throw new RuntimeException("Tipo de unidad no reconocida: " + name);
    }

    public final static KpiClusterMetricType getKpiClusterMetricTypeByName(
            String name) {
        if(name.equals( KpiClusterMetricType.FLEET.getName() )) {
            return KpiClusterMetricType.FLEET;
        }
        else if(name.equals( KpiClusterMetricType.MEAN.getName() )) {
            return KpiClusterMetricType.MEAN;
        }
        throw new RuntimeException("Tipo de metrica no reconocida: " + name);
    }

    public final static String getKpiClusterMetricTypeAsString(
            KpiClusterMetricType clusterMetricType) {
        // Unlike the converters above, there is no explicit null check, so a null argument throws
        // NullPointerException from equals.
        if(clusterMetricType.equals(KpiClusterMetricType.FLEET)) {
            return KpiClusterMetricType.FLEET.getName();
        }
        else if(clusterMetricType.equals(KpiClusterMetricType.MEAN)) {
            return KpiClusterMetricType.MEAN.getName();
        }
        throw new RuntimeException("Tipo de metrica no reconocida: " + clusterMetricType);
    }

    public final static String getKpiClusterUnitTypeAsString(
            KpiClusterUnitType clusterUnitType) {
        if(clusterUnitType.equals(KpiClusterUnitType.ELEMENT)) {
            return KpiClusterUnitType.ELEMENT.getName();
        }
        else if(clusterUnitType.equals(KpiClusterUnitType.SUBCLUSTER)) {
            return KpiClusterUnitType.SUBCLUSTER.getName();
        }
        throw new RuntimeException("Tipo de unidad no reconocida: " + clusterUnitType);
    }

    /**
     * Prints four lookups by literal name; each call throws if its literal does not equal the
     * matching constant's getName.
     */
    public static void main(String[] args) {
        System.out.println( getKpiClusterUnitTypeByName("Elemento") );
        System.out.println( getKpiClusterUnitTypeByName("Subcluster") );
        System.out.println( getKpiClusterMetricTypeByName("Flota") );
        System.out.println( getKpiClusterMetricTypeByName("Promedio") );
    }


}
