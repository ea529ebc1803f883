/*
 * Implements SuiteListener by printing a fixed message to standard output on returnToHome.
 */
package cl.cgs.lib.suitermes.core;

class ControllerSuite implements SuiteListener {

    @Override
    public void returnToHome() {
        System.out.println("Return to HOME VIEW");
    }
}
