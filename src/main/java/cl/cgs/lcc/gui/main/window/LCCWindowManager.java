/*
 * Keeps a static registry of the application's windows and switches which one the main frame
 * displays. setMainFrame and setMenuWindow must be called before addWindow, openWindow or
 * closeWindow, because all three use both fields. addWindow gives a window a sequential string id,
 * adds it to the frame's layout and opens it. openWindow shows the window by that id and then
 * rebuilds the window menu, and closeWindow removes the window and rebuilds the menu. The chain
 * stored here is read by the scenario actions when they build new windows.
 */
package cl.cgs.lcc.gui.main.window;

import cl.cgs.lcc.gui.suite.LCCMainFrame;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;

public class LCCWindowManager 
{
    private static final ArrayList<LCCWindow> windows=new ArrayList<>();     
    private static LCCMainFrame mainFrame;

    private static JMenu menuWindow;

    private static Chain chain;

    /**
     * Next id to hand out, starting at 0; each addWindow uses one and closing never returns it, so
     * after windows 0, 1 and 2 the next is 3 even if window 1 was closed.
     */
    public static int id=0;
    
    public static void addWindow(LCCWindow window)
    {
        window.setId(new Integer(id).toString());
        id++;
        windows.add(window);      
        // The window must be in the frame's layout under its id before openWindow runs, since
        // openWindow shows it by that id.
        mainFrame.addToLayout(window);
        openWindow(window);
    }

    public static void openWindow(LCCWindow window)
    {
        // Switches the main panel to the component registered under this id, then forces the panel
        // to lay out immediately before onShow runs.
        mainFrame.getLayout().show(mainFrame.getMainPanel(),window.getId());
        mainFrame.getLayout().layoutContainer(mainFrame.getMainPanel());
        window.onShow();
        // The menu is rebuilt after every show so each item's selection matches each window's
        // isVisible state at that moment.
        compoundMenu(menuWindow);
    }
    
    private static ArrayList<LCCWindowMenuItem> compoundMenu(JMenu menu)
    {
        ArrayList<LCCWindowMenuItem> menus=new ArrayList<>();   
        JMenu menuScenario=null;
        // Items are rebuilt from scratch on every call, in the order windows were added.
        menu.removeAll();
        ButtonGroup group=new ButtonGroup();
        for (LCCWindow window : windows) {
            LCCWindowMenuItem menuItem=new LCCWindowMenuItem(new LCCWindowAction(window));
            menuItem.setSelected(window.isVisible());
            if(window.isScenario())
            {
                // The scenarios submenu is created only when at least one scenario window exists,
                // and it is appended after all plain items.
                if(menuScenario==null) 
                    menuScenario=new JMenu(Keys.get("Escenarios"));
                menuScenario.add(menuItem);
            }
            else
            {
                menu.add(menuItem);
            }
            // One group spans both the top menu and the submenu, so at most one entry is selected
            // across them.
            group.add(menuItem);
        }
        if(menuScenario!=null)
        {
            menu.add(menuScenario);
        }
        return menus;
    }
    
    

    public static void setMenuWindow(JMenu menuWindow) {
        LCCWindowManager.menuWindow = menuWindow;
    }
    
    
    
    public static void setMainFrame(LCCMainFrame mainFrame) {
        LCCWindowManager.mainFrame = mainFrame;
    }
    
    public static boolean hasWindow(LCCWindow window)
    {
        return windows.contains(window);
    }

    public static void setChain(Chain chain) {
        LCCWindowManager.chain = chain;
    }

    public static Chain getChain() {
        return chain;
    }

    public static LCCMainFrame getMainFrame() {
        return mainFrame;
    }

    public static void closeWindow(LCCWindow window)
    {
        windows.remove(window);
        // The casts require every registered window to also be a Component; otherwise this throws
        // ClassCastException.
        mainFrame.getLayout().removeLayoutComponent((Component) window);
        mainFrame.getMainPanel().remove((Component) window);
        mainFrame.getMainPanel().validate();
        mainFrame.getMainPanel().repaint();
        compoundMenu(menuWindow);
    }
    
    

    
}
