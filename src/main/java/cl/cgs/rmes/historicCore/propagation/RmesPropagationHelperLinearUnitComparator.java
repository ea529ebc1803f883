package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureTypeComparatorPriorityDefault;

import java.util.Comparator;

/**
 * Orden de las unidades de cada falla que llega a un nodo lineal, para que los tramos de impacto
 * de todas las fallas se alineen: primero las del propio nodo lineal, luego por prioridad de tipo,
 * por nodo de origen y por impacto de mayor a menor.
 */
public class RmesPropagationHelperLinearUnitComparator implements Comparator<RmesFailureUnit> {

    /**
     * When null, no unit counts as the linear node's own, and the first ordering rule is skipped.
     */
    private IMesNode linear;

    public void setLinear(IMesNode linear) {
        this.linear = linear;
    }

    @Override
    public int compare(RmesFailureUnit u1, RmesFailureUnit u2) {
        // Ownership is decided by reference identity, not equals.
        boolean own1 = linear != null && u1.getNode() == linear;
        boolean own2 = linear != null && u2.getNode() == linear;
        if (own1 != own2) {
            return own1 ? -1 : 1;
        }
        int diff = FailureTypeComparatorPriorityDefault.getInstance().compare(u1.getType(), u2.getType());
        if (diff != 0) {
            return diff;
        }
        String n1 = u1.getNode() != null ? u1.getNode().getNickname() : "";
        String n2 = u2.getNode() != null ? u2.getNode().getNickname() : "";
        // A null nickname turns into the text "null" and sorts as that word.
        diff = String.valueOf(n1).compareTo(String.valueOf(n2));
        if (diff != 0) {
            return diff;
        }
        // The arguments are swapped so larger impacts come first; full ties return 0.
        return Double.compare(u2.getImpact(), u1.getImpact());
    }
}
