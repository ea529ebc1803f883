/*
 * Non-percentual indicator at index 24 whose name comes from Utilities.getString("MTBF_Nominal")
 * and whose values are formatted by mean-time cell managers.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.ide.cell.manager.MeanTimeCellManager;
import cl.cgs.rmes.resources.Utilities;

public final class MtbfNominal extends AIndicator {
    static private MtbfNominal instance;

    static public MtbfNominal getInstance(){
        if(instance == null)
            instance = new MtbfNominal();
        return instance;
    }

    public MtbfNominal(){
        name = Utilities.getString("MTBF_Nominal");
        percentual = false;
        // Replacing both managers keeps mean-time formatting whichever one getDefaultManager
        // returns; with percentual false, it returns defManager.
        defManager = new MeanTimeCellManager(false);
        perManager = new MeanTimeCellManager(true);
    }

    @Override
    public double getValue(IMetric metric) {
        return 0;
    }

    @Override
    public int getIndex() {
        return 24;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
