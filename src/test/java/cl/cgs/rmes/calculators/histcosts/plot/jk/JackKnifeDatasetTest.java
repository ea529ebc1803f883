/*
 * Builds a Jack-Knife dataset of four cost points. finish sets the quadrant limits at the mean
 * intervention and opportunity costs, assigns each point a category, and exposes its coordinates
 * on a log scale. The second test removes one point and adds another, then calls reprocess to
 * recompute the limits and categories.
 */
package cl.cgs.rmes.calculators.histcosts.plot.jk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.rmes.calculators.jackknife.JackKnifeCategory;

import org.junit.jupiter.api.Test;

/**
 * Costs Jack-Knife of four elements (intervention, opportunity): A (100, 900), B (300, 100),
 * C (500, 700), D (100, 100). Averages 250 and 450: A acute, B chronic, C acute-chronic, D under
 * control; points are drawn at the logarithms.
 */
class JackKnifeDatasetTest {

    private static JackKnifeDataset dataset() {
        // Points keep insertion order; each acts as its own series with one item, so getX(i, 0) is
        // point i's log intervention cost.
        JackKnifeDataset dataset = new JackKnifeDataset();
        dataset.addPoint(new CostsJkPlotPoint("A", "A", "A", 100, 900));
        dataset.addPoint(new CostsJkPlotPoint("B", "B", "B", 300, 100));
        dataset.addPoint(new CostsJkPlotPoint("C", "C", "C", 500, 700));
        dataset.addPoint(new CostsJkPlotPoint("D", "D", "D", 100, 100));
        // The limits and categories are read only after this call.
        dataset.finish();
        return dataset;
    }

    @Test
    void quadrantsFromTheAverageCosts() {
        JackKnifeDataset dataset = dataset();
        // (100 + 300 + 500 + 100) / 4 = 250 and (900 + 100 + 700 + 100) / 4 = 450.
        assertEquals(250, dataset.getXLimit(), 1e-9);
        assertEquals(450, dataset.getYLimit(), 1e-9);
        assertEquals(Math.log(250), dataset.getXlogLimit(), 1e-12);
        // A sits below the x limit and above the y limit (100 < 250, 900 > 450); B is the reverse
        // (300 > 250, 100 < 450).
        assertEquals(JackKnifeCategory.AGUDO, dataset.getPoint(0).getCategory());
        assertEquals(JackKnifeCategory.CRONICO, dataset.getPoint(1).getCategory());
        assertEquals(JackKnifeCategory.AGUDO_CRONICO, dataset.getPoint(2).getCategory());
        assertEquals(JackKnifeCategory.BAJO_CONTROL, dataset.getPoint(3).getCategory());
        // 100 intervention + 900 opportunity.
        assertEquals(1000, dataset.getPoint(0).getTotalCost(), 1e-9);
        assertEquals(Math.log(500), dataset.getX(2, 0).doubleValue(), 1e-12);
        // The lowest opportunity cost is 100 (B and D) and the highest is 900 (A).
        assertEquals(Math.log(100), dataset.getYlogMin(), 1e-12);
        assertEquals(Math.log(900), dataset.getYlogMax(), 1e-12);
    }

    @Test
    void removingAPointMovesTheAveragesAndAZeroCostIsNotDrawn() {
        JackKnifeDataset dataset = dataset();
        // After removing C, D moves to index 2 and the new point E lands at index 3.
        dataset.remove(2);
        dataset.addPoint(new CostsJkPlotPoint("E", "E", "E", 0, 500));
        dataset.reprocess();
        // A, B, D, E: averages 125 and 400; B (300, 100) stays chronic, E (0, 500) is acute
        assertEquals(125, dataset.getXLimit(), 1e-9);
        assertEquals(400, dataset.getYLimit(), 1e-9);
        assertEquals(JackKnifeCategory.CRONICO, dataset.getPoint(1).getCategory());
        assertEquals(JackKnifeCategory.AGUDO, dataset.getPoint(3).getCategory());
        // log(0) would be negative infinity; the dataset gives NaN instead, so the point has no x
        // position.
        assertTrue(Double.isNaN(dataset.getX(3, 0).doubleValue()));
    }
}
