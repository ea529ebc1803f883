package cl.cgs.rap.plugin;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Production of the chain by day used by the production report: the real production and the
 * goal.
 */
public class RapData {

    /**
     * TreeMap keeps the days in order. Keys are compared by instant, which is why the dialog cuts
     * each day to midnight.
     */
    private Map<Date, Double> realProduction = new TreeMap<Date, Double>();
    private Map<Date, Double> metaProduction = new TreeMap<Date, Double>();

    public Map<Date, Double> getRealProduction() {
        return realProduction;
    }

    /**
     * Replaces the map. The dialog reads the maps through the getters on every use, so it uses the
     * new one from then on.
     */
    public void setRealProduction(Map<Date, Double> realProduction) {
        this.realProduction = realProduction;
    }

    public Map<Date, Double> getMetaProduction() {
        return metaProduction;
    }

    public void setMetaProduction(Map<Date, Double> metaProduction) {
        this.metaProduction = metaProduction;
    }
}
