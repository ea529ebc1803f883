/*
 * Checks one tree node for structural conflicts and keeps one flag per kind. Each call to check
 * resets every flag. A conflict is raised in these cases: a machine node with no children; a
 * parallel node without 2 or 3 children; a redundant node whose MinToWork exceeds its child count;
 * a standby or stockpile node without exactly 2 children; or a fraction whose impact sum is below
 * 1. existsConflicts ORs the flags, and getFirstConflictFoundMsg returns the message of the
 * highest-priority flag that is set.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.utilities.POSKey;

public class POSConflictContainer {

    /**
     * Each message string is paired with one flag below.
     */
    public static final String nodeWithoutChildMsg = POSKey.El_nodo_no_posee_hijos;
    public static final String stockpileMsg = POSKey.La_configuracion_Stockpile_debe_poseer_2_hijos;
    public static final String standbyMsg = POSKey.La_configuracion_Standby_debe_poseer_2_hijos;
    public static final String parallelMsg = POSKey.La_configuracion_en_Paralelo_debe_tener_2_o_3_hijos;
    public static final String redundantMsg = POSKey.El_MinToWork_es_mayor_que_la_cantidad_de_hijos;
    public static final String fractionMsg = POSKey.La_sumatoria_de_impactos_de_los_hijos_del_fraccionamiento_es_menor_a_1;

    private boolean nodeWithoutChildConflict = false;
    private boolean stockpileConflict = false;
    private boolean standbyConflict = false;
    private boolean parallelConflict = false;
    private boolean redundantConflict = false;
    private boolean fractionConflict = false;

    /**
     * Every flag is assigned on every call, so results from an earlier node never carry over.
     */
    public void check(POSTreeNode node) {

        if (node.isMachine()) {
            nodeWithoutChildConflict = node.getChildCount() == 0;
        } else {
            nodeWithoutChildConflict = false;
        }

        if (node.getMesNodeType().isParallel()) {
            // Example: a parallel node with 4 children is a conflict, and one with 2 or 3 is not.
            parallelConflict = (node.getChildCount() != 2) && (node.getChildCount() != 3);
        } else {
            parallelConflict = false;
        }

        if (node.getMesNodeType().isRedundant()) {
            // Example: MinToWork 3 with 2 children is a conflict, and MinToWork 2 with 2 children
            // is not.
            redundantConflict = node.getMinToWork() > node.getChildCount();
        } else {
            redundantConflict = false;
        }

        if (node.getMesNodeType().isStandby()) {
            standbyConflict = node.getChildCount() != 2;
        } else {
            standbyConflict = false;
        }

        if (node.getMesNodeType().isStockpile()) {
            stockpileConflict = node.getChildCount() != 2;
        } else {
            stockpileConflict = false;
        }

        if (node.getMesNodeType().isFraction()) {
            // A node whose type reports fraction must be a POSFraction instance; otherwise the
            // cast throws ClassCastException.
            POSFraction fraction = (POSFraction) node;
            double sum = fraction.getImpactSumatory();
            // The threshold here is the double value 1. For example, impacts of 0.6 and 0.3 sum to
            // 0.9 and raise the conflict.
            fractionConflict = sum < 1;
        } else {
            fractionConflict = false;
        }
    }

    public boolean isNodeWithoutChildConflict() {
        return nodeWithoutChildConflict;
    }

    public boolean isParallelConflict() {
        return parallelConflict;
    }

    public boolean isRedundantConflict() {
        return redundantConflict;
    }

    public boolean isStandbyConflict() {
        return standbyConflict;
    }

    public boolean isFractionConflict() {
        return fractionConflict;
    }

    public boolean existsConflicts() {
        return nodeWithoutChildConflict || parallelConflict || redundantConflict
                || standbyConflict || fractionConflict || stockpileConflict;
    }

    /**
     * Checks follow a fixed priority that differs from the field order, with stockpile checked
     * last.
     */
    public String getFirstConflictFoundMsg() {

        if (nodeWithoutChildConflict) {
            return nodeWithoutChildMsg;
        }
        if (parallelConflict) {
            return parallelMsg;
        }
        if (redundantConflict) {
            return redundantMsg;
        }
        if (standbyConflict) {
            return standbyMsg;
        }
        if (fractionConflict) {
            return fractionMsg;
        }
        if (stockpileConflict) {
            return stockpileMsg;
        }

        // This is reached only when no flag is set, so callers should check existsConflicts first.
        throw new RuntimeException("Conflicto activo pero no existe ninguno registrado");
    }
}
