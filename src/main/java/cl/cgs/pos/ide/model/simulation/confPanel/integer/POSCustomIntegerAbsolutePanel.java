/*
 * Binds the points editor to an IntegerAbsoluteDistribution, with integer columns for the value
 * and for its frequency. Rows are read from, and written back to, the distribution's map of value
 * to count. load runs at the end of the constructor, once dist is assigned, because the base
 * constructor runs too early to call it.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.integer;

import cl.cgs.math.distributions.integer.IntegerAbsoluteDistribution;
import cl.cgs.pos.ide.model.simulation.confPanel.POSPointsConfPanel;
import cl.cgs.pos.utilities.POSKey;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Edits a custom integer distribution (occurrences) given by values and how many times each was
 * seen.
 */
@SuppressWarnings("serial")
public class POSCustomIntegerAbsolutePanel extends POSPointsConfPanel {

    private final IntegerAbsoluteDistribution dist;

    public POSCustomIntegerAbsolutePanel(Window parent, IntegerAbsoluteDistribution dist) {
        super(parent, POSKey.get("Frecuencia"), Integer.class, Integer.class);
        this.dist = dist;
        load();
    }

    @Override
    protected List<Object[]> getPoints() {
        List<Object[]> rows = new ArrayList<Object[]>();
        // A null map yields an empty table instead of a failure.
        if (dist.getAbsoluteData() != null) {
            for (Map.Entry<Integer, Integer> e : dist.getAbsoluteData().entrySet()) {
                rows.add(new Object[] {e.getKey(), e.getValue()});
            }
        }
        return rows;
    }

    @Override
    protected void setPoints(List<Object[]> rows) throws Exception {
        // Keyed by value in a TreeMap, so rows with the same value collapse to the last one: rows
        // (2, 5) and (2, 7) leave 2 mapped to 7.
        TreeMap<Integer, Integer> data = new TreeMap<Integer, Integer>();
        for (Object[] row : rows) {
            data.put((Integer) row[0], (Integer) row[1]);
        }
        // Any exception thrown here propagates to apply in the base panel, which shows its message
        // and keeps the user's rows.
        dist.setAbsoluteData(data);
    }
}
