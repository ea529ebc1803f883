/*
 * Entry point for comparing two failures. It first requires both to be composite or both to be
 * single, then casts them and hands them to CompositeFailureChecker or FailureUnitChecker.
 * Composite checks call back into this class for each element, so nested composites are compared
 * recursively.
 */
package cl.cgs.rmes.utilities.checkers;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;

public class FailureChecker implements IChecker<IFailure>{

    private static FailureChecker instance;
    
    private FailureChecker(){}
    
    public static FailureChecker getInstance(){
        
        if(instance==null)
            instance = new FailureChecker();
        
        return instance;
    }
    
    @Override
    public void check(IFailure act, IFailure exp) throws CheckException {
        
        boolean isComp1 = act.isComposite();
        boolean isComp2 = exp.isComposite();
        
        if(isComp1!=isComp2){
            throw new CheckException("Tipo de fallas distintas: " + isComp1 + " vs " + isComp2);
        }
        
        // The casts assume every composite failure is an ICompositeFailure and every non-composite
        // one is an IFailureUnit; anything else throws ClassCastException.
        if(isComp1){
            ICompositeFailure compAct = (ICompositeFailure)act;
            ICompositeFailure compExp = (ICompositeFailure)exp;
            CompositeFailureChecker.getInstance().check(compAct, compExp);
            
        } else {
            IFailureUnit unitAct = (IFailureUnit)act;
            IFailureUnit unitExp = (IFailureUnit)exp;
            FailureUnitChecker.getInstance().check(unitAct, unitExp);
        }
    }
    
}
