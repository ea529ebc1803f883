package cl.cgs.rmes.calculators.oee;

import java.util.HashMap;
import java.util.Map;

/**
 * Indicadores OEE elegidos por el usuario, por nombre; sin eleccion, el indicador se muestra.
 */
public class OeeSelectedIndicators {

    private final Map<String, Boolean> selectionMap = new HashMap<String, Boolean>();

    public boolean isSelected(String name) {
        Boolean value = selectionMap.get(name);
        // A missing name short-circuits before unboxing, so it reads as true without a
        // NullPointerException; only an explicit false hides the indicator.
        return value == null || value;
    }

    public void setSelected(String name, boolean value) {
        selectionMap.put(name, value);
    }
}
