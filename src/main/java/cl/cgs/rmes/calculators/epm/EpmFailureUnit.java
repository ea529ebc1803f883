/*
 * FailureUnit built from a tuple type that also carries a failure-mode string, returned by
 * getFailureMode.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

public class EpmFailureUnit extends FailureUnit {
    private String failureMode;

    public EpmFailureUnit(int from, int to, TupleType type, String failureMode) {
        // The start value is passed as both of the first two arguments, with a fixed 1.0 and a
        // null last argument. The type is mapped through FailureType.get from the tuple's MES
        // type.
        super(from, from, to, FailureType.get(type.getMesTupleType()), 1.0, null);
        this.failureMode = failureMode;
    }

    @Override
    public String getFailureMode() {
        return failureMode;
    }

    public void setFailureMode(String failureMode) {
        this.failureMode = failureMode;
    }

    

}
