/*
 * A checked exception with no message or cause, so callers can tell this failure only by its type.
 */
package cl.cgs.opm.core.elements.systems.data.exception;

public class CantMoveException extends Exception {

    public CantMoveException() {
    }
}
