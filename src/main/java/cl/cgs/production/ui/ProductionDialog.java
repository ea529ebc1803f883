package cl.cgs.production.ui;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JDialog;

/**
 * Ventana modal del modulo de produccion; el panel de produccion se agrega desde afuera y showMe
 * bloquea hasta que se cierra.
 */
public class ProductionDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public ProductionDialog(Window window) {
		// APPLICATION_MODAL blocks input to the other windows of the application while the dialog
		// is shown. setVisible(true) in showMe returns only after the dialog closes.
		super(window, Keys.get("Produccion"), Dialog.ModalityType.APPLICATION_MODAL);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.X_AXIS));
	}

	public void showMe() {
		Dimension dimension = Utilities.getCompatibilitySize();
		setSize(dimension);
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
