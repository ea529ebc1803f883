/*
 * Lazily built single instance holding four PluginIndicators in a fixed order: MTBF, MTBS, MTTR,
 * MTTI. The *_INDEX constants are positions in that order. Each plugin is linked to the singleton
 * historic indicator of the same kind and takes its index from it. Plot settings are keyed by
 * those positions or by the stored plugin objects: two shared axes (MTBF and MTBS on the first,
 * MTTR and MTTI on the second), one fixed color and one symbol per indicator. Plugins not held by
 * this container are rejected with a RuntimeException.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Mtbf;
import cl.cgs.rmes.historicCore.indicator.Mtbs;
import cl.cgs.rmes.historicCore.indicator.Mtti;
import cl.cgs.rmes.historicCore.indicator.Mttr;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Singleton con los indicadores MTBF, MTBS, MTTR y MTTI.
 */
public class MeanTimesHistIndicators implements IContainerIndicators {

    private static MeanTimesHistIndicators instance;
    /**
     * Positions in piArray, also accepted by getPluginIndicator and getAxis.
     */
    public static final int MTBF_INDEX = 0;
    public static final int MTBS_INDEX = 1;
    public static final int MTTR_INDEX = 2;
    public static final int MTTI_INDEX = 3;
    private MesNumberAxis[] axis;
    private PluginIndicator[] piArray;

    public static MeanTimesHistIndicators getInstance() {
        if (instance == null) {
            instance = new MeanTimesHistIndicators();
        }
        return instance;
    }

    private MeanTimesHistIndicators() {
        PluginIndicator mtbf = new PluginIndicator();
        PluginIndicator mtbs = new PluginIndicator();
        PluginIndicator mttr = new PluginIndicator();
        PluginIndicator mtti = new PluginIndicator();
        mtbf.setKey("mes.statisticshist.mtbf");
        mtbs.setKey("mes.statisticshist.mtbs");
        mttr.setKey("mes.statisticshist.mttr");
        mtti.setKey("mes.statisticshist.mtti");

        mtbf.setName(Keys.MTBF);
        mtbs.setName(Keys.MTBS);
        mttr.setName(Keys.MTTR);
        mtti.setName(Keys.MTTI);
        piArray = new PluginIndicator[]{mtbf, mtbs, mttr, mtti};
        // Same order as piArray, so element i is linked to plugin i.
        IIndicator[] iArray = new IIndicator[]{
            Mtbf.getInstance(),
            Mtbs.getInstance(),
            Mttr.getInstance(),
            Mtti.getInstance()};
        for (int i = 0; i < piArray.length; i++) {
            PluginIndicator pi = piArray[i];
            pi.setIndicator(iArray[i]);
            // The plugin's index is copied from the historic indicator's getIndex, not taken from
            // its position in the array.
            pi.setIndex(iArray[i].getIndex());
        }
        MesNumberAxis mtbf_mtbs_axis = MesAxisFactory.createDefaultAxis();
        MesNumberAxis mttr_mtti_axis = MesAxisFactory.createDefaultAxis();
        // Two axes only: position 0 serves MTBF and MTBS, position 1 serves MTTR and MTTI.
        axis = new MesNumberAxis[]{mtbf_mtbs_axis, mttr_mtti_axis};
    }

    /**
     * Crea un listado de {@link PluginIndicator}'s en el orden de los
     * indicadores.
     */
    @Override
    @Deprecated
    public List<PluginIndicator> getOrderIndicators() {
        List<PluginIndicator> list = new ArrayList<>();
        // A new list is built on each call, so callers may change it without touching piArray.
        list.addAll(Arrays.asList(piArray));
        return list;
    }

    @Override
    public PluginIndicator[] getOrderIndicatorsArray() {
        // Returns the internal array itself; callers share it with the singleton and must not
        // reorder or replace its elements.
        return piArray;
    }

    @Override
    public PluginIndicator getPluginIndicator(int i) {
        // Valid positions are 0 to 3; any other value throws.
        if (0 <= i && i < piArray.length) {
            return piArray[i];
        }
        throw new RuntimeException("Indice fuera de rango: " + i);
    }

    /**
     * Based on order of indicators.
     */
    @Override
    public MesNumberAxis getAxis(int i) {
        // Maps an indicator position to its axis: MTTI_INDEX (3) gives axis[1], MTBS_INDEX (1)
        // gives axis[0].
        switch (i) {
            case MTBF_INDEX:
                return axis[0];
            case MTBS_INDEX:
                return axis[0];
            case MTTR_INDEX:
                return axis[1];
            case MTTI_INDEX:
                return axis[1];
            default:
                throw new RuntimeException("Indice fuera de rango: " + i);
        }
    }

    /**
     * Based on {@link PluginIndicator}; isGoal is not used.
     */
    @Override
    public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
        // Matches with equals against the stored plugins. isGoal does not change the result, so a
        // goal series is drawn in the same color as its value series.
        if (pi.equals(piArray[MTBF_INDEX])) {
            return Color.BLUE;
        }
        if (pi.equals(piArray[MTBS_INDEX])) {
            return Color.GREEN;
        }
        if (pi.equals(piArray[MTTR_INDEX])) {
            return Color.RED;
        }
        if (pi.equals(piArray[MTTI_INDEX])) {
            return Color.ORANGE;
        }
        throw new RuntimeException("PluginIndicator fuera de rango: " + pi);
    }

    @Override
    public String getPlotSymbol(PluginIndicator pi) {
        // Symbols go through Keys.get, so the text returned is the lookup result for each
        // bracketed key.
        if (pi.equals(piArray[MTBF_INDEX])) {
            return Keys.get("(MTBF)");
        }
        if (pi.equals(piArray[MTBS_INDEX])) {
            return Keys.get("(MTBS)");
        }
        if (pi.equals(piArray[MTTR_INDEX])) {
            return Keys.get("(MTTR)");
        }
        if (pi.equals(piArray[MTTI_INDEX])) {
            return Keys.get("(MTTI)");
        }
        throw new RuntimeException("PluginIndicator fuera de rango: " + pi);
    }

    @Override
    public MesNumberAxis[] getMesNumberAxis() {
        // Returns the internal two-element axis array in the order built by the constructor.
        return axis;
    }

    @Override
    public String getMesAxisName(int axisIndex) {
        // Accepts 0 to 3. 0 gives the MTBF text, 1 and 2 both give the MTTR text, and 3 gives the
        // MTTI text; any other index throws.
        switch (axisIndex) {
            case 0:
                return Utilities.getString("MTBF");
            case 1:
                return Utilities.getString("MTTR");
            case 2:
                return Utilities.getString("MTTR");
            case 3:
                return Utilities.getString("MTTI");
            default:
                throw new RuntimeException("Indice fuera de rango: " + axisIndex);
        }
    }
}
