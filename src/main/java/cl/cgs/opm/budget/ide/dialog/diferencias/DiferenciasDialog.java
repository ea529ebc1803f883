/*
 * A modal dialog with a subsystem tree on the left and, on the right, an indicators strip above
 * four tabs. Each tab wraps an existing table model, fetched from BudgetDataController by the
 * tab's title, in a BudgetBrechasDataListTableModel. The tree and indicators panels receive the
 * dialog as their PanelUpdater. Its updateTabs, updateTabsSubsystem, adminColumns and setSelection
 * methods each act across the tabs map. initComponents must run before any panel is added, because
 * it creates the containers they go into.
 */
package cl.cgs.opm.budget.ide.dialog.diferencias;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.ide.dialog.DialogUtilities;
import cl.cgs.opm.budget.ide.dialog.config.columnas.BudgetColumnConfigDialog;
import cl.cgs.opm.budget.ide.panels.list.BudgetBrechasIndicatorsPanel;
import cl.cgs.opm.budget.ide.panels.list.BudgetListTabPanel;
import cl.cgs.opm.budget.ide.panels.list.BudgetTTPanel;
import cl.cgs.opm.budget.ide.panels.list.PanelUpdater;
import cl.cgs.opm.budget.table.listtable.brechas.model.BudgetBrechasDataListTableModel;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.listtable.common.table.BudgetTreeListTable;
import cl.cgs.opm.budget.table.listtable.common.visitor.SelectorSubsystemVisitor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Dimension;
import java.util.HashMap;

public class DiferenciasDialog extends javax.swing.JDialog implements PanelUpdater {

    /**
     * Keyed by tab title. The same map is handed to the column configuration dialog and to the
     * selection visitor, so only tabs added through addNewTab reach them. Iteration order is
     * HashMap order, not tab order.
     */
    private HashMap<String, BudgetListTabPanel> tabs = new HashMap<String, BudgetListTabPanel>();
    private final Subsystem root;
    /**
     * Toggle state for the Ctrl+W option; oldDimension keeps the size to return to when
     * un-maximizing.
     */
    private boolean maximized = false;
    private Dimension oldDimension;
    private javax.swing.JPanel indicatorsPanel;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JTabbedPane mainTabs;
    private javax.swing.JMenuItem maximizeOption;
    private javax.swing.JPanel tablePanel;
    private javax.swing.JPanel treePanel;

    /**
     * Creates new form DiferenciasDialog
     */
    public DiferenciasDialog(java.awt.Window parent, Subsystem root) {
        super(parent, "", Dialog.ModalityType.APPLICATION_MODAL);
        // Must come first: treePanel, indicatorsPanel and mainTabs are null until initComponents
        // creates them.
        initComponents();
        this.root = root;
        treePanel.add(new BudgetTTPanel(this, new BudgetTreeListTable(root)));
        indicatorsPanel.add(new BudgetBrechasIndicatorsPanel(this));
        addNewTab(Keys.Disponibilidad);
        addNewTab(Keys.Utilizacion);
        addNewTab(Keys.Utilizacion_Efectiva);
        addNewTab(Keys.Detenciones);

        // Columns are updated only once all four tabs exist, then widths are applied in a second
        // pass over the same tabs.
        for (BudgetListTabPanel tab : tabs.values()) {
            tab.getTablePanel().updateColumns();
        }

        for (BudgetListTabPanel tab : tabs.values()) {
            tab.getTablePanel().setColumnWidth(160, 0);
        }

        // Replaces the placeholder texts "File" and "jMenuItem1" set in initComponents with
        // localized Keys values.
        jMenu1.setText(Keys.Archivo);
        maximizeOption.setText(Keys.Maximizar);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jSplitPane1 = new javax.swing.JSplitPane();
        treePanel = new javax.swing.JPanel();
        tablePanel = new javax.swing.JPanel();
        indicatorsPanel = new javax.swing.JPanel();
        mainTabs = new javax.swing.JTabbedPane();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        maximizeOption = new javax.swing.JMenuItem();

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // Setting both minimum and preferred width to 300 keeps the split pane from collapsing the
        // tree side.
        treePanel.setMinimumSize(new java.awt.Dimension(300, 0));
        treePanel.setName("");
        treePanel.setPreferredSize(new java.awt.Dimension(300, 0));
        treePanel.setLayout(new java.awt.BorderLayout());
        jSplitPane1.setLeftComponent(treePanel);

        tablePanel.setLayout(new java.awt.BorderLayout());
        indicatorsPanel.setLayout(new java.awt.BorderLayout());
        tablePanel.add(indicatorsPanel, java.awt.BorderLayout.PAGE_START);

        tablePanel.add(mainTabs, java.awt.BorderLayout.CENTER);

        jSplitPane1.setRightComponent(tablePanel);

        getContentPane().add(jSplitPane1, java.awt.BorderLayout.CENTER);

        jMenu1.setText("File");

        maximizeOption.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK));
        maximizeOption.setText("jMenuItem1");
        maximizeOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                maximizeOptionActionPerformed(evt);
            }
        });
        jMenu1.add(maximizeOption);

        jMenuBar1.add(jMenu1);

        setJMenuBar(jMenuBar1);

        // pack gives an initial size only; showMe later overrides it with setSize.
        pack();
    }

    /**
     * Closes the dialog
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        // Hiding before disposing ends the modal wait of setVisible(true) in showMe and releases
        // the window's native resources.
        this.setVisible(false);
        this.dispose();
    }

    private void maximizeOptionActionPerformed(java.awt.event.ActionEvent evt) {
        // The size is captured only when going from normal to maximized, so a restore returns to
        // the pre-maximize size rather than the maximized one. The helper's return value becomes
        // the new state.
        if (!maximized) {
            oldDimension = getSize();
        }
        maximized = DialogUtilities.maximizeDialog(this, maximized, oldDimension, maximizeOption);
    }

    @Override
    public void updateTabsSubsystem(Subsystem newRoot) {
        // Pushes a new root into every tab, while updateTabs refreshes each tab with whatever root
        // it already shows.
        for (BudgetListTabPanel tab : tabs.values()) {
            tab.getTablePanel().update(newRoot);
        }
    }

    @Override
    public void updateTabs() {
        for (BudgetListTabPanel tab : tabs.values()) {
            tab.getTablePanel().update();
        }

    }

    public void showMe() {
        // The size is set before centering so that centering uses the final size. Because the
        // dialog is application-modal, setVisible blocks until it is closed.
        setSize(Utilities.getLargeSizeForPluginDialog());
        setLocationRelativeTo(null);//Centered on screen
        setVisible(true);
    }

    private void addNewTab(String title) {
        // The title serves three roles: the lookup key into BudgetDataController, the key in tabs
        // and the tab caption. A repeated title would replace the map entry but still add a second
        // visible tab.
        BudgetBrechasDataListTableModel model = new BudgetBrechasDataListTableModel(BudgetDataController.getTablePanel(title).getModel());
        BudgetListTablePanel panel = new BudgetListTablePanel(model);
        BudgetListTabPanel tab = new BudgetListTabPanel(panel, title);
        tabs.put(title, tab);
        // Fills the new panel once with its current root before it is shown.
        panel.update(panel.getRootShowed());
        mainTabs.addTab(title, tab);
    }

    @Override
    public void adminColumns() {
        new BudgetColumnConfigDialog(this, true, tabs).showMe();
    }

    @Override
    public void setSelection(boolean b) {
        // Walks the constructor's root in pre-order, not any root later passed to
        // updateTabsSubsystem.
        root.preOrden(new SelectorSubsystemVisitor(b, tabs));
    }
}
