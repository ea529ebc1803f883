package cl.cgs.pos.core.calculator;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.AAsarcoMetric;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCore.metricRf.MetricSupportFactory;

/**
 * Organiza el conjunto de métricas agrupados, para esto hace un recorrido sistemático
 * a través de los datos de producción, para luego rellenar los supports.
 *
 */

public class POSAsarcoMetric extends AAsarcoMetric implements IPOSMetric {

    /**
     * Only the rate data is used; pDataMt is ignored and may be null.
     */
    public void calculate(PropagationDataInterface pDataRate, PropagationDataInterface pDataMt, IInterval intv) {
        msProduction = MetricSupportFactory.create();
        MacroEventIterator eiProduction = new MacroEventIterator(pDataRate, intv);
        eiProduction.iterate(msProduction);
        msProduction.addInterval(intv);
        msProduction.calculate();
    }
}
