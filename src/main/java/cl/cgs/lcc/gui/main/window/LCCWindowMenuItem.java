/*
 * Radio-button menu entry built from a window action, so it takes its label from that action.
 */
package cl.cgs.lcc.gui.main.window;

import javax.swing.JRadioButtonMenuItem;

public class LCCWindowMenuItem extends JRadioButtonMenuItem
{
    public LCCWindowMenuItem(LCCWindowAction action)
    {
        super(action);
    }    
}
