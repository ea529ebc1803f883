/*
 * Binds a group of exclusive radio buttons to a property, one button per given value, each
 * labelled by the property's UI converter. Two maps link values and buttons in both directions.
 * Clicking a button writes its value into the property and then notifies the optional listener
 * with the old and new values. setValue and getValue only move or read the selection.
 */
package cl.cgs.rmes.utilities.components.form;

import cl.cgs.rmes.properties.commons.RmesValueInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class RmesRadioButtonGroup {
    
    private final JRadioButton [] radios;
    private final Map<Object, JRadioButton> valueToRadio;
    private final Map<JRadioButton, Object> radioToValue;
    /**
     * Only one listener is held: setting another replaces it, and null turns notification off.
     */
    private ValueChangedListener valueChangedListener = null;

    
    public RmesRadioButtonGroup(final RmesValueInterface property, Object[] values){
        
        valueToRadio = new HashMap<Object, JRadioButton>();
        radioToValue = new HashMap<JRadioButton, Object>();
        
        ButtonGroup group = new ButtonGroup();
        
        int n = values.length;
        radios = new JRadioButton[n];
        for(int i = 0; i < n; ++i){
            final Object value = values[i];  
            radios[i] = new JRadioButton(property.getConverterUi().format(value));// a continuación se configurará.
            // actionListener
            
            radios[i].addActionListener(new ActionListener(){
                
                @Override
                public void actionPerformed(ActionEvent e) {
                    
                    // The old value is read before setValue so the listener receives both values;
                    // clicking a button that is already selected still notifies the listener.
                    Object oldValue = property.getValue();                    
                    property.setValue(value);
                    fireValueChanged(oldValue, value);
                }
            });
            
            valueToRadio.put(value, radios[i]);
            radioToValue.put(radios[i], value);
            group.add(radios[i]);
        }
        
        // setSelected raises no action event, so this initial selection neither writes the
        // property nor notifies the listener.
        setValue(property.getValue());  // se setea el mismo valor de la propiedad
        
    }
    
    public int getCount(){
        return radios.length;
    }
    
    public JRadioButton get(int i){
        return radios[i];
    }
    
    public final void setValue(Object selectedValue){   
        
        // The value must be one of those given to the constructor, matched by equals and hashCode;
        // otherwise the lookup yields null and the next line throws NullPointerException.
        JRadioButton radioButton = valueToRadio.get(selectedValue);
        radioButton.setSelected(true);
    }
    
    /**
     * Returns null when no button is selected.
     */
    public final Object getValue(){
        for(JRadioButton radio : radios){
            if(radio.isSelected())
                return radioToValue.get(radio);
        }
        return null;
    }
    
    private void fireValueChanged(Object o, Object n){
        if(valueChangedListener!=null)
            valueChangedListener.valueChanged(o, n);
    }
    
    public void setValueChangedListerner(ValueChangedListener valueChangedListener){
        this.valueChangedListener = valueChangedListener;
    }
    
    public static interface ValueChangedListener{
        
        public void valueChanged(Object oldValue, Object newValue);
    }

}
