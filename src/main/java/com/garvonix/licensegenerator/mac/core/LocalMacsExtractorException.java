package com.garvonix.licensegenerator.mac.core;

/**
 * No fue posible leer las direcciones MAC de este equipo.
 */
public class LocalMacsExtractorException extends Exception {

    private static final long serialVersionUID = 1L;

    public LocalMacsExtractorException(String message) {
        super(message);
    }

    public LocalMacsExtractorException(String message, Throwable cause) {
        super(message, cause);
    }
}
