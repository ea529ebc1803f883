package cl.cgs.rmes.main;

/**
 * Objects the clipboard can copy: pasting takes a clone of each.
 */
public interface Copyable {

    /**
     * Redeclared because Object.clone is protected, so it can be called through this interface.
     */
    Object clone() throws CloneNotSupportedException;
}
