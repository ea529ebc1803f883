package com.garvonix.licensegenerator.mac.xml;

/**
 * The host file could not be written.
 */
public class XmlHostWriteException extends Exception {

    private static final long serialVersionUID = 1L;

    public XmlHostWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
