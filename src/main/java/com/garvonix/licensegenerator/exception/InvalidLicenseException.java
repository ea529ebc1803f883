package com.garvonix.licensegenerator.exception;

/**
 * Una licencia leida no cumple alguna condicion; el mensaje lleva el motivo, el valor local y el
 * valor de la licencia.
 */
public class InvalidLicenseException extends LicenseException {

    private static final long serialVersionUID = 1L;

    public InvalidLicenseException(String message, String localValue, String licenseValue, InvalidLicenseCause cause) {
        this(message, localValue, licenseValue, cause, null);
    }

    public InvalidLicenseException(String message, String localValue, String licenseValue, InvalidLicenseCause cause, Throwable ex) {
        super(message + " [" + cause + "] local: " + localValue + ", licencia: " + licenseValue, ex);
    }
}
