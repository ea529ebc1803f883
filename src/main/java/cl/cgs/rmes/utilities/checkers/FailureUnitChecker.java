/*
 * Compares two single failures in a fixed order: interval first, then impact within
 * DoubleChecker's tolerance, then failure type. The exception therefore reports the first
 * difference found.
 */
package cl.cgs.rmes.utilities.checkers;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;

public class FailureUnitChecker implements IChecker<IFailureUnit> {
    
    private static FailureUnitChecker instance;
    
    private FailureUnitChecker(){}
    
    public static FailureUnitChecker getInstance(){
        
        if(instance==null)
            instance = new FailureUnitChecker();
        
        return instance;
    }
    
    @Override
    public void check(IFailureUnit act, IFailureUnit exp) throws CheckException {
        
        // Because the interval check runs first, a unit with both wrong times and a wrong impact
        // reports only the from or to mismatch.
        IntervalFailureChecker.getInstance().check(act, exp);
        
        DoubleChecker.getInstance().check(act.getImpact(), exp.getImpact());
        
        FailureType typer = act.getType();
        FailureType typet = exp.getType();
        
        if(typer!=typet){
            throw new CheckException("Tipos de las fallas distintos: [r] " + typer + "; [t] " + typet);
        }
    }
}
