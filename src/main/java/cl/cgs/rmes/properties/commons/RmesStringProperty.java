/*
 * A property holding a String, with separate StringConverter instances for persisting and for
 * display.
 */
package cl.cgs.rmes.properties.commons;

import cl.cgs.rmes.utilities.converter.StringConverter;

/**
 * Propiedad de trabajo con String.
 */
public class RmesStringProperty extends RmesProperty {

    public RmesStringProperty(String name, String defaulValue) {
        super(name, defaulValue, new StringConverter(), new StringConverter());
    }
}
