package com.garvonix.licensegenerator.exception;

/**
 * Error al leer, escribir, encriptar o desencriptar una licencia.
 */
public class LicenseException extends Exception {

    private static final long serialVersionUID = 1L;

    public LicenseException(String message) {
        super(message);
    }

    public LicenseException(String message, Throwable cause) {
        super(message, cause);
    }
}
