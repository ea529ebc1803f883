package cl.cgs.rmes.utilities.components.form;

import cl.cgs.rmes.properties.commons.RmesValueInterface;

/**
 * RmesTextField de un valor de texto; las reglas numericas se aplican al largo del texto.
 */
public class RmesTextFieldString extends RmesTextField {

    private static final long serialVersionUID = 1L;

    /**
     * Adds no behaviour of its own; everything comes from RmesTextField.
     */
    public RmesTextFieldString(RmesValueInterface prop, int cols, int align) {
        super(prop, cols, align);
    }
}
