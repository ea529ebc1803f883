/*
 * Shows the systemic failure modes report in an application-modal window. The constructor first
 * builds an empty centre panel, then places an MDFSReportPanel for the given context in it, and
 * showMe sizes, centres and displays the dialog. main is a standalone launcher that prepares
 * sample data and opens the dialog.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog showing the systemic failure modes report.<br>
 */
public class MDFSReportDialog extends JDialog {

    private MDFSReportPanel panel;

    public MDFSReportDialog(Window window, MDFSContext context) {
        super(window, Keys.get("Modos_de_Falla_Sistemicos"), Dialog.ModalityType.APPLICATION_MODAL);
        // Must run before the panel is added, since it creates panelCenter.
        initComponents();

        this.panel = new MDFSReportPanel(this, context);
        panelCenter.add(panel);
    }

    /**
     * Because the dialog is application-modal, setVisible(true) blocks the caller until the dialog
     * closes.
     */
    public void showMe() {
        // The fixed size overrides whatever pack chose before the report panel was added.
        this.setSize(1820, 980);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelCenter = new JPanel();

        // Closing disposes of the dialog instead of just hiding it.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        pack();
    }

    /**
     * Opens a stored project and takes its chain. It then adds an equipment node whose first
     * repository gets one MCM tuple spanning a fixed interval, and shows the dialog for that
     * chain. This gives the default MC-only selection some data to report.
     */
    public static void main(String args[]) {
        Utilities.loadLookAndFeel();

        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    // Context
                    Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v7").getWorkspace();
                    Chain chain = ws.getChain();

                    // Original Repository replacement
                    Equipment eq = new Equipment("eq");
                    chain.getRootSubsystem().addSubsystem(eq);
                    // Uses the chain's first repository, so the project must have at least one.
                    IRepository repo = ws.getChain().getRepositoryManager().getRepositories().get(0);
                    Date from = DateFormatRmes.getInstance().parseD("18/07/2020, 05:45:00");
                    Date to = DateFormatRmes.getInstance().parseD("20/07/2020, 08:01:00");
                    IInterval intv = IntervalFactory.create(from, to);
                    Tuple t = new Tuple(intv);
                    t.setTupleType(TupleType.MCM);
                    repo.put(eq.getNickname(), Arrays.asList(t));
                    eq.getImportedData().setRepository(repo);

                    MDFSReportDialog dialog = new MDFSReportDialog(null, new MDFSContext(chain));
                    // Closing this window ends the whole JVM.
                    dialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent e) {
                            System.exit(0);
                        }
                    });

                    dialog.showMe();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    // Variables declaration - do not modify
    private JPanel panelCenter;
    // End of variables declaration

}
