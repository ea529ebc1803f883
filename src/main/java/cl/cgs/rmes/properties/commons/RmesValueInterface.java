package cl.cgs.rmes.properties.commons;

import cl.cgs.rmes.utilities.converter.IConverter;

/**
 * Valor editable desde un componente de formulario: se lee, se escribe y se muestra (y lee) como
 * texto con su conversor de interfaz.
 */
public interface RmesValueInterface {

    Object getValue();

    /**
     * Takes any object; the interface itself makes no type check.
     */
    void setValue(Object value);

    /** Converter between the value and the text the user sees and types. */
    IConverter getConverterUi();
}
