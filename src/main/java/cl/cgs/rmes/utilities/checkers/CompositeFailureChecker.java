/*
 * Compares two composite failures in a fixed order: element counts first, then the whole
 * intervals, then each element pair. Element intervals are checked against the actual composite,
 * and each pair goes to FailureChecker, which calls back here for nested composites. The single
 * instance is created lazily on the first request.
 */
package cl.cgs.rmes.utilities.checkers;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

public class CompositeFailureChecker implements IChecker<ICompositeFailure>{

    private static CompositeFailureChecker instance;
    
    private CompositeFailureChecker(){}
    
    public static CompositeFailureChecker getInstance(){
        
        if(instance==null)
            instance = new CompositeFailureChecker();
        
        return instance;
    }
    
    @Override
    public void check(ICompositeFailure act, ICompositeFailure exp) throws CheckException {
        
        int size1 = act.getElementCount();
        int size2 = exp.getElementCount();
        
        if(size1 != size2){
            
            throw new CheckException("Cantidad de fallas en fallas compuestas distintos: " + size1 + " vs " + size2);
        }
        
        IntervalFailureChecker.getInstance().check(act, exp);
        
        // Elements are matched by index, so the same failures in a different order fail the check.
        for(int i = 0; i < size1; ++i){
            
            IFailure unitAct = act.getElementAt(i);
            IFailure unitExp = exp.getElementAt(i);
            
            IntervalFailureChecker.getInstance().check(unitAct, act);
            IntervalFailureChecker.getInstance().check(unitExp, act);
            
            FailureChecker.getInstance().check(unitAct, unitExp);
        }
    }
    
}
