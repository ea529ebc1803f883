/*
 * Callback interface that receives MLCCListenerEvent objects through its one change method.
 */
package cl.cgs.lcc.gui.suite;

public interface MLCCMainFrameListener {
    void change(MLCCListenerEvent event);
}
