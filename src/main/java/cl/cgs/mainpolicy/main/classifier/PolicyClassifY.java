package cl.cgs.mainpolicy.main.classifier;

/**
 * Cost level of the policy classification (y axis): LEVEL1 and LEVEL2 when a corrective costs more
 * than a preventive (LEVEL1 when the inspection cost is below the difference), LEVEL3 otherwise.
 */
public enum PolicyClassifY {
    /**
     * showGrid puts LEVEL1 in the bottom grid row and LEVEL3 in the top row.
     */
    LEVEL1, LEVEL2, LEVEL3
}
