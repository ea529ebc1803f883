/*
 * Wraps a failure mode as a chart key whose order, equality, hash and label all come from the text
 * of its code. Two wrappers of modes with the same code are therefore the same category.
 */
package cl.cgs.rmes.utilities.components.jfree.utils;

import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

/**
 * Categoria de un grafico que representa un modo de falla: se muestra y ordena por su codigo.
 */
public class ComparableFailureMode implements Comparable<ComparableFailureMode> {

    private final FailureModeRf failureMode;

    public ComparableFailureMode(FailureModeRf failureMode) {
        this.failureMode = failureMode;
    }

    private String code() {
        // A null failure mode is treated as having an empty code, so all wrappers of null are
        // equal to one another.
        return failureMode == null ? "" : String.valueOf(failureMode.getCode());
    }

    @Override
    public int compareTo(ComparableFailureMode o) {
        return code().compareTo(o.code());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComparableFailureMode && code().equals(((ComparableFailureMode) o).code());
    }

    @Override
    public int hashCode() {
        return code().hashCode();
    }

    @Override
    public String toString() {
        return code();
    }
}
