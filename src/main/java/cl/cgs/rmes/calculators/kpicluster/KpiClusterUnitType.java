/*
 * Unit choices for a KPI cluster; each holds a key that getName translates through Keys on every
 * call.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.utilities.Keys;

public enum KpiClusterUnitType {
    ELEMENT("Elemento"),
    SUBCLUSTER("Subcluster");
    
    private String name;

    KpiClusterUnitType(String name) {
        this.name = name;
    }

    public String getName() {
        return Keys.get(this.name);
    }
}
