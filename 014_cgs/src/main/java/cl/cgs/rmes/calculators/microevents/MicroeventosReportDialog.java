/*
 * Shows a modal report window that holds a MicroeventosReportPanel built from a
 * MicroeventosContext, and adds a close button to that panel's right-hand button row. The
 * constructor first lays out an empty center panel and only then creates the report panel inside
 * it, so initComponents must run before initValues. The main method is a standalone launcher: it
 * loads a configuration and a stored project, builds the context from the project's chain, and
 * ends the JVM once the dialog closes.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.LinearHelperVersion;
import cl.cgs.rmes.historicCore.interfacesRf.FractionProcessorType;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.DecimalValue;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.conf.ConfigurationFactory;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class MicroeventosReportDialog extends JDialog {

	private Window window;
	private MicroeventosContext context;

	private MicroeventosReportPanel panel;

	public MicroeventosReportDialog(Window window, MicroeventosContext context) {
		// APPLICATION_MODAL blocks input to every other window of the application while this one
		// is open, so setVisible(true) in showMe does not return until the dialog is disposed.
		super(window, Keys.get("Reporte_de_Microeventos"),
				Dialog.ModalityType.APPLICATION_MODAL);
		this.window = window;
		this.context = context;

		initComponents();
		initValues();
		
	}

	private void initValues() {
		panel = new MicroeventosReportPanel(this, context);
		panelCenter.add(panel);
		// The button disposes the dialog rather than hiding it; DISPOSE_ON_CLOSE makes the
		// window's close box do the same, and both paths fire windowClosed, which the launcher in
		// main listens for.
		panel.getPanelButtonsRight().add(new JButton(new SimpleAction("Cerrar"){
			@Override
			public void actionPerformed(ActionEvent e) {
				MicroeventosReportDialog.this.dispose();
			}
		}));
	}

	public void showMe() {
		// This fixed size replaces the packed size set in initComponents; passing null to
		// setLocationRelativeTo centers the dialog on the screen.
		setSize(Utilities.get1280x680());
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		
		Utilities.loadLookAndFeel();
		
		// The configuration, project and dialog are all built on the event dispatch thread, after
		// the look and feel has been loaded.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					Configuration conf = ConfigurationFactory.load(Flavor.Amsa);
					conf.getConfigurationPropagation().setLinearHelperVersion(LinearHelperVersion.V40);
					conf.getConfigurationPropagation().setFractionProcessorType(FractionProcessorType.CONSUME_MACROTYPE);
					conf.getConfigurationGeneral().setDecimals(DecimalValue.SIX);
					Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v7").getWorkspace();
					Chain chain = ws.getChain();
					MicroeventosContext context = new MicroeventosContext(chain, conf);
					MicroeventosReportDialog dialog = new MicroeventosReportDialog(
							null, context);
					dialog.addWindowListener(new WindowAdapter() {
						public void windowClosed(WindowEvent e) {
							System.exit(0);
						}
					});
					dialog.showMe();
				} catch (StorageManagerException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private JPanel panelCenter;

	private void initComponents() { 
		panelCenter = new JPanel();
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// LINE_AXIS lets the single report panel added in initValues stretch across the whole
		// width.
		panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
		getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);
		pack();
	}

}
