package com.garvonix.licensegenerator.exception;

/**
 * Ninguna de las licencias del archivo es valida para este producto y equipo.
 */
public class LicensesValidatorException extends Exception {

    private static final long serialVersionUID = 1L;

    public LicensesValidatorException(String message) {
        super(message);
    }

    public LicensesValidatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
