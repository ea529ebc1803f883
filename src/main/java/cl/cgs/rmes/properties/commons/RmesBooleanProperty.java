/*
 * A boolean property that passes its name and default value to RmesProperty along with two new
 * BooleanConverter instances, one for each converter argument.
 */
package cl.cgs.rmes.properties.commons;

import cl.cgs.rmes.utilities.converter.BooleanConverter;

/**
 *
 * Propiedad de trabajo con Boolean.
 *
 */
public class RmesBooleanProperty extends RmesProperty {

    public RmesBooleanProperty(String name, boolean defaulValue) {
        super(name, defaulValue, new BooleanConverter(), new BooleanConverter());
    }

    public RmesBooleanProperty(String name, boolean defaulValue, int option) {
        super(name, defaulValue, new BooleanConverter(), new BooleanConverter());
    }
}
