/*
 * Opens the application's working directory (the user.dir system property) in the platform's file
 * browser through java.awt.Desktop. getValue supplies a localized label and the explore
 * accelerator, and the window passed in is used only as the owner of error dialogs.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSExploreAction extends AbstractAction
{

    private Window parent;
    
    public POSExploreAction(Window parent)
    {
        this.parent = parent;
    }

    /**
     * Only IOException from browse is caught here and shown to the user. Other failures from
     * Desktop propagate to the caller.
     */
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            Desktop desktop = Desktop.getDesktop();
            String userDir = System.getProperty("user.dir");
            desktop.browse(new File(userDir).toURI());
        } catch (IOException ex)
        {
            Utilities.showException(parent, ex);
        }
    }

    public Object getValue(String key)
    {
        if (key.equals(Action.NAME))
        {
            return Utilities.getString("Explorar");
        }
        if (key.equals(Action.LONG_DESCRIPTION))
        {
            return Utilities.getString("Explorar");
        }
        if (key.equals(Action.SHORT_DESCRIPTION))
        {
            return Utilities.getString("Explorar");
        }
        if (key.equals(Action.ACCELERATOR_KEY))
        {
            return POSKeyDefinition.EXPLORE;
        } else
        {
            return super.getValue(key);
        }
    }
}
