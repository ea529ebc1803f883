/*
 * Declares one callback, returnToHome, through which implementations react to a request to go
 * home.
 */
package cl.cgs.lib.suitermes.core;

public interface SuiteListener {
    public void returnToHome();
}
