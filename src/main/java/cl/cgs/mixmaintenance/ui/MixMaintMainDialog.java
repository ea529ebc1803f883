/*
 * A modal dialog that hosts a MixMaintMainPanel built from the given window and context. The
 * constructor first stores both, then sets the layout, creates the panel, adds a close button and
 * registers the close key. showMe sizes and centres the dialog before showing it; with
 * APPLICATION_MODAL, setVisible blocks until the dialog is closed.
 */
package cl.cgs.mixmaintenance.ui;

import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintContext;
import cl.cgs.rmes.calculators.mixmaint.ui.MixMaintMainPanel;
import cl.cgs.rmes.calculators.mixmaint.ui.model.MMConstants;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * <p>
 * Clase de SÃ­mbolo de Mix de Mantenciones
 * </p>
 */

public class MixMaintMainDialog extends JDialog implements MMConstants {

	// Variable de la ventana
	private Window window;
	private MixMaintContext context; 
	private MixMaintMainPanel mixPanel;

	// Constructor para usar titulo de window

	public MixMaintMainDialog(Window window, MixMaintContext context) {
		super(window, Utilities.getString("Mix_de_Mantencion"), Dialog.ModalityType.APPLICATION_MODAL);
		this.window = window;
		this.context = context;
		// Order matters: initValues reads window and context, so they must be assigned first, and
		// the layout must be set before the panel is added.
		initComponents();
		initI18NResources();
		initValues();
		UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
	}

	// init methods
	private void initI18NResources() {
	}

	private void initValues() {
		
		this.setIconImage( new ImageIcon( getClass().getResource("/icons/mes-logo-64.png")).getImage());
		
		mixPanel = new MixMaintMainPanel(window, context);
		add(mixPanel);

		// The close button goes into the panel's own east button area, so the panel must be
		// created before this line runs.
		mixPanel.getPanelButtonsEast().add(new JButton(new DialogDisposeAction(this)));
	}

	// Muestra la window
	public void showMe() {
		this.setSize(Utilities.getCompatibilitySize());
		// A null argument centres the dialog on the screen rather than over the parent window.
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	private void initComponents() {
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
		this.pack();
	}

}
