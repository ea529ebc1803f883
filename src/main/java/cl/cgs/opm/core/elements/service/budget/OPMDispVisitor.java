/*
 * Appends one availability, one usage and one effective-usage value per visited node to lists
 * keyed by nickname in three maps. The maps are normally the ones seeded by OPMTotalVisitor.
 * setMetric must be called before each preOrden pass, because visit reads the current metric map
 * through node.getAsSubsystem(). The getters return the same live maps that were passed to the
 * constructor.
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

public class OPMDispVisitor implements IOPMVisitor<OPMSystem> {

    private final HashMap<String, Object> map;
    private final HashMap<String, Object> util;
    private final HashMap<String, Object> efectiva;

    /**
     * Null until setMetric is called; visiting before that, or visiting a node whose subsystem has
     * no entry, throws a NullPointerException.
     */
    private Map<Subsystem, ISsMetric> metric;

    public OPMDispVisitor(HashMap<String, Object> map, HashMap<String, Object> util, HashMap<String, Object> efectiva) {
        this.map = map;
        this.util = util;
        this.efectiva = efectiva;
    }

    @Override
    public void visit(OPMSystem node) {
        if (map.containsKey(node.getNickname())) {
            // Raw cast: the stored value must be a list that accepts Double, such as the
            // ArrayLists OPMTotalVisitor creates.
            List<Double> lista = (List) map.get(node.getNickname());
            double value = metric.get(node.getAsSubsystem()).getAvailability();
            lista.add(value);
        } else {
            List<Double> lista = new ArrayList<>();
            double value = metric.get(node.getAsSubsystem()).getAvailability();
            lista.add(value);
            map.put(node.getNickname(), lista);
        }

        if (util.containsKey(node.getNickname())) {
            List<Double> lista = (List) util.get(node.getNickname());
            double value = metric.get(node.getAsSubsystem()).getUsage();
            lista.add(value);
        } else {
            List<Double> lista = new ArrayList<>();
            double value = metric.get(node.getAsSubsystem()).getUsage();
            lista.add(value);
            util.put(node.getNickname(), lista);

        }

        if (efectiva.containsKey(node.getNickname())) {
            List<Double> lista = (List) efectiva.get(node.getNickname());
            double value = metric.get(node.getAsSubsystem()).getEffectiveUsage();
            lista.add(value);
        } else {
            List<Double> lista = new ArrayList<>();
            double value = metric.get(node.getAsSubsystem()).getEffectiveUsage();
            lista.add(value);
            efectiva.put(node.getNickname(), lista);
        }

    }

    /**
     * Only the reference is stored and it is replaced on every call, so each pass reads the month
     * set just before it.
     */
    public void setMetric(Map<Subsystem, ISsMetric> metric) {
        this.metric = metric;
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
