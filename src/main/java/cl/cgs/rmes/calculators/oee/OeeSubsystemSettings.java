package cl.cgs.rmes.calculators.oee;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Configuracion OEE de un subsistema: que perdidas se usan (indices 0..10 de {@link OeeTupleType},
 * 11 rendimiento y 12 calidad), los catalogos de modos de falla de cada tipo, las fracciones de
 * perdida por rendimiento y calidad, y el resultado del ultimo calculo.
 */
public class OeeSubsystemSettings {

    public static final int USE_RENDIMIENTO = 11;
    public static final int USE_CALIDAD = 12;

    /**
     * Thirteen slots cover indices 0..12; any other index makes isUse and setUse throw
     * ArrayIndexOutOfBoundsException.
     */
    private final boolean[] use = new boolean[13];
    private final Map<String, OeeFailureModeCatalog> typeToCatalog = new HashMap<String, OeeFailureModeCatalog>();
    private double rendimientoLoss;
    private double calidadLoss;
    /**
     * Final and created once, so every caller reads and updates the same result object.
     */
    private final OeeResultData resultData = new OeeResultData();

    /**
     * Todas las perdidas en uso; rendimiento y calidad en uso con perdida 0.
     */
    public OeeSubsystemSettings() {
        Arrays.fill(use, true);
    }

    public boolean isUse(int index) {
        return use[index];
    }

    public void setUse(int index, boolean value) {
        use[index] = value;
    }

    /**
     * Catalogo del tipo (por nombre); se crea vacio la primera vez.
     */
    public OeeFailureModeCatalog getCatalog(String typeName) {
        OeeFailureModeCatalog catalog = typeToCatalog.get(typeName);
        // Looking up a new name, null included, leaves an empty catalog in the map, so this getter
        // also adds entries.
        if (catalog == null) {
            catalog = new OeeFailureModeCatalog();
            typeToCatalog.put(typeName, catalog);
        }
        return catalog;
    }

    public double getRendimientoLoss() {
        return rendimientoLoss;
    }

    public void setRendimientoLoss(double rendimientoLoss) {
        this.rendimientoLoss = rendimientoLoss;
    }

    public double getCalidadLoss() {
        return calidadLoss;
    }

    public void setCalidadLoss(double calidadLoss) {
        this.calidadLoss = calidadLoss;
    }

    public OeeResultData getResultData() {
        return resultData;
    }
}
