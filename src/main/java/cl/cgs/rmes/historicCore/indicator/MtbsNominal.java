/*
 * Non-percentual indicator at index 28 whose name comes from Utilities.getString("MTBS_Nominal")
 * and whose values are formatted by mean-time cell managers.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.ide.cell.manager.MeanTimeCellManager;
import cl.cgs.rmes.resources.Utilities;

public final class MtbsNominal extends AIndicator {
    static private MtbsNominal instance;

    static public MtbsNominal getInstance(){
        if(instance == null)
            instance = new MtbsNominal();
        return instance;
    }

    public MtbsNominal(){
        name = Utilities.getString("MTBS_Nominal");
        percentual = false;
        // Both managers are mean-time ones; getDefaultManager picks defManager because percentual
        // is false.
        defManager = new MeanTimeCellManager(false);
        perManager = new MeanTimeCellManager(true);
    }

    @Override
    public double getValue(IMetric metric) {
        return 0;
    }

    @Override
    public int getIndex() {
        return 28;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
