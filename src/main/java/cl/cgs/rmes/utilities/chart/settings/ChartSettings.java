/*
 * Stores a map of chart options keyed by chart name. It persists the map as a referenced value map
 * under "charts" and rebuilds it on restore.
 */
package cl.cgs.rmes.utilities.chart.settings;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.HashMap;
import java.util.Map;

/**
 * Opciones guardadas de los graficos de un proyecto, por nombre de grafico (ChartEnum).
 */
public class ChartSettings implements ODBPersistent {

    private Map<String, ChartData> map = new HashMap<String, ChartData>();

    public Map<String, ChartData> getMap() {
        return map;
    }

    public void setMap(Map<String, ChartData> map) {
        this.map = map;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        // Each ChartData value is stored by reference through the context, so it goes through its
        // own persist method.
        e.addRefValueMap("charts", map, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "ChartSettings";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Restore replaces the map with a new instance. A map obtained earlier from getMap does
        // not see the restored entries.
        map = new HashMap<String, ChartData>();
        e.getRefValueMap("charts", map, String.class, ctx);
    }
}
