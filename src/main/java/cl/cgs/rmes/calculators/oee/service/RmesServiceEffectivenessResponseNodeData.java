/*
 * Holds the chart data for one subsystem: the waterfall points and two maps from type code to
 * Pareto points, one for failure modes and one for nodes. The nickname is fixed at construction.
 * The getters hand out the live list and maps, which is how the visitor in
 * RmesServiceEffectiveness appends waterfall points directly.
 */
package cl.cgs.rmes.calculators.oee.service;

import cl.cgs.rmes.calculators.oee.WaterfallPoint;
import cl.cgs.rmes.calculators.pareto.sistemic.ParetoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesServiceEffectivenessResponseNodeData {
    
    private String nick;
    private List<WaterfallPoint> waterfallPoints;    
    private Map<String, List<ParetoPoint>> mapFailureModePoints;
    private Map<String, List<ParetoPoint>> mapNodePoints;
    
    /**
     * All three collections start empty, so the getters never return null unless a setter stores
     * null.
     */
    public RmesServiceEffectivenessResponseNodeData(String nick) {
        this.nick = nick;

        this.waterfallPoints = new ArrayList<WaterfallPoint>();
        this.mapFailureModePoints = new HashMap<String, List<ParetoPoint>>();
        this.mapNodePoints = new HashMap<String, List<ParetoPoint>>();
    }

    public String getNick() {
        return nick;
    }

    public List<WaterfallPoint> getWaterfallPoints() {
        return waterfallPoints;
    }

    /**
     * The setters replace the whole collection, so references obtained earlier no longer reflect
     * this object.
     */
    public void setWaterfallPoints(List<WaterfallPoint> waterfallPoints) {
        this.waterfallPoints = waterfallPoints;
    }

    public Map<String, List<ParetoPoint>> getMapFailureModePoints() {
        return mapFailureModePoints;
    }

    public void setMapFailureModePoints(Map<String, List<ParetoPoint>> mapFailureModePoints) {
        this.mapFailureModePoints = mapFailureModePoints;
    }

    public Map<String, List<ParetoPoint>> getMapNodePoints() {
        return mapNodePoints;
    }

    public void setMapNodePoints(Map<String, List<ParetoPoint>> mapNodePoints) {
        this.mapNodePoints = mapNodePoints;
    }

    /**
     * Replaces any list already stored under the same type code.
     */
    public void putFailureModePoints(String type, List<ParetoPoint> points) {
        this.mapFailureModePoints.put(type, points);
    }
    
    public void putNodePoints(String type, List<ParetoPoint> points) {
        this.mapNodePoints.put(type, points);
    }
    
    /**
     * Returns null for a type code with no entry; toJson relies on that to leave such a type out.
     */
    public List<ParetoPoint> getFailureModePointsByType(String type) {
        return this.mapFailureModePoints.get(type);
    }
    
    public List<ParetoPoint> getNodePointsByType(String type) {
        return this.mapNodePoints.get(type);
    }
    
    
}
