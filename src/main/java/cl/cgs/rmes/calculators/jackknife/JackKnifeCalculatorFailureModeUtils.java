package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Builds the jack-knife dispersion dataset of failure modes: one series per failure mode with a
 * single point (number of failures, MTTR), or their natural logarithms.
 */
public final class JackKnifeCalculatorFailureModeUtils {

    private JackKnifeCalculatorFailureModeUtils() {
    }

    /**
     * Series are ordered by total downtime (n x MTTR), largest first, as in the jack-knife chart.
     * The averages of the data are recalculated in the chosen scale.
     */
    public static MesXYDataset createDataset(final JackKnifeDispData jkDispData, boolean disableLogN) {
        MesXYDataset dataset = new MesXYDataset("Jack Knife");
        if (jkDispData == null || jkDispData.getData() == null) {
            return dataset;
        }
        // Must be set before getMc and getMttr are read, so the points use the chosen scale.
        jkDispData.setDisableUseLn(disableLogN);
        final Map<JackKnifeComparable, DispData> data = jkDispData.getData();
        List<JackKnifeComparable> sorted = new ArrayList<JackKnifeComparable>(data.keySet());
        Collections.sort(sorted, (o1, o2) -> -Double.compare(data.get(o1).getMttrXn(), data.get(o2).getMttrXn()));
        for (JackKnifeComparable c : sorted) {
            // One series per element, named by its toString, so each point can be shown or hidden
            // on its own.
            MesXYSeries serie = new MesXYSeries(c.toString());
            serie.add(jkDispData.getMc(c), jkDispData.getMttr(c));
            dataset.addSeries(serie);
        }
        return dataset;
    }
}
