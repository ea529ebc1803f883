/*
 * Shows a modal window with two tabs, "Detenciones" and "Disponibilidad", each holding a TTPanel
 * that wraps a tree table built from the same OPMSystem root. The constructor first runs
 * initComponents to create the tab panels, then stores root and the owner window, then runs
 * initTable, which reads both and fills the panels, and finally runs update to load data into the
 * two tables. Callers construct the dialog and then call showMe, which sizes, centers and shows
 * it.
 */
package cl.cgs.opm.ide.dialog.detenciones;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.tables.renderer.PlanCompletoCellRenderer;
import cl.cgs.opm.ide.tables.treemodel.PlanCompletoTreeTableModel;
import cl.cgs.opm.ide.tables.treemodel.TreePlanDispModel;
import cl.cgs.opm.ide.tables.treetable.TreePlanCompletoTable;
import cl.cgs.opm.ide.tables.treetable.TreePlanDisp;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ToolTipManager;

public class DetencionesDialog extends Dialog {

    private final Window dialog;
    private final OPMSystem root;
    private PlanCompletoTreeTableModel treeModel;
    private TreePlanCompletoTable treeTable;
    private TTPanel treePanel;
    private TreePlanDispModel treeDispModel;
    private TreePlanDisp treeDispTable;
    private TTPanel treeDispPanel;
    private JPanel detencionesPanel;
    private JPanel disponibilidadPanel;
    private JTabbedPane jTabbedPane1;

    private DetencionesDialog(Frame parent, boolean modal, OPMSystem root, Window dialog) {
        super(parent, modal);
        initComponents();
        this.dialog = dialog;
        this.root = root;
        initTable();
        update();
        // The delay is set on the shared ToolTipManager, so it applies to every tooltip in the
        // application, not only this dialog; 1000000 ms is about 16.7 minutes.
        ToolTipManager.sharedInstance().setDismissDelay(1000000);
    }

    public DetencionesDialog(OPMSystem root, Window dialog) {
        // The owner is a new Frame that is never shown, and the dialog is always modal.
        this(new Frame(), true, root, dialog);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        detencionesPanel = new JPanel();
        disponibilidadPanel = new JPanel();

        // An AWT Dialog does nothing when its close button is pressed unless a listener handles
        // it, so this listener hides and disposes the dialog.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        detencionesPanel.setLayout(new BorderLayout());
        jTabbedPane1.addTab("Detenciones", detencionesPanel);

        disponibilidadPanel.setLayout(new BorderLayout());
        jTabbedPane1.addTab("Disponibilidad", disponibilidadPanel);

        add(jTabbedPane1, BorderLayout.CENTER);

        pack();
    }

    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    private void initTable() {
        // Both tables take their model from root.getAsSubsystem(), so the two tabs show the same
        // subsystem.
        treeModel = new PlanCompletoTreeTableModel(root.getAsSubsystem());
        treeTable = new TreePlanCompletoTable(treeModel, true);
        treeTable.setDefaultRenderer(Object.class, new PlanCompletoCellRenderer());
        treeTable.setAllNotCheckableModel();

        treePanel = new TTPanel(dialog, treeTable);
        treePanel.setAdjust(false);
        treePanel.updateColumnWidths();

        treePanel.setAdjustModeVisible(false);
        treePanel.setListsVisible(false);
        treePanel.setTodosVisible(false);
        detencionesPanel.add(treePanel);

        treeDispModel = new TreePlanDispModel(root.getAsSubsystem());
        treeDispTable = new TreePlanDisp(treeDispModel);

        treeDispPanel = new TTPanel(dialog, treeDispTable);
        treeDispPanel.setAdjust(false);
        treeDispPanel.updateColumnWidths();

        treeDispPanel.setAdjustModeVisible(false);
        treeDispPanel.setListsVisible(false);
        treeDispPanel.setTodosVisible(false);
        disponibilidadPanel.add(treeDispPanel);
    }

    private void update() {
        // The maintenance table is refreshed with an empty list plus root, while the availability
        // table takes only root.
        treeTable.actualizarMantenciones(new ArrayList<>(), root);
        treeDispTable.update(root);
    }

    public void showMe() {
        // The size comes from Utilities.adjustSize with a 1440x960 base and 0.80 factors;
        // setLocationRelativeTo(null) centers the dialog on screen, and because the dialog is
        // modal, setVisible(true) blocks until it is closed.
        setSize(Utilities.adjustSize(1440, 960, .80, .80));
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
