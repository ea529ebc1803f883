/*
 * A spinner model for a slack value in which -1 means undefined. getValue then returns the
 * localized Sin_Definir text instead of a number.
 */
package cl.cgs.opm.ide.models.spinners;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.AbstractSpinnerModel;

public class OPMHolguraSpinnerModel extends AbstractSpinnerModel{
    
    private double holgura =-1;
    
    
    @Override
    public Object getValue() {
        if(holgura == -1){
            return Keys.get("Sin_Definir");
        }else{
            return holgura;
        }
    }

    @Override
    public void setValue(Object value) {
        if(value instanceof String){
            // Any String, such as the undefined text, sets the undefined state. Any other value
            // must be a Double.
            this.holgura = -1;            
        }else{
            this.holgura = (Double)value;            
        }
        super.fireStateChanged();
    }

    @Override
    public Object getNextValue() {
        // Stepping up from undefined (-1) gives 0. The stored value changes here without firing a
        // change event.
        holgura += 1;
        return holgura;
    }
    
    @Override
    public Object getPreviousValue() {
        // Stepping down stops at undefined. From 0 it returns -1.0, which getValue then reports as
        // undefined.
        if(holgura == -1){
            return Keys.get("Sin_Definir");
        }else{
        holgura -= 1;
        return holgura;
        }
    }
    
    
}
