package com.garvonix.licensegenerator.mac.core;

/**
 * The name or the network adapters of this machine could not be read.
 */
public class HostException extends Exception {

    private static final long serialVersionUID = 1L;

    public HostException(String message, Throwable cause) {
        super(message, cause);
    }
}
