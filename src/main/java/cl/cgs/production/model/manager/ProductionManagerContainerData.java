package cl.cgs.production.model.manager;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Produccion real y meta de un subsistema, por dia. La opcion 0 es la produccion real y la 1 la
 * meta, en el orden del combo del panel de produccion.
 */
public class ProductionManagerContainerData implements ODBPersistent {

    public static final int REAL = 0;
    public static final int META = 1;

    /**
     * A day present with a null value is a chosen day that has not been filled in yet.
     */
    private Map<Date, Double> real = new HashMap<Date, Double>();
    private Map<Date, Double> meta = new HashMap<Date, Double>();

    public ProductionManagerContainerData() {
    }

    public Map<Date, Double> getReal() {
        return real;
    }

    public Map<Date, Double> getMeta() {
        return meta;
    }

    /**
     * Any option other than REAL, including -1, selects the target map.
     */
    public Map<Date, Double> get(int option) {
        return (option == REAL) ? real : meta;
    }

    /**
     * Copia los valores del mapa sobre los de la opcion; los dias que no trae quedan como estaban.
     */
    public void update(int option, Map<Date, Double> values) {
        get(option).putAll(values);
    }

    /**
     * Deja exactamente los dias dados: agrega los que faltan sin valor y quita los demas.
     */
    public void setDates(List<Date> dates) {
        setDates(real, dates);
        setDates(meta, dates);
    }

    private static void setDates(Map<Date, Double> map, List<Date> dates) {
        // Days no longer chosen are removed first. Kept days keep their values, and new days are
        // added as null. Example: values on days 1, 2 and 3 with days [2, 3, 4] leave 2 and 3
        // unchanged and add 4 as null.
        map.keySet().retainAll(dates);
        for (Date date : dates) {
            if (!map.containsKey(date)) {
                map.put(date, null);
            }
        }
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        // Null values are not written. After restore, chosen days without a value are missing from
        // these maps until setDates runs again.
        e.addMap("real", withoutNulls(real), ctx, Date.class, Double.class);
        e.addMap("meta", withoutNulls(meta), ctx, Date.class, Double.class);
        return e;
    }

    private static Map<Date, Double> withoutNulls(Map<Date, Double> map) {
        Map<Date, Double> out = new HashMap<Date, Double>();
        for (Map.Entry<Date, Double> en : map.entrySet()) {
            if (en.getValue() != null) {
                out.put(en.getKey(), en.getValue());
            }
        }
        return out;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        real = e.getMap("real", new HashMap<Date, Double>(), Date.class, Double.class);
        meta = e.getMap("meta", new HashMap<Date, Double>(), Date.class, Double.class);
    }
}
