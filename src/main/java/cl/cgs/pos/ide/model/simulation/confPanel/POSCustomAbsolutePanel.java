/*
 * Shows a ContinuousAbsoluteDistribution as rows of value and frequency, using the table of the
 * points panel it extends. getPoints turns the distribution's map into rows, and setPoints builds
 * a sorted map from the edited rows and sets it on the distribution.
 */
package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.math.distributions.continuous.ContinuousAbsoluteDistribution;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Edits a custom continuous distribution given by values and how many times each was seen.
 */
@SuppressWarnings("serial")
public class POSCustomAbsolutePanel extends POSPointsConfPanel {

    private final ContinuousAbsoluteDistribution dist;

    public POSCustomAbsolutePanel(Window parent, ContinuousAbsoluteDistribution dist) {
        // The columns are typed Double and Integer, which matches the casts in setPoints.
        super(parent, POSKey.get("Frecuencia"), Double.class, Integer.class);
        this.dist = dist;
        load();
    }

    @Override
    protected List<Object[]> getPoints() {
        List<Object[]> rows = new ArrayList<Object[]>();
        // A distribution with no data yet gives an empty table.
        if (dist.getAbsoluteData() != null) {
            for (Map.Entry<Double, Integer> e : dist.getAbsoluteData().entrySet()) {
                rows.add(new Object[] {e.getKey(), e.getValue()});
            }
        }
        return rows;
    }

    @Override
    protected void setPoints(List<Object[]> rows) throws Exception {
        // The TreeMap sorts rows by value, and a repeated value keeps its last frequency. For
        // example, rows (2.0,3), (1.0,5), (2.0,4) become {1.0=5, 2.0=4}.
        TreeMap<Double, Integer> data = new TreeMap<Double, Integer>();
        for (Object[] row : rows) {
            data.put((Double) row[0], (Integer) row[1]);
        }
        dist.setAbsoluteData(data);
    }
}
