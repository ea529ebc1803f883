/*
 * Callback that receives an MRBMListenerEvent describing a change.
 */
package cl.cgs.mrbm.gui;

public interface MRBMMainFrameListener {
    public void change(MRBMListenerEvent event);
}
