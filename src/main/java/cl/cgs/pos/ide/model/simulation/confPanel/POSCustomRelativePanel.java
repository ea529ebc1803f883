/*
 * Shows a ContinuousRelativeDistribution as rows of value and probability, using the table of the
 * points panel it extends. getPoints unwraps each Probability into a plain double for editing.
 * setPoints wraps the edited numbers back into Probability objects in a sorted map and sets that
 * map on the distribution.
 */
package cl.cgs.pos.ide.model.simulation.confPanel;

import cl.cgs.math.distributions.continuous.ContinuousRelativeDistribution;
import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Edits a custom continuous distribution given by values and the probability of each (they must
 * add up to 1).
 */
@SuppressWarnings("serial")
public class POSCustomRelativePanel extends POSPointsConfPanel {

    private final ContinuousRelativeDistribution dist;

    public POSCustomRelativePanel(Window parent, ContinuousRelativeDistribution dist) {
        // Both columns are typed Double, matching the casts in setPoints.
        super(parent, POSKey.Probabilidad, Double.class, Double.class);
        this.dist = dist;
        load();
    }

    @Override
    protected List<Object[]> getPoints() {
        List<Object[]> rows = new ArrayList<Object[]>();
        // A distribution with no data yet gives an empty table.
        if (dist.getRelativeData() != null) {
            for (Map.Entry<Double, Probability> e : dist.getRelativeData().entrySet()) {
                // The table holds the probability as a plain double, so the Double column can edit
                // it directly.
                rows.add(new Object[] {e.getKey(), e.getValue().doubleValue()});
            }
        }
        return rows;
    }

    @Override
    protected void setPoints(List<Object[]> rows) throws Exception {
        // The TreeMap sorts rows by value, and a repeated value keeps its last probability. For
        // example, rows (0.5,0.2) and (0.5,0.3) become {0.5=0.3}.
        TreeMap<Double, Probability> data = new TreeMap<Double, Probability>();
        for (Object[] row : rows) {
            // If building a Probability throws, the loop stops before setRelativeData, so the
            // distribution keeps its old data.
            data.put((Double) row[0], new Probability((Double) row[1]));
        }
        dist.setRelativeData(data);
    }
}
