/*
 * Builds an application-modal dialog that hosts a CAPMainPanel for the given context under a File
 * menu. The constructor first creates the menu bar, then replaces the menu's placeholder label
 * with localized text, then adds the panel, the menu actions and a close button on each of three
 * views; showMe then sizes, centers and opens it.
 */
package cl.cgs.criticalanalysis.ui;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.calculators.criticalanalysis.CAPMainPanel;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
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

public class CAPMainDialog extends JDialog {

	private final CAPContext context;

	private CAPMainPanel panelMain;

	/**
	 * Creates new form CAPMainDialog
	 * 
	 * @param parent
	 *            the parent
	 * @param context
	 *            the context
	 */
	public CAPMainDialog(final Window parent, CAPContext context) {
		super(parent, Keys.get("Analisis_de_Criticidad"), Dialog.ModalityType.APPLICATION_MODAL);
		this.context = context;
		// Must run first: initI18NResources and initValues both use menuFile, which is null until
		// this call creates it.
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		menuFile.setText(Keys.get("Archivo"));
	}

	private void initValues() {

		panelMain = new CAPMainPanel(this, context);
		add(panelMain);

		DialogDisposeAction closeAction = new DialogDisposeAction(this);

		menuFile.add(new DialogDimensionAction(this));
		menuFile.add(new JSeparator());
		menuFile.add(closeAction);

		// Each view gets its own button with a fresh dispose action, so the dialog can be closed
		// from any of the three views.
		panelMain.getViewConsecuence().getPanelButtons().add(new JButton(new DialogDisposeAction(this)));
		panelMain.getViewCritical().getPanelButtonsEast().add(new JButton(new DialogDisposeAction(this)));
		panelMain.getViewRisk().getPanelButtons().add(new JButton(new DialogDisposeAction(this)));

	}

	public void showMe() {
		setSize(Utilities.getCompatibilitySize());
		// A null argument centers the dialog on the screen.
		setLocationRelativeTo(null);
		// Because the dialog is application-modal, this call blocks until the dialog is closed.
		setVisible(true);
	}

	// Variables declaration - do not modify
	private JMenu menuFile;
	private JMenuBar menubar;

	// End of variables declaration

	private void initComponents() {

		menubar = new JMenuBar();
		menuFile = new JMenu();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

		// Placeholder label, overwritten with the localized text in initI18NResources.
		menuFile.setText("<Archivo>");
		menubar.add(menuFile);

		setJMenuBar(menubar);

		pack();
	}

}
