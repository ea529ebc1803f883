/*
 * Pairs a report name with a POSReportData and writes both to an ODB element. Plain attributes
 * hold the node reference, date, calculation type and the years, iterations and time texts. Each
 * indicator's values go into their own group, named "values" plus the indicator name, and a
 * separate "indicators" group lists the names. restore reads that names group first and then looks
 * up each value group by name to rebuild the points map. Only each point's value is kept.
 */
package cl.cgs.pos.ide.model.reports;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.model.simulation.reportPanel.POSReportData;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simulation report saved in the workspace under a name: the name plus the simulation results
 * (node, date, calculation type, years, iterations, time and the value of each indicator at every
 * iteration).
 */
public class POSSimulationReport implements ODBPersistent {

    private String name;
    private POSReportData reportData;

    /**
     * Leaves name and report data null until restore or setName fills them.
     */
    public POSSimulationReport() {
    }

    public POSSimulationReport(String name, POSReportData reportData) {
        this.name = name;
        this.reportData = reportData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public POSReportData getReportData() {
        return reportData;
    }

    /**
     * The list of the manager dialog shows the report by its name.
     */
    @Override
    public String toString() {
        // A report with no name yet shows as the string "null".
        return name;
    }

    public POSSimulationReport duplicate() {
        // The copy gets the same POSReportData object, so changes to the data show in both
        // reports.
        return new POSSimulationReport(name, reportData);
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        ODBElement e = odbc.createElement(getDescriptorName());
        e.setAttribute("name", name);
        // Without report data only the name is written. restore then builds an empty POSReportData
        // with empty strings, a null date and type, and no indicators.
        if (reportData != null) {
            if (reportData.getSimulableNode() != null) {
                e.setReference("simulableNode", reportData.getSimulableNode(), odbc);
            }
            e.setAttribute("simulableNodeName", reportData.getSimulableNodeName());
            if (reportData.getDate() != null) {
                e.setAttribute("date", reportData.getDate());
            }
            if (reportData.getCalcType() != null) {
                // The calculation type is stored by its enum constant name and restored with
                // valueOf.
                e.setAttribute("calcType", reportData.getCalcType().name());
            }
            e.setAttribute("years", reportData.getYears());
            e.setAttribute("iterations", reportData.getIterations());
            e.setAttribute("printableSimulationTime", reportData.getPrintableSimulationTime());
            POSIndicator[] indicators = reportData.getIndicators();
            List<String> indicatorNames = new ArrayList<String>();
            if (indicators != null) {
                for (POSIndicator indicator : indicators) {
                    indicatorNames.add(indicator.name());
                    List<Double> values = new ArrayList<Double>();
                    // A missing map or a missing entry for an indicator still writes an empty
                    // value group, which restores as an empty point list.
                    List<SimplePoint> points = reportData.getMapData() == null ? null : reportData.getMapData().get(indicator);
                    if (points != null) {
                        for (SimplePoint p : points) {
                            values.add(p.getValue());
                        }
                    }
                    // For example an indicator named X keeps its values in the group "valuesX".
                    e.addGroup("values" + indicator.name(), "value", values, odbc);
                }
            }
            e.addGroup("indicators", "indicator", indicatorNames, odbc);
        }
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "POSSimulationReport";
    }

    @Override
    public void restore(ODBElement e, ODBContext odbc) throws ODBException {
        // Missing attributes fall back to "" for the texts and null for the date and calculation
        // type.
        name = e.getAttribute("name", "");
        reportData = new POSReportData();
        reportData.setSimulableNode((POSTreeNode) e.getReference("simulableNode", odbc, true));
        reportData.setSimulableNodeName(e.getAttribute("simulableNodeName", ""));
        reportData.setDate(e.getAttributeAsDate("date", null));
        String calcType = e.getAttribute("calcType", null);
        reportData.setCalcType(calcType == null ? null : POSCalculationType.valueOf(calcType));
        reportData.setYears(e.getAttribute("years", ""));
        reportData.setIterations(e.getAttribute("iterations", ""));
        reportData.setPrintableSimulationTime(e.getAttribute("printableSimulationTime", ""));
        List<String> indicatorNames = e.getGroup("indicators", new ArrayList<String>(), String.class);
        POSIndicator[] indicators = new POSIndicator[indicatorNames.size()];
        Map<POSIndicator, List<SimplePoint>> mapData = new HashMap<POSIndicator, List<SimplePoint>>();
        for (int i = 0; i < indicators.length; i++) {
            // valueOf throws IllegalArgumentException for a saved name that is no longer a
            // POSIndicator constant.
            indicators[i] = POSIndicator.valueOf(indicatorNames.get(i));
            List<Double> values = e.getGroup("values" + indicators[i].name(), new ArrayList<Double>(), Double.class);
            List<SimplePoint> points = new ArrayList<SimplePoint>();
            for (Double v : values) {
                // Points are rebuilt from the saved value alone, since nothing else of a
                // SimplePoint was written.
                points.add(new SimplePoint(v));
            }
            mapData.put(indicators[i], points);
        }
        reportData.setIndicators(indicators);
        reportData.setMapData(mapData);
    }
}
