/*
 * Abstract base for mean-time-to indicators: each subclass passes a MeanTimesCategory and an
 * index. The category supplies name, full name and symbol through its Mtt getters. getValue
 * returns metric.getMtt(category).
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.ide.cell.manager.MeanTimeCellManager;

public abstract class Mtt extends AIndicator {
    /**
     * Both fields are final, set once by the constructor.
     */
    final private MeanTimesCategory category;
    final private int index;
    protected Mtt(MeanTimesCategory category,int index){
        this.category = category;
        this.index = index;
        name = category.getMttSymbol();
        fullname = category.getMttName();
        symbol = category.getMttSymbol();
        percentual = false;
        defManager = new MeanTimeCellManager(false);
        perManager = new MeanTimeCellManager(true);
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMtt(category);
    }

    @Override
    public int getIndex() {
        return index;
    }
}
