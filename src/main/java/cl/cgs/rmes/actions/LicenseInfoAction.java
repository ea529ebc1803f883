/*
 * Reads the installed licence through LicenseUtils and shows its expiration, the days left and the
 * users in an information message with no owner window. If reading the licence or counting the
 * days throws LicenseException, a warning with the exception's message is shown instead. Nothing
 * is written in either case.
 */
package cl.cgs.rmes.actions;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.LicenseUtils;

import com.garvonix.licensegenerator.exception.LicenseException;
import com.garvonix.licensegenerator.xmllicense.XMLStaticLicense;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Shows what the installed licence says: expiry date, days left and licensed users. It only reads
 * the licence; it changes nothing.
 */
public class LicenseInfoAction extends AbstractAction
{
	public LicenseInfoAction()
	{
		super(Utilities.getString("Licencia"));
		putValue(SHORT_DESCRIPTION, Utilities.getString("Informacion_de_licencia"));
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			XMLStaticLicense lic = LicenseUtils.getLicense();
			// Both reads happen before the text is built, so a failure in either shows only the
			// warning, never a partial message.
			int days = LicenseUtils.getLeftDays(lic);

			StringBuilder sb = new StringBuilder();
			sb.append(Utilities.getString("Expira")).append(": ").append(lic.getExpiration()).append('\n');
			sb.append(Utilities.getString("Dias_restantes")).append(": ").append(days).append('\n');
			// The three entries are joined with newlines, which JOptionPane shows as separate
			// lines.
			sb.append(Utilities.getString("Usuarios")).append(": ").append(lic.getUsersAsString());

			JOptionPane.showMessageDialog(null, sb.toString(), Utilities.getString("Licencia"), JOptionPane.INFORMATION_MESSAGE);
		} catch (LicenseException ex)
		{
			Utilities.showWarn(null, Utilities.getString("Error_al_leer_licencia") + ": " + ex.getMessage());
		}
	}
}
