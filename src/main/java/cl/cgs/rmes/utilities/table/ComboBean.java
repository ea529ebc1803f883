package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.utilities.converter.IConverter;

/**
 * Opciones de un combo de tabla: su clave, los valores posibles, el elegido y, opcionalmente, el
 * convertidor con que se muestran.
 */
public class ComboBean {

    private final String key;
    private final Object[] values;
    private final Object selected;
    @SuppressWarnings("rawtypes")
    private final IConverter converter;

    public ComboBean(String key, Object[] values, Object selected) {
        this(key, values, selected, null);
    }

    @SuppressWarnings("rawtypes")
    public ComboBean(String key, Object[] values, Object selected, IConverter converter) {
        this.key = key;
        // The array is kept as given, not copied; changes to it show in any combo built from this
        // bean.
        this.values = values;
        this.selected = selected;
        // A null converter leaves the combo showing each value's toString.
        this.converter = converter;
    }

    public String getKey() {
        return key;
    }

    public Object[] getValues() {
        return values;
    }

    public Object getSelected() {
        return selected;
    }

    @SuppressWarnings("rawtypes")
    public IConverter getConverter() {
        return converter;
    }
}
