/*
 * Holds two production series keyed by date, real and meta, and converts them to and from ODB
 * elements. persist writes one element named by getDescriptorName with a map child for each
 * series. restore reads the same two child names back into fresh HashMaps, so the names used in
 * persist and restore must stay in step. Constructors and setters store the caller's map
 * references directly.
 */
package cl.cgs.rae.plugin;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RaePersistData implements ODBPersistent {

    private Map<java.util.Date, Double> realProduction;
    private Map<java.util.Date, Double> metaProduction;

    public RaePersistData(final Map<java.util.Date, Double> realProduction,
            final Map<java.util.Date, Double> metaProduction) {
        this.metaProduction = metaProduction;
        this.realProduction = realProduction;
    }

    /**
     * Starts with empty maps, so the getters return maps rather than null.
     */
    public RaePersistData() {
        this.realProduction = new HashMap<java.util.Date, Double>();
        this.metaProduction = new HashMap<java.util.Date, Double>();

    }

    /**
     * @return the realProduction
     */
    public Map<java.util.Date, Double> getRealProduction() {
        return realProduction;
    }

    /**
     * @param realProduction the realProduction to set
     */
    public void setRealProduction(final Map<java.util.Date, Double> realProduction) {
        this.realProduction = realProduction;
    }

    /**
     * @return the metaProduction
     */
    public Map<java.util.Date, Double> getMetaProduction() {
        return metaProduction;
    }

    /**
     * @param metaProduction the metaProduction to set
     */
    public void setMetaProduction(final Map<java.util.Date, Double> metaProduction) {
        this.metaProduction = metaProduction;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {

        ODBElement element = ctx.createElement(getDescriptorName());
        element.addMap("realProduction", this.realProduction, ctx, Date.class, Double.class);
        element.addMap("metaProduction", this.metaProduction, ctx, Date.class, Double.class);

        return element;
    }

    @Override
    public void restore(ODBElement element, ODBContext ctx) throws ODBException {
        // Fresh maps are created before each read, so entries from earlier state never mix into
        // the restored data; the element fills them in place.
        this.realProduction = new HashMap<Date, Double>();
        element.getMap("realProduction", this.realProduction, Date.class, Double.class);
        this.metaProduction = new HashMap<Date, Double>();
        element.getMap("metaProduction", this.metaProduction, Date.class, Double.class);
    }

    /**
     * Used as the element name when persisting.
     */
    public String getDescriptorName() {
        return "RaePersistData";
    }
}// end of class RaePersistData
