package com.garvonix.licensegenerator.pid;

/**
 * Identificador del proceso que ejecuta el usuario actual.
 */
public class PIDExtractor {

    private PIDExtractor() {
    }

    /**
     * @return el PID del proceso actual, o null si el sistema no lo entrega
     */
    public static String getCurrentUserPID() {
        try {
            return Long.toString(ProcessHandle.current().pid());
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
