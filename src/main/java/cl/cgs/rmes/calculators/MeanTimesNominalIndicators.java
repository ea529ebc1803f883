/*
 * Lazily created single holder of two plugin indicators, nominal MTBF and MTBS, each paired by
 * array position with its indicator singleton in the constructor. The index constants 0 and 1 tie
 * that position to the plot symbol, the plot colour and the lookup by index. Lookups by indicator
 * compare references, so only the two objects created here are recognised and any other throws.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.MtbfNominal;
import cl.cgs.rmes.historicCore.indicator.MtbsNominal;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MeanTimesNominalIndicators implements IContainerIndicators {

    private static MeanTimesNominalIndicators instance;
    private static final int MTBF_NOMINAL_INDEX = 0;
    private static final int MTBS_NOMINAL_INDEX = 1;
    private PluginIndicator[] piArray;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static MeanTimesNominalIndicators getInstance() {
        if (instance == null) {
            instance = new MeanTimesNominalIndicators();
        }
        return instance;
    }

    private MeanTimesNominalIndicators() {
        PluginIndicator mtbf_nominal = new PluginIndicator();
        mtbf_nominal.setKey("mes.nominalmeantimeshist.mtbf");
        mtbf_nominal.setName(Keys.MTBF_Nominal);
        PluginIndicator mtbs_nominal = new PluginIndicator();
        mtbs_nominal.setKey("mes.nominalmeantimeshist.mtbs");
        mtbs_nominal.setName(Keys.MTBS_Nominal);
        this.piArray = new PluginIndicator[]{mtbf_nominal, mtbs_nominal};
        IIndicator[] iArray = new IIndicator[]{
            MtbfNominal.getInstance(),
            MtbsNominal.getInstance()};
        // Entry i of piArray gets entry i of iArray, so both arrays must follow the order of the
        // index constants.
        for (int i = 0; i < piArray.length; ++i) {
            PluginIndicator pi = piArray[i];
            pi.setIndicator(iArray[i]);
        }
    }

    @Override
    public List<PluginIndicator> getOrderIndicators() {
        // Builds a new list on each call, so callers can change it without touching piArray.
        List<PluginIndicator> list = new ArrayList<PluginIndicator>();
        list.addAll(Arrays.asList(piArray));
        return list;
    }

    @Override
    public String getPlotSymbol(PluginIndicator pi) {
        // Reference comparison, so an equal but distinct PluginIndicator falls through to the
        // exception.
        if (pi == piArray[MTBF_NOMINAL_INDEX]) {
            return Utilities.getString("(MTBFN)");
        } else if (pi == piArray[MTBS_NOMINAL_INDEX]) {
            return Utilities.getString("(MTBSN)");
        } else {
            throw new RuntimeException("Indicador desconocido: " + pi);
        }
    }

    @Override
    public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
        if (pi == piArray[MTBF_NOMINAL_INDEX]) {
            return Color.red;
        } else if (pi == piArray[MTBS_NOMINAL_INDEX]) {
            return Color.blue;
        } else {
            throw new RuntimeException("Indicador desconocido: " + pi);
        }
    }

    @Override
    public PluginIndicator getPluginIndicator(int i) {
        // Indexes other than 0 and 1 return null instead of throwing.
        switch (i) {
            case MTBF_NOMINAL_INDEX:
                return piArray[MTBF_NOMINAL_INDEX];
            case MTBS_NOMINAL_INDEX:
                return piArray[MTBS_NOMINAL_INDEX];
            default:
                return null;
        }
    }

    @Override
    public MesNumberAxis getAxis(int indIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public MesNumberAxis[] getMesNumberAxis() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getMesAxisName(int axisIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns the internal array itself, so writes to it change what every other method sees.
     */
    @Override
    public PluginIndicator[] getOrderIndicatorsArray() {
        return piArray;
    }
}
