/*
 * Action labelled and described with the localized "Acerca_de" text; performing it creates a
 * WorldAboutDialog with no owner, centres it on the screen through the null location reference and
 * shows it.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.ide.about.WorldAboutDialog;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Shows the about dialog (program name, version and copyright).
 */
public class AboutAction extends AbstractAction
{
	public AboutAction()
	{
		super(Utilities.getString("Acerca_de"));
		putValue(SHORT_DESCRIPTION, Utilities.getString("Acerca_de"));
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		WorldAboutDialog dialog = new WorldAboutDialog(null, true);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
}
