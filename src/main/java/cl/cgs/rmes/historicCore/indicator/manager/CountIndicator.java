package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Representa un indicador para contabilizar la cantidad de fallas de cierto
 * tipo en un Metric
 */
public class CountIndicator extends AIndicator {

    private final FailureType ft;

    /**
     * Empty
     */
    public CountIndicator() {
        ft = FailureType.CP;
    }

    /**
     * Cantidad de fallas del tipo ft
     *
     * @param ft
     */
    public CountIndicator(FailureType ft) {
        // Labels come from the localized code of the failure type's enum name, with "#" marking a
        // count.
        name = "# " + Keys.getTypeCode(ft.name());
        fullname = Keys.Cantidad + " " + Keys.getTypeCode(ft.name());
        symbol = "#" + Keys.getTypeCode(ft.name());
        percentual = false;
        this.ft = ft;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(ft);
    }

    @Override
    public int getDecimals() {
        return 0;
    }

    @Override
    public int getIndex() {
        // The position is looked up per failure type in IndicatorsManager rather than fixed here.
        return IndicatorsManager.getCountIndex(ft);
    }



    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
