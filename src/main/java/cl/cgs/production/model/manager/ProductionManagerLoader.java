package cl.cgs.production.model.manager;

import cl.cgs.rmes.common.Chain;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Lee y guarda el administrador de produccion de una cadena; viaja con la cadena (como dato de
 * la cadena) y se guarda con el proyecto.
 */
public class ProductionManagerLoader {

    /**
     * Existing projects store the manager under this key. Changing it makes them start with an
     * empty manager.
     */
    private static final String KEY = "rmes.production";

    /**
     * El administrador guardado en la cadena; una cadena sin uno recibe uno nuevo, que queda en
     * la cadena.
     */
    public ProductionManager loadProductionManager(Chain chain) {
        ODBPersistent data = chain.getPluginData(KEY);
        if (data instanceof ProductionManager) {
            return (ProductionManager) data;
        }
        ProductionManager manager = new ProductionManager();
        // Stored at once, so later loads return this same instance. Data of another type under the
        // key is replaced.
        chain.putPluginData(KEY, manager);
        return manager;
    }
}
