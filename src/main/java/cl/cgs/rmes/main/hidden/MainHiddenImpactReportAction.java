/*
 * Swing action that shows the systemic impact report for a workspace in an application-modal
 * dialog built from an ImpactReportPanel and an Archivo menu with resize and close entries.
 * actionPerformed reads the active workspace from the stored ModuleContext and hands it to action.
 * action can also be called directly with any owner window and workspace, as main does with a
 * project opened from storage.
 */
package cl.cgs.rmes.main.hidden;

import cl.cgs.rmes.actions.dialog.DialogCloseAction;
import cl.cgs.rmes.actions.dialog.DialogDimensionAction;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.main.hidden.impactreportpropagation.ImpactReportPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.storage.StorageManagerException;
import cl.cgs.rmes.storage.StorageManagerUtils;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;

public class MainHiddenImpactReportAction extends AbstractAction {

    private static final Color BLUE = new Color(0, 0, 200);
    
    private Window window;
    private ModuleContext context;

    /**
     * Leaves window and context null, so only action(Window, Workspace) can be used on such an
     * instance; actionPerformed needs a non-null context.
     */
    public MainHiddenImpactReportAction() {
        this(null, null);
    }

    public MainHiddenImpactReportAction(Window window, ModuleContext context) {
        this.window = window;
        this.context = context;
        putValue("Name", "Reporte de Impacto Sistemico");
    }


    public void actionPerformed(ActionEvent e) {
        action(window, context.getActiveWorkspace());
    }
    
    /**
     * A null window is accepted and gives a dialog with no owner.
     */
    public void action(Window window, Workspace ws) {
        if (ws == null) {
            Utilities.showWarn(window, Keys.Sin_espacio_de_trabajo);
            return;
        }
        // APPLICATION_MODAL makes setVisible(true) below block until the dialog is closed, so this
        // method returns only after the report is dismissed.
        JDialog dialog = new JDialog(window, "Reporte de Impacto Sistemico",
                Dialog.ModalityType.APPLICATION_MODAL);
        Container contentPane = dialog.getContentPane();
        contentPane.setLayout(new BorderLayout());
        ImpactReportPanel panel = new ImpactReportPanel(dialog, ws);
        contentPane.add(panel, BorderLayout.CENTER);
        JMenuBar menubar = new JMenuBar();
        // The anonymous subclass fills the menu in its instance initializer, so the three entries
        // exist before the menu is added to the bar.
        JMenu menu = new JMenu("Archivo") {
            {
                add(new DialogDimensionAction(dialog));
                add(new JSeparator());
                add(new DialogCloseAction(dialog));
            }
        };
        menubar.add(menu);
        dialog.setJMenuBar(menubar);
        dialog.setSize(1100, 600);
        // Passing null centers the dialog on the screen, not over window.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    /**
     * Manual launcher: opens a stored project by name and shows its report with no owner window; a
     * storage failure is only printed.
     */
    public static void main(String[] args) {
        try {
            Workspace ws = StorageManagerUtils
                    .openProject("planta_chica_world_v7").getWorkspace();
            MainHiddenImpactReportAction action = new MainHiddenImpactReportAction();
            action.action(null, ws);
        } catch (StorageManagerException ex) {
            ex.printStackTrace();
        }
    }

}
