/*
 * Check box bound to a RmesValueInterface: user clicks write isSelected() into the property.
 */
package cl.cgs.rmes.utilities.components.form;

import cl.cgs.rmes.properties.commons.RmesValueInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class RmesCheckBox extends JCheckBox {

    private RmesValueInterface property;

    public RmesCheckBox(RmesValueInterface prop) {
        this.property = prop;
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                property.setValue(isSelected());
            }
        });
    }

    /**
     * Value must be a Boolean; setSelected fires no action event, so the property is written
     * explicitly.
     */
    public void setValue(Object value) {
        setSelected((Boolean)value);
        property.setValue(value);
    }
}
