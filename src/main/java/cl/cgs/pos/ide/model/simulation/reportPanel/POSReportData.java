/*
 * Mutable holder for the results of one simulation, read by the report panels. Each field has a
 * plain getter and setter with no checks, so any of them may be null until set. Four of its
 * getters implement IPOSSimulationReportData, which POSTableInputModel reads to fill the report's
 * input table, while the indicator array and the map drive the tabs of POSReportPanel.
 */
package cl.cgs.pos.ide.model.simulation.reportPanel;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Everything a simulation report shows: the node simulated, when, with which calculation type,
 * years and iterations, how long it took, and the value of each indicator at every iteration.
 */
public class POSReportData implements IPOSSimulationReportData {

    /**
     * The node object itself; its name is a separate field, and that name is what
     * getSelectedNodeName returns.
     */
    private POSTreeNode simulableNode;
    private String simulableNodeName;
    private Date date;
    private POSCalculationType calcType;
    /**
     * Years and iterations are kept as display text, not as numbers.
     */
    private String years;
    private String iterations;
    private String printableSimulationTime;
    /**
     * POSReportPanel creates its tabs in the order of this array.
     */
    private POSIndicator[] indicators;
    /**
     * For each indicator, its value at every iteration; POSReportPanel gives no tab to an
     * indicator without an entry here.
     */
    private Map<POSIndicator, List<SimplePoint>> mapData;

    public POSTreeNode getSimulableNode() {
        return simulableNode;
    }

    public void setSimulableNode(POSTreeNode simulableNode) {
        this.simulableNode = simulableNode;
    }

    public String getSimulableNodeName() {
        return simulableNodeName;
    }

    public void setSimulableNodeName(String simulableNodeName) {
        this.simulableNodeName = simulableNodeName;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public POSCalculationType getCalcType() {
        return calcType;
    }

    public void setCalcType(POSCalculationType calcType) {
        this.calcType = calcType;
    }

    @Override
    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    @Override
    public String getIterations() {
        return iterations;
    }

    public void setIterations(String iterations) {
        this.iterations = iterations;
    }

    @Override
    public String getPrintableSimulationTime() {
        return printableSimulationTime;
    }

    public void setPrintableSimulationTime(String printableSimulationTime) {
        this.printableSimulationTime = printableSimulationTime;
    }

    public POSIndicator[] getIndicators() {
        return indicators;
    }

    public void setIndicators(POSIndicator[] indicators) {
        this.indicators = indicators;
    }

    public Map<POSIndicator, List<SimplePoint>> getMapData() {
        return mapData;
    }

    public void setMapData(Map<POSIndicator, List<SimplePoint>> mapData) {
        this.mapData = mapData;
    }

    /**
     * Name of the node simulated.
     */
    @Override
    public String getSelectedNodeName() {
        // setSimulableNode does not update this name, so both setters are needed for the report to
        // name the node.
        return simulableNodeName;
    }
}
