/*
 * Menu action that closes the application's main frame, found through the POSMainSystem singleton.
 * getValue supplies the same localized exit label for the name and both descriptions, plus the
 * exit accelerator.
 */
package cl.cgs.pos.ide.action.file;

import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.utilities.POSKey;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSCloseAction extends AbstractAction 
{

	@Override
	public void actionPerformed(ActionEvent e) 
	{
        // Disposes of the frame directly, with no confirmation or save step.
        POSMainSystem.getInstance().getMainFrame().dispose();
        
	}
	
	@Override
    public Object getValue(String key)
    {
        if (key.equals(Action.NAME))
        {
            return POSKey.Salir;
        }
        else if (key.equals(Action.LONG_DESCRIPTION))
        {
            return POSKey.Salir;
        }
        else if (key.equals(Action.SHORT_DESCRIPTION))
        {
            return POSKey.Salir;
        }
        else if (key.equals(Action.ACCELERATOR_KEY))
        {
            return POSKeyDefinition.EXIT;
        }
        else
        {
            return super.getValue(key);
        }
    }

}
