package cl.cgs.rmes.actions;

import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

/**
 * Leaves the program: each open workspace with changes is offered for saving first, and a cancel
 * there keeps the program running.
 */
public class ExitAction extends ControlledAction
{
	private final MainSystem context;

	public ExitAction(MainSystem context)
	{
		super(Utilities.getString("Salir"), null);
		putValue(SHORT_DESCRIPTION, Utilities.getString("Salir"));
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("alt F4"));
		this.context = context;
	}

	@Override
	public String getName()
	{
		return "exit";
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (!context.prepareExit())
		{
			return;
		}
		if (context.getMainForm() != null)
		{
			// The main window is closed before the process ends.
			context.getMainForm().dispose();
		}
		// Ends the JVM with status 0, whatever other windows or threads are still open.
		System.exit(0);
	}
}
