package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.List;

/**
 * Picks the failure that stands for a redundant machine from the failures of its units.
 */
public interface RmesPropagationHelperRedundantScoped {

    /**
     * Receive a failure list for a redundant machine and process it.
     * 
     * @param units
     * @param failCount
     * @param fbc
     * @return the main failure or null
     */
    IFailure process(List<IFailure> units, int failCount, int fbc);
}
