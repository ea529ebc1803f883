/*
 * Shows a ListAdminPanel in an application-modal dialog built from either a Workspace or a Chain.
 * Whenever the panel fires a "save" property change, the dialog marks the related workspace as
 * modified. initComponents runs before the panel is added, so the content pane already has its
 * horizontal BoxLayout. showMe sizes, centers and shows the dialog, and blocks the caller until it
 * closes.
 */
package cl.cgs.rmes.ide.listReportSelector.ide;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class ListAdminDialog extends JDialog {

    private ListAdminPanel panel;

    public ListAdminDialog(Window window, Workspace ws) {
        super(window, Utilities.getString("Selector_de_Listas"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        panel = new ListAdminPanel(this, ws);
        panel.addPropertyChangeListener("save", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // A null workspace is tolerated, and a save then raises no flag.
                if (ws != null) {
                    ws.raiseModifiedFlag();
                }
            }
        });
        add(panel);
    }

    public ListAdminDialog(Window window, final Chain chain) {
        super(window, Utilities.getString("Selector_de_Listas"), Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        panel = new ListAdminPanel(this, chain);
        panel.addPropertyChangeListener("save", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The workspace is read from the chain at save time, so whichever workspace the
                // chain holds then is the one flagged.
                Workspace ws = chain.getWorkspace();
                if (ws != null) {
                    ws.raiseModifiedFlag();
                }
            }
        });
        add(panel);
    }

    public void showMe() {
        // The pack call ran before the panel was added, so an explicit size is set here before
        // centering on the screen.
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        pack();
    }
}
