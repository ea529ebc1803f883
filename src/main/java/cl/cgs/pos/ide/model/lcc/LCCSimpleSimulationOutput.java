/*
 * Collects one point per simulated VAN; getPoints returns the live list, which the simulation core
 * appends to.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.math.distributions.tools.SimplePoint;

import java.util.ArrayList;
import java.util.List;

public class LCCSimpleSimulationOutput {
    private List<SimplePoint> points = new ArrayList<SimplePoint>();

    LCCSimpleSimulationOutput() {
    }

    List<SimplePoint> getPoints() {
        return points;
    }

}
