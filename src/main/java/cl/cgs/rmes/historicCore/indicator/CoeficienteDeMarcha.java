/*
 * Percentual indicator at index 12 that returns metric.getCoeficienteDeMarcha() and is keyed by
 * Kpi.CM. Its name, full name and symbol all come from TitleGetter under "CM".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.TitleGetter;

public class CoeficienteDeMarcha extends AIndicator {

    static private CoeficienteDeMarcha instance;

    static public CoeficienteDeMarcha getInstance(){
        if(instance == null)
            instance = new CoeficienteDeMarcha();
        return instance;
    }

    public CoeficienteDeMarcha(){
        name = TitleGetter.getTitle("CM");
        fullname = TitleGetter.getTitle("CM");
        symbol = TitleGetter.getSymbol("CM");
        percentual = true;
    }

    @Override
    public String getKey() {
        // Returns "CM", the enum constant's name, which identifies this indicator by key.
        return Kpi.CM.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCoeficienteDeMarcha();
    }

    @Override
    public int getIndex() {
        return 12;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
