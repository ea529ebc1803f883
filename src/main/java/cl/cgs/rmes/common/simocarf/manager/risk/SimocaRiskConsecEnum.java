package cl.cgs.rmes.common.simocarf.manager.risk;

/**
 * Consequence level of a failure mode in the risk matrix, from the mildest (order 1).
 */
public enum SimocaRiskConsecEnum {

    INSIGNIFICANTE(1),
    MENOR(2),
    MODERADA(3),
    MAYOR(4),
    CATASTROFICA(5);

    /**
     * Multiplied by the occurrence order in SimocaRisk.getLetter; changing it moves risk letters.
     */
    private final int order;

    SimocaRiskConsecEnum(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
