/*
 * Double-valued property that stores through DoubleConverter and displays through a
 * DoubleRmesConverter created with the argument 2.
 */
package cl.cgs.rmes.properties.commons;

import cl.cgs.rmes.utilities.converter.DoubleConverter;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;

public class RmesDoubleProperty extends RmesProperty {
    
    public RmesDoubleProperty(String name, Double defaulValue) {
        super(name, defaulValue, new DoubleConverter(), new DoubleRmesConverter(2));
    }
    
} // class
