/*
 * Exposes the MCCTRL time held in a metric as a non-percentual indicator, reached through one
 * lazily created shared instance; its labels join the MCCTRL type code with the localized text for
 * "Tiempo".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the time of MCCTRL events, paired with McctrlCount.
 */
public class McctrlTime extends AIndicator {

    private static McctrlTime instance;

    public static McctrlTime getInstance() {
        if (instance == null) {
            instance = new McctrlTime();
        }
        return instance;
    }

    public McctrlTime() {
        super();
        this.name = "T " + Keys.getTypeCode("MCCTRL");
        this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode("MCCTRL");
        // The symbol has no space after T, unlike the name.
        this.symbol = "T" + Keys.getTypeCode("MCCTRL");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.MCCTRL);
    }

    @Override
    public int getIndex() {
        // Fixed position 35 identifies this indicator among the others.
        return 35;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
