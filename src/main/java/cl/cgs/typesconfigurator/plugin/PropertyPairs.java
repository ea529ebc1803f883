package cl.cgs.typesconfigurator.plugin;

import cl.cgs.rmes.resources.schemas.xml.Mapa;
import cl.cgs.rmes.resources.schemas.xml.ObjectFactory;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The key-value pairs of a type configuration, read from and written back to its maps.
 */
@SuppressWarnings("serial")
public class PropertyPairs extends ArrayList<PropertyPair> {

    /**
     * Adds a pair for every map of the configuration.
     */
    public void getPairs(Tiposconf tiposconf) {
        // A configuration with no maps element adds nothing and leaves the list as it was.
        if (tiposconf.getMapas() == null) {
            return;
        }
        for (Mapa map : tiposconf.getMapas().getMapa()) {
            // Pairs are appended after any already held, so reading one configuration twice holds
            // each key twice.
            add(new PropertyPair(map.getKey(), map.getValue(), true));
        }
    }

    /**
     * Keeps only the pairs that are types (event and state set).
     */
    public void filterByType() {
        Iterator<PropertyPair> it = iterator();
        while (it.hasNext()) {
            // Removing through the iterator avoids the ConcurrentModificationException a for-each
            // removal would throw.
            if (!it.next().isType()) {
                it.remove();
            }
        }
    }

    /**
     * Only the key is compared; the value of pair is ignored.
     */
    public boolean pairExists(PropertyPair pair) {
        return find(pair.getKey()) != null;
    }

    private PropertyPair find(String key) {
        for (PropertyPair p : this) {
            if (p.getKey().equals(key)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Updates the pair held under the key of {@code pair}: its event and state when
     * {@code updateType}, its cause when {@code updateCause}.
     */
    public void updatePair(PropertyPair pair, boolean updateType, String cause, boolean updateCause) {
        PropertyPair old = find(pair.getKey());
        // A key not held in the list is ignored, and nothing is added.
        if (old != null) {
            old.update(pair, updateType, cause, updateCause);
        }
    }

    /**
     * Replaces the maps of the configuration with these pairs, in list order.
     */
    public void dumpPairs(Tiposconf tiposconf) {
        if (tiposconf.getMapas() == null) {
            tiposconf.setMapas(new Tiposconf.Mapas());
        }
        List<Mapa> maps = tiposconf.getMapas().getMapa();
        // Because the maps are cleared first, a pair dropped from this list is also dropped from
        // the configuration.
        maps.clear();
        ObjectFactory factory = new ObjectFactory();
        for (PropertyPair p : this) {
            Mapa map = factory.createMapa();
            map.setKey(p.getKey());
            map.setValue(p.getValue());
            maps.add(map);
        }
    }
}
