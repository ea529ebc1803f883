/*
 * Builds three new maps from a per-subsystem metric map. Each map is keyed by node nickname and
 * holds a one-element list: availability, usage or effective usage for that node's subsystem. The
 * lists are ArrayLists so that OPMDispVisitor can later append monthly values to them.
 */
package cl.cgs.opm.core.elements.service.budget;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OPMTotalVisitor implements IOPMVisitor<OPMSystem> {
 
    private final HashMap<String, Object> map;
    private final HashMap<String, Object> util;
    private final HashMap<String, Object> efectiva;
    /**
     * Looked up with node.getAsSubsystem(), so a node without an entry makes visit throw a
     * NullPointerException.
     */
    private final Map<Subsystem, ISsMetric> metric;

    public OPMTotalVisitor(Map<Subsystem, ISsMetric> metric) {

        this.map = new HashMap<>();
        this.util = new HashMap<>();
        this.efectiva = new HashMap<>();
        this.metric = metric;
    }

    @Override
    public void visit(OPMSystem node) {
        List<Double> disp = new ArrayList<>();
        disp.add(metric.get(node.getAsSubsystem()).getAvailability());

        List<Double> uti = new ArrayList<>();
        uti.add(metric.get(node.getAsSubsystem()).getUsage());

        List<Double> ue = new ArrayList<>();
        ue.add(metric.get(node.getAsSubsystem()).getEffectiveUsage());

        // put replaces earlier entries, so when two nodes share a nickname, the node visited last
        // wins.
        map.put(node.getNickName(), disp);
        util.put(node.getNickName(), uti);
        efectiva.put(node.getNickName(), ue);
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public HashMap<String, Object> getUtil() {
        return util;
    }

    public HashMap<String, Object> getEfectiva() {
        return efectiva;
    }

}
