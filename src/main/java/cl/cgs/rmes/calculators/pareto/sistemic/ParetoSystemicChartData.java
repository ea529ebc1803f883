package cl.cgs.rmes.calculators.pareto.sistemic;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Una categoria (barra) del Pareto sistemico: clave, nombre, objeto asociado, total, su porcentaje
 * y el acumulado, y opcionalmente el total desglosado por subclave (tipo de detencion), que se
 * dibuja como barras apiladas. The breakdown does not change the total, which is set apart.
 */
public class ParetoSystemicChartData {

    private final String key;
    private final String name;
    private final Object object;
    private double total;
    private double per;
    private double perAccum;
    /**
     * Insertion order is kept, so subkeys are stacked in the order they were first put.
     */
    private final Map<String, Double> map = new LinkedHashMap<String, Double>();

    public ParetoSystemicChartData(String key, String name) {
        this(key, name, null);
    }

    public ParetoSystemicChartData(String key, String name, Object object) {
        this.key = key;
        this.name = name;
        this.object = object;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Object getObject() {
        return object;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public double getPerAccum() {
        return perAccum;
    }

    public void setPerAccum(double perAccum) {
        this.perAccum = perAccum;
    }

    /** Breakdown by subkey, in insertion order. */
    public Map<String, Double> getMap() {
        return map;
    }

    public void putValue(String subkey, double value) {
        // Putting a subkey that already exists replaces its value instead of adding to it, and
        // total is not changed.
        map.put(subkey, value);
    }

    /** Value of the subkey, 0 when it has none. */
    public double getValue(String subkey) {
        Double value = map.get(subkey);
        // A missing subkey and a stored zero both read as 0.
        return value == null ? 0 : value;
    }

    @Override
    public String toString() {
        // Serves as the category label when the object itself is used as a chart key.
        return key + " - " + name;
    }
}
