/*
 * Holds one named setting with its default and current value, and converts it to and from text.
 * converter is used for the persisted attribute, and uiConverter is returned for display in forms.
 * The value starts as the default and can be reset by reloadDefault. It can be overwritten by
 * setValue or update, or read back by restore. persist writes it as an attribute named after the
 * property.
 */
package cl.cgs.rmes.properties.commons;

import cl.cgs.rmes.utilities.converter.IConverter;
import cl.garvonix.odb.core.ODBElement;

import java.text.ParseException;

import org.apache.log4j.Logger;

/**
 * Propiedad generica: nombre, valor por defecto, valor actual y los conversores para
 * persistir (converter) y mostrar (uiConverter) el valor.
 */
public class RmesProperty<T> implements RmesPropertyInterface {

    private static final Logger LOG = Logger.getLogger(RmesProperty.class);

    private final String name;
    private final T defaultValue;
    private final IConverter<T> converter;
    private final IConverter<T> uiConverter;
    /**
     * Typed as Object because setValue accepts anything; getValue(Class) coerces it back to the
     * requested type.
     */
    private Object value;

    public RmesProperty(String name, T defaultValue, IConverter<T> converter) {
        this(name, defaultValue, converter, converter);
    }

    public RmesProperty(String name, T defaultValue, IConverter<T> converter, IConverter<T> uiConverter) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.converter = converter;
        this.uiConverter = uiConverter;
        this.value = defaultValue;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Numbers are widened or narrowed to the requested numeric type; text is parsed with the
     * persistence converter.
     */
    @Override
    public <V> V getValue(Class<V> type) {
        Object v = value;
        if (v == null || type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            // Example: a stored Integer 3 requested as Double returns 3.0. A Double 2.7 requested
            // as Integer returns 2, because intValue truncates.
            if (type == Double.class) {
                return type.cast(n.doubleValue());
            } else if (type == Integer.class) {
                return type.cast(n.intValue());
            } else if (type == Long.class) {
                return type.cast(n.longValue());
            } else if (type == Float.class) {
                return type.cast(n.floatValue());
            }
        }
        if (v instanceof String) {
            try {
                // Text, for instance text set straight from a form, is parsed here. If parsing
                // fails, the default is returned and the stored text is left unchanged.
                return type.cast(converter.parse((String) v));
            } catch (ParseException ex) {
                LOG.error("Valor no valido para '" + name + "': " + v, ex);
                return type.cast(defaultValue);
            }
        }
        // Any other mismatch makes cast throw ClassCastException.
        return type.cast(v);
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public IConverter getConverterUi() {
        return uiConverter;
    }

    @Override
    public void reloadDefault() {
        value = defaultValue;
    }

    @Override
    public void update(RmesPropertyInterface property) {
        if (property != null) {
            // Only the reference is copied, so both properties then share the same value object. A
            // null argument leaves this value as it is.
            value = property.getValue();
        }
    }

    @Override
    public RmesPropertyInterface duplicate() {
        RmesProperty<T> duplicate = new RmesProperty<T>(name, defaultValue, converter, uiConverter);
        // The copy shares the original's value reference instead of cloning it.
        duplicate.value = value;
        return duplicate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void persist(ODBElement e) {
        // The attribute name is the property name, which restore uses to find it again.
        e.setAttribute(name, converter.format((T) value));
    }

    /**
     * A missing attribute keeps the current value; one that cannot be parsed falls back to the
     * default.
     */
    @Override
    public void restore(ODBElement e) {
        String str = e.getAttribute(name, null);
        if (str == null) {
            return;
        }
        try {
            // RuntimeException is caught too, so a converter that throws an unchecked exception on
            // bad text still ends at the default instead of stopping the restore.
            value = converter.parse(str);
        } catch (ParseException | RuntimeException ex) {
            LOG.error("No fue posible leer la propiedad '" + name + "': " + str, ex);
            value = defaultValue;
        }
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
