/*
 * Holds the result of an effectiveness request: one RmesServiceEffectivenessResponseNodeData per
 * subsystem nickname, plus the report name, selected type codes and interval. The JSON methods
 * read these together. The per-subsystem entry, the interval and the type list must all be set
 * before either method is called, as RmesServiceEffectiveness.serve does.
 */
package cl.cgs.rmes.calculators.oee.service;

import cl.cgs.engine.org.json.JSONObject;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoPoint;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesServiceEffectivenessResponse {

    /**
     * Keyed by subsystem nickname, so two subsystems with the same nickname share one entry.
     */
    private Map<String, RmesServiceEffectivenessResponseNodeData> map;
    private String reportName;
    private List<String> reportTypes;
    private IInterval interval;

    public RmesServiceEffectivenessResponse() {
        map = new HashMap<String, RmesServiceEffectivenessResponseNodeData>();
    }

    public Map<String, RmesServiceEffectivenessResponseNodeData> getMap() {
        return map;
    }

    /**
     * Returns null when no entry exists for the subsystem's nickname; the visitor uses this to
     * decide whether to create one.
     */
    public RmesServiceEffectivenessResponseNodeData getData(Subsystem ss) {
        return map.get(ss.getNickname());
    }

    public void putData(Subsystem ss, RmesServiceEffectivenessResponseNodeData data) {
        map.put(ss.getNickname(), data);
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public List<String> getReportTypes() {
        return reportTypes;
    }

    public void setReportTypes(List<String> reportTypes) {
        this.reportTypes = reportTypes;
    }

    public IInterval getInterval() {
        return interval;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }

    /**
     * Builds the full panel JSON for one subsystem: nickname, report name, formatted interval
     * bounds, waterfall points and one Pareto object per type code.
     */
    public JSONObject toJson(Subsystem ss) {
        JSONObject json = new JSONObject();

        RmesServiceEffectivenessResponseNodeData data = map.get(ss.getNickname());
        json.put("nick", ss.getNickname());
        json.put("reportName", reportName);
        json.put("from", DateFormatRmes.getInstance().format(interval.getFromAsDate()));
        json.put("to", DateFormatRmes.getInstance().format(interval.getToAsDate()));
        json.put("waterfallPlot", data.getWaterfallPoints());

        // ingresar todos los paretos por seccionalidad
        JSONObject systemicPlots = new JSONObject();
        // Types are walked in the order of reportTypes, so only types selected in the report can
        // appear.
        for (String rt : this.reportTypes) {

            // buscar datos del ss-x respecto al type
            List<ParetoPoint> mdfPoints = data.getMapFailureModePoints().get(rt);
            List<ParetoPoint> nodePoints = data.getMapNodePoints().get(rt);

            // si no existen los datos el panel estara vacio
            if (mdfPoints != null) {

                JSONObject plotByType = new JSONObject();
                plotByType.put("paretoMdf", mdfPoints);
                plotByType.put("paretoNodes", nodePoints);

                systemicPlots.put(rt, plotByType);
            }

        }
        json.put("systemicPlots", systemicPlots);

        return json;
    }

    /**
     * Builds a reduced JSON for one subsystem: nickname, interval bounds and only the failure-mode
     * Pareto of the type whose code matches "MC" ignoring case.
     */
    public JSONObject toJsonSystemicPlotsMC(Subsystem ss) {
        JSONObject json = new JSONObject();

        RmesServiceEffectivenessResponseNodeData data = map.get(ss.getNickname());
        json.put("nick", ss.getNickname());

        json.put("from", DateFormatRmes.getInstance().format(interval.getFromAsDate()));
        json.put("to", DateFormatRmes.getInstance().format(interval.getToAsDate()));

        // ingresar todos los paretos por seccionalidad
        JSONObject systemicPlots = new JSONObject();
        for (String rt : this.reportTypes) {

            // A code such as "mc" also matches; no other type is read here.
            if (rt.equalsIgnoreCase("MC")) {

                // buscar datos del ss-x respecto al type
                List<ParetoPoint> mdfPoints = data.getMapFailureModePoints().get(rt);

                // si no existen los datos el panel estara vacio
                if (mdfPoints != null) {
                    JSONObject plotByType = new JSONObject();
                    plotByType.put("paretoMdf", mdfPoints);
                    systemicPlots.put(rt, plotByType);
                }
                // The systemicPlots key is written only when an MC code is among the report types,
                // and it may then hold an empty object.
                json.put("systemicPlots", systemicPlots);

            }
        }
        return json;
    }
}
