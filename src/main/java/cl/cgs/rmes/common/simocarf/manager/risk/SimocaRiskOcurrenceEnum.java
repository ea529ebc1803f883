package cl.cgs.rmes.common.simocarf.manager.risk;

/**
 * Occurrence level of a failure mode in the risk matrix, from the rarest (order 1).
 */
public enum SimocaRiskOcurrenceEnum {

    RARO(1),
    IMPROBABLE(2),
    POSIBLE(3),
    PROBABLE(4),
    CASI_SEGURO(5);

    /**
     * Multiplied by the consequence order in SimocaRisk.getLetter; changing it moves risk letters.
     */
    private final int order;

    SimocaRiskOcurrenceEnum(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
