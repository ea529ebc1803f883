/*
 * Application-modal dialog that holds a single MtbfSistemicoPanel built for a chain; showMe sizes
 * it, centers it on screen and shows it. The class also has a standalone main launcher that opens
 * a stored project by name.
 */
package cl.cgs.rmes.main.hidden.mtbfsistemico;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerUtils;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class MtbfSistemicoDialog extends JDialog {

    private MtbfSistemicoPanel panel;
    private Chain chain;
            
    /**
     * The layout is set before the panel is added. The panel gets this dialog as its owner, along
     * with the chain and the configuration singleton.
     */
    public MtbfSistemicoDialog(Window window, Chain chain) {
        super(window, "Mtbf Sistemico", Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        panel = new MtbfSistemicoPanel(this, chain, Configuration.getInstance());
        add(panel);
    }    
    
    /**
     * Because the dialog is application-modal, setVisible blocks the caller until the dialog is
     * closed.
     */
    public void showMe() {
        setSize(1600, 900);
        setLocationRelativeTo(null);
        setVisible(true);
    }            
    
    /**
     * pack runs before the panel is added, so the final size comes from showMe rather than from
     * packing.
     */
    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));
        pack();
    }
            
    /***
     * Solo para pruebas
     * @param args 
     */
    public static void main(String[] args) {
        // Builds the dialog on the event dispatch thread with no owner window. Closing the window
        // exits the JVM, and any failure while loading the project is printed.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    Utilities.loadLookAndFeel();
                    Workspace ws = StorageManagerUtils.openProject("Demo_Plant_L1_20220304").getWorkspace();
                    Chain chain = ws.getChain();
                    MtbfSistemicoDialog dialog = new MtbfSistemicoDialog(null, chain);
                    dialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent e) {
                            System.exit(0);
                        }
                    });
                    dialog.showMe();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
