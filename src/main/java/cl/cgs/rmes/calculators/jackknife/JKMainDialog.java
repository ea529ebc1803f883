/*
 * Application-modal window that hosts JKMainPanel and adds File and Tools menus around it. The
 * constructor builds the widgets, sets the menu texts, then creates the panel and menu actions, in
 * that order. showMe sizes, centers and shows the dialog; because it is modal, the caller blocks
 * until it closes. main opens a named project on the event thread and shows the dialog for a
 * standalone run.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.actions.util.SettingsDialogAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class JKMainDialog extends JDialog {

	private Window window;
	private JackKnifeContext context;
	private JKMainPanel panel;

	public JKMainDialog(Window parent, JackKnifeContext context) {
		// Application modality blocks input to every other window of the application while this
		// dialog is open.
		super(parent, Keys.Jack_Knife, ModalityType.APPLICATION_MODAL);
		this.window = parent;
		this.context = context;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		menuFile.setText(Keys.Archivo);
		menuTools.setText(Keys.Herramientas);
	}

	private void initValues() {
		panel = new JKMainPanel(this, context);
		panelCenter.add(panel);
		// The close button goes after the panel's own calculate and export buttons; File's last
		// item closes the dialog the same way.
		panel.getPanelButtonsEast().add(new JButton(new DialogDisposeAction(this)));
		menuFile.add(new DialogDimensionAction(this));
		menuFile.add(new JSeparator());
		menuFile.add(new DialogDisposeAction(this));
		// The settings dialog is owned by the parent window rather than by this dialog.
		menuTools.add(new SettingsDialogAction(window));
	}

	public void showMe() {
		// The fixed 1240 by 720 size overrides the packed size, and a null reference centers the
		// dialog on the screen.
		setSize(1240, 720);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public static void main(String args[]) {
		// Runs on the event dispatch thread. Any failure while loading the look and feel, opening
		// the project or building the dialog is only printed.
		EventQueue.invokeLater(new Runnable() {

			public void run() {

				try {
					Utilities.loadLookAndFeel();
					Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v7").
							getWorkspace();
					JackKnifeContext context = new JackKnifeContext(ws.getChain());
					JKMainDialog dialog = new JKMainDialog(null, context);
					dialog.showMe();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
	private JPanel panelCenter;
	private JMenuBar menubar;
	private JMenu menuFile;
	private JMenu menuTools;

	private void initComponents() {

		panelCenter = new JPanel();
		menubar = new JMenuBar();
		menuFile = new JMenu();
		menuTools = new JMenu();

		// Closing disposes the dialog instead of just hiding it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
		getContentPane().add(panelCenter, BorderLayout.CENTER);

		menuFile.setText("<Archivo>");
		menubar.add(menuFile);

		menuTools.setText("<Herramientas>");
		menubar.add(menuTools);

		setJMenuBar(menubar);

		pack();
	}
}
