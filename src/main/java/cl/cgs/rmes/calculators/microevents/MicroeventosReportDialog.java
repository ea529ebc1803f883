/*
 * Shows a micro-event report in an application-modal dialog. The constructor first lays out an
 * empty centre panel. It then fills that panel with a MicroeventosReportPanel built from the given
 * context and adds a close button to the report panel's right-hand button area. showMe sizes,
 * centres and opens the dialog. main runs the dialog on its own: it loads a configuration and a
 * stored project, builds the context, and ends the JVM when the dialog closes.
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
    private JPanel panelCenter;

    public MicroeventosReportDialog(Window window, MicroeventosContext context) {
        super(window, Keys.get("Reporte_de_Microeventos"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        this.context = context;

        // initComponents must run first because initValues adds to panelCenter, which is only
        // created there. In the other order that add would throw a NullPointerException.
        initComponents();

        initValues();
    }

    private void initValues() {
        panel = new MicroeventosReportPanel(this, context);
        panelCenter.add(panel);

        // The close action disposes the dialog. Like the window close button under
        // DISPOSE_ON_CLOSE, this fires windowClosed for any listener, such as the one main adds.
        panel.getPanelButtonsRight().add(new JButton(new SimpleAction("Cerrar") {

            @Override
            public void actionPerformed(ActionEvent e) {
                MicroeventosReportDialog.this.dispose();
            }
        }));
    }

    public void showMe() {
        // Replaces the size chosen by pack with a fixed one, and a null relative component centres
        // the dialog on the screen. Because the dialog is modal, setVisible returns only after the
        // dialog is hidden.
        setSize(Utilities.get1280x680());
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public static void main(String[] args) {
        Utilities.loadLookAndFeel();
        // Builds and shows the dialog on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                try {
                    // The propagation and decimal settings are changed on this configuration
                    // before it is handed to the context.
                    Configuration conf = ConfigurationFactory.load(Flavor.Amsa);
                    conf.getConfigurationPropagation().setLinearHelperVersion(LinearHelperVersion.V40);
                    conf.getConfigurationPropagation().setFractionProcessorType(FractionProcessorType.CONSUME_MACROTYPE);
                    conf.getConfigurationGeneral().setDecimals(DecimalValue.SIX);

                    Workspace ws = StorageManagerUtils.openProject("Stockpile_1").getWorkspace();
                    Chain chain = ws.getChain();
                    MicroeventosContext context = new MicroeventosContext(chain, conf);
                    // A null owner leaves the dialog without a parent window.
                    MicroeventosReportDialog dialog = new MicroeventosReportDialog(null, context);
                    dialog.addWindowListener(new WindowAdapter() {

                        @Override
                        public void windowClosed(WindowEvent e) {
                            System.exit(0);
                        }

                    });
                    dialog.showMe();
                } catch (StorageManagerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void initComponents() {

        panelCenter = new JPanel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        // pack sizes the dialog to its still-empty content, and showMe later overrides that size.
        pack();
    }

}
