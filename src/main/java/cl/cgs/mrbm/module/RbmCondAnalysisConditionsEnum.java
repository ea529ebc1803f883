package cl.cgs.mrbm.module;

/**
 * Condition of a measure from its last reading: below the alert value it is normal, above the
 * failure value a functional failure, otherwise altered.
 */
public enum RbmCondAnalysisConditionsEnum {
    /**
     * Declared from best to worst condition.
     */
    NORMAL, ALTERADO, FALLA_FUNCIONAL
}
