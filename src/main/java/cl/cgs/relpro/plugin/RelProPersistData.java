/*
 * Holds two maps that the reliability-production report stores with the plant through the ODB
 * persistence layer: values keyed by date, and integer limits keyed by an integer code. persist
 * writes both maps into one element named by getDescriptorName. restore reads them back into fresh
 * HashMaps, so the descriptor name and the keys "realProduction" and "maximos" must match on both
 * sides. The getters return the field references themselves, so a caller that changes a returned
 * map changes what the next persist writes.
 */
package cl.cgs.relpro.plugin;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * What the reliability-production report keeps on the plant: the real production by date and the
 * top-N limits of its reports (0 = maintenance, 1 = critical, 2 = pareto).
 */
public class RelProPersistData implements ODBPersistent {

    private Map<Date, Double> realProduction = new HashMap<Date, Double>();
    private Map<Integer, Integer> maximos = new HashMap<Integer, Integer>();

    public Map<Date, Double> getRealProduction() {
        return realProduction;
    }

    void setRealProduction(Map<Date, Double> realProduction) {
        this.realProduction = realProduction;
    }

    public Map<Integer, Integer> getMaximos() {
        return maximos;
    }

    void setMaximos(Map<Integer, Integer> maximos) {
        // A null argument is replaced by an empty map, and restore also assigns a new map, so
        // maximos is never null when persist adds it.
        this.maximos = maximos == null ? new HashMap<Integer, Integer>() : maximos;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement element = ctx.createElement(getDescriptorName());
        // realProduction can be null, because setRealProduction has no guard; in that case the
        // entry is left out of the element.
        if (realProduction != null) {
            element.addMap("realProduction", realProduction, ctx, Date.class, Double.class);
        }
        element.addMap("maximos", maximos, ctx, Integer.class, Integer.class);
        return element;
    }

    @Override
    public String getDescriptorName() {
        return "RelProPersistData";
    }

    @Override
    public void restore(ODBElement element, ODBContext ctx) throws ODBException {
        // Fresh maps replace the current ones before getMap fills them, so nothing from the
        // earlier state survives a restore, and realProduction is non-null afterwards even if it
        // was null when persisted.
        realProduction = new HashMap<Date, Double>();
        element.getMap("realProduction", realProduction, Date.class, Double.class);
        maximos = new HashMap<Integer, Integer>();
        element.getMap("maximos", maximos, Integer.class, Integer.class);
    }
}
