/*
 * Indicator giving a metric's count of MC events, labelled with the localized MC type code and
 * shown with no decimals.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class McCount extends AIndicator {

    /** Instancia unica del indicador. */
    private static McCount instance;

    /**
     * Retorna instancia unica del indicador.
     * 
     * @return Instancia del indicador.
     */
    public static McCount getInstance() {
        // Created on the first call and cached after that; the public constructor still allows
        // more instances.
        if (instance == null) {
            instance = new McCount();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public McCount() {
        super();
        // Name and symbol are both "# " followed by the MC type code; fullname puts the localized
        // word for quantity in front of the code.
        this.name = "# " + Keys.getTypeCode("MC");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MC");
        this.symbol = "# " + Keys.getTypeCode("MC");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMcCount();
    }
    
    @Override
    public int getIndex() {
        return 13;
    }
    
    @Override
    public int getDecimals() {
        return 0;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
