/*
 * Picks the V2 or V1 failure converter, either from the kind of failures being written or from the
 * version name stored with a propagation.
 */
package cl.cgs.rmes.api.disk;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;

import java.util.List;

public class RmesFailureConverterFactory {

    /**
     * Only the first failure is checked; a null or empty list gives V1.
     */
    public static RmesFailureConverter create(RmesChainExtras ce, List<IFailure> rfails) {
        if (rfails != null && !rfails.isEmpty() && rfails.get(0) instanceof RmesFailureComposite) {
            return new RmesFailureConverterV2(ce);
        }

        return new RmesFailureConverterV1(ce);
    }

    public static RmesFailureConverter create(RmesChainExtras ce, String version) {
        // Any version other than exactly V2 gives V1, and a null version throws
        // NullPointerException.
        if (version.equals("V2")) {
            return new RmesFailureConverterV2(ce);
        }
        return new RmesFailureConverterV1(ce);
    }
}
