package cl.cgs.rmes.api.base;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;

/**
 * A failure unit read back from disk: it has no tuple, only its origin node (null when unknown),
 * impact, type and failure mode id.
 */
public class RmesFailureUnitSimple extends RmesFailureUnit {

    private final String failureMode;

    public RmesFailureUnitSimple(IMesNode node, double impact, FailureType type, String failureMode) {
        // No tuple is passed.
        super(node, null, impact, type);
        this.failureMode = failureMode;
    }

    @Override
    public String getFailureMode() {
        return failureMode;
    }

    /**
     * Without a tuple there is no origin date.
     */
    @Override
    public int getOrDate() {
        // MIN_VALUE is below every other int, so this unit compares before any unit with a real
        // date.
        return Integer.MIN_VALUE;
    }

    @Override
    public RmesFailureUnitSimple duplicate() {
        // The copy has the same node reference, impact, type and failure mode, and still no tuple.
        return new RmesFailureUnitSimple(getNode(), getImpact(), getType(), failureMode);
    }
}
