package cl.cgs.rmes.utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Utilidades de mapas.
 */
public class UtilitiesMap {

    private UtilitiesMap() {
    }

    /**
     * Copia del mapa con sus entradas ordenadas por valor, de menor a mayor.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
        // The entries are copied into a list, so the map passed in keeps its order.
        List<Map.Entry<K, V>> entries = new ArrayList<Map.Entry<K, V>>(map.entrySet());
        // The sort is stable, so equal values keep the source map's order; a null value throws
        // NullPointerException.
        entries.sort(Map.Entry.comparingByValue());
        // A LinkedHashMap keeps the sorted order when the result is iterated.
        Map<K, V> result = new LinkedHashMap<K, V>();
        for (Map.Entry<K, V> entry : entries) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
