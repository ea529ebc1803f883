package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.List;

/**
 * Regla de propagacion de un nodo redundante: de las fallas simultaneas de sus hijos en un tramo
 * (failBreakCount de ellas detienen el nodo) arma la falla que se propaga al nodo.
 */
public interface RmesPropagationHelperRedundant {

    /**
     * Implementations may reorder fails in place; V2 sorts it.
     */
    public RmesFailureComposite process(List<RmesFailureComposite> fails, IMesNode node, int failBreakCount);
}
