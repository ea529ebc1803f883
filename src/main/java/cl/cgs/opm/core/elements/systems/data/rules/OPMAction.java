/*
 * Defines three action kinds, each pairing an OPMKeys key with a one-letter initial; toString
 * returns the initial, so display and string concatenation show the letter rather than the
 * constant name.
 */
package cl.cgs.opm.core.elements.systems.data.rules;

import cl.cgs.opm.plugin.OPMKeys;

public enum OPMAction{
    
    Bruto(OPMKeys.Bruto,"B"),Modificado(OPMKeys.Modificado,"M"),Optimizado(OPMKeys.Optimizado,"O");
    
    private String key;
    private String initial;
    
    OPMAction(String key,String initial){
        this.key=key;
        this.initial=initial;
    }
    
    public String getKey(){
        return key;
    }

    public String getInitial() {
        return initial;
    }
    
    @Override
    public String toString() {
      return initial;  
    }
}
