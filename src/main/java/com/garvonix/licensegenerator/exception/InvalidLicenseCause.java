package com.garvonix.licensegenerator.exception;

/**
 * Motivo por el que una licencia no es valida para este equipo.
 */
public enum InvalidLicenseCause {
    PRODUCT,
    VERSION,
    FLAVOR,
    SERIAL,
    STAMP,
    STAMP_DECRYPT,
    USER,
    USER_WITHOUT_MAC,
    USER_WITHOUT_PID,
    MAC_NOT_FOUND_IN_LICENCE,
    CREATED_DATE_BAD_FORMAT,
    EXPIRATION_DATE_BAD_FORMAT,
    TODAY_BEFORE_CREATED,
    TODAY_AFTER_EXPIRATION_DATE,
    COUNTER,
    NTP_NON_RESPONSE,
    NTP_INVALID
}
