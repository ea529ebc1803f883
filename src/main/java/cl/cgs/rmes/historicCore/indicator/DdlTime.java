/*
 * Exposes the DDL time held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the DDL type code with the localized text for "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of DDL events, paired with DdlCount.
 */
public class DdlTime extends AIndicator {

    private static DdlTime instance;

    public static DdlTime getInstance() {
        if (instance == null) {
            instance = new DdlTime();
        }
        return instance;
    }

    public DdlTime() {
        super();
        this.name = "T " + Keys.getTypeCode("DDL");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("DDL");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("DDL");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.DDL);
    }

    @Override
    public int getIndex() {
        // Fixed position 5 identifies this indicator among the others.
        return 5;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
