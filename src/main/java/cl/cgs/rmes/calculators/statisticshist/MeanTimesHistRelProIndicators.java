package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.Mtbf;
import cl.cgs.rmes.historicCore.indicator.Mtbow;
import cl.cgs.rmes.historicCore.indicator.Mtbs;
import cl.cgs.rmes.historicCore.indicator.Mtti;
import cl.cgs.rmes.historicCore.indicator.Mttow;
import cl.cgs.rmes.historicCore.indicator.Mttr;
import cl.cgs.rmes.ide.chartThemes.axis.MesAxisFactory;
import cl.cgs.rmes.ide.chartThemes.axis.MesNumberAxis;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Singleton with the mean-time indicators of the RelPro report: those of
 * {@link MeanTimesHistIndicators} (MTBF, MTBS, MTTR, MTTI, same indices) followed by MTBOW and
 * MTTOW. Callers rely on index 0 being MTBF and index 2 being MTTR.
 */
public class MeanTimesHistRelProIndicators implements IContainerIndicators {

    /**
     * Not final, and null until the first getInstance call.
     */
    private static MeanTimesHistRelProIndicators instance;
    public static final int MTBF_INDEX = 0;
    public static final int MTBS_INDEX = 1;
    public static final int MTTR_INDEX = 2;
    public static final int MTTI_INDEX = 3;
    public static final int MTBOW_INDEX = 4;
    public static final int MTTOW_INDEX = 5;
    private final MesNumberAxis[] axis;
    private final PluginIndicator[] piArray;

    /**
     * Lazily creates the single instance without synchronization, so it is meant to be called from
     * one thread.
     */
    public static MeanTimesHistRelProIndicators getInstance() {
        if (instance == null) {
            instance = new MeanTimesHistRelProIndicators();
        }
        return instance;
    }

    private MeanTimesHistRelProIndicators() {
        // Each key becomes "mes.statisticshist." plus the entry, e.g. "mes.statisticshist.mtbow".
        // The first four entries give the same keys as MeanTimesHistIndicators.
        String[] keys = {"mtbf", "mtbs", "mttr", "mtti", "mtbow", "mttow"};
        String[] names = {Keys.MTBF, Keys.MTBS, Keys.MTTR, Keys.MTTI, Keys.MTBOW, Keys.MTTOW};
        // Paired by position with keys and names; the order must match the *_INDEX constants.
        IIndicator[] iArray = new IIndicator[]{
            Mtbf.getInstance(),
            Mtbs.getInstance(),
            Mttr.getInstance(),
            Mtti.getInstance(),
            Mtbow.getInstance(),
            Mttow.getInstance()};
        // Sized from iArray, so keys and names need at least as many entries, in the same order.
        piArray = new PluginIndicator[iArray.length];
        for (int i = 0; i < iArray.length; i++) {
            PluginIndicator pi = new PluginIndicator();
            pi.setKey("mes.statisticshist." + keys[i]);
            pi.setName(names[i]);
            pi.setIndicator(iArray[i]);
            // The index comes from the core indicator and can differ from the position in piArray,
            // which is what getAxis and indexOf use.
            pi.setIndex(iArray[i].getIndex());
            piArray[i] = pi;
        }
        // Two shared axes: index 0 for the "time between" indicators, index 1 for the "time to"
        // ones.
        axis = new MesNumberAxis[]{MesAxisFactory.createDefaultAxis(), MesAxisFactory.createDefaultAxis()};
    }

    @Override
    @Deprecated
    public List<PluginIndicator> getOrderIndicators() {
        // A fresh list on each call. The PluginIndicator objects are shared with piArray.
        return new ArrayList<PluginIndicator>(Arrays.asList(piArray));
    }

    /**
     * Returns the internal array itself, so changes made by a caller reach this singleton.
     */
    @Override
    public PluginIndicator[] getOrderIndicatorsArray() {
        return piArray;
    }

    @Override
    public PluginIndicator getPluginIndicator(int i) {
        // Valid positions are 0 to 5, matching the *_INDEX constants.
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
        // The grouping must agree with getMesAxisName: axis 0 is named after MTBF, MTBS and MTBOW,
        // and axis 1 after MTTR, MTTI and MTTOW.
        switch (i) {
            case MTBF_INDEX:
            case MTBS_INDEX:
            case MTBOW_INDEX:
                return axis[0];
            case MTTR_INDEX:
            case MTTI_INDEX:
            case MTTOW_INDEX:
                return axis[1];
            default:
                throw new RuntimeException("Indice fuera de rango: " + i);
        }
    }

    /**
     * Returns the first position whose entry equals pi, by PluginIndicator.equals. It throws when
     * there is none, so getPlotColor and getPlotSymbol also throw for indicators not held here.
     */
    private int indexOf(PluginIndicator pi) {
        for (int i = 0; i < piArray.length; i++) {
            if (pi.equals(piArray[i])) {
                return i;
            }
        }
        throw new RuntimeException("PluginIndicator fuera de rango: " + pi);
    }

    /**
     * Based on {@link PluginIndicator}; isGoal is not used. The colours of the first four are
     * those of {@link MeanTimesHistIndicators}; MTBOW and MTTOW use the ones of the RelPro chart.
     */
    @Override
    public Color getPlotColor(PluginIndicator pi, boolean isGoal) {
        switch (indexOf(pi)) {
            case MTBF_INDEX:
                return Color.BLUE;
            case MTBS_INDEX:
                return Color.GREEN;
            case MTTR_INDEX:
                return Color.RED;
            case MTTI_INDEX:
                return Color.ORANGE;
            case MTBOW_INDEX:
                return Color.CYAN;
            default:
                // indexOf only returns 0 to 5, so this branch is reached only for MTTOW_INDEX.
                return Color.MAGENTA;
        }
    }

    @Override
    public String getPlotSymbol(PluginIndicator pi) {
        // Ordered like piArray and indexed by position; adding an indicator needs a symbol here at
        // the same place.
        String[] symbols = {"(MTBF)", "(MTBS)", "(MTTR)", "(MTTI)", "(MTBOW)", "(MTTOW)"};
        return Keys.get(symbols[indexOf(pi)]);
    }

    @Override
    public MesNumberAxis[] getMesNumberAxis() {
        return axis;
    }

    /**
     * Name of the shared axis: 0 for the "time between" group, 1 for the "time to" group.
     */
    @Override
    public String getMesAxisName(int axisIndex) {
        switch (axisIndex) {
            case 0:
                // Axis names are the Keys constants joined with " / ", in the same order as the
                // indicators on that axis.
                return Keys.MTBF + " / " + Keys.MTBS + " / " + Keys.MTBOW;
            case 1:
                return Keys.MTTR + " / " + Keys.MTTI + " / " + Keys.MTTOW;
            default:
                throw new RuntimeException("Indice fuera de rango: " + axisIndex);
        }
    }
}
