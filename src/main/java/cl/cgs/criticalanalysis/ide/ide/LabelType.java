package cl.cgs.criticalanalysis.ide.ide;

/**
 * How the points of a criticality chart are labelled: by name or by code.
 */
public enum LabelType {
    /**
     * NAME labels series with getName, CODE with getCode.
     */
    NAME, CODE
}
