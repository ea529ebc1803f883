/*
 * Compares the failure lists of two propagation results: the sizes must match, then each pair at
 * the same index goes through FailureChecker. The first mismatch stops the check, and its message
 * is rethrown prefixed with the index, e.g. "[2] to's distintos: ...".
 */
package cl.cgs.rmes.utilities.checkers;

import cl.cgs.rmes.historicCore.PropagationDataInterface;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.List;

public class PropagationDataChecker{

    private static PropagationDataChecker instance;
    
    private PropagationDataChecker(){}
    
    public static PropagationDataChecker getInstance(){
        
        if(instance==null)
            instance = new PropagationDataChecker();
        
        return instance;
    }
    
    public void check(PropagationDataInterface realData, PropagationDataInterface expectedData) throws CheckException {

        List<IFailure> realList = realData.getFailures();
        List<IFailure> expectedList = expectedData.getFailures();

        int n = realList.size(); /* real */
        int m = expectedList.size(); /* esperado */

        // The count check comes first so the loop can index both lists with the same bound.
        if (n != m) {
            throw new CheckException("Cantidad de fallas distintas: "
                    + "[r] " + n + " ; "
                    + "[e] " + m);
        }

        for (int i = 0; i < n; ++i) {
            try {
                IFailure act = realList.get(i);
                IFailure exp = expectedList.get(i);
                FailureChecker.getInstance().check(act, exp);
            } catch (CheckException ex) {
                // Only the message of the caught exception is carried into the new one.
                throw new CheckException("[" + i + "] " + ex.getMessage());
            }
        }
    }
}
