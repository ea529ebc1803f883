/*
 * Holds the settings for a KPI cluster calculation: a metric type, a unit type and an
 * HRConfigManager loaded for the chain given at construction. The constructor stores the chain and
 * then calls reloadDefaults, so a new object starts with FLEET, ELEMENT and a freshly loaded
 * manager. duplicate and update support editing a copy and then writing it back into the original.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManagerLoader;

public final class KpiClusterOptions {
    private Chain chain;
    private KpiClusterMetricType metricType;
    private KpiClusterUnitType unitType;
    private HRConfigManager hrManager;

    public KpiClusterOptions(Chain chain) {
        this.chain = chain;
        reloadDefaults();
    }

    public void reloadDefaults() {
        this.metricType = KpiClusterMetricType.FLEET;
        this.unitType = KpiClusterUnitType.ELEMENT;
        HRConfigManagerLoader loader = new HRConfigManagerLoader();
        // The manager is loaded with the stored chain, so chain must be assigned before this runs;
        // the constructor assigns it first.
        this.hrManager = loader.loadManager(this.chain);
    }

    public KpiClusterMetricType getMetricType() {
        return metricType;
    }

    public void setMetricType(KpiClusterMetricType type) {
        this.metricType = type;
    }

    public KpiClusterUnitType getUnitType() {
        return unitType;
    }

    public void setUnitType(KpiClusterUnitType unitType) {
        this.unitType = unitType;
    }

    public HRConfigManager getHrManager() {
        return hrManager;
    }

    public KpiClusterOptions duplicate() {
        // The copy is built through the constructor, so a manager is loaded for it and then
        // replaced by this.hrManager.duplicate(); hrManager must be non-null here.
        KpiClusterOptions options = new KpiClusterOptions(this.chain);
        options.metricType = this.metricType;
        options.unitType = this.unitType;
        options.hrManager = this.hrManager.duplicate();
        return options;
    }
    
    public void update(KpiClusterOptions buffer) {
        this.metricType = buffer.getMetricType();
        this.unitType = buffer.getUnitType();
        // Unlike duplicate, this takes the buffer's manager reference as it is, so afterwards both
        // objects hold the same manager.
        this.hrManager = buffer.getHrManager();
    }
}
