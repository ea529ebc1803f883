/*
 * Contract for a panel that the window manager registers under a string id, shows, lists in its
 * window menu and closes.
 */
package cl.cgs.lcc.gui.main.window;

import java.awt.Dimension;

public interface LCCWindow 
{
    void setId(String id);    
    String getId();    
    void resize(Dimension size);
    boolean isVisible();
    String getWindowsName();
    void onShow();
    void close();

    public boolean isScenario();

}
