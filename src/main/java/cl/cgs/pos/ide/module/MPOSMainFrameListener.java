/*
 * Receives MPOSListenerEvent notifications through a single change method.
 */
package cl.cgs.pos.ide.module;

public interface MPOSMainFrameListener {

    void change(final MPOSListenerEvent e);

}
