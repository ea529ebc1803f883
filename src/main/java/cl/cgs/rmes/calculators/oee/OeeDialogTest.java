/*
 * Starts a standalone run of the OEE report. It opens a named project and wraps that workspace's
 * chain in an EffectivenessContext. It then shows an application-modal OeeDialog that hosts an
 * OeePanel. Because the dialog is modal, showMe blocks until it is closed, and the JVM then exits.
 * The nested dialog builds its menus first, then the panel, then the menu texts and actions.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;

public class OeeDialogTest {

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		/* Create and display the dialog */
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					Utilities.loadLookAndFeel();
					Workspace ws = StorageManagerUtils.openProject("Proyecto Demo").getWorkspace();
					EffectivenessContext context = new EffectivenessContext(ws.getChain());
					OeeDialog dialog = new OeeDialog(null, context);

					dialog.showMe();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// This line runs after the modal dialog closes or after any exception, so the
				// process ends in both cases.
				System.exit(0);
			}
		});
	}

	/**
	 * A modal dialog that hosts an OeePanel, adds a close button to the panel, and saves the
	 * context when the window closes.
	 */
	private static class OeeDialog extends JDialog {

		private EffectivenessContext context;
		private OeePanel panelOee;
		private JMenu menuFile;
		private JMenu menuTools;
		private JMenuBar menubar;

		public OeeDialog(Window window, EffectivenessContext context) {
			super(window, Keys.get("Reporte_de_Eficiencia"), Dialog.ModalityType.APPLICATION_MODAL);
			this.context = context;

			// The order matters: initComponents creates menuTools before initValues hands it to
			// configure, and it creates menuFile before initMenubar fills it; any other order hits
			// null menus.
			initComponents();
			initValues();
			initMenubar();
		}

		private void initValues() {
			panelOee = new OeePanel(this, context);
			add(panelOee);
			panelOee.getPanelButtons().add(new JButton(new DialogDisposeAction(this)));

			panelOee.configure(context.getVersion(), menuTools);
			panelOee.updateComboReports();

			// windowClosed fires after dispose(), so the context is saved whether the window's
			// close box or DialogDisposeAction closed the dialog.
			addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosed(WindowEvent e) {
					context.save();
				}
			});
		}

		private void initMenubar() {
			menuFile.setText(Keys.Archivo);
			menuTools.setText(Keys.Herramientas);

			menuFile.add(new DialogDimensionAction(this));
			menuFile.add(new JSeparator());
			menuFile.add(new DialogDisposeAction(this));
		}

		public void showMe() {
			// This size replaces the one that pack() computed in initComponents.
			setSize(Utilities.getCompatibilitySize());
			setLocationRelativeTo(null);
			setVisible(true);
		}

		@SuppressWarnings("unchecked")
		private void initComponents() {

			menubar = new JMenuBar();
			menuFile = new JMenu();
			menuTools = new JMenu();

			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

			// initMenubar later replaces both menu texts with values from Keys.
			menuFile.setText("<Archivo>");
			menubar.add(menuFile);

			menuTools.setText("<Herramientas>");
			menubar.add(menuTools);

			setJMenuBar(menubar);

			pack();
		}

	}

}
