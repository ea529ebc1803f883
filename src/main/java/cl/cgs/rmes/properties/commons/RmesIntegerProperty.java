/*
 * A property holding an Integer, with separate IntegerConverter instances for persisting and for
 * display.
 */
package cl.cgs.rmes.properties.commons;

import cl.cgs.rmes.utilities.converter.IntegerConverter;

/**
 * Propiedad de trabajo con Integer.
 */
public class RmesIntegerProperty extends RmesProperty {

    public RmesIntegerProperty(String name, Integer defaulValue) {
        super(name, defaulValue, new IntegerConverter(), new IntegerConverter());
    }
}
