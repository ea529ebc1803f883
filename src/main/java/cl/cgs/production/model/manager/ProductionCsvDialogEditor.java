package cl.cgs.production.model.manager;

import cl.cgs.production.ui.ProductionEditDialog;

import java.awt.Window;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Editor de texto de una serie de produccion del administrador de produccion. Los dias sin valor
 * no se muestran y quedan sin valor si el texto no los trae.
 */
public class ProductionCsvDialogEditor extends ProductionEditDialog {

    public ProductionCsvDialogEditor(Window owner, Map<Date, Double> inputMap) {
        super(owner, withValues(inputMap));
    }

    /**
     * Static because it runs inside the super call, before the instance exists. Days whose value
     * is null are left out, so the editor lists only days that have a value. A null map is passed
     * on as null.
     */
    private static Map<Date, Double> withValues(Map<Date, Double> inputMap) {
        if (inputMap == null) {
            return null;
        }
        Map<Date, Double> map = new HashMap<Date, Double>();
        for (Map.Entry<Date, Double> en : inputMap.entrySet()) {
            if (en.getValue() != null) {
                map.put(en.getKey(), en.getValue());
            }
        }
        return map;
    }
}
