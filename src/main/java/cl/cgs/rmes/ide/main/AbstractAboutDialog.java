package cl.cgs.rmes.ide.main;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Base de los dialogos "Acerca de" de las distintas ediciones; cada una arma su contenido.
 */
public abstract class AbstractAboutDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Parent and modality are passed straight to JDialog.
	 */
	protected AbstractAboutDialog(Frame parent, boolean modal) {
		super(parent, modal);
	}
}
