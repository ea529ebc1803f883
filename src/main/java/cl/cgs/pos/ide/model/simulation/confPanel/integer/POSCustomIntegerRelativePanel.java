/*
 * Binds the points editor to an IntegerRelativeDistribution: an integer value column and a Double
 * probability column. Each probability is unwrapped from Probability for display and wrapped again
 * when applied. As in the absolute panel, load runs only once dist is assigned, and rows are
 * stored in a TreeMap keyed by value.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.integer;

import cl.cgs.math.distributions.integer.IntegerRelativeDistribution;
import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.ide.model.simulation.confPanel.POSPointsConfPanel;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Edits a custom integer distribution (occurrences) given by values and the probability of each
 * (they must add up to 1).
 */
@SuppressWarnings("serial")
public class POSCustomIntegerRelativePanel extends POSPointsConfPanel {

    private final IntegerRelativeDistribution dist;

    public POSCustomIntegerRelativePanel(Window parent, IntegerRelativeDistribution dist) {
        super(parent, POSKey.Probabilidad, Integer.class, Double.class);
        this.dist = dist;
        load();
    }

    @Override
    protected List<Object[]> getPoints() {
        List<Object[]> rows = new ArrayList<Object[]>();
        if (dist.getRelativeData() != null) {
            for (Map.Entry<Integer, Probability> e : dist.getRelativeData().entrySet()) {
                // Shown as a plain double, which matches the Double class the weight column
                // declares, so the table can edit it.
                rows.add(new Object[] {e.getKey(), e.getValue().doubleValue()});
            }
        }
        return rows;
    }

    @Override
    protected void setPoints(List<Object[]> rows) throws Exception {
        TreeMap<Integer, Probability> data = new TreeMap<Integer, Probability>();
        for (Object[] row : rows) {
            // Duplicate values keep the probability of the last row. Whether the probabilities are
            // valid, including their sum, is left to Probability and setRelativeData, whose
            // exception apply reports.
            data.put((Integer) row[0], new Probability((Double) row[1]));
        }
        // A rejection here leaves the table as typed and shows the exception message through
        // apply.
        dist.setRelativeData(data);
    }
}
