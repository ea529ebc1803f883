/*
 * Holds one subsystem's metrics keyed by interval. The whole-span metric sits in its own field,
 * and each period's metric sits at the same position as its interval in the intervals list.
 * Lookups try object identity first and then equals, so an equal copy of a stored interval still
 * finds its metric. The two-argument constructor pre-sizes the metric slots so setMetric can fill
 * any period by index; the no-argument constructor starts both lists empty for restore.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Metricas de un subsistema calculadas en una propagacion: una para el intervalo completo y una
 * por cada intervalo (periodo), en el orden de la lista de intervalos.
 */
public class RmesPropagationReckoningData implements ODBPersistent {

    private IInterval fullInterval;
    private List<IInterval> intervals;
    private IMetric fullMetric;
    private List<IMetric> metrics;

    public RmesPropagationReckoningData() {
        this.intervals = new ArrayList<IInterval>();
        this.metrics = new ArrayList<IMetric>();
    }

    public RmesPropagationReckoningData(IInterval fullInterval, List<IInterval> intervals) {
        this.fullInterval = fullInterval;
        this.intervals = intervals;
        // The list gets one null slot per period, for example three periods give [null, null,
        // null]. Copying it into an ArrayList gives a regular list of that size, so setMetric can
        // set any period's slot by index.
        this.metrics = new ArrayList<IMetric>(Arrays.asList(new IMetric[intervals.size()]));
    }

    /**
     * Guarda la metrica del intervalo completo o de uno de los periodos.
     */
    public void setMetric(IInterval interval, IMetric metric) {
        // The full interval is matched by identity before the periods are searched. An equal but
        // distinct copy matches it only when no period equals it, so a single period spanning the
        // whole interval takes such a copy.
        if (interval == fullInterval) {
            fullMetric = metric;
            return;
        }
        int index = indexOf(interval);
        if (index >= 0) {
            metrics.set(index, metric);
        } else if (fullInterval != null && fullInterval.equals(interval)) {
            fullMetric = metric;
        } else {
            // An interval that matches neither a period nor the full interval is rejected here,
            // while getMetric answers null for the same case.
            throw new IllegalArgumentException("Intervalo no calculado: " + interval);
        }
    }

    public IMetric getMetric(IInterval interval) {
        if (interval == fullInterval) {
            return fullMetric;
        }
        int index = indexOf(interval);
        if (index >= 0) {
            return metrics.get(index);
        }
        if (fullInterval != null && fullInterval.equals(interval)) {
            return fullMetric;
        }
        return null;
    }

    /**
     * La metrica del periodo intvIndex de la lista de intervalos.
     */
    public IMetric getMetric(int intvIndex) {
        return metrics.get(intvIndex);
    }

    /**
     * The identity scan runs first so that, when two periods are equal, the exact object still
     * finds its own slot. The equals fallback returns the first equal period, or -1.
     */
    private int indexOf(IInterval interval) {
        for (int i = 0; i < intervals.size(); i++) {
            if (intervals.get(i) == interval) {
                return i;
            }
        }
        return intervals.indexOf(interval);
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setReference("fullInterval", fullInterval, ctx);
        e.addReferencesGroup("intervals", "interval", intervals, ctx);
        e.setReference("fullMetric", fullMetric, ctx);
        e.addReferencesGroup("metrics", "metric", metrics, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        // The runtime class name is used, so a subclass is stored under its own name.
        return this.getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        fullInterval = e.getReference("fullInterval", ctx, true);
        // Restore builds new lists instead of filling the old ones, so lists handed out by the
        // constructor are not changed.
        intervals = new ArrayList<IInterval>();
        e.getReferencesGroup("intervals", intervals, ctx);
        fullMetric = e.getReference("fullMetric", ctx, true);
        metrics = new ArrayList<IMetric>();
        e.getReferencesGroup("metrics", metrics, ctx);
    }
}
