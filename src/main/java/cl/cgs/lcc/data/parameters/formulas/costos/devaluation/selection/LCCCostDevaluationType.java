/*
 * Lists the four ways a devaluation cost can be chosen, each with a predicate that checks identity
 * against one constant.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.devaluation.selection;

public enum LCCCostDevaluationType {
    TOTAL,
    LINEAL, RESIDUAL, PROPAGADA;

    public boolean isTotal() {
        return this == TOTAL;
    }

    public boolean isLineal() {
        return this == LINEAL;
    }

    public boolean isResidual() {
        return this == RESIDUAL;
    }

    public boolean isPropagada() {
        return this == PROPAGADA;
    }

}
