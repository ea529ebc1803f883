package cl.cgs.rmes.common.simocarf.manager.exceptions;

/**
 * The subsystem (named by its nickname) has no failure catalogue assigned.
 */
public class SimocaNoCatalogException extends Exception {

    private static final long serialVersionUID = 1L;

    public SimocaNoCatalogException(String nickname) {
        // The nickname is appended as given; a null nickname prints as "null".
        super("Subsistema sin catalogo de fallas: " + nickname);
    }
}
