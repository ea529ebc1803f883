/*
 * Keeps a chain's named production sets in a list in creation order, and saves and restores that
 * list through the ODB persistence layer. Names are unique because add refuses a name already
 * present. Lookups compare names exactly with equals.
 */
package cl.cgs.production.model.manager;

import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Los conjuntos de produccion de una cadena, con nombres unicos y en el orden en que se crearon.
 */
public class ProductionManager implements ODBPersistent {

    private List<ProductionManagerContainer> containers = new ArrayList<ProductionManagerContainer>();

    public ProductionManager() {
    }

    public List<String> getNames() {
        List<String> names = new ArrayList<String>();
        for (ProductionManagerContainer container : containers) {
            names.add(container.getName());
        }
        return names;
    }

    /**
     * True exactly when find locates a set with this name.
     */
    public boolean existsName(String name) {
        return find(name) != null;
    }

    /**
     * Unlike find, a missing name throws an exception whose message is the localized text followed
     * by the name.
     */
    public ProductionManagerContainer get(String name) throws ProductionManagerException {
        ProductionManagerContainer container = find(name);
        if (container == null) {
            throw new ProductionManagerException(Keys.get("El_elemento_no_existe") + ": " + name);
        }
        return container;
    }

    public ProductionManagerContainer add(String name) throws ProductionManagerException {
        // A null, empty or blank name is refused. The check trims the name, but the stored name
        // keeps any spaces it was given.
        if (name == null || name.trim().isEmpty()) {
            throw new ProductionManagerException(Keys.get("Nombre_nulo_o_vacio"));
        }
        if (existsName(name)) {
            throw new ProductionManagerException(Keys.get("El_nombre_ya_existe"));
        }
        ProductionManagerContainer container = new ProductionManagerContainer(name);
        containers.add(container);
        return container;
    }

    /**
     * Returns the removed set. If no set has that name it returns null and the list is unchanged.
     */
    public ProductionManagerContainer remove(String name) {
        ProductionManagerContainer container = find(name);
        containers.remove(container);
        return container;
    }

    /**
     * Linear scan with an exact, case-sensitive match that returns the first hit or null. With
     * names "A" and "B", find("b") is null.
     */
    private ProductionManagerContainer find(String name) {
        for (ProductionManagerContainer container : containers) {
            if (container.getName().equals(name)) {
                return container;
            }
        }
        return null;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.addReferencesGroup("containers", "container", containers, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Replaces the list, so nothing held before restore survives; the group is read into the
        // fresh list.
        containers = new ArrayList<ProductionManagerContainer>();
        e.getReferencesGroup("containers", containers, ctx);
    }
}
