/*
 * Ranks systems as principal, secondary or tertiary; each predicate is an identity check against
 * one constant.
 */
package cl.cgs.opm.core.elements.systems.nodes;

/**
 * Types of systems recognized by opm
 */
public enum OPMSystemType {
    Principal,
    Secundario,
    Terciario;

    public boolean isPrincipal() {
        return this == Principal;
    }

    public boolean isSecundario() {
        return this == Secundario;
    }

    public boolean isTerciario() { return this == Terciario; }
}
