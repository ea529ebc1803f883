/*
 * Carries the iteration count, printable elapsed time and result points of one LCC simulation into
 * the report panel; values are set once in the constructor and only read back. The node name and
 * years asked for by IPOSSimulationReportData are returned as empty strings, and the title is
 * fixed.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.ide.model.simulation.reportPanel.IPOSSimulationReportData;

import java.util.List;

/**
 * <b>LCCSimpleSimulationReportData</b>.
 */

public class LCCSimpleSimulationReportData implements IPOSSimulationReportData {

    private String iterations;
    private String time;
    private List<SimplePoint> points;

    public LCCSimpleSimulationReportData (String iterations, String time,
        List<SimplePoint> points) {
        this.iterations = iterations;
        this.time       = time;
        this.points     = points;
    }

    public String getSelectedNodeName () {
        return "";
    }

    public String getIterations () {
        return iterations;
    }

    public String getYears () {
        return "";
    }

    public String getPrintableSimulationTime () {
        return time;
    }

    String getTitle() {
        return "Simulacion LCC VAN";
    }

    List<SimplePoint> getPoints () {
        return points;
    }
}
