/*
 * Holds the editable settings of a KPI cluster view for one chain: how metrics are combined, which
 * unit type is used, and the reliability configuration manager. reloadDefaults sets them at
 * construction. duplicate and update support editing a copy and then writing it back.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManagerLoader;
import cl.cgs.rmes.main.core.MainConfig;

public final class KpiClusterOptions {
    
    private final Chain chain;
    
    private KpiClusterMetricType metricType;
    private KpiClusterUnitType unitType;
    private HRConfigManager hrManager;

    public KpiClusterOptions(Chain chain) {
        this.chain = chain;        
        reloadDefaults();
    }
    
    public void reloadDefaults() {     
        // The default metric type depends on the active flavor: MEAN when isEscondida is true,
        // FLEET otherwise. The unit type always defaults to ELEMENT.
        this.metricType = (MainConfig.getInstance().getActualFlavor().isEscondida()) ? KpiClusterMetricType.MEAN : KpiClusterMetricType.FLEET;
        this.unitType = KpiClusterUnitType.ELEMENT;
        HRConfigManagerLoader loader = new HRConfigManagerLoader();
        // Loads the manager afresh from the chain, so calling this discards any edited manager.
        this.hrManager = loader.loadManager(chain);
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
        // The constructor already loads defaults and a manager; these are then overwritten, and
        // the manager is replaced by the result of calling duplicate on this object's manager.
        KpiClusterOptions options = new KpiClusterOptions(chain);
        options.metricType = this.metricType;
        options.unitType = this.unitType;
        options.hrManager = this.hrManager.duplicate();
        return options;
    }
    
    public void update(KpiClusterOptions buffer) {
        this.metricType = buffer.getMetricType();
        this.unitType = buffer.getUnitType();
        // Takes the buffer's manager object itself, so later changes made through the buffer's
        // manager show here too.
        this.hrManager = buffer.getHrManager();
    }
    
}
