/*
 * Modal dialog that hosts an MDFSReportPanel built from the dialog and an MDFSContext. The
 * constructor first creates an empty horizontal center panel and only then adds the report panel
 * to it. showMe sets a fixed size, centers the dialog and shows it, and because the dialog is
 * application modal the call blocks until it closes. main is a standalone launcher: it opens a
 * stored project, attaches a test equipment with one MCM tuple in the first repository, and opens
 * the dialog, exiting the JVM when the window closes.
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
import cl.cgs.rmes.properties.Configuration;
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
import javax.swing.WindowConstants;

public class MDFSReportDialog extends JDialog{
    private MDFSReportPanel panel;
    private JPanel panelCenter;

    /**
     * The owner window may be null, as main passes; application modality blocks input to all other
     * windows of the application.
     */
    public MDFSReportDialog(Window window, MDFSContext context) {
        super(
            window,
            Keys.get("Modos_de_Falla_Sistemicos"),
            Dialog.ModalityType.APPLICATION_MODAL
        );
        // Must come before the report panel is added, because panelCenter is only assigned inside
        // initComponents.
        initComponents();
        panel = new MDFSReportPanel(this, context);
        panelCenter.add(panel);
    }

    public void showMe() {
        // The fixed size replaces whatever pack computed in initComponents.
        setSize(1820, 980);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        panelCenter = new JPanel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // LINE_AXIS lays out children left to right; here the report panel is its only child.
        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        getContentPane().add(panelCenter, BorderLayout.CENTER);

        pack();
    }

    public static void main(String args[]) {
        //Look And Feel
        Utilities.loadLookAndFeel();
        // Builds and shows the Swing components on the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    Workspace ws = StorageManagerUtils.openProject("planta_chica_world_v7").getWorkspace();

                    Chain chain = ws.getChain();
                    Equipment eq = new Equipment("eq");
                    // The equipment is attached under the root subsystem so a propagation from the
                    // root reaches it.
                    chain.getRootSubsystem().addSubsystem(eq);

                    // Requires at least one repository; get(0) throws on an empty list.
                    IRepository repo = (IRepository) ws.getChain().getRepositoryManager().getRepositories().get(0);


                    Date from = DateFormatRmes.getInstance().parseD("18/07/2020, 05:45:00");
                    Date to = DateFormatRmes.getInstance().parseD("20/07/2020, 08:01:00");
                    IInterval intv = IntervalFactory.create(from, to);
                    Tuple t = new Tuple(intv);
                    t.setTupleType(TupleType.MCM);
                    // The tuple is stored under the equipment's nickname, which acts as its key in
                    // the repository.
                    repo.put(eq.getNickname(), Arrays.asList(t));

                    eq.getImportedData().setRepository(repo);
                    Configuration conf = Configuration.getInstance();
                    MDFSReportDialog dialog = new MDFSReportDialog(null, new MDFSContext(chain, conf));
                    dialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent e) {
                            // Closing the dialog ends the whole process, since this launcher owns
                            // no other window.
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
}
