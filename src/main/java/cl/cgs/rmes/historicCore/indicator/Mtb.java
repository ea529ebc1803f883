/*
 * Abstract base for mean-time-between indicators, each built from a MeanTimesCategory and an
 * index. The category supplies the name, symbol and full name. getValue returns
 * metric.getMtb(category).
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.ide.cell.manager.MeanTimeCellManager;

public abstract class Mtb extends AIndicator {
    private MeanTimesCategory category;
    private int index;
    protected Mtb(MeanTimesCategory category,int index){
        this.category = category;
        this.index = index;
        name = category.getMtbSymbol();
        fullname = category.getMtbName();
        symbol = category.getMtbSymbol();
        percentual = false;
        // Mean-time cell managers replace the DoubleCellManager defaults; since percentual is
        // false, defManager is the one returned.
        defManager = new MeanTimeCellManager(false);
        perManager = new MeanTimeCellManager(true);
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMtb(category);
    }

    @Override
    public int getIndex() {
        return index;
    }
}
