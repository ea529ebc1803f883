/*
 * Modal dialog that shows the mean-times panel for one chain. The constructor order matters:
 * initComponents creates the menu bar and File menu, initValues then fills that menu and adds the
 * panel, and i18n replaces the placeholder menu text. Callers open the dialog with showMe.
 */
package cl.cgs.histstatistics.ui;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.calculators.statisticshist.MTHContext;
import cl.cgs.rmes.calculators.statisticshist.MTHPanel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;

public class MTHDialog extends JDialog {
	private final Window window;
	private final MTHContext context;
	private MTHPanel panel;
	private JMenu menuFile;
	private JMenuBar menubar;

	public MTHDialog(Window window, Chain chain) {
		// Application-modal, so while the dialog is open it blocks input to the application's
		// other windows.
		super(window, Keys.get("Tiempos_Medios"),
				Dialog.ModalityType.APPLICATION_MODAL);
		this.window = window;
		context = new MTHContext(chain);
		initComponents();
		initValues();
		i18n();
	}

	private void initValues() {
		panel = new MTHPanel(this, context);
		add(panel);
		menuFile.add(new DialogDimensionAction(this));
		menuFile.add(new JSeparator());
		menuFile.add(new DialogDisposeAction(this));
		
		// Adds a close button to the bottom-right of the panel's report area, using the same kind
		// of dispose action as the File menu.
		panel.getPanelReport().getPanelBottomRight().add(
			new JButton(new DialogDisposeAction(this)));
	}

	private void i18n() {
		menuFile.setText(Keys.Archivo);
	}

	public void showMe() {
		// The size comes from a shared compatibility setting and overrides the size set by pack()
		// in initComponents. Passing null to setLocationRelativeTo centers the dialog on the
		// screen.
		setSize(Utilities.getCompatibilitySize());
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void initComponents() {
		menubar = new JMenuBar();
		menuFile = new JMenu();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(
				new javax.swing.BoxLayout(getContentPane(),
						javax.swing.BoxLayout.LINE_AXIS));

		menuFile.setText("<Archivo>");
		menubar.add(menuFile);

		setJMenuBar(menubar);

		pack();
	}
}
